package repository;

import android.content.Context;

/**
 * The donation receiver's repository: the billing stand-in. It answers unpaid; no broadcast,
 * setting or key changes that.
 */
public final class DonationRepository {
    public final Context context;

    public DonationRepository(Context context) {
        this.context = context;
    }

    public boolean isPaid() {
        return false;
    }
}
