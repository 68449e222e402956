package app.startup;

import app.flow.AppPrefsHelper;
import app.viewmodel.KeyRegistry;

import java.util.Collections;
import java.util.Map;

/**
 * Activity-level component built from the module and a ServiceComponent. It implements every
 * listed injector interface.
 */
public final class AppComponent implements activities.MainActivityInjector, activities.SettingsActivityInjector,
        activities.DialogActivityInjector, activities.PermissionActivityInjector, activities.ShortcutActivityInjector,
        activities.TileActivityInjector, activities.OverlayActivityInjector, activities.SetupActivityInjector,
        activities.InfoActivityInjector, activities.ToggleActivityInjector, activities.LauncherActivityInjector,
        activities.ProxyActivityInjector, activities.HelperActivityInjector, actions.ProfileActivityInjector,
        actions.ProfileEditorActivityInjector, eb.EntryActivityInjector, fb.HostActivityInjector, app.ui.autosync.ListActivityInjector,
        app.doze2.DetailActivityInjector, app.doze2.EditorActivityInjector, app.doze2.PickerActivityInjector, app.brimeno.ViewerActivityInjector,
        app.qstile2.ConfigActivityInjector, telvatec.StatusActivityInjector, app.main.ControlActivityInjector, app.netspeed.ui.MonitorActivityInjector,
        app.perapp.ReportActivityInjector, app.ui.fragment.GuideActivityInjector, zb.ScheduleActivityInjector, app.profiles.LogActivityInjector,
        app.mirafen.SearchActivityInjector, app.ui.autopsm.AboutActivityInjector, app.qstile.HistoryActivityInjector, app.resolution.ui.StatsActivityInjector,
        app.settings.TutorialActivityInjector, sc.a_2, tc.g_2, vc.a_2 {
    public final AppComponent appComponent;
    public final ServiceComponent coreComponent;
    public final wc.c_2 networkProvider;
    public final wc.c_2 cacheProvider;
    public final wc.c_2 contextProvider;
    public final wc.c_2 fileProvider;
    public final AppComponent2 appModule;

    public AppComponent(AppComponent2 appModule, ServiceComponent serviceComponent) {
        // appComponent always refers to this instance.
        this.appComponent = this;
        this.appModule = appModule;
        this.coreComponent = serviceComponent;
        // Going by IndexedProvider, contextProvider yields DozeHistoryAdapter and fileProvider
        // DozeWhiteListAdapter. networkProvider yields LanguageAdapter and cacheProvider
        // ReorderController. Each one is passed through wc.a_2.a.
        this.contextProvider = wc.a_2.a(new IndexedProvider(0));
        this.fileProvider = wc.a_2.a(new IndexedProvider(1));
        this.networkProvider = wc.a_2.a(new IndexedProvider(2));
        this.cacheProvider = wc.a_2.a(new IndexedProvider(3));
    }

    public final l5.j_2 registry() {
        // Builds a map of 25 class-name keys, each mapped to TRUE.
        c2.e_2 gMap = new c2.e_2(25);
        Boolean bool = Boolean.TRUE;
        gMap.a.put("cb.p", bool);
        gMap.a.put("eb.i", bool);
        gMap.a.put("fb.g", bool);
        gMap.a.put("yb.t", bool);
        gMap.a.put("gc.i", bool);
        gMap.a.put("lc.f", bool);
        gMap.a.put("gb.f", bool);
        gMap.a.put("jb.d", bool);
        gMap.a.put("jb.r", bool);
        gMap.a.put("jb.i0", bool);
        gMap.a.put("rb.w", bool);
        gMap.a.put("rb.u0", bool);
        gMap.a.put("rb.y0", bool);
        gMap.a.put("mb.q", bool);
        gMap.a.put("nb.j", bool);
        gMap.a.put("ob.h", bool);
        gMap.a.put("zb.c", bool);
        gMap.a.put("pb.u", bool);
        gMap.a.put("ub.f", bool);
        gMap.a.put("vb.k0", bool);
        gMap.a.put("dc.z", bool);
        gMap.a.put("yb.y", bool);
        gMap.a.put("jc.b", bool);
        gMap.a.put("kc.d", bool);
        gMap.a.put("bc.m", bool);
        // An empty map falls back to the shared EMPTY_MAP. Otherwise callers get a read-only view,
        // and writes through it throw UnsupportedOperationException.
        Map map = gMap.a.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(gMap.a);
        wc.b_2 keyMap = new wc.b_2(map);
        KeyRegistry singletonStore = new KeyRegistry(appModule, coreComponent);
        // Every call builds a new map, KeyRegistry and registry.
        return new l5.j_2(20, keyMap, singletonStore);
    }

    public final AppPrefsHelper appPrefsHelper() {
        // Passes 0 as the last argument, where FactoryProvider case 18 passes 1.
        return new AppPrefsHelper(appModule.contextModule.j, (j1.f_2) appModule.mainDataStoreProvider.get(), 0);
    }
}
