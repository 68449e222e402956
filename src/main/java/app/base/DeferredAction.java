/*
 * Back-press callback whose kind picks its behaviour. For kind 0, a back press runs the controller
 * action of the BaseBindingActivity held in payload; any other kind does nothing. The two-argument
 * constructor creates it enabled, and the three-argument one creates it disabled.
 */
package app.base;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;


/**
 * Back-press callback; {@link #kind} selects what {@link #run()} does with {@link #payload}.
 */
public final class DeferredAction extends androidx.activity.OnBackPressedCallback {
    public Object payload;
    public int kind;
    public Function0 listener;
    public final CopyOnWriteArrayList listeners;
    public boolean active;

    /**
     * Starts enabled, so it receives back presses as soon as it is added to a dispatcher.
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
            case 0:
                ((app.listeners.TaskerActionSession) ((BaseBindingActivity) payload).controllerLazy.getValue()).runAction();
                break;
            default:
        }
    }

    @Override
    public void handleOnBackPressed() {
        run();
    }

    /**
     * Starts disabled; the boolean argument is not read.
     */
    public DeferredAction(int i, Object obj, boolean z) {
        this(false);
        this.kind = i;
        this.payload = obj;
    }

    public DeferredAction(boolean z) {
        super(z);
        // Records the initial enabled state passed to the superclass.
        this.active = z;
        this.listeners = new CopyOnWriteArrayList();
    }
}
