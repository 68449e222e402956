/*
 * Base variable with a name, a label, an optional flag and a mutable value. Its plain accessors
 * can be overridden, as FieldVariable does, to move storage elsewhere.
 */
package app.tasker;

public class PluginVariable {

    public final String name;
    public final String label;
    public final boolean optional;
    public Object value;

    public PluginVariable(
        String name,
        String label,
        boolean optional,
        Object value
    ) {

        this.name = name;
        this.label = label;
        this.optional = optional;
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object newValue) {
        this.value = newValue;
    }
}
