/*
 * Describes a TextInputLayout to accessibility services by filling its view's node info from the
 * layout's text, hint, placeholder, error and counter state. d builds the node in a fixed order,
 * and e forwards events after the superclass handles them; both end by handing their data to the
 * object reached through k.b().
 */
package textinput;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.util.b_2;
import c1.f_2;

import ui.widget.RefreshState;

import textinput.s_2;

public final class TextInputAccessibilityDelegate extends b_2 {
    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void d(View view, f_2 accessibilityNodeInfoCompat) {
        String hintText;
        String textWithHint;
        CharSequence errorText;
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.a;
        // The inherited initialization runs first, so every value set below is applied after it.
        a_3.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        TextInputLayout textInputLayout = this.textInputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hint);
        boolean placeholderEnabled = textInputLayout.C0;
        boolean errorEmpty = TextUtils.isEmpty(error);
        // An error is reported when either the error text or the counter overflow description is
        // non-empty.
        boolean showError = !errorEmpty || !TextUtils.isEmpty(counterOverflowDescription);
        boolean hasHint = true ^ hintEmpty;
        if (hasHint) {
            hintText = hint.toString();
        } else {
            hintText = "";
        }
        s_2 startLayout = textInputLayout.j;
        View labelView = startLayout.j;
        // Visibility 0 is View.VISIBLE. A visible label becomes this node's label and traversal
        // predecessor; otherwise traversal follows startLayout.l.
        if (labelView.getVisibility() == 0) {
            accessibilityNodeInfo.setLabelFor(labelView);
            accessibilityNodeInfo.setTraversalAfter(labelView);
        } else {
            accessibilityNodeInfo.setTraversalAfter(startLayout.l);
        }
        // Chooses what to pass to o by priority: typed text, then hint, then placeholder. With
        // empty text, hint "Email", placeholder "user" and C0 false, the second call passes
        // "Email, user".
        if (!textEmpty) {
            accessibilityNodeInfoCompat.o(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            accessibilityNodeInfoCompat.o(hintText);
            if (!placeholderEnabled && placeholderText != null) {
                accessibilityNodeInfoCompat.o(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            accessibilityNodeInfoCompat.o(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 26) {
                accessibilityNodeInfoCompat.m(hintText);
            } else {
                // Below API 26 the hint is merged into the value passed to o. For example, text
                // "42" and hint "Age" give "42, Age".
                if (!textEmpty) {
                    textWithHint = text + ", " + hintText;
                } else {
                    textWithHint = hintText;
                }
                accessibilityNodeInfoCompat.o(textWithHint);
            }
            if (sdkInt >= 26) {
                accessibilityNodeInfo.setShowingHintText(textEmpty);
            } else {
                // Below API 26 the showing-hint flag is set as a boolean property
                accessibilityNodeInfoCompat.h(4, textEmpty);
            }
        }
        // The counter maximum is reported only when the text length equals it exactly; otherwise
        // -1 is set. With a maximum of 10, text of 10 characters reports 10, while 9 characters or
        // null text report -1.
        if (text == null || text.length() != counterMaxLength) {
            counterMaxLength = -1;
        }
        accessibilityNodeInfo.setMaxTextLength(counterMaxLength);
        if (showError) {
            // A non-empty error takes precedence over the counter overflow description.
            if (errorEmpty) {
                errorText = counterOverflowDescription;
            } else {
                errorText = error;
            }
            accessibilityNodeInfo.setError(errorText);
        }
        RefreshState refreshState = textInputLayout.r_3.y;
        if (refreshState != null) {
            accessibilityNodeInfo.setLabelFor(refreshState);
        }
        // Runs last, so the object from k.b() sees the node only after every field above has been
        // set.
        textInputLayout.k.b().m(accessibilityNodeInfoCompat);
    }

    @Override
    public final void e(View view, AccessibilityEvent accessibilityEvent) {
        // The superclass handles the event before it is passed on through the same k.b() object.
        super.e(view, accessibilityEvent);
        this.textInputLayout.k.b().n(accessibilityEvent);
    }
}
