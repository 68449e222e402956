package app.battery;

import app.prefs.LanguageData;
import app.prefs.OverlayPrefs;
import app.prefs.RefreshRatePrefs;
import app.prefs2.PrefKeys;

import fe.d_2;

import java.util.List;

import kotlin.Unit;

import app.tasks.v_2;

import m1.b_2;

import qe.j_2;

/**
 * kind 0 applies playback and overlay prefs to the controller; any other kind builds LanguageData
 * from stored entries and a list.
 */
public final class LocaleLoader extends he.j_2
        implements pe.d_2 {
    public final Object source;
    public final int kind;

    public LocaleLoader(int kind, d_2 continuation, Object source) {
        super(3, continuation);
        this.kind = kind;
        this.source = source;
    }


    @Override
    public final Object i(Object obj1, Object obj2, Object obj3) {
        // The branches differ only in the kind passed on, so any non-zero kind becomes 1.
        if (kind != 0) {
            LocaleLoader cont = new LocaleLoader(1, (d_2) obj3, source);
            cont.first = obj1;
            cont.second = obj2;
            return cont.r(Unit.INSTANCE);
        }
        LocaleLoader cont = new LocaleLoader(0, (d_2) obj3, source);
        cont.first = obj1;
        cont.second = obj2;
        return cont.r(Unit.INSTANCE);

    }

    public Object first;
    public Object second;


    @Override
    public final Object r(Object obj) {
        switch (kind) {
            case 0: {
                RefreshRatePrefs refreshRate = (RefreshRatePrefs) first;
                OverlayPrefs config = (OverlayPrefs) second;
                v_2.V(obj);
                HzOverlayController.onPlaybackChanged((HzOverlayController) source, refreshRate);
                HzOverlayController.applyDisplayInfo((HzOverlayController) source, config);
                return Unit.INSTANCE;
            }
            default: {
                b_2 entries = (b_2) first;
                List list = (List) second;
                v_2.V(obj);
                String lang = (String) entries.c(PrefKeys.LANG);
                // A bare "es" is widened to "es-ES"; other codes pass through unchanged.
                if (j_2.b(lang, "es")) {
                    lang = "es-ES";
                }
                // A missing language is stored as an empty string, never null.
                String persist = lang != null ? lang : "";
                return new LanguageData(persist, list);
            }

        }
    }

    }
