package com.brabetra.gmh.application.appactions.tasker

import actions.ActionHandlers
import android.app.Application
import app.model.resolution.MinMaxRefreshRates
import channels.AdpHzRates
import channels.Controller
import com.fenvolia.taskerpluginlibrary.input.TaskerInput
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultError
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultSucess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import memory.ActionProvider
import memory.HiHzValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** How the display runners parse their text input and which results they give for a missing value or action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskerDisplayRunnersTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val sent = mutableListOf<Pair<String, Any?>>()
    private val actions = listOf("master_action", "hi_hz_action", "per_app_action", "hzm_action")
    private val handlers = listOf("rrm_action", "reso_action")

    @Before
    @After
    fun unregister() {
        actions.forEach { ActionProvider.unregister(it) }
        handlers.forEach { ActionHandlers.unregister(it) }
    }

    private fun registerAll() {
        actions.forEach { name -> ActionProvider.register(name) { sent += name to it } }
        handlers.forEach { name -> ActionHandlers.register(name) { sent += name to it } }
    }

    @Test
    fun adaptiveRangesParseAsMinDashMaxAndAMalformedRangeIsAnError() {
        val published = mutableListOf<Any>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            Controller.getChannel(context, "adp_hz_action")!!.events.collect { published += it }
        }
        try {
            val ok = SetAdpHzRunner().run(context, TaskerInput(SetAdpHzInput("60-120", null, "48.5-96-144")))
            assertEquals("48.5-96-144", (ok as TaskerPluginResultSucess).regular?.adpHzPsm)
            val rates = AdpHzRates(MinMaxRefreshRates(120f, 60f), null, MinMaxRefreshRates(96f, 48.5f), null, null, null)
            assertEquals(listOf<Any>(rates), published)

            assertTrue(SetAdpHzRunner().run(context, TaskerInput(SetAdpHzInput("120"))) is TaskerPluginResultError)
            assertTrue(SetAdpHzRunner().run(context, TaskerInput(SetAdpHzInput(adpHzLb = "high-60"))) is TaskerPluginResultError)
            assertEquals(1, published.size)
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun highHzValuesParseAsFloatsAndOneNonNumberSendsNothing() {
        registerAll()
        val ok = SetHiHzRunner().run(context, TaskerInput(SetHiHzInput(hiHzNpm = "120", hiHzLbF = "60.5")))
        assertEquals("120", (ok as TaskerPluginResultSucess).regular?.hiHzNpm)
        assertEquals(listOf<Pair<String, Any?>>("hi_hz_action" to HiHzValues(120f, null, null, null, null, 60.5f)), sent)

        val bad = SetHiHzRunner().run(context, TaskerInput(SetHiHzInput(hiHzNpm = "90", hiHzPsm = "fast")))
        assertTrue(bad is TaskerPluginResultError)
        assertEquals(1, sent.size)
    }

    @Test
    fun aMissingValueIsAnErrorAndNothingIsSent() {
        registerAll()
        val results = listOf(
            SetMasterRunner().run(context, TaskerInput(SetMasterInput(null))),
            SetRRMRunner().run(context, TaskerInput(SetRRMInput(null))),
            SetPerAppRunner().run(context, TaskerInput(SetPerAppInput(null))),
            SetResoRunner().run(context, TaskerInput(SetResoInput(null))),
            SetHzMntrRunner().run(context, TaskerInput(SetHzMntrInput(null))),
        )
        assertTrue(results.all { it is TaskerPluginResultError })
        assertEquals(emptyList<Any>(), sent)
    }

    @Test
    fun aMissingPerAppActionIsAnErrorWhileTheOtherRunnersStillSucceed() {
        assertTrue(SetPerAppRunner().run(context, TaskerInput(SetPerAppInput("true"))) is TaskerPluginResultError)
        val others = listOf(
            SetMasterRunner().run(context, TaskerInput(SetMasterInput("true"))),
            SetRRMRunner().run(context, TaskerInput(SetRRMInput(1))),
            SetResoRunner().run(context, TaskerInput(SetResoInput("1080x2340"))),
            SetHzMntrRunner().run(context, TaskerInput(SetHzMntrInput("false"))),
            SetHiHzRunner().run(context, TaskerInput(SetHiHzInput(hiHzNpm = "120"))),
        )
        assertTrue(others.all { it is TaskerPluginResultSucess<*> })
    }
}
