package json.model;

import e9.b_2;

import util.NumberUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * A class representing a json primitive value.
 */
public final class JsonPrimitive extends JsonElement {
  /**
   * The wrapped value; a {@link Number}, {@link Boolean} or {@link String}.
   */
  public final Serializable value;

  /**
   * The only constructor wraps a String; a null argument leaves value null, which equals and
   * hashCode both handle.
   */
  public JsonPrimitive(String value) {
    this.value = value;
  }

  /**
   * Check whether this primitive contains an integral {@link Number}.
   */
  public static boolean isIntegral(JsonPrimitive primitive) {
    Serializable value = primitive.value;
    if (value instanceof Number) {
      Number number = (Number) value;
      // Float, Double, BigDecimal and any other Number subclass count as non-integral.
      return number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short
          || number instanceof Byte;
    }
    return false;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    JsonPrimitive other = (JsonPrimitive) obj;
    Serializable otherValue = other.value;
    if (value == null) {
      return otherValue == null;
    } else if (isIntegral(this) && isIntegral(other)) {
      // Use the long value to compare if both values have no decimal spaces
      if (value instanceof BigInteger || otherValue instanceof BigInteger) {
        // Use BigInteger because one value can be out of long range
        return toBigInteger().equals(other.toBigInteger());
      }
      // Both values fit in a long, so Integer 5 equals Long 5.
      return getNumber().longValue() == other.getNumber().longValue();
    } else if(value instanceof Number && otherValue instanceof Number) {
      // BigDecimal values are compared by value
      if(value instanceof BigDecimal && otherValue instanceof BigDecimal) {
        BigDecimal thisDecimal = value instanceof BigDecimal ? (BigDecimal) value : NumberUtils.toBigDecimal(getAsString());
        BigDecimal otherDecimal = otherValue instanceof BigDecimal ? (BigDecimal) otherValue : NumberUtils.toBigDecimal(other.getAsString());
        // compareTo ignores scale, so 1.0 and 1.00 are equal here, unlike BigDecimal.equals.
        return thisDecimal.compareTo(otherDecimal) == 0;
      } else {
        double thisDouble = value instanceof Number ? getNumber().doubleValue() : Double.parseDouble(getAsString());
        double otherDouble = otherValue instanceof Number ? other.getNumber().doubleValue() : Double.parseDouble(other.getAsString());
        // Mixed types meet here as doubles, so Integer 1 equals Double 1.0; NaN is made equal to
        // NaN, which == alone would not do.
        return thisDouble == otherDouble || (Double.isNaN(thisDouble) && Double.isNaN(otherDouble));
      }
    }
    // Strings and Booleans use their own equals, so the String "1" never equals the number 1.
    return value.equals(otherValue);
  }

  /** Convenience method to get this element as a {@link BigInteger}. */
  public final BigInteger toBigInteger() {
    Serializable value = this.value;
    if (value instanceof BigInteger) {
      return (BigInteger) value;
    }
    if (isIntegral(this)) {
      // Integral values that are not BigInteger widen through long without loss.
      return BigInteger.valueOf(getNumber().longValue());
    }
    String string = getAsString();
    NumberUtils.checkNumberString(string);
    // A Double 2.0 gives the string "2.0", which is not a valid BigInteger literal.
    return new BigInteger(string);
  }

  /** Convenience method to get this element as a number. */
  public final Number getNumber() {
    if (value instanceof Number) {
      return (Number) value;
    }
    if (!(value instanceof String)) {
      // Booleans end here, and so does a null value, since instanceof is false for null.
      throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }
    return new b_2((String) value);
  }

  @Override
  public final int hashCode() {
    if (value == null) {
      // Fixed hash for null, matching equals, where null only equals null.
      return 31;
    }
    if (isIntegral(this)) {
      long value = getNumber().longValue();
      // Integral values hash as a long folded to 32 bits, so equal Integer and Long values share a
      // hash.
      return (int) (value ^ (value >>> 32));
    }
    if (value instanceof Number) {
      // Other numbers hash by their double bit pattern, folded the same way.
      long value = Double.doubleToLongBits(getNumber().doubleValue());
      return (int) (value ^ (value >>> 32));
    }
    return value.hashCode();
  }

  /**
   * Returns the value as a String. Number and boolean values are converted to String.
   */
  public final String getAsString() {
    if (value instanceof String) {
      return (String) value;
    }
    if (value instanceof Number) {
      return getNumber().toString();
    }
    if (!(value instanceof Boolean)) {
      throw new AssertionError("Unexpected value type: " + value.getClass());
    }
    return ((Boolean) value).toString();
  }
}
