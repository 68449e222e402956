/*
 * Builds a table once, when the class loads, that maps each PackageEvent ordinal to the branch
 * number 1 or 2 that PerAppResultHandler switches on.
 */
package app.perapp;

// Maps PackageEvent ordinals to the branch numbers used in PerAppResultHandler.
public abstract class PerAppCallback {
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] backupModeMap = new int[BackupMode.values().length];
        try {
            backupModeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            backupModeMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        // ADDED (ordinal 0) maps to 1 and REMOVED (ordinal 1) maps to 2. An ordinal left unset
        // reads 0, and the handler rejects 0 with NoWhenBranchMatchedException.
        int[] packageEventMap = new int[PackageEvent.values().length];
        try {
            packageEventMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            packageEventMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = packageEventMap;
    }
}
