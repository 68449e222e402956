/*
 * Acts as one Kotlin Function1 whose behavior is fixed by the integer given at construction:
 * invoke switches on caseIndex and casts its single argument to the type that branch expects.
 * Indexes 0 and 1 turn a CorruptionException into a fallback value, and 2, 4 and 5 read fields of
 * DisplayModeState values. Indexes 6 through 20 take a Context, look up the AppComponent entry
 * point and build a holder object from the component's providers. Indexes 3 and 25 only unbox a
 * Boolean, while 21 to 28 and every other index throw IllegalStateException on false and return
 * Unit on true.
 */
package factory;

import android.content.Context;

import kotlin.collections.CollectionsKt;

import app.battery.DozeModeController;
import app.battery.RefreshRateController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.work2.ActivityTransitionHelper;

import app.prefs.AppStateController;
import app.prefs.AsoSettingsRepository;
import app.prefs.AutoSensorsRepository;
import app.prefs.BackgroundSyncManager;
import app.prefs.DarkModeManager;
import app.prefs.ProfileController;
import app.prefs.SettingsController;


import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.display.refresh.RefreshRateConfig;

import app.model.resolution.DisplayModeState;
import app.model.resolution.RefreshRateSpec;

import app.startup.AppComponent2;
import app.startup.AppComponent;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.memory.MiraFenHolder;
import app.memory.ProviderHolder;
import app.memory.ScopedHolder;
import app.memory.StateHolder;
import app.memory.SyncConfig;

import app.battery2.DisplayInfo;

import app.delegate.resolution.MultiDelegate;

import sync.AutoSyncBinding;

import androidx.datastore.core.CorruptionException;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceFactory implements Function1 {
    /**
     * Selects the branch of invoke; it is final and set once, so an instance keeps the same
     * behavior for its whole life. Any value outside 0 to 28, negative values included, falls to
     * the default branch.
     */
    public final int caseIndex;

    /**
     * Stores only the index. An index whose branch expects a different argument type is not caught
     * here; invoke then fails with ClassCastException at its first cast.
     */
    public ServiceFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared by the failing Boolean branches to hold the exception message.
        String str;
        switch (caseIndex) {
            case 0: {
                // The exception's content is ignored; recovery always yields the RefreshRateConfig
                // default instance, and the null check confirms that it is non-null.
                CorruptionException readException = (CorruptionException) obj;
                Intrinsics.checkNotNullParameter(readException, "it");
                RefreshRateConfig defaultInstance = RefreshRateConfig.getDefaultInstance();
                Intrinsics.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance(...)");
                return defaultInstance;
            }
            case 1: {
                // A read failure maps to a new androidx.datastore.preferences.core.MutablePreferences built with true.
                CorruptionException readException = (CorruptionException) obj;
                Intrinsics.checkNotNullParameter(readException, "it");
                return androidx.datastore.preferences.core.PreferencesFactory.createEmpty();
            }
            case 2: {
                DisplayModeState displayModeState = (DisplayModeState) obj;
                Intrinsics.checkNotNullParameter(displayModeState, "it");
                RefreshRateSpec refreshRateSpec = displayModeState.spec;
                // Negates the spec's count, so sorting ascending on this key puts higher counts
                // first; a missing spec counts as 0. For example, a count of 3 yields -3, which
                // sorts before a count of 1, which yields -1.
                return Integer.valueOf(-(refreshRateSpec != null ? refreshRateSpec.count : 0));
            }
            // Only the unboxing has an effect here. A non-Boolean argument throws
            // ClassCastException, null throws NullPointerException, and the value itself is
            // discarded.
            case 3:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            case 4: {
                DisplayModeState displayModeState = (DisplayModeState) obj;
                Intrinsics.checkNotNullParameter(displayModeState, "it");
                // Returns the subtitle field as stored, with no formatting or fallback.
                return displayModeState.subtitle;
            }
            case 5: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "list");
                // collectionSizeOrDefault returns the list's own size because a List is a
                // Collection; 10 is only the fallback for other iterables. Presizing to the exact
                // size avoids regrowth while copying.
                int capacity = CollectionsKt.collectionSizeOrDefault(list, 10);
                ArrayList arrayList = new ArrayList(capacity);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Keeps input order with one title per element, so three states give three
                    // titles and an empty list gives an empty ArrayList. An element that is not a
                    // DisplayModeState throws ClassCastException.
                    arrayList.add(((DisplayModeState) it.next()).title);
                }
                return arrayList;
            }
            case 6: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                // The Context argument serves only to find the Hilt entry point; the cast to
                // AppComponent2 requires the returned entry point to be that class.
                DarkModeManager appPrefsRepo = (DarkModeManager) ((AppComponent2) ActivityTransitionHelper.getEntryPoint(context, AppComponent.class)).darkModeManagerProvider.get();
                Intrinsics.checkNotNullParameter(appPrefsRepo, "appPrefsRepo");
                // Built with the no-argument constructor and the provider field filled afterwards,
                // unlike index 18, which passes its controller to the constructor.
                ProviderHolder providerHolder = new ProviderHolder();
                providerHolder.provider = appPrefsRepo;
                return providerHolder;
            }
            case 7: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                // MiraFenHolder takes scope and SettingsController here. Case 11 uses a different
                // constructor, with AsoSettingsRepository first and scope second.
                AppComponent2 component = (AppComponent2) ActivityTransitionHelper.getEntryPoint(context, AppComponent.class);
                CoroutineScope scope = (CoroutineScope) component.scopeProvider.get();
                SettingsController settingsController = (SettingsController) component.settingsControllerProvider.get();
                return new MiraFenHolder(scope, settingsController);
            }
            case 8: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                AppComponent2 component = (AppComponent2) ActivityTransitionHelper.getEntryPoint(context, AppComponent.class);
                // Uses the application Context held by the component rather than the Context
                // argument, which is used only to locate the entry point.
                Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                SettingsController settingsController = (SettingsController) component.settingsControllerProvider.get();
                CoroutineScope scope = (CoroutineScope) component.scopeProvider.get();
                // Takes the same arguments as index 19 except the trailing int, which is 1 here
                // and 2 there. Index 20 uses another constructor with no int and with scope before
                // settingsController.
                return new SyncConfig(appContext, settingsController, scope, 1);
            }
            case 9: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                AppComponent2 component = (AppComponent2) ActivityTransitionHelper.getEntryPoint(context, AppComponent.class);
                Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                CoroutineScope scope = (CoroutineScope) component.scopeProvider.get();
                // The third ScopedHolder argument comes from component.createLogger. Indexes 10,
                // 15 and 16 build the same class from other objects.
                AutoSyncBinding autoSyncBinding = component.createLogger();
                return new ScopedHolder(appContext, scope, autoSyncBinding);
            }
            case 10: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                AppComponent2 component = (AppComponent2) ActivityTransitionHelper.getEntryPoint(context, AppComponent.class);
                CoroutineScope scope = (CoroutineScope) component.scopeProvider.get();
                // Unlike the other ScopedHolder branches, this one passes no Context, only the
                // scope and two objects the component creates.
                DozeModeController dozeModeController = component.createScheduler();
                BackgroundSyncManager backgroundSyncManager = component.createDownloader();
                return new ScopedHolder(scope, dozeModeController, backgroundSyncManager);
            }
            case 11: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                AppComponent2 component = (AppComponent2) ActivityTransitionHelper.getEntryPoint(context, AppComponent.class);
                AsoSettingsRepository asoSettingsRepository = component.createPrefsHelper();
                CoroutineScope scope = (CoroutineScope) component.scopeProvider.get();
                return new MiraFenHolder(asoSettingsRepository, scope);
            }
            case 12: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                AppComponent2 component = (AppComponent2) ActivityTransitionHelper.getEntryPoint(context, AppComponent.class);
                Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                CoroutineScope scope = (CoroutineScope) component.scopeProvider.get();
                AppStateController appStateController = (AppStateController) component.appStateControllerProvider.get();
                // Indexes 12, 13 and 14 differ only in the trailing int passed to StateHolder,
                // which is 2, 1 and 0 respectively; every other argument comes from the same
                // providers.
                return new StateHolder(appContext, scope, appStateController, 2);
            }
            case 13: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                AppComponent2 component = (AppComponent2) ActivityTransitionHelper.getEntryPoint(context, AppComponent.class);
                Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                CoroutineScope scope = (CoroutineScope) component.scopeProvider.get();
                AppStateController appStateController = (AppStateController) component.appStateControllerProvider.get();
                return new StateHolder(appContext, scope, appStateController, 1);
            }
            case 14: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                AppComponent2 component = (AppComponent2) ActivityTransitionHelper.getEntryPoint(context, AppComponent.class);
                Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                CoroutineScope scope = (CoroutineScope) component.scopeProvider.get();
                AppStateController appStateController = (AppStateController) component.appStateControllerProvider.get();
                return new StateHolder(appContext, scope, appStateController, 0);
            }
            case 15: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                AppComponent2 component = (AppComponent2) ActivityTransitionHelper.getEntryPoint(context, AppComponent.class);
                Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                CoroutineScope scope = (CoroutineScope) component.scopeProvider.get();
                ProfileController profileController = component.createLoader();
                return new ScopedHolder(appContext, scope, profileController);
            }
            case 16: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                AppComponent2 component = (AppComponent2) ActivityTransitionHelper.getEntryPoint(context, AppComponent.class);
                Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                CoroutineScope scope = (CoroutineScope) component.scopeProvider.get();
                AutoSensorsRepository autoSensorsRepository = (AutoSensorsRepository) component.autoSensorsRepositoryProvider.get();
                return new ScopedHolder(appContext, scope, autoSensorsRepository);
            }
            case 17: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                AppComponent2 component = (AppComponent2) ActivityTransitionHelper.getEntryPoint(context, AppComponent.class);
                Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                RefreshRateController refreshRateController = (RefreshRateController) component.refreshRateControllerProvider.get();
                // Uses the two-argument ScopedHolder constructor and then sets delegate directly,
                // wrapping the component's DisplayInfo in a MultiDelegate. The holder is returned
                // only after delegate is assigned.
                ScopedHolder scopedHolder = new ScopedHolder(appContext, refreshRateController);
                DisplayInfo displayInfo = (DisplayInfo) component.displayInfoProvider.get();
                scopedHolder.delegate = new MultiDelegate(displayInfo);
                return scopedHolder;
            }
            case 18: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                RefreshRateController refreshRateController = (RefreshRateController) ((AppComponent2) ActivityTransitionHelper.getEntryPoint(context, AppComponent.class)).refreshRateControllerProvider.get();
                // Passes the RefreshRateController through the constructor instead of assigning
                // the provider field as index 6 does.
                return new ProviderHolder(refreshRateController);
            }
            case 19: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                AppComponent2 component = (AppComponent2) ActivityTransitionHelper.getEntryPoint(context, AppComponent.class);
                Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                SettingsController settingsController = (SettingsController) component.settingsControllerProvider.get();
                CoroutineScope scope = (CoroutineScope) component.scopeProvider.get();
                return new SyncConfig(appContext, settingsController, scope, 2);
            }
            case 20: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                AppComponent2 component = (AppComponent2) ActivityTransitionHelper.getEntryPoint(context, AppComponent.class);
                Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                CoroutineScope scope = (CoroutineScope) component.scopeProvider.get();
                SettingsController settingsController = (SettingsController) component.settingsControllerProvider.get();
                // The argument order differs from indexes 8 and 19: scope comes before
                // settingsController, and no trailing int is passed.
                return new SyncConfig(appContext, scope, settingsController);
            }
            case 21:
                // Turns a false result into an IllegalStateException and returns Unit on true.
                // Indexes 22 to 24, 26 to 28 and the default branch repeat this check with the
                // same message.
                if (!((Boolean) obj).booleanValue()) {
                    str = "Failed to enable accessibility service.";
                    throw new IllegalStateException(str);
                }
                return Unit.INSTANCE;
            case 22:
                if (!((Boolean) obj).booleanValue()) {
                    str = "Failed to enable accessibility service.";
                    throw new IllegalStateException(str);
                }
                return Unit.INSTANCE;
            case 23:
                if (!((Boolean) obj).booleanValue()) {
                    str = "Failed to enable accessibility service.";
                    throw new IllegalStateException(str);
                }
                return Unit.INSTANCE;
            case 24:
                if (!((Boolean) obj).booleanValue()) {
                    str = "Failed to enable accessibility service.";
                    throw new IllegalStateException(str);
                }
                return Unit.INSTANCE;
            // Like index 3, this only unboxes and never throws on false.
            case 25:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            case 26:
                if (!((Boolean) obj).booleanValue()) {
                    str = "Failed to enable accessibility service.";
                    throw new IllegalStateException(str);
                }
                return Unit.INSTANCE;
            case 27:
                if (!((Boolean) obj).booleanValue()) {
                    str = "Failed to enable accessibility service.";
                    throw new IllegalStateException(str);
                }
                return Unit.INSTANCE;
            case 28:
                if (!((Boolean) obj).booleanValue()) {
                    str = "Failed to enable accessibility service.";
                    throw new IllegalStateException(str);
                }
                return Unit.INSTANCE;
            default:
                // Reached by index 29 and above, by negative indexes and by any index not listed;
                // it applies the same false check as index 21.
                if (!((Boolean) obj).booleanValue()) {
                    str = "Failed to enable accessibility service.";
                    throw new IllegalStateException(str);
                }
                return Unit.INSTANCE;
        }
    }
}
