package tasker

import com.brabetra.gmh.ui.tasker.DynamicInputRunner
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfigHelper
import taskerconfig.PluginConfig

/** The config helper of the dynamic-input action: no regular input, the values travel as dynamic entries. */
class DynamicInputHelper(config: PluginConfig) :
    TaskerPluginConfigHelper<Unit>(config, DynamicInputRunner::class.java, Unit::class.java, null)
