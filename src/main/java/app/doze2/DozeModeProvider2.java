package app.doze2;

/** Marks the component that injects the quick-doze screen (DozeModeActivity); the app component implements it. */
public interface DozeModeProvider2 {
}
