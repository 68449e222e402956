package e0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A CallbackToFutureAdapter resolver whose callback is a(). */
public interface j_2 extends CallbackToFutureAdapter.Resolver<Object> {
    Object a(CallbackToFutureAdapter.Completer completer);

    @Override
    default Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        return a(completer);
    }
}
