/*
 * Supplies an object on demand through a single no-argument get().
 */
package app.resource;

public interface Provider {
  Object get();
}
