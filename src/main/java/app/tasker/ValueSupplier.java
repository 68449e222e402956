package app.tasker;

import com.brabetra.gmh.ui.main.fragments.FragmentExtra;
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates;
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff;

import java.lang.reflect.Field;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import worker.NetSpeedProvider;
import app.ui.ProviderFactory;
import worker.ProviderOwner;

/**
 * Kotlin zero-argument lambda whose kind selects what invoke produces. Kind 0 reads a reflected
 * field from an object. The other kinds resolve a provider factory from a lazily created owner and
 * otherwise fall back to a fragment's own factory. Any failure is rethrown unchanged through
 * sneakyThrow.
 */
public final class ValueSupplier extends Lambda implements Function0 {
    public final int kind;
    /**
     * A Field for kind 0, or the fallback fragment for kinds 1, 2 and the default.
     */
    public final Object subject;
    /**
     * The field's owning object for kind 0, or a Lazy producing a ProviderOwner for the other
     * kinds.
     */
    public final Object context;

    public ValueSupplier(int kind, Object subject, Object context) {
        super(0);
        this.kind = kind;
        this.subject = subject;
        this.context = context;
    }
    @Override
    public final Object invoke() {
        try {
            // Kind 1 expects a FragmentExtra and kind 2 a FragmentRefreshRates; any other kind
            // expects a FragmentScreenOff, so a mismatched subject throws ClassCastException.
            switch (kind) {
                case 0: {
                    // Reads the field reflectively from the target object
                    Field f = (Field) subject;
                    // Made accessible on every call so private fields can be read; f.get then
                    // reads the instance value from context.
                    f.setAccessible(true);
                    return f.get(context);
                }
                case 1: {
                    // Reading the Lazy creates its value on first use. The factory comes from it
                    // only when it is a NetSpeedProvider with a non-null factory.
                    ProviderOwner value = (ProviderOwner) (((Lazy) context).getValue());
                    NetSpeedProvider fragment = value instanceof NetSpeedProvider ? (NetSpeedProvider) value : null;
                    ProviderFactory factory = fragment != null ? fragment.getFactory() : null;
                    // Otherwise the fragment's own factory is returned; for example, an owner that
                    // is not a NetSpeedProvider always falls back to it.
                    return factory != null ? factory : ((FragmentExtra) subject).getFactory();
                }
                case 2: {
                    ProviderOwner value = (ProviderOwner) (((Lazy) context).getValue());
                    NetSpeedProvider fragment = value instanceof NetSpeedProvider ? (NetSpeedProvider) value : null;
                    ProviderFactory factory = fragment != null ? fragment.getFactory() : null;
                    return factory != null ? factory : ((FragmentRefreshRates) subject).getFactory();
                }
                default: {
                    ProviderOwner value = (ProviderOwner) (((Lazy) context).getValue());
                    NetSpeedProvider fragment = value instanceof NetSpeedProvider ? (NetSpeedProvider) value : null;
                    ProviderFactory factory = fragment != null ? fragment.getFactory() : null;
                    return factory != null ? factory : ((FragmentScreenOff) subject).getFactory();
                }
            }
        } catch (Throwable e) {
            // Checked exceptions such as IllegalAccessException escape unwrapped even though
            // invoke declares none.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erased generic cast lets the compiler accept throwing any Throwable as the unchecked
        // type T; the declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
