/*
 * Screen resolution value with a height, a width and an optional density that can be reassigned.
 */
package app.model.resolution;

import kotlin.jvm.internal.Intrinsics;

public final class Resolution {
    public final int height;
    public final int width;
    public Integer density;

    /**
     * Takes height before width, while toString prints width first.
     */
    public Resolution(int height, int width, Integer density) {
        this.height = height;
        this.width = width;
        this.density = density;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resolution)) {
            return false;
        }
        Resolution resolution = (Resolution) obj;
        if (this.height != resolution.height) {
            return false;
        }
        if (this.width != resolution.width) {
            return false;
        }
        return Intrinsics.areEqual(this.density, resolution.density);
    }

    /**
     * A null density adds 0, which matches equals, where two null densities count as equal.
     */
    public final int hashCode() {
        int hash = ((this.height * 31) + this.width) * 31;
        Integer density = this.density;
        return hash + (density != null ? density.hashCode() : 0);
    }

    /**
     * Yields, for example, 1080x2400 for width 1080 and height 2400. Density is left out, so two
     * unequal resolutions can print alike.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.width);
        sb.append('x');
        sb.append(this.height);
        return sb.toString();
    }
}
