package com.brabetra.gmh.ui.main

import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.brabetra.gmh.MessageCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import license.LicenseNotifier

import org.json.JSONObject

import util.DeviceIdentity

open class MainActivity : ComponentActivity() {

    /**
     * This touches views, so it must be invoked on the main thread.
     */
    class LoadingAnimationCoroutine(private val show: Boolean, private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            if (show) {
                activity.mBinding.loadingLayout.visibility = View.VISIBLE
                activity.mBinding.loadingIcon.startAnimation(AnimationUtils.loadAnimation(activity, com.brabetra.gmh.R.anim.pulse))
            } else {
                activity.mBinding.loadingIcon.clearAnimation()
                activity.mBinding.loadingLayout.visibility = View.GONE
            }
        }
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

    class SyncLicenseCoroutine (private val silent: Boolean, private val activity: MainActivity, private val forceRefresh: Boolean) : suspend (CoroutineScope) -> Unit {

        class SyncLicenseResultCoroutine (private val activity: MainActivity, private val silent: Boolean,private val response: JSONObject): suspend (CoroutineScope) -> Unit {

            class LicenseSaveCoroutine(private val activity: MainActivity
            ) : suspend (CoroutineScope) -> Unit {
                override suspend fun invoke(scope: CoroutineScope) {
                    // signatureValid is only updated when a signature is stored. Otherwise it
                    // keeps its previous value.
                    activity.appPrefs().storedSignature()?.let {
                        activity.mainViewModel().signatureValid.value = it == activity.mainViewModel().appSignature
                    }
                    activity.mainViewModel().updateLicenseStatus(activity.appPrefs().licenseStatus())
                }
            }

            class DialogCallback(private val activity: MainActivity) : MessageCallback {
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
                    // JSONObject.get throws if a key is absent, and each cast throws if the value
                    // has another type. Either way, later values are not stored.
                    prefs.editor().putString("0x801", response.get("0x5") as String).apply()
                    prefs.editor().putString("0x701", response.get("0x9") as String).apply()
                    prefs.editor().putInt("0x301", response.get("0x10") as Int).apply()
                    prefs.editor().putString("0x501", response.get("0x4") as String).apply()
                    prefs.editor().putInt("0x901", response.get("0x11") as Int).apply()
                    delay(500)
                    // This reads prefs and sets view model state, so it runs on the main thread
                    // after the values above are written.
                    withContext(Dispatchers.Main, LicenseSaveCoroutine(activity))
                    if (!silent) {
                        LicenseNotifier(activity, appPrefs(), DeviceIdentity.getInstance(applicationContext).id)
                            .report(DialogCallback(activity), null)
                    }
                    try {
                        // refresh is only attempted on API 23 and up. Any exception it throws is
                        // swallowed so the loading indicator is still hidden.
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
            // The indicator is only shown when not silent, but every path hides it.
            if (!silent) activity.showLoading(true)
            val repository = activity.appContainer().licenseRepository()
            val licenseKey = activity.appPrefs().licenseKey()?:""
            // A null result means nothing is stored. The error message appears only when not
            // silent.
            val response = (withContext(Dispatchers.IO) {
                repository.fetchLicense(licenseKey,
                    forceRefresh)}) as JSONObject?
            if (response != null) {
                // When the response carries 513 under "0x11" and the stored status is 1793,
                // nothing is saved. The notice is shown only when not silent, and loading is
                // hidden.
                if (response.get("0x11") == 513 && activity.appPrefs().licenseStatus() == 1793){
                    if (!silent) LicenseNotifier(activity, activity.appPrefs(), DeviceIdentity.getInstance(activity.applicationContext).id)
                        .report(SyncLicenseResultCoroutine.DialogCallback(activity), 513)
                    activity.showLoading(false)
                } else {
                    // Saving runs in a separate coroutine on the IO dispatcher, so this method
                    // returns before the prefs are written.
                    scope.launch(Dispatchers.IO, block = SyncLicenseResultCoroutine(activity, silent, response))
                }
            } else {
                activity.showLoading(false)
                if (!silent) activity.displayMessageRes(com.brabetra.gmh.R.string.cie, null, null, null)
            }
        }
    }


}
