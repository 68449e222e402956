package app.startup;

public final class ServiceComponent implements tc.a_2, tc.e_2, vc.a_2 {
    public final ServiceComponent coreComponent;
    public final wc.c_2 firstProvider;
    public final wc.c_2 secondProvider;
    public final wc.c_2 thirdProvider;
    public final AppComponent2 appModule;

    public ServiceComponent(AppComponent2 appModule) {
        this.coreComponent = this;
        this.appModule = appModule;
        // Binds the componentType 0 set. Index 0 is sc.g_2, 1 is WriteSecureSettingsChecker and 2
        // is PerAppProfileRepo, each passed through wc.a_2.a.
        this.firstProvider = wc.a_2.a(new FactoryProvider(appModule, 0, 0));
        this.secondProvider = wc.a_2.a(new FactoryProvider(appModule, 1, 0));
        this.thirdProvider = wc.a_2.a(new FactoryProvider(appModule, 2, 0));
    }
}
