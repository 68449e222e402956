package app.dialog

import app.worker.k1
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import app.startup.ModuleComponent
import ib.DialogContents
import app.battery2.m_2
import app.viewmodel.c_2
import tc.f_2
import tc.j_2
import vc.b_2
import w1.t_2
import we.c0_2

class DialogContentFragment: t_2(), b_2 {

    var dialogContents: DialogContents? = null
    var tag: String? = null
    var componentManager: j_2? = null
    @Volatile
    var componentHolder: f_2? = null
    var contextReady = false
    val componentLock = Any()
    var injected = false

    var whichDialog = ""


    override fun A(savedInstanceState: Bundle?) {
        super.A(savedInstanceState)
        (n ?: savedInstanceState?.getBundle("args"))?.let {
            // From API 33 the typed getParcelable overload is used; older releases use the untyped
            // one.
            dialogContents = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("dialogContents", DialogContents::class.java)
            else it.getParcelable("dialogContents")
            tag = it.getString("0X3")
            whichDialog = it.getString("whichDialog", "")
        }
    }

    override fun F(savedInstanceState: Bundle?): LayoutInflater {
        val orig = super.F(savedInstanceState)
        return orig.cloneInContext(j_2(orig, this))
    }

    override fun I(outState: Bundle) {
        // Saving n under "args" lets A restore the same arguments after the fragment is recreated.
        outState.putBundle("args", n)
        super.I(outState)
    }

    override fun X(savedInstanceState: Bundle?): Dialog {
        n0 = false
        s0?.setCancelable(false)
        val builder = j.j_2(P())
        // Title and message go straight into the builder's alert params
        val params: j.g_2 = builder.a
        params.d = dialogContents?.title
        params.f = dialogContents?.message
        // The positive button is always added, even with null text. Each click casts
        // parentFragment to BaseDialogContentListener, and throws if the parent is missing or does
        // not implement it.
        builder.c(dialogContents?.positiveText) { _, _ ->
            (parentFragment as BaseDialogContentListener).onDialogEndAction(dialogContents?.positiveEndAction, tag)
        }
        // The negative button is added only when negativeText is non-null.
        dialogContents?.negativeText?.apply{
            builder.b(this) { _, _ ->
                (parentFragment as BaseDialogContentListener).onDialogEndAction(
                    dialogContents?.negativeEndAction, tag
                )
            }
        }
        val alertDialog: j.k = builder.a()

        alertDialog.h()
        return alertDialog
    }

    override fun b(): Any {
        // componentHolder is volatile, so this unlocked read sees a fully built holder. The lock
        // ensures only one f_2 is ever created.
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = f_2(this)
                }
            }
        }
        return componentHolder!!.b()
    }

    fun initializeComponentContext(){
        // This runs once. Later calls keep the first componentManager and contextReady values.
        if (componentManager == null) {
            componentManager = j_2(super.k(), this)
            contextReady = c0_2.J(super.k())
        }
    }

    override fun f(): k1 {
        return c_2.g(this, super.f())
    }

    override fun k(): Context? {
        // Returns null only before any context exists. After that it always returns the same
        // componentManager.
        if (super.k() == null && !contextReady) return null
        initializeComponentContext()
        return componentManager
    }

    override fun y(activity: Activity) {
        N = true
        val contextManager = componentManager
        // Fails if componentManager was built from a different activity than this one.
        m_2.e(
            contextManager == null || f_2.c(contextManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained.")
        initializeComponentContext()
        // Both y and z reach here, so the injected flag makes injection run only once.
        if (!injected) {
            injected = true
            val fragmentComponentManager = b() as ModuleComponent
            fragmentComponentManager.appModule.inject()
        }
    }

    override fun z(context: Context) {
        super.z(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            val fragmentComponentManager = b() as ModuleComponent
            fragmentComponentManager.appModule.inject()
        }
    }

}
