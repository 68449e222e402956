package app.mirafen;

/** Marks the component that injects the battery-protection screen (MiraFenActivity); the app component implements it. */
public interface MiraFenProvider {
}
