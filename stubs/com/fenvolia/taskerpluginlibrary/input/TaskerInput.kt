// Stand-in for the Tasker plug-in library's TaskerInput (renamed package com.fenvolia.taskerpluginlibrary): the regular input object plus the dynamic entries
package com.fenvolia.taskerpluginlibrary.input

class TaskerInput<TInput : Any> @JvmOverloads constructor(
    @JvmField val regular: TInput,
    @JvmField val dynamic: TaskerInputInfos = TaskerInputInfos()
)
