/*
 * Value pair of a name and an optional Integer index, compared field by field with null-safe
 * Intrinsics.areEqual and printed as NameAndIndex(name=..., index=...).
 */
package app.tasker2;

import kotlin.jvm.internal.Intrinsics;

public final class NameAndIndex {
  
  public NameAndIndex(String name, Integer index) {
    this.name = name;
    this.index = index;
  }
  
  public final Integer index;
  public final String name;
  
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof NameAndIndex)) {
        return false;
      } else {
        NameAndIndex other2 = (NameAndIndex)other;
        if (!Intrinsics.areEqual(name, other2.name)) {
          return false;
        } else if (!Intrinsics.areEqual(index, other2.index)) {
          return false;
        }
      }
    }
    return true; 
  }
  
  public final int hashCode() {
    // Combines name.hashCode() * 31 with the index hash, using 0 for a null index; e.g. name "a"
    // (97) and index 2 give 3009.
    int result = name.hashCode() * 31;
    Integer integer = index;
    return result + (integer == null ? 0 : integer.hashCode());
  }
  
  public final String toString() {
    return "NameAndIndex(name=" + name + ", index=" + index + ')';
  }
  
}
