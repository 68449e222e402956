package ui.widget;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import api.result.ApiClient;
import app.prefs.MainController;
import app.display.RefreshRateApplier;
import app.scan.ProfilesScanner;
import app.util.MultiKindHolder;

import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider;

/**
 * One class for several roles, picked by kind: 6 is the binding of activity_so_hz (screen-off Hz),
 * 7 the binding of an app-list row, 8 a screen binding that extends this one (activity_psm_so's),
 * and the five-argument constructor builds the app-wide settings uploader that talks to the
 * profile backend through its ApiClient.
 * Fields a role does not use stay null.
 */
public class ComponentSettings implements ViewBinding {
    public static final int KIND_SCREEN_OFF_HZ = 6;
    public static final int KIND_APP_ROW = 7;
    public static final int KIND_SCREEN = 8;
    public static final int KIND_UPLOADER = -1;

    public final int kind;

    // Binding roles.
    public final Object root;
    public Object toolbarLayout;
    public final Object label;
    public final GmhRangeSlider rangeSlider;
    public Object switchItem;
    public final Object valueText;
    public final Object icon;
    public final Object appName;
    public final Object mode;
    public final Object packageId;
    public final Object selectableLayout;
    // Views of screens whose bindings are built elsewhere (toolbarLayout and switchItem too, for
    // kind 8); no constructor here fills them.
    public Object mainButton;
    public Object appInfoLayout;
    public Object radioGroup;
    public Object firstOption;
    public Object secondOption;
    public Object thirdOption;
    public Object fourthOption;
    public Object topCardItem;
    public Object summaryCard;
    public Object clickableRow;

    // Uploader role.
    public final Context context;
    public final Object producer;
    public final Object notifier;
    public final Object repository;
    public final ApiClient client;
    /** Set by the component right after construction. */
    public Object downloader;

    public ComponentSettings(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.context = null;
        this.producer = null;
        this.notifier = null;
        this.repository = null;
        this.client = null;
        if (kind == KIND_SCREEN_OFF_HZ) {
            this.root = first;
            this.label = second;
            this.rangeSlider = (GmhRangeSlider) third;
            this.switchItem = fourth;
            this.toolbarLayout = fifth;
            this.valueText = sixth;
            this.icon = null;
            this.appName = null;
            this.mode = null;
            this.packageId = null;
            this.selectableLayout = null;
        } else {
            this.root = first;
            this.icon = second;
            this.appName = third;
            this.mode = fourth;
            this.packageId = fifth;
            this.selectableLayout = sixth;
            this.label = null;
            this.rangeSlider = null;
            this.switchItem = null;
            this.toolbarLayout = null;
            this.valueText = null;
        }
    }

    public ComponentSettings(Context context, Object producer, Object notifier, MainController repository, ApiClient client) {
        this.kind = KIND_UPLOADER;
        this.context = context;
        this.producer = producer;
        this.notifier = notifier;
        this.repository = repository;
        this.client = client;
        this.root = null;
        this.toolbarLayout = null;
        this.label = null;
        this.rangeSlider = null;
        this.switchItem = null;
        this.valueText = null;
        this.icon = null;
        this.appName = null;
        this.mode = null;
        this.packageId = null;
        this.selectableLayout = null;
    }

    private ProfilesScanner scanner;

    /** The stored profile sources (the uploader's notifier). */
    public MultiKindHolder getHolder() {
        return (MultiKindHolder) notifier;
    }

    /** The display-profile scanner, built on first use from the applier in downloader. */
    public synchronized ProfilesScanner getProfilesScanner() {
        if (scanner == null) {
            scanner = new ProfilesScanner((RefreshRateApplier) downloader);
        }
        return scanner;
    }

    /** Ends a scan: the next scan gets a new scanner, so it reads every mode again. */
    public synchronized void finishScan() {
        scanner = null;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
