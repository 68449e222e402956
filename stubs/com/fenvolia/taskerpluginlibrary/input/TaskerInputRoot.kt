// Stand-in for the Tasker plug-in library's @TaskerInputRoot (renamed package com.fenvolia.taskerpluginlibrary)
package com.fenvolia.taskerpluginlibrary.input

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class TaskerInputRoot
