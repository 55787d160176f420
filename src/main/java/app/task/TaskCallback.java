package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A {@link Future} that can also be handed a task together with a result. */
public interface TaskCallback extends Future {
  /**
   * Hands over a task and its result in one call.
   */
  void deliver(Runnable task, Executor taskResult);
}
