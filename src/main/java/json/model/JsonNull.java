package json.model;

/**
 * A class representing a json NULL value. Use {@link JsonNull#INSTANCE}.
 */
public final class JsonNull extends JsonElement {

  public static final JsonNull INSTANCE = new JsonNull();

  @Override
  public final boolean equals(Object obj) {
    // Any JsonNull equals any other, so a separately built instance still equals INSTANCE.
    return obj instanceof JsonNull;
  }

  @Override
  public final int hashCode() {
    return JsonNull.class.hashCode();
  }
}
