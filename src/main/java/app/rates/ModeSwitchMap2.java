/*
 * Empty abstract class that declares no fields or methods.
 */
package app.rates;

public abstract class ModeSwitchMap2 {
}
