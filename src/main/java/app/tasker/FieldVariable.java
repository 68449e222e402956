/*
 * Plugin variable whose value lives in a field of another object instead of in the base class. On
 * construction it builds a ValueSupplier that reads the field reflectively, plus a
 * ReflectiveLambda over the same field and input. getValue calls the supplier. setValue passes a
 * non-null value through FlowUtil.evaluate with the TypeCheck predicates, and invokes the
 * ReflectiveLambda only when that result is false.
 */
package app.tasker;

import data.ReflectiveLambda;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

import util.FlowUtil;

public final class FieldVariable extends PluginVariable {

    public final ValueSupplier key;
    public final ReflectiveLambda status;
    /**
     * The object that owns the field; both helpers were built around this same instance.
     */
    public final Object input;

    public FieldVariable(String name, String label, boolean isOptional, Object value, Field field) {
        // Passes null as the base value; the overridden accessors below never touch the inherited
        // field.
        super(name, label, isOptional, null);
        Intrinsics.checkNotNullParameter(value, "taskerPluginInput");
        this.input = value;
        // Kind 0 makes the supplier read field from value on each call, so getValue always
        // reflects the field's current contents.
        key = new ValueSupplier(0, field, value);
        status = new ReflectiveLambda(2, field, value);

    }

    @Override
    public final Object getValue() {
        try {
            // Any failure, such as an access error or a field not belonging to input, is printed
            // and turned into a null return instead of being propagated.
            return key.invoke();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void setValue(Object value) {
        // A null value is ignored entirely. A non-null value reaches the setter only when
        // FlowUtil.evaluate returns false.
        if(!((value == null ||
                (Boolean) FlowUtil.evaluate(
                        value,
                        TypeCheck.ALWAYS_TRUE,
                        TypeCheck.EMPTY_STRING,
                        TypeCheck.INT_VALUE,
                        TypeCheck.LONG_VALUE,
                        TypeCheck.FLOAT_VALUE,
                        TypeCheck.DOUBLE_VALUE,
                        TypeCheck.BOOLEAN_VALUE,
                        TypeCheck.STRING_ARRAY,
                        TypeCheck.ARRAY_LIST))))
                        {
            try {
                ReflectiveLambda field = status;
                if (field != null) {

                    field.invoke(value);

                }
            } catch (Throwable e) {
                // Failures from the setter are printed and swallowed, so callers get no signal
                // that the write failed.
                e.printStackTrace();
            }
        }
    }
}
