package app.prefs;

/** Hash steps shared by the UI state classes: add the value's hash, then multiply. */
public final class ProfilesViewModel {
    private ProfilesViewModel() {
    }

    public static int hashFloat(int result, float value, int multiplier) {
        return (result + Float.hashCode(value)) * multiplier;
    }

    public static int hashString(String value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
