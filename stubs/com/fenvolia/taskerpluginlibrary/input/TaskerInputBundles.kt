// Stand-in for the Tasker plug-in library's input (de)serialisation (renamed package com.fenvolia.taskerpluginlibrary): input fields <-> Tasker intent extras
package com.fenvolia.taskerpluginlibrary.input

import android.content.Context
import android.os.Bundle

object TaskerInputBundles {
    private fun isHostKey(key: String) =
        key.startsWith("net.dinglisch.android.tasker") || key.startsWith("com.twofortyfouram.locale")

    private fun label(context: Context, resId: Int): String? =
        if (resId <= 0) null else runCatching { context.getString(resId) }.getOrNull()

    private fun inputFields(inputClass: Class<*>) = generateSequence(inputClass) { it.superclass }
        .flatMap { it.declaredFields.asSequence() }
        .filter { it.isAnnotationPresent(TaskerInputField::class.java) }
        .onEach { it.isAccessible = true }
        .toList()

    /** Builds the input from Tasker's intent extras (the plug-in bundle inside them when there is one). */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T : Any> read(context: Context, inputClass: Class<T>, intentExtras: Bundle?): TaskerInput<T> {
        val extras = intentExtras?.getBundle("com.twofortyfouram.locale.intent.extra.BUNDLE") ?: intentExtras
        val regular: T = if (inputClass == Unit::class.java) Unit as T
        else inputClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        val fields = inputFields(inputClass)
        val dynamic = TaskerInputInfos()
        if (extras == null) return TaskerInput(regular, dynamic)
        for (field in fields) {
            val annotation = field.getAnnotation(TaskerInputField::class.java)!!
            if (!extras.containsKey(annotation.key)) continue
            field.set(regular, convert(extras.get(annotation.key), field.type))
        }
        val fieldKeys = fields.map { it.getAnnotation(TaskerInputField::class.java)!!.key }.toSet()
        for (key in extras.keySet()) {
            if (isHostKey(key) || key in fieldKeys) continue
            dynamic.add(TaskerInputInfo(key, null, false, extras.get(key)))
        }
        return TaskerInput(regular, dynamic)
    }

    private fun convert(value: Any?, type: Class<*>): Any? {
        if (value == null || type.isInstance(value)) return value
        val text = value.toString()
        return when (type) {
            String::class.java -> text
            Int::class.javaObjectType, Int::class.javaPrimitiveType -> text.toIntOrNull()
            Long::class.javaObjectType, Long::class.javaPrimitiveType -> text.toLongOrNull()
            Float::class.javaObjectType, Float::class.javaPrimitiveType -> text.toFloatOrNull()
            Double::class.javaObjectType, Double::class.javaPrimitiveType -> text.toDoubleOrNull()
            Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType -> text.toBooleanStrictOrNull()
            else -> null
        }
    }

    /** The fields of the regular input followed by the dynamic entries, with their labels. */
    fun infos(context: Context, input: TaskerInput<*>): TaskerInputInfos {
        val result = TaskerInputInfos()
        for (field in inputFields(input.regular.javaClass)) {
            val annotation = field.getAnnotation(TaskerInputField::class.java)!!
            result.add(TaskerInputInfo(annotation.key, label(context, annotation.labelResId),
                annotation.ignoreInStringBlurb, field.get(input.regular)))
        }
        result.addAll(input.dynamic)
        return result
    }

    /** Writes every supported value into the extras and returns the keys holding strings (those Tasker may replace variables in). */
    fun write(context: Context, input: TaskerInput<*>, extras: Bundle): List<String> {
        val stringKeys = ArrayList<String>()
        for (info in infos(context, input)) {
            when (val value = info.value) {
                is String -> { extras.putString(info.key, value); stringKeys.add(info.key) }
                is Int -> extras.putInt(info.key, value)
                is Long -> extras.putLong(info.key, value)
                is Float -> extras.putFloat(info.key, value)
                is Double -> extras.putDouble(info.key, value)
                is Boolean -> extras.putBoolean(info.key, value)
                is Array<*> -> if (value.isArrayOf<String>()) @Suppress("UNCHECKED_CAST") extras.putStringArray(info.key, value as Array<String>)
                else -> Unit
            }
        }
        return stringKeys
    }
}
