/*
 * Shows the disable-mods dialog with four radio options and wires itself into Hilt by hand. The OK
 * and Cancel handlers are empty. Any behaviour is attached when the dialog is shown, through a
 * DialogShowListener that receives the dialog, the radio views wrapped in ComponentSettings, this
 * fragment and the value 1. resetMods only chooses one of three toasts. The injection members work
 * in a fixed order: onAttach builds a context wrapper through injectIfNeeded, getContext then
 * returns that wrapper, and generatedComponent lazily creates a single FragmentComponentManager
 * under a lock.
 */
package app.ui.fragment

import app.ui.hierarchy.ResetStep
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.battery2.RootShell
import android.widget.Toast as ToastCompat
import app.rates.DialogShowListener
import com.brabetra.gmh.R
import com.brabetra.gmh.databinding.ViewResetDialogBinding
import ui.widget.ComponentSettings
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

class ResetDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Cloning the inflater into the component context wrapper makes views inflated here see the
     * wrapped context instead of the plain activity context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val oldInflater = super.onGetLayoutInflater(savedInstanceState)
        return oldInflater.cloneInContext(FragmentComponentManager.createContextWrapper(oldInflater, this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialogView = ViewResetDialogBinding.inflate(layoutInflater)

        val builder = AlertDialog.Builder(requireContext())
        // The empty handlers only make the buttons exist; any action on click has to come from the
        // show listener attached below.
        builder.setPositiveButton(getString(android.R.string.ok)) { _, _ -> }
        builder.setNegativeButton(R.string.oui_des_common_cancel) { _, _ -> }

        return builder
            .setTitle(R.string.disable_mods)
            .setMessage(getString(R.string.reset_with_root))
            .setView(dialogView.root)
            .create().apply {
                // Inside apply, this is the AlertDialog and this@ResetDialogFragment is the
                // fragment, so the listener gets both.
                setOnShowListener(DialogShowListener(this, radioBinding(dialogView), this@ResetDialogFragment, 1))
            }
    }

    /** The dialog's radio views in the binding shape RadioOptionClickListener reads. */
    fun radioBinding(binding: ViewResetDialogBinding): ComponentSettings =
        ComponentSettings(binding.root, null, null, null, null, null, 0).apply {
            // Only the root and the five radio views are set; the other constructor arguments stay
            // null and 0.
            radioGroup = binding.radioGroup
            firstOption = binding.firstOption
            secondOption = binding.secondOption
            thirdOption = binding.thirdOption
            fourthOption = binding.fourthOption
        }

    /**
     * The permission check decides first. Without WRITE_SECURE_SETTINGS the message is
     * some_mods_not_reset whatever the Shizuku state. With it, RootShell.isShizukuReady() picks
     * the success message or the no-Shizuku message.
     */
    fun resetMods() {
        if (requireContext().checkPermission(
                Manifest.permission.WRITE_SECURE_SETTINGS,
                Process.myPid(),
                Process.myUid()
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (RootShell.isShizukuReady()) {
                ToastCompat.makeText(
                    requireContext(),
                    getString(R.string.reset_mods_successful),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                ToastCompat.makeText(
                    requireContext(),
                    getString(R.string.reset_mods_no_shiz),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            ToastCompat.makeText(
                requireContext(),
                getString(R.string.some_mods_not_reset),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Volatile lets the unlocked null check in generatedComponent see a manager written by another
     * thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var wrappedContext: Context? = null
    private var contextInjected = false
    private var injected = false

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two threads that both saw null from each building a manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNeeded()
        // The injected flag makes the cast run only on the first attach through either onAttach
        // overload. If the component is not a ResetDialogFragmentInjector, the cast throws
        // ClassCastException during attach.
        if (!injected) {
            injected = true
            // The component has to be this fragment's generated injector
            generatedComponent() as ResetDialogFragmentInjector
        }
    }
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = wrappedContext
        // Once wrappedContext exists, a later attach must come from the same activity; a different
        // one fails this state check.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        injectIfNeeded()
        if (!injected) {
            injected = true
            // The component has to be this fragment's generated injector
            generatedComponent() as ResetDialogFragmentInjector
        }
    }
    override fun getContext(): Context? {
        // Returns null when the fragment has no context, unless contextInjected was set from the
        // get-context fix flag. In every other case it hands out the wrapper, not the raw context.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        injectIfNeeded()
        return wrappedContext
    }

    fun injectIfNeeded() {
        // The wrapper is built once, so later calls keep wrappedContext and contextInjected as
        // they were first set.
        if (wrappedContext == null) {
            wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    val viewModel: ModsViewModel by activityViewModels()

    /** The view model as a Lazy for Java callers; reading it records the app context for [ResetStep]. */
    @JvmField
    val viewModelLazy: Lazy<ModsViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        // requireContext throws if the fragment is not attached when this is first read. With
        // LazyThreadSafetyMode.NONE there is no locking, so concurrent first reads may each run
        // this block.
        ResetStep.appContext = requireContext().applicationContext
        viewModel
    }

    /**
     * Hilt's fragment factory wraps the default factory and is used when a view model is created
     * from this fragment's own store.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }
}
