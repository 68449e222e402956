package app.prefs;

public abstract class ProfileKeys {
    /**
     * These key names identify stored entries, so renaming one leaves existing values behind.
     */
    public static final m1.e_2 profileSourceKey = m6.e_2.Y("prf_src");
    public static final m1.e_2 profileSourceFKey = m6.e_2.Y("prf_srcf");
    public static final m1.e_2 sncdKey = m6.e_2.d("prf_sncd");
}
