/*
 * Writes values into a MutablePreferences edit in one of two forms, picked by $r8$classId. Form 0
 * reads an optional integer flag, an optional date, an integer version and a string label from a
 * JSON object. Form 1 stores a ScanSource name in the primary slot, the secondary slot or both.
 * invoke builds a fresh instance through create, which copies the captured values and attaches the
 * preferences, then runs it once to completion. Neither form suspends, so invokeSuspend returns
 * Unit or throws.
 */
package app.prefs;

import app.tasks.CoroutineUtils;
import app.util.MultiKindHolder;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;

import org.json.JSONObject;

import params.ParamKeys;

import strings.Strings;

/**
 * Suspend lambda that writes into the MutablePreferences passed as receiver. Id 0 copies values out of a
 * JSON object. Id 1 stores scan source names. Only create sets receiver, so calling invokeSuspend
 * on a constructor-built instance fails.
 */
public final class JsonPrefsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $r8$classId;
    /**
     * In form 0 this decides whether the flag entry is read. In form 1 it decides whether a single
     * source goes to the secondary slot.
     */
    public final boolean Z$0;
    public final Object L$0;
    public final Object L$1;
    public Object receiver;

    public JsonPrefsLoader(MultiKindHolder pickerHolder, ScanSource profileSource, boolean isFingerprint, Continuation completion) {
        super(2, completion);
        this.$r8$classId = 1;
        this.L$0 = pickerHolder;
        this.L$1 = profileSource;
        this.Z$0 = isFingerprint;
    }

    public JsonPrefsLoader(boolean isFingerprint, JSONObject json, MainController mainController, Continuation completion) {
        super(2, completion);
        this.$r8$classId = 0;
        this.Z$0 = isFingerprint;
        this.L$0 = json;
        this.L$1 = mainController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Form 1 covers every id other than 0.
            switch ($r8$classId) {
                case 0: {
                    JSONObject json = (JSONObject) L$0;
                    MutablePreferences mutablePrefs = (MutablePreferences) receiver;
                    CoroutineUtils.throwOnFailure(obj);
                    if (Z$0) {
                        // JSONObject.get throws JSONException when the key is absent, and the cast
                        // below throws ClassCastException unless the value is an Integer.
                        Object flag = json.get(Strings.decrypt(-117119443329623L));
                        Intrinsics.checkNotNull(flag, Strings.decrypt(-120370733572695L));
                        mutablePrefs.set(ParamKeys.flagKey, (Integer) flag);
                    }
                    Object fromJson = json.get(Strings.decrypt(-120164575142487L));
                    Intrinsics.checkNotNull(fromJson, Strings.decrypt(-120181755011671L));
                    String str = (String) fromJson;
                    // An empty string leaves the stored timestamp unchanged instead of failing the
                    // parse.
                    if (str.length() > 0) {
                        // Parsing uses the US locale, so the result does not depend on the device
                        // language. A suffix is appended to the string before parsing, and a
                        // ParseException leaves this method unwrapped.
                        Date parse = new SimpleDateFormat(Strings.decrypt(-119627704230487L), Locale.US)
                                .parse(str.concat(Strings.decrypt(-119516035080791L)));
                        Intrinsics.checkNotNull(parse);
                        // Stored as milliseconds since the epoch.
                        mutablePrefs.set(ParamKeys.timestampKey, Long.valueOf(parse.getTime()));
                    }
                    Object version = json.get(Strings.decrypt(-119919762006615L));
                    Intrinsics.checkNotNull(version, Strings.decrypt(-119941236843095L));
                    mutablePrefs.set(ParamKeys.versionKey, (Integer) version);
                    Object label = json.get(Strings.decrypt(-120834590040663L));
                    Intrinsics.checkNotNull(label, Strings.decrypt(-120783050433111L));
                    mutablePrefs.set(ParamKeys.labelKey, (String) label);
                    return Unit.INSTANCE;
                }
                default: {
                    MutablePreferences mutablePrefs = (MutablePreferences) receiver;
                    CoroutineUtils.throwOnFailure(obj);
                    ScanSource source = (ScanSource) L$1;
                    // PREDEFINED and REMOTE fill both slots, and any other source fills one. For
                    // example, another source with Z$0 true sets only the secondary slot and
                    // leaves the primary one as it was.
                    if (source != ScanSource.PREDEFINED && source != ScanSource.REMOTE) {
                        if (Z$0) {
                            mutablePrefs.set(SourceKeys.secondaryKey, source.name());
                        } else {
                            mutablePrefs.set(SourceKeys.primaryKey, source.name());
                        }
                    } else {
                        mutablePrefs.set(SourceKeys.primaryKey, source.name());
                        mutablePrefs.set(SourceKeys.secondaryKey, source.name());
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every failure, including JSON lookups and casts, leaves through here as the same
            // Throwable.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($r8$classId) {
            case 0:
                // Both branches run a new instance, never this one, so the captured values can
                // serve many edits.
                return ((JsonPrefsLoader) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((JsonPrefsLoader) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch ($r8$classId) {
            case 0:
                JsonPrefsLoader jsonPrefsLoader = new JsonPrefsLoader(Z$0, (JSONObject) L$0, (MainController) L$1, completion);
                // Attaching the preferences is what makes invokeSuspend usable on the copy.
                jsonPrefsLoader.receiver = obj;
                return jsonPrefsLoader;
            default:
                JsonPrefsLoader jsonPrefsLoader2 = new JsonPrefsLoader((MultiKindHolder) L$0, (ScanSource) L$1, Z$0, completion);
                jsonPrefsLoader2.receiver = obj;
                return jsonPrefsLoader2;
        }
    }

    // Rethrows checked exceptions such as ParseException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
