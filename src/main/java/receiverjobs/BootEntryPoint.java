package receiverjobs;

/** Entry point of the BootReceiver's injection (implemented by di.AppComponent). */
public interface BootEntryPoint {
}
