/*
 * Handles results that come back to the per-app activity. Method d receives document-picker
 * results; when one succeeds, it hands the chosen URI to a PerAppFileAction coroutine in the view
 * model scope. Method e receives dialog results posted under the key PerAppActivity and routes
 * them by whichDialog: package changes show a snackbar with the app's icon, the access dialog's
 * positive button calls DialogActions.onConfirmed, and the settings dialog's BACKUP or RESTORE
 * opens a CSV create-document or open-document picker. Any Throwable raised in e leaves it
 * unchanged through rethrow.
 */
package app.perapp;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.worker.AppStateHolder;
import com.brabetra.gmh.databinding.ActivityPerappBinding;
import app.runnables.HzMonitorProvider;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.perapp.PerAppActivity;

import dev.oneuiproject.oneui.layout.ToolbarLayout;

import java.io.Serializable;

import w1.t0_2;

/**
 * kind selects the branch in d; e does not use it.
 */
public final class PerAppResultHandler implements t0_2, e.b_2 {
    public final int kind;
    public final PerAppActivity activity;

    public PerAppResultHandler(PerAppActivity perAppActivity, int i) {
        this.kind = i;
        this.activity = perAppActivity;
    }

    /**
     * d continues only when activityResult.i is -1, the value of Activity.RESULT_OK, and
     * activityResult.j is a non-null Intent. Any other result returns with no effect.
     */
    @Override
    public final void d(Object obj) {
        int i = this.kind;
        PerAppActivity perAppActivity = this.activity;
        e.a_2 activityResult = (e.a_2) obj;
        switch (i) {
            case 1:
                int i2 = PerAppActivity.UNUSED_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.i == -1) {
                    Intent intent = activityResult.j;
                    if (intent == null) {
                        return;
                    }
                    Uri data = intent.getData();
                    PerAppViewModel viewModel = perAppActivity.getViewModel();
                    // A successful result whose Intent carries no data URI throws
                    // NullPointerException here, and no file action is started.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(data);
                    // Kind 1 passes mode 0 to PerAppFileAction. The view model scope keeps the
                    // action alive across activity recreation and cancels it when the view model
                    // is cleared.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PerAppFileAction(viewModel, data, null, 0));
                    return;
                }
                return;
            default:
                int i3 = PerAppActivity.UNUSED_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.i == -1) {
                    Intent intent2 = activityResult.j;
                    if (intent2 == null) {
                        return;
                    }
                    Uri data2 = intent2.getData();
                    PerAppViewModel viewModel2 = perAppActivity.getViewModel();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(data2);
                    // Every kind other than 1 passes mode 1 to the file action.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PerAppFileAction(viewModel2, data2, null, 1));
                    // PerAppLaunchAction 6 starts in the activity's lifecycle scope alongside the
                    // file action. Neither launch waits for the other, so their relative order is
                    // not fixed.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(perAppActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PerAppLaunchAction(perAppActivity, null, 6));
                    return;
                }
                return;
        }
    }

    /**
     * e handles only the request key PerAppActivity. Any other key, a missing whichDialog, or an
     * unrecognised whichDialog value returns without effect. Inside that key, results are routed
     * first by whichDialog and then by the button or pkg_action entry.
     */
    @Override
    public final void e(String str, Bundle bundle) {
        try {
            int i = PerAppActivity.UNUSED_FLAG;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "rk");
            if (str.equals("PerAppActivity")) {
                String string = bundle.getString("whichDialog");
                if (string != null) {
                    // The case labels are the String.hashCode values of the literals compared
                    // below. equals rules out hash collisions, and a collision falls to break.
                    switch (string.hashCode()) {
                        case -1690048980:
                            if (string.equals("perAppDialog")) {
                                String string2 = bundle.getString("pkg_name");
                                // pkg_name and app_name must both be present in the bundle; a
                                // missing one throws NullPointerException.
                                kotlin.jvm.internal.Intrinsics.checkNotNull(string2);
                                String string3 = bundle.getString("app_name");
                                kotlin.jvm.internal.Intrinsics.checkNotNull(string3);
                                Serializable serializable;
                                // From API 34 the action is read through
                                // HzMonitorProvider.getPackageAction. Older releases use the
                                // untyped getSerializable and discard any value that is not a
                                // PackageEvent.
                                if (Build.VERSION.SDK_INT >= 34) {
                                    serializable = HzMonitorProvider.getPackageAction(bundle);
                                } else {
                                    serializable = bundle.getSerializable("pkg_action");
                                    if (!(serializable instanceof PackageEvent)) {
                                        serializable = null;
                                    }
                                }
                                PackageEvent packageEvent = (PackageEvent) serializable;
                                // The action becomes branch 1 or 2 through PerAppCallback's table.
                                // A missing action gives -1 and returns quietly; a table value
                                // other than 1 or 2 throws NoWhenBranchMatchedException below.
                                int i2 = packageEvent == null ? -1 : PerAppCallback.$EnumSwitchMapping$1[packageEvent.ordinal()];
                                if (i2 == -1) {
                                    return;
                                }
                                if (i2 == 1) {
                                    // binding must be initialised before any result arrives; while
                                    // it is null, UninitializedPropertyAccessException is thrown
                                    // here.
                                    ActivityPerappBinding appStateHolder = this.activity.binding;
                                    if (appStateHolder == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Any open toolbar action mode is ended before the snackbar is
                                    // shown.
                                    appStateHolder.toolbarLayout.endActionMode();
                                    PerAppActivity perAppActivity = this.activity;
                                    // getApplicationIcon throws the checked
                                    // PackageManager.NameNotFoundException for a package that is
                                    // not installed, and that exception leaves e through the catch
                                    // below.
                                    Drawable applicationIcon = perAppActivity.getPackageManager().getApplicationIcon(string2);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationIcon, "getApplicationIcon(...)");
                                    String string4 = perAppActivity.getString(R.string.custom_set);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                    // The message is the app name, a line break, then the
                                    // custom_set text; for example, an app named Notes gives
                                    // Notes, a new line, then that text.
                                    String str2 = string3 + ":\n" + string4;
                                    ActivityPerappBinding appStateHolder2 = this.activity.binding;
                                    if (appStateHolder2 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The binding root anchors the snackbar, and the window's
                                    // content view is used when the root is null.
                                    View view = appStateHolder2.getRoot();
                                    if (view == null) {
                                        view = this.activity.findViewById(android.R.id.content);
                                    }
                                    app.ui.snackbar.Snackbars.Bar snackbar = app.ui.snackbar.Snackbars.snackbar(view, str2, 0, 0);
                                    float f = this.activity.getResources().getDisplayMetrics().density;
                                    Context context = snackbar.snackbar.getContext();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                    Canvas canvas = new Canvas();
                                    Rect rect = new Rect();
                                    // The draw filter changes paint flags on every draw made on
                                    // this canvas, through PaintFlagsDrawFilter(clearBits,
                                    // setBits).
                                    canvas.setDrawFilter(new PaintFlagsDrawFilter(2, 1));
                                    // The target icon edge is 28 dp in pixels, truncated: a
                                    // density of 2.75 gives 77 and a density of 1.5 gives 42.
                                    int i3 = (int) (28 * f);
                                    int intrinsicWidth = applicationIcon.getIntrinsicWidth();
                                    int intrinsicHeight = applicationIcon.getIntrinsicHeight();
                                    // A PaintDrawable has its intrinsic size overwritten with the
                                    // target, but the size test below uses the width and height
                                    // read before that.
                                    if (applicationIcon instanceof PaintDrawable) {
                                        PaintDrawable paintDrawable = (PaintDrawable) applicationIcon;
                                        paintDrawable.setIntrinsicWidth(i3);
                                        paintDrawable.setIntrinsicHeight(i3);
                                    }
                                    // The icon is redrawn into a target-sized square ARGB_8888
                                    // bitmap only when it is larger than the target on either
                                    // side; otherwise it is used at its own size. For example, a
                                    // 192 by 192 icon with a 77 px target becomes a 77 by 77
                                    // bitmap. A drawable that reports -1, meaning no intrinsic
                                    // size, is never redrawn.
                                    if (i3 < intrinsicWidth || i3 < intrinsicHeight) {
                                        Bitmap createBitmap = Bitmap.createBitmap(i3, i3, Bitmap.Config.ARGB_8888);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                                        canvas.setBitmap(createBitmap);
                                        // The icon's own bounds are saved and then restored after
                                        // drawing, so the drawable keeps its original bounds after
                                        // being drawn at the target size.
                                        rect.set(applicationIcon.getBounds());
                                        applicationIcon.setBounds(0, 0, i3, i3);
                                        applicationIcon.draw(canvas);
                                        applicationIcon.setBounds(rect);
                                        applicationIcon = new BitmapDrawable(context.getResources(), createBitmap);
                                        // The canvas releases the bitmap, which remains in use by
                                        // the new BitmapDrawable.
                                        canvas.setBitmap(null);
                                    }
                                    // The first child of snackbar.i is cast to
                                    // SnackbarContentLayout, and any other child type throws
                                    // ClassCastException. The icon goes on the start side of the
                                    // message, 12 dp from the text.
                                    TextView messageView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView();
                                    messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(applicationIcon, (Drawable) null, (Drawable) null, (Drawable) null);
                                    messageView.setCompoundDrawablePadding((int) (12 * f));
                                    snackbar.j();
                                    // PerAppLaunchAction 5 starts in the activity's lifecycle
                                    // scope, so it is cancelled if the activity is destroyed
                                    // first.
                                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PerAppLaunchAction(this.activity, null, 5));
                                    return;
                                } else if (i2 != 2) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                } else {
                                    // Branch 2 repeats branch 1 step for step, using default_set
                                    // instead of custom_set as the message text. A change to the
                                    // icon or snackbar handling has to be made in both branches.
                                    ActivityPerappBinding appStateHolder3 = this.activity.binding;
                                    if (appStateHolder3 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    appStateHolder3.toolbarLayout.endActionMode();
                                    PerAppActivity perAppActivity2 = this.activity;
                                    Drawable applicationIcon2 = perAppActivity2.getPackageManager().getApplicationIcon(string2);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationIcon2, "getApplicationIcon(...)");
                                    String string5 = perAppActivity2.getString(R.string.default_set);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                                    String str3 = string3 + ":\n" + string5;
                                    ActivityPerappBinding appStateHolder4 = this.activity.binding;
                                    if (appStateHolder4 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    View view2 = appStateHolder4.getRoot();
                                    if (view2 == null) {
                                        view2 = this.activity.findViewById(android.R.id.content);
                                    }
                                    app.ui.snackbar.Snackbars.Bar snackbar2 = app.ui.snackbar.Snackbars.snackbar(view2, str3, 0, 0);
                                    float f = this.activity.getResources().getDisplayMetrics().density;
                                    Context context = snackbar2.snackbar.getContext();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                    Canvas canvas = new Canvas();
                                    Rect rect = new Rect();
                                    canvas.setDrawFilter(new PaintFlagsDrawFilter(2, 1));
                                    int i3 = (int) (28 * f);
                                    int intrinsicWidth = applicationIcon2.getIntrinsicWidth();
                                    int intrinsicHeight = applicationIcon2.getIntrinsicHeight();
                                    if (applicationIcon2 instanceof PaintDrawable) {
                                        PaintDrawable paintDrawable = (PaintDrawable) applicationIcon2;
                                        paintDrawable.setIntrinsicWidth(i3);
                                        paintDrawable.setIntrinsicHeight(i3);
                                    }
                                    if (i3 < intrinsicWidth || i3 < intrinsicHeight) {
                                        Bitmap createBitmap = Bitmap.createBitmap(i3, i3, Bitmap.Config.ARGB_8888);
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                                        canvas.setBitmap(createBitmap);
                                        rect.set(applicationIcon2.getBounds());
                                        applicationIcon2.setBounds(0, 0, i3, i3);
                                        applicationIcon2.draw(canvas);
                                        applicationIcon2.setBounds(rect);
                                        applicationIcon2 = new BitmapDrawable(context.getResources(), createBitmap);
                                        canvas.setBitmap(null);
                                    }
                                    TextView messageView = ((SnackbarContentLayout) snackbar2.i.getChildAt(0)).getMessageView();
                                    messageView.setCompoundDrawablesRelativeWithIntrinsicBounds(applicationIcon2, (Drawable) null, (Drawable) null, (Drawable) null);
                                    messageView.setCompoundDrawablePadding((int) (12 * f));
                                    snackbar2.j();
                                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PerAppLaunchAction(this.activity, null, 5));
                                    return;
                                }
                            }
                            break;
                        case 1572471756:
                            // The access dialog acts only on the POSITIVE button; any other
                            // button, or none, falls to break and does nothing.
                            if (string.equals("accessDialog") && kotlin.jvm.internal.Intrinsics.areEqual(bundle.getString("button"), "POSITIVE")) {
                                app.util.DialogActions.onConfirmed(this.activity);
                                return;
                            }
                            break;
                        case 1962852171:
                            if (string.equals("settingsDialog")) {
                                String string6 = bundle.getString("button");
                                // button must be present and match a BackupMode name exactly, or
                                // checkNotNull or valueOf throws. For example, valueOf("backup")
                                // throws IllegalArgumentException, because the match is
                                // case-sensitive.
                                kotlin.jvm.internal.Intrinsics.checkNotNull(string6);
                                int i4 = BackupMode.valueOf(string6).ordinal();
                                if (i4 == 0) {
                                    // BACKUP opens a document creator for a CSV file and suggests
                                    // a name made of gmh_perapp_, the current time in
                                    // milliseconds, and .csv.
                                    Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                                    intent.addCategory("android.intent.category.OPENABLE");
                                    intent.setType("text/comma-separated-values");
                                    intent.putExtra("android.intent.extra.TITLE", "gmh_perapp_" + System.currentTimeMillis() + ".csv");
                                    // EXTRA_INITIAL_URI is only added from API 26, so older
                                    // releases get no starting-location hint. The hint is
                                    // Uri.parse of the plain path /Documents.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        Uri parse = Uri.parse("/Documents");
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                                        intent.putExtra("android.provider.extra.INITIAL_URI", parse);
                                    }
                                    this.activity.foldedLauncher.launch(intent);
                                    return;
                                } else if (i4 != 1) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                } else {
                                    // RESTORE opens a single-file picker limited to the CSV MIME
                                    // type and uses the same starting-location hint.
                                    Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT");
                                    intent2.addCategory("android.intent.category.OPENABLE");
                                    intent2.setType("text/comma-separated-values");
                                    intent2.putExtra("android.intent.extra.MIME_TYPES", new String[]{"text/comma-separated-values"});
                                    intent2.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        Uri parse2 = Uri.parse("/Documents");
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parse2, "parse(...)");
                                        intent2.putExtra("android.provider.extra.INITIAL_URI", parse2);
                                    }
                                    this.activity.pickerLauncher.launch(intent2);
                                    // PerAppLaunchAction 7 starts in the same call that requests
                                    // the picker, rather than from the picker's result.
                                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PerAppLaunchAction(this.activity, null, 7));
                                    return;
                                }
                            }
                            break;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, passes on through rethrow and is not handled here.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from getApplicationIcon) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown with its own
        // type. The declared RuntimeException return type only lets callers write throw
        // rethrow(...); nothing is ever returned.
        throw (T) thrown;
    }
}
