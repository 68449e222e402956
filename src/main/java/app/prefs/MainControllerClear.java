package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import app.params.ParamKeys;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Data-store edit run after the licence server's answer: when clear is set (the answer asks for a
 * message while the device is not configured) the stored activation record is removed. It stores
 * nothing from the answer, so it can never make the record valid.
 */
public final class MainControllerClear extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean clear;
    public final JSONObject response;
    public final MainController controller;
    public Object prefs;

    public MainControllerClear(boolean clear, JSONObject response, MainController controller, Continuation continuation) {
        super(2, continuation);
        this.clear = clear;
        this.response = response;
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MainControllerClear lambda = new MainControllerClear(clear, response, controller, continuation);
        lambda.prefs = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((MainControllerClear) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) prefs;
        if (clear) {
            preferences.remove(ParamKeys.codeKey);
            preferences.remove(ParamKeys.timeKey);
            preferences.remove(ParamKeys.countKey);
            preferences.remove(ParamKeys.nameKey);
            preferences.remove(ParamKeys.textKey);
        }
        return Unit.INSTANCE;
    }
}
