/*
 * Contract for attaching a process's stdin, stdout and stderr streams, and for cancelling it.
 */
package app.exec;

import java.io.InputStream;
import java.io.OutputStream;

public interface ProcessRunner {
  void pipeStreams(OutputStream stdin, InputStream stdout, InputStream stderr);

  void cancel();
}
