/*
 * Coroutine helpers for a battery charge-protection feature. `runWhileAtLeast` ties a block to a
 * `LifecycleRegistry`. `runProtectionLoop` polls the battery and decides whether charging is
 * allowed, then pushes that decision to the protection node, a status notification and the
 * quick-settings tile. `runWork` waits on a worker future and maps a recorded stop into
 * `WorkStoppedException`. `bindPreferences` collects preference states while the fragment view is
 * started. The protection loop keeps its state in caller-owned `Ref` cells and the shared
 * `BatteryProtectManager.mode`, so that state survives between iterations and between calls.
 */
package app.worker

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.Preference
import androidx.preference.SeslSwitchPreferenceScreen
import app.battery.AdaptiveChargingObserver
import app.battery.BatteryProtectManager
import app.battery.MirafenPair
import app.battery.ProtectMode
import app.prefs.MiraFenPrefs
import app.notification.NotificationApi
import app.notification.NotificationBuilders
import app.worker.readSample
import animation.trim.TrimPathRegistry
import app.tiles.TileUpdates
import app.ui.fragment.PreferenceFragment
import app.ui.fragment.collectPreferenceStates
import app.util.awaitResult
import m6.StreamUtils.notificationManager
import utils.StreamUtils.postNotification
import app.work.WorkStoppedException
import app.work2.MiraFenScope
import app.work2.WorkResult
import app.work2.watchForStop
import com.brabetra.gmh.R
import com.brabetra.gmh.application.receiver.NotificationListener
import com.brabetra.gmh.ui.mirafen.MiraFenActivity
import com.brabetra.gmh.ui.qstiles.QSTileProtect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Runs [block] in [scope] whenever [lifecycle] reaches [state], cancels it when the lifecycle
 * falls below it again, and returns once the lifecycle is destroyed.
 */
suspend fun runWhileAtLeast(
    lifecycle: LifecycleRegistry,
    state: Lifecycle.State,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) {
    // Without this check the code would wait for an `ON_DESTROY` event that has already passed,
    // and would never return.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }
    // Both are declared outside the suspension so that the `finally` block can cancel the job and
    // detach the observer on any exit.
    var launchedJob: Job? = null
    var observer: LifecycleEventObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val startWorkEvent = Lifecycle.Event.upTo(state)
            val cancelWorkEvent = Lifecycle.Event.downFrom(state)
            // The lock makes a block launched after a quick stop/start wait until the cancelled
            // earlier run has fully finished, so two runs never overlap.
            val mutex = Mutex()
            val newObserver = LifecycleEventObserver { _, event ->
                if (event == startWorkEvent) {
                    launchedJob = scope.launch {
                        mutex.withLock {
                            // Wrapping in `coroutineScope` keeps the lock held until every child
                            // the block launched has completed.
                            coroutineScope { block() }
                        }
                    }
                    return@LifecycleEventObserver
                }
                // A stop cancels and forgets the current run; a later start event launches a fresh
                // one.
                if (event == cancelWorkEvent) {
                    launchedJob?.cancel()
                    launchedJob = null
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Resuming ends the suspension, and control then falls into the `finally`
                    // cleanup.
                    cont.resume(Unit)
                }
            }
            observer = newObserver
            // Adding the observer replays events up to the current state, so a lifecycle already
            // at `state` launches the block right away.
            lifecycle.addObserver(newObserver)
        }
    } finally {
        // This runs both after destruction and when the caller itself is cancelled.
        launchedJob?.cancel()
        observer?.let { lifecycle.removeObserver(it) }
    }
}

/**
 * Keeps the charge limit, pass-through state and the status notification in sync with the
 * battery while [scope] is active.
 */
suspend fun runProtectionLoop(
    manager: BatteryProtectManager,
    scope: CoroutineScope,
    previousLimit: Ref.IntRef,
    reachedLimit: Ref.BooleanRef,
    chargingAllowed: Ref.BooleanRef,
    prefs: MiraFenPrefs
) {
    val monitor = manager.batteryMonitor
    // When the feature is off, protection is stopped and the `Ref` cells are left untouched.
    if (!prefs.isEnabled) {
        manager.stopProtection()
        return
    }
    // The status/max-level pair is computed once per manager and reused until something clears
    // `pendingPair`.
    if (manager.pendingPair == null) {
        val protection = manager.batteryProtection()
        // -1: state unknown, 0: node limit above the maximum level, 1: otherwise
        val status = if (!protection.hasProtectSetting) {
            try {
                val node = protection.readLimitNode()
                if (node == null) {
                    -1
                } else if (node.toInt() > protection.maxLevel()) {
                    0
                } else {
                    1
                }
            } catch (e: Exception) {
                -1
            }
        } else {
            try {
                // When a protect setting exists, its value is read from global settings; a missing
                // key or any error yields 0.
                Settings.Global.getInt(protection.contentResolver, "protect_battery")
            } catch (e: Exception) {
                0
            }
        }
        manager.pendingPair = MirafenPair(status, manager.batteryProtection().maxLevel())
    }

    // Every path through the body ends in a `delay`, so each pass is one polling step; the loop
    // ends only when the scope is cancelled.
    while (scope.isActive) {
        val sample = readSample(prefs)
        val info = monitor.batteryInfo()
        val passThrough = info.isPassThrough
        val level = info.level
        val temperature = info.temperature
        // Example: level 80 with pass-through level 80 gives ratio 1.0, so pass-through is active
        // when enabled; at level 79 it is not.
        val passThruRatio = level / sample.passThruLevel
        val passThruActive = sample.passThruEnabled && passThruRatio >= 1.0f

        manager.batteryProtection().disableNow()
        manager.batteryProtection().setPassThrough(passThruActive)
        manager.batteryProtection().disableNow()

        // The adaptive-fast-charging observer is registered only while pass-through is active and
        // fast charging is not off. The `isRegistered` flag prevents double registration and
        // double removal.
        if (passThruActive && !manager.batteryProtection().fastChargingOff) {
            if (manager.settingsObserver == null) {
                manager.settingsObserver = AdaptiveChargingObserver(manager)
            }
            val observer = manager.settingsObserver
            if (observer != null && !observer.isRegistered) {
                observer.isRegistered = true
                observer.manager.context.contentResolver.registerContentObserver(
                    Settings.System.getUriFor("adaptive_fast_charging"),
                    false,
                    observer
                )
            }
        } else {
            val observer = manager.settingsObserver
            if (observer != null && observer.isRegistered) {
                observer.isRegistered = false
                observer.manager.context.contentResolver.unregisterContentObserver(observer)
            }
        }

        if (passThruActive) {
            // The charge-counter baseline and start time are captured only on the first active
            // pass. A `startTime` of -1 marks that measuring is impossible.
            if (monitor.canMeasure()) {
                if (!monitor.isTracking) {
                    monitor.isTracking = true
                    monitor.hasSample = false
                    monitor.startCounter = monitor.batteryManager
                        .getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
                    monitor.startTime = System.currentTimeMillis()
                    monitor.elapsed = 0L
                }
            } else {
                monitor.startTime = -1L
            }
        } else {
            monitor.stopTracking()
        }

        // Hysteresis example with limit 80 and resume 75. At level 80 or more, the limit is marked
        // reached and charging stops. Between 75 and 79, charging switches on only with
        // auto-resume and an unreached limit; without auto-resume it is switched off; otherwise it
        // stays as it was. Below 75, charging is always allowed.
        val limitRatio = level / sample.chargeLimit
        var resumeRatio = level / sample.resumeLevel
        // A `previousLimit` of -1 marks the first pass, which never counts as a raise. A raised
        // limit clears the reached flag so charging can resume.
        val limitRaised = previousLimit.element != -1 && previousLimit.element < sample.chargeLimit
        previousLimit.element = sample.chargeLimit
        val autoResume = sample.autoResume
        if (limitRatio >= 1.0f) {
            reachedLimit.element = true
            chargingAllowed.element = false
        } else if (resumeRatio >= 1.0f && limitRatio < 1.0f) {
            if (limitRaised) {
                reachedLimit.element = false
            }
            if (autoResume) {
                if (!reachedLimit.element) {
                    chargingAllowed.element = true
                }
            } else {
                chargingAllowed.element = false
            }
        } else if (resumeRatio < 1.0f) {
            if (limitRaised) {
                reachedLimit.element = false
            }
            chargingAllowed.element = true
        }

        // Blocked charging always shows `PROTECT`; otherwise the battery's own pass-through flag
        // picks `PASS_THRU` over `CHARGING`.
        val mode = if (!chargingAllowed.element) {
            ProtectMode.PROTECT
        } else if (passThrough) {
            ProtectMode.PASS_THRU
        } else {
            ProtectMode.CHARGING
        }

        // The notification and tile are rebuilt only when the sample, the temperature or the mode
        // changed since the last pass. The mode is kept in a static field shared with other
        // readers.
        if (manager.lastSample != sample ||
            manager.lastTemperature != temperature ||
            BatteryProtectManager.mode != mode
        ) {
            val showNotification = prefs.showNotification
            val res = manager.localizedContext
            val context = manager.context
            manager.lastSample = sample
            manager.lastTemperature = temperature
            BatteryProtectManager.mode = mode
            if (showNotification) {
                val limitText = res.getString(R.string.charge_limit_percent, sample.chargeLimit.toString())
                // The raw temperature is divided by ten, so 312 is shown as 31.2.
                val tempText = res.getString(R.string.battery_temp, (temperature / 10.0f).toString())
                val iconText = when (mode.ordinal) {
                    // Ordinals 0 and 1 show the charge limit, or "F" when the limit is 100;
                    // ordinal 2 shows the pass-through level.
                    0, 1 -> if (sample.chargeLimit == 100) "F" else sample.chargeLimit.toString()
                    2 -> sample.passThruLevel.toString()
                    else -> throw NoWhenBranchMatchedException()
                }
                // On SDK 26 and above the builder comes from `NotificationBuilders`; older
                // releases use the plain constructor.
                val builder = if (Build.VERSION.SDK_INT >= 26) {
                    NotificationBuilders.create(context)
                } else {
                    Notification.Builder(context)
                }
                builder.setCategory("status")
                builder.setSmallIcon(R.drawable.ic_pro_bat)
                builder.setOngoing(true)
                builder.setOnlyAlertOnce(true)
                NotificationApi.setIcon(builder, manager.iconFactory.create(mode, iconText))
                // With pass-through enabled, the title shows whichever of pass-through or limit
                // applies now, and the body lists the other value plus the temperature as bullet
                // lines.
                if (sample.passThruEnabled) {
                    if (passThrough) {
                        builder.setContentTitle(
                            res.getString(R.string.pass_thru_percent, sample.passThruLevel.toString())
                        )
                        builder.setContentText("\u2022  $limitText\n\u2022  $tempText")
                    } else {
                        builder.setContentTitle(limitText)
                        builder.setContentText(
                            "\u2022  " +
                                res.getString(R.string.pass_thru_percent, sample.passThruLevel.toString()) +
                                "\n\u2022  " + tempText
                        )
                    }
                } else {
                    builder.setContentTitle(limitText)
                    builder.setContentText(tempText)
                }

                val disableIntent = Intent(context, NotificationListener::class.java)
                disableIntent.action = "com.brabetra.gmh.ACTION_DISABLE_MIRAFEN"
                val disableAction = NotificationApi.actionBuilder(
                    manager.disableActionTitle,
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        disableIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                ).build()
                builder.addAction(disableAction)

                val settingsIntent = Intent(context, MiraFenActivity::class.java)
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val settingsAction = NotificationApi.actionBuilder(
                    manager.settingsActionTitle,
                    PendingIntent.getActivity(
                        context,
                        0,
                        settingsIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                ).build()
                builder.addAction(settingsAction)

                // Posting and cancelling share id 10, so each update replaces the previous
                // notification.
                postNotification(context, builder.build(), 10)
            } else {
                notificationManager(context).cancel(10)
                // Clearing `lastSample` forces the next pass to see a change, so the notification
                // is rebuilt once it is shown again.
                manager.lastSample = null
            }
            // The tile is asked to refresh whenever the state changes, whether or not a
            // notification is shown.
            TileUpdates.requestListening(
                context.applicationContext,
                ComponentName(context.applicationContext, QSTileProtect::class.java)
            )
        }

        if (!manager.batteryProtection().isLocked) {
            // When unlocked, with no readable limit node and a limit differing from the current
            // one, only the protect state is toggled, and the `setLimit` path below is skipped.
            if (manager.batteryProtection().readLimitNode() == null &&
                sample.chargeLimit != manager.batteryProtection().currentLimit()
            ) {
                if (chargingAllowed.element) {
                    manager.batteryProtection().setProtectState(0)
                    // While charging, the delay is based on distance to pass-through and to the
                    // limit; while blocked, the pass-through ratio is passed as zero and the
                    // resume ratio is used.
                    delay(
                        manager.nextDelay(
                            false,
                            sample.passThruEnabled,
                            passThruActive || BatteryProtectManager.mode == ProtectMode.PASS_THRU,
                            passThruRatio,
                            limitRatio
                        )
                    )
                    continue
                }
                manager.batteryProtection().setProtectState(1)
                delay(
                    manager.nextDelay(
                        false,
                        sample.passThruEnabled,
                        passThruActive || BatteryProtectManager.mode == ProtectMode.PASS_THRU,
                        0.0f,
                        resumeRatio
                    )
                )
                continue
            }
        }

        // While charging the node is set to the charge limit; while blocked it is set to the
        // resume level at which charging may restart.
        val target = if (chargingAllowed.element) sample.chargeLimit else sample.resumeLevel
        val protection = manager.batteryProtection()
        protection.setLimit(target)
        protection.setProtectState(1)
        val passThruMode = passThruActive || BatteryProtectManager.mode == ProtectMode.PASS_THRU
        // The ratio handed to `nextDelay` is the one toward the threshold currently being
        // approached: the limit while charging, the resume level while blocked.
        if (chargingAllowed.element) {
            resumeRatio = limitRatio
        }
        delay(manager.nextDelay(true, sample.passThruEnabled, passThruMode, passThruRatio, resumeRatio))
    }
}

/**
 * Starts [worker] and waits for its result; a cancellation caused by a recorded stop
 * request is reported as [WorkStoppedException].
 */
suspend fun runWork(
    scope: CoroutineScope,
    worker: MiraFenScope,
    trimRegistry: TrimPathRegistry,
    contextHolder: ContextHolder
): WorkResult {
    // -256 means no stop reason has been recorded
    val stopReason = AtomicInteger(-256)
    val future = worker.startWork()
    val job = scope.launch {
        watchForStop(trimRegistry, contextHolder, stopReason, future)
    }
    try {
        return awaitResult(future) as WorkResult
    } catch (e: CancellationException) {
        // Only a cancelled future with a recorded reason becomes `WorkStoppedException`; any other
        // cancellation is rethrown unchanged.
        if (future.isCancelled && stopReason.get() != -256) {
            throw WorkStoppedException(stopReason.get())
        }
        throw e
    } finally {
        // The watcher is cancelled on every exit path, including success.
        job.cancel()
    }
}

suspend fun bindPreferences(
    fragment: PreferenceFragment,
    first: Preference,
    second: Preference,
    third: Preference,
    screen: SeslSwitchPreferenceScreen
) {
    // The view lifecycle is used instead of the fragment's, so collection stops with the view.
    // `repeatOnLifecycle` restarts collection on each start and cancels it on each stop.
    val lifecycle = fragment.viewLifecycleOwner.lifecycle
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.collectPreferenceStates(first, second, third, screen)
    }
}
