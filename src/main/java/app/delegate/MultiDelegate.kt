/*
 * Serves many unrelated callback interfaces from one class. Each instance holds a kind number and
 * a target object. Each override that reads target casts it to the type it needs and forwards the
 * call to it. The constructors choose the kind and build or wrap the target, so callers must only
 * use the methods whose cast fits that target, or a ClassCastException is thrown. The kind also
 * picks branches in R, k and toString, while setResolution and applyResolution force a display
 * size and density through window manager calls reached by reflection.
 */
package app.delegate

import android.content.ContentProviderClient
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.Toolbar
import androidx.work.impl.WorkDatabase

import androidx.core.view.WindowInsetsCompat as m2_2
import app.util.u_2
import androidx.core.view.ViewCompat as x0_2

import c1.p_2

import kotlin.collections.firstOrNull

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.SeslImmersiveScrollBehavior
import com.google.android.material.behavior.SwipeDismissBehavior
import com.samsung.android.view.SemWindowManager
import com.brabetra.gmh.ui.main.MainActivity

import display.DeviceFeatures
import app.battery2.DisplayInfo

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.locks.ReentrantLock

import model.DisplayResolution

import androidx.appcompat.view.menu.SubMenuBuilder as b0_2
import androidx.appcompat.view.menu.MenuBuilder.Callback as h_2
import androidx.appcompat.view.menu.MenuBuilder as j_2
import q.t_2

import q3.g1_2
import androidx.recyclerview.widget.RecyclerView.LayoutParams as h1_2
import q3.q2_2

import ui.widget.y0_2

import resolution.ResolutionUtils


import vg.n_2

import app.loader.r_2
import app.loader.s_2
import app.loader.x_2
import app.loader.z_2

import app.ui.hierarchy.o_2

/**
 * kind selects behaviour in the kind-switched methods; target is the object every target-reading
 * method casts and delegates to, and it is mutable and may be null.
 */
class MultiDelegate(@JvmField val kind: Int,
                    @JvmField var target: Any?
) :
    q2_2,
    t_2,
    y0_2,
    h_2,
    o4.b_2,
    u_2,
    n7.a_2,
    p_2,
    n_2,
    s_2,
    w6.a_2,
    p6.b_2,
    x0.a_2,
    o_2{

    /**
     * The flag is ignored and target starts as null.
     */
    constructor(kind: Int, flag: Boolean):this(kind, null)

    /**
     * Kind 13 wraps a DisplayInfo, the only target setResolution can read.
     */
    constructor(displayInfo: DisplayInfo):this(13,displayInfo)

    constructor(context: Context):this(19,b3.a_2(context,2))
    constructor(workDatabase: WorkDatabase):this(16,workDatabase)

    constructor(openHelper: p4.d_2):this(10,openHelper)

    /**
     * Kind 29; the object stored as target depends on whether the SDK level is at least 31.
     */
    constructor(activity:MainActivity):
            this(29,if(Build.VERSION.SDK_INT >= 31) y0.e_2(activity) else u6.c_2(activity))
    {
        (target as u6.c_2).h()
    }

    constructor(text: EditText):this(15,l5.j_2(text))

    /**
     * Only kind 24 gets a target here, z_2(7), which is exactly what R's kind-24 branch casts to;
     * every other kind starts with a null target.
     */
    constructor(kind: Int): this(kind,if (kind == 24) z_2(7) else null)

    /**
     * Kind 27; the acquired client can be null, and both close and e treat a null target as
     * nothing to do.
     */
    constructor(context: Context, uri: Uri): this(27,context.contentResolver.acquireUnstableContentProviderClient(uri))

    /**
     * Kind 23 needs an AssetManager target and kind 24 a z_2 target; any other kind falls to the
     * Resources branch, which also asks x for the Uri-to-InputStream entry.
     */
    override fun R(x: x_2): r_2 {
        return when (kind){
             23 -> w6.b_2(0, target as AssetManager,this)
             24 -> w6.c_2(1, target as z_2)
             else -> w6.b_2(target as Resources, x.c(Uri::class.java, InputStream::class.java))
        }
    }


    override fun a(menu: j_2, allMenusAreClosing: Boolean) {
        // A submenu closing also closes its root menu before the presenter's callback m, if any,
        // is told.
        if (menu is b0_2) {
            menu.rootMenu.close(false)
        }
        (target as r.n_2).m?.a(menu,allMenusAreClosing)
    }

    override fun onMenuItemSelected(menu: j_2, item: MenuItem): Boolean{
        return false
    }

    /**
     * With a null target nothing happens. Otherwise close() is used when the client is
     * AutoCloseable, and the deprecated release() when it is neither AutoCloseable nor an
     * ExecutorService.
     */
    override fun close() {
        val client = target as ContentProviderClient?
        if(client!=null){
            when(client){
                is AutoCloseable -> client.close()
                is ExecutorService -> {
                    n5.b_2.t(client)
                }
                else->{
                    @Suppress("DEPRECATION")
                    client.release()
                }
            }
        }
    }

    /**
     * Acts only when behavior.x(view) returns true. Then it pushes the view one full width
     * sideways, hides it, and notifies behavior.b, returning true.
     */
    override fun d(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.x(view)) {
            val isRtl = view.layoutDirection == 1
            val direction = behavior.e
            // Move the view off screen towards the side it is dismissed to
            x0_2.offsetLeftAndRight(view, if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width)
            view.alpha = 0.0f
            behavior.b?.N(view)
            return true
        }
        return false
    }

    /**
     * Returns null both when there is no client and when the remote call throws RemoteException.
     * The selection is fixed, so selectionArgs must supply the single value bound to its
     * placeholder.
     */
    override fun e(uri: Uri, projection: Array<String>, selectionArgs: Array<String>): Cursor? {
        val client = target as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            null
        }
    }

    override fun f(i: Int) {
    }

    /**
     * Copies the whole stream into file through a 65536-byte buffer borrowed from the pool. It
     * returns true only when every chunk was written and the stream closed; an IOException yields
     * false and may leave a partial file.
     */
    override fun g(data: Any, file: File, options: p6.h_2): Boolean {
        val stream = data as InputStream
        val arrayPool = target as t6.f_2
        val buffer = arrayPool.d(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                // read returns -1 only at end of stream; a short read of n bytes writes just those
                // n bytes.
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            success = true
        } catch (e: IOException) {
        } finally {
            // Closes again on the failure path; on success the second close of a FileOutputStream
            // is harmless.
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            // The buffer goes back to the pool on every path, so a failed copy does not leak it.
            arrayPool.h(buffer)
        }
        return success
    }

    override fun h(i: Int) {
    }

    override fun i(i: Int, f: Float) {
    }

    override fun j(): Int {
        val layoutManager = target as g1_2
        return layoutManager.v - layoutManager.I()
    }

    /**
     * Only kind 11 reacts; every kind returns the incoming insets unchanged so they keep
     * propagating.
     */
    override fun k(view: View, insets: m2_2): m2_2 {
        return when (kind){
            11 ->{
                val systemWindowInsets = insets.a.f(519)
                val topInset = insets.a.f(64)
                val appBarLayout = target as AppBarLayout
                // The immersive behavior is refreshed only when either stored inset value has
                // changed, and before the new values replace k and l.
                if (topInset != appBarLayout.l || systemWindowInsets != appBarLayout.k) {
                    systemWindowInsets.toString()
                    topInset.toString()
                    val behavior: SeslImmersiveScrollBehavior? = AppBarLayout.a(appBarLayout)
                    if (behavior != null && behavior.D != null) {
                        behavior.Q()
                        behavior.b0()
                        behavior.D.g(behavior.x())
                    }
                    appBarLayout.k = systemWindowInsets
                    appBarLayout.l = topInset
                }
                // When the bar does not fit system windows the stored insets become null. The
                // equality check keeps an unchanged value from requesting another layout.
                val m2: m2_2? = if (appBarLayout.fitsSystemWindows) insets else null
                if (!Objects.equals(appBarLayout.L, m2)) {
                    appBarLayout.L = m2
                    // Drawing stays enabled only while d0 is set and topInset is positive.
                    appBarLayout.setWillNotDraw(!(appBarLayout.d0 != null && appBarLayout.topInset > 0))
                    appBarLayout.requestLayout()
                }
                insets
            }
            else ->{
                insets
            }
        }

    }

    /**
     * A helper with no database name accepts only ":memory:". A named one accepts an exact match
     * or the same last path segment, e.g. "/data/x/app.db" against "app.db" passes on "app.db";
     * anything else makes require throw IllegalArgumentException.
     */
    override fun l(fileName: String): o4.a_2 {
        val openHelper = target as p4.d_2
        val databaseName = openHelper.databaseName
        if (databaseName == null) {
            require(fileName == ":memory:")  {
                "This driver is configured to open an in-memory database but a file-based named '" + fileName + "' was requested."
            }
        } else if (databaseName != fileName) {
            require(
                databaseName.substringAfterLast('/') == fileName.substringAfterLast('/')
            )  { "This driver is configured to open a database named '" + openHelper.databaseName + "' but '" + fileName + "' was requested." }
        }
        return r4.a_2(openHelper.J())
    }


    /**
     * lock and unlock act on the same ReentrantLock, so every lock needs a matching unlock on the
     * owning thread; an unlock by a non-owner throws IllegalMonitorStateException.
     */
    override fun lock() {
        (target as ReentrantLock).lock()
    }

    override fun onMenuModeChange(menu: j_2) {
        val toolbar = target as Toolbar
        // Runs t() on each entry of T.k_2 unless toolbar.n.B?.l() is true; a null B counts as
        // false. Toolbar.e0 is told of the mode change in both cases.
        if (!(toolbar.n.B?.l() ?: false)) {
            for (entry in toolbar.T.k_2) {
                entry.a.t()
            }
        }
        val menuCallback = toolbar.e0
        menuCallback?.onMenuModeChange(menu)
    }

    /**
     * Paired with w: this subtracts the child's left margin from g1_2.A(view), while w adds the
     * right margin to g1_2.D(view).
     */
    override fun n(view: View): Int {
        return  g1_2.A(view) - (view.layoutParams as h1_2).leftMargin
    }

    /**
     * Needs a kind-13 instance. Example: target 1440x3200 at density 560 from a matching current
     * mode first applies 1080x2400 at 420 (560*1080/1440), then 1440x3200 at 560. Only the final
     * call's result is returned.
     */
    fun setResolution(resolution: DisplayResolution): Boolean {
        val width = resolution.width
        val current = (target as DisplayInfo).currentResolution()
        ResolutionUtils.reconcile(current, resolution)
        // Going to CQHD+ from WQHD+ or CQHD+ first applies a 1080-wide mode with the same aspect ratio
        if (ResolutionUtils.resolutionName(resolution) == "CQHD+"
            && listOf("WQHD+", "CQHD+").indexOf(ResolutionUtils.resolutionName(current)) != -1) {
            val height = resolution.height.toFloat()
            val widthF = width.toFloat()
            val density = resolution.density
            // A null density stays null, so the intermediate step changes size only.
            val scaledDensity = if (density != null) (density * 1080.0f / widthF).toInt() else null
            applyResolution(DisplayResolution(1080, (height / widthF * 1080.0f).toInt(), scaledDensity))
        }
        return applyResolution(resolution)
    }

    override fun n0(): Boolean {
        return true
    }

    // Tries SemWindowManager, then IWindowManager.setForcedDisplaySizeDensity, then the separate size and density calls
    fun applyResolution(resolution: DisplayResolution): Boolean {
        // Display 0 is the default display.
        val displayId = 0
        val density = resolution.density
        val height = resolution.height
        val width = resolution.width
        // Without a density the first two routes are skipped and only the size is forced.
        if (density != null) {
            if (DeviceFeatures.hasSemWindowManager) {
                try {
                    SemWindowManager.getInstance().setForcedDisplaySizeDensity(width, height, resolution.density!!, true)
                    return true
                } catch (e: Throwable) {
                    // Cancellation is rethrown so coroutine cancellation propagates; any other
                    // failure falls through to the next route.
                    if (e is CancellationException) {
                        throw e
                    }
                }
            }
            try {
                val getService = java.lang.Class.forName("android.os.ServiceManager")
                    .getDeclaredMethod("getService", String::class.java)
                val binder = getService.invoke(null, "window") as IBinder
                val stubClass = java.lang.Class.forName("android.view.IWindowManager").classes[0]
                val windowManager = stubClass.getMethod("asInterface", IBinder::class.java).invoke(null, binder)
                // Takes the first method with this name, so the six arguments must match its
                // signature; a mismatch throws, is swallowed, and leads to the last route.
                val method = stubClass.methods.first { it.name == "setForcedDisplaySizeDensity" }
                method.invoke(windowManager, displayId, width, height, resolution.density, true, -1)
                return true
            } catch (e: Throwable) {
            }
        }
        // Last route: density first when given, then size. It returns false if the service is null
        // or any reflective call fails.
        try {
            val windowManagerService = java.lang.Class.forName("android.view.WindowManagerGlobal")
                .getDeclaredMethod("getWindowManagerService")
                .invoke(null) ?: return false
            val windowManagerClass = java.lang.Class.forName("android.view.IWindowManager")
            val newDensity = resolution.density
            val intType = Int::class.javaPrimitiveType
            if (newDensity != null) {
                // -3: current user
                windowManagerClass.getDeclaredMethod("setForcedDisplayDensityForUser", intType, intType, intType)
                    .invoke(windowManagerService, displayId, newDensity, -3)
            }
            windowManagerClass.getDeclaredMethod("setForcedDisplaySize", intType, intType, intType)
                .invoke(windowManagerService, displayId, width, height)
            return true
        } catch (e: Throwable) {
            if (e is CancellationException) {
                throw e
            }
            return false
        }
    }

        /**
         * Returns false for the presenter's own k menu. Otherwise it records the submenu's item id
         * in G before deferring to callback m.
         */
        override fun q(subMenu: j_2): Boolean {
            val menuPresenter =  target as r.n_2
            if (subMenu === menuPresenter.k) {
                return false
            }
            menuPresenter.G = (subMenu as b0_2).item.itemId
            val callback = menuPresenter.m
            if (callback != null) {
                return callback.q(subMenu)
            }
            return false
        }


    override fun r(): Any {
        val holder = target as d3.a_2
        val pStream: d.a_2 = holder.k as d.a_2
        val qStream: a2.g1_2 = holder.l as a2.g1_2
        return s6.j_2(pStream, qStream)
    }



    override fun t(i: Int): View {
        return  (target as g1_2).u(i)
    }


    override fun u(): Int {
        return (target as g1_2).H()
    }

    override fun unlock() {
        (target as ReentrantLock).unlock()
    }

    /**
     * Ignores target and kind; every call builds q6.i_2 with 0 as its third argument.
     */
    override fun v(manager: AssetManager, str: String): q6.d_2 {
        return q6.i_2(manager, str, 0)
    }

    override fun w(view: View): Int {
        return g1_2.D(view) + (view.layoutParams as h1_2).rightMargin
    }

    /**
     * Kind 1 needs a String target, e.g. "init" prints as "<init>".
     */
    override fun toString(): String {
        return when(kind){
            1 -> "<${target as String}>"
            else -> super.toString()
        }
    }


    // Resolves a Java class, through the scope of its declaring class when it is nested
    fun s(javaClass: mf.o_2): ff.e_2? {
        // Recursive: a nested class is found by name in its outer class's j0() scope, keeping only
        // an ff.e_2 result; recursion stops at a class with no declaring class. If the outer class
        // cannot be resolved, the nested one yields null.
        val c_ = javaClass.c()
        val declaringClass: Class<*>? = javaClass.a.declaringClass
        val outerClass = if (declaringClass != null) mf.o_2(declaringClass) else null


        if (outerClass != null) {
            val parseJavaClass = s(outerClass)
            return when (val scopeFor = parseJavaClass?.j0()?.a(javaClass.e(), of.b_2.FROM_JAVA_LOADER)) {
                is ff.e_2 -> scopeFor
                else -> null
            }
        }

        if(c_ == null) return null

        // Top-level classes need target to be sf.f_2; only the first item of the list that
        // m6.e_2.I builds from its c(...) result is consulted.
        val fragment = m6.e_2.I((this.target as sf.f_2).c(c_.e())).firstOrNull() as tf.r_2?
        if (fragment != null) {
            return fragment.s.d.v(javaClass.e(), javaClass)
        }
        return null

    }

    }
