/*
 * A SESL switch preference screen whose bound row wires separate click listeners onto the switch
 * holder and onto the whole layout. visible is final and always true. As a result, B() always
 * defers to the superclass, t() changes nothing, and the icon frame is always shown. The
 * non-visible branches would flip the state with K and pass the inverted value to a.
 */
package com.brabetra.gmh.ui._core.views.preference;

import prefs.PreferenceHolder;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.SeslSwitchPreferenceScreen;

import com.brabetra.gmh.R;

import compat.AutofillCompat;

import java.util.concurrent.atomic.AtomicBoolean;

import listeners.PreferenceClickListener;

import tracing.Tracer;

public final class GMHSwitchPreferenceScreen extends SeslSwitchPreferenceScreen {

    public final boolean visible;

    public GMHSwitchPreferenceScreen(Context context, AttributeSet attrs) {
        // Uses the library's switchPreferenceScreenStyle attribute as the default style, with no
        // default style resource.
        super(
                context,
                attrs,
                androidx.preference.R.attr.switchPreferenceScreenStyle,
                0
        );
        new AtomicBoolean(false);
        visible = true;
    }

    @Override
    public final void B() {
        Tracer.INSTANCE.trace();
        if (!visible) {
            K(!e0);
            a(e0 ? Boolean.FALSE : Boolean.TRUE);
        }else {
            super.B();
        }
    }

    @Override
    public final void s(PreferenceHolder holder) {

        super.s(holder);
        // The bound layout must contain every id looked up here, because each result is used
        // without a null check.
        View preferenceIconFrame = holder.findView(R.id.seslPreferenceIconFrame);
        preferenceIconFrame.setVisibility(visible ? View.VISIBLE : View.GONE);

        View prefSwitchHolder = holder.findView(R.id.sem_preference_extra_info_seslanimpref);

        Tracer.INSTANCE.trace();
        prefSwitchHolder.setClickable(true);

        // The compat call is made only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            AutofillCompat.applyViewCompat(prefSwitchHolder);
        }

        // Both listeners get this preference; they differ only in their second argument, 0 for the
        // switch holder and 1 for the layout.
        prefSwitchHolder.setOnClickListener(new PreferenceClickListener(this,0));

        View prefLayout = holder.findView(R.id.preference_layout);

        Tracer.INSTANCE.trace();
        prefLayout.setClickable(true);

        if (Build.VERSION.SDK_INT >= 26) {
            AutofillCompat.applyViewCompat(prefLayout);
        }

        prefLayout.setOnClickListener(new PreferenceClickListener(this,1));

    }

    @Override
    public final void t() {
        Tracer.INSTANCE.trace();
        // With visible true this branch is skipped, so t() only records a trace.
        if (!visible) {
            K(!e0);
            a(e0 ? Boolean.FALSE : Boolean.TRUE);
        }
    }

}
