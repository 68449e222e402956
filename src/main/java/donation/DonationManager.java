package donation;

import android.content.Context;
import android.content.Intent;

import repository.DonationRepository;

import settings.DonationSettings;

/**
 * Handles a donation broadcast. Only a paid answer from the repository may unlock anything, and the
 * repository (the billing stand-in) answers unpaid, so the purchase check stays in force.
 */
public final class DonationManager {
    public final Context context;
    public final DonationRepository repository;
    public final DonationSettings settings;

    public DonationManager(Context context, DonationRepository repository, DonationSettings settings) {
        this.context = context;
        this.repository = repository;
        this.settings = settings;
    }

    /** Returns whether the donation was confirmed; an unconfirmed one changes nothing. */
    public boolean handle(Intent intent) {
        return intent != null && this.repository.isPaid();
    }
}
