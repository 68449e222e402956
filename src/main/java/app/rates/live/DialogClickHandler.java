package app.rates.live;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import app.rates.TestDialogFragment;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

/**
 * The test dialog's positive button, the one kind (0) of the merged app.rates.DialogClickHandler
 * that the app builds: target is the input binding, owner the TestDialogFragment, extra the
 * dialog; kind is kept for the callers' constructor shape.
 */
public final class DialogClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object owner;
    public final Object extra;

    public DialogClickHandler(Object target, Object owner, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object extra = this.extra;
        Object owner = this.owner;
        Object target = this.target;
        app.tasks.DialogBinding inputRef = (app.tasks.DialogBinding) target;
        TestDialogFragment testDialogFragment = (TestDialogFragment) owner;
        DialogInterface dialogInterface = (DialogInterface) extra;
        String input = ((EditText) inputRef.input).getText().toString();
        // Non-empty input sends the dialog name, the POSITIVE button and the text to the
        // fragment, then dismisses the dialog. Empty input keeps the dialog open and shows
        // a message instead.
        if (input.length() > 0) {
            String subtitle = testDialogFragment.getSubtitle();
            // subtitle must be set before the positive button is pressed, or this throws.
            Intrinsics.checkNotNull(subtitle);
            String whichDialog = testDialogFragment.whichDialog;
            androidx.fragment.app.FragmentKt.setFragmentResult(testDialogFragment, subtitle,
                    androidx.core.os.BundleKt.bundleOf(new Pair("whichDialog", whichDialog), new Pair("button", "POSITIVE"),
                    new Pair("0X1", input)));
            dialogInterface.dismiss();
            return;
        }
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) testDialogFragment.requireActivity();
        strings.Strings.decode(-122921944146519L);
        String resourceName = strings.Strings.decode(-122883289440855L);
        // The message resource is looked up by name at runtime. getIdentifier returns 0
        // when no such resource exists, and getString(0) then throws.
        String message = activity.getString(activity.getResources()
                .getIdentifier(resourceName, strings.Strings.decode(-122853224669783L), activity.getPackageName()));
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        app.ui.snackbar.Snackbars.snackbar(activity.findViewById(android.R.id.content), message, -1, -1).show();
    }
}
