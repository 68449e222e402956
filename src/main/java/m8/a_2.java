/*
 * A compound-button widget that can tint its button from theme colors instead of an explicit tint.
 * setUseMaterialThemeColors stores the flag and installs or clears the tint.
 * getMaterialThemeColorsTintList builds the four-state ColorStateList once and caches it in
 * materialTintList. onAttachedToWindow reapplies the theme tint when the flag is set and no tint
 * is present, so setting the field before attachment is enough.
 */
package m8;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.brabetra.gmh.R;

import m6.c_2;

import ui.widget.i0_2;

public final class a_2 extends i0_2
{
    /**
     * ColorStateList uses the first row that matches, in order; the indices line up with
     * colorsArray in getMaterialThemeColorsTintList.
     */
    public static final int[][] CHECKED_STATES = new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public a_2( Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr);
    }



    private ColorStateList getMaterialThemeColorsTintList()
    {
        // Built once; a later theme change does not rebuild it, because only a direct write to
        // materialTintList resets it.
        if (materialTintList == null) {
            int[] colorsArray =
                new int[CHECKED_STATES.length];

            int colorControlActivated =
                c_2.s(this, R.attr.colorControlActivated);
            int colorOnSurface = c_2.s(this, R.attr.colorOnSurface);
            int colorSurface = c_2.s(this, R.attr.colorSurface);

            // Index 0 (enabled, checked) uses colorControlActivated with factor 1 and index 1
            // (enabled, unchecked) uses colorOnSurface with .54. Both disabled rows use
            // colorOnSurface with .38, so the checked state does not change the disabled color.
            colorsArray[0] = c_2.S(colorSurface, 1f, colorControlActivated);
            colorsArray[1] = c_2.S(colorSurface, .54f, colorOnSurface);
            colorsArray[2] = c_2.S(colorSurface, .38f, colorOnSurface);
            colorsArray[3] = c_2.S(colorSurface, .38f, colorOnSurface);

            materialTintList =
                new ColorStateList( CHECKED_STATES, colorsArray);
        }

        return materialTintList;
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Fills in only when no tint is set, so a tint applied elsewhere is kept.
        if ( useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors( true);
        }
    }

    public void setUseMaterialThemeColors( boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;

        if ( useMaterialThemeColors) {
            setButtonTintList( getMaterialThemeColorsTintList() );
        } else {
            // Passing null removes any tint, including one this class did not set.
            setButtonTintList( null);
        }
    }
}
