/*
 * Runnable that performs one of many unrelated actions, chosen by kind, on a target and a payload
 * whose expected types depend on the kind; other types make run throw ClassCastException. The
 * (kind, target, payload) constructor and the (payload, target, kind, flag) constructor differ
 * only in argument order, and the q3 constructor always sets kind 11. Kinds 9 and 11 hand this
 * same instance back for a later run, and kind 9 replaces payload between runs, so kind stays
 * fixed while payload may change.
 */
package app.overlay;

import android.app.Application;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import e4.f0_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.work2.z_2;

import kh.w0_2;

import kotlin.Unit;

import q3.a0_2;
import q3.y1_2;

import app.ui.hierarchy.e0_2;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.Job;

/**
 * Runnable whose action is selected by {@link #kind}; {@link #target} and {@link #payload} are its operands.
 */
public final class MainThreadTask implements Runnable {

    public final int kind;
    public Object payload;
    public final Object target;

    @Override
    public final void run() {
        int i = this.kind;
        int runCount = 0;
        switch (i) {
            // Reached from DecorDrawListener: sets flag d on the z6.v_2 instance from a(), marks
            // the owning watcher attached so it stops adding listeners, removes the draw listener
            // and clears the watched set.
            case 0: {
                z6.v_2 state = z6.v_2.a();
                state.getClass();
                m7.m_2.a();
                state.d.set(true);
                DecorDrawListener drawListener = (DecorDrawListener) this.target;
                drawListener.owner.attached = true;
                View decorView = ((DecorDrawListener) target).decorView;
                ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
                DecorDrawListener drawListener2 = (DecorDrawListener) this.payload;
                // This runs posted rather than inside onDraw because ViewTreeObserver does not
                // allow an OnDrawListener to be removed during draw dispatch.
                viewTreeObserver.removeOnDrawListener(drawListener2);
                ((DecorDrawListener) target).owner.watched.clear();
                return;
            }
            case 1:
                // put may block and throws InterruptedException; the interrupt flag is set again
                // so later code on this thread still sees it, and the payload is not queued.
                try {
                    k6.c_2 iSettingsProvider = (k6.c_2) target;
                    l6.f_2 iBaseModal = (l6.f_2) this.payload;
                    iSettingsProvider.j.put(iBaseModal);
                    return;
                } catch (InterruptedException interrupted) {
                    Thread thread = Thread.currentThread();
                    thread.interrupt();
                    return;
                }
            // Kinds 2 and 4 both call D with Unit, but kind 2 takes the kh.m_2 from target and
            // kind 4 takes it from payload.
            case 2: {
                Object continuation = target;
                Object argument = payload;
                Unit unit = Unit.INSTANCE;
                ((kh.m_2) continuation).D((w0_2) argument, unit);
                return;
            }
            // Calls the helper's m callback when both exist. The popup is then kept as s only if
            // the anchor view w has a window token and the popup either returns true from b() or
            // has d set, in which case d(true, true) runs first. t is cleared on every path.
            case 3: {
                r.f_2 itemPopup = (r.f_2) this.payload;
                l8.f_2 menuHost = (l8.f_2) this.target;
                q.j_2 menuHostHelper = menuHost.v;
                if (menuHostHelper != null) {
                    q.h_2 callback = menuHostHelper.m;
                    if (callback != null) {
                        callback.m(menuHostHelper);
                    }
                }
                View view = menuHost.w;
                if (view != null && view.getWindowToken() != null) {
                    if (itemPopup.b()) {
                        menuHost.s = itemPopup;
                    } else {
                        boolean z;
                        if (itemPopup.d != null) {
                            itemPopup.d(true, true);
                            z = true;
                        } else {
                            z = false;
                        }
                        if (z) {
                            menuHost.s = itemPopup;
                        }
                    }
                }
                menuHost.t = null;
                return;
            }
            case 4: {
                Object continuation = this.payload;
                Object argument = target;
                ((kh.m_2) continuation).D((lh.d_2) argument, Unit.INSTANCE);
                return;
            }
            // Passes the s5.n_2 payload to c on the owner's a field.
            case 5: {
                Object owner = target;
                Object spec = payload;
                z_2 instance = z_2.a();
                int value = m5.a_2.e;
                ((m5.a_2) owner).a.c((s5.n_2) spec);
                return;
            }
            // Stores target in the payload's a field.
            case 6:
                ((o0.d_2) payload).a = target;
                return;
            // Removes the target callbacks from the Application in payload.
            case 7: {
                Object application = payload;
                Object callbacks = target;
                ((Application) application).unregisterActivityLifecycleCallbacks((o0.d_2) callbacks);
                return;
            }
            // Calls the Method in o0.e_2.d with the payload as receiver, the target, false and a
            // reason string; when d is null, the one in o0.e_2.e is called without the string.
            case 8: {
                Object argument = this.target;
                Object receiver = this.payload;
                try {
                    Method method = o0.e_2.d;
                    if (method != null) {
                        method.invoke(receiver, argument, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        Method fallbackMethod = o0.e_2.e;
                        fallbackMethod.invoke(receiver, argument, Boolean.FALSE);
                    }
                } catch (RuntimeException runtime) {
                    if (runtime.getClass() != RuntimeException.class) {
                        return;
                    }
                    String string = runtime.getMessage();
                    if (string == null) {
                        return;
                    }
                    if (string.startsWith("Unable to stop")) {
                        throw runtime;
                    }
                    return;
                } catch (Throwable unused) {}
                return;
            }
            // Drains a queue: runs the payload, then pulls the next runnable from Q into payload
            // until Q returns null.
            case 9: {
                ph.g_2 taskQueue = (ph.g_2) this.target;
                kh.w_2 dispatcher = taskQueue.l;
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th) {
                        // A failing task goes to the coroutine exception handler with an empty
                        // context, so the loop goes on to the next one.
                        CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, th);
                    }
                    Runnable runnable = taskQueue.Q();
                    if (runnable == null) {
                        return;
                    }
                    this.payload = runnable;
                    // After 16 runs, keep going only while the dispatcher does not need to dispatch
                } while (++runCount < 16 || !dispatcher.O(taskQueue));
                // The O check first runs after the 16th task, when runCount reaches 16. If O then
                // returns true, the loop ends and M gets this instance back, with payload already
                // holding the next runnable, which has not yet run.
                dispatcher.M(taskQueue, this);
                return;
            }
            // The diff is applied only while differ.g still equals update.k; otherwise the result
            // is dropped. On a match, e takes the new list and f a read-only view of that same
            // list, not a copy, before the diff goes to differ.a and a() runs.
            case 10: {
                q3.d_2 update = (q3.d_2) this.target;
                q3.e_2 differ = update.l;
                if (differ.g == update.k) {
                    List list = update.j;
                    q3.p_2 diff = (q3.p_2) this.payload;
                    differ.e = list;
                    differ.f = Collections.unmodifiableList((List) list);
                    diff.a(differ.a);
                    differ.a();
                }
                return;
            }
            // The task waits only when the RecyclerView exists, z1 is set, the animation's k is
            // false and the holder's b() is not -1. It then re-posts itself while the item
            // animator runs, or while any animation in p has l false.
            case 11: {
                q3.c0_2 owner = (q3.c0_2) this.target;
                q3.z_2 animation = (q3.z_2) this.payload;
                y1_2 viewHolder = animation.e;
                a0_2 callback = owner.m;
                RecyclerView recyclerView = owner.r;
                if (recyclerView != null) {
                    if (recyclerView.z1) {
                        if (!animation.k) {
                            boolean noPosition = viewHolder.b() == -1;
                            if (!noPosition) {
                                RecyclerView.ItemAnimator itemAnimator = owner.r.getItemAnimator();
                                boolean isRunning;
                                if (itemAnimator == null) {
                                    isRunning = false;
                                } else {
                                    isRunning = itemAnimator.isRunning();
                                }
                                if (isRunning) {
                                    owner.r.post(this);
                                    return;
                                }
                                ArrayList animations = owner.p;
                                int size = animations.size();
                                int index = 0;
                                do {
                                    if (!(index < size)) break;
                                    q3.z_2 other = (q3.z_2) animations.get(index);
                                    if (!other.l) {
                                        owner.r.post(this);
                                        return;
                                    }
                                    index = index + 1;
                                } while (true);
                                // With nothing pending, callback.j sees the holder before n is
                                // called; every path that skips the wait goes to n(holder, false)
                                // without j.
                                callback.j(viewHolder);
                                owner.n(viewHolder, false);
                                return;
                            }
                        }
                    }
                }
                Integer.toHexString(viewHolder.j);
                callback.getClass();
                owner.n(viewHolder, false);
                return;
            }
            // Looks up the spec for the payload string. When one is found and its j differs from
            // k5.f_2.j, the spec is stored in n and its Job from o5.h_2.a in o, both keyed by
            // s5.q_2.g(spec), under lock k so the two maps change together.
            case 12: {
                r5.b_2 holder = (r5.b_2) this.target;
                s5.n_2 spec = holder.i.l.c((String) this.payload);
                if (spec != null && !kotlin.jvm.internal.Intrinsics.areEqual(k5.f_2.j, spec.j)) {
                    synchronized (holder.k) {
                        holder.n.put(s5.q_2.g(spec), spec);
                        Job job = o5.h_2.a(holder.p, spec, holder.j.b, holder);
                        holder.o.put(s5.q_2.g(spec), job);
                    }
                }
                return;
            }
            // Calls g on the payload with the target and Unit.
            case 13:
                ((sh.e_2) this.payload).g((sh.b_2) this.target, Unit.INSTANCE);
                return;
            case 14:
                runThenRelease();
                return;
            // When pair.d is true, this thread's policy is first replaced with one that kills the
            // process on any network access; the old policy is not restored after the task.
            case 15: {
                v6.c_2 pair = (v6.c_2) this.target;
                boolean isDebug = pair.d;
                if (isDebug) {
                    StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build();
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                try {
                    Object task = this.payload;
                    ((Runnable) task).run();
                    return;
                } catch (Throwable th) {
                    pair.c.getClass();
                    return;
                }
            }
            // Passes the Typeface target to j on the holder's j contract, and skips the call when
            // that contract is null.
            case 16: {
                r.r_2 multiHolder = (r.r_2) this.payload;
                Typeface it = (Typeface) this.target;
                q0.b_2 contract = (q0.b_2) multiHolder.j;
                if (contract != null) {
                    contract.j(it);
                }
                return;
            }
            // Passes the target to accept on the x0.f_2 payload.
            case 17: {
                Object consumer = this.payload;
                Object value = this.target;
                ((x0.f_2) consumer).accept(value);
                return;
            }
            // Any other kind, such as 18 or a negative value, resets the popup. It clears B, C and
            // Q, and zeroes every rotation on o, p and r, each of which must be non-null. It
            // clears i and j when P is set, refreshes N from the display metrics, then calls j, l
            // with the target, h and g, in that order.
            default: {
                e0_2 tabPopupHelper = (e0_2) payload;
                Object companion = e0_2.c0;
                tabPopupHelper.getClass();
                tabPopupHelper.B = -1;
                tabPopupHelper.C = -1;
                tabPopupHelper.Q = false;
                View iconView = tabPopupHelper.o;
                kotlin.jvm.internal.Intrinsics.checkNotNull(iconView);
                iconView.setRotation(0.0F);
                iconView.setRotationX(0.0F);
                iconView.setRotationY(0.0F);
                View textView = tabPopupHelper.p;
                kotlin.jvm.internal.Intrinsics.checkNotNull(textView);
                textView.setRotation(0.0F);
                textView.setRotationX(0.0F);
                textView.setRotationY(0.0F);
                View decoratorView = tabPopupHelper.r;
                kotlin.jvm.internal.Intrinsics.checkNotNull(decoratorView);
                decoratorView.setRotation(0.0F);
                decoratorView.setRotationX(0.0F);
                decoratorView.setRotationY(0.0F);
                if (tabPopupHelper.P) {
                    tabPopupHelper.i = -1;
                    tabPopupHelper.j = -1;
                }
                tabPopupHelper.N = tabPopupHelper.c.getDisplayMetrics();
                tabPopupHelper.j();
                tabPopupHelper.l((xd.y_2) target);
                tabPopupHelper.h();
                tabPopupHelper.g();
                // Ordinal 0 moves no popup; 1 moves w to (x, y) and 2 moves G to (H, I), each
                // keeping its width and height; a null popup or any other ordinal throws.
                switch (tabPopupHelper.W.ordinal()) {
                    case 0:
                        break;
                    case 1:
                        PopupWindow balloonPopup = tabPopupHelper.w;
                        if (balloonPopup == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("balloonPopup");
                            throw null;
                        }
                        int newX = tabPopupHelper.x;
                        int newY = tabPopupHelper.y;
                        int newWidth = balloonPopup.getWidth();
                        int newHeight = balloonPopup.getHeight();
                        balloonPopup.update(newX, newY, newWidth, newHeight);
                        break;
                    case 2:
                        PopupWindow bubblePopup = tabPopupHelper.G;
                        if (bubblePopup == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bubblePopup");
                            throw null;
                        }
                        int newX2 = tabPopupHelper.H;
                        int newY2 = tabPopupHelper.I;
                        int newWidth2 = bubblePopup.getWidth();
                        int newHeight2 = bubblePopup.getHeight();
                        bubblePopup.update(newX2, newY2, newWidth2, newHeight2);
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                return;
            }
        }
    }

    public MainThreadTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The int argument is ignored; this form always builds kind 11.
     */
    public MainThreadTask(q3.c0_2 c0_2Var, q3.z_2 z_2Var, int i) {
        this.kind = 11;
        this.target = c0_2Var;
        this.payload = z_2Var;
    }

    /**
     * Runs the target, then in finally, even when the target throws, calls c() on the f0_2 payload
     * while holding its m monitor.
     */
    private void runThenRelease() {
        try {
            ((Runnable) this.target).run();
        } finally {
            f0_2 scope = (f0_2) payload;
            synchronized (scope.m) {
                scope.c();
            }
        }
    }

    /**
     * The first object becomes payload and the second becomes target, the reverse of the (kind,
     * target, payload) constructor; the boolean is ignored.
     */
    public MainThreadTask(Object object, Object object2, int i, boolean bl) {
        this.kind = i;
        this.payload = object;
        this.target = object2;
    }
}
