/*
 * Activity-retained component built from the app module. It exposes the retained lifecycle and
 * creates an AppComponent for each activity, passing itself as parent. Its three providers come
 * from the componentType 0 table of FactoryProvider; each creates its object on the first get and
 * returns that same object on every later call for this component's lifetime.
 */
package app.startup;

import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponent implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityRetainedComponent, GeneratedComponent {
    public final ServiceComponent coreComponent;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final AppComponent2 appModule;

    public ServiceComponent(AppComponent2 appModule) {
        this.coreComponent = this;
        this.appModule = appModule;
        // Binds the componentType 0 set. Index 0 is the retained lifecycle, 1 is WriteSecureSettingsChecker and 2
        // is PerAppProfileRepo, each passed through wc.a_2.a.
        this.firstProvider = DoubleCheck.provider(new FactoryProvider(appModule, 0, 0));
        this.secondProvider = DoubleCheck.provider(new FactoryProvider(appModule, 1, 0));
        this.thirdProvider = DoubleCheck.provider(new FactoryProvider(appModule, 2, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because firstProvider is FactoryProvider index 0 with componentType 0,
        // which yields a RetainedLifecycleImpl. DoubleCheck makes repeated calls return that same
        // object.
        return (ActivityRetainedLifecycle) firstProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // The activity passed in is ignored. Each build() makes a new AppComponent, so each
        // activity gets its own cached adapters.
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new AppComponent(appModule, ServiceComponent.this);
            }
        };
    }
}
