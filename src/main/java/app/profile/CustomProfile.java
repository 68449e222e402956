/*
 * Immutable record pairing a package name with a nullable RefreshRateSpec and an integer category,
 * with value equality over all three fields. A null packageName is rejected, while mode may be
 * null and then hashes as 0.
 */
package app.profile;

import app.model.resolution.RefreshRateSpec;

import kotlin.jvm.internal.Intrinsics;

public final class CustomProfile {
  public final String packageName;
  public final RefreshRateSpec mode;
  public final int category;

  public CustomProfile(String packageName, RefreshRateSpec mode, int category) {
    Intrinsics.checkNotNullParameter(packageName, "packageName");
    this.packageName = packageName;
    this.mode = mode;
    this.category = category;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CustomProfile)) return false;

    CustomProfile that = (CustomProfile)other;
    if (!Intrinsics.areEqual(this.packageName, that.packageName)) return false;
    if (!Intrinsics.areEqual(this.mode, that.mode)) return false;
    return this.category == that.category;
  }

  @Override
  public int hashCode() {
    // Uses the standard multiply-by-31 combine; for example, a null mode and category 2 give
    // packageName.hashCode() × 961 + 2.
    int result = this.packageName.hashCode();
    result = result * 31 + (this.mode == null ? 0 : this.mode.hashCode());
    return result * 31 + this.category;
  }

  @Override
  public String toString() {
    // Includes every field, so two unequal profiles print differently.
    return "CustomProfile(packageName=" + this.packageName + ", mode=" + this.mode + ", category=" + this.category + ')';
  }
}
