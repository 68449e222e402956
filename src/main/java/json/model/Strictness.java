package json.model;

/** Specifies the dialect to use for json data. */
public enum Strictness {
  /**
   * LENIENT is the dialect JsonElement.toString sets on its writer.
   */
  LENIENT,
  LEGACY_STRICT,
  STRICT;

}
