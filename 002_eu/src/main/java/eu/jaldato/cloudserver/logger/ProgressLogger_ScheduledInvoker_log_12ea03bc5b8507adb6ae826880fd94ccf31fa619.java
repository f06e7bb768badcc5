/*
 * Runs ProgressLogger.log on each scheduled trigger: it finds the bean by its identifier in the
 * ArC container, takes an instance handle and calls log on it.
 */
package eu.jaldato.cloudserver.logger;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InstanceHandle;
import io.quarkus.scheduler.runtime.ScheduledInvoker;

public class ProgressLogger_ScheduledInvoker_log_12ea03bc5b8507adb6ae826880fd94ccf31fa619 implements ScheduledInvoker {
   public void invokeBean(Object execution) throws Exception {
      ArcContainer container = Arc.container();
      InjectableBean bean = container.bean("131caa2de9ca43915486465b4a37e6f415874e07");
      InstanceHandle handle = container.instance(bean);
      ProgressLogger logger = (ProgressLogger)handle.get();
      logger.log();
   }
}
