/*
 * Suspend lambda of six arguments that folds a list, resolution-switch prefs, an enabled flag, the
 * current Resolution and a power-saving flag into a ResoSwitcherUiState. invoke copies the five
 * values into a fresh instance bound to the sixth argument, the continuation, and runs
 * invokeSuspend immediately. No step suspends.
 */
package app.rates;

import app.battery2.DeviceFlags;
import app.model.resolution.Resolution;
import app.prefs.QuickSettingsShortcutAction;
import app.prefs.ResolutionSwitchPrefs;
import app.tasks.CoroutineUtils;
import app.util2.DisplayUtilsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function6;

public final class StatusBuilderCoroutine extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public List items;
    public ResolutionSwitchPrefs settings;
    public boolean enabled;
    public Resolution profile;
    public boolean powerSaving;

    public StatusBuilderCoroutine(Continuation completion) {
        super(6, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4, Object o5, Object o6) {
        List items = (List) o;
        ResolutionSwitchPrefs settings = (ResolutionSwitchPrefs) o2;
        boolean enabled = (Boolean) o3;
        Resolution profile = (Resolution) o4;
        boolean powerSaving = (Boolean) o5;
        Continuation completion = (Continuation) o6;
        StatusBuilderCoroutine coroutine = new StatusBuilderCoroutine(completion);
        coroutine.items = items;
        coroutine.settings = settings;
        coroutine.enabled = enabled;
        coroutine.profile = profile;
        coroutine.powerSaving = powerSaving;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List items = this.items;
        ResolutionSwitchPrefs settings = this.settings;
        boolean enabled = this.enabled;
        Resolution profile = this.profile;
        boolean powerSaving = this.powerSaving;
        CoroutineUtils.throwOnFailure(obj);
        // The tile shows only when the device is not flagged as a dual-display foldable and the
        // list has at least two entries. For example, a single-entry list hides it.
        boolean showTile = !DeviceFlags.isFoldableDualDisplay && items.size() > 1;

        // Active needs both the master switch from the prefs and the separately passed enabled
        // flag.
        boolean tileActive = settings.isMasterOn && enabled;
        String description = DisplayUtilsKt.getResolutionDescription(profile);
        QuickSettingsShortcutAction shortcutAction = settings.quickSettingsShortcutAction;
        // Power saving and the shortcut action are passed through unchanged.
        return new ResoSwitcherUiState(showTile, tileActive, description, powerSaving, shortcutAction);
    }
}
