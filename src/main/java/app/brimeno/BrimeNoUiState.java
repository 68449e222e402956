/*
 * Holds one value per setting that BrimeNoBindingUpdater case 0 applies to the views, with
 * equality and hashing written out by hand. The two constructors differ only in isPsm, which the
 * thirteen-argument one fixes to false. Floats are compared with Float.compare and hashed through
 * Float.floatToIntBits, keeping equals and hashCode consistent.
 */
package app.brimeno;

/**
 * Immutable snapshot of the rate-control screen. equals and hashCode cover all fourteen fields,
 * including reserved and extraFlag, which BrimeNoBindingUpdater does not read, so they still decide
 * whether two states count as equal.
 */
public final class BrimeNoUiState {
    public final boolean tabsEnabled;
    public final boolean tabBarVisible;
    public final boolean controlsVisible;
    public final boolean panelVisible;
    public final boolean reserved;
    public final boolean secondTabDisabled;
    /**
     * Read as a delay in seconds; the updater raises values below 0.5 to 0.5 and multiplies by two
     * for the slider progress.
     */
    public final float seconds;
    public final boolean rowVisible;
    public final boolean checkboxVisible;
    public final boolean switchChecked;
    /**
     * Truncated to an int by the updater for both the label and the slider progress.
     */
    public final float percent;
    public final boolean switchOn;
    public final boolean extraFlag;
    /** The power-saving Hz settings are the ones in effect (the screen shows the power-saving hint for it). */
    public final boolean isPsm;

    /**
     * Callers that do not pass isPsm get false, so a state built here is unequal to an otherwise
     * identical one with isPsm true.
     */
    public BrimeNoUiState(boolean tabsEnabled, boolean tabBarVisible,
                         boolean controlsVisible, boolean panelVisible,
                         boolean reserved, boolean secondTabDisabled,
                         float seconds, boolean rowVisible,
                         boolean checkboxVisible, boolean switchChecked,
                         float percent, boolean switchOn,
                         boolean extraFlag){
        this.tabsEnabled=tabsEnabled;
        this.tabBarVisible=tabBarVisible;
        this.controlsVisible=controlsVisible;
        this.panelVisible=panelVisible;
        this.reserved=reserved;
        this.secondTabDisabled=secondTabDisabled;
        this.seconds=seconds;
        this.rowVisible=rowVisible;
        this.checkboxVisible=checkboxVisible;
        this.switchChecked=switchChecked;
        this.percent=percent;
        this.switchOn=switchOn;
        this.extraFlag=extraFlag;
        this.isPsm=false;
    }

    public BrimeNoUiState(boolean tabsEnabled, boolean tabBarVisible,
                         boolean controlsVisible, boolean panelVisible,
                         boolean reserved, boolean secondTabDisabled,
                         float seconds, boolean rowVisible,
                         boolean checkboxVisible, boolean switchChecked,
                         float percent, boolean switchOn,
                         boolean extraFlag, boolean isPsm){
        this.tabsEnabled=tabsEnabled;
        this.tabBarVisible=tabBarVisible;
        this.controlsVisible=controlsVisible;
        this.panelVisible=panelVisible;
        this.reserved=reserved;
        this.secondTabDisabled=secondTabDisabled;
        this.seconds=seconds;
        this.rowVisible=rowVisible;
        this.checkboxVisible=checkboxVisible;
        this.switchChecked=switchChecked;
        this.percent=percent;
        this.switchOn=switchOn;
        this.extraFlag=extraFlag;
        this.isPsm=isPsm;
    }

    @Override public boolean equals(Object obj){
        if(this==obj)return true;
        if(!(obj instanceof BrimeNoUiState))return false;
        BrimeNoUiState other=(BrimeNoUiState)obj;
        if(tabsEnabled!=other.tabsEnabled)return false;
        if(tabBarVisible!=other.tabBarVisible)return false;
        if(controlsVisible!=other.controlsVisible)return false;
        if(panelVisible!=other.panelVisible)return false;
        if(reserved!=other.reserved)return false;
        if(secondTabDisabled!=other.secondTabDisabled)return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==; a
        // seconds of 0.0f and one of -0.0f make two states unequal.
        if(Float.compare(seconds,other.seconds)!=0)return false;
        if(rowVisible!=other.rowVisible)return false;
        if(checkboxVisible!=other.checkboxVisible)return false;
        if(switchChecked!=other.switchChecked)return false;
        if(Float.compare(percent,other.percent)!=0)return false;
        if(switchOn!=other.switchOn)return false;
        if(isPsm!=other.isPsm)return false;
        return  extraFlag==other.extraFlag;
    }

    @Override public int hashCode(){
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false; each field is
        // folded in with a multiplier of 31, in the same order that equals checks them.
        int r=(tabsEnabled?1231:1237);
        r=31*r+(tabBarVisible?1231:1237);
        r=31*r+(controlsVisible?1231:1237);
        r=31*r+(panelVisible?1231:1237);
        r=31*r+(reserved?1231:1237);
        r=31*r+(secondTabDisabled?1231:1237);
        r=r*31+Float.floatToIntBits(seconds);
        r=31*r+(rowVisible?1231:1237);
        r=31*r+(checkboxVisible?1231:1237);
        r=31*r+(switchChecked?1231:1237);
        r=r*31+Float.floatToIntBits(percent);
        r=31*r+(switchOn?1231:1237);
        r=31*r+(isPsm?1231:1237);
        return 31*r+ (extraFlag?1231:1237);
    }

    @Override public String toString(){
        // Returns a constant string, so field values never appear in its output.
        return "HzCtrlUiState(\u2588\u2588)";
    }
}
