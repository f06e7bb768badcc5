/*
 * Registers LifecycleManager as an application-scoped bean. The constructor resolves the bean's
 * types. create builds a new LifecycleManager, and destroy shuts it down before releasing its
 * creational context. get(CreationalContext) hands out a client proxy instead of the instance; the
 * proxy is built on first request and kept in a volatile field. Bean identity rests on a fixed
 * identifier string, which equals compares against the identifier of any other InjectableBean.
 */
package io.smallrye.context.jta.context.propagation;

import io.quarkus.arc.InjectableBean;
import io.smallrye.context.jta.context.propagation.JtaContextProvider.LifecycleManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class JtaContextProvider_LifecycleManager_Bean implements InjectableBean, Supplier {
   private final Set types;

   /**
    * Null until the first call to proxy(). After that it holds the proxy returned by each later
    * get(CreationalContext).
    */
   private volatile JtaContextProvider_LifecycleManager_ClientProxy proxy;

   private JtaContextProvider_LifecycleManager_ClientProxy proxy() {
      // Reads the volatile field once into a local so the null check and the return use the same
      // value.
      JtaContextProvider_LifecycleManager_ClientProxy ccp = proxy;
      if (ccp == null) {
         ccp = new JtaContextProvider_LifecycleManager_ClientProxy(this);
         proxy = ccp;
      }
      return ccp;
   }

   public JtaContextProvider_LifecycleManager_Bean() {
      try {
         // Both types are loaded and initialized through the thread context class loader. If a
         // class cannot be found, sneakyThrow rethrows the error unchecked.
         ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
         HashSet typeSet = new HashSet();
         Class type = Class.forName("java.lang.Object", true, contextClassLoader);
         typeSet.add(type);
         type = Class.forName("io.smallrye.context.jta.context.propagation.JtaContextProvider$LifecycleManager", true, contextClassLoader);
         typeSet.add(type);
         this.types = Collections.unmodifiableSet(typeSet);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Object get() {
      return this;
   }

   @Override
   public String getIdentifier() {
      return "cc1c765ec6aa262d0beaff712baccc74b44c139a";
   }

   public void destroy(LifecycleManager manager, CreationalContext context) {
      // The manager is shut down first and the context is released afterwards, so release runs
      // against an already stopped instance.
      manager.shutdown();
      context.release();
   }

   @Override
   public void destroy(Object instance, CreationalContext context) {
      destroy((LifecycleManager) instance, context);
   }

   @Override
   public LifecycleManager create(CreationalContext context) {
      return new LifecycleManager();
   }

   @Override
   public LifecycleManager get(CreationalContext context) {
      // Returns the shared proxy, not a LifecycleManager from create.
      return this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   @Override
   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return LifecycleManager.class;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         Object otherIdentifier = other;
         if (other != null) {
            if (other instanceof InjectableBean) {
               otherIdentifier = ((InjectableBean)other).getIdentifier();
            } else {
               otherIdentifier = null;
            }

            // Equality holds only for an InjectableBean that reports this exact identifier.
            // Non-bean objects are mapped to null, so they never match.
            return "cc1c765ec6aa262d0beaff712baccc74b44c139a".equals(otherIdentifier);
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      return 1926526412;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
