package receiverjobs;

/** Entry point of the NotificationReceiver's injection (implemented by di.AppComponent). */
public interface NotificationEntryPoint {
}
