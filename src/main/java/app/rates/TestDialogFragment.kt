/*
 * Shows a non-cancelable alert dialog with one text field, set up from fragment arguments.
 * onCreate reads the initial text, neutral-button flag, subtitle and dialog key from the
 * arguments, or from the bundle onSaveInstanceState stored. onCreateDialog then builds the dialog
 * from those fields. The apply button hands a DialogBinding over the inflated layout to a
 * DialogClickListener, and a show listener gets the same binding.
 */
package app.rates

import app.rates.live.DialogClickListener
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.tasks.DialogBinding
import strings.Strings
import helpers.ToastHelper
import app.dialog.DialogButtonListener
import com.brabetra.gmh.R

class TestDialogFragment : DialogFragment() {

    companion object {
        /**
         * A static field, so Java code reaches it as TestDialogFragment.CREATOR.
         */
        @JvmField
        val CREATOR = ToastHelper(3)
    }

    var initialText: String? = null
    var showNeutral: Boolean? = null
    var subtitle: String? = null
    @JvmField
    var whichDialog = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments win over saved state. If both are null, the fields keep their defaults: null
        // for the three optional values and an empty dialog key.
        val args = arguments ?: savedInstanceState?.getBundle("args")
        args?.let {
            initialText = it.getString("0X1")
            // getBoolean returns false for a missing key, so once any bundle exists showNeutral is
            // false rather than null.
            showNeutral = it.getBoolean("0X2")
            subtitle = it.getString("0X3")
            whichDialog = it.getString("whichDialog", "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the arguments under "args" for onCreate's fallback; a null arguments bundle is
        // stored as null.
        outState.putBundle("args", arguments)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Back presses and outside taps do not dismiss the dialog; only its buttons close it.
        isCancelable = false

                val view = layoutInflater.inflate(R.layout.view_test_dialog, null, false)
                // Fails at once, naming the id, if the layout lacks the text field.
                val editText = ViewBindings.findChildViewById<EditText>(view, R.id.test)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.test)
                    )
                val layout = view as FrameLayout
                val bd = DialogBinding(29, layout, editText)

                // A null initial text leaves the field empty.
                editText.setText(initialText ?: "")

                return AlertDialog.Builder(requireContext()).apply {
                    setTitle(getString(R.string.en_act))
                    Strings.decode(-122140260098647L)
                    val messageName = Strings.decode(-122101605392983L)
                    // The message is looked up by resource name at runtime. getIdentifier returns
                    // 0 when nothing matches, and getString then throws.
                    setMessage(getString(context.resources.getIdentifier(messageName, Strings.decode(-122071540621911L), context.packageName)))
                    setView(layout)

                    setPositiveButton(getString(R.string.oui_des_common_apply), DialogClickListener(0, bd, this@TestDialogFragment))
                    // Cancel has no listener, so it only dismisses the dialog.
                    setNegativeButton(getString(R.string.oui_des_common_cancel), null)
                    if (showNeutral == true){
                        val fragmentContext = requireContext()
                        Strings.decode(-121027863568983L)
                        val neutralName = Strings.decode(-120989208863319L)
                        // The neutral label is resolved by name in the same way, and its null
                        // listener means a tap just dismisses the dialog.
                        setNeutralButton(
                            getString(fragmentContext.resources.getIdentifier(neutralName, Strings.decode(-120954849124951L), fragmentContext.packageName)),
                            null
                        )
                    }
                }.create().apply {
                    show()
                    // DialogShowListener receives the dialog, this fragment and the same binding
                    // the apply button uses.
                    setOnShowListener(DialogShowListener(this, this@TestDialogFragment, bd, 0))

                }

    }
}
