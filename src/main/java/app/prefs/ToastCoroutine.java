/*
 * Shows one of two toasts from the context held by an AutoSyncBinding, chosen by $r8$classId. Id 0
 * shows a fixed progress message, and any other id shows the server_oor string resource. invoke
 * goes through create, which builds a new instance with the same binding and id and ignores the
 * scope, then runs it once. Neither form suspends.
 */
package app.prefs;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.battery2.ToastUtils;
import app.tasks.CoroutineUtils;

import com.brabetra.gmh.R;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import sync.AutoSyncBinding;

import app.util.NumberUtils;
import kotlinx.coroutines.CoroutineScope;

public final class ToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $r8$classId;
    public final AutoSyncBinding this$0;

    public ToastCoroutine(AutoSyncBinding binding, Continuation completion, int classId) {
        super(2, completion);
        this.$r8$classId = classId;
        this.this$0 = binding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                Context context = (Context) this.this$0.context;
                ToastUtils.makeText(context, "Getting link...", 0).show();
                return Unit.INSTANCE;
            default:
                CoroutineUtils.throwOnFailure(obj);
                Context baseContext = (Context) this.this$0.context;
                Context unwrapActivity;
                // The string is read through an activity: the context itself if it is an
                // AppCompatActivity, otherwise whatever NumberUtils.unwrapActivity finds. A null
                // result there throws at the check.
                if (baseContext instanceof AppCompatActivity) {
                    unwrapActivity = (AppCompatActivity) baseContext;
                } else {
                    unwrapActivity = null;
                }
                if (unwrapActivity == null) {
                    unwrapActivity = NumberUtils.unwrapActivity(baseContext);
                }
                Intrinsics.checkNotNull(unwrapActivity);
                String string = unwrapActivity.getString(R.string.server_oor);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The toast uses the original context, not the activity.
                ToastUtils.makeText(baseContext, string, 0).show();
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is used only for the cast, and an argument that is not a scope throws
        // ClassCastException.
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        switch (this.$r8$classId) {
            case 0:
                return ((ToastCoroutine) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ToastCoroutine) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (this.$r8$classId) {
            case 0:
                return new ToastCoroutine(this.this$0, completion, 0);
            default:
                // Any id other than 0 becomes 1 in the copy, so form 1 stays form 1.
                return new ToastCoroutine(this.this$0, completion, 1);
        }
    }
}
