/*
 * Unchecked exception with a message and an optional cause, so callers need not declare it.
 */
package app.exec;

public final class ProcessException extends RuntimeException {
  public ProcessException(String message) {
    super(message);
  }

  public ProcessException(String message, Throwable cause) {
    super(message, cause);
  }
}
