/*
 * Suspend lambda of four arguments that turns an AodHzPrefs snapshot and an active flag into a
 * ScreenOffModeLightUiState. invoke copies the inputs into a fresh instance bound to the given
 * continuation and runs invokeSuspend at once. Nothing in it suspends, so the state comes back
 * directly.
 */
package app.rates;

import app.prefs.AodHzPrefs;

import app.tasks.CoroutineUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

public final class ConfigMapperCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public AodHzPrefs config;
    public boolean active;

    public ConfigMapperCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A wrong type fails the cast with ClassCastException. The second argument is only cast,
        // and its value is thrown away. The third argument becomes active.
        AodHzPrefs aodHzPrefs = (AodHzPrefs) obj;
        ((Boolean) obj2).getClass();
        boolean boolValue = (Boolean) obj3;
        Continuation continuation = (Continuation) obj4;
        ConfigMapperCoroutine coroutine = new ConfigMapperCoroutine(4, continuation);
        coroutine.config = aodHzPrefs;
        coroutine.active = boolValue;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AodHzPrefs config = this.config;
        boolean active = this.active;
        CoroutineUtils.throwOnFailure(obj);
        return new ScreenOffModeLightUiState(config.enabled, config.flagC,
                config.threshold, config.flagF, active);
    }
}
