package taskerconfig

import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig
import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfigHelper

/** The plug-in library's config and config helper of an action without a regular input. */
typealias PluginConfig = TaskerPluginConfig<Unit>

typealias ConfigHelper = TaskerPluginConfigHelper<Unit>
