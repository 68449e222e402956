package app.startup;

/**
 * Fragment-level component. It keeps the parent AppComponent and the module and creates no
 * providers of its own.
 */
public final class ModuleComponent implements fragments.MainFragmentInjector, app.rates.ListFragmentInjector,
        app.rates.DetailFragmentInjector, app.rates.SettingsFragmentInjector, app.perapp.ReportFragmentInjector, app.ui.fragment.GuideFragmentInjector,
        app.ui.fragment.StepFragmentInjector, app.ui.fragment.PageFragmentInjector, app.ui.autopsm.AboutFragmentInjector, sc.b_2, vc.a_2 {
    public final AppComponent parent;
    public final AppComponent2 appModule;

    public ModuleComponent(AppComponent2 appModule, AppComponent parent) {
        this.parent = parent;
        this.appModule = appModule;
    }
}
