package app.prefs;

public abstract class ServiceKeys {

    /**
     * kisKey uses m6.e_2.d, while the other two use m6.e_2.Y.
     */
    public static final m1.e_2 kisKey = m6.e_2.d("kis");
    public static final m1.e_2 ksuKey  =   m6.e_2.Y("ksu");
    public static final m1.e_2 itsKey  =   m6.e_2.Y("its");
}
