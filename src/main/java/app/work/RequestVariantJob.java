/*
 * Wraps a call to DeviceFlags.resolve as a two-argument suspend lambda. The variant fixed at
 * construction picks one of three string keys, and the stored service is resolved with that key.
 * invoke first calls create to get a new instance bound to the supplied continuation. It then runs
 * that instance's invokeSuspend with Unit and returns whatever resolve returns.
 */
package app.work;

import app.strings.Strings;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.Unit;

import app.tasks.v_2;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RequestVariantJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Variants 0 and 1 each select their own key in invokeSuspend; every other value falls through
     * to the third key.
     */
    public final int variant;
    public final DeviceFlags service;

    public RequestVariantJob(DeviceFlags service, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.service = service;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        switch (i) {
            case 0:
            case 1:
                return ((RequestVariantJob) ((Continuation) create((CoroutineScope) obj, (Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
            default:
                return ((RequestVariantJob) ((Continuation) create((CoroutineScope) obj, (Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same variant and service, so the new instance resolves the same key
        // as this one.
        int i = this.variant;
        DeviceFlags deviceFlags = this.service;
        return new RequestVariantJob(deviceFlags, continuation, i);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        DeviceFlags deviceFlags = this.service;
        switch (i) {
            case 0:
                v_2.V(obj);
                return DeviceFlags.resolve(deviceFlags, Strings.get(-136820458316375L));
            case 1:
                v_2.V(obj);
                return DeviceFlags.resolve(deviceFlags, Strings.get(-136575645180503L));
            default:
                v_2.V(obj);
                return DeviceFlags.resolve(deviceFlags, Strings.get(-137430343672407L));
        }
    }
}
