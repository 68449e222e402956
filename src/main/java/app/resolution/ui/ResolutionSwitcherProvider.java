package app.resolution.ui;

/** Marks the component that injects the resolution switcher screen (ResolutionSwitcherActivity); the app component implements it. */
public interface ResolutionSwitcherProvider {
}
