/*
 * The main screen hosts three tab fragments under a bottom navigation bar, shows snackbars and a
 * pulsing loading overlay, and keeps the app's licence in step with a server. onCreate inflates
 * the binding, starts the footer updater and the startup task, and runs a silent licence sync. It
 * also waits for the activation dialog's result, stores the typed code and runs a visible, forced
 * sync. SyncLicenseCoroutine fetches on the IO dispatcher and hands the JSON to onResponse, which
 * either reports a notice or launches SyncLicenseResultCoroutine to write the answer through
 * LicensePrefs. LicenseSaveCoroutine then pushes the stored signature and status into
 * MainViewModel on the main thread.
 */
package com.brabetra.gmh.ui.main

import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brabetra.gmh.ui.main.fragments.FragmentExtra
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.main.FooterUpdater
import app.main.MainActivityStartupTask
import app.main.MainViewModel
import com.brabetra.gmh.application.service.gmhservice.GmhService as GalaxyMaxHzAccess
import com.brabetra.gmh.MessageCallback
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.databinding.ActivityMainBinding
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import license.LicenseNotifier

import org.json.JSONObject

import util.DeviceIdentity
import app.rates.TestDialogFragment
import app.battery2.RefreshRateController
import app.prefs.SettingsController
import injection.ActivityInjector
import helpers.Bundles

/**
 * Hilt reaches the activity component through generatedComponent, which delegates to the
 * ActivityComponentManager built lazily by componentManager().
 */
open class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    companion object {
        const val INIT_MARKER = 0

        /** The activation dialog's request key. */
        const val ACTIVATION_KEY = "MainActivity"

        /** Shows a result's message; toast is the result's payload. */
        @JvmStatic
        fun showDialog(activity: MainActivity, message: String, button: String, toast: Toast) {
            AlertDialog.Builder(activity).setMessage(message).setPositiveButton(button, null).show()
        }
    }

    /**
     * Volatile so that the double-checked creation in componentManager() publishes a fully built
     * manager to every thread that reads it.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        // Registered in the constructor, so the injector runs when the context first becomes
        // available, which happens inside super.onCreate and before any injected field is read.
        addOnContextAvailableListener(ActivityInjector(this, 1))
    }

    /** Set once by injection.ActivityInjector (kind 1), with the settings and refresh-rate controllers. */
    @JvmField
    var injected = false
    @JvmField
    var settings: SettingsController? = null
    @JvmField
    var rateController: RefreshRateController? = null
    /**
     * Guards only the one-time creation of componentManager.
     */
    private val lock = Any()

    lateinit var binding: ActivityMainBinding
    /** The binding under the name the licence sync's parts use. */
    val mBinding get() = binding
    /**
     * Resolved on first read from this activity's ViewModelStore and from the Hilt-wrapped factory
     * defined below, so repeated reads return the same instance for the activity's lifetime.
     */
    val viewModel: MainViewModel by ViewModelLazy(MainViewModel::class, ViewModelStoreGetter(this), ViewModelFactoryGetter(this), { defaultViewModelCreationExtras })
    @JvmField
    var psmLayoutShown: Boolean? = null
    @JvmField
    var tipsButtonsAdded = false

    fun viewModel() = viewModel
    fun mainViewModel() = viewModel
    fun appContainer() = application as GmhApp
    /**
     * Builds a new wrapper on each call over the file named packageName + "_preferences", the same
     * file that PreferenceManager's default preferences use.
     */
    fun appPrefs() = LicensePrefs(getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the holder reports itself invalid, it is given the default creation extras before any
        // view model is created.
        componentManager().savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The footer updater is run as the block of repeatOnLifecycle, so it restarts each time
        // the screen reaches STARTED and is cancelled when it drops below STARTED.
        @Suppress("UNCHECKED_CAST")
        val footer = FooterUpdater(null, this) as suspend CoroutineScope.() -> Unit
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, footer) }
        lifecycleScope.launch { MainActivityStartupTask(7, this@MainActivity).run() }
        // Silent sync on every creation: no overlay, no notices, no forced refresh, and flag
        // "0x401" is set once results are saved.
        lifecycleScope.launch { SyncLicenseCoroutine(true, this@MainActivity, false).invoke(this) }
        // The typed activation code is the key the licence sync asks the server about, shown and refreshed.
        supportFragmentManager.setFragmentResultListener(ACTIVATION_KEY, this) { _, result ->
            appPrefs().editor().putString("0x501", result.getString("0X1")).apply()
            // The code has already been applied under "0x501", so licenseKey() returns it to this
            // visible sync, which forces a refresh and reports the outcome.
            lifecycleScope.launch { SyncLicenseCoroutine(false, this@MainActivity, true).invoke(this) }
        }
        setUpTabs(savedInstanceState)
    }

    /** The bottom navigation of the three tabs: refresh rates, screen off and extras. */
    private fun setUpTabs(savedInstanceState: Bundle?) {
        val nav = BottomNavigationView(this).apply { inflateMenu(com.brabetra.gmh.R.menu.main_tabs) }
        binding.psmBrimeNoContainer.footerParent().addView(nav)
        nav.setOnItemSelectedListener { item -> showTab(item.itemId); true }
        // Only on a fresh start; after recreation the fragment manager restores the fragment that
        // was shown before.
        if (savedInstanceState == null) showTab(com.brabetra.gmh.R.id.tab_refresh_rates)
    }

    private fun showTab(itemId: Int) {
        // Any unknown item id falls back to the refresh-rates tab.
        val fragment = when (itemId) {
            com.brabetra.gmh.R.id.tab_screen_off -> FragmentScreenOff()
            com.brabetra.gmh.R.id.tab_extra -> FragmentExtra()
            else -> FragmentRefreshRates()
        }
        // The transaction is not added to the back stack, so Back leaves the activity instead of
        // stepping through earlier tabs.
        supportFragmentManager.beginTransaction().replace(com.brabetra.gmh.R.id.main_container, fragment).commit()
    }

    fun showLoading(show: Boolean) {
        // Posted to the main dispatcher because callers such as SyncLicenseResultCoroutine run on
        // IO, and views may only change on the main thread.
        lifecycleScope.launch(Dispatchers.Main) { LoadingAnimationCoroutine(show, this@MainActivity).invoke(this) }
    }

    fun displayMessage(msg: String, iconRes: Int?, buttonRes: Int?, listener: View.OnClickListener?) {
        val bar = Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
        // The snackbar gets an action only when both the button text and the listener are given.
        if (buttonRes != null && listener != null) bar.setAction(buttonRes, listener)
        bar.show()
    }

    fun displayMessageRes(msgRes: Int, iconRes: Int?, buttonRes: Int?, listener: View.OnClickListener?) =
        displayMessage(getString(msgRes), iconRes, buttonRes, listener)

    /** Opens the activation dialog; its result comes back under this screen's name. */
    fun activate() {
        // The request key passed as "0X3" is ACTIVATION_KEY, the one onCreate listens on, and that
        // listener reads the code from the result under "0X1".
        TestDialogFragment().apply { arguments = Bundles.create("whichDialog", "EAC", "0X3", ACTIVATION_KEY) }
            .show(supportFragmentManager, null)
    }

    private fun componentManager(): ActivityComponentManager {
        // Double-checked: the unlocked test skips locking once the manager exists, and the test
        // inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the default factory with Hilt's activity factory, which the viewModel delegate uses
     * through ViewModelFactoryGetter.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    class LoadingAnimationCoroutine(private val show: Boolean, private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Showing makes the overlay visible and then starts the pulse; hiding first clears the
            // animation, then removes the overlay from layout with GONE.
            if (show) {
                activity.mBinding.loadingLayout.visibility = View.VISIBLE
                activity.mBinding.loadingIcon.startAnimation(AnimationUtils.loadAnimation(activity, com.brabetra.gmh.R.anim.pulse))
            } else {
                activity.mBinding.loadingIcon.clearAnimation()
                activity.mBinding.loadingLayout.visibility = View.GONE
            }
        }
    }

    /** The licence values that the sync stores, under the keys it writes them with. */
    class LicensePrefs(private val prefs: SharedPreferences) {
        /**
         * Each call returns a new Editor, so every apply made on it writes only the values put on
         * that editor.
         */
        fun editor(): SharedPreferences.Editor = prefs.edit()
        fun licenseKey(): String? = prefs.getString("0x501", null)
        fun storedSignature(): String? = prefs.getString("0x801", null)
        /**
         * Reads 0 when no status has been stored yet.
         */
        fun licenseStatus(): Int = prefs.getInt("0x901", 0)
    }

    class ViewModelFactoryGetter(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            return activity.defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreGetter(private val activity: ComponentActivity) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
        return activity.viewModelStore
        }
    }

    /**
     * silent hides the overlay and notices; forceRefresh is passed to the repository as it stands.
     */
    class SyncLicenseCoroutine (private val silent: Boolean, private val activity: MainActivity, private val forceRefresh: Boolean) : suspend (CoroutineScope) -> Unit {

        class SyncLicenseResultCoroutine (private val activity: MainActivity, private val silent: Boolean,private val response: JSONObject): suspend (CoroutineScope) -> Unit {

            class LicenseSaveCoroutine(private val activity: MainActivity
            ) : suspend (CoroutineScope) -> Unit {
                override suspend fun invoke(scope: CoroutineScope) {
                    // The signature is compared only when one is stored, so signatureValid is left
                    // untouched without one; the status is always pushed, as 0 when none is
                    // stored.
                    activity.appPrefs().storedSignature()?.let {
                        activity.mainViewModel().signatureValid.value = it == activity.mainViewModel().appSignature
                    }
                    activity.mainViewModel().updateLicenseStatus(activity.appPrefs().licenseStatus())
                }
            }

            class DialogCallback(private val activity: MainActivity) : MessageCallback {
                /**
                 * Reorders the callback's arguments to match displayMessage.
                 */
                override fun showMessage(msg: String, buttonRes: Int?, listener: View.OnClickListener?, iconRes: Int?) {
                    activity.displayMessage(msg, iconRes, buttonRes, listener)
                }
            }

            override suspend fun invoke(scope: CoroutineScope) {
                with(activity) {
                    val prefs = appPrefs()
                    if (silent) {
                        prefs.editor().putBoolean("0x401", true).apply()
                    }
                    // Every field must be present and of the cast type, because JSONObject.get
                    // throws on a missing key and a wrong type throws ClassCastException, so
                    // nothing after the failing line runs.
                    prefs.editor().putString("0x801", response.get("0x5") as String).apply()
                    prefs.editor().putString("0x701", response.get("0x9") as String).apply()
                    prefs.editor().putInt("0x301", response.get("0x10") as Int).apply()
                    prefs.editor().putString("0x501", response.get("0x4") as String).apply()
                    prefs.editor().putInt("0x901", response.get("0x11") as Int).apply()
                    // Waits 500 ms, then switches to the main thread, since the view model's
                    // values are set there.
                    delay(500)
                    withContext(Dispatchers.Main, LicenseSaveCoroutine(activity))
                    if (!silent) {
                        // Visible syncs report through LicenseNotifier with no code, unlike
                        // onResponse, which passes 513.
                        LicenseNotifier(activity, appPrefs(), DeviceIdentity.getInstance(applicationContext).id)
                            .report(DialogCallback(activity), null)
                    }
                    try {
                        // The refresh runs only on API 23 and above, and any exception is
                        // swallowed so the overlay is still hidden below.
                        if (Build.VERSION.SDK_INT >= 23) {
                            GalaxyMaxHzAccess.instance?.refresh()
                        }
                    } catch (e: Exception) {
                        // ignored
                    }
                    showLoading(false)
                }
            }
        }

        override suspend fun invoke(scope: CoroutineScope) {
            // Only visible syncs show the overlay; every path below hides it again.
            if (!silent) activity.showLoading(true)
            val repository = activity.appContainer().licenseRepository()
            // A missing key is sent as an empty string, not null.
            val licenseKey = activity.appPrefs().licenseKey()?:""
            // The fetch runs on IO, and its result must be a JSONObject or null for the cast to
            // succeed.
            val response = (withContext(Dispatchers.IO) {
                repository.fetchLicense(licenseKey,
                    forceRefresh)}) as JSONObject?
            onResponse(response, scope)
        }

        /** Handles the licence server's answer; null is no answer (unset endpoint, no key, refusal). */
        fun onResponse(response: JSONObject?, scope: CoroutineScope) {
            if (response != null) {
                // Example: an answer with "0x11" equal to 513 while the stored status is 1793
                // saves nothing, reports code 513 when not silent, and hides the overlay.
                if (response.get("0x11") == 513 && activity.appPrefs().licenseStatus() == 1793){
                    if (!silent) LicenseNotifier(activity, activity.appPrefs(), DeviceIdentity.getInstance(activity.applicationContext).id)
                        .report(SyncLicenseResultCoroutine.DialogCallback(activity), 513)
                    activity.showLoading(false)
                } else {
                    // Any other answer is saved on IO in a child of the caller's scope, so
                    // cancelling that scope also cancels the save.
                    scope.launch(Dispatchers.IO, block = SyncLicenseResultCoroutine(activity, silent, response))
                }
            } else {
                // With no answer the overlay is hidden, and only a visible sync shows the cie
                // message.
                activity.showLoading(false)
                if (!silent) activity.displayMessageRes(com.brabetra.gmh.R.string.cie, null, null, null)
            }
        }
    }


}
