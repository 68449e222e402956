// Stand-in for the Tasker plug-in library's @TaskerInputField (renamed package com.fenvolia.taskerpluginlibrary): marks an input field and its Tasker key
package com.fenvolia.taskerpluginlibrary.input

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class TaskerInputField(
    val key: String,
    val labelResId: Int = -1,
    val descriptionResId: Int = -1,
    val ignoreInStringBlurb: Boolean = false
)
