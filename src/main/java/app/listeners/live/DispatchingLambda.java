package app.listeners.live;

import android.content.Context;

import androidx.sqlite.SQLiteConnection;

import actions.UpdateViewModel;

import app.profile.CustomProfile;
import app.profiles2.CustomProfileDao;
import app.toolbar.select.DownloadFailedStatus;
import app.toolbar.select.DownloadedStatus;
import app.toolbar.select.DownloadingStatus;
import app.toolbar.select.LatestStatus;

import com.brabetra.gmh.R;

import download.state.DownloadIdle;
import download.state.DownloadStatus;
import download.state.DownloadUnknown;
import download.state.Downloading;
import download.state.Failure;
import download.state.InProgress;

import kotlin.Unit;

/**
 * Merged single-argument callbacks; {@link #classId} selects which one runs: 3 maps download
 * statuses to the about screen's update status, 17 writes custom profiles in a Room transaction.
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
            default:
                throw new IllegalStateException("DispatchingLambda kind " + this.classId);
        }
        return Unit.INSTANCE;
    }
}
