package w1;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/** A fragment-result listener whose callback is e(). */
public interface t0_2 extends FragmentResultListener {
    void e(String requestKey, Bundle result);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        e(requestKey, result);
    }
}
