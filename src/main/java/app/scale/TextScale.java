/*
 * Six text-size steps, each with a scale factor from 1.0 up to 2.0.
 */
package app.scale;

public enum TextScale {
    SMALL(1.0f),
    MEDIUM(1.15f),
    LARGE(1.30f),
    EXTRA_LARGE(1.5f),
    HUGE(1.7f),
    EXTRA_HUGE(2.0f);


    public final float factor;

    TextScale(float f){
        this.factor = f;
    }
}
