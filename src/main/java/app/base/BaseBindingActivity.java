/*
 * Base activity for a Tasker plugin configuration screen, with both the controller and the context
 * created lazily through LazyContextProvider. In onCreate it inflates the subclass's binding and
 * makes it the content view. It then loads the plugin input from the session intent's extras into
 * the session's config. Both the back-press dispatcher callback and the back key send control to
 * the controller's runAction. The binding must be inflated before getBinding is called, and the
 * controller is built on the first getValue of controllerLazy.
 */
package app.base;

import app.listeners.TaskerActionSession;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import kotlin.Lazy;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvolia.taskerpluginlibrary.config.TaskerPluginConfig;

import kotlin.jvm.internal.Intrinsics;

import com.fenvolia.taskerpluginlibrary.input.TaskerInputBundles;

import androidx.viewbinding.ViewBinding;

/**
 * Base activity that inflates its binding and drives a {@link TaskerActionSession}.
 */
public abstract class BaseBindingActivity<VB extends ViewBinding, TInput> extends AppCompatActivity implements TaskerPluginConfig<TInput> {
    /**
     * Set only in onCreate; until then getBinding throws.
     */
    private VB binding;


    /**
     * Holds the value returned by createController(this), created the first time getValue is
     * called.
     */
    public final Lazy controllerLazy;

    public final boolean useBinding = true;

    public BaseBindingActivity() {
        // Kind 0 makes LazyContextProvider call createController with this activity as the config
        // argument.
        controllerLazy = kotlin.LazyKt.lazy(new LazyContextProvider(this, 0));
    }

    public abstract VB inflateBinding(LayoutInflater inflater);

    public abstract TaskerActionSession createController(TaskerPluginConfig<TInput> actionInput);

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has inflated the
     * binding; the null assignment after the throw is never reached.
     */
    public final VB getBinding() {
        VB result = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            result = null;
        }
        return result;
    }


    /**
     * Kind 1 resolves the application context, wrapped through NumberUtils.wrapContext when it is
     * not an AppCompatActivity.
     */
    public final Lazy contextLazy = kotlin.LazyKt.lazy(new LazyContextProvider(this, 1));

    @Override
    public final Context getContext() {
        // The config context is the one contextLazy resolves from the application context, not
        // this activity instance.
        return (Context) contextLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!useBinding) {
            ((TaskerActionSession) controllerLazy.getValue()).runAction();
            return;
        }

        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        // The binding has to be assigned before getBinding on the next line, which would otherwise
        // throw.
        this.binding = inflateBinding(layoutInflater);
        setContentView(getBinding().getRoot());

        // Restore the plugin input into the config before the UI is used.
        TaskerActionSession session = (TaskerActionSession) controllerLazy.getValue();
        TaskerPluginConfig config = session.config;
        // Extras are passed as null when the session has no intent, so the read still runs and
        // receives no extras.
        config.assignFromInput(TaskerInputBundles.INSTANCE.read(config.getContext(), session.getInputClass(), session.intent != null ? session.intent.getExtras() : null));

        // Kind 0 makes the callback run this activity's controller action; this constructor
        // creates it already enabled.
        DeferredAction deferredAction = new DeferredAction(0, this);

            // Registered with this activity as the lifecycle owner, so the dispatcher drops the
            // callback when the activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, deferredAction);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Key code 4 is the back key. Only its first down event, with repeat count 0, runs the
        // action; held-key repeats and all other keys get the default handling.
        if (keyCode != 4 || event.getRepeatCount() != 0) {
            return super.onKeyDown(keyCode, event);
        }
        ((TaskerActionSession) controllerLazy.getValue()).runAction();
        // Returning true consumes the key, so the default back handling does not also run.
        return true;
    }
}
