/*
 * Floating text overlay that shows the refresh rate. show looks up the text view, setHz colors it
 * and sets the number, and updatePosition sizes the window and places it from the stored
 * percentages. hzText is assigned only in show, so setHz and updatePosition need show to have run
 * first.
 */
package app.battery;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brabetra.gmh.R;
import com.brabetra.gmh.application.service.gmhservice.GmhService;

import app.battery2.DeviceFlags;
import app.model.resolution.Resolution;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class HzOverlayView extends OverlayView {
    public final Context context2;
    public int textSize;
    public int xOffset;
    public int yFactor;
    public int dimLevel;
    /**
     * Both colors come from HzColorSupplier, read once on first use with the application context.
     */
    public final Object normalColorLazy;
    public final Object highColorLazy;
    public TextView hzText;
    public final int defaultColor;
    public Resolution position;

    public HzOverlayView(GmhService serviceContext) {
        super(serviceContext);
        this.context2 = serviceContext.getApplicationContext();
        this.textSize = 12;
        this.xOffset = 12;
        this.dimLevel = 1;
        HzColorSupplier normalColorSupplier = new HzColorSupplier(this, 0);
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        this.normalColorLazy = kotlin.LazyKt.lazy(lazyMode, normalColorSupplier);
        HzColorSupplier highColorSupplier = new HzColorSupplier(this, 1);
        this.highColorLazy = kotlin.LazyKt.lazy(lazyMode, highColorSupplier);
        this.defaultColor = -65536;
    }

    @Override
    public final void show() {
        super.show();
        View view = this.getStageView().findViewById(R.id.tvHzBeatMain);
        TextView text = (TextView)view;
        if (text.getVisibility() != View.VISIBLE) {
            text.setVisibility(View.VISIBLE);
        }
        text.setImportantForAccessibility(2);
        this.hzText = (TextView)view;
    }

    /**
     * Picks the color by rate. Above 68, such as 120, uses the normal color. From 48 to 68 uses
     * the high color, but only when DeviceFlags.refreshRateLimited is set. Anything else, such as
     * 30, or 60 without the flag, uses the default color. The text color is set only when it
     * differs from the current one.
     */
    public final void setHz(int hz) {

        int color;
        if(hz > 68){
            color = ((Number) ((Lazy) this.normalColorLazy).getValue()).intValue();
        } else if (hz >= 48 && hz < 69 && DeviceFlags.refreshRateLimited) {
            color = ((Number) ((Lazy) this.highColorLazy).getValue()).intValue();
        } else {
            color = this.defaultColor;
        }

        TextView text = this.hzText;

        if (text.getTextColors().getDefaultColor() != color) {
            text.setTextColor(color);
        }

        text.setText(String.valueOf(hz));
    }

    public final void updatePosition() {
        Resolution position = this.position;
        if (position == null) {
            return;
        }
        TextView text = this.hzText;

        text.setTextSize(this.textSize);
        // A dimLevel of 0 gives full opacity, the default of 1 gives about 0.91, and 11.5 would
        // reach 0.
        text.setAlpha(1.0F - this.dimLevel / 11.5F);
        // Width in pixels: textSize 12 at density 2.75 gives 21.6 × 2.75 = 59.4, truncated to 59.
        int width = (int)(this.textSize * 1.8 * this.context2.getResources().getDisplayMetrics().density);
        // x is a percentage of position.height and y a percentage of position.width, each minus
        // half the text box so the text is centred on that point. For example, xOffset 12 with
        // height 1080 and width 59 gives 129.6 − 29.5, which is 100.
        Object layoutParamsLazy = this.layoutParamsLazy;
        ((WindowManager.LayoutParams)((Lazy) layoutParamsLazy).getValue()).x = (int)(this.xOffset * position.height / 100.0F - width / 2.0F);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams)((Lazy) layoutParamsLazy).getValue();
        float y = this.yFactor * position.width / 100.0F;
        params.y = (int)(y - this.hzText.getMeasuredHeight() / 2.0F);
        ((WindowManager) ((Lazy) this.windowManagerLazy).getValue())
                .updateViewLayout(this.getStageView(), (WindowManager.LayoutParams)((Lazy) layoutParamsLazy).getValue());

        this.hzText.getLayoutParams().width = width;
        this.getStageView().requestLayout();
    }
}
