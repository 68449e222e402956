/*
 * Accessibility delegate for a switch bar that builds the spoken description from an optional
 * content description and the bar's status text. It looks up the bar's text and switch views once,
 * when it is created.
 */
package ui.widget;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SeslToggleSwitch;

import com.brabetra.gmh.R;

import app.accessibility.NodeInfo;
import app.util.AccessibilityDelegateBase;

public final class SwitchBarAccessibilityDelegate extends AccessibilityDelegateBase {
    public String contentDescription;
    public final TextView statusText;
    public final SeslToggleSwitch toggleSwitch;

    public SwitchBarAccessibilityDelegate(SeslSwitchBar seslSwitchBar) {
        super();
        this.contentDescription = "";
        // Both views are found by id in the bar's layout and are kept for the delegate's lifetime.
        this.statusText = (TextView) seslSwitchBar.findViewById(R.id.sesl_switchbar_text);
        this.toggleSwitch = (SeslToggleSwitch) seslSwitchBar.findViewById(R.id.sesl_switchbar_switch);
    }

    @Override
    public final void onInitializeNodeInfo(View view, NodeInfo nodeInfo) {
        int textRes;
        // The default node setup runs first, and the description set below is applied on top of
        // it.
        defaultDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        Resources resources = view.getContext().getResources();
        if (this.toggleSwitch.isChecked()) {
            int v = SeslSwitchBar.v;
            textRes = R.string.sesl_switchbar_on_text;
        } else {
            int v = SeslSwitchBar.v;
            textRes = R.string.sesl_switchbar_off_text;
        }
        // The on or off label is read only to compare with the status text; it is never added to
        // the description.
        String string = resources.getString(textRes);
        StringBuilder builder = new StringBuilder();
        CharSequence text = this.statusText.getText();
        if (!TextUtils.isEmpty(this.contentDescription)) {
            builder.append(this.contentDescription);
            builder.append(", ");
        }
        // The status text is only announced when it differs from the plain on/off label.
        if (!TextUtils.equals(string, text) && !TextUtils.isEmpty(text)) {
            builder.append(text);
            builder.append(", ");
        }
        // Example: description "Sound", status "Muted" and the switch off with label "Off" give
        // "Sound, Muted, ". An empty description with a status equal to the label gives an empty
        // string.
        nodeInfo.setDescription(builder.toString());
    }
}
