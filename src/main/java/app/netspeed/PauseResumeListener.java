package app.netspeed;

/** Told when the screen's work pauses, resumes, or must refresh its state. */
public interface PauseResumeListener {
    void onResume();

    void onPause();

    void onRefresh();
}
