package app.work2;

/** A built one-time work request; wraps androidx.work.OneTimeWorkRequest. */
public final class OneTimeWorkRequest {
    public final androidx.work.OneTimeWorkRequest real;

    public OneTimeWorkRequest(androidx.work.OneTimeWorkRequest real) {
        this.real = real;
    }
}
