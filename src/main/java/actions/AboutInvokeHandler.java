/*
 * Provides a callback taking a View and an ActionEvent, used for two actions picked by kind. Kind
 * 0 launches UpdateCoroutine kind 5 in the view model's scope. Any other kind hands an
 * AboutTaskHandler of kind 0 to the activity's checker, and that handler calls downloadUpdate when
 * invoked.
 */
package actions;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.brabetra.gmh.ui.about.AboutActivity;

import events.ActionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AboutInvokeHandler implements Function2 {
    public final int kind;
    public final AboutActivity activity;

    public AboutInvokeHandler(AboutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        ActionEvent actionEvent = (ActionEvent) obj2;
        switch (kind){
            case 0:
                {
                    AboutActivity aboutActivity = this.activity;
                    int i = AboutActivity.R;
                    // Neither argument is used, but both must be non-null, or this throws before
                    // anything starts.
                    Intrinsics.checkNotNullParameter(view, "<unused var>");
                    Intrinsics.checkNotNullParameter(actionEvent, "<unused var>");
                    UpdateViewModel viewModel = aboutActivity.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateCoroutine(viewModel, null, 5));
                    return Unit.INSTANCE;
                }
            default:
                {
                    AboutActivity aboutActivity2 = this.activity;
                    int i2 = AboutActivity.R;
                    Intrinsics.checkNotNullParameter(view, "<unused var>");
                    Intrinsics.checkNotNullParameter(actionEvent, "<unused var>");
                    // The download happens only if check invokes taskHandler.
                    AboutTaskHandler taskHandler = new AboutTaskHandler(aboutActivity2, 0);
                    aboutActivity2.shizukuChecker.check(taskHandler);
                    return Unit.INSTANCE;
                }
        }
    }
}
