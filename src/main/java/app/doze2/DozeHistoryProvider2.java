package app.doze2;

/** Marks the component that injects the doze history screen (DozeHistoryActivity); the app component implements it. */
public interface DozeHistoryProvider2 {
}
