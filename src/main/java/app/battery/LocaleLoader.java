/*
 * A three-argument suspend lambda whose behaviour is chosen by kind. Kind 0 takes refresh-rate and
 * overlay preferences and pushes them into the HzOverlayController held in source. Any other kind
 * turns stored preferences and a list into LanguageData. invoke copies its first two arguments
 * into a fresh instance and runs invokeSuspend at once, so first and second are always set before
 * invokeSuspend reads them.
 */
package app.battery;

import app.prefs.LanguageData;
import app.prefs.OverlayPrefs;
import app.prefs.RefreshRatePrefs;
import app.prefs2.PrefKeys;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;


import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleLoader extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final Object source;
    public final int kind;

    public LocaleLoader(int kind, Continuation continuation, Object source) {
        super(3, continuation);
        this.kind = kind;
        this.source = source;
    }


    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        if (kind != 0) {
            // Each call builds its own instance, so separate invocations never share first and
            // second. The third argument is the continuation.
            LocaleLoader cont = new LocaleLoader(1, (Continuation) obj3, source);
            cont.first = obj1;
            cont.second = obj2;
            return cont.invokeSuspend(Unit.INSTANCE);
        }
        LocaleLoader cont = new LocaleLoader(0, (Continuation) obj3, source);
        cont.first = obj1;
        cont.second = obj2;
        return cont.invokeSuspend(Unit.INSTANCE);

    }

    public Object first;
    public Object second;


    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0: {
                RefreshRatePrefs refreshRate = (RefreshRatePrefs) first;
                OverlayPrefs config = (OverlayPrefs) second;
                kotlin.ResultKt.throwOnFailure(obj);
                HzOverlayController.onPlaybackChanged((HzOverlayController) source, refreshRate);
                HzOverlayController.applyDisplayInfo((HzOverlayController) source, config);
                return Unit.INSTANCE;
            }
            default: {
                MutablePreferences entries = (MutablePreferences) first;
                List list = (List) second;
                kotlin.ResultKt.throwOnFailure(obj);
                String lang = (String) entries.get(PrefKeys.LANG);
                // Only the bare "es" code is widened, to "es-ES". Any other value, such as "fr",
                // passes through unchanged, and a missing entry becomes an empty string.
                if (Intrinsics.areEqual(lang, "es")) {
                    lang = "es-ES";
                }
                String persist = lang != null ? lang : "";
                return new LanguageData(persist, list);
            }

        }
    }

    }
