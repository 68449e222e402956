package tasker

import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.fenvolia.taskerpluginlibrary.input.TaskerInput
import com.fenvolia.taskerpluginlibrary.input.TaskerInputInfo
import com.fenvolia.taskerpluginlibrary.input.TaskerInputInfos
import taskerconfig.ConfigHelper
import taskerconfig.PluginConfig
import taskerinput.InputBundle

/**
 * A config screen made of one labelled text field per input field; the texts that are not empty go to Tasker as
 * dynamic entries (Tasker replaces the variables in them before it fires the action). Back saves.
 */
abstract class DynamicConfigActivity : PluginConfigActivity() {

    abstract val inputItems: InputBundle<Unit>

    abstract fun createHelper(config: PluginConfig): ConfigHelper

    private val helper by lazy { createHelper(this) }

    /** The text field of each input key, in the order of [inputItems]. */
    val fields = LinkedHashMap<String, EditText>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for (field in inputItems.fields) {
            list.addView(TextView(this).apply { setText(field.label) })
            val edit = EditText(this).apply {
                hint = field.hint
                inputType = field.inputType
                tag = field.key
            }
            fields[field.key] = edit
            list.addView(edit)
        }
        setContentView(ScrollView(this).apply { addView(list) })
        helper.onCreate()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = helper.finishForTasker()
        })
    }

    override fun assignFromInput(input: TaskerInput<Unit>) {
        for (info in input.dynamic) fields[info.key]?.setText(info.value?.toString())
    }

    override val inputForTasker: TaskerInput<Unit>
        get() = TaskerInput(Unit, TaskerInputInfos().apply {
            for (field in inputItems.fields) {
                val text = fields[field.key]?.text?.toString().orEmpty()
                if (text.isNotEmpty()) add(TaskerInputInfo(field.key, getString(field.label), false, text))
            }
        })
}
