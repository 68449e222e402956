/*
 * Immutable value for the select-all control: how many items are selected, a nullable checked flag
 * and whether the control is enabled. It has value-based equals, hashCode and toString. The
 * no-argument form means 0 selected, null checked and enabled.
 */
package app.toolbar.select;

import java.util.Objects;

public final class AllSelectorState {
    public final boolean isEnabled;
    public final Boolean isChecked;
    public final int totalSelected;

    public AllSelectorState() {
        this(0, null, true);
    }

    /**
     * The argument order differs from the field order: count, then checked, then enabled.
     */
    public AllSelectorState(int totalSelected, Boolean isChecked, boolean isEnabled) {
        this.totalSelected = totalSelected;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AllSelectorState)) {
            return false;
        }
        AllSelectorState allSelectorState = (AllSelectorState) other;
        if (this.totalSelected != allSelectorState.totalSelected) {
            return false;
        }
        // Objects.equals lets two null isChecked values match.
        if (!Objects.equals(this.isChecked, allSelectorState.isChecked)) {
            return false;
        }
        return this.isEnabled == allSelectorState.isEnabled;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.totalSelected) * 31;
        Boolean checked = this.isChecked;
        int checkedHash = checked == null ? 0 : checked.hashCode();
        // Computes (totalSelected * 31 + checkedHash) * 31 + (1231 or 1237), the same values
        // Boolean uses for its own hash. The default state gives (0 + 0) * 31 + 1231 = 1231.
        return Integer.hashCode(this.isEnabled ? 1231 : 1237) + ((result + checkedHash) * 31);
    }

    @Override
    public final String toString() {
        return "AllSelectorState(totalSelected=" + this.totalSelected + ", isChecked=" + this.isChecked + ", isEnabled=" + this.isEnabled + ")";
    }
}
