package app.doze2;

/** Marks the component that injects the doze whitelist screen (DozeWhiteActivity); the app component implements it. */
public interface DozeWhiteProvider2 {
}
