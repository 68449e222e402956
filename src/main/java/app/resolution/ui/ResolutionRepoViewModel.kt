/*
 * Builds two state flows for the resolution screen and its tile, and resets the resolution through
 * reflection. urlState merges display info with the adapter's target flow through MapperCoroutine,
 * and tileState merges the profile and density flows through ResolutionStateMapper. Both live in
 * viewModelScope while subscribed. loadResolutions collects them only while the activity is
 * started. resetResolution clears the forced size and density off the main thread, then shows a
 * toast.
 */
package app.resolution.ui

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.doze.DisplaySettingsObserver
import app.http.holders.CompatAdapter
import app.prefs.DevSettingsStore
import app.prefs.live.MapperCoroutine
import app.prefs.ProfileController
import app.qstile.ResolutionStateMapper
import sync.AutoSyncBinding
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

/** ViewModel exposing the resolution switcher state and the QS tile state. */
class ResolutionRepoViewModel(
    cRepo: CompatAdapter,
    private val dRepo: Any?,
    private val urlRepo: AutoSyncBinding,
    private val qsTileRepo: DevSettingsStore,
    customDpiUseCase: ProfileController
) : ViewModel() {


    /**
     * Until combine first emits, collectors see an empty list with null; the upstream stops 3000
     * ms after the last subscriber leaves, so a brief gap in collection keeps it running.
     */
    val urlState : StateFlow<ResoSwitcherUiState> = combine(
        DisplaySettingsObserver.displayInfoFlow,
        @Suppress("UNCHECKED_CAST") (cRepo.target as kotlinx.coroutines.flow.Flow<Any?>),
        @Suppress("UNCHECKED_CAST") (MapperCoroutine(3, null, 2) as suspend (Any?, Any?) -> ResoSwitcherUiState)
    ).stateIn(
        scope = viewModelScope ,
        started = SharingStarted.WhileSubscribed(3000L),
        initialValue = ResoSwitcherUiState(emptyList<Any>(), null)
    )

    /**
     * If profile and density both change within 40 ms, only the last combined value is emitted;
     * the initial null is skipped by observeTileState's filterNotNull.
     */
    val tileState = combine(
        customDpiUseCase.profileFlow,
        qsTileRepo.densityFlow,
        @Suppress("UNCHECKED_CAST") (ResolutionStateMapper(3, null, 1) as suspend (Any?, Any?) -> Any?)
    ).debounce(40L).stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000L), null)


    suspend fun fetchHelpUrl(): String{
        urlRepo.urlsFlow().first()

        return "https://docs.example/app/wiki/How-to-grant-WRITE_SECURE_SETTINGS?_x_tr_sl=auto&_x_tr_tl=en&_x_tr_hl=en&_x_tr_pto=wapp"

    }



    /** How many of the coming resolution-change broadcasts the screen should not react to. */
    @Volatile
    var ignoredBroadcasts = 0
        private set

    fun setBroadcastsToIgnore(count: Int) {
        ignoredBroadcasts = count
    }

    /** Rebuilds the resolution list from [urlState] while the screen is at least started. */
    suspend fun loadResolutions(activity: ResolutionSwitcherActivity) {
        // Both collectors are cancelled when the activity drops below STARTED and restarted on the
        // next start; the tile collector is launched as a child so that the list collector can
        // suspend in the same block.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The tile switch follows [tileState] alongside the list.
            launch { ObserveReposCoroutine(activity).observeTileState() }
            ObserveReposCoroutine(activity).observeUrlState()
        }
    }

    /** Clears the forced display size and density of the default display, then tells the user the outcome. */
    suspend fun resetResolution(activity: ResolutionSwitcherActivity) {
        val cleared = withContext(Dispatchers.IO) {
            runCatching {
                // Any failure in the class lookup or the calls is caught and gives false, as does
                // a null service.
                val wm = Class.forName("android.view.WindowManagerGlobal")
                    .getDeclaredMethod("getWindowManagerService").invoke(null) ?: return@runCatching false
                val wmClass = Class.forName("android.view.IWindowManager")
                val intType = Int::class.javaPrimitiveType
                wmClass.getDeclaredMethod("clearForcedDisplaySize", intType).invoke(wm, 0)
                runCatching {
                    // The per-user variant is tried first; if it is missing or throws, the plain
                    // density call on display 0 is used instead.
                    wmClass.getDeclaredMethod("clearForcedDisplayDensityForUser", intType, intType).invoke(wm, 0, -3)
                }.getOrElse {
                    wmClass.getDeclaredMethod("clearForcedDisplayDensity", intType).invoke(wm, 0)
                }
                true
            }.getOrDefault(false)
        }
        // The toast needs the main thread, so it is shown only after switching back from IO.
        withContext(Dispatchers.Main) {
            Toast.makeText(activity, if (cleared) R.string.reso_resetted else R.string.switch_reso_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /** The tile store under the name the shared toggle coroutine reads. */
    val qsTilesRepo: DevSettingsStore get() = qsTileRepo
}
