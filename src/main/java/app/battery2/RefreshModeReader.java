/*
 * Supplies the current refresh-rate mode as an Integer read from Settings.Secure through the
 * controller's ContentResolver. The mode selector, fixed at construction, picks which vendor key
 * lookup runs. RefreshRateController builds one instance and calls invoke under its lock from
 * getRefreshRateMode. Each branch parses with toIntOrNull and falls back to a default when a key
 * is absent or not an integer, so invoke always yields a number.
 */
package app.battery2;

import android.content.ContentResolver;
import android.provider.Settings;

import app.battery.FoldStateMonitor;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class RefreshModeReader implements Function0 {

    /**
     * Cases 0 to 4 each have their own branch. Any other value, such as the 5 the controller
     * passes on non-foldable Samsung devices, takes the default branch.
     */
    public final int mode;
    public final RefreshRateController controller;


    public RefreshModeReader(RefreshRateController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }


    @Override
    public final Object invoke() {
        int result;

        switch (this.mode) {
            case 0: {
                RefreshRateController controller = this.controller;
                String refreshRateMode = Settings.Secure.getString(controller.resolver, "refresh_rate_mode");

                Integer number;
                // A missing key or a non-numeric value such as "abc" gives 0.
                if (refreshRateMode != null && (number = StringsKt.toIntOrNull(refreshRateMode)) != null) {
                    result = number;
                    break;
                } else {
                    result = 0;
                    break;
                }
            }
            // The customised key gates the lookup, and refresh_rate_mode is read only when that
            // key parses to 3. For example, "3" with refresh_rate_mode missing yields 2, while "1"
            // yields 0 without reading refresh_rate_mode at all.
            case 1: {
                result = 0;
                RefreshRateController controller1 = this.controller;
                String customizedRefreshMode = Settings.Secure.getString(controller1.resolver, "oplus_customize_screen_refresh_rate");

                Integer number2;
                if (customizedRefreshMode != null && (number2 = StringsKt.toIntOrNull(customizedRefreshMode)) != null && number2 == 3) {
                    String refreshRateMode2 = Settings.Secure.getString(controller1.resolver, "refresh_rate_mode");

                    Integer number;
                    if (refreshRateMode2 != null && (number = StringsKt.toIntOrNull(refreshRateMode2)) != null) {
                        result = number;
                        break;
                    } else {
                        result = 2;
                        break;
                    }
                }
                break;
            }

            // This mirrors case 1, but the gate is oneplus_screen_refresh_rate equal to 0. A "0"
            // gate with an unreadable refresh_rate_mode yields 2, and any other gate value yields
            // 0.
            case 2: {
                result = 0;
                RefreshRateController controller2 = this.controller;
                String onePlusRefreshMode = Settings.Secure.getString(controller2.resolver, "oneplus_screen_refresh_rate");

                Integer number4;
                if (onePlusRefreshMode != null && (number4 = StringsKt.toIntOrNull(onePlusRefreshMode)) != null && number4 == 0) {
                    String refreshRateMode3 = Settings.Secure.getString(controller2.resolver, "refresh_rate_mode");

                    Integer number;
                    if (refreshRateMode3 != null && (number = StringsKt.toIntOrNull(refreshRateMode3)) != null) {
                        result = number;
                        break;
                    } else {
                        result = 2;
                        break;
                    }
                }
                break;
            }

            // The lookup is the same as case 0 and the default: refresh_rate_mode, falling back to
            // 0.
            case 3: {
                RefreshRateController controller23 = this.controller;
                String refreshRateMode23 = Settings.Secure.getString(controller23.resolver, "refresh_rate_mode");

                Integer number;
                if (refreshRateMode23 != null && (number = StringsKt.toIntOrNull(refreshRateMode23)) != null) {
                    result = number;
                    break;
                } else {
                    result = 0;
                    break;
                }
            }
            case 4: {
                // The folded state is read from the StateFlow at call time, so the result follows
                // the current fold posture rather than a cached one.
                ContentResolver resolver = this.controller.resolver;

                Integer number3;
                // the cover screen keeps its own refresh rate mode
                if ((Boolean) ((StateFlow) FoldStateMonitor.foldedStateFlow).getValue()) {
                    String refreshRateModeCover = Settings.Secure.getString(resolver, "refresh_rate_mode_cover");

                    if (refreshRateModeCover != null && (number3 = StringsKt.toIntOrNull(refreshRateModeCover)) != null) {
                        result = number3;
                    } else {
                        result = 0;
                    }
                } else {
                    String refreshRateMode4 = Settings.Secure.getString(resolver, "refresh_rate_mode");
                    if (refreshRateMode4 != null && (number3 = StringsKt.toIntOrNull(refreshRateMode4)) != null) {
                        result = number3;
                    } else {
                        result = 0;
                    }
                }
                break;
            }
            // Used for any selector not listed above. It reads refresh_rate_mode and defaults to
            // 0.
            default: {
                RefreshRateController controller4 = this.controller;
                String defaultRefreshMode = Settings.Secure.getString(controller4.resolver, "refresh_rate_mode");

                Integer number;
                if (defaultRefreshMode != null && (number = StringsKt.toIntOrNull(defaultRefreshMode)) != null) {
                    result = number;
                    break;
                } else {
                    result = 0;
                    break;
                }
            }
        }

        return result;
    }
}
