package receiverjobs;

/** Entry point of the DonationReceiver's injection (implemented by di.AppComponent). */
public interface DonationEntryPoint {
}
