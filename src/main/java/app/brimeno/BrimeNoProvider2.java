package app.brimeno;

/** Marks the component that injects the brightness-on-no-motion screen (BrimeNoActivity); the app component implements it. */
public interface BrimeNoProvider2 {
}
