/*
 * Handles two kinds of download callback for a DownloadController, chosen by caseIndex. Case 0
 * turns each DownloadState into an event for the controller's logger and drops repeated progress
 * values using the controller's lastProgress. On Success it also clears notification 1 and
 * launches a follow-up ActionCoroutine on the main dispatcher. Any other case treats the value as
 * an error: cancellation is rethrown, and other errors show a short toast with a string resource
 * looked up by name. Both cases return Unit.
 */
package download.state;

import app.listeners.ActionCoroutine;
import app.listeners.live.DispatchingLambda;

import android.content.ActivityNotFoundException;
import android.content.Context;

import com.brabetra.gmh.application.GmhApp;

import downloader.DownloadController;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

import m6.StreamUtils;

import android.widget.Toast;

import app.ui.hierarchy.UiDefaults;

import strings.Strings;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DownloadStateCollector implements kotlin.jvm.functions.Function1 {
    /**
     * 0 handles state updates; any other value handles errors.
     */
    public final int caseIndex;
    public final DownloadController downloader;

    public DownloadStateCollector(DownloadController downloader, int caseIndex) {
        this.caseIndex = caseIndex;
        this.downloader = downloader;
    }

        @Override
        public final Object invoke(Object value) {
            switch(caseIndex){
                case 0:{
                    DownloadState state2;
                    state2 = (DownloadState) value;
                // Failure goes to the logger unchanged; without a logger the event is dropped.
                if (state2 instanceof Failure) {
                    DispatchingLambda logger = (DispatchingLambda) downloader.logger;
                    if (logger != null) {
                        logger.invoke(state2);
                    }
                } else {
                    if (state2 instanceof InProgress) {
                        int progress = ((InProgress) state2).progress;
                        // Only changed percentages are reported: 10, 10, 11 yields two Downloading
                        // events. lastProgress is updated even when there is no logger.
                        if (progress != downloader.lastProgress) {
                            downloader.lastProgress = progress;
                            DispatchingLambda logger2 = (DispatchingLambda) downloader.logger;
                            if (logger2 != null) {
                                logger2.invoke(new Downloading(progress));
                            }
                        }
                    } else {
                        // The three subtypes are treated as the full set; any other DownloadState
                        // throws NoWhenBranchMatchedException.
                        if (!(state2 instanceof Success)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        DispatchingLambda logger3 = (DispatchingLambda) downloader.logger;
                        if (logger3 != null) {
                            logger3.invoke(DownloadIdle.INSTANCE);
                        }
                        Context context = (Context) downloader.context;
                        // Cancels the notification with id 1.
                        StreamUtils.getNotificationManager(context).cancel(1);
                        // Launched on the main dispatcher in the application scope, so it outlives
                        // this callback.
                        BuildersKt.launch(GmhApp.appScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ActionCoroutine(9, null, downloader));
                    }
                }
                return Unit.INSTANCE;
            }
                default: {
                    Throwable throwable = (Throwable) value;
                    Context context2 = (Context) downloader.context;

                    // Rethrown as-is so coroutine cancellation propagates instead of being shown
                    // to the user as an error.
                    if (throwable instanceof CancellationException) {
                        throw rethrow(throwable);
                    } else if (throwable instanceof ActivityNotFoundException) {
                        Strings.decode(-123132397544023L);
                        String name = Strings.decode(-123093742838359L);
                        // getIdentifier resolves the resource by name at run time. If the resource
                        // is absent it returns 0, and getString then throws
                        // Resources.NotFoundException.
                        String text = context2.getString(context2.getResources().getIdentifier(name, Strings.decode(-123067973034583L), context2.getPackageName()));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                        int i = UiDefaults.mode;
                        // Length 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context2, text, 0).show();
                    } else {
                        Strings.decode(-123029318328919L);
                        String name = Strings.decode(-122990663623255L);
                        // Same lookup with a different resource name, used for every error that is
                        // neither a cancellation nor a missing activity.
                        String text = context2.getString(context2.getResources().getIdentifier(name, Strings.decode(-122960598852183L), context2.getPackageName()));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                        int i2 = UiDefaults.mode;
                        Toast.makeText(context2, text, 0).show();
                    }
                    return Unit.INSTANCE;
                }
            }

        }

    /** Rethrows any throwable without declaring or wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable propagates as itself; the return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
