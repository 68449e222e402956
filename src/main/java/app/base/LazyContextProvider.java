/*
 * Initializer function behind BaseBindingActivity's two lazy fields, called once by each lazy on
 * its first access. Kind 0 returns the controller the activity builds with itself as the
 * TaskerPluginConfig. Any other kind returns the application context. That context is returned
 * unchanged if it is an AppCompatActivity, and otherwise after passing through
 * NumberUtils.wrapContext.
 */
package app.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import m6.NumberUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lazy initializer used by {@link BaseBindingActivity}: kind 0 creates the controller,
 * any other kind resolves the context.
 */
public final class LazyContextProvider implements Function0 {
    public final int kind;
    public final BaseBindingActivity activity;

    public LazyContextProvider(BaseBindingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    BaseBindingActivity host = activity;
                    // The activity is both the receiver and the config argument.
                    return host.createController(host);
                }
            default:
                {
                    Context applicationContext = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    Context context;
                    // Only an AppCompatActivity is returned as is; any other application context
                    // goes through wrapContext below.
                    if (applicationContext instanceof AppCompatActivity) {
                        context = (AppCompatActivity) applicationContext;
                    } else {
                        context = null;
                    }
                    if (context == null) {
                        context = NumberUtils.wrapContext(applicationContext);
                    }
                    // Throws NullPointerException if wrapContext returned null, so the lazy never
                    // holds a null context.
                    Intrinsics.checkNotNull(context);
                    return context;
                }
        }
    }
}
