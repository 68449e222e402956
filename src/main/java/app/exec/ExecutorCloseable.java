/*
 * Abstract base for closeable resources; the static cached thread pool is shared by every
 * subclass.
 */
package app.exec;

import java.io.Closeable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ExecutorCloseable implements Closeable {
  public static final ExecutorService threadPool = Executors.newCachedThreadPool();
}
