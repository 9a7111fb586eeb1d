/*
 * Passes a task source, a scheduled executor and a config straight to ScheduledRunnerBase, adding
 * no behaviour of its own.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledTaskRunner extends ScheduledRunnerBase {
   public ScheduledTaskRunner(TaskSource source, ScheduledExecutorService executor, TaskConfig config) {
      super(source, executor, config);
   }
}
