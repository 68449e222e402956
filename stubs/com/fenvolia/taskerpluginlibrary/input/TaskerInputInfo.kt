// Stand-in for the Tasker plug-in library's TaskerInputInfo/TaskerInputInfos (renamed package com.fenvolia.taskerpluginlibrary): one input value with its key and label
package com.fenvolia.taskerpluginlibrary.input

class TaskerInputInfo(
    val key: String,
    val label: String?,
    val ignoreInStringBlurb: Boolean,
    var value: Any?
)

class TaskerInputInfos : ArrayList<TaskerInputInfo>()
