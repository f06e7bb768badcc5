/*
 * Registers StatusLogger as an application-scoped bean built through constructor injection. The
 * constructor keeps the three collaborator suppliers. It wraps the two config providers with
 * injection-point data naming the StatusLogger constructor parameter each one fills. create
 * resolves all five values in parameter order and passes them to that constructor. get returns a
 * single lazily built StatusLogger_ClientProxy that reaches the real instance through the
 * application context.
 */
package eu.jaldato.cloudserver.logger;

import eu.jaldato.cloudserver.dao.TaskDAO;
import eu.jaldato.cloudserver.dao.UserDAO;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class StatusLogger_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Volatile, so the lazily built proxy is seen fully formed by other threads.
    */
   private volatile StatusLogger_ClientProxy proxy;
   private final Supplier userDAOSupplier;
   private final Supplier taskDAOSupplier;
   private final Supplier taskServiceSupplier;
   private final Supplier moduleNameSupplier;
   private final Supplier sppSupplier;

   /**
    * If two threads arrive first at once, each may build a proxy; the field keeps whichever is
    * written last.
    */
   private StatusLogger_ClientProxy proxy() {
      StatusLogger_ClientProxy local = this.proxy;
      if (local == null) {
         local = new StatusLogger_ClientProxy(this);
         this.proxy = local;
      }

      return local;
   }

   public StatusLogger_Bean(Supplier userDAOSupplier, Supplier taskDAOSupplier, Supplier taskServiceSupplier, Supplier moduleNameProvider, Supplier sppProvider) {
      try {
         ClassLoader cl = Thread.currentThread().getContextClassLoader();
         this.userDAOSupplier = userDAOSupplier;
         this.taskDAOSupplier = taskDAOSupplier;
         this.taskServiceSupplier = taskServiceSupplier;
         HashSet qualifiers = new HashSet();
         ConfigProperty_Shared_AnnotationLiteral moduleNameQualifier = new ConfigProperty_Shared_AnnotationLiteral("agent_office365", "microserver.statuslog.moduleName");
         qualifiers.add(moduleNameQualifier);
         HashSet annotations = new HashSet();
         ConfigProperty_Shared_AnnotationLiteral moduleNameAnnotation = new ConfigProperty_Shared_AnnotationLiteral("agent_office365", "microserver.statuslog.moduleName");
         annotations.add(moduleNameAnnotation);
         // The list mirrors the argument order used in create, where moduleName is index 3 and spp
         // is index 4, counting from 0.
         Class[] parameterTypes = new Class[]{UserDAO.class, TaskDAO.class, TaskService.class, String.class, Boolean.class};
         Constructor constructor = Reflections.findConstructor(StatusLogger.class, parameterTypes);
         Class type = Class.forName("java.lang.String", true, cl);
         // Index 3 is the String parameter, which receives moduleName in the constructor call.
         CurrentInjectionPointProvider moduleNamePoint = new CurrentInjectionPointProvider(this, moduleNameProvider, type, qualifiers, annotations, constructor, 3);
         this.moduleNameSupplier = new FixedValueSupplier(moduleNamePoint);
         qualifiers = new HashSet();
         ConfigProperty_Shared_AnnotationLiteral sppQualifier = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.spp");
         qualifiers.add(sppQualifier);
         annotations = new HashSet();
         ConfigProperty_Shared_AnnotationLiteral sppAnnotation = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.spp");
         annotations.add(sppAnnotation);
         parameterTypes = new Class[]{UserDAO.class, TaskDAO.class, TaskService.class, String.class, Boolean.class};
         constructor = Reflections.findConstructor(StatusLogger.class, parameterTypes);
         type = Class.forName("java.lang.Boolean", true, cl);
         // Index 4 is the Boolean parameter, which receives spp.
         CurrentInjectionPointProvider sppPoint = new CurrentInjectionPointProvider(this, sppProvider, type, qualifiers, annotations, constructor, 4);
         this.sppSupplier = new FixedValueSupplier(sppPoint);
         // The bean types are StatusLogger and Object; they are kept in a Set, so their insertion
         // order carries no meaning.
         HashSet beanTypes = new HashSet();
         type = Class.forName("eu.jaldato.cloudserver.logger.StatusLogger", true, cl);
         beanTypes.add(type);
         type = Class.forName("java.lang.Object", true, cl);
         beanTypes.add(type);
         this.types = Collections.unmodifiableSet(beanTypes);
      } catch (Throwable t) {
         // Failures from class loading or constructor lookup propagate unchanged, and the bean is
         // not built.
         throw rethrow(t);
      }
   }

   public String getIdentifier() {
      // equals treats any bean that reports this string as this bean.
      return "aa9b91b992699ba025a819d210b32a006160e059";
   }

   public Object get() {
      return this;
   }

   /**
    * Nothing is caught here, so a failing dependency or config value surfaces with its own
    * exception and no field name is added. Each value gets a child creational context tied to the
    * caller's.
    */
   public StatusLogger create(CreationalContext creationalContext) {
      Object provider = this.userDAOSupplier.get();
      CreationalContextImpl ctx = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
      Object userDAO = ((InjectableReferenceProvider)provider).get(ctx);
      provider = this.taskDAOSupplier.get();
      ctx = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
      Object taskDAO = ((InjectableReferenceProvider)provider).get(ctx);
      provider = this.taskServiceSupplier.get();
      ctx = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
      Object taskService = ((InjectableReferenceProvider)provider).get(ctx);
      provider = this.moduleNameSupplier.get();
      ctx = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
      Object moduleName = ((InjectableReferenceProvider)provider).get(ctx);
      provider = this.sppSupplier.get();
      ctx = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
      Object spp = ((InjectableReferenceProvider)provider).get(ctx);
      // spp stays a boxed Boolean all the way, so a null value reaches the constructor without
      // being unboxed here.
      StatusLogger instance = new StatusLogger((UserDAO)userDAO, (TaskDAO)taskDAO, (TaskService)taskService, (String)moduleName, (Boolean)spp);
      return instance;
   }

   /**
    * Returns the shared proxy; the real instance is created on first use through the application
    * context.
    */
   public StatusLogger get(CreationalContext creationalContext) {
      return this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return StatusLogger.class;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else {
         // The bean's identity is the identifier string alone.
         return obj instanceof InjectableBean?"aa9b91b992699ba025a819d210b32a006160e059".equals(((InjectableBean)obj).getIdentifier()):false;
      }
   }

   public int hashCode() {
      // A fixed value, so the hash never changes for this bean.
      return 248996927;
   }

   // Throws any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      // The cast is erased, so the throwable leaves as is, whether checked or not.
      throw (T)throwable;
   }
}
