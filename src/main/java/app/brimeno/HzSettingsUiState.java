/*
 * Holds ten numeric settings, one int count and nine floats, as an immutable value with
 * hand-written equals and hashCode that cover every field. Two instances are equal only when count
 * matches and each float compares equal under Float.compare.
 */
package app.brimeno;

public final class HzSettingsUiState {
    public final int count;
    public final float startValue;
    public final float endValue;
    public final float stepSize;
    public final float minValue;
    public final float maxValue;
    public final float defaultValue;
    public final float threshold;
    public final float scale;
    public final float offset;

    public HzSettingsUiState(int count, float startValue, float endValue,
                             float stepSize, float minValue, float maxValue,
                             float defaultValue, float threshold, float scale, float offset){
        this.count=count;
        this.startValue=startValue;
        this.endValue=endValue;
        this.stepSize=stepSize;
        this.minValue=minValue;
        this.maxValue=maxValue;
        this.defaultValue=defaultValue;
        this.threshold=threshold;
        this.scale=scale;
        this.offset=offset;
    }

    @Override public boolean equals(Object obj){
        if(this==obj)return true;
        if(!(obj instanceof HzSettingsUiState))return false;
        HzSettingsUiState other=(HzSettingsUiState)obj;
        // Float.compare is used for each float, so NaN matches NaN and 0.0f differs from -0.0f, in
        // line with Float.floatToIntBits in hashCode.
        if(count!=other.count)return false;
        if(Float.compare(startValue,other.startValue)!=0)return false;
        if(Float.compare(endValue,other.endValue)!=0)return false;
        if(Float.compare(stepSize,other.stepSize)!=0)return false;
        if(Float.compare(minValue,other.minValue)!=0)return false;
        if(Float.compare(maxValue,other.maxValue)!=0)return false;
        if(Float.compare(defaultValue,other.defaultValue)!=0)return false;
        if(Float.compare(threshold,other.threshold)!=0)return false;
        if(Float.compare(scale,other.scale)!=0)return false;
        return  Float.compare(offset,other.offset)==0;
    }

    @Override public int hashCode(){
        // Starts from count and folds in each float's bits with multiplier 31 in declaration
        // order; overflow wraps, as int arithmetic does in Java.
        int r=count;
        r=r*31+Float.floatToIntBits(startValue);
        r=r*31+Float.floatToIntBits(endValue);
        r=r*31+Float.floatToIntBits(stepSize);
        r=r*31+Float.floatToIntBits(minValue);
        r=r*31+Float.floatToIntBits(maxValue);
        r=r*31+Float.floatToIntBits(defaultValue);
        r=r*31+Float.floatToIntBits(threshold);
        r=r*31+Float.floatToIntBits(scale);
        return r*31+Float.floatToIntBits(offset);
    }

    @Override public String toString(){
        // Constant output: no field value is included.
        return "HzSettingsUiState(\u2588\u2588)";
    }
}
