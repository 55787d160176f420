package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A {@link Future} that can also be handed a task together with its executor. */
public interface TaskCallback extends Future {
  /**
   * Hands over a task and the executor to run it on in one call.
   */
  void deliver(Runnable task, Executor executor);
}
