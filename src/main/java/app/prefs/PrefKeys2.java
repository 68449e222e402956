package app.prefs;

import datastore.PreferenceKey;

import utils.ArrayUtils;

public abstract class  PrefKeys2 {

    /**
     * These names are the stored keys. Renaming one orphans values already saved under it.
     */
    public static final PreferenceKey RS_QSA_KEY = ArrayUtils.stringKey("rs_qsa");

    public static final PreferenceKey SK_RS_KEY = ArrayUtils.stringPrefKey("sk_rs");

}
