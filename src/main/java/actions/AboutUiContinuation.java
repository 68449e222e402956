/*
 * Resume frame for AboutActivity.setupInstallSuggestions. On resume it keeps the result, sets
 * label's sign bit and re-enters that method with a null argument and itself. The layout, action
 * and state fields are public slots that this class never writes; only result and label are set
 * here.
 */
package actions;

import com.brabetra.gmh.ui.about.AboutActivity;

import dev.oneuiproject.oneui.layout.AppInfoLayout;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class AboutUiContinuation extends ContinuationImpl {
    public final AboutActivity activity;
    public int label;
    public Object result;
    public int state;
    public AppInfoLayout pendingLayout;
    public AppInfoLayout infoLayout;
    public Function0 action;

    public AboutUiContinuation(AboutActivity aboutActivity, ContinuationImpl baseContinuationImpl) {
        super(baseContinuationImpl);
        this.activity = aboutActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AboutActivity.setupInstallSuggestions(this.activity, null, this);
    }
}
