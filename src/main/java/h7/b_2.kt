/*
 * Wraps a mutable list `a` whose contents depend on the constructor: empty, presized, or filled
 * from a trackers object. The methods append single items or spread containers into the list,
 * apply trim entries to a Path, look up a value by class, and merge flows from matching entries.
 * Each method casts elements to the type it expects, so one instance suits only one of these uses.
 */
package h7

import android.graphics.Path
import android.net.ConnectivityManager
import android.os.Build
import i6.k
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class b_2 {

    @JvmField
    val a: ArrayList<Any?>

    constructor(kind: Int, flag: Boolean) {
        a = when (kind) {
            1 -> ArrayList()
            4 -> ArrayList()
            else -> ArrayList()
        }
    }

    constructor(capacity: Int) {
        this.a = ArrayList(capacity)
    }

    /**
     * Tracker d feeds four entries. Below API 28 the connectivity entry is null and
     * filterNotNullTo drops it, leaving 7 elements instead of 8.
     */
    constructor(trackers: q5.l_2) {
        val batteryChargingController = p5.c_2(trackers.b, 0)
        val batteryNotLowController = p5.c_2(trackers.c)
        val storageController = p5.c_2(trackers.e, 4)
        val networkTracker = trackers.d
        val networkController2 = p5.c_2(networkTracker, 2)
        val networkController3 = p5.c_2(networkTracker, 3)
        val networkControllerF = p5.f_2(networkTracker)
        val networkControllerE = p5.e_2(networkTracker)
        val connectivityController: o5.d_2?
        if (Build.VERSION.SDK_INT >= 28) {
            val context = trackers.a
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            connectivityController = o5.d_2(manager)
        } else {
            connectivityController = null
        }
        this.a = arrayOf<p5.d_2?>(
            batteryChargingController,
            batteryNotLowController,
            storageController,
            networkController2,
            networkController3,
            networkControllerF,
            networkControllerE,
            connectivityController
        ).filterNotNullTo(ArrayList<Any?>())
    }

    fun a(item: Any?) {
        a.add(item)
    }

    // Adds the elements of an array, collection, iterable or iterator
    fun b(items: Any?) {
        // Null input adds nothing.
        if (items != null) {
            val list = a
            if (items is Array<*>) {
                if (items.size > 0) {
                    // Capacity is reserved once, before the bulk add. Empty arrays are skipped
                    // entirely.
                    list.ensureCapacity(list.size + items.size)
                    Collections.addAll(list, *items)
                }
            } else if (items is Collection<*>) {
                list.addAll(items)
            } else if (items is Iterable<*>) {
                for (item in items) {
                    list.add(item)
                }
            } else {
                // Anything that is not an array, Collection, Iterable or Iterator, such as a Map,
                // throws.
                if (items !is Iterator<*>) {
                    throw UnsupportedOperationException("Don't know how to spread " + items.javaClass)
                }
                while (items.hasNext()) {
                    list.add(items.next())
                }
            }
        }
    }

    fun c(path: Path) {
        val list = a
        // Entries are walked from last to first. Null entries and those with flag a set are
        // skipped. d and e are divided by 100 and f by 360, so 50 becomes 0.5 and 180 becomes 0.5.
        for (i in list.size - 1 downTo 0) {
            val trim = list[i] as y5.t_2?
            if (trim != null && !trim.a) {
                k.a(
                    path,
                    trim.d.l() / 100f,
                    trim.e.l() / 100f,
                    trim.f.l() / 360f
                )
            }
        }
    }

    /**
     * Under the instance lock, this returns b of the first e_2 whose class a is c or a supertype
     * of c, so list order decides ties. It returns null when nothing matches.
     */
    @Synchronized
    fun d(c: Class<*>): p6.k? {
        val size = a.size
        for (i in 0 until size) {
            val entry = a[i] as e_2
            if (entry.a.isAssignableFrom(c)) {
                return entry.b
            }
        }
        return null
    }

    fun e(spec: s5.n_2): Flow<*> {
        // Only entries whose c(spec) is true contribute, each through b(spec.j). The combined flow
        // then drops consecutive equal values.
        val flows = a.filter { (it as p5.d_2).c(spec) }
            .map { (it as p5.d_2).b(spec.j) }
        return mb.m_2(flows.toList().toTypedArray(), 1).distinctUntilChanged()
    }
}
