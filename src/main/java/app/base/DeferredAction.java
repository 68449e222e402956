package app.base;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import qe.h_2;

import w1.a_2;
import w1.l_2;
import w1.p0_2;

/**
 * Back-press callback; {@link #kind} selects what {@link #run()} does with {@link #payload}.
 */
public final class DeferredAction {
    public Object payload;
    public int kind;
    public h_2 listener;
    public final CopyOnWriteArrayList listeners;
    public boolean active;

    /**
     * A callback built this way starts active.
     */
    public DeferredAction(int i, Object payload) {
        this(true);
        this.kind = i;
        this.payload = payload;
    }

    private final void cancelPending() {
    }

    public final void clearListeners() {
    }

    public void run() {
        switch (this.kind) {
            case 3:
                p0_2 transitionHost = (p0_2) this.payload;
                if (p0_2.L(3)) {
                    Objects.toString(transitionHost);
                }
                if (p0_2.L(3)) {
                    Objects.toString(transitionHost.h);
                }
                a_2 pendingTransition = transitionHost.h;
                // Kind 3 does nothing unless a transition is pending on the host.
                if (pendingTransition != null) {
                    pendingTransition.s = false;
                    pendingTransition.e();
                    a_2 currentTransition = transitionHost.h;
                    l_2 bindTask = new l_2(2, transitionHost);
                    // The task list is created on first use, so the added task never goes into a
                    // null list.
                    if (currentTransition.q == null) {
                        currentTransition.q = new ArrayList<>();
                    }
                    currentTransition.q.add(bindTask);
                    transitionHost.h.f();
                    // The flag stays true only while the two calls below run. The pending
                    // transition is then cleared, so a second run() finds nothing to do.
                    transitionHost.i = true;
                    transitionHost.A(true);
                    transitionHost.G();
                    transitionHost.i = false;
                    transitionHost.h = null;
                } return;
            default:
        }
    }

    /**
     * A callback built this way starts inactive, and the boolean argument is not read.
     */
    public DeferredAction(int i, Object obj, boolean z) {
        this(false);
        this.kind = i;
        this.payload = obj;
    }

    public DeferredAction(boolean z) {
        this.active = z;
        this.listeners = new CopyOnWriteArrayList();
    }
}
