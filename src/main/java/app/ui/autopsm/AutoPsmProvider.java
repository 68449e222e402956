package app.ui.autopsm;

/** Marks the component that injects the auto power-saving screen (AutoPsmActivity); the app component implements it. */
public interface AutoPsmProvider {
}
