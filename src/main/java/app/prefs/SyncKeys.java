package app.prefs;

public abstract class SyncKeys {

    /**
     * Both fields are built with m6.e_2.d from their names.
     */
    public static final m1.e_2 asyncIocKey = m6.e_2.d("asy_ioc");
    public static final m1.e_2 resSynKey =  m6.e_2.d("res_syn");

}
