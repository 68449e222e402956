/*
 * Shows a dialog that the user cannot cancel, built from a parcelled DialogContents, and wires the
 * fragment into Hilt by hand. Arguments are read in onCreate, falling back to the copy that
 * onSaveInstanceState stores under "args", so onCreateDialog relies on onCreate having filled
 * dialogContents first. On attach the fragment builds a context wrapper and, lazily, a
 * FragmentComponentManager. getContext, the layout inflater and the ViewModel factory all go
 * through these. Injection runs once per instance, guarded by the injected flag.
 */
package app.dialog

import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import android.content.ContextWrapper
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import app.startup.ModuleComponent
import ib.DialogContents
import androidx.core.util.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.flags.FragmentGetContextFix

class DialogContentFragment: DialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Stays null if no parcel is found; the dialog then gets a null title, message and positive
     * text.
     */
    var dialogContents: DialogContents? = null
    @JvmField
    var tag: String? = null
    var componentManager: ContextWrapper? = null
    @Volatile
    var componentHolder: FragmentComponentManager? = null
    /**
     * True when the Hilt getContext fix flag reports disabled; getContext then keeps returning the
     * wrapper even after the base context is gone.
     */
    var contextReady = false
    val componentLock = Any()
    var injected = false

    @JvmField
    var whichDialog = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments ?: savedInstanceState?.getBundle("args"))?.let {
            // API 33 and later use the typed overload; older versions use the untyped one.
            dialogContents = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("dialogContents", DialogContents::class.java)
            else it.getParcelable("dialogContents")
            tag = it.getString("0X3")
            whichDialog = it.getString("whichDialog", "")
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val orig = super.onGetLayoutInflater(savedInstanceState)
        // Cloning into the component wrapper gives views inflated for this fragment the Hilt
        // context.
        return orig.cloneInContext(FragmentComponentManager.createContextWrapper(orig, this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle("args", arguments)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses cannot dismiss the dialog, so only a button click closes it.
        isCancelable = false
        val builder = AlertDialog.Builder(requireContext())
        // Title and message go straight into the builder's alert params
        builder.setTitle(dialogContents?.title)
        builder.setMessage(dialogContents?.message)
        // The positive button is always added, even with null text. Each click sends a fragment
        // result under the opener's tag (DialogButtonListener) and dismisses the dialog.
        builder.setPositiveButton(dialogContents?.positiveText, DialogButtonListener(this, 0))
        // The negative button, with listener index 1, is added only when its text is non-null.
        dialogContents?.negativeText?.apply{
            builder.setNegativeButton(this, DialogButtonListener(this@DialogContentFragment, 1))
        }
        val alertDialog: AlertDialog = builder.create()

        alertDialog.setCanceledOnTouchOutside(false)
        return alertDialog
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check stops two threads from each creating a manager.
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = FragmentComponentManager(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }

    fun initializeComponentContext(){
        // The wrapper is built once; later attaches and getContext calls reuse it.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun getContext(): Context? {
        // Before attach, with no base context and contextReady false, this returns null like a
        // plain fragment.
        if (super.getContext() == null && !contextReady) return null
        initializeComponentContext()
        return componentManager
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextManager = componentManager
        // Attaching again to a different activity fails here, because the cached wrapper belongs
        // to the first one.
        Preconditions.checkState(
            contextManager == null || FragmentComponentManager.findActivity(contextManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained.")
        initializeComponentContext()
        // Only the first attach injects. checkNotNull fails fast if the component returns no
        // appModule.
        if (!injected) {
            injected = true
            val fragmentComponentManager = generatedComponent() as ModuleComponent
            checkNotNull(fragmentComponentManager.appModule)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            val fragmentComponentManager = generatedComponent() as ModuleComponent
            checkNotNull(fragmentComponentManager.appModule)
        }
    }

}
