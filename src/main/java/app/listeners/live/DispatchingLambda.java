package app.listeners.live;

import android.content.Context;
import android.os.Bundle;

import androidx.sqlite.SQLiteConnection;

import actions.UpdateViewModel;

import app.dialog.DialogContentFragment;
import app.profile.CustomProfile;
import app.profiles2.CustomProfileDao;
import app.toolbar.select.DownloadFailedStatus;
import app.toolbar.select.DownloadedStatus;
import app.toolbar.select.DownloadingStatus;
import app.toolbar.select.LatestStatus;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.main.fragments.FragmentExtra;
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff;

import download.state.DownloadIdle;
import download.state.DownloadStatus;
import download.state.DownloadUnknown;
import download.state.Downloading;
import download.state.Failure;
import download.state.InProgress;

import helpers.Bundles;
import ib.DialogContents;

import kotlin.Unit;

/**
 * Merged single-argument callbacks; {@link #classId} selects which one runs: 3 maps download
 * statuses to the about screen's update status, 17 writes custom profiles in a Room transaction, 21 and
 * 22 are the access-check results of the extras and screen-off tabs.
 */
public final class DispatchingLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Meaning and type of receiver depend on classId; a mismatched pair fails with
     * ClassCastException on first use.
     */
    public final int classId;
    public final Object receiver;
    public final Object captured;

    public DispatchingLambda(int i, Object obj, Object obj2) {
        this.classId = i;
        this.receiver = obj;
        this.captured = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 3: {
                UpdateViewModel updateViewModel = (UpdateViewModel) this.receiver;
                Context context = (Context) this.captured;
                // Case 3 maps a download status to the update status. Downloading and InProgress
                // keep the default DownloadingStatus, DownloadIdle maps to DownloadedStatus, and
                // Failure carries its own error text. DownloadUnknown gets the failed_to_install
                // string, and any other subtype throws.
                DownloadStatus downloadStatus = (DownloadStatus) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadStatus, "it");
                LatestStatus selectState = DownloadingStatus.INSTANCE;
                if (!(downloadStatus instanceof Downloading)) {
                    if (downloadStatus instanceof DownloadIdle) {
                        selectState = DownloadedStatus.INSTANCE;
                    } else if (!(downloadStatus instanceof InProgress)) {
                        if (downloadStatus instanceof Failure) {
                            selectState = new DownloadFailedStatus(String.valueOf(((Failure) downloadStatus).error.getLocalizedMessage()));
                        } else if (downloadStatus instanceof DownloadUnknown) {
                            selectState = new DownloadFailedStatus(context.getString(R.string.failed_to_install));
                        } else {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    }
                }
                updateViewModel.setSettings(selectState);
                break;
            }
            case 17: {
                CustomProfileDao customProfileDao = (CustomProfileDao) this.receiver;
                CustomProfile[] profiles = (CustomProfile[]) this.captured;
                SQLiteConnection connection = (SQLiteConnection) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                // updateAdapter is the adapter kind that writes custom_profile rows.
                customProfileDao.updateAdapter.insert(connection, profiles);
                break;
            }
            case 21: {
                // Case 21 follows the same pattern as the activities: the dialog is shown only on
                // false, and extraToggleCallback always receives the value.
                FragmentExtra fragmentExtra = (FragmentExtra) this.receiver;
                kotlin.jvm.functions.Function1 extraToggleCallback = (kotlin.jvm.functions.Function1) this.captured;
                Boolean bool8 = (Boolean) obj;
                if (!bool8) {
                    kotlin.reflect.KProperty[] kPropertyArr = FragmentExtra.bindingProperties;
                    String accessReq4 = fragmentExtra.p(R.string.acces_req);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(accessReq4, "getString(...)");
                    String infoText4 = fragmentExtra.p(R.string.enable_as_inf);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(infoText4, "getString(...)");
                    String mainButtonText4 = fragmentExtra.p(R.string.allow);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainButtonText4, "getString(...)");
                    String secondButtonText4 = fragmentExtra.p(R.string.dismiss);
                    DialogContents contents4 = new DialogContents(infoText4, accessReq4, mainButtonText4, secondButtonText4);
                    DialogContentFragment dialog4 = new DialogContentFragment();
                    Bundle bundle4 = Bundles.create("whichDialog", "OAC", "0X3", "FragmentExtra");
                    bundle4.putParcelable("dialogContents", contents4);
                    dialog4.setArguments(bundle4);
                    dialog4.show(fragmentExtra.n(), null);
                }
                extraToggleCallback.invoke(bool8);
                break;
            }
            case 22: {
                // Case 22 is the same pattern for FragmentScreenOff; callback receives the value
                // whether or not a dialog is shown.
                FragmentScreenOff fragmentScreenOff = (FragmentScreenOff) this.receiver;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.captured;
                Boolean bool9 = (Boolean) obj;
                if (!bool9) {
                    kotlin.reflect.KProperty[] kPropertyArr2 = FragmentScreenOff.bindingProperties;
                    String accessReq5 = fragmentScreenOff.p(R.string.acces_req);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(accessReq5, "getString(...)");
                    String infoText5 = fragmentScreenOff.p(R.string.enable_as_inf);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(infoText5, "getString(...)");
                    String mainButtonText5 = fragmentScreenOff.p(R.string.allow);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainButtonText5, "getString(...)");
                    String secondButtonText5 = fragmentScreenOff.p(R.string.dismiss);
                    DialogContents contents5 = new DialogContents(infoText5, accessReq5, mainButtonText5, secondButtonText5);
                    DialogContentFragment dialog5 = new DialogContentFragment();
                    Bundle bundle5 = Bundles.create("whichDialog", "OAC", "0X3", "FragmentScreenOff");
                    bundle5.putParcelable("dialogContents", contents5);
                    dialog5.setArguments(bundle5);
                    dialog5.show(fragmentScreenOff.n(), null);
                }
                callback.invoke(bool9);
                break;
            }
            default:
                throw new IllegalStateException("DispatchingLambda kind " + this.classId);
        }
        return Unit.INSTANCE;
    }
}
