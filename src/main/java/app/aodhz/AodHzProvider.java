package app.aodhz;

/** Marks the component that injects the screen-off Hz screen (AodHzActivity); the app component implements it. */
public interface AodHzProvider {
}
