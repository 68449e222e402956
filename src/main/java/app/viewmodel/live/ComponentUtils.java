package app.viewmodel.live;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Calendar;
import java.util.List;

import app.prefs.MiraFenPrefs;

import charging.ChargeSample;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.jvm.internal.Intrinsics;

import schedule.ProBatSchedule;

/**
 * The helpers of the merged app.viewmodel.ComponentUtils that the app calls: the Hilt view-model
 * factories of activities and fragments, and the battery-protection limits in force now.
 */
public final class ComponentUtils {
    private ComponentUtils() {
    }

    /** The Hilt factory of an activity, falling back to the activity's own default factory. */
    public static ViewModelProvider.Factory createFactory(ComponentActivity activity, ViewModelProvider.Factory defaultFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, defaultFactory);
    }

    /** Like createFactory, for a fragment. */
    public static ViewModelProvider.Factory createFactoryForFragment(Fragment fragment, ViewModelProvider.Factory defaultFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, defaultFactory);
    }

    public static ChargeSample getCurrentMiraFenSettings(MiraFenPrefs miraFenPrefs) {
        Intrinsics.checkNotNullParameter(miraFenPrefs, "miraFenPrefs");
        Calendar calendar = Calendar.getInstance();
        // Minutes since local midnight, from 0 to 1439. For example, 14:30 gives 870.
        int nowMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        // Schedules are checked in list order, and the first enabled one covering now wins. If
        // none matches, the top-level prefs values apply. Bounds are inclusive: 22:00 to 06:00,
        // stored as 1320 and 360, matches both 1380 and 100.
        for (ProBatSchedule miraFenSchedule : (List<ProBatSchedule>) miraFenPrefs.chedules) {
            int start = miraFenSchedule.startMinute;
            int end = miraFenSchedule.endMinute;
            // Active now, also for ranges that wrap past midnight
            if (((nowMinutes <= end && start <= nowMinutes) || ((end + 1 <= start && start <= nowMinutes) || (nowMinutes <= end && end <= start))) && miraFenSchedule.enabled) {
                return new ChargeSample(miraFenSchedule.maximum, miraFenSchedule.postMax, miraFenSchedule.passThruOn, miraFenSchedule.limited, miraFenSchedule.minimum);
            }
        }
        return new ChargeSample(miraFenPrefs.maximum, miraFenPrefs.postMax, miraFenPrefs.passThruOn, miraFenPrefs.limited, miraFenPrefs.minimum);
    }

    /** The limits the battery-protection screen shows: those in force now. */
    public static ChargeSample toChargeSample(MiraFenPrefs miraFenPrefs) {
        return getCurrentMiraFenSettings(miraFenPrefs);
    }
}
