/*
 * Streams a URL into a local file and pushes a RefreshRatesState snapshot onto the refresh-rate
 * screen. download reports through sink: zero or more InProgress values, then either Success
 * carrying the file path or Failure carrying the IOException. When label is non-null, the host
 * notifier also gets a title, progress and an error notification. refresh reads the state once,
 * then updates the selected tab, the card summary, which tabs are enabled and the switches, and
 * shows the matching mode content last. The caller keeps the IntRef between refresh calls so the
 * per-app summary is rewritten only when the fold state changes.
 */
package download.state

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates
import dev.oneuiproject.oneui.widget.RoundedTabLayout
import app.battery2.DeviceFlags
import downloader.FileDownloader as DownloadNotifier
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref
import listeners.SwitchCheckedListener
import notification.notificationBuilder
import notification.notificationManager
import refreshrates.RatesCheckedListener
import refreshrates.RatesClickListener
import refreshrates.RefreshRatesState

class RefreshRatesWorker(private val label: String?, private val host: DownloadNotifier, private val url: String, private val data: String,
                         private val sink: (Any) -> Unit
) {

    /** Downloads [url] into the file at [data], reporting progress, success or failure to [sink]. */
    suspend fun download() {
        // A null label means host gets no title, progress or error notification, and only sink
        // hears about the download.
        if (label != null) host.title = label
        try {
            val url = URL(url)
            val connection = url.openConnection() as HttpURLConnection
            connection.connect()
            // HttpURLConnection gives -1 when no length is sent, and then no progress is reported,
            // only the final Success.
            val contentLength = connection.contentLength
            val input: InputStream = connection.inputStream
            val output = FileOutputStream(data)
            // This buffer shadows the constructor's file path from here on, which is why Success
            // below uses this.data to send the path.
            val data = ByteArray(4096)
            var total: Long = 0
            var count: Int
            while ((input.read(data).also { count = it }) != -1) {
                total += count.toLong()
                if (contentLength > 0) {
                    // For example, 2048 of 8192 bytes gives 2048 * 100 / 8192 = 25. total is a
                    // Long, so total * 100 is not computed in Int.
                    val percentage = (total * 100 / contentLength).toInt()
                    // When the length is known, the sink receives one InProgress per read, so a reading
                    // can repeat when a read adds too few bytes to raise the whole percentage.
                    sink(InProgress(percentage))
                    if (label != null) host.updateProgress(percentage)
                }
                // Only count bytes are written, because the last read may fill only part of the
                // buffer.
                output.write(data, 0, count)
            }
            output.flush()
            output.close()
            input.close()
            connection.disconnect()
            // Success is sent only after the output is flushed and closed, so a listener gets a
            // complete file.
            sink(Success(this.data))
        } catch (e: IOException) {
            if (label!=null) {
                val context = host.context as Context
                val builder = context.notificationBuilder()
                    .setContentTitle(context.getString(R.string.error_loading))
                    .setContentText("There was an error downloading the file.")
                // The fixed id 1 means a later error notification replaces an earlier one.
                context.notificationManager().notify(1, builder.build())
            }
            // Failure is sent whether or not a label was given.
            sink(Failure(e))
        }
    }

    /**
     * Applies [state] to the refresh rate screen. [appState] keeps the fold state last shown in the
     * per-app summary (1 folded, 0 unfolded).
     */
    suspend fun refresh(rates: FragmentRefreshRates, state: RefreshRatesState, appState: Ref.IntRef,
                        enforcedText: String, notEnforcedText: String) {
        val plcEnabled = state.plcEnabled
        val prefPosition = state.prefPosition
        val perAppSupported = state.perAppSupported
        val driver = state.driver
        val forceRate = state.forceRate
        val folded = state.folded
        val modeTabs = rates.binding.modeTabs

        // The tab is reselected only when the stored position differs from the shown one. getTabAt
        // gives null for an out-of-range position, and then no tab is selected.
        if (prefPosition != modeTabs.selectedTabPosition){
            modeTabs.getTabAt(prefPosition)?.also { modeTabs.selectTab(it, true) } ?: modeTabs::class.simpleName
        }

        // Position 0 clears and disables the card, 1 shows min-max ranges, 2 shows single wanted
        // rates, and any other value leaves the card untouched.
        when(prefPosition){
            0->{
                rates.binding.refreshRateCard.setSummary(null)
                rates.binding.refreshRateCard.isEnabled = false
            }
            1->{
                rates.binding.refreshRateCard.apply {
                    // For example, with plcEnabled true, DeviceFlags.fixedRR true and driver
                    // false, the card is disabled.
                    isEnabled = plcEnabled && (!DeviceFlags.fixedRR || driver)
                    summary = if (perAppSupported){
                        // toInt truncates, so minF1 60.0 and maxF1 120.0 become "60-120".
                        val summText = rates.getString(R.string.hz_summ, "${state.minF1.toInt()}-${state.maxF1.toInt()}", "${state.minF2.toInt()}-${state.maxF2.toInt()}", "${state.minF3.toInt()}-${state.maxF3.toInt()}")
                        if (DeviceFlags.FOLDABLE) {
                            "${rates.getString(if (folded) R.string.folded else R.string.unfolded)} | $summText"
                        }else {
                            summText
                        }
                    }else{
                        rates.getString(R.string.val_hz_s, "${state.minF1.toInt()}-${state.maxF1.toInt()}" )
                    }
                }
            }
            2->{
                rates.binding.refreshRateCard.apply {
                    isEnabled = plcEnabled && (!DeviceFlags.fixedRR || driver)

                    summary = if (perAppSupported){
                        val summText = rates.getString(R.string.hz_summ, "${state.wantedF.toInt()}", "${state.wantedF2.toInt()}", "${state.wantedF3.toInt()}")
                        if (DeviceFlags.FOLDABLE) {
                            "${rates.getString(if (folded) R.string.folded else R.string.unfolded)} | $summText"
                        }else {
                            summText
                        }
                    }else{
                        rates.getString(R.string.val_hz_s, "${state.wantedF.toInt()}" )
                    }
                }
            }
        }

        if (state.isSysSupported){
            val tabLayout = rates.binding.modeTabs
            if (plcEnabled) {
                val opEnabled = state.opEnabled
                // With opEnabled and forceRate, the four cases are: true and false enables every
                // tab; true and true enables 0 and 1 and disables 2; false and false enables 0 and
                // 2 and disables 1; false and true changes no tab.
                if (opEnabled && !forceRate) {
                    tabLayout.setTabsState(null, true)
                } else if (opEnabled) {
                    tabLayout.setTabsState(intArrayOf(0, 1), true)
                    tabLayout.setTabsState(intArrayOf(2), false)
                } else if (!forceRate) {
                    tabLayout.setTabsState(intArrayOf(0, 2), true)
                    tabLayout.setTabsState(intArrayOf(1), false)
                }
            } else {
                tabLayout.setTabsState(null, false)
            }
            tabLayout.addOnTabSelectedListener(rates.tabSelectedListener)
        }else {
            // Without system support, every tab is dimmed and the listener is detached, so tab
            // taps no longer reach the fragment.
            rates.binding.modeTabs.setTabsState(null, false)
            rates.binding.modeTabs.removeOnTabSelectedListener(rates.tabSelectedListener)
        }

        if (perAppSupported){
             rates.binding.rateLimitSwitch.apply {
                 if (visibility != View.VISIBLE) visibility = View.VISIBLE
                 // In mode 0 the switch shows off and is disabled, whatever limitEnabled holds.
                 isChecked = state.limitEnabled && prefPosition != 0
                 isEnabled = plcEnabled && driver && prefPosition != 0

                 // The checked listener is replaced on every refresh, while the click listener is
                 // attached only once.
                 setOnCheckedChangedListener(SwitchCheckedListener(1, rates, this))
                 if (!hasOnClickListeners()) setOnClickListener(RatesClickListener(rates, 1))
                 if (DeviceFlags.enforcedPerAppRatesFpsCap){
                     summary = "${rates.getString(R.string.enforce_cpu_limit)}: ${if (state.cpuLimitEnforced) enforcedText else notEnforcedText}"
                 }
                 showBadge = state.badgeVisible
             }

            rates.binding.perAppSwitch.apply{
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
                isChecked = state.perAppEnabled
                // The per-app switch can be changed only in mode 1.
                isEnabled = plcEnabled && prefPosition == 1
                if (!hasOnClickListeners()) setOnClickListener(RatesClickListener(rates, 2))
                setOnCheckedChangedListener(RatesCheckedListener(rates, 0))
                // Only rewrite the summary when the fold state differs from the one last shown
                if (DeviceFlags.FOLDABLE && appState.element != if (folded) 1 else 0) {
                    // The shown fold state is recorded first, so the next refresh with the same
                    // fold skips this block. Non-foldable devices never update appState.
                    appState.element = if (folded) 1 else 0
                    summary = if (folded) {
                        "${rates.getString(R.string.folded)} | ${rates.getString(R.string.per_app_inf)}"
                    } else {
                        "${rates.getString(R.string.unfolded)} | ${rates.getString(R.string.per_app_inf)}"
                    }
                }
            }

            if (!state.forceSwitchHidden) {
                rates.binding.forceRateSwitch.apply {
                    // The force-rate switch is disabled in mode 2.
                    isEnabled = plcEnabled && driver && prefPosition != 2
                    isChecked = forceRate
                    setOnCheckedChangedListener(RatesCheckedListener(rates, 1))
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                }
            }else {
                rates.binding.forceRateSwitch.apply {
                    if (visibility == View.VISIBLE) visibility = View.GONE
                    // Clearing the listener keeps a hidden switch from reporting checked changes.
                    setOnCheckedChangedListener(null)
                }
            }
        }else {
            // Without per-app support, both of these switches are hidden and detached, and
            // forceRateSwitch is left as it was.
            rates.binding.rateLimitSwitch.apply {
                if (visibility == View.VISIBLE) visibility = View.GONE
                if (hasOnClickListeners()) setOnClickListener(null)
                setOnCheckedChangedListener(null)
            }
            rates.binding.perAppSwitch.apply {
                if (visibility == View.VISIBLE) visibility = View.GONE
                if (hasOnClickListeners()) setOnClickListener(null)
                setOnCheckedChangedListener(null)
            }
        }

        // The mode content switches to prefPosition after all other views are updated.
        rates.binding.modeContent.showMode(prefPosition)
    }
}

/** Enables the tabs at [indices], or every tab when [indices] is null; disabled tabs are dimmed. */
private fun RoundedTabLayout.setTabsState(indices: IntArray?, enabled: Boolean) {
    // The tabs are taken as children of the layout's first child. If that child is missing or not
    // a ViewGroup, nothing changes.
    val tabStrip = if (childCount > 0) getChildAt(0) as? ViewGroup else null
    if (tabStrip != null) {
        for (i in 0 until tabCount) {
            // For example, indices 0 and 2 change tabs 0 and 2 and leave tab 1 as it was.
            if (indices == null || i in indices) {
                val tab = tabStrip.getChildAt(i)
                if (tab != null) {
                    tab.isEnabled = enabled
                    // A disabled tab is drawn at 40% opacity, and an enabled tab is restored to
                    // full opacity.
                    tab.alpha = if (enabled) 1.0f else 0.4f
                }
            }
        }
    }
}
