/*
 * Comparator whose ordering rule is chosen by id, with target holding what that rule needs. Rule 0
 * compares display mode subtitles lowercased with the view model's locale. Rule 1 compares the
 * strings a Function1 makes from attribute types. Any other id orders buttons of a
 * MaterialButtonToggleGroup. Each rule casts both the elements and the target, so pairing an id
 * with the wrong types throws ClassCastException.
 */
package app.perapp;

import android.view.ViewGroup;

import app.model.resolution.DisplayModeState;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import types.attributes.AttributeType;

import v.a_2;

public final class ButtonAndLabelComparator implements Comparator {

    public final int id;
    public final Object target;

    public ButtonAndLabelComparator(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        switch (this.id) {
            case 0: {
                // Lowercasing both subtitles with the same locale means case differences, by that
                // locale's rules, are ignored before a_2.e compares them.
                String displayInfoKey = ((DisplayModeState) t1).subtitle;
                Locale locale = ((PerAppViewModel) this.target).currentLocale;
                Intrinsics.checkNotNullExpressionValue(locale, "access$getLocale$p(...)");
                String lowerCase = displayInfoKey.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String displayInfoKey2 = ((DisplayModeState) t2).subtitle;
                Locale locale2 = ((PerAppViewModel) this.target).currentLocale;
                Intrinsics.checkNotNullExpressionValue(locale2, "access$getLocale$p(...)");
                String lowerCase2 = displayInfoKey2.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                return a_2.e(lowerCase, lowerCase2);
            }
            case 1: {
                Intrinsics.checkNotNull((AttributeType) t1);
                // The function's result is turned into a string for each element, so the ordering
                // depends only on that text form.
                String string = ((Function1) this.target).invoke((AttributeType) t1).toString();
                Intrinsics.checkNotNull((AttributeType) t2);
                return a_2.e(string, ((Function1) this.target).invoke((AttributeType) t2).toString());
            }
            default: {
                MaterialButton materialButton = (MaterialButton) t1;
                MaterialButton materialButton2 = (MaterialButton) t2;
                ViewGroup group = (MaterialButtonToggleGroup) this.target;
                // Boolean.compareTo puts false before true, so buttons whose x is false sort
                // first.
                Boolean boolValueOf = Boolean.valueOf(materialButton.x);
                Boolean boolValueOf2 = Boolean.valueOf(materialButton2.x);
                int comparable = boolValueOf.compareTo(boolValueOf2);
                if (comparable != 0) {
                    return comparable;
                }
                Boolean boolValueOf3 = Boolean.valueOf(materialButton.isPressed());
                Boolean boolValueOf4 = Boolean.valueOf(materialButton2.isPressed());
                int comparable2 = boolValueOf3.compareTo(boolValueOf4);
                // Ties on x and on pressed state fall back to position in the group. For example,
                // two unpressed buttons with equal x at child indexes 3 and 1 sort as the one at
                // 1, then the one at 3.
                return comparable2 == 0 ? Integer.valueOf(group.indexOfChild(materialButton)).compareTo(Integer.valueOf(group.indexOfChild(materialButton2))) : comparable2;
            }
        }
    }
}
