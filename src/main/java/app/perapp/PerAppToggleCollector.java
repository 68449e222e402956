/*
 * Coroutine body that reacts to a Boolean, with three kinds fixed at construction. Kind 0 sets the
 * toolbar subtitle to the folded or unfolded text and dismisses options dialogs tagged for the
 * other state. Kind 1 moves the toolbar switch bar to the value, and any other kind shows or hides
 * progress through setProgressVisible. create copies kind and activity into a new instance that
 * holds the value, and invoke then runs that instance once.
 */
package app.perapp;

import androidx.appcompat.widget.SeslSwitchBar;

import app.worker.AppStateHolder;
import com.brabetra.gmh.databinding.ActivityPerappBinding;

import com.brabetra.gmh.ui.perapp.PerAppActivity;

import dev.oneuiproject.oneui.layout.ToolbarLayout;

import java.util.List;

import kotlin.Unit;

public final class PerAppToggleCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The Boolean passed to create; each instance handles exactly one value.
     */
    public boolean enabled;
    public final int kind;
    public final PerAppActivity activity;

    public PerAppToggleCollector(PerAppActivity perAppActivity, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.activity = perAppActivity;
    }

    /**
     * All three branches are identical: the result of invokeSuspend is discarded and Unit is
     * returned. This is correct because no branch of invokeSuspend ever suspends.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // obj must be a Boolean; any other type throws ClassCastException.
                PerAppToggleCollector perAppToggleCollector = (PerAppToggleCollector) create(Boolean.valueOf(booleanValue), (kotlin.coroutines.Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                perAppToggleCollector.invokeSuspend(unit);
                return unit;
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                PerAppToggleCollector perAppToggleCollector2 = (PerAppToggleCollector) create(Boolean.valueOf(booleanValue2), (kotlin.coroutines.Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                perAppToggleCollector2.invokeSuspend(unit2);
                return unit2;
            default:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                PerAppToggleCollector perAppToggleCollector3 = (PerAppToggleCollector) create(Boolean.valueOf(booleanValue3), (kotlin.coroutines.Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                perAppToggleCollector3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                PerAppToggleCollector perAppToggleCollector = new PerAppToggleCollector(this.activity, continuation, 0);
                perAppToggleCollector.enabled = ((Boolean) obj).booleanValue();
                return perAppToggleCollector;
            case 1:
                PerAppToggleCollector perAppToggleCollector2 = new PerAppToggleCollector(this.activity, continuation, 1);
                perAppToggleCollector2.enabled = ((Boolean) obj).booleanValue();
                return perAppToggleCollector2;
            default:
                PerAppToggleCollector perAppToggleCollector3 = new PerAppToggleCollector(this.activity, continuation, 2);
                perAppToggleCollector3.enabled = ((Boolean) obj).booleanValue();
                return perAppToggleCollector3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        PerAppActivity perAppActivity = this.activity;
        switch (i) {
            case 0:
                boolean z = this.enabled;
                kotlin.ResultKt.throwOnFailure(obj);
                // binding must be set before a value arrives; a null binding throws
                // UninitializedPropertyAccessException after this if.
                ActivityPerappBinding appStateHolder = perAppActivity.binding;
                if (appStateHolder != null) {
                    ToolbarLayout toolbarLayout = appStateHolder.toolbarLayout;
                    String subtitle;
                    if (z) {
                        // The folded and unfolded strings must be initialised; a null value throws
                        // UninitializedPropertyAccessException naming the missing property.
                        subtitle = perAppActivity.getFoldedString();
                        if (subtitle == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("foldedString");
                            throw null;
                        }
                    } else {
                        subtitle = perAppActivity.getUnfoldedString();
                        if (subtitle == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("unfoldedString");
                            throw null;
                        }
                    }
                    toolbarLayout.setSubtitle(subtitle);
                    // Tag 0 goes with true and tag 1 with false. For example, with enabled true,
                    // every PerAppOptionsDialog whose tag is not 0 is dismissed, including one
                    // with no tag.
                    String str = z ? "0" : "1";
                    for (androidx.fragment.app.Fragment fragment : perAppActivity.getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof PerAppOptionsDialog) {
                            PerAppOptionsDialog perAppListFragment = (PerAppOptionsDialog) fragment;
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(perAppListFragment.getTag(), str)) {
                                // dismissNow removes the dialog synchronously, so it is gone
                                // before this step returns.
                                perAppListFragment.dismissNow();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                boolean z2 = this.enabled;
                kotlin.ResultKt.throwOnFailure(obj);
                ActivityPerappBinding appStateHolder2 = perAppActivity.binding;
                if (appStateHolder2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SeslSwitchBar switchBar = appStateHolder2.toolbarLayout.getSwitchBar();
                // setChecked is skipped when the switch already shows the value, so repeated equal
                // emissions leave the switch untouched.
                if (switchBar.k.isChecked() != z2) {
                    switchBar.setChecked(z2);
                }
                return Unit.INSTANCE;
            default:
                boolean z3 = this.enabled;
                kotlin.ResultKt.throwOnFailure(obj);
                int i2 = PerAppActivity.UNUSED_FLAG;
                // Kind 2, and any kind above 2, ends here, and the value goes straight to
                // setProgressVisible.
                perAppActivity.setProgressVisible(z3);
                return Unit.INSTANCE;
        }
    }
}
