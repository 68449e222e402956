/*
 * Immutable holder for three URL strings with equals, hashCode and toString built over them. The
 * setup URL is not a field: it appears only as a literal inside toString, and hashCode ends by
 * adding a fixed constant term.
 */
package app.prefs;

/**
 * URLs used in the app; the ADB setup URL is fixed.
 */
public final class AppUrlsModel {
    public final String xdaUrl;
    public final String faqsUrl;
    public final String buyUrl;

    public AppUrlsModel(String xdaUrl, String faqsUrl, String buyUrl) {
        this.xdaUrl = xdaUrl;
        this.faqsUrl = faqsUrl;
        this.buyUrl = buyUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AppUrlsModel) {
                AppUrlsModel that = (AppUrlsModel) o;
                // xdaUrl and faqsUrl are compared with plain equals, so a null xdaUrl throws
                // NullPointerException here. buyUrl goes through Intrinsics.areEqual, which allows
                // it to be null on either side.
                if (this.xdaUrl.equals(that.xdaUrl) && this.faqsUrl.equals(that.faqsUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.buyUrl, that.buyUrl)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // xdaUrl is dereferenced directly, so it must be non-null for hashing too. buyUrl is the
        // only field hashed null-safely, as 0 when null.
        int result = this.xdaUrl.hashCode() * 31;
        result = Helpers.accumulateHash(this.faqsUrl, result, 31);
        // The last term is a constant standing for the fixed ADB setup URL.
        return (result + (this.buyUrl == null ? 0 : this.buyUrl.hashCode())) * 31 - 1321039535;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AppUrlsModel(xdaUrl=").append(this.xdaUrl).append(", faqsUrl=").append(this.faqsUrl)
                .append(", buyUrl=").append(this.buyUrl).append(
                ", adbSetupUrl=https://wiki.example/app/How-to-grant-WRITE_SECURE_SETTINGS?_x_tr_sl=auto&_x_tr_tl=en&_x_tr_hl=en&_x_tr_pto=wapp)").toString();
    }
}
