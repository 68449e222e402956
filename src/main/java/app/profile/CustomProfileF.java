/*
 * Same shape as CustomProfile but a distinct type: because equals checks instanceof
 * CustomProfileF, an instance never equals a CustomProfile, even when every field matches. A null
 * packageName is rejected, and a null mode is allowed.
 */
package app.profile;

import app.model.resolution.RefreshRateSpec;

import kotlin.jvm.internal.Intrinsics;

public final class CustomProfileF {
  public final String packageName;
  public final RefreshRateSpec mode;
  public final int category;

  public CustomProfileF(String packageName, RefreshRateSpec mode, int category) {
    Intrinsics.checkNotNullParameter(packageName, "packageName");
    this.packageName = packageName;
    this.mode = mode;
    this.category = category;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CustomProfileF)) return false;

    CustomProfileF that = (CustomProfileF)other;
    if (!Intrinsics.areEqual(this.packageName, that.packageName)) return false;
    if (!Intrinsics.areEqual(this.mode, that.mode)) return false;
    return this.category == that.category;
  }

  @Override
  public int hashCode() {
    // With package hash h, a mode hashing to 7 and category 5, the result is (h × 31 + 7) × 31 + 5
    // = h × 961 + 222.
    int result = this.packageName.hashCode();
    result = result * 31 + (this.mode == null ? 0 : this.mode.hashCode());
    return result * 31 + this.category;
  }

  @Override
  public String toString() {
    return "CustomProfileF(packageName=" + this.packageName + ", mode=" + this.mode + ", category=" + this.category + ')';
  }
}
