package app.profiles;

/** Marks the component that injects the shortcuts screen (ShortcutsActivity); the app component implements it. */
public interface ShortcutsProvider {
}
