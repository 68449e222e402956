/*
 * Quick Settings tile that shows the current refresh-rate mode and opens the matching screen when
 * tapped. updateTileContent picks the enhancer or standard mode from the shared observers, builds
 * a text icon through createLabelIcon, and sets state, label and subtitle through setTileDetails.
 * It runs whenever the tile starts listening or is added. Icons are drawn once per text pair and
 * kept in a companion-level cache. Only Pro users get content; for everyone else the tile is
 * disabled.
 */
package com.brabetra.gmh.ui.qstiles

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import app.quicksettings.InjectedTileService
import androidx.core.graphics.createBitmap
import bitmap.BitmapUtils
import com.brabetra.gmh.R
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity
import com.brabetra.gmh.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.doze.DisplaySettingsObserver
import ext.resourceContext
import ext.setTileDetails
import ext.startActivityAndCollapseCompat
import launcher.ActivityLauncher
import app.battery.FoldStateMonitor
import app.battery.MirafenManager
import registry.KeyRegistry
import app.battery2.RefreshRateController
import tile.disable
import javax.inject.Inject

@AndroidEntryPoint
class QSTileMinMaxHz : InjectedTileService(0) {

    @Inject
    lateinit var refreshRatesSettings: RefreshRateController
    private val textHelper = KeyRegistry(17)


    companion object{
        // Keyed by "top-bottom" text and never cleared, so entries last for the process and are
        // shared by every instance of this service.
        private val iconCache = HashMap<String, Icon>()
    }


    private fun createLabelIcon(topText: String, bottomText: String): Icon {

        val key = "$topText-$bottomText"
        // On a cache miss, draws a 120×120 bitmap holding the app icon scaled to fill it, with the
        // top text centred horizontally.
        return iconCache[key] ?: run {
            val ctx = applicationContext

            val size = 120
            val paint = Paint().apply {
                color = Color.WHITE
                isAntiAlias = true
                textAlign = Paint.Align.CENTER
                textSize = size.toFloat()
                typeface = ActivityLauncher.typeface()
            }

            val maxWidth = 14400f
            // Text size is the smaller of 14400 divided by the text's width at size 120 and 68.4,
            // then scaled by 0.8 for text of three characters or fewer. For "STD", if the width
            // bound exceeds 68.4, the size is 68.4 × 0.8 = 54.72.
            val topTextSize = minOf(maxWidth / paint.measureText(topText), 68.4f) *
                (if (topText.length > 3) 1f else 0.8f)
            // Smaller text sits lower. With size 54.72 the margin is (120 − 54.72) / 3 + 2 =
            // 23.76, so the baseline lands at 102 − 23.76 = 78.24.
            val logoBottomMargin = maxOf((size.toFloat() - topTextSize) / 3f, 0f)+2f //2 px

            paint.textSize = topTextSize


            val iconBitmap = BitmapUtils.getBitmap(ctx, R.drawable.ic_gmh_hz_ctrl_qs)

            val bitmap = createBitmap(size, size)
            val canvas = Canvas(bitmap).apply {
                // Clears the new bitmap to fully transparent before anything is drawn.
                drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                // The source icon is scaled into the rectangle from 1 to 119 horizontally and from
                // 1 to 120 vertically.
                drawBitmap(iconBitmap, Rect(0,0,iconBitmap.width,iconBitmap.height), Rect(1,1,size-1,size), null)
                drawText(topText, (size/2f), 102f - logoBottomMargin, paint)
            }
            // The icon is stored before it is returned, so later calls with the same texts reuse
            // it.
            Icon.createWithBitmap(bitmap).also { iconCache[key] = it }
        }
    }

    private fun updateTileContent() {
        val isPlus = (applicationContext as GmhApp).isPro()
        // Non-Pro users get a disabled tile, and nothing else is computed.
        if (!isPlus) {
            qsTile.disable()
            return
        }

        val mode = DisplaySettingsObserver.refreshRateModes.value
        // The enhancer's mode wins whenever the enhancer is enabled; onClick makes the same
        // choice.
        val selectedMode = if (MirafenManager.isEnhancerEnabled.value) mode.enhancerMode else mode.standardMode

        // Mode 0 is the system default: the tile is inactive and the icon reads "STD".
        if (selectedMode == 0) {
            val icon = createLabelIcon("STD", "")
            val label = resourceContext(this)!!.getString(R.string.def_refresh)
            setTileDetails(this, Tile.STATE_INACTIVE, icon, label, resourceContext(this)!!.getString(R.string.std))
        } else if (selectedMode == 1) {
            // Mode 1 shows the stored low and high rates. For 60.0 and 120.0 the icon reads
            // "60-120" and the subtitle is "60-120 " followed by the adp string.
            val storedRates = FoldStateMonitor.storedRates
            val lowValue = storedRates.lowHz?.toInt()
            val highValue = storedRates.highHz.toInt()
            val icon = createLabelIcon("$lowValue-$highValue", "Hz")
            val label = resourceContext(this)!!.getString(R.string.refresh_rates)
            setTileDetails(
                this,
                Tile.STATE_ACTIVE,
                icon,
                label,
                "$lowValue-$highValue " + resourceContext(this)!!.getString(R.string.adp)
            )

        } else if (selectedMode == 2){
            // Mode 2 shows the controller's peak rate. For 120 the icon reads "120" and the
            // subtitle is the high string plus ": 120".
            val current = refreshRatesSettings.peakRefreshRate.toInt()
            val icon = createLabelIcon("$current", "Hz")
            val label = resourceContext(this)!!.getString(R.string.def_refresh)
            val bottomText = resourceContext(this)!!.getString(R.string.high) + ": " + current
            setTileDetails(this, Tile.STATE_ACTIVE, icon, label, bottomText)

        } else {
            // Any other mode value shows the peak rate with "?" on an inactive tile.
            val current = refreshRatesSettings.peakRefreshRate.toInt()
            val icon = createLabelIcon("$current", "?")
            val label = resourceContext(this)!!.getString(R.string.def_refresh)
            setTileDetails(this, Tile.STATE_INACTIVE, icon, label, "$current ?")
        }
    }

    override fun onStartListening() {
        super.onStartListening()
        updateTileContent()
    }

    override fun onTileAdded() {
        super.onTileAdded()
        updateTileContent()
    }

    override fun onClick() {
        super.onClick()
        val rrMode = DisplaySettingsObserver.refreshRateModes.value
        val selectedMode = if (MirafenManager.isEnhancerEnabled.value) rrMode.enhancerMode else rrMode.standardMode
        // Mode 0 or a non-Pro user opens MainActivity; otherwise BrimeNoActivity.
        if (selectedMode != 0 && (application as GmhApp).isPro()) {
            startActivityAndCollapseCompat(this, BrimeNoActivity::class.java, 4)
        } else {
            startActivityAndCollapseCompat(this, MainActivity::class.java, 4)
        }
    }
}
