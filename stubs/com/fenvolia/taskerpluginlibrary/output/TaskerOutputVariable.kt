// Stand-in for the Tasker plug-in library's @TaskerOutputVariable (renamed package com.fenvolia.taskerpluginlibrary): marks a getter whose value goes back to Tasker as %name
package com.fenvolia.taskerpluginlibrary.output

@Target(AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class TaskerOutputVariable(
    val name: String,
    val labelResId: Int = -1,
    val htmlLabelResId: Int = -1,
    val minApi: Int = -1,
    val maxApi: Int = Int.MAX_VALUE
)
