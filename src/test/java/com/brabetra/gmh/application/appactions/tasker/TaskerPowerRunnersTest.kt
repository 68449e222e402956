package com.brabetra.gmh.application.appactions.tasker

import Z3.ExtraRegistry
import actions.ActionHandlers
import actions.MiraFenSettings
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import channels.Controller
import com.brabetra.gmh.ui.tasker.DynamicInputRunner
import com.fenvolia.taskerpluginlibrary.input.TaskerInput
import com.fenvolia.taskerpluginlibrary.input.TaskerInputInfo
import com.fenvolia.taskerpluginlibrary.input.TaskerInputInfos
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultError
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultSucess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import memory.ActionProvider
import model.KeepSmoothValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import plugin.SatisfiedResult

/** How the power runners check their input, what they hand on, the dynamic-input runner's stop and an unknown condition. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskerPowerRunnersTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val sent = mutableListOf<Pair<String, Any?>>()
    private val actions = listOf("kms_action", "master_action", "rrm_action", "hzm_action")
    private val handlers = listOf("pbp_action", "qdm_action", "aso_action")
    private var registryContext: Context? = null

    @Before
    fun register() {
        registryContext = ExtraRegistry.context
        ExtraRegistry.context = context
        actions.forEach { name -> ActionProvider.register(name) { sent += name to it } }
        handlers.forEach { name -> ActionHandlers.register(name) { sent += name to it } }
    }

    @After
    fun unregister() {
        actions.forEach { ActionProvider.unregister(it) }
        handlers.forEach { ActionHandlers.unregister(it) }
        ExtraRegistry.context = registryContext
    }

    private fun dynamic(vararg entries: Pair<String, String>) =
        TaskerInput(Unit, TaskerInputInfos().apply { entries.forEach { add(TaskerInputInfo(it.first, null, false, it.second)) } })

    @Test
    fun dynamicInputStopsAtTheFirstBadValueWithItsErrorAndSkipsUnresolvedVariablesAndEmptyValues() {
        val bad = DynamicInputRunner().run(context, dynamic("hzm" to "true", "msm" to "fast", "master" to "false"))
        assertTrue((bad as TaskerPluginResultError).message.contains("msm"))
        assertEquals(listOf<Pair<String, Any?>>("master_action" to "false"), sent)

        val ok = DynamicInputRunner().run(context, dynamic("master" to "%gmh_master", "msm" to "", "hzm" to "true"))
        assertTrue(ok is TaskerPluginResultSucess<*>)
        assertEquals(listOf<Pair<String, Any?>>("master_action" to "false", "hzm_action" to "true"), sent)
    }

    @Test
    fun powerRunnersRefuseAMissingValueAndHandOnTheRest() {
        val missing = listOf(
            SetQuickDozeRunner().run(context, TaskerInput(SetQuickDozeInput(null))),
            SetSensorsOffRunner().run(context, TaskerInput(SetSensorsOffInput(null))),
            SetAutoSyncRunner().run(context, TaskerInput(SetAutoSyncInput(null))),
            SetNetSpeedRunner().run(context, TaskerInput(SetNetSpeedInput(null))),
        )
        assertTrue(missing.all { it is TaskerPluginResultError })
        assertEquals(emptyList<Any>(), sent)

        val done = listOf(
            SetKeepSmoothRunner().run(context, TaskerInput(SetKeepSmoothInput())),
            SetMiraFenRunner().run(context, TaskerInput(SetMiraFenInput(true, 85))),
            SetQuickDozeRunner().run(context, TaskerInput(SetQuickDozeInput(0))),
            SetSensorsOffRunner().run(context, TaskerInput(SetSensorsOffInput("3"))),
        )
        assertTrue(done.all { it is TaskerPluginResultSucess<*> })
        val expected = listOf<Pair<String, Any?>>(
            "kms_action" to KeepSmoothValues(null, null),
            "pbp_action" to MiraFenSettings(true, 85, null, null, null, null),
            "qdm_action" to 0,
            "aso_action" to "3",
        )
        assertEquals(expected.map { it.first to it.second.toString() }, sent.map { it.first to it.second.toString() })
    }

    @Test
    fun autoSyncPublishesItsTextOnTheSyncOffChannel() {
        val published = mutableListOf<Any>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            Controller.getChannel(context, "sync_off_action")!!.events.collect { published += it }
        }
        try {
            val ok = SetAutoSyncRunner().run(context, TaskerInput(SetAutoSyncInput("true")))
            assertEquals("true", (ok as TaskerPluginResultSucess).regular?.autoSync)
            assertEquals(listOf<Any>("true"), published)
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun aConditionQueryWithoutARunnerIsAnsweredUnknown() {
        var code: Int? = null
        val last = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { code = resultCode }
        }
        val query = Intent("com.twofortyfouram.locale.intent.action.QUERY_CONDITION").setPackage(context.packageName)
        context.sendOrderedBroadcast(query, null, last, null, Activity.RESULT_CANCELED, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SatisfiedResult.RESULT_CONDITION_UNKNOWN, code)
    }
}
