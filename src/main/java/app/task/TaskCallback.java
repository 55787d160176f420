package app.task;

import androidx.appcompat.widget.k_2;

import tasks.TaskResult;

import java.util.concurrent.Future;

/** A {@link Future} that can also be handed a task together with a result. */
public interface TaskCallback extends Future {
  /**
   * Hands over a task and its result in one call.
   */
  void deliver(k_2 task, TaskResult taskResult);
}
