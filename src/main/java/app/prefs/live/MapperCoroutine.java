package app.prefs.live;

import java.util.ArrayList;
import java.util.List;
import app.display.refresh.RefreshRateConfig;
import app.display.refresh.ResolutionProfile;
import app.model.resolution.Resolution;
import app.resolution.ui.ResoSwitcherUiState;
import app.prefs.ResoWithState;
import app.prefs.ResolutionSwitchPrefs;
import kotlin.Unit;

/**
 * Combines two values into a derived state; {@link #variant} selects the mapping: 1 maps the
 * refresh-rate profiles to resolutions with their enabled state, 2 builds the switcher UI state.
 */
public final class MapperCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    public Object first;

    public Object second;

    public final int variant;

    /**
     * i always passes arity 3: two inputs plus the completion.
     */
    public MapperCoroutine(int arity, kotlin.coroutines.Continuation $completion, int v) {
        super(arity, $completion);
        this.variant = v;
    }

    /**
     * Each call builds a fresh instance; inputs of the wrong type for the variant throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        switch (variant) {
            case 1: {
                MapperCoroutine coroutine = new MapperCoroutine(3, (kotlin.coroutines.Continuation) completion, 1);
                coroutine.first = (RefreshRateConfig) first;
                coroutine.second = (ResolutionSwitchPrefs) second;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                MapperCoroutine coroutine = new MapperCoroutine(3, (kotlin.coroutines.Continuation) completion, 2);
                coroutine.first = (Resolution) first;
                coroutine.second = (List) second;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {

         switch (variant) {
            case 1: {
                RefreshRateConfig data = (RefreshRateConfig) this.first;
                ResolutionSwitchPrefs state = (ResolutionSwitchPrefs) this.second;
                kotlin.ResultKt.throwOnFailure(obj);
                Iterable mapper = data.getRefreshRateProfileList();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mapper, "getRefreshRateProfileList(...)");
                ArrayList resolutions = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mapper, 10));
                for (Object element : mapper) {
                    ResolutionProfile profile = (ResolutionProfile) element;
                    // Only width and height are copied; the third Resolution argument is always
                    // null.
                    resolutions.add(new Resolution(profile.getResWidth(), profile.getResHeight(), null));
                }

                // The output follows the order of sorted, not the order of the profile list.
                Iterable sorted = kotlin.collections.CollectionsKt.sortedWith(kotlin.collections.CollectionsKt.distinct(resolutions), java.util.Comparator.<Object>comparingInt(r -> -((Resolution) r).width));
                ArrayList withStates = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sorted, 10));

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
                kotlin.ResultKt.throwOnFailure(obj);
                return new ResoSwitcherUiState(resWithStates, current);
            }
        }
    }
}
