/*
 * Holds one app release's version name and code, which are final, plus release notes and a
 * download URL, which can be reassigned and may be null. copy derives a new instance from an
 * existing one, taking each of two fields from either the argument or the source according to a
 * bit mask. equals, hashCode and toString all cover the same four fields.
 */
package app.model.resolution;

import app.prefs.Helpers;

import kotlin.jvm.internal.Intrinsics;

public final class AppDetails {
    public final String versionName;
    public final int versionCode;
    public String releaseNotes;
    public String downloadUrl;

    public AppDetails(String versionName, int versionCode, String releaseNotes, String downloadUrl) {
        // A null version name is rejected with an exception from the Kotlin runtime, while the two
        // string fields after it accept null.
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.releaseNotes = releaseNotes;
        this.downloadUrl = downloadUrl;
    }

    /**
     * Bit 1 of mask keeps the source's versionName and bit 8 keeps its downloadUrl, and the
     * matching argument is then ignored; versionCode and releaseNotes always come from the source.
     * For example, mask 9 yields a copy equal to appDetails, and mask 0 takes both strings from
     * the arguments.
     */
    public static AppDetails copy(AppDetails appDetails, String versionName, String downloadUrl, int mask) {
        String newVersionName = versionName;
        if ((mask & 1) != 0) {
            newVersionName = appDetails.versionName;
        }
        int versionCode = appDetails.versionCode;
        String releaseNotes = appDetails.releaseNotes;
        String newDownloadUrl = downloadUrl;
        if ((mask & 8) != 0) {
            newDownloadUrl = appDetails.downloadUrl;
        }
        appDetails.getClass();
        // A null versionName argument passed with bit 1 clear is rejected here, before
        // construction.
        Intrinsics.checkNotNullParameter(newVersionName, "versionName");
        return new AppDetails(newVersionName, versionCode, releaseNotes, newDownloadUrl);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppDetails)) {
            return false;
        }
        AppDetails appDetails = (AppDetails) obj;
        if (!Intrinsics.areEqual(this.versionName, appDetails.versionName)) {
            return false;
        }
        if (this.versionCode != appDetails.versionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.releaseNotes, appDetails.releaseNotes)) {
            return false;
        }
        return Intrinsics.areEqual(this.downloadUrl, appDetails.downloadUrl);
    }

    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and a null releaseNotes or
        // downloadUrl adds 0, so the hash agrees with equals, which treats two nulls as equal.
        int hash = (this.versionCode + (this.versionName.hashCode() * 31)) * 31;
        String notes = this.releaseNotes;
        int notesHash = (hash + (notes == null ? 0 : notes.hashCode())) * 31;
        String url = this.downloadUrl;
        return notesHash + (url != null ? url.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AppDetails(versionName=");
        sb.append(this.versionName);
        sb.append(", versionCode=");
        sb.append(this.versionCode);
        sb.append(", releaseNotes=");
        sb.append(this.releaseNotes);
        sb.append(", downloadUrl=");
        return Helpers.appendStringChar(sb, this.downloadUrl, ')');
    }
}
