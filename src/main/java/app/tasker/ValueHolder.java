/*
 * Pairs a value with an AppComponentHolder. The one-argument constructor creates a new holder for
 * each instance, while the two-argument form stores whatever holder it is given, which may be
 * shared.
 */
package app.tasker;

public final class ValueHolder {
    public final Object value;
    public final AppComponentHolder state;

    public ValueHolder(Object value) {
        AppComponentHolder holder = new AppComponentHolder();
        this.value = value;
        this.state = holder;
    }

    public ValueHolder(Object value, AppComponentHolder state) {
        this.value = value;
        this.state = state;
    }
}
