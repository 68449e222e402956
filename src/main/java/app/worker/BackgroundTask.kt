/*
 * Runs many unrelated background jobs through one suspend-lambda class, and the integer kind picks
 * which block executes. A caller builds it with a kind, a payload and, for most kinds, a scope
 * object such as an activity, view model, controller or coroutine scope. invoke() asks create()
 * for a fresh copy and then starts it. invokeSuspend is a hand-written state machine: step 0 does
 * the first work and stores label before each suspending call, so when that call resumes this
 * task, the branch for the stored label picks up its result. label and scope are the only state
 * carried from the first run to a resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.worker

import actions.UpdateViewModel
import android.content.BroadcastReceiver
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Process
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import appinfo.AppInfo
import callbacks.ResultCallback
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetSensorOff
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.about.AboutActivity
import com.brabetra.gmh.ui.about.OSLActivity
import com.brabetra.gmh.ui.aodhz.AodHzActivity
import com.brabetra.gmh.ui.autosync.AutoSyncActivity
import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity
import com.brabetra.gmh.ui.mirafen.MiraFenActivity
import app.mirafen.MiraFenViewModel
import app.mirafen.save
import com.brabetra.gmh.ui.psmso.AutoPsmActivity
import app.battery2.DisplayInfo
import app.prefs.SettingsController
import dev.oneuiproject.oneui.layout.ToolbarLayout
import device.DeviceInfo
import download.DownloadTask
import downloader.FileDownloader
import java.io.File
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.model.resolution.Resolution
import model.UpdateInfo
import org.json.JSONObject
import ui.widget.ComponentSettings
import setup.SetupManager
import app.startup.StartupTask
import uistate.LoadingState
import uistate.UiState
import updater.AppUpdater
import util.DownloadUtil

/**
 * Suspend lambda shared by many call sites; [kind] selects which block runs.
 */
class BackgroundTask(
    @JvmField val kind: Int,
    completion: Continuation<Any?>?,
    @JvmField val payload: Any?,
) :
    SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * Resume point for invokeSuspend. It is 0 before the first run and is set to 1 or 2 just
     * before a suspending call; a label a branch does not expect makes that branch throw
     * IllegalStateException.
     */
    @JvmField
    var label = 0

    /**
     * Owner or receiver for the chosen kind. create() fills it from the incoming coroutine value
     * for some kinds. Branch 5 reuses it to keep its view model across suspension, and branch 6
     * clears it before suspending.
     */
    @JvmField
    var scope: Any? = null

    /**
     * The second activity becomes the payload and the first becomes scope, so branch code can
     * reach both.
     */
    constructor(target: androidx.appcompat.app.AppCompatActivity, completion: Continuation<Any?>?, other: androidx.appcompat.app.AppCompatActivity, kind: Int) :
        this(kind, completion, other) {
        scope = target
    }

    /**
     * target becomes scope and argument becomes payload; create() uses this form to carry this
     * task's scope into the copy for most kinds.
     */
    constructor(target: Any?, argument: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(kind, completion, argument) {
        scope = target
    }

    /**
     * p2 is the completion continuation. A fresh copy is built for every call, so label and scope
     * from one run never leak into another. It starts with a successful Unit result, which sends
     * it into step 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as BackgroundTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * Kinds 1, 6, 12, 23, 25, 26 and 27 take the value handed to create(), usually the launching
     * CoroutineScope, as scope. Kind 5 gets none because its branch fills scope itself. Any other
     * kind from 0 to 28 keeps this task's scope, and a kind outside 0..28 becomes kind 29 with the
     * value as scope. Example: kind 23 started by launch gets that CoroutineScope, and its branch
     * later checks isActive on it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The completion is untyped here; it is cast so the copy can resume it with any value.
        val next = completion as Continuation<Any?>
        val task = when (kind) {
            1, 6, 12, 23, 25, 26, 27 -> BackgroundTask(kind, next, payload).also { it.scope = value }
            5 -> BackgroundTask(5, next, payload)
            in 0..28 -> BackgroundTask(scope, payload, next, kind)
            else -> BackgroundTask(29, next, payload).also { it.scope = value }
        }
        // SuspendLambda's create contract returns Continuation<Unit>, so the copy is cast without
        // a check.
        return task as Continuation<Unit>
    }

    // Starts a suspending call with this task as its continuation; returns its
    // result, or COROUTINE_SUSPENDED when it suspends and resumes this task later.
    private fun callSuspend(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Returns COROUTINE_SUSPENDED when an inner call suspended and will resume this task later,
     * and otherwise the finished value, mostly Unit. On a resume, result holds the inner call's
     * value or its exception, and getOrThrow rethrows a failure so it reaches the completion.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            // Runs the payload block with scope as its CoroutineScope receiver and finishes when
            // the block finishes.
            1 -> {
                when (label) {
                    0 -> {
                        // A failed or cancelled start is rethrown here before any work begins.
                        result.getOrThrow()
                        val parent = scope as CoroutineScope
                        val block = payload as suspend CoroutineScope.() -> Unit
                        label = 1
                        // Starting the block with this task as its completion makes the block
                        // resume this task at label 1 when it ends after a suspension.
                        if (block.startCoroutineUninterceptedOrReturn(parent, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Reports whether the service can run. If GmhService is already running,
            // onResult(true) is called at once. Otherwise, with WRITE_SECURE_SETTINGS granted,
            // setup is started and its outcome goes through the callback. Without the permission,
            // a dialog is shown and onResult(false) is called.
            2 -> {
                val onResult = payload as (Boolean) -> Unit
                val self = scope as ActivityConfigSetSensorOff
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The running flag is read once, so a change during this step is not seen.
                        if (!GmhService.isRunning.value) {
                            val ctx = self.applicationContext
                            // Passing this process's own pid and uid checks whether the app itself
                            // holds the permission.
                            if (ctx.checkPermission(
                                    "android.permission.WRITE_SECURE_SETTINGS",
                                    Process.myPid(),
                                    Process.myUid()
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                val appContext = self.applicationContext
                                // The callback wraps the activity and onResult with selector 2;
                                // SetupManager.start receives it instead of onResult directly.
                                val callback = ResultCallback(2, self, onResult)
                                label = 1
                                // label is set before the call so that a resume lands in step 1,
                                // which only rethrows a failure.
                                if (callSuspend { SetupManager.start(appContext, true, true, callback) } === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            } else {
                                ActivityConfigSetSensorOff.showPermissionDialog(self)
                                onResult(false)
                            }
                        } else {
                            onResult(true)
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // repeatOnLifecycle runs the block each time ShortcutsActivity reaches STARTED and
            // cancels it below that state. The call suspends until the lifecycle is destroyed, so
            // step 1 runs only then.
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val lifecycle = (scope as ShortcutsActivity).lifecycle
                        val block = payload as suspend CoroutineScope.() -> Unit
                        label = 1
                        if (callSuspend { lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // collectLatest cancels the running collector call whenever uiState emits a new value.
            // This step stays suspended for as long as collection goes on.
            4 -> {
                val self = scope as AboutActivity
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val uiState = self.viewModel.uiState
                        val collector = payload as suspend (Any?) -> Unit
                        label = 1
                        if (callSuspend { uiState.collectLatest(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Shows LoadingState, loads the state from the repository, then publishes what was
            // loaded. Setting loading first means it is visible during the whole suspended load.
            5 -> {
                var viewModel = payload as UpdateViewModel
                val state: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        viewModel.setState(LoadingState)
                        val repository = viewModel.repository
                        // Locals do not survive suspension, so the view model is kept in scope and
                        // read back in step 1.
                        scope = viewModel
                        label = 1
                        state = callSuspend { repository.load() }
                        if (state === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        viewModel = scope as UpdateViewModel
                        // The loaded value arrives here. A failed load rethrows before setState,
                        // so the view model keeps LoadingState.
                        state = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A loaded value that is not a UiState throws ClassCastException.
                viewModel.setState(state as UiState)
                Unit
            }
            // Shows open-source licenses. A licenses file modified at most 3,024,000,000 ms (35
            // days) ago is loaded on Main through LicensesLoader. Otherwise the file is downloaded
            // again if downloading is allowed.
            6 -> {
                val activity = payload as OSLActivity
                val parent = scope as CoroutineScope?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val licensesFile: File = activity.licensesFile
                        // Example: a file modified 10 days ago gives 864,000,000 ms, which is
                        // within the limit, so the cached copy is used. A missing file fails
                        // exists() and always takes the download path.
                        if (licensesFile.exists() && Date().time - licensesFile.lastModified() <= 3024000000L) {
                            // Neither resume step reads scope, so it is cleared before suspending.
                            scope = null
                            label = 2
                            if (callSuspend { withContext(Dispatchers.Main, LicensesLoader(0, null, activity)) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            // When downloading is not allowed, a snackbar shows a string resource
                            // looked up by name, and the task ends without a download or a loading
                            // indicator.
                            if (!DownloadUtil.canDownload(activity)) {
                                strings.Strings.decode(-123029318328919L)
                                val resName = strings.Strings.decode(-122990663623255L)
                                val message = activity.getString(
                                    activity.resources.getIdentifier(
                                        resName,
                                        strings.Strings.decode(-122960598852183L),
                                        activity.packageName
                                    )
                                )
                                // A duration of -1 is Snackbar.LENGTH_SHORT; the snackbar is
                                // anchored to the activity's content view.
                                com.google.android.material.snackbar.Snackbar.make(activity.findViewById<View>(android.R.id.content), message, -1).show()
                                return Unit
                            }
                            // The loading state is turned on before the download is started.
                            activity.setLoading(true)
                            val downloader = activity.fileDownloader
                            val path = activity.licensesFile.path
                            // The callback takes the CoroutineScope read from scope at the top of
                            // this branch, so it must be built before scope is cleared on the next
                            // line.
                            val callback = ResultCallback(4, parent, activity)
                            scope = null
                            label = 1
                            // The download runs on the IO dispatcher straight into licensesFile's
                            // path with no title; its progress and outcome go to the callback.
                            if (callSuspend {
                                    withContext(
                                        Dispatchers.IO,
                                        DownloadTask(
                                            null,
                                            downloader,
                                            "https://files.example/app/raw/master/OpenSourceLicenses",
                                            path,
                                            callback,
                                            null
                                        )
                                    )
                                } === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    // Both resume points finish the same way, rethrowing a failure from the loader
                    // or the download.
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Downloads an app update. It first deletes any earlier l.apk in the app's external
            // Downloads directory, then downloads info.downloadUrl to that same path on IO,
            // forwarding each download state to the updater's callback.
            8 -> {
                val info = payload as UpdateInfo
                val updater = scope as AppUpdater
                val context = updater.context as Context
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A failure to delete is caught, so the download is still attempted.
                        try {
                            File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/l.apk").let {
                                if (it.exists()) it.delete()
                            }
                        } catch (th: Throwable) {
                            th.message
                        }
                        val downloader = updater.downloader as FileDownloader
                        // A missing download URL throws NullPointerException here, before any
                        // download starts.
                        val url = info.downloadUrl!!
                        val path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/l.apk"
                        // Example: an app name of "App" and a versionName of "2.1" give the title
                        // "App v2.1".
                        val title = AppInfo.appName(context) + " v" + info.versionName
                        // States are forwarded only while updater.callback is non-null, and they
                        // are read at each call, so a callback set later still receives later
                        // states.
                        val callback = { state: download.state.DownloadState -> updater.callback?.invoke(state); Unit }
                        label = 1
                        if (callSuspend {
                                withContext(Dispatchers.IO, DownloadTask(title, downloader, url, path, callback, null))
                            } === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Runs SetupManager.check for MiraFenActivity with a callback built from selector 7,
            // the activity and the payload.
            9 -> {
                val activity = scope as MiraFenActivity
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val appContext = activity.applicationContext
                        val callback = ResultCallback(7, activity, payload)
                        label = 1
                        if (callSuspend { SetupManager.check(appContext, callback) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Saves the payload list through the repository's save extension. A payload that is
            // not an ArrayList throws ClassCastException before anything is saved.
            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = (scope as MiraFenViewModel).repository
                        val list = payload as ArrayList<*>
                        label = 1
                        if (callSuspend { repository.save(list) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Builds a JSON object holding the device id and the payload string, then sends it
            // through the ComponentSettings client. The request's value, or COROUTINE_SUSPENDED,
            // is returned straight back as this task's result.
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val json = JSONObject()
                        // A payload that is not a String throws before the request is made.
                        val value = payload as String
                        json.put(strings.Strings.decode(-134767463948887L), DeviceInfo.id())
                        json.put(strings.Strings.decode(-134784643818071L), value)
                        val api = (scope as ComponentSettings).client
                        val path = strings.Strings.decode(-134737399177815L)
                        label = 1
                        callSuspend { api.request(88, json, path) }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException(strings.Strings.decode(-137567782625879L))
                }
            }
            // Finishes a broadcast's PendingResult after waiting 500 ms and running StartupTask on
            // IO. Returning COROUTINE_SUSPENDED from inside the try does not call finish(). Every
            // normal or exceptional exit from the try calls finish() exactly once.
            14 -> {
                val pendingResult = payload as BroadcastReceiver.PendingResult
                // Only resume points 0, 1 and 2 exist; any other label throws before the try, so
                // finish() is not called.
                if (label != 0 && label != 1 && label != 2) {
                    throw IllegalStateException(strings.Strings.decode(-115646269547095L))
                }
                if (label == 0) {
                    result.getOrThrow()
                }
                try {
                    try {
                        // On a resume, label is 1 after the delay or 2 after the startup task. The
                        // else branch rethrows that call's failure before the label checks
                        // continue.
                        if (label == 0) {
                            label = 1
                            if (callSuspend { delay(500L) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            result.getOrThrow()
                        }
                        // This is reached with label 1 both right after a delay that did not
                        // suspend and after resuming from the delay. With label 2 the startup work
                        // is skipped and the task goes on to finish().
                        if (label == 1) {
                            val app = scope as GmhApp
                            label = 2
                            // StartupTask receives the IO coroutine scope as its argument.
                            if (callSuspend { withContext(Dispatchers.IO) { StartupTask(app, 1).invoke(this) } } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    } catch (th: Throwable) {
                        // Cancellation is rethrown so the coroutine ends cancelled; any other
                        // failure is swallowed so the receiver still finishes normally.
                        if (th is CancellationException) {
                            throw th
                        }
                        strings.Strings.decode(-115800888369751L)
                    }
                } catch (th: Throwable) {
                    // finish() runs before rethrowing so the broadcast is never left pending on an
                    // error.
                    pendingResult.finish()
                    throw th
                }
                pendingResult.finish()
                Unit
            }
            // Same as kind 9, but for AodHzActivity with callback selector 11.
            15 -> {
                val activity = scope as AodHzActivity
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val appContext = activity.applicationContext
                        val callback = ResultCallback(11, activity, payload)
                        label = 1
                        if (callSuspend { SetupManager.check(appContext, callback) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Same as kind 3, repeating the block while AodHzActivity is at least STARTED.
            16 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val lifecycle = (scope as AodHzActivity).lifecycle
                        val block = payload as suspend CoroutineScope.() -> Unit
                        label = 1
                        if (callSuspend { lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // scope holds a suspend block that runs with payload as its receiver. The block's
            // value, or COROUTINE_SUSPENDED, becomes this task's result.
            17 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = scope as suspend Any?.() -> Any?
                        label = 1
                        block.startCoroutineUninterceptedOrReturn(payload, this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // The receiver is the ObjectRef's element read once at the start, so a later change to
            // the ref does not reach the block.
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = scope as suspend Any?.() -> Any?
                        val element = (payload as Ref.ObjectRef<*>).element
                        label = 1
                        block.startCoroutineUninterceptedOrReturn(element, this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Same as kind 17: the block in scope runs on payload, and its value is returned
            // directly.
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = scope as suspend Any?.() -> Any?
                        label = 1
                        block.startCoroutineUninterceptedOrReturn(payload, this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Same flow as kind 2, but for AutoSyncActivity: the callback uses selector 12, and
            // the permission dialog is an instance method.
            20 -> {
                val onResult = payload as (Boolean) -> Unit
                val self = scope as AutoSyncActivity
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (!GmhService.isRunning.value) {
                            val ctx = self.applicationContext
                            if (ctx.checkPermission(
                                    "android.permission.WRITE_SECURE_SETTINGS",
                                    Process.myPid(),
                                    Process.myUid()
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                val appContext = self.applicationContext
                                val callback = ResultCallback(12, self, onResult)
                                label = 1
                                if (callSuspend { SetupManager.start(appContext, true, true, callback) } === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            } else {
                                self.showPermissionDialog()
                                onResult(false)
                            }
                        } else {
                            onResult(true)
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Same flow as kind 2, but for AutoPsmActivity with callback selector 13.
            21 -> {
                val onResult = payload as (Boolean) -> Unit
                val self = scope as AutoPsmActivity
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (!GmhService.isRunning.value) {
                            val ctx = self.applicationContext
                            if (ctx.checkPermission(
                                    "android.permission.WRITE_SECURE_SETTINGS",
                                    Process.myPid(),
                                    Process.myUid()
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                val appContext = self.applicationContext
                                val callback = ResultCallback(13, self, onResult)
                                label = 1
                                if (callSuspend { SetupManager.start(appContext, true, true, callback) } === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            } else {
                                self.showPermissionDialog()
                                onResult(false)
                            }
                        } else {
                            onResult(true)
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Same as kind 3, repeating the block while AutoPsmActivity is at least STARTED.
            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val lifecycle = (scope as AutoPsmActivity).lifecycle
                        val block = payload as suspend CoroutineScope.() -> Unit
                        label = 1
                        if (callSuspend { lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Waits 5000 ms, then cancels RefreshRateManager's profileJob. If the coroutine is
            // cancelled during the delay, step 1 rethrows, and the job is left alone.
            23 -> {
                val parent = scope as CoroutineScope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (callSuspend { delay(5000L) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The job is cancelled only if the launching scope is still active; a null
                // profileJob is skipped.
                if (parent.isActive) {
                    (payload as app.battery.RefreshRateManager).profileJob?.cancel(null)
                }
                Unit
            }
            // Finds the highest refresh rate among the display modes whose physical size matches
            // the resolution in either orientation, and falls back to 60.0 when none match. The
            // value is returned directly.
            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val modes = DisplayInfo((scope as SettingsController).context).display.supportedModes
                        val res = payload as Resolution
                        label = 1
                        // Comparing sets ignores orientation. Example: for 1080x2340, the modes
                        // 2340x1080@120, 1080x2340@60 and 1440x3120@120 leave the first two, so
                        // the result is 120.0. A square 1080x1080 gives the set {1080}, which
                        // matches only square modes.
                        modes.filter { setOf(it.physicalWidth, it.physicalHeight) == setOf(res.width, res.height) }.maxOfOrNull { it.refreshRate } ?: 60.0f
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Waits 2000 ms, then cancels BatterySaverController's statusJob if the launching
            // scope is still active. A cancelled delay rethrows in step 1 instead.
            25 -> {
                val parent = scope as CoroutineScope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (callSuspend { delay(2000L) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (parent.isActive) {
                    (payload as ambient.tasks.BatterySaverController).statusJob?.cancel(null)
                }
                Unit
            }
            // Waits 5000 ms, then cancels SensorKeyController's updateJob under the same
            // active-scope check as kinds 23 and 25.
            26 -> {
                val parent = scope as CoroutineScope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (callSuspend { delay(5000L) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (parent.isActive) {
                    (payload as ambient.tasks.SensorKeyController).updateJob?.cancel(null)
                }
                Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}

