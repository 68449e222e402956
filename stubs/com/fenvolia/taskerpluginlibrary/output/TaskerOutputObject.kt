// Stand-in for the Tasker plug-in library's @TaskerOutputObject (renamed package com.fenvolia.taskerpluginlibrary)
package com.fenvolia.taskerpluginlibrary.output

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class TaskerOutputObject
