/*
 * Gathers many unrelated callbacks and helpers behind one class: each constructor stores an
 * integer type tag and builds a target, and most methods cast target to the one class they need.
 * The tag picks behaviour only in constructors, P and toString. A caller must therefore invoke
 * just the methods matching how the instance was built, or the cast throws ClassCastException.
 * Roles include a compare-and-set counter array exposed as a StateFlow, a length-ordered stack of
 * concatenated strings, a ContentInfo wrapper, seek bar and date spinner listeners, and a file
 * cache under the app cache directory.
 */
package app.http

import android.content.ClipData
import android.content.ClipDescription
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.SeslSeekBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.picker.widget.SeslDatePicker
import androidx.picker.widget.SeslDatePickerSpinnerLayout
import androidx.picker.widget.SeslNumberPicker
import androidx.preference.SeekBarPreference
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2

import app.util.f_2
import androidx.core.view.WindowInsetsCompat as m2_2
import app.util.u_2
import androidx.core.view.ViewCompat as x0_2

import b5.l_2

import c1.p_2

import dev.oneuiproject.oneui.layout.ToolbarLayout
import dev.oneuiproject.oneui.preference.SeekBarPreferencePro

import kotlinx.coroutines.flow.FlowCollector

import gg.a0_2

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.Stack
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import app.prefs.p0_2
import app.prefs.x_2

import l3.b0_2

import app.tasks.n_2


import androidx.appcompat.view.menu.MenuBuilder.Callback as h_2

import q3.g1_2
import androidx.recyclerview.widget.RecyclerView.LayoutParams as h1_2
import q3.l0_2
import q3.m0_2
import q3.q2_2

import ui.widget.n3_2
import kotlinx.coroutines.flow.MutableStateFlow

open class CompatAdapter : f_2, p_2, s7.a_2, n8.a_2, b0_2, h_2, u_2, n3_2, n3.d_2, m0_2, q2_2 {
	/**
	 * Set once per constructor. Beyond P and toString, no method checks it before casting target.
	 */
	val type: Int
	val target: Any?

	constructor(type: Int, target: Any?) {
		this.type = type
		this.target = target
	}

	/**
	 * Keeps only the toolbar, which P's non-6 branch casts to ToolbarLayout.
	 */
	constructor(toolbar: ToolbarLayout, listener: ae.d_2) {
		type = 7
		target = toolbar
	}

	/**
	 * One counter per index, all starting at 0. seq fixes the array length, and updateTableIds
	 * never changes it.
	 */
	constructor(seq: Int) {
		type = 11
		target = MutableStateFlow(IntArray(seq))
	}

	constructor(info: ContentInfo) {
		type = 2
		target = info
	}

	/**
	 * The marker byte only selects this constructor. The type picks the target: 5 builds a c1
	 * object from this by SDK level, 13 the stack balance uses, 15 an AtomicInteger at 0, and any
	 * other type an AtomicReference.
	 */
	constructor(type: Int, marker: Byte) {
		this.type = type
		target = when (type) {
			5 -> if (Build.VERSION.SDK_INT >= 26) {
				c1.h_2(this)
			} else {
				c1.g_2(this)
			}
			13 -> Stack<Any>()
			15 -> AtomicInteger(0)
			else -> AtomicReference(b0.b_2.a)
		}
	}

	/**
	 * Copies source.a into a new HashMap before wrapping it read-only, so later changes to
	 * source's map aren't seen through target.
	 */
	constructor(source: m6.g_2) {
		type = 22
		val hashMap = HashMap(source.a)
		val unmodifiableMap = Collections.unmodifiableMap(hashMap)
		target = unmodifiableMap
	}

	fun findFragment(id: Int): c1.f_2? {
		return null
	}

	fun lookupFragment(id: Int): c1.f_2? {
		return null
	}

	constructor(source: x_2, dataStoreProto: j1.f_2) {
		type = 17
		val dataFlow = dataStoreProto.b()
		val sourceFlow = source.c
		val mapper = p0_2(3, null, 1)
		target = g4.j_2(dataFlow, sourceFlow, mapper)
	}

	/**
	 * Devices at API 25 or newer get d1.f_2; older ones get a2.g1_2.
	 */
	constructor(uri: Uri, description: ClipDescription, extraUri: Uri) {
		type = 8
		target = if (Build.VERSION.SDK_INT >= 25) {
			d1.f_2(uri, description, extraUri)
		} else {
			a2.g1_2(uri, description, extraUri, 3)
		}
	}

	/**
	 * StateFlow collection never completes, so this suspends until the caller's coroutine is
	 * cancelled. Each emission is a whole counter array.
	 */
	suspend fun processFlow(collector: FlowCollector<IntArray>) {
		(target as MutableStateFlow<IntArray>).collect(collector)
	}


	/**
	 * An empty set returns at once and emits nothing. Ids outside 0 until size are ignored,
	 * because only existing indexes are tested.
	 */
	fun updateTableIds(tableIds: Set<Int>) {
		if (tableIds.isEmpty()) {
			return
		}
		val stateFlowHolder = target as MutableStateFlow<IntArray>
		// Compare-and-set retry loop. If another thread replaced the value after it was read,
		// compareAndSet fails and the loop rereads. A fresh array is needed: IntArray equality is
		// by identity, so a changed array is a new value for the flow. E.g. [0, 2, 5] with ids {1,
		// 4} yields [0, 3, 5].
		while (true) {
			val previous = stateFlowHolder.value
			val previous2 = previous as IntArray
			val instance = IntArray(previous2.size)
			for (index in instance.indices) {
				instance[index] = if (index in tableIds) previous2[index] + 1 else previous2[index]
			}
			if (stateFlowHolder.compareAndSet(previous, instance)) {
				break
			}
		}
	}

	/**
	 * Runs when tracking stops. It clears h0, which o set, and commits the value if it differs
	 * from d0. When j0 and l0 are set and A0 exists, A0 shows d0 followed by the B0 suffix.
	 */
	override fun E(p0: SeslSeekBar) {
		val p = target as SeekBarPreference
		p.h0 = false
		// The value is progress offset by e0: progress 3 with e0 10 gives 13.
		val n = p0.progress + p.e0
		if (n != p.d0 && p0.progress + p.e0 != p.d0) {
			p.a(p.e0 + p0.progress)
			p.I(p.e0 + p0.progress, false)
		}
		val b = p.j0
		if (b != null) {
			val p2 = b.target as SeekBarPreferencePro
			val b1 = SeekBarPreferencePro.C0
			val b2 = p2.B0
			if (!p2.l0) {
				return
			}
			else if (p2.A0 != null) {
				val viewText = StringBuilder()
				viewText.append(p2.d0)
				viewText.append(b2 ?: "")
				p2.A0!!.text = viewText
			} else {
				return
			}
		} else {
			return
		}
	}

	/**
	 * Type 6 forwards to the b field of an ae.a_2 target. Every other type treats target as a
	 * ToolbarLayout and clears its suggest view.
	 */
	override fun P(p0: View, p1: s7.b_2) {
		when (type) {
			6 -> {
				(target as ae.a_2).b.j(p0, p1)
				return
			}
			else -> {
				(target as ToolbarLayout).setAppBarSuggestView(null)
				return
			}
		}
	}

	/**
	 * Returns false when owner.m is null or its b accepts the item, and true otherwise.
	 */
	override fun onMenuItemSelected(menu: q.j_2, menuItem: MenuItem): Boolean {
		val owner = target as x7.e_2
		val menuListener = owner.m ?: return false
		return if (menuListener.b(menuItem)) {
			false
		} else {
			true
		}
	}

	/**
	 * Always reports the action handled. provider.m moves to the page after the given pager's
	 * current one, but only while its z flag is set.
	 */
	override fun d(view: View): Boolean {
		val viewPager = view as ViewPager2
		val provider = target as l_2
		val nextItem = viewPager.currentItem + 1
		val viewPager2 = provider.m as ViewPager2
		if (viewPager2.z) {
			viewPager2.d(nextItem)
		}
		return true
	}

	// Pushes a string onto the stack, first merging the smaller entries on top so lengths stay ordered.
	fun balance(byteString: gg.e_2) {
		// When m() is true the string is pushed, merging if needed. Otherwise it must be an a0_2,
		// and its k then l parts are balanced in that order, which keeps their order on the stack.
		if (byteString.m()) {
			val size = byteString.size()
			val p = a0_2.p
			// A miss gives -(insertion point + 1); the two steps turn it into insertion point - 1.
			// E.g. insertion at 4 returns -5, becomes -4, then 3, the last entry below size.
			var binarySearch = Arrays.binarySearch(p, size)
			if (binarySearch < 0) {
				binarySearch++
				binarySearch = -binarySearch - 1
			}
			val limit = p[binarySearch + 1]
			val stack = target as Stack<gg.e_2>
			// Merging happens only when the top entry is shorter than the table entry above size.
			// Otherwise the string is pushed unchanged.
			if (!stack.isEmpty() && stack.peek().size() < limit) {
				val lowerLimit = p[binarySearch]
				var left: gg.e_2 = stack.pop()
				// Folds each entry shorter than p[binarySearch] into left. Older entries go on the
				// left, so the original order holds.
				while (!stack.isEmpty() && stack.peek().size() < lowerLimit) {
					val next = stack.pop()
					left = a0_2(next, left)
				}
				var rope = a0_2(left, byteString)
				// Keeps absorbing entries while the top is shorter than the table entry just above
				// the rope's length j. It stops once the top is at least that long.
				while (!stack.isEmpty()) {
					val p1 = a0_2.p
					var binarySearch1 = Arrays.binarySearch(p1, rope.j)
					if (binarySearch1 < 0) {
						binarySearch1++
						binarySearch1 = -binarySearch1 - 1
					}
					binarySearch1++
					val nextLimit = p1[binarySearch1]
					if (stack.peek().size() >= nextLimit) {
						break
					}
					val next = stack.pop()
					rope = a0_2(next, rope)
				}
				stack.push(rope)
				return
			}
			stack.push(byteString)
			return
		}
		// Only a0_2 has the k and l parts the recursion needs, so any other kind with m() false is
		// rejected.
		if (byteString !is a0_2) {
			val s = byteString.javaClass.toString()
			val length = s.length + 49
			val message = a0.b_2.k(StringBuilder(length), "Has a new type of ByteString been created? Found ", s)
			throw IllegalArgumentException(message)
		}
		balance(byteString.k)
		balance(byteString.l)
	}

	/**
	 * Acts only when the insets differ from the stored x. It records in y whether d() is positive,
	 * skips drawing when it isn't and there is no background, then requests layout. The insets are
	 * returned unchanged.
	 */
	override fun k(v: View, insets: m2_2): m2_2 {
		val t = (target as CoordinatorLayout)
		val s = insets.a
		if (!Objects.equals(t.x, insets)) {
			t.x = insets
			val hasInsets = insets.d() > 0
			t.y = hasInsets
			t.setWillNotDraw(!hasInsets && t.background == null)
			if (!s.m()) {
				val childCount = t.getChildCount()
				for (index in 0 until childCount) {
					val child = t.getChildAt(index)

					if (child.getFitsSystemWindows() && (child.getLayoutParams() as m0.f_2).a != null && s.m()) {
						break
					}
				}
			}
			t.requestLayout()
		}
		return insets
	}



	/**
	 * Only user changes (p2) commit, and only while m0 is set or h0 is false, i.e. outside a drag
	 * started by o. When j0 is set, x0 always gets d0 plus the suffix, and A0's text does too when
	 * l0 is set.
	 */
	override fun k0(p0: SeslSeekBar, p1: Int, p2: Boolean) {
		val p = target as SeekBarPreference
		if (p2 && (p.m0 || !p.h0)) {
			val n = p.e0 + p0.progress
			if (n != p.d0) {
				p.a(n)
				p.I(n, false)
			}
		}

		val b = p.j0
		if (b != null) {
			val opr = b.target as SeekBarPreferencePro

			val b = opr.B0
			if (opr.l0) {
				val b1 = SeekBarPreferencePro.C0

				if (opr.A0 != null) {
					val viewText = StringBuilder()
					viewText.append(opr.d0)
					viewText.append(b ?: "")
					opr.A0!!.text = viewText
				}
			}

			val b2 = SeekBarPreferencePro.C0

			opr.x0 = opr.d0.toString() + (b ?: "")

			return
		} else {
			return
		}
	}

	override fun onMenuModeChange(p0: q.j_2) {
	}

	override fun n(view: View): Int {
		val p = view.layoutParams as h1_2
		return g1_2.E(view) - p.topMargin
	}

	/**
	 * Marks tracking in progress, so k0 commits only if m0 is set, until E clears h0.
	 */
	override fun o(p0: SeslSeekBar) {
		val p = target as SeekBarPreference
		p.h0 = true
		if (p.j0 != null) {
			val b = SeekBarPreferencePro.C0
		}
	}

	/**
	 * Starts from the spinner's current date j in the scratch calendar x. Fields 5, 2 and 1 are
	 * the Calendar day of month, month and year.
	 */
	override fun p(picker: SeslNumberPicker, oldVal: Int, newVal: Int) {
		val p = target as SeslDatePickerSpinnerLayout
		p.x.setTimeInMillis(p.j.timeInMillis)
		val yearChanged: Boolean
		val monthChanged: Boolean
		if (picker == p.m) {
			val actualMaximum = p.x.getActualMaximum(5)
			// A jump between day 1 and the month's last day is applied with set; any other change
			// adds the difference, e.g. old 10 and new 12 adds 2 days.
			if (oldVal == actualMaximum && newVal == 1 || oldVal == 1 && newVal == actualMaximum) {
				p.x.set(5, newVal)
			} else {
				p.x.add(5, newVal - oldVal)
			}
			monthChanged = false
			yearChanged = false
		} else if (picker == p.r) {
			// A jump between months 11 and 0 is set directly, and other changes add the
			// difference. Month counts as changed, year does not.
			if (oldVal != 11 || newVal != 0) {
				yearChanged = false
				if (oldVal != 0 || newVal != 11) {
					p.x.add(2, newVal - oldVal)
					monthChanged = true
				} else {
					p.x.set(2, newVal)
					monthChanged = true
				}
			} else {
				p.x.set(2, newVal)
				yearChanged = false
				monthChanged = true
			}
		} else {
			// The year spinner marks both flags. A picker other than the three spinners is
			// rejected.
			if (picker != p.A) {
				throw IllegalArgumentException()
			}
			p.x.add(1, newVal - oldVal)
			yearChanged = true
			monthChanged = true
		}
		// Stores the new date through b and calls f with the flags only when year or month moved.
		// Then it notifies the SeslDatePicker held in u with the spinner's resulting date.
		p.b(p.x.get(1), p.x.get(2), p.x.get(5))
		if (yearChanged || monthChanged) {
			p.f(false, false, yearChanged, monthChanged)
		}
		val a = p.u
		if (a != null) {
			val datePicker = a.target as SeslDatePicker
			SeslDatePicker.a(datePicker, p.year, p.month, p.dayOfMonth)
		}
	}

	override fun q(): ContentInfo {
		return target as ContentInfo
	}

	override fun s(resultCode: Int, p1: Any?) {
		if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
			val e = p1 as Throwable?
		}
		(target as ProfileInstallReceiver).resultCode = resultCode
	}


	override fun t(p0: Int): View? {
		return (target as g1_2).u(p0)
	}

	override fun u(): Int {
		return (target as g1_2).J()
	}

	/**
	 * Only type 2 prints the wrapped ContentInfo.
	 */
	override fun toString(): String {
		return when (type) {
			2 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
			else -> super.toString()
		}
	}

	override fun z(p0: Typeface) {
		val b = (target as i8.b_2);
		if (b.o(p0)) {
			b.i(false);
		}
	}

	override fun w(p0: View): Int {
		val p = p0.getLayoutParams() as h1_2
		return g1_2.y(p0) + p.bottomMargin
	}

	override fun h(p0: Int, p1: Int) {
		(target as l0_2).j(p0, p1)
	}

	override fun v(p0: Int, p1: Int, p2: Any?) {
		(target as l0_2).h(p0, p1, p2)
	}

	override fun j(): Int {
		return (target as g1_2).w - (target as g1_2).G()
	}

	override fun r(p0: Int, p1: Int) {
		(target as l0_2).i(p0, p1)
	}

	override fun i(p0: Int, p1: Int) {
		(target as l0_2).g(p0, p1)
	}

	/**
	 * f, l and g read the source, flags and clip of the wrapped ContentInfo, so they need the type
	 * 2 target.
	 */
	override fun f(): Int {
		return (target as ContentInfo).source
	}

	override fun l(): Int {
		return (target as ContentInfo).flags
	}

	override fun g(): ClipData {
		return (target as ContentInfo).clip
	}

	fun onActionPerformed(action: Int, actionId: Int, data: Bundle?): Boolean {
		return false
	}

	/**
	 * Copies the stream in 1 KB chunks into a temp-named file, overwriting any file of that name.
	 * use closes the output and finally closes the input, even when writing fails. findCachedFile
	 * looks only for non-temp names, so it won't return this file under its temp name.
	 */
	@Throws(IOException::class)
	fun writeCacheFile(cacheKey: String, inputStream: InputStream, format: FileFormat): File {
		val file = File(getNetworkCacheDir(), cacheFileName(cacheKey, format, true))
		try {
			FileOutputStream(file).use { output ->
				val buffer = ByteArray(1024)
				var read: Int
				while (inputStream.read(buffer).also { read = it } != -1) {
					output.write(buffer, 0, read)
				}
				output.flush()
			}
		} finally {
			inputStream.close()
		}
		return file
	}

	/**
	 * A plain file with the directory's name is deleted first, so mkdirs can create the directory
	 * in its place.
	 */
	fun getNetworkCacheDir(): File {
		val context = (target as n_2).i
		val file = File(context.cacheDir, "lottie_network_cache")
		if (file.isFile) {
			file.delete()
		}
		if (!file.exists()) {
			file.mkdirs()
		}
		return file
	}

	/**
	 * Tries JSON, then ZIP, then GZIP names, and returns the first existing file, or null if none
	 * exists.
	 */
	fun findCachedFile(cacheKey: String): File? {
		var file = File(getNetworkCacheDir(), cacheFileName(cacheKey, FileFormat.JSON, false))
		if (file.exists()) {
			return file
		}

		file = File(getNetworkCacheDir(), cacheFileName(cacheKey, FileFormat.ZIP, false))
		if (file.exists()) {
			return file
		}

		file = File(getNetworkCacheDir(), cacheFileName(cacheKey, FileFormat.GZIP, false))
		return if (file.exists()) {
			file
		} else null
	}

	companion object {
		/**
		 * Creates a file name used to store a cached file.
		 */
		@JvmStatic
		fun cacheFileName(cacheKey: String, compressionFormat: FileFormat, isTemp: Boolean): String {
			// Drops every run of non-word characters, so "a-b/c" becomes "abc". A key longer than
			// 242 minus the extension length becomes its MD5 hex, or is truncated if MD5 is
			// unavailable. The name is lottie_cache_ plus the key and extension, with ".temp"
			// before the extension when isTemp.
			var cacheKey = cacheKey
			var extension = compressionFormat.extension
			if (isTemp) {
				extension = ".temp$extension"
			}
			cacheKey = cacheKey.replace("\\W+".toRegex(), "")
			// E.g. a 5-character extension allows at most 237 key characters.
			val maxFileNameLength = 242 - extension.length
			if (cacheKey.length > maxFileNameLength) {
				cacheKey = try {
					val messageDigest = MessageDigest.getInstance("MD5")
					val digestBytes = messageDigest.digest(cacheKey.toByteArray())
					val hexString = StringBuilder()
					for (i in digestBytes.indices) {
						// Formatter treats negative bytes as unsigned, so each byte gives exactly
						// two digits and the key is 32 characters.
						hexString.append(String.format("%02x", digestBytes[i]))
					}
					hexString.toString()
				} catch (ignored: NoSuchAlgorithmException) {
					cacheKey.substring(0, maxFileNameLength)
				}
			}
			return "lottie_cache_" + cacheKey + extension
		}
	}
}
