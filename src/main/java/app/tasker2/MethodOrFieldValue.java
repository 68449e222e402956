/*
 * Yields a value from a fixed string or from a no-argument Method called on a target, and records
 * whether that value is an array. A returns the string for kind 0; for kind 1 it invokes the
 * method and turns the result into a String or an Object[]. D reports the array flag in both
 * modes.
 */
package app.tasker2;

import java.io.Serializable;
import java.lang.reflect.Method;

import a.a_2;

import qe.i_2;

public final class MethodOrFieldValue extends a_2 {
  
  public MethodOrFieldValue(String name) {
    super(23);
    this.kind = 0;
    this.source = name;
    boolean isArray = false;
    // For a String, getClass().isArray() is false, so kind 0 always reports isArray false.
    if (name != null) isArray = name.getClass().isArray();
    this.isArray = isArray;
  }
  
  public final boolean isArray;
  
  public MethodOrFieldValue(Method method) {
    super(23);
    this.kind = 1;
    this.source = method;
    this.isArray = method.getReturnType().isArray();
  }
  
  public final Object source;
  public final Object A(Object object) {
    Object object2 = null;
    switch (kind) {
      case 0: {
        return (String) source;
      }
      default: {
        // A null target or a null return from the method yields null, as does any Throwable from
        // the call.
        if (object != null) {
          try {
            Object invoke = ((Method) source).invoke(object, null);
            if (invoke != null) {
              if (invoke instanceof String) {
                object2 = (Serializable) invoke;
              } else if (invoke instanceof Object[]) {
                object2 = (Object[])invoke;
              } else if (invoke instanceof Boolean ? true : invoke.equals(i_2.a) || invoke.equals(i_2.b)) {
                object2 = String.valueOf(invoke);
              } else if (invoke instanceof Float) {
                object2 = invoke.toString();
              } else if (invoke instanceof Double) {
                object2 = invoke.toString();
              } else if (invoke instanceof java.util.Collection) {
                // Collections become Object[], e.g. a List of "x" and "y" gives {"x", "y"};
                // anything unmatched becomes toString(), so Integer 5 gives "5".
                object2 = ((java.util.Collection)invoke).toArray(new Object[0]);
              } else {
                object2 = invoke.toString();
              }
            }
          } catch (Throwable t) {
            return null;
          }
        }
        return object2;
      }
    }
  }
  
  public final boolean D() {
    switch (kind) {
      default:
        return isArray;
      case 0:
        return isArray;
    }
  }

  // 0: source is a constant string, 1: source is a getter method invoked reflectively
  public final int kind;
}
