/*
 * Implements a two-argument Kotlin function whose behaviour is picked by kind, with target cast on
 * each call to the object that branch works on. Most branches take a row index and a checked flag,
 * unbox both, and start the screen's toggle coroutine in its view model's viewModelScope,
 * returning Unit. Kind 2 edits the set of hidden shortcut ids and republishes loading and profile
 * state through compare-and-set loops. Kinds 6 and 7 locate a delimiter and return its index and
 * length as a Pair or null. Kind 11 folds coroutine context elements into a count and checks that
 * an emission comes from the collecting job.
 */
package app.listeners;

import android.view.View;

import app.aodhz.AodHzToggleTask;
import app.aodhz.AodHzViewModel;
import app.base.BaseBindingActivity;
import app.binding.ActivityConfigSetQdmBinding;
import app.perapp.PackageEvent;
import app.perapp.PerAppFragment;
import app.perapp.PerAppSettingsDialog;
import app.perapp.PerAppToggleTask;
import app.perapp.PerAppViewModel;
import app.mirafen.TaskDispatcher;
import app.profiles.DevProfilesViewModel;
import app.profiles.ShortcutUiState;
import app.resolution.ui.ResolutionRepoViewModel;
import app.settings.ConditionalRunCoroutine;
import app.settings.RepoViewModel;
import app.ui.autopsm.AutoPsmToggleTask;
import app.ui.autopsm.AutoPsmViewModel;
import app.ui.autosync.AutoSyncToggleTask;
import app.ui.autosync.AutoSyncViewModel;

import com.brabetra.gmh.application.appactions.tasker.ActivityConfigQuickDoze;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetMiraFen;
import com.brabetra.gmh.ui.aodhz.AodHzActivity;
import com.brabetra.gmh.ui.autosync.AutoSyncActivity;
import com.brabetra.gmh.ui.kms.KeepModeActivity;
import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity;
import com.brabetra.gmh.ui.psmso.AutoPsmActivity;
import com.brabetra.gmh.ui.qstiles.QSTileResSw;
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity;
import com.brabetra.gmh.ui.sensorsoff.AutOSensorsOffActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import kotlinx.coroutines.Job;
import kh.j1_2;

import telvatec.PowerSavingViewModel;
import telvatec.ProfileSaveCoroutine;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Two-argument callbacks for several screens, selected by {@code kind}. */
public final class ToggleLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the branch in invoke. Any value not listed falls through to the per-app settings
     * branch.
     */
    public final int kind;
    /**
     * Typed as Object so one class can serve activities, fragments, a delimiter list, a char array
     * and a collector; each branch casts it.
     */
    public final Object target;

    public ToggleLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The return depends on kind: Unit for the toggle branches, Pair or null for 6 and 7, Integer
     * for 11, and whatever q2.c_2.b returns for 12.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                // first is only unboxed, so a null or non-Integer index throws. The option and
                // summary are enabled exactly when second is false, the opposite of
                // SwitchToggleListener kind 0.
                BaseBindingActivity activity = (ActivityConfigQuickDoze) target;
                ((Integer) first).intValue();
                boolean checked = (Boolean) second;
                int initialMode = ActivityConfigQuickDoze.INITIAL_MODE;
                View dependentOption = ((ActivityConfigSetQdmBinding) activity.getBinding()).dependentOption;
                boolean enabled = !checked;
                dependentOption.setEnabled(enabled);
                ((ActivityConfigSetQdmBinding) activity.getBinding()).dependentSummary.setEnabled(enabled);
                return Unit.INSTANCE;
            }
            case 1: {
                ActivityConfigSetMiraFen activity = (ActivityConfigSetMiraFen) target;
                ((Integer) first).intValue();
                ((Boolean) second).booleanValue();
                int defaultFlag = ActivityConfigSetMiraFen.DEFAULT_FLAG;
                // Both arguments are unboxed only to fail fast on the wrong type. The activity
                // then recomputes its enabled state itself.
                activity.updateEnabledState();
                return Unit.INSTANCE;
            }
            case 2: {
                ShortcutsActivity activity = (ShortcutsActivity) target;
                // first is the shortcut id; second is whether that shortcut should now be hidden.
                String id = (String) first;
                boolean checked = (Boolean) second;
                int defaultIndex = ShortcutsActivity.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
                DevProfilesViewModel viewModel = activity.getViewModel();
                MutableStateFlow profilesState = viewModel.profilesState;
                int maxProfileCount = viewModel.maxProfileCount;
                Iterable updatedIds;
                // Adding needs room below maxProfileCount, and removing filters out every copy of
                // the id. A check at the limit leaves the set as it is. Example: max 3 with hidden
                // {a, b, c}: checking d keeps {a, b, c}.
                if (checked && viewModel.hiddenIds.size() < maxProfileCount) {
                    updatedIds = kotlin.collections.SetsKt.plus(viewModel.hiddenIds, id);
                } else if (!checked) {
                    Iterable hiddenIds = viewModel.hiddenIds;
                    ArrayList remaining = new ArrayList<>();
                    for (Object hiddenId : hiddenIds) {
                        if (!kotlin.jvm.internal.Intrinsics.areEqual((String) hiddenId, id)) {
                            remaining.add(hiddenId);
                        }
                    }
                    updatedIds = remaining;
                } else {
                    updatedIds = viewModel.hiddenIds;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatedIds, "<this>");
                // Copying into a TreeSet sorts the ids and drops duplicates. If the result equals
                // hiddenIds, the whole update below is skipped.
                TreeSet sortedIds = new TreeSet<>();
                kotlin.collections.CollectionsKt.toCollection(updatedIds, sortedIds);
                if (!sortedIds.equals(viewModel.hiddenIds)) {
                    viewModel.hiddenIds = sortedIds;
                    MutableStateFlow loadingState = viewModel.isLoadingState;
                    Object currentLoading;
                    // Retries until compareAndSet succeeds, so a concurrent write is not lost. The
                    // stored value becomes true when the new ids differ from pendingIds and false
                    // when they match.
                    do {
                        currentLoading = loadingState.getValue();
                        ((Boolean) currentLoading).getClass();
                    } while (!loadingState.compareAndSet(currentLoading, !sortedIds.equals(viewModel.pendingIds)));
                    // Computed once from the new set. Every row that is not hidden is enabled only
                    // while the hidden count stays below the limit.
                    boolean belowLimit = viewModel.hiddenIds.size() < maxProfileCount;
                    Object currentProfiles;
                    ArrayList updatedProfiles;
                    do {
                        currentProfiles = profilesState.getValue();
                        List currentList = (List) currentProfiles;
                        Iterable profiles = (Iterable) profilesState.getValue();
                        updatedProfiles = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(profiles, 10));
                        for (ShortcutUiState state : (Iterable<ShortcutUiState>) profiles) {
                            boolean hidden = viewModel.hiddenIds.contains(state.shortcut.id);
                            // A hidden row is always enabled, even at the limit. Example: max 2
                            // with hidden {a, b}: rows a and b are hidden and enabled, while row c
                            // is shown but disabled.
                            updatedProfiles.add(new ShortcutUiState(state.shortcut, hidden, hidden || belowLimit));
                        }
                    } while (!profilesState.compareAndSet(currentProfiles, updatedProfiles));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AodHzActivity activity = (AodHzActivity) target;
                ((Integer) first).getClass();
                boolean checked = (Boolean) second;
                int defaultValue = AodHzActivity.DEFAULT_VALUE;
                AodHzViewModel viewModel = activity.getViewModel();
                // The index is only null-checked. The checked flag goes to AodHzToggleTask in the
                // view model scope, so the work is cancelled together with the view model.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AodHzToggleTask(viewModel, checked, null, 1));
                return Unit.INSTANCE;
            }
            case 4: {
                // Same shape as kind 3, with AutoSyncToggleTask receiving the checked value.
                // SwitchToggleListener kind 6 uses this task class only for switching off.
                AutoSyncActivity activity = (AutoSyncActivity) target;
                ((Integer) first).getClass();
                boolean checked = (Boolean) second;
                AutoSyncViewModel viewModel = (AutoSyncViewModel) activity.viewModelLazy.getValue();
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoSyncToggleTask(viewModel, checked, null, 1));
                return Unit.INSTANCE;
            }
            case 5: {
                AutoPsmActivity activity = (AutoPsmActivity) target;
                ((Integer) first).getClass();
                boolean checked = (Boolean) second;
                int defaultValue = AutoPsmActivity.defaultValue;
                // Same shape again. SwitchToggleListener kind 7 runs AutoPsmToggleTask only with a
                // literal false.
                AutoPsmViewModel viewModel = activity.getViewModel();
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoPsmToggleTask(viewModel, checked, null, 1));
                return Unit.INSTANCE;
            }
            case 6: {
                // Finds the first of the string delimiters at or after the start index.
                List delimiters = (List) target;
                CharSequence input = (CharSequence) first;
                int startIndex = (Integer) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "$this$DelimitedRangesSequence");
                kotlin.Pair match;
                search: {
                    // A single delimiter takes the one-string search with startIndex as given. An
                    // empty list or two or more delimiters use the index walk below, which clamps
                    // a negative start to 0. An empty list finds nothing.
                    if (delimiters.size() == 1) {
                        String delimiter = (String) kotlin.collections.CollectionsKt.single(delimiters);
                        int found = ih.l_2.j0(input, delimiter, startIndex, false, 4);
                        if (found >= 0) {
                            match = new kotlin.Pair(found, delimiter);
                        } else {
                            match = null;
                        }
                    } else {
                        int index = startIndex >= 0 ? startIndex : 0;
                        ve.a_2 indices = new ve.c_2(index, input.length(), 1);
                        boolean isString = input instanceof String;
                        // The walk moves from index by step toward last. It is skipped entirely,
                        // giving null, when index already lies past last in the step's direction.
                        int step = indices.k;
                        int last = indices.j;
                        // String input and other CharSequence input use different region checks
                        // but run the same loop.
                        if (isString) {
                            if (step > 0 && index <= last || step < 0 && last <= index) {
                                while (true) {
                                    Iterator iterator = delimiters.iterator();
                                    Object candidate;
                                    String delimiter;
                                    do {
                                        // At each index the delimiters are tried in list order, so
                                        // when two could match at the same index the earlier one
                                        // in the list wins.
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        delimiter = (String) candidate;
                                    } while (!ih.s_2.Y(0, index, delimiter.length(), delimiter, (String) input, false));
                                    String found = (String) candidate;
                                    if (found != null) {
                                        match = new kotlin.Pair(index, found);
                                        break search;
                                    }
                                    // The walk stops after checking last rather than stepping past
                                    // it.
                                    if (index == last) {
                                        break;
                                    }
                                    index += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                Iterator iterator = delimiters.iterator();
                                Object candidate;
                                String delimiter;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    delimiter = (String) candidate;
                                } while (!ih.l_2.o0(delimiter, 0, input, index, delimiter.length(), false));
                                String found = (String) candidate;
                                if (found != null) {
                                    match = new kotlin.Pair(index, found);
                                    break search;
                                }
                                if (index == last) {
                                    break;
                                }
                                index += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                Object result = null;
                // Only the matched delimiter's length is returned with its index. Example: match
                // (3, "::") becomes Pair(3, 2); no match returns null.
                if (match != null) {
                    Integer length = ((String) match.getSecond()).length();
                    result = new kotlin.Pair(match.getFirst(), length);
                }
                return result;
            }
            case 7: {
                // Finds the first of the char delimiters at or after the start index.
                char[] delimiters = (char[]) target;
                CharSequence input = (CharSequence) first;
                int startIndex = (Integer) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "$this$DelimitedRangesSequence");
                int found = ih.l_2.k0(input, delimiters, startIndex, false);
                Object result = null;
                // Each delimiter is one char, so a hit is returned as (index, 1) and a negative
                // result gives null. Example: 4 becomes Pair(4, 1).
                if (found >= 0) {
                    Integer index = found;
                    Integer length = 1;
                    result = new kotlin.Pair(index, length);
                }
                return result;
            }
            case 8: {
                ResolutionSwitcherActivity activity = (ResolutionSwitcherActivity) target;
                ((Integer) first).getClass();
                boolean checked = (Boolean) second;
                ResolutionRepoViewModel viewModel = ResolutionSwitcherActivity.getViewModel(activity);
                // The QSTileResSw class and the checked flag are passed to TaskDispatcher in the
                // view model scope.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskDispatcher(viewModel, QSTileResSw.class, checked, null, 3));
                return Unit.INSTANCE;
            }
            case 9: {
                AutOSensorsOffActivity activity = (AutOSensorsOffActivity) target;
                ((Integer) first).getClass();
                boolean checked = (Boolean) second;
                int defaultFlag = AutOSensorsOffActivity.DEFAULT_FLAG;
                RepoViewModel viewModel = (RepoViewModel) activity.viewModelLazy.getValue();
                // Pairs with SwitchToggleListener kind 9, which runs the same coroutine class for
                // switch-off with a literal false.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConditionalRunCoroutine(viewModel, checked, null, 0));
                return Unit.INSTANCE;
            }
            case 10: {
                KeepModeActivity activity = (KeepModeActivity) target;
                ((Integer) first).getClass();
                boolean checked = (Boolean) second;
                int defaultFlag = KeepModeActivity.DEFAULT_FLAG;
                PowerSavingViewModel viewModel = (PowerSavingViewModel) activity.viewModelLazy.getValue();
                // ProfileSaveCoroutine gets the checked value here, while SwitchToggleListener
                // kind 12 uses it only to pass false.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileSaveCoroutine(viewModel, checked, null, 1));
                return Unit.INSTANCE;
            }
            case 11: {
                // Counts context elements shared with the collector and rejects emissions from another coroutine.
                oh.t_2 collector = (oh.t_2) target;
                // first is the running count and second the next element of an emission's context.
                // Each element is looked up by its key in collector.m.
                int count = (Integer) first;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) second;
                kotlin.coroutines.CoroutineContext.Key key = element.getKey();
                kotlin.coroutines.CoroutineContext.Element collectElement = collector.m.get(key);
                Object emissionParent = null;
                // For the kh.x_2.j key both elements are treated as Jobs. The emitting job is
                // walked up through ph.p_2 parents until it reaches the collecting job, a job of
                // another type, or no parent.
                if (key == kh.x_2.j) {
                    Job collectJob = (Job) collectElement;
                    Job job = (Job) element;
                    while (job != null) {
                        if (job == collectJob || !(job instanceof ph.p_2)) {
                            emissionParent = job;
                            break;
                        }
                        ph.p_2 scopeCoroutine = (ph.p_2) job;
                        kh.p_2 parentHandle = (kh.p_2) j1_2.j.get(scopeCoroutine);
                        if (parentHandle != null) {
                            job = parentHandle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    // Any resolved parent other than the collecting job throws
                    // IllegalStateException. When both are null the check passes and the count is
                    // left unchanged.
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // A differing element drives the count to Integer.MIN_VALUE, so later
                    // increments leave it far below any full match. Example: three further matches
                    // give MIN_VALUE + 3.
                    count = Integer.MIN_VALUE;
                } else {
                    // The same element in both contexts adds one.
                    count++;
                }
                return count;
            }
            case 12:
                // Casts both arguments and returns the delegate's result unchanged.
                return q2.c_2.b((q2.c_2) target, (h3.a_2) first, (List) second);
            case 13: {
                PerAppFragment dialog = (PerAppFragment) target;
                boolean added = (Boolean) first;
                List packageNames = (List) second;
                kotlin.reflect.KProperty[] delegatedProperties = PerAppFragment.delegatedProperties;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageNames, "packageNames");
                // With exactly one package name that name is used. An empty list or one with
                // several names falls back to getPackageName() on dialog.P().
                String packageName = packageNames.size() == 1 ? (String) packageNames.get(0) : dialog.P().getPackageName();
                kotlin.Pair dialogPair = new kotlin.Pair("whichDialog", "perAppDialog");
                CharSequence appName = dialog.getBinding().appName.getText();
                kotlin.Pair appNamePair = new kotlin.Pair("app_name", appName);
                kotlin.Pair packagePair = new kotlin.Pair("pkg_name", packageName);
                // The added flag picks ADDED or REMOVED. The four pairs go to s5.q_2.d, whose
                // result is passed with the string PerAppActivity to sc.c_2.h before dialog.V()
                // runs.
                PackageEvent event = added ? PackageEvent.ADDED : PackageEvent.REMOVED;
                sc.c_2.h(dialog, "PerAppActivity", s5.q_2.d(dialogPair, appNamePair, packagePair, new kotlin.Pair("pkg_action", event)));
                dialog.V();
                return Unit.INSTANCE;
            }
            default: {
                // Any kind not matched above ends here, so target must be a PerAppSettingsDialog
                // or the cast throws ClassCastException.
                PerAppSettingsDialog fragment = (PerAppSettingsDialog) target;
                ((Integer) first).getClass();
                boolean checked = (Boolean) second;
                PerAppViewModel viewModel = (PerAppViewModel) fragment.viewModelLazy.getValue();
                // Runs the PerAppToggleTask class that SwitchToggleListener's per-app branch uses
                // only for switching off, here with the checked value.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PerAppToggleTask(viewModel, checked, null, 0));
                return Unit.INSTANCE;
            }
        }
    }
}
