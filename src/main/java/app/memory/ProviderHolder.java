package app.memory;

/** Holds the one dependency a Tasker action needs (the app prefs repository or the refresh-rate controller). */
public final class ProviderHolder {
    public Object provider;

    public ProviderHolder() {
    }

    public ProviderHolder(Object provider) {
        this.provider = provider;
    }
}
