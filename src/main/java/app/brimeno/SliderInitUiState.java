/*
 * Bundles slider bounds, step, the supportedHz list and two status flags as a value type with
 * field-by-field equals and hashCode.
 */
package app.brimeno;

import java.util.List;

public final class SliderInitUiState {
    public final float minValue;
    public final float maxValue;
    public final List supportedHz;
    public final float stepSize;
    public final boolean isActive;
    public final boolean isLoaded;

    public SliderInitUiState(float minValue, float maxValue, List supportedHz,
                             float stepSize, boolean isActive, boolean isLoaded){
        // A null supportedHz fails here with an exception, so hashCode can call
        // supportedHz.hashCode without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(supportedHz,"supportedHz");
        this.minValue=minValue;
        this.maxValue=maxValue;
        this.supportedHz=supportedHz;
        this.stepSize=stepSize;
        this.isActive=isActive;
        this.isLoaded=isLoaded;
    }

    @Override public boolean equals(Object obj){
        if(this==obj)return true;
        if(!(obj instanceof SliderInitUiState))return false;
        SliderInitUiState other=(SliderInitUiState)obj;
        if(Float.compare(minValue,other.minValue)!=0)return false;
        if(Float.compare(maxValue,other.maxValue)!=0)return false;
        // areEqual defers to List.equals, so two lists with the same elements in the same order
        // match even when they are different objects.
        if(!kotlin.jvm.internal.Intrinsics.areEqual(supportedHz,other.supportedHz))return false;
        if(Float.compare(stepSize,other.stepSize)!=0)return false;
        if(isActive!=other.isActive)return false;
        return  isLoaded==other.isLoaded;
    }

    @Override public int hashCode(){
        int r=Float.floatToIntBits(minValue);
        r=r*31+Float.floatToIntBits(maxValue);
        // The list is kept as passed, so if its contents change later, this hash changes with
        // them.
        r=r*31+supportedHz.hashCode();
        r=r*31+Float.floatToIntBits(stepSize);
        r=r*31+(isActive?1231:1237);
        return 31*r+ (isLoaded?1231:1237);
    }

    @Override public String toString(){
        return "SliderInitUiState(\u2588\u2588)";
    }
}
