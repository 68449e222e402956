package json.model;

import com.google.gson.stream.JsonWriter;

import e9.h_2;

import java.io.IOException;

/**
 * A class representing an element of json.
 */
public abstract class JsonElement {

  /** Provides a human readable description of this element in json syntax. */
  @Override public final String toString() {
    // Output goes to sb through h_2; an IOException is not expected here, so one is raised as an
    // AssertionError.
    try {
      StringBuilder sb = new StringBuilder();
      JsonWriter jsonWriter = new JsonWriter(new h_2(sb));
      // The writer is put into LENIENT mode before this element is written.
      jsonWriter.setStrictness(Strictness.LENIENT);
      com.google.gson.internal.bind.a_2.a.T(jsonWriter, this);
      return sb.toString();
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }

}
