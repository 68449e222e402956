package repository;

import app.prefs.AppStateController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The MiraFen notification's repository: its "disable" action switches MiraFen off. */
public final class NotificationRepository {
    public final AppStateController miraFen;

    public NotificationRepository(AppStateController miraFen) {
        this.miraFen = miraFen;
    }

    public Object disableMiraFen(Continuation<? super Unit> continuation) {
        return this.miraFen.setTracking(false, continuation);
    }
}
