/*
 * Turns each preferences value into one derived value and emits it downstream, with the kind of
 * value fixed by index. Each branch is a two-state coroutine machine. emit reuses the continuation
 * it receives when that is its own continuation being resumed, or wraps the caller's continuation
 * in a new one. It then runs label 0, which reads keys and emits, or label 1, which finishes after
 * downstream resumes. StateContinuation re-enters emit with a null value, which works because
 * label 1 never reads value.
 */
package app.prefs;

import android.content.Context;
import android.provider.Settings;
import androidx.appcompat.widget.Toast;
import locale.LocaleStore;
import app.params.ParamConstants;
import app.params.ParamKeys;
import strings.Strings;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
/**
 * Maps each MutablePreferences value to one derived value and forwards it downstream. Index 0 gives the
 * isSupported result, 1 the isMatching result, 2 a Toast, and any other index a SyncInput.
 */
public final class PreferenceLoader implements FlowCollector {
    /**
     * Selects the branch of emit: 0, 1, 2 or any other value.
     */
    public final int index;
    public final FlowCollector downstream;
    /**
     * Supplies the Context for every branch and, in the default branch, the masterEnabled state.
     */
    public final MainController owner;

    public PreferenceLoader(FlowCollector downstream, MainController mainController, int i) {
        this.index = i;
        this.downstream = downstream;
        this.owner = mainController;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        switch (this.index) {
            case 0: {
                StateContinuation collector;
                int label;
                if ($completion instanceof StateContinuation) {
                    collector = (StateContinuation) $completion;
                    label = collector.label;
                    // StateContinuation sets the sign bit on resume. Seeing it marks a re-entry,
                    // so the bit is cleared and the object reused. A StateContinuation without the
                    // bit belongs to another caller and gets wrapped instead.
                    if (((label & Integer.MIN_VALUE) != 0)) {
                        collector.label = label - Integer.MIN_VALUE;
                    } else {
                        collector = new StateContinuation(this, $completion);
                    }
                } else {
                    collector = new StateContinuation(this, $completion);
                }
                Object result = collector.result;
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                label = collector.label;
                Object outcome;
                // Label 0 is the first pass: it reads codeKey, which may be null, and asks
                // LocaleStore whether that code is supported for this context.
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    MutablePreferences prefs = (MutablePreferences) value;
                    LocaleStore store = LocaleStore.INSTANCE;
                    Context context = this.owner.context;
                    Preferences.Key key = ParamKeys.codeKey;
                    Integer code = (Integer) prefs.get(key);
                    // isSupported receives the raw Integer, so a missing key arrives as null.
                    Boolean state = store.isSupported(context, code);
                    // The label is set before emitting, so if downstream suspends, the resume
                    // enters the label-1 branch instead of repeating the lookup.
                    collector.label = 1;
                    outcome = this.downstream.emit(state, collector);
                    // Returning the suspended marker hands control back; the continuation finishes
                    // this step later.
                    if (outcome == suspended) {
                        return suspended;
                    }
                } else {
                    // Labels other than 0 and 1 cannot occur in this machine and throw.
                    if (label != 1) {
                        throw new IllegalStateException(Strings.decode(-117763688424023L));
                    }

                    // On resume, a failure from downstream is rethrown here rather than lost.
                    ResultKt.throwOnFailure(result);
                }
                outcome = Unit.INSTANCE;
                return outcome;
            }
            // Same two-state machine with CallContinuation; emits the Boolean from isMatching.
            case 1: {
                CallContinuation collector;
                int label;
                if ($completion instanceof CallContinuation) {
                    collector = (CallContinuation) $completion;
                    label = collector.label;
                    if (((label & Integer.MIN_VALUE) != 0)) {
                        collector.label = label - Integer.MIN_VALUE;
                    } else {
                        collector = new CallContinuation(this, $completion);
                    }
                } else {
                    collector = new CallContinuation(this, $completion);
                }
                Object result = collector.result;
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                label = collector.label;
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    MutablePreferences prefs = (MutablePreferences) value;
                    LocaleStore store = LocaleStore.INSTANCE;
                    Context context = this.owner.context;
                    Preferences.Key key = ParamKeys.timeKey;
                    // time, count and code go to isMatching as stored, nulls included; only a
                    // missing name is replaced by a default string.
                    Long time = (Long) prefs.get(key);
                    key = ParamKeys.countKey;
                    Integer count = (Integer) prefs.get(key);
                    key = ParamKeys.codeKey;
                    Integer code = (Integer) prefs.get(key);
                    key = ParamKeys.nameKey;
                    String name = (String) prefs.get(key);
                    if (name == null) {
                        name = Strings.decode(-116625522090583L);
                    }

                    Boolean matching = store.isMatching(context, time, count, code, name);
                    // Set before emitting so that a suspended emit resumes at label 1.
                    collector.label = 1;
                    Object emitted = this.downstream.emit(matching, collector);
                    if (emitted == suspended) {
                        return suspended;
                    }
                } else {
                    if (label != 1) {
                        throw new IllegalStateException(Strings.decode(-116629817057879L));
                    }
                    ResultKt.throwOnFailure(result);
                }
                // The suspended variable is reused to hold Unit, which is the return value after a
                // direct or resumed completion.
                suspended = Unit.INSTANCE;
                return suspended;
            }
            // Same machine with CacheContinuation; emits a Toast.
            case 2: {
                CacheContinuation collector;
                int label;
                if ($completion instanceof CacheContinuation) {
                    collector = (CacheContinuation) $completion;
                    label = collector.label;
                    if (((label & Integer.MIN_VALUE) != 0)) {
                        collector.label = label - Integer.MIN_VALUE;
                    } else {
                        collector = new CacheContinuation(this, $completion);
                    }
                } else {
                    collector = new CacheContinuation(this, $completion);
                }
                Object result = collector.result;
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                label = collector.label;
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    MutablePreferences prefs = (MutablePreferences) value;
                    LocaleStore store = LocaleStore.INSTANCE;
                    Context context = this.owner.context;
                    // Reads time, code, count and text in that order, and buildToast takes them in
                    // the same order, unlike isMatching, which takes count before code.
                    Preferences.Key key = ParamKeys.timeKey;
                    Long time = (Long) prefs.get(key);
                    key = ParamKeys.codeKey;
                    Integer code = (Integer) prefs.get(key);
                    key = ParamKeys.countKey;
                    Integer count = (Integer) prefs.get(key);
                    key = ParamKeys.textKey;
                    String text = (String) prefs.get(key);
                    if (text == null) {
                        text = Strings.decode(-117523170255447L);
                    }
                    ParamConstants.Companion.getClass();
                    // The Toast is only built here, then handed downstream as a value; nothing in
                    // this branch shows it.
                    Toast toast = store.buildToast(context, time, code, count, text, ParamConstants.toastOption);
                    // As in the other branches, the label moves to 1 before the downstream call.
                    collector.label = 1;
                    Object emitted = this.downstream.emit(toast, collector);
                    if (emitted == suspended) {
                        return suspended;
                    }
                } else {
                    if (label != 1) {
                        throw new IllegalStateException(Strings.decode(-117527465222743L));
                    }
                    ResultKt.throwOnFailure(result);
                }
                suspended = Unit.INSTANCE;
                return suspended;
            }
            // Any other index uses SaveContinuation and emits a SyncInput.
            default: {
                SaveContinuation collector;
                int label;
                if ($completion instanceof SaveContinuation) {
                    collector = (SaveContinuation) $completion;
                    label = collector.label;
                    if (((label & Integer.MIN_VALUE) != 0)) {
                        collector.label = label - Integer.MIN_VALUE;
                    } else {
                        collector = new SaveContinuation(this, $completion);
                    }
                } else {
                    collector = new SaveContinuation(this, $completion);
                }
                Object result = collector.result;
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                label = collector.label;
                Object outcome;
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    MutablePreferences prefs = (MutablePreferences) value;
                    // Gathers the inputs of a SyncInput: text with a default, code and time as
                    // stored, the current masterEnabled value, the LANG key from
                    // app.prefs2.PrefKeys, and an integer global setting.
                    Preferences.Key key = ParamKeys.textKey;
                    String text = (String) prefs.get(key);
                    if (text == null) {
                        text = Strings.decode(-117321306792535L);
                    }
                    key = ParamKeys.codeKey;
                    Integer code = (Integer) prefs.get(key);
                    key = ParamKeys.timeKey;
                    Long time = (Long) prefs.get(key);
                    MainController controller = this.owner;
                    // masterEnabled is a snapshot taken at emit time. A later change to that
                    // StateFlow does not re-emit; only a new preferences value does.
                    boolean masterEnabled = ((Boolean) ((StateFlow) controller.masterEnabled).getValue()).booleanValue();
                    key = app.prefs2.PrefKeys.LANG;
                    String lang = (String) prefs.get(key);
                    int setting;
                    // A missing setting, non-numeric text or any exception while reading all give
                    // -1. For example, "1" gives 1 and "abc" gives -1.
                    try {
                        String string = Settings.Global.getString(controller.context.getContentResolver(),
                                Strings.decode(-119760848216663L));
                        if (string != null) {
                            Integer parsed = StringsKt.toIntOrNull(string);
                            if (parsed != null) {
                                setting = parsed;
                            } else {
                                setting = -1;
                            }
                        } else {
                            setting = -1;
                        }
                    } catch (Throwable e) {
                        setting = -1;
                    }
                    // The arguments go as code, text, time, masterEnabled, lang and setting, which
                    // is not the order in which they were read.
                    SyncInput input = new SyncInput(code, text, time, masterEnabled, lang, setting);
                    collector.label = 1;
                    outcome = this.downstream.emit(input, collector);
                    if (outcome == suspended) {
                        return suspended;
                    }
                } else {
                    if (label != 1) {
                        throw new IllegalStateException(Strings.decode(-117325601759831L));
                    }

                    ResultKt.throwOnFailure(result);
                }
                outcome = Unit.INSTANCE;
                return outcome;
            }
        }
    }

    /** Shrunk name the decompiled continuations call to re-enter emit on resume. */
    public final Object h(Object value, Continuation $completion) {
        return emit(value, $completion);
    }
}
