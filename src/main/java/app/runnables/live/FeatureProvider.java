package app.runnables.live;

import android.provider.Settings;
import android.view.WindowManager;

import app.battery.HzOverlayView;

import com.brabetra.gmh.application.service.gmhservice.GmhService;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Produces one value chosen by kind, built on each call: 1 and 2 the brightness setting URIs,
 * 7 to 9 package-name sets, 10 the overlay window's layout params, 11 a shown Hz overlay.
 */
public final class FeatureProvider implements Function0 {

    public final int kind;

    public FeatureProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return Settings.System.getUriFor("screen_brightness_float");
            case 2:
                return Settings.System.getUriFor("screen_brightness");
            case 7:
                return SetsKt.setOf(new String[]{"com.amazon.avod.thirdpartyclient", "com.android.chrome", "com.brave.browser", "com.cisco.webex.meetings", "com.cyberlink.powerdirector", "com.discovery.discoveryplus.mobile", "com.disney.disneyplus", "com.duckduckgo.mobile.android", "com.google.android.apps.photosgo", "com.google.android.youtube", "com.hbo.hbonow", "com.microsoft.emmx", "com.netflix.mediaclient", "com.opera.browser", "com.samsung.android.tvplus", "com.samsung.android.videolist", "com.samsung.android.video", "com.sec.android.app.sbrowser", "com.sec.android.gallery3d", "com.ss.android.ugc.trill", "com.vanced.android.youtube", "com.viki.android", "com.vuclip.viu", "com.zhiliaoapp.musically", "org.mozilla.firefox", "org.xbmc.kodi", "tv.twitch.android.app", "video.player.videoplayer", "com.samsung.android.smartmirroring"});
            case 8:
                return SetsKt.setOf(new String[]{"com.android.vending", "com.google.android.packageinstaller", "com.nbaimd.gametime.nba2011", "com.samsung.android.app.appsedge", "com.samsung.android.app.notes", "com.sec.android.app.myfiles", "com.sec.android.mimage.photoretouching"});
            case 9:
                // "com.samsung.android.app.notes" appears in this set and also in the kind 8 set.
                return SetsKt.setOf(new String[]{"android.app.samsungapps", "android.steam", "com.distractionware", "com.epicgames", "com.gameloft", "com.google.stadia", "com.happyelements", "com.instander", "com.microsoft.xboxone", "com.microsoft.xcloud", "com.samsung.android.app.notes", "org.jjcfbgzs", "steamlink", "supercell"});
            case 10:
                // A new LayoutParams object is built on every call, so changes made by a caller do
                // not leak into later calls.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.type = 2032;
                layoutParams.flags = -2147221464;
                layoutParams.format = -3;
                layoutParams.width = -2;
                layoutParams.height = -2;
                layoutParams.x = 0;
                layoutParams.y = 0;
                layoutParams.gravity = 8388659;
                return layoutParams;
            case 11:
                GmhService gmhService = GmhService.instance;
                // Throws if the service instance is not set yet. The overlay is shown before it is
                // returned, so every call creates and shows another overlay.
                Intrinsics.checkNotNull(gmhService);
                HzOverlayView hzOverlayView = new HzOverlayView(gmhService);
                hzOverlayView.show();
                return hzOverlayView;
            default:
                throw new IllegalArgumentException("Unknown feature kind " + this.kind);
        }
    }
}
