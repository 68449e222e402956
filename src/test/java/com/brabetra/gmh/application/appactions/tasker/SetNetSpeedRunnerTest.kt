package com.brabetra.gmh.application.appactions.tasker

import android.app.Application
import com.fenvolia.taskerpluginlibrary.input.TaskerInput
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultError
import com.fenvolia.taskerpluginlibrary.runner.TaskerPluginResultSucess
import memory.ActionProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetNetSpeedRunnerTest {
    private val sent = mutableListOf<Any?>()

    @After
    fun unregister() = ActionProvider.unregister("net_speed_action")

    @Test
    fun runSendsTheValueToTheNetSpeedActionAndReturnsItUnlessItIsMissing() {
        ActionProvider.register("net_speed_action") { sent += it }
        val context = RuntimeEnvironment.getApplication()

        val ok = SetNetSpeedRunner().run(context, TaskerInput(SetNetSpeedInput("on")))
        assertEquals("on", (ok as TaskerPluginResultSucess).regular?.netSpeed)

        val missing = SetNetSpeedRunner().run(context, TaskerInput(SetNetSpeedInput(null)))
        assertTrue(missing is TaskerPluginResultError)
        assertEquals(listOf<Any?>("on"), sent)
    }
}
