/*
 * Describes ProgressLogger to the ArC container as an application-scoped bean and builds its
 * instances. The constructor receives suppliers for the four collaborators and the four
 * configuration values. It wraps each configuration supplier so the injected value knows which
 * field and config key it fills. create resolves the collaborators, calls the ProgressLogger
 * constructor with them, then assigns the configuration fields one by one. get hands out one
 * lazily built ProgressLogger_ClientProxy, which asks the application context for the real
 * instance, and that context calls create when it has none.
 */
package eu.jaldato.cloudserver.logger;

import com.fasterxml.jackson.databind.ObjectMapper;

import eu.jaldato.cloudserver.dao.TaskDAO;
import eu.jaldato.cloudserver.dao.UserDAO;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ProgressLogger_Bean implements InjectableBean, Supplier {
   /**
    * Bean types used for type-safe resolution, namely Object and ProgressLogger, fixed and
    * unmodifiable once the constructor ends.
    */
   private final Set types;
   /**
    * Volatile, so a proxy written by one thread is seen fully built by every other thread reading
    * this field.
    */
   private volatile ProgressLogger_ClientProxy proxy;
   private final Supplier objectMapperSupplier;
   /**
    * Each of these four config suppliers holds the CurrentInjectionPointProvider built for its
    * field in the constructor, not the raw provider passed in.
    */
   private final Supplier databaseLevelProgressSupplier;
   private final Supplier folderLevelProgressSupplier;
   private final Supplier instanceLevelProgressSupplier;
   private final Supplier intervalSupplier;
   /**
    * Collaborator suppliers are stored as given; create casts what each get() returns to
    * InjectableReferenceProvider.
    */
   private final Supplier taskServiceSupplier;
   private final Supplier userDAOSupplier;
   private final Supplier taskDAOSupplier;

   /**
    * Builds the proxy lazily without a lock; if two threads call first at once, each may build one
    * and the later write wins, and both proxies forward to this same bean.
    */
   private ProgressLogger_ClientProxy proxy() {
      ProgressLogger_ClientProxy local = this.proxy;
      if (local == null) {
         local = new ProgressLogger_ClientProxy(this);
         this.proxy = local;
      }

      return local;
   }

   public ProgressLogger_Bean(Supplier databaseLevelProgressProvider, Supplier folderLevelProgressProvider, Supplier instanceLevelProgressProvider, Supplier intervalProvider, Supplier taskServiceSupplier, Supplier userDAOSupplier, Supplier taskDAOSupplier, Supplier objectMapperSupplier) {
      try {
         // This context class loader is used for every Class.forName below, so types resolve from
         // the loader the calling thread runs with.
         ClassLoader cl = Thread.currentThread().getContextClassLoader();
         // For each config field, a qualifier set and an annotation set each get a ConfigProperty
         // literal for the key, the annotation set also gets the Inject literal, and the
         // reflective Field is looked up so the injection point can be described to the config
         // provider.
         HashSet qualifiers = new HashSet();
         ConfigProperty_Shared_AnnotationLiteral databaseLevelProgressQualifier = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.progresslog.databaseLevelProgress");
         qualifiers.add(databaseLevelProgressQualifier);
         HashSet annotations = new HashSet();
         ConfigProperty_Shared_AnnotationLiteral databaseLevelProgressAnnotation = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.progresslog.databaseLevelProgress");
         annotations.add(databaseLevelProgressAnnotation);
         annotations.add(InjectLiteral.INSTANCE);
         Field field = Reflections.findField(ProgressLogger.class, "databaseLevelProgress");
         Class type = Boolean.TYPE;
         // Position -1 marks a field injection point rather than a constructor parameter;
         // Boolean.TYPE matches a primitive boolean field.
         CurrentInjectionPointProvider databaseLevelProgressPoint = new CurrentInjectionPointProvider(this, databaseLevelProgressProvider, type, qualifiers, annotations, field, -1);
         this.databaseLevelProgressSupplier = new FixedValueSupplier(databaseLevelProgressPoint);
         // Fresh sets are made for each field, so one field's qualifiers never end up on another
         // field's injection point.
         qualifiers = new HashSet();
         ConfigProperty_Shared_AnnotationLiteral folderLevelProgressQualifier = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.progresslog.folderLevelProgress");
         qualifiers.add(folderLevelProgressQualifier);
         annotations = new HashSet();
         ConfigProperty_Shared_AnnotationLiteral folderLevelProgressAnnotation = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.progresslog.folderLevelProgress");
         annotations.add(folderLevelProgressAnnotation);
         annotations.add(InjectLiteral.INSTANCE);
         field = Reflections.findField(ProgressLogger.class, "folderLevelProgress");
         type = Boolean.TYPE;
         CurrentInjectionPointProvider folderLevelProgressPoint = new CurrentInjectionPointProvider(this, folderLevelProgressProvider, type, qualifiers, annotations, field, -1);
         this.folderLevelProgressSupplier = new FixedValueSupplier(folderLevelProgressPoint);
         qualifiers = new HashSet();
         ConfigProperty_Shared_AnnotationLiteral instanceLevelProgressQualifier = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.progresslog.instanceLevelProgress");
         qualifiers.add(instanceLevelProgressQualifier);
         annotations = new HashSet();
         ConfigProperty_Shared_AnnotationLiteral instanceLevelProgressAnnotation = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.progresslog.instanceLevelProgress");
         annotations.add(instanceLevelProgressAnnotation);
         annotations.add(InjectLiteral.INSTANCE);
         field = Reflections.findField(ProgressLogger.class, "instanceLevelProgress");
         type = Boolean.TYPE;
         CurrentInjectionPointProvider instanceLevelProgressPoint = new CurrentInjectionPointProvider(this, instanceLevelProgressProvider, type, qualifiers, annotations, field, -1);
         this.instanceLevelProgressSupplier = new FixedValueSupplier(instanceLevelProgressPoint);
         qualifiers = new HashSet();
         ConfigProperty_Shared_AnnotationLiteral intervalQualifier = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.progresslog.progress.interval");
         qualifiers.add(intervalQualifier);
         annotations = new HashSet();
         ConfigProperty_Shared_AnnotationLiteral intervalAnnotation = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.progresslog.progress.interval");
         annotations.add(intervalAnnotation);
         annotations.add(InjectLiteral.INSTANCE);
         field = Reflections.findField(ProgressLogger.class, "interval");
         // interval is a String field, so its type is loaded by name rather than taken from a
         // primitive class constant.
         type = Class.forName("java.lang.String", true, cl);
         CurrentInjectionPointProvider intervalPoint = new CurrentInjectionPointProvider(this, intervalProvider, type, qualifiers, annotations, field, -1);
         this.intervalSupplier = new FixedValueSupplier(intervalPoint);
         this.taskServiceSupplier = taskServiceSupplier;
         this.userDAOSupplier = userDAOSupplier;
         this.taskDAOSupplier = taskDAOSupplier;
         this.objectMapperSupplier = objectMapperSupplier;
         // Only Object and ProgressLogger are registered, so an injection point asking for any
         // other type will not resolve to this bean.
         HashSet beanTypes = new HashSet();
         type = Class.forName("java.lang.Object", true, cl);
         beanTypes.add(type);
         type = Class.forName("eu.jaldato.cloudserver.logger.ProgressLogger", true, cl);
         beanTypes.add(type);
         this.types = Collections.unmodifiableSet(beanTypes);
      } catch (Throwable t) {
         // Any failure, including a ClassNotFoundException from Class.forName, stops construction
         // and propagates unchanged.
         throw rethrow(t);
      }
   }

   public String getIdentifier() {
      // equals compares against this same string, and the scheduled invoker passes it to
      // container.bean, so a change here alone breaks both.
      return "131caa2de9ca43915486465b4a37e6f415874e07";
   }

   /**
    * Lets this bean be handed wherever a Supplier is expected; the caller gets the bean itself
    * back.
    */
   public Object get() {
      return this;
   }

   /**
    * Builds a fresh ProgressLogger, with the constructor dependencies first and the config fields
    * after; the application context runs this when it holds no instance yet.
    */
   public ProgressLogger create(CreationalContext creationalContext) {
      try {
         Object provider = this.taskServiceSupplier.get();
         // Each dependency gets a child of the caller's creational context, so dependent objects
         // made for it are released together with this instance.
         CreationalContextImpl ctx = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
         Object taskService = ((InjectableReferenceProvider)provider).get(ctx);
         provider = this.userDAOSupplier.get();
         ctx = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
         Object userDAO = ((InjectableReferenceProvider)provider).get(ctx);
         provider = this.taskDAOSupplier.get();
         ctx = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
         Object taskDAO = ((InjectableReferenceProvider)provider).get(ctx);
         provider = this.objectMapperSupplier.get();
         ctx = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
         Object objectMapper = ((InjectableReferenceProvider)provider).get(ctx);
         ProgressLogger instance = new ProgressLogger((TaskService)taskService, (UserDAO)userDAO, (TaskDAO)taskDAO, (ObjectMapper)objectMapper);

         // Config fields are set only after the constructor returns, so the ProgressLogger
         // constructor cannot read them.
         try {
            provider = this.databaseLevelProgressSupplier.get();
            ctx = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
            // The value is cast to Boolean, then unboxed into the boolean field. A null value
            // therefore throws NullPointerException here, which the catch wraps in a message that
            // names the field.
            instance.databaseLevelProgress = (Boolean)((InjectableReferenceProvider)provider).get(ctx);
         } catch (RuntimeException e) {
            throw rethrow(new RuntimeException("Error injecting boolean eu.jaldato.cloudserver.logger.ProgressLogger.databaseLevelProgress", e));
         }

         try {
            provider = this.folderLevelProgressSupplier.get();
            ctx = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
            instance.folderLevelProgress = (Boolean)((InjectableReferenceProvider)provider).get(ctx);
         } catch (RuntimeException e) {
            throw rethrow(new RuntimeException("Error injecting boolean eu.jaldato.cloudserver.logger.ProgressLogger.folderLevelProgress", e));
         }

         try {
            provider = this.instanceLevelProgressSupplier.get();
            ctx = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
            instance.instanceLevelProgress = (Boolean)((InjectableReferenceProvider)provider).get(ctx);
         } catch (RuntimeException e) {
            throw rethrow(new RuntimeException("Error injecting boolean eu.jaldato.cloudserver.logger.ProgressLogger.instanceLevelProgress", e));
         }

         try {
            provider = this.intervalSupplier.get();
            ctx = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
            instance.interval = (String)((InjectableReferenceProvider)provider).get(ctx);
            // The instance is returned only after all four fields are set; a failure on any one of
            // them discards it.
            return instance;
         } catch (RuntimeException e) {
            throw rethrow(new RuntimeException("Error injecting java.lang.String eu.jaldato.cloudserver.logger.ProgressLogger.interval", e));
         }
      } catch (Throwable t) {
         // This outer catch lets the wrapped field errors and any dependency failure through
         // exactly as they were thrown.
         throw rethrow(t);
      }
   }

   /**
    * Always returns the same proxy; the real instance is fetched through it from the application
    * context on each call.
    */
   public ProgressLogger get(CreationalContext creationalContext) {
      return this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }
   
   public Class getBeanClass() {
      return ProgressLogger.class;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else {
         // Equality rests on the identifier alone, so any InjectableBean reporting the same string
         // counts as equal.
         return obj instanceof InjectableBean?"131caa2de9ca43915486465b4a37e6f415874e07".equals(((InjectableBean)obj).getIdentifier()):false;
      }
   }

   public int hashCode() {
      // A fixed value, so the hash never changes over the bean's life.
      return -161881210;
   }

   // Throws any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      // The cast to T is erased, so the original throwable is thrown as is; callers write throw
      // rethrow(t) only so the compiler sees that branch end.
      throw (T)throwable;
   }
}
