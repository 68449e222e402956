/*
 * Empty marker interface: HiltFragmentBase casts the screen-off fragment's generated component to
 * it before reading the app component.
 */
package app.rates;

public interface ComponentEntryPoint {
}
