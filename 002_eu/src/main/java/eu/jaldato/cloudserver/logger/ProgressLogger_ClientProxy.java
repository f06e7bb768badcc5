/*
 * Stands in for ProgressLogger wherever it is injected. Every overridden call asks the application
 * context for the current real instance and forwards to it, so holders of the proxy never keep a
 * stale reference.
 */
package eu.jaldato.cloudserver.logger;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class ProgressLogger_ClientProxy extends ProgressLogger implements ClientProxy {
   private final ProgressLogger_Bean bean;
   private final InjectableContext context;

   public ProgressLogger_ClientProxy(ProgressLogger_Bean bean) {
      this.bean = bean;
      // The application context is looked up once here and reused by every delegate call.
      this.context = Arc.container().getActiveContext(bean.getScope());
   }

   private ProgressLogger delegate() {
      ProgressLogger_Bean bean = this.bean;
      return (ProgressLogger)ClientProxies.getApplicationScopedDelegate(this.context, bean);
   }

   public Object arc_contextualInstance() {
      return this.delegate();
   }

   public InjectableBean arc_bean() {
      ProgressLogger_Bean bean = this.bean;
      return bean;
   }

   public String toString() {
      return this.bean != null?this.delegate().toString():super.toString();
   }

   public void setInstancePrimaryKey(String primaryKey) {
      // bean is null only while the ProgressLogger constructor runs, before this class's fields
      // are assigned; in that case the call runs on the proxy itself.
      if(this.bean != null) {
         this.delegate().setInstancePrimaryKey(primaryKey);
      } else {
         super.setInstancePrimaryKey(primaryKey);
      }
   }

   public void setInstanceName(String name) {
      if(this.bean != null) {
         this.delegate().setInstanceName(name);
      } else {
         super.setInstanceName(name);
      }
   }

   public void log() {
      if(this.bean != null) {
         this.delegate().log();
      } else {
         super.log();
      }
   }
}
