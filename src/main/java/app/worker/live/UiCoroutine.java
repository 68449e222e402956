package app.worker.live;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.animod.AniModActivity;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.SeekBarPlus;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import android.content.Context;

import app.battery2.Toasts;
import app.binding.AniModBinding;
import app.doze2.DozeWhiteViewModel;
import app.profiles.DevProfilesViewModel;
import app.profiles.ShortcutUiState;
import app.ui.animod.state.AniModState;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.util.ContextUtils;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The parts of the merged UiCoroutine the app builds: kind 1 publishes a new profile list into
 * {@link DevProfilesViewModel}, kind 6 renders an {@link AniModState} on {@link AniModActivity},
 * kind 29 stores the checked shortcut ids (a preferences edit). Each value is passed in as data.
 */
public final class UiCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public Object data;
    public final Object arg;

    public UiCoroutine(int kind, kotlin.coroutines.Continuation continuation, Object arg) {
        super(2, continuation);
        this.kind = kind;
        this.arg = arg;
    }

    public UiCoroutine(Object data, Object arg, kotlin.coroutines.Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.data = data;
        this.arg = arg;
    }

    /** The form a preferences edit builds (kind 29: the ids to store). */
    public UiCoroutine(int kind, Object arg) {
        this(kind, null, arg);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 1: {
                Iterable iterable = (List) this.data;
                kotlin.ResultKt.throwOnFailure(result);
                DevProfilesViewModel devProfilesViewModel = (DevProfilesViewModel) this.arg;
                // lastValue keeps every shortcut id in list order, duplicates included. An empty
                // list gives an empty id list and empty id sets.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ShortcutUiState state : (Iterable<ShortcutUiState>) iterable) {
                    arrayList.add(state.shortcut.id);
                }
                devProfilesViewModel.setLastValue(arrayList);
                ArrayList enabledStates = new ArrayList();
                for (Object item : iterable) {
                    if (((ShortcutUiState) item).enabledFlag) {
                        enabledStates.add(item);
                    }
                }
                ArrayList enabledIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(enabledStates, 10));
                for (ShortcutUiState state : (ArrayList<ShortcutUiState>) enabledStates) {
                    enabledIds.add(state.shortcut.id);
                }
                TreeSet set = new TreeSet();
                kotlin.collections.CollectionsKt.toCollection(enabledIds, set);
                devProfilesViewModel.pendingIds = set;
                // pendingIds and hiddenIds start as the same TreeSet instance: duplicate ids
                // collapse to one and the ids are kept in natural order.
                devProfilesViewModel.hiddenIds = set;

                // Compare-and-set loops: replace the state flows' values atomically
                MutableStateFlow loadingState = devProfilesViewModel.isLoadingState;
                Object currentLoading;
                do {
                    currentLoading = loadingState.getValue();
                } while (!loadingState.compareAndSet(currentLoading, Boolean.FALSE));
                // Loading is cleared before the new profiles list is published into
                // profilesState.
                MutableStateFlow profilesState = devProfilesViewModel.profilesState;
                Object currentProfiles;
                do {
                    currentProfiles = profilesState.getValue();
                } while (!profilesState.compareAndSet(currentProfiles, iterable));
                return Unit.INSTANCE;
            }
            case 6: {
                AniModState aniModState = (AniModState) this.data;
                kotlin.ResultKt.throwOnFailure(result);
                AniModActivity aniModActivity = (AniModActivity) this.arg;
                AniModBinding aniModBinding = aniModActivity.binding;
                // A null binding falls through to the single throw at the end of this case.
                if (aniModBinding != null) {
                    SeslSwitchBar seslSwitchBar = ((ToolbarLayout) aniModBinding.toolbarLayout).getSwitchBar();

                    Intrinsics.checkNotNull(aniModState);
                    float transitionScale = aniModState.transitionScale;
                    float animatorScale = aniModState.animatorScale;
                    float baseScale = aniModState.baseScale;
                    boolean advanced = aniModState.advanced;
                    boolean enabled = aniModState.enabled;
                    seslSwitchBar.setChecked(enabled);
                    TextView summaryView = aniModBinding.summary;
                    TextView titleView = aniModBinding.title;
                    SeekBarPlus baseSeekBar = aniModBinding.baseSeekBar;
                    // Scales are truncated to int for both the bar and the percent label.
                    // A baseScale of 99.9 shows as 99%.
                    baseSeekBar.setProgress((int) baseScale);
                    baseSeekBar.setEnabled(enabled);
                    TextView baseValue = aniModBinding.baseValue;
                    baseValue.setEnabled(enabled);
                    baseValue.setText(aniModActivity.getString(R.string.percent, String.valueOf((int) baseScale)));
                    titleView.setEnabled(enabled);
                    View noteView = aniModBinding.tvAnimodNote;
                    boolean noteVisible = noteView.getVisibility() == 0;
                    // The note is visible only in simple mode, and the advanced container only in
                    // advanced mode. Each is changed only when it differs.
                    if (!advanced && !noteVisible) {
                        noteView.setVisibility(0);
                    } else if (advanced && noteVisible) {
                        noteView.setVisibility(8);
                    }

                    RelativeLayout relativeLayout = aniModBinding.advanceAnimOptionContainer;
                    boolean containerVisible = relativeLayout.getVisibility() == 0;
                    if (advanced && !containerVisible) {
                        relativeLayout.setVisibility(0);
                    } else if (!advanced && containerVisible) {
                        relativeLayout.setVisibility(8);
                    }

                    if (advanced) {
                        titleView.setText(aniModActivity.getString(R.string.animator_duration_scale));
                        summaryView.setText(aniModActivity.getString(R.string.animator_duration_summary));
                        SeekBarPlus animatorSeekBar = aniModBinding.animatorSeekBar;
                        animatorSeekBar.setProgress((int) animatorScale);
                        animatorSeekBar.setEnabled(enabled);
                        TextView animatorValue = aniModBinding.animatorValue;
                        animatorValue.setEnabled(enabled);
                        animatorValue.setText(aniModActivity.getString(R.string.percent, String.valueOf((int) animatorScale)));
                        titleView.setEnabled(enabled);
                        SeekBarPlus transitionSeekBar = aniModBinding.transitionSeekBar;
                        Intrinsics.checkNotNull(transitionSeekBar);
                        if (transitionSeekBar.getVisibility() != 0) {
                            transitionSeekBar.setVisibility(0);
                        }

                        transitionSeekBar.setProgress((int) transitionScale);
                        transitionSeekBar.setEnabled(enabled);
                        TextView transitionValue = aniModBinding.transitionValue;
                        transitionValue.setEnabled(enabled);
                        transitionValue.setText(aniModActivity.getString(R.string.percent, String.valueOf((int) transitionScale)));
                        aniModBinding.transitionTitle.setEnabled(enabled);
                    } else {
                        titleView.setText(aniModActivity.getString(R.string.animator_duration_scale));
                        summaryView.setText(null);
                    }

                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 18: {
                l5.v_2.V(result);
                DozeWhiteViewModel dozeWhiteViewModel = (DozeWhiteViewModel) this.data;
                Context viewModelContext = dozeWhiteViewModel.context;
                // Strings come from an activity context. This is the view model's context when
                // it is a androidx.appcompat.app.AppCompatActivity, otherwise whatever findActivity returns, and checkNotNull
                // throws if neither gives one.
                Context activityContext = viewModelContext instanceof androidx.appcompat.app.AppCompatActivity ? (androidx.appcompat.app.AppCompatActivity) viewModelContext : null;
                if (activityContext == null) {
                    activityContext = ContextUtils.findActivity(viewModelContext);
                }
                Intrinsics.checkNotNull(activityContext);
                String message = activityContext.getString(R.string.update_whitelist_failed);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // The toast uses the view model's context. The callback in arg is invoked with
                // FALSE afterwards.
                Toasts.make(viewModelContext, message, 0).show();
                ((kotlin.jvm.functions.Function1) this.arg).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 29: {
                androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.data;
                l5.v_2.V(result);
                // Kind 29 stores the checked shortcut ids as the selection.
                prefs.set(app.prefs.ShortcutsRepo.Companion.getSELECTED_KEY(), (java.util.Set) this.arg);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("UiCoroutine kind " + this.kind);
        }
    }

    /** A fresh instance of the same kind holding the emitted value in data. */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        if (this.kind == 18) {
            return new UiCoroutine((DozeWhiteViewModel) this.data, (kotlin.jvm.functions.Function1) this.arg, continuation, 18);
        }
        UiCoroutine copy = new UiCoroutine(this.kind, continuation, this.arg);
        copy.data = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UiCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
