package actions.live;

import actions.UpdateViewModel;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.Preference;

import app.lifecycle2.ServiceAwareActivity;
import app.lifecycle2.ServiceSyncJob;
import app.ui.fragment.BetaChannelFragment;

import com.brabetra.gmh.application.service.gmhservice.GmhService;
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The Boolean collectors of the merged actions.StateUpdateLambda that the app builds; caseIndex
 * selects the body: 0 the about screen's checking state, 5 the service sync of a
 * ServiceAwareActivity, 7 a preference's visibility, any other value (8) the save button of the
 * update-channel sheet.
 */
public final class StateUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int caseIndex;
    public final Object target;
    /** The collected Boolean, set by create and read only in invokeSuspend. */
    public boolean flag;

    public StateUpdateLambda(int caseIndex, Continuation completion, Object target) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unboxing makes a null Boolean fail before any state is touched.
        Boolean flag = (Boolean) p1;
        flag.booleanValue();
        return ((StateUpdateLambda) create(flag, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object param, Continuation completion) {
        // Each branch casts target to the type its body expects, so a mismatched target fails
        // here with a ClassCastException.
        StateUpdateLambda result;
        switch (caseIndex) {
            case 0:
                result = new StateUpdateLambda(0, completion, (UpdateViewModel) target);
                break;
            case 5:
                result = new StateUpdateLambda(5, completion, (ServiceAwareActivity) target);
                break;
            case 7:
                result = new StateUpdateLambda(7, completion, (Preference) target);
                break;
            default:
                result = new StateUpdateLambda(8, completion, (BetaChannelFragment) target);
                break;
        }
        result.flag = (Boolean) param;
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean enabled = this.flag;
        switch (caseIndex) {
            case 0: {
                ((UpdateViewModel) target).setChecking(enabled);
                return Unit.INSTANCE;
            }
            case 5: {
                if (enabled) {
                    ServiceAwareActivity activity = (ServiceAwareActivity) target;
                    GmhService service = GmhService.instance;
                    // With the service running, syncing now makes a pending resume job redundant,
                    // so that job is cancelled.
                    if (service != null) {
                        service.sync();
                        Job job = activity.resumeJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                    } else if (activity.getClass() == BrimeNoActivity.class) {
                        // Only BrimeNoActivity itself starts the job, subclasses do not. It is
                        // stored so that a later call finding the service running can cancel it.
                        activity.resumeJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceSyncJob(activity, null, 1));
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // The preference itself skips the refresh when the visibility already matches.
                ((Preference) target).setVisible(enabled);
                return Unit.INSTANCE;
            }
            default: {
                // The save button is enabled exactly when the flag is true.
                ((BetaChannelFragment) target).getBinding().switchView.setEnabled(enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
