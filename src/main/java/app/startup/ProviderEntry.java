/*
 * Immutable pairing of a FactoryProvider with an integer id.
 */
package app.startup;

public final class ProviderEntry {
    public final int id;
    public final FactoryProvider provider;

    public ProviderEntry(FactoryProvider provider, int id) {
        this.id = id;
        this.provider = provider;
    }
}
