package repository;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The donation receiver's repository: the billing stand-in. It answers unpaid; no broadcast,
 * setting or key changes that.
 */
public final class DonationRepository {
    public final Context context;
    /** How many times the stand-in was asked (it answered unpaid each time). */
    public final AtomicInteger answers = new AtomicInteger();

    public DonationRepository(Context context) {
        this.context = context;
    }

    public boolean isPaid() {
        answers.incrementAndGet();
        return false;
    }
}
