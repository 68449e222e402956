package app.prefs;

import java.util.ArrayList;
import java.util.List;
import app.display.refresh.RefreshRateConfig;
import app.display.refresh.ResolutionProfile;
import app.model.resolution.Resolution;
import app.resolution.ui.ResoSwitcherUiState;
import kotlin.Unit;

/**
 * Combines two values into a derived state; {@link #variant} selects the mapping.
 */
public final class MapperCoroutine extends he.j_2 implements pe.d_2 {

    public Object first;

    public Object second;

    public final int variant;

    /**
     * i always passes arity 3: two inputs plus the completion.
     */
    public MapperCoroutine(int arity, fe.d_2 $completion, int v) {
        super(arity, $completion);
        this.variant = v;
    }

    /**
     * Each call builds a fresh instance; inputs of the wrong type for the variant throw
     * ClassCastException.
     */
    @Override
    public final Object i(Object first, Object second, Object completion) {
        switch (variant) {
            case 0: {
                MapperCoroutine coroutine = new MapperCoroutine(3, (fe.d_2) completion, 0);
                coroutine.first = (m1.b_2) first;
                coroutine.second = (PerAppPref) second;
                return coroutine.r(Unit.INSTANCE);
            }
            case 1: {
                MapperCoroutine coroutine = new MapperCoroutine(3, (fe.d_2) completion, 1);
                coroutine.first = (RefreshRateConfig) first;
                coroutine.second = (ResolutionSwitchPrefs) second;
                return coroutine.r(Unit.INSTANCE);
            }
            default: {
                MapperCoroutine coroutine = new MapperCoroutine(3, (fe.d_2) completion, 2);
                coroutine.first = (Resolution) first;
                coroutine.second = (List) second;
                return coroutine.r(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object r(Object obj) {

         switch (variant) {
            case 0: {
                m1.b_2 prefs = (m1.b_2) this.first;
                PerAppPref p = (PerAppPref) this.second;
                l5.v_2.V(obj);
                // The screen flag comes from coverEnabled when p.isCover and from mainEnabled
                // otherwise; it must hold together with the battery-key test.
                return (!qe.j_2.b(prefs.c(HzSettingKeys.battOkKey), Boolean.FALSE) || qe.j_2.b(prefs.c(PerAppProfileRepo.APPLY_PERAPP_LBS_KEY), Boolean.TRUE))
                        && (p.isCover ? p.coverEnabled : p.mainEnabled);
            }
            case 1: {
                RefreshRateConfig data = (RefreshRateConfig) this.first;
                ResolutionSwitchPrefs state = (ResolutionSwitchPrefs) this.second;
                l5.v_2.V(obj);
                Iterable mapper = data.getRefreshRateProfileList();
                qe.j_2.e(mapper, "getRefreshRateProfileList(...)");
                ArrayList resolutions = new ArrayList(ce.n_2.g0(mapper, 10));
                for (Object element : mapper) {
                    ResolutionProfile profile = (ResolutionProfile) element;
                    // Only width and height are copied; the third Resolution argument is always
                    // null.
                    resolutions.add(new Resolution(profile.getResWidth(), profile.getResHeight(), null));
                }

                // The output follows the order of sorted, not the order of the profile list.
                Iterable sorted = ce.m_2.V0(ce.m_2.r0(resolutions), new b5.a_2(9));
                ArrayList withStates = new ArrayList(ce.n_2.g0(sorted, 10));

                for (Object element : sorted) {
                    Resolution resolution = (Resolution) element;
                    // Matching uses Resolution.toString, so a change to that format stops saved
                    // disabled entries from matching.
                    withStates.add(new ResoWithState(resolution, !state.disabledResolutions.contains(resolution.toString())));
                }

                return withStates;
            }
            default: {
                Resolution current = (Resolution) this.first;
                List resWithStates = (List) this.second;
                l5.v_2.V(obj);
                return new ResoSwitcherUiState(resWithStates, current);
            }
        }
    }
}
