/*
 * Click handler for the backup and restore buttons of PerAppSettingsDialog. A click posts a
 * fragment result keyed by the dialog's targetPackage, with whichDialog set to settingsDialog and
 * button set to BACKUP for kind 0 or RESTORE for any other kind.
 */
package app.perapp;

import android.view.View;

public final class PerAppBackupListener implements View.OnClickListener {
    public final int kind;
    public final PerAppSettingsDialog fragment;

    public PerAppBackupListener(PerAppSettingsDialog perAppSettingsDialog, int i) {
        this.kind = i;
        this.fragment = perAppSettingsDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        PerAppSettingsDialog perAppSettingsDialog = this.fragment;
        switch (i) {
            case 0:
                String str = perAppSettingsDialog.targetPackage;
                // targetPackage must be set before a click; a null value makes checkNotNull throw
                // NullPointerException, and no result is posted.
                kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                // The button text has to equal a BackupMode constant name exactly, because a
                // handler that parses it with BackupMode.valueOf, as PerAppResultHandler does,
                // rejects any other spelling.
                androidx.fragment.app.FragmentKt.setFragmentResult(perAppSettingsDialog, str, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("whichDialog", "settingsDialog"), new kotlin.Pair("button", "BACKUP")));
                return;
            default:
                String str2 = perAppSettingsDialog.targetPackage;
                kotlin.jvm.internal.Intrinsics.checkNotNull(str2);
                androidx.fragment.app.FragmentKt.setFragmentResult(perAppSettingsDialog, str2, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("whichDialog", "settingsDialog"), new kotlin.Pair("button", "RESTORE")));
                return;
        }
    }
}
