package app.animod;

/** Marks the component that injects the animation-scale screen (AniModActivity); the app component implements it. */
public interface AniModProvider {
}
