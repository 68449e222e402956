package app.prefs;

/** Outcome of a list load: SuccessResult with the data, or a FailureResult. */
public abstract class Result {
}
