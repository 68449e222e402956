package app.rates;

// Maps the enum's ordinals to the case labels of a switch over it.
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$pb$Mode;

    static {
        int[] map = new int[app.main.Mode.values().length];
        try {
            // Only ordinal 0 is given a case label, 1; every other entry keeps Java's default of
            // 0.
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pb$Mode = map;
    }
}
