package app.prefs;

import datastore.PreferenceKey;
import keys.KeyFactory;

/**
 * Key names are the stored identifiers. Renaming one leaves saved values unread.
 */
public abstract class QdzKeys {
	public static final PreferenceKey qdzMwi = KeyFactory.intKey("qdz_mwi");
	public static final PreferenceKey qdzBadge = KeyFactory.booleanKey("qdz_badge");
	public static final PreferenceKey qdzShowPsm = KeyFactory.booleanKey("qdz_show_psm");
}
