/*
 * Failure callback for ResolutionSwitcherActivity that turns a Throwable into a short toast. The
 * message resource is looked up by name at run time through getIdentifier: one name is used for
 * ActivityNotFoundException and another for every other error. A CancellationException is rethrown
 * so that cancellation is not reported as an error. The two variants behave the same, except that
 * variant 0 first null-checks its argument.
 */
package app.resolution.ui;

import android.content.ActivityNotFoundException;

import battery.BatteryHelper;

import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

import strings.Strings;

import toast.ToastSettings;

public final class ErrorToastHandler implements kotlin.jvm.functions.Function1 {
    /**
     * 0 adds a null check on the throwable; any other value skips that check.
     */
    public final int variant;
    public final ResolutionSwitcherActivity activity;

    public ErrorToastHandler(ResolutionSwitcherActivity switcherActivity, int i) {
        this.variant = i;
        this.activity = switcherActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch(this.variant) {
                case 0: {
                    Throwable th = (Throwable)obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
                    // Rethrowing lets coroutine cancellation keep propagating instead of being
                    // shown as an error toast.
                    if (th instanceof CancellationException) throw th;
                    String strA;
                    if(th instanceof ActivityNotFoundException) {
                        Strings.get(-123132397544023L);
                        strA= Strings.get(-123093742838359L);
                        // Resolves a resource id from a name and a type string within the app's
                        // package, then loads that string; if getIdentifier finds nothing it
                        // returns 0, and getString(0) throws Resources.NotFoundException.
                        strA= activity.getString(activity.getResources().getIdentifier(strA, Strings.get(-123067973034583L), activity.getPackageName()));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strA, "getString(...)");
                    } else {
                        Strings.get(-123029318328919L);
                        strA= Strings.get(-122990663623255L);
                        strA= activity.getString(activity.getResources().getIdentifier(strA, Strings.get(-122960598852183L), activity.getPackageName()));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strA, "getString(...)");
                    }
                    int mode = ToastSettings.mode;
                    BatteryHelper.makeToast(activity, strA,0).show();
                    return Unit.INSTANCE;
                }

                default: {
                    Throwable th2 = (Throwable)obj;
                    // Same cancellation rule as variant 0, applied without the preceding null
                    // check.
                    if (th2 instanceof CancellationException) throw th2;
                    String strA;
                    if(th2 instanceof ActivityNotFoundException) {
                        Strings.get(-123132397544023L);
                        strA= Strings.get(-123093742838359L);
                        strA= activity.getString(activity.getResources().getIdentifier(strA, Strings.get(-123067973034583L), activity.getPackageName()));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strA, "getString(...)");
                    } else {
                        Strings.get(-123029318328919L);
                        strA= Strings.get(-122990663623255L);
                        strA= activity.getString(activity.getResources().getIdentifier(strA, Strings.get(-122960598852183L), activity.getPackageName()));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strA, "getString(...)");
                    }
                    int mode = ToastSettings.mode;
                    BatteryHelper.makeToast(activity, strA,0).show();
                    return Unit.INSTANCE;
                }

            }
        } catch (Throwable thrown) {
            // Any throwable, including the rethrown CancellationException, leaves invoke as it is;
            // sneakyThrow lets checked types pass through Function1.invoke, which declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
