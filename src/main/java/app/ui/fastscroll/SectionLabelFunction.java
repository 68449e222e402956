/*
 * Turns a list position into a section label for SectionIndexerAdapter.update. Mode 0 returns the
 * owner's label for the item unchanged. Mode 1 maps that label to the label of its ICU alphabetic
 * bucket, so apple and Avocado both fall under A in an English index. The ICU index is built once,
 * stored on the owner and reused by later calls.
 */
package app.ui.fastscroll;

import android.icu.text.AlphabeticIndex;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SectionLabelFunction implements kotlin.jvm.functions.Function1 {
    public final int mode; // 0 = plain, 1 = ICU
    public final SectionIndexerAdapter owner;
    public final List items;

    public SectionLabelFunction(SectionIndexerAdapter owner, List items, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Object invoke(Object args) {
        switch (mode) {
            case 0: {
                // The position arrives boxed as an Integer and is unboxed for the list lookup.
                int idx = (int) (int) args;
                return (CharSequence) owner.labelFunction.invoke(items.get(idx));
            }
            default: {
                int idx = (int) (int) args;
                CharSequence base = (CharSequence) owner.labelFunction.invoke(items.get(idx));

                AlphabeticIndex.ImmutableIndex cached = owner.cachedIndex;
                // The index is checked once without the lock and again inside it, so concurrent
                // first calls build only one index, and later calls skip the lock.
                if (cached == null) {
                    synchronized (owner) {
                        cached = owner.cachedIndex;
                        if (cached == null) {
                            androidx.core.os.LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
                            Intrinsics.checkNotNullExpressionValue(locales, "getApplicationLocales(...)");
                            // The first application locale sets the index's primary language, with
                            // the system default used when the app has no locales set.
                            Locale locale = !locales.isEmpty()
                                    ? locales.get(0)
                                    : Locale.getDefault();

                            AlphabeticIndex index = new AlphabeticIndex(locale);

                            int size = locales.size();
                            for (int i = 0; i < size; i++) {
                                Locale itm = locales.get(i);
                                if (itm != null) {
                                    index.addLabels(itm);
                                }
                            }

                            // Labels are added for each non-null app locale and then always to
                            // Locale.ENGLISH.
                            index.addLabels(Locale.ENGLISH);

                            cached = index.buildImmutableIndex();
                            owner.cachedIndex = cached;
                            Intrinsics.checkNotNull(cached);
                        }
                    }
                }

                // A label that fits no regular bucket lands in the index's overflow or underflow
                // bucket, whose label is returned like any other.
                int bucketIndex = cached.getBucketIndex(base);
                AlphabeticIndex.Bucket bucket = cached.getBucket(bucketIndex);
                return bucket.getLabel();
            }
        }
    }
}
