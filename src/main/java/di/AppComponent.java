package di;

import android.content.Context;

import app.prefs.AppStateController;
import app.startup.AppComponent2;

import boot.BootRepository;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import receiverjobs.BootEntryPoint;
import receiverjobs.DonationEntryPoint;
import receiverjobs.NotificationEntryPoint;

import repository.DonationRepository;
import repository.NotificationRepository;

import settings.DonationSettings;

/**
 * The component the broadcast receivers are injected from. It is built once per application's
 * singleton component (AppComponent2) and serves the receivers' repositories.
 */
public final class AppComponent implements BootEntryPoint, DonationEntryPoint, NotificationEntryPoint {
    private static volatile AppComponent instance;

    public final AppComponent2 singletonComponent;
    public final ContextModule applicationContextModule;
    public final Provider<BootRepository> bootRepositoryProvider;
    public final Provider<NotificationRepository> notificationRepositoryProvider;
    public final Provider<DonationRepository> donationRepositoryProvider;
    public final Provider<DonationSettings> donationSettingsProvider;

    public AppComponent(AppComponent2 singletonComponent) {
        this.singletonComponent = singletonComponent;
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextHolder);
        this.applicationContextModule = new ContextModule(context);
        this.bootRepositoryProvider = DoubleCheck.provider(() -> new BootRepository(context));
        this.donationRepositoryProvider = DoubleCheck.provider(() -> new DonationRepository(context));
        this.donationSettingsProvider = DoubleCheck.provider(() -> new DonationSettings(context));
        this.notificationRepositoryProvider = DoubleCheck.provider(() ->
                new NotificationRepository((AppStateController) singletonComponent.appStateControllerProvider.get()));
    }

    public static AppComponent of(Context context) {
        AppComponent2 singleton = (AppComponent2) BroadcastReceiverComponentManager.generatedComponent(context);
        AppComponent component = instance;
        // One per application component: a receiver of a new application never gets an earlier one's repositories.
        if (component == null || component.singletonComponent != singleton) {
            synchronized (AppComponent.class) {
                component = instance;
                if (component == null || component.singletonComponent != singleton) {
                    component = new AppComponent(singleton);
                    instance = component;
                }
            }
        }
        return component;
    }

    /** The application context, under the field name the decompiled receivers read. */
    public static final class ContextModule {
        public final Context a;

        public ContextModule(Context a) {
            this.a = a;
        }
    }
}
