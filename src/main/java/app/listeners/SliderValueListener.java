/*
 * Routes four-argument callbacks to one of six behaviours, chosen by an integer kind and paired
 * with a host object. Five of the behaviours react to a range slider moving. They receive the
 * slider, its nullable lower value, its upper value and a boolean, and then refresh a Hz label,
 * show a tooltip, or launch coroutines that pass the chosen rate on. The sixth acts as a SQLite
 * cursor factory: it binds a support query's arguments and then builds the framework cursor. An
 * instance holds only the kind and the owner, both fixed at construction, so one class serves
 * every place that needs a Function4 of these shapes.
 */
package app.listeners;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Color;
import android.widget.TextView;

import aod.AodHzViewModel;

import app.battery2.DeviceFlags;
import app.binding.BrimeNoFoldBinding;
import app.binding.BrimeNoNormBinding;
import app.doze2.ValueFactory;
import app.brimeno.BrightnessApplyContinuation;
import app.brimeno.DisplayProfilesViewModel;

import app.brimeno.HzSettingsUiState;
import app.brimeno.RangeSliderChangeHandler;
import app.brimeno.RateSetLambda;
import app.perapp.PerAppFragment;
import app.perapp.PerAppViewModel;
import app.prefs.SettingsController;
import app.prefs.SettingsWriteLambda;
import app.prefs.SettingsWriter;
import app.mirafen.TaskDispatcher;
import app.ui.hierarchy.TabDelegate;
import app.ui.hierarchy.TooltipPosition;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.brabetra.gmh.R;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetAdpHz;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetHiHz;
import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider;
import com.brabetra.gmh.ui.aodhz.AodHzActivity;
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.reflect.KProperty;

import androidx.sqlite.db.SupportSQLiteQuery;

import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import strings.Strings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements the raw Function4, so invoke receives untyped arguments and each branch casts them to
 * the types it expects. Pairing a kind with the wrong owner or the wrong argument types therefore
 * fails with ClassCastException at the first cast, not at construction.
 */
public final class SliderValueListener implements Function4 {
    /**
     * Selects the branch in invoke: 0 for ActivityConfigSetAdpHz, 1 for ActivityConfigSetHiHz, 2
     * for AodHzActivity, 3 for BrimeNoActivity and 4 for the cursor factory. Any other value,
     * including a negative one, falls through to the PerAppFragment branch.
     */
    public final int kind;
    /**
     * The host whose concrete type depends on kind: an activity, a fragment or a
     * SupportSQLiteQuery. It is cast again on every call and never reassigned.
     */
    public final Object owner;

    /**
     * Performs no validation, so an unrecognised kind is only noticed when invoke routes it to the
     * default branch.
     */
    public SliderValueListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Every slider branch returns Unit.INSTANCE, and only kind 4 returns a new SQLiteCursor, so
     * the return value carries meaning only for that kind.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // Each case is a self-contained block with its own locals. The slider branches share one
        // argument layout: the slider, the lower value, the upper value and a boolean.
        switch (kind) {
            case 0:
                {
                    // Tasker adaptive Hz config: shows the selected range of the moved slider
                    ActivityConfigSetAdpHz activity = (ActivityConfigSetAdpHz) owner;
                    // The slider is used only for its id, which is compared with the ids of the
                    // bound sliders to pick the label to update.
                    GmhRangeSlider slider = (GmhRangeSlider) first;
                    Float values0 = (Float) second;
                    // Unboxing the third argument throws NullPointerException if no upper value
                    // arrives, before any label work starts.
                    float values1 = (Float) third;
                    ((Boolean) fourth).booleanValue();
                    int companion = ActivityConfigSetAdpHz.COMPANION;
                    Intrinsics.checkNotNullParameter(slider, "slider");
                    // Foldable dual-display devices use the fold binding, which has six sliders:
                    // three for each display state. Every other device uses the normal binding,
                    // which has three.
                    if (DeviceFlags.isFoldableDualDisplay) {
                        // Kotlin's checkNotNull throws NullPointerException when the slider
                        // reports no lower value, so this screen expects a two-thumb range on
                        // every callback.
                        Intrinsics.checkNotNull(values0);
                        float floatValue = (float) values0;
                        int id = slider.getId();
                        // The bindings behave like Kotlin lateinit fields. If the activity has not
                        // inflated its fold layout yet, the read throws
                        // UninitializedPropertyAccessException naming bindingFold instead of
                        // returning quietly.
                        BrimeNoFoldBinding brimeNoFoldBinding = activity.foldBinding;
                        if (brimeNoFoldBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                            throw null;
                        } else if (id == ((GmhRangeSlider) brimeNoFoldBinding.npmSlider).getId()) {
                            BrimeNoFoldBinding brimeNoFoldBinding2 = activity.foldBinding;
                            if (brimeNoFoldBinding2 != null) {
                                TextView tvNpmHz = brimeNoFoldBinding2.npmHz;
                                Intrinsics.checkNotNullExpressionValue(tvNpmHz, "tvNpmHz");
                                // setRangeLabel gets both the lower and the upper value. For
                                // example, a slider set to span 60 to 120 passes 60 and 120
                                // together with the matching label.
                                activity.setRangeLabel(tvNpmHz, floatValue, values1);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                throw null;
                            }
                        } else {
                            BrimeNoFoldBinding brimeNoFoldBinding2 = activity.foldBinding;
                            if (brimeNoFoldBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                throw null;
                            } else if (id == ((GmhRangeSlider) brimeNoFoldBinding2.psmSlider).getId()) {
                                BrimeNoFoldBinding brimeNoFoldBinding3 = activity.foldBinding;
                                if (brimeNoFoldBinding3 != null) {
                                    TextView tvPsmHz = brimeNoFoldBinding3.psmHz;
                                    Intrinsics.checkNotNullExpressionValue(tvPsmHz, "tvPsmHz");
                                    activity.setRangeLabel(tvPsmHz, floatValue, values1);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                    throw null;
                                }
                            } else {
                                BrimeNoFoldBinding brimeNoFoldBinding3 = activity.foldBinding;
                                if (brimeNoFoldBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                    throw null;
                                } else if (id == ((GmhRangeSlider) brimeNoFoldBinding3.lowbatSlider).getId()) {
                                    BrimeNoFoldBinding brimeNoFoldBinding4 = activity.foldBinding;
                                    if (brimeNoFoldBinding4 != null) {
                                        TextView tvLowbatHz = brimeNoFoldBinding4.lowbatHz;
                                        Intrinsics.checkNotNullExpressionValue(tvLowbatHz, "tvLowbatHz");
                                        activity.setRangeLabel(tvLowbatHz, floatValue, values1);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                        throw null;
                                    }
                                } else {
                                    BrimeNoFoldBinding brimeNoFoldBinding4 = activity.foldBinding;
                                    if (brimeNoFoldBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                        throw null;
                                    } else if (id == ((GmhRangeSlider) brimeNoFoldBinding4.npmSliderFolded).getId()) {
                                        BrimeNoFoldBinding brimeNoFoldBinding5 = activity.foldBinding;
                                        if (brimeNoFoldBinding5 != null) {
                                            TextView tvNpmHzFolded = brimeNoFoldBinding5.npmHzFolded;
                                            Intrinsics.checkNotNullExpressionValue(tvNpmHzFolded, "tvNpmHzFolded");
                                            activity.setRangeLabel(tvNpmHzFolded, floatValue, values1);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                            throw null;
                                        }
                                    } else {
                                        BrimeNoFoldBinding brimeNoFoldBinding5 = activity.foldBinding;
                                        if (brimeNoFoldBinding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                            throw null;
                                        } else if (id == ((GmhRangeSlider) brimeNoFoldBinding5.psmSliderFolded).getId()) {
                                            BrimeNoFoldBinding brimeNoFoldBinding6 = activity.foldBinding;
                                            if (brimeNoFoldBinding6 != null) {
                                                TextView tvPsmHzFolded = brimeNoFoldBinding6.psmHzFolded;
                                                Intrinsics.checkNotNullExpressionValue(tvPsmHzFolded, "tvPsmHzFolded");
                                                activity.setRangeLabel(tvPsmHzFolded, floatValue, values1);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                                throw null;
                                            }
                                        } else {
                                            BrimeNoFoldBinding brimeNoFoldBinding6 = activity.foldBinding;
                                            if (brimeNoFoldBinding6 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                                throw null;
                                            } else if (id == ((GmhRangeSlider) brimeNoFoldBinding6.lowbatSliderFolded).getId()) {
                                                BrimeNoFoldBinding brimeNoFoldBinding7 = activity.foldBinding;
                                                if (brimeNoFoldBinding7 != null) {
                                                    TextView tvLowbatHzFolded = brimeNoFoldBinding7.lowbatHzFolded;
                                                    Intrinsics.checkNotNullExpressionValue(tvLowbatHzFolded, "tvLowbatHzFolded");
                                                    activity.setRangeLabel(tvLowbatHzFolded, floatValue, values1);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // The same non-null requirement on the lower value applies on the
                        // normal-layout path.
                        Intrinsics.checkNotNull(values0);
                        float floatValue = (float) values0;
                        int id2 = slider.getId();
                        // The normal binding is checked in the order rsHzNpm, rsHzPsm, rsHzLowbat.
                        // A missing binding throws UninitializedPropertyAccessException naming
                        // bindingNorm.
                        BrimeNoNormBinding brimeNoNormBinding = activity.normBinding;
                        if (brimeNoNormBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                            throw null;
                        } else if (id2 == ((GmhRangeSlider) brimeNoNormBinding.rsHzNpm).getId()) {
                            BrimeNoNormBinding brimeNoNormBinding2 = activity.normBinding;
                            if (brimeNoNormBinding2 != null) {
                                TextView tvNpmHz2 = (TextView) brimeNoNormBinding2.tvNpmHz;
                                Intrinsics.checkNotNullExpressionValue(tvNpmHz2, "tvNpmHz");
                                // The matched label gets the same lower and upper pair as on the
                                // fold path, so both layouts label a range the same way.
                                activity.setRangeLabel(tvNpmHz2, floatValue, values1);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                                throw null;
                            }
                        } else {
                            BrimeNoNormBinding brimeNoNormBinding3 = activity.normBinding;
                            if (brimeNoNormBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                                throw null;
                            } else if (id2 == ((GmhRangeSlider) brimeNoNormBinding3.rsHzPsm).getId()) {
                                BrimeNoNormBinding brimeNoNormBinding4 = activity.normBinding;
                                if (brimeNoNormBinding4 != null) {
                                    TextView tvPsmHz2 = (TextView) brimeNoNormBinding4.tvPsmHz;
                                    Intrinsics.checkNotNullExpressionValue(tvPsmHz2, "tvPsmHz");
                                    activity.setRangeLabel(tvPsmHz2, floatValue, values1);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                                    throw null;
                                }
                            } else {
                                BrimeNoNormBinding brimeNoNormBinding5 = activity.normBinding;
                                if (brimeNoNormBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                                    throw null;
                                } else if (id2 == ((GmhRangeSlider) brimeNoNormBinding5.rsHzLowbat).getId()) {
                                    BrimeNoNormBinding brimeNoNormBinding6 = activity.normBinding;
                                    if (brimeNoNormBinding6 != null) {
                                        TextView tvLowbatHz2 = (TextView) brimeNoNormBinding6.tvLowbatHz;
                                        Intrinsics.checkNotNullExpressionValue(tvLowbatHz2, "tvLowbatHz");
                                        activity.setRangeLabel(tvLowbatHz2, floatValue, values1);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                    // Labelling is purely visual here: nothing is saved and no coroutine is
                    // launched on this kind.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Tasker high Hz config: shows the selected value of the moved slider
                    ActivityConfigSetHiHz activity = (ActivityConfigSetHiHz) owner;
                    // As in kind 0, the slider's id decides which label is refreshed.
                    GmhRangeSlider slider2 = (GmhRangeSlider) first;
                    Float values2 = (Float) second;
                    // Only this unboxed upper value reaches the labels in this branch. Unboxing
                    // throws NullPointerException if it is null.
                    float values1 = (Float) third;
                    ((Boolean) fourth).booleanValue();
                    int companion2 = ActivityConfigSetHiHz.COMPANION;
                    Intrinsics.checkNotNullParameter(slider2, "slider");
                    // The branch follows the same layout choice as kind 0: the fold binding with
                    // six sliders on foldable dual-display devices, and the normal binding with
                    // three elsewhere.
                    if (DeviceFlags.isFoldableDualDisplay) {
                        int id3 = slider2.getId();
                        BrimeNoFoldBinding brimeNoFoldBinding8 = activity.foldBinding;
                        // Reading an uninitialised fold binding throws rather than skipping the
                        // update, so the activity has to bind its layout before the slider can
                        // fire.
                        if (brimeNoFoldBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                            throw null;
                        } else if (id3 == ((GmhRangeSlider) brimeNoFoldBinding8.npmSlider).getId()) {
                            BrimeNoFoldBinding brimeNoFoldBinding9 = activity.foldBinding;
                            if (brimeNoFoldBinding9 != null) {
                                TextView tvNpmHz3 = brimeNoFoldBinding9.npmHz;
                                Intrinsics.checkNotNullExpressionValue(tvNpmHz3, "tvNpmHz");
                                // setHzLabel gets only the upper value, so a slider at 60 to 120
                                // produces a label based on 120 alone.
                                activity.setHzLabel(tvNpmHz3, values1);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                throw null;
                            }
                        } else {
                            BrimeNoFoldBinding brimeNoFoldBinding9 = activity.foldBinding;
                            if (brimeNoFoldBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                throw null;
                            } else if (id3 == ((GmhRangeSlider) brimeNoFoldBinding9.psmSlider).getId()) {
                                BrimeNoFoldBinding brimeNoFoldBinding10 = activity.foldBinding;
                                if (brimeNoFoldBinding10 != null) {
                                    TextView tvPsmHz3 = brimeNoFoldBinding10.psmHz;
                                    Intrinsics.checkNotNullExpressionValue(tvPsmHz3, "tvPsmHz");
                                    activity.setHzLabel(tvPsmHz3, values1);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                    throw null;
                                }
                            } else {
                                BrimeNoFoldBinding brimeNoFoldBinding10 = activity.foldBinding;
                                if (brimeNoFoldBinding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                    throw null;
                                } else if (id3 == ((GmhRangeSlider) brimeNoFoldBinding10.lowbatSlider).getId()) {
                                    BrimeNoFoldBinding brimeNoFoldBinding11 = activity.foldBinding;
                                    if (brimeNoFoldBinding11 != null) {
                                        TextView tvLowbatHz3 = brimeNoFoldBinding11.lowbatHz;
                                        Intrinsics.checkNotNullExpressionValue(tvLowbatHz3, "tvLowbatHz");
                                        activity.setHzLabel(tvLowbatHz3, values1);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                        throw null;
                                    }
                                } else {
                                    BrimeNoFoldBinding brimeNoFoldBinding11 = activity.foldBinding;
                                    if (brimeNoFoldBinding11 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                        throw null;
                                    } else if (id3 == ((GmhRangeSlider) brimeNoFoldBinding11.npmSliderFolded).getId()) {
                                        BrimeNoFoldBinding brimeNoFoldBinding12 = activity.foldBinding;
                                        if (brimeNoFoldBinding12 != null) {
                                            TextView tvNpmHzFolded2 = brimeNoFoldBinding12.npmHzFolded;
                                            Intrinsics.checkNotNullExpressionValue(tvNpmHzFolded2, "tvNpmHzFolded");
                                            activity.setHzLabel(tvNpmHzFolded2, values1);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                            throw null;
                                        }
                                    } else {
                                        BrimeNoFoldBinding brimeNoFoldBinding12 = activity.foldBinding;
                                        if (brimeNoFoldBinding12 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                            throw null;
                                        } else if (id3 == ((GmhRangeSlider) brimeNoFoldBinding12.psmSliderFolded).getId()) {
                                            BrimeNoFoldBinding brimeNoFoldBinding13 = activity.foldBinding;
                                            if (brimeNoFoldBinding13 != null) {
                                                TextView tvPsmHzFolded2 = brimeNoFoldBinding13.psmHzFolded;
                                                Intrinsics.checkNotNullExpressionValue(tvPsmHzFolded2, "tvPsmHzFolded");
                                                activity.setHzLabel(tvPsmHzFolded2, values1);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                                throw null;
                                            }
                                        } else {
                                            BrimeNoFoldBinding brimeNoFoldBinding13 = activity.foldBinding;
                                            if (brimeNoFoldBinding13 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                                throw null;
                                            } else if (id3 == ((GmhRangeSlider) brimeNoFoldBinding13.lowbatSliderFolded).getId()) {
                                                BrimeNoFoldBinding brimeNoFoldBinding14 = activity.foldBinding;
                                                if (brimeNoFoldBinding14 != null) {
                                                    TextView tvLowbatHzFolded2 = brimeNoFoldBinding14.lowbatHzFolded;
                                                    Intrinsics.checkNotNullExpressionValue(tvLowbatHzFolded2, "tvLowbatHzFolded");
                                                    activity.setHzLabel(tvLowbatHzFolded2, values1);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("bindingFold");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // On non-foldable devices the three normal sliders are matched by id in
                        // the order NPM, PSM, lowbat.
                        int id4 = slider2.getId();
                        BrimeNoNormBinding brimeNoNormBinding7 = activity.normBinding;
                        if (brimeNoNormBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                            throw null;
                        } else if (id4 == ((GmhRangeSlider) brimeNoNormBinding7.rsHzNpm).getId()) {
                            BrimeNoNormBinding brimeNoNormBinding8 = activity.normBinding;
                            if (brimeNoNormBinding8 != null) {
                                TextView tvNpmHz4 = (TextView) brimeNoNormBinding8.tvNpmHz;
                                Intrinsics.checkNotNullExpressionValue(tvNpmHz4, "tvNpmHz");
                                // Same single-value labelling as on the fold path: only the upper
                                // value is shown.
                                activity.setHzLabel(tvNpmHz4, values1);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                                throw null;
                            }
                        } else {
                            BrimeNoNormBinding brimeNoNormBinding9 = activity.normBinding;
                            if (brimeNoNormBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                                throw null;
                            } else if (id4 == ((GmhRangeSlider) brimeNoNormBinding9.rsHzPsm).getId()) {
                                BrimeNoNormBinding brimeNoNormBinding10 = activity.normBinding;
                                if (brimeNoNormBinding10 != null) {
                                    TextView tvPsmHz4 = (TextView) brimeNoNormBinding10.tvPsmHz;
                                    Intrinsics.checkNotNullExpressionValue(tvPsmHz4, "tvPsmHz");
                                    activity.setHzLabel(tvPsmHz4, values1);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                                    throw null;
                                }
                            } else {
                                BrimeNoNormBinding brimeNoNormBinding11 = activity.normBinding;
                                if (brimeNoNormBinding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                                    throw null;
                                } else if (id4 == ((GmhRangeSlider) brimeNoNormBinding11.rsHzLowbat).getId()) {
                                    BrimeNoNormBinding brimeNoNormBinding12 = activity.normBinding;
                                    if (brimeNoNormBinding12 != null) {
                                        TextView tvLowbatHz4 = (TextView) brimeNoNormBinding12.tvLowbatHz;
                                        Intrinsics.checkNotNullExpressionValue(tvLowbatHz4, "tvLowbatHz");
                                        activity.setHzLabel(tvLowbatHz4, values1);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                    // Like kind 0, this branch only updates labels and stores nothing.
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // AOD refresh rate slider
                    AodHzActivity activity = (AodHzActivity) owner;
                    // The slider itself plays no part in this branch; only the upper value drives
                    // the work.
                    GmhRangeSlider slider3 = (GmhRangeSlider) first;
                    Float values3 = (Float) second;
                    // Unboxing throws NullPointerException if the slider sends no upper value.
                    float values1 = (Float) third;
                    ((Boolean) fourth).booleanValue();
                    int companion3 = AodHzActivity.COMPANION;
                    Intrinsics.checkNotNullParameter(slider3, "<unused var>");
                    // The view model is fetched once, so the launched coroutine and the scope it
                    // runs in belong to the same instance.
                    AodHzViewModel mViewModel = activity.getViewModel();
                    // Applies the upper value asynchronously in the view model's scope, which is
                    // cancelled when the view model is cleared. The trailing 2 is passed to
                    // BrightnessApplyContinuation unchanged.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BrightnessApplyContinuation(mViewModel, values1, null, 2));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Hz control screen slider
                    BrimeNoActivity activity = (BrimeNoActivity) owner;
                    GmhRangeSlider slider4 = (GmhRangeSlider) first;
                    Float values4 = (Float) second;
                    // The upper value is kept boxed as well as unboxed, because setSelectedValues
                    // below takes the boxed value.
                    Float values1_2 = (Float) third;
                    float values1 = values1_2;
                    // The incoming boolean is only a starting point; it is recomputed before it
                    // reaches the handler.
                    boolean z = (Boolean) fourth;
                    int companion4 = BrimeNoActivity.COMPANION;
                    Intrinsics.checkNotNullParameter(slider4, "slider");
                    // The count in the mode state decides the path. A count of 1 runs the range
                    // handler behind a minimum check, a count of 2 sends a rate for each slider,
                    // and any other count does nothing.
                    int granted = ((HzSettingsUiState) activity.getViewModel().getModeState().getValue()).count;
                    if (granted == 1) {
                        // The minimum is read from the current snapshot of the slider flow,
                        // through StateFlow.getValue, at the moment the slider moves.
                        float stepSize = ((HzSettingsUiState) ((StateFlow) activity.getViewModel().sliderFlow).getValue()).stepSize;
                        // With a count of 1 and no lower value, nothing at all happens.
                        if (values4 != null) {
                            // Example: with a stepSize of 48 and the lower thumb dropped to 30,
                            // the thumb snaps back to 48, the upper thumb keeps its value and a
                            // tooltip explains the limit. No handler runs on this path.
                            if (values4 < stepSize) {
                                // Lower value below the allowed minimum: reset it and explain why
                                slider4.setSelectedValues(stepSize, values1_2);
                                Strings.decode(-122814569964119L);
                                String identifierName = Strings.decode(-122775915258455L);
                                String string = activity.getString(activity.getResources()
                                        .getIdentifier(identifierName, Strings.decode(-122754440421975L), activity.getPackageName()));
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                // parseColor reads an eight-digit value as ARGB, so this is black
                                // with alpha 0xAE (about 68% opaque), used behind the tooltip
                                // text.
                                int color2 = Color.parseColor("#AE000000");
                                // The popup is anchored to the slider that was moved and is shown
                                // at its bottom-left position.
                                TabDelegate popup = new TabDelegate(slider4);
                                popup.setCancelable(false);
                                popup.colorCode = color2;
                                popup.simpleName = string;
                                TabDelegate.show(popup, TooltipPosition.BOTTOM_LEFT);
                            } else {
                                // The flag stays true only when it arrived true and either the
                                // moved slider is not NPM or the device maximum is above the lower
                                // value. Example: the NPM slider with a maximum of 120 and a lower
                                // value of 120 gives false, while a lower value of 90 gives true.
                                // The PSM slider keeps an incoming true as it is.
                                if (z) {
                                    int id = slider4.getId();
                                    BrimeNoNormBinding brimeNoNormBinding = activity.binding;
                                    if (brimeNoNormBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                                        throw null;
                                    }
                                    // Reading the binding here can throw
                                    // UninitializedPropertyAccessException if the layout is not
                                    // bound yet.
                                    if (id != ((GmhRangeSlider) brimeNoNormBinding.rsHzNpm).getId() || DeviceFlags.maxRefreshRate > values4) {
                                        z = true;
                                    } else {
                                        z = false;
                                    }
                                } else {
                                    z = false;
                                }
                                // The handler captures the flag, the slider, the host and both
                                // values. It is handed to a TaskDispatcher launched in the
                                // activity's lifecycle scope, which is cancelled when the activity
                                // is destroyed.
                                RangeSliderChangeHandler newRunnable = new RangeSliderChangeHandler(z, slider4, activity, values1, values4);
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskDispatcher(newRunnable, activity, z, null, 4));
                            }
                        }
                    } else if (granted == 2) {
                        // With a count of 2, a ValueFactory task is dispatched first with a false
                        // flag, and then the rate for the moved slider is sent. These are separate
                        // coroutine launches in different scopes, so this code does not fix the
                        // order in which they finish.
                        ValueFactory taskImpl = new ValueFactory(8);
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskDispatcher(taskImpl, activity, false, null, 4));
                        int id5 = slider4.getId();
                        BrimeNoNormBinding brimeNoNormBinding13 = activity.binding;
                        if (brimeNoNormBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                            throw null;
                        } else if (id5 == ((GmhRangeSlider) brimeNoNormBinding13.rsHzNpm).getId()) {
                            // Each slider selects a pair of RateSetLambda variants, chosen by
                            // whether the slider state is active: NPM uses 2 or 3, PSM uses 4 or 5
                            // and lowbat uses 0 or 1. Every variant receives the upper value and
                            // the default profile repository.
                            DisplayProfilesViewModel viewModel = activity.getViewModel();
                            SettingsController repository = viewModel.defaultProfileRepo;
                            if (((HzSettingsUiState) viewModel.sliderState.getValue()).isActive) {
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RateSetLambda(values1, null, repository, 2));
                            } else {
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RateSetLambda(values1, null, repository, 3));
                            }
                            // The label is updated at once, without waiting for the launched
                            // coroutine, and the value is truncated: an upper value of 119.6 shows
                            // as "119".
                            BrimeNoNormBinding brimeNoNormBinding14 = activity.binding;
                            if (brimeNoNormBinding14 != null) {
                                ((TextView) brimeNoNormBinding14.tvNpmHz).setText(activity.getString(R.string.val_hz_s, String.valueOf((int) values1)));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                                throw null;
                            }
                        } else {
                            BrimeNoNormBinding brimeNoNormBinding15 = activity.binding;
                            if (brimeNoNormBinding15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                                throw null;
                            } else if (id5 == ((GmhRangeSlider) brimeNoNormBinding15.rsHzPsm).getId()) {
                                // The PSM slider follows the same pattern, with its own pair of
                                // variants and its own label.
                                DisplayProfilesViewModel viewModel2 = activity.getViewModel();
                                SettingsController repository2 = viewModel2.defaultProfileRepo;
                                if (((HzSettingsUiState) viewModel2.sliderState.getValue()).isActive) {
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RateSetLambda(values1, null, repository2, 4));
                                } else {
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RateSetLambda(values1, null, repository2, 5));
                                }
                                // This label is also set immediately, using the integer-truncated
                                // upper value.
                                BrimeNoNormBinding brimeNoNormBinding16 = activity.binding;
                                if (brimeNoNormBinding16 != null) {
                                    ((TextView) brimeNoNormBinding16.tvPsmHz).setText(activity.getString(R.string.val_hz_s, String.valueOf((int) values1)));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                                    throw null;
                                }
                            } else {
                                BrimeNoNormBinding brimeNoNormBinding17 = activity.binding;
                                if (brimeNoNormBinding17 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                                    throw null;
                                } else if (id5 == ((GmhRangeSlider) brimeNoNormBinding17.rsHzLowbat).getId()) {
                                    DisplayProfilesViewModel viewModel3 = activity.getViewModel();
                                    SettingsController repository3 = viewModel3.defaultProfileRepo;
                                    if (((HzSettingsUiState) viewModel3.sliderState.getValue()).isActive) {
                                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RateSetLambda(values1, null, repository3, 0));
                                    } else {
                                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RateSetLambda(values1, null, repository3, 1));
                                    }
                                    // The lowbat label gets the same truncated formatting as the
                                    // other two labels.
                                    BrimeNoNormBinding brimeNoNormBinding18 = activity.binding;
                                    if (brimeNoNormBinding18 != null) {
                                        ((TextView) brimeNoNormBinding18.tvLowbatHz).setText(activity.getString(R.string.val_hz_s, String.valueOf((int) values1)));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                    // Every path through kind 3 returns Unit, whether or not anything was
                    // launched.
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Cursor factory: binds the query's arguments before the cursor is created
                    SupportSQLiteQuery supportQuery = (SupportSQLiteQuery) owner;
                    // The arguments arrive in the order used by
                    // SQLiteDatabase.CursorFactory.newCursor: database, cursor driver, edit table,
                    // query.
                    SQLiteDatabase db = (SQLiteDatabase) first;
                    SQLiteCursorDriver masterQuery = (SQLiteCursorDriver) second;
                    String edits = (String) third;
                    SQLiteQuery query = (SQLiteQuery) fourth;
                    // checkNotNull throws NullPointerException if no query is supplied, before any
                    // binding is attempted.
                    Intrinsics.checkNotNull(query);
                    // Arguments are bound before the cursor is built, because the cursor runs this
                    // same SQLiteQuery when it first fills its window. Wrapping the query in
                    // FrameworkSQLiteProgram lets the SupportSQLiteQuery write its bind values
                    // through the support-library program interface.
                    supportQuery.bindTo(new FrameworkSQLiteProgram(query));
                    // The driver and the edit table are passed straight through to the framework
                    // cursor, together with the query that now has its arguments bound.
                    return new SQLiteCursor(masterQuery, edits, query);
                }
            default:
                {
                    // Per-app refresh rate slider; a missing lower value means a single value
                    PerAppFragment fragment = (PerAppFragment) owner;
                    GmhRangeSlider slider = (GmhRangeSlider) first;
                    // Here the nullable second argument is the lower thumb, and null means the
                    // slider is in single-value mode.
                    Float values1 = (Float) second;
                    // Unboxing throws NullPointerException if no end value arrives.
                    float endValue = (Float) third;
                    ((Boolean) fourth).booleanValue();
                    KProperty[] properties = PerAppFragment.properties;
                    Intrinsics.checkNotNullParameter(slider, "<unused var>");
                    // Example: a single value of 90.0 is passed to SettingsWriteLambda, and the
                    // label is formatted from val_hz_s with "90".
                    if (values1 == null) {
                        PerAppViewModel viewModel5 = fragment.getViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsWriteLambda(endValue, viewModel5, null));
                        // The label is set right away and does not wait for the coroutine, so it
                        // can show the new value before the write has run.
                        fragment.getBinding().label.setText(fragment.getString(R.string.val_hz_s, String.valueOf((int) endValue)));
                    } else {
                        PerAppViewModel viewModel4 = fragment.getViewModel();
                        float startValue = values1;
                        // Range mode passes both ends to SettingsWriter. For example, 60.0 and
                        // 120.0 produce the text "60-120", with each end truncated toward zero
                        // before formatting.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsWriter(startValue, endValue, viewModel4, null));
                        fragment.getBinding().label.setText(fragment.getString(R.string.val_hz_s, (int) values1.floatValue() + "-" + (int) endValue));
                    }
                    // Both the single-value path and the range path end by returning Unit to the
                    // slider callback.
                    return Unit.INSTANCE;
                }
        }
    }
}
