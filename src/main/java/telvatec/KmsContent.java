/*
 * Value pair of a Lottie animation resource and a text resource for one keep-mode page. Pairs are
 * compared field by field, so equal pairs count as the same item.
 */
package telvatec;

import app.prefs.Helpers;

public final class KmsContent {
    public final int lottie;
    public final int text;

    public KmsContent(int i, int i2) {
        this.lottie = i;
        this.text = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KmsContent) {
                KmsContent kmsContent = (KmsContent) obj;
                if (this.lottie != kmsContent.lottie || this.text != kmsContent.text) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, lottie 2 and text 5 hash to 2*31+5 = 67, and equal contents always hash
        // alike.
        return (this.lottie * 31) + this.text;
    }

    @Override
    public final String toString() {
        return Helpers.appendIntChar(new StringBuilder("KmsContent(lottie=").append(this.lottie).append(", text="), this.text, ')');
    }
}
