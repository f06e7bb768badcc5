/*
 * Describes TaskService to the dependency-injection container and builds its instances. The
 * constructor receives one supplier per dependency, wraps the configured microserver.spp value in
 * a supplier of its own, and records the bean types. create() later pulls each dependency through
 * its supplier, passes twenty of them to the TaskService constructor, then sets the isSPP field.
 * Callers asking for the bean through get(CreationalContext) receive a cached client proxy, which
 * looks up the real instance in the application scope and so brings about create() on first use.
 * equals() decides identity between bean descriptors through getIdentifier().
 */
package eu.jaldato.cloudserver.service;

import com.fasterxml.jackson.databind.ObjectMapper;

import eu.jaldato.cloudserver.controller.ProtectedObjectController;
import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.TaskDAO;
import eu.jaldato.cloudserver.db.DBMetadata;
import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.logger.ProgressLogger;
import eu.jaldato.cloudserver.logger.StatusLogger;
import eu.jaldato.cloudserver.logger.TaskStateLogger;
import eu.jaldato.cloudserver.watcher.TaskCancellationWatcher;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class TaskService_Bean implements InjectableBean, Supplier {

    /**
     * Bean types the instance can be injected as: TaskService and Object.
     */
    private final Set types;
    /**
     * Each supplier yields an InjectableReferenceProvider for one constructor argument, and
     * create() reads them in the order of the TaskService constructor's parameters.
     */
    private final Supplier statusLoggerSupplier;
    private final Supplier objectMapperSupplier;
    private final Supplier taskCancellationWatcherSupplier;
    private final Supplier protectedObjectServiceSupplier;
    private final Supplier optionalPropertiesServiceSupplier;
    private final Supplier taskStateLoggerSupplier;
    private final Supplier progressLoggerSupplier;
    private final Supplier userServiceSupplier;
    private final Supplier protectedObjectControllerSupplier;
    private final Supplier serviceServiceSupplier;
    private final Supplier taskDAOSupplier;
    private final Supplier siteServiceSupplier;
    private final Supplier groupServiceSupplier;
    private final Supplier dbObjectsSupplier;
    private final Supplier dbMetadataSupplier;
    private final Supplier daoManagerSupplier;
    private final Supplier protectedObjectService2Supplier;
    private final Supplier mapperSupplier;
    private final Supplier importServiceSupplier;
    private final Supplier spConfigServiceSupplier;
    /**
     * Built in the constructor rather than passed in, it resolves the Boolean for the isSPP field,
     * which is set after construction.
     */
    private final Supplier isSPPSupplier;
    /**
     * Volatile so that a proxy stored by one thread is visible to other threads reading this
     * field.
     */
    private volatile TaskService_ClientProxy proxy;

    /**
     * Reads the field once into a local so the null check and the return see the same value, and
     * if it is absent builds a proxy bound to this bean and stores it.
     */
    private TaskService_ClientProxy proxy() {
        TaskService_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new TaskService_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public TaskService_Bean(Supplier injectionPointProvider, Supplier statusLoggerProvider, Supplier objectMapperProvider, Supplier taskCancellationWatcherProvider, Supplier protectedObjectServiceProvider, Supplier optionalPropertiesServiceProvider, Supplier taskStateLoggerProvider, Supplier progressLoggerProvider, Supplier userServiceProvider, Supplier protectedObjectControllerProvider, Supplier serviceServiceProvider, Supplier taskDAOProvider, Supplier siteServiceProvider, Supplier groupServiceProvider, Supplier dbObjectsProvider, Supplier dbMetadataProvider, Supplier daoManagerProvider, Supplier protectedObjectService2Provider, Supplier mapperProvider, Supplier importServiceProvider, Supplier spConfigServiceProvider) {
        // Any failure, including a checked one from Class.forName, is rethrown unwrapped by the
        // catch at the end.
        try {
            // Classes below are loaded and initialized through the current thread's context class
            // loader.
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            // Qualifiers and bindings describe the isSPP injection point: the ConfigProperty
            // literal names the config key microserver.spp, and bindings also carry @Inject.
            Set qualifiers = new HashSet();
            ConfigProperty_Shared_AnnotationLiteral l_ConfigProperty_Shared_AnnotationLiteral = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.spp");
            qualifiers.add(l_ConfigProperty_Shared_AnnotationLiteral);
            Set bindings = new HashSet();
            ConfigProperty_Shared_AnnotationLiteral l_ConfigProperty_Shared_AnnotationLiteral1 = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.spp");
            bindings.add(l_ConfigProperty_Shared_AnnotationLiteral1);
            InjectLiteral l_InjectLiteral = InjectLiteral.INSTANCE;
            bindings.add(l_InjectLiteral);
            // The reflective field and the Boolean type let CurrentInjectionPointProvider expose
            // an injection point for isSPP, and the position argument is -1 because the member is
            // a field rather than a parameter.
            Field field = Reflections.findField(TaskService.class, "isSPP");
            Class requiredTypeClass = Class.forName("java.lang.Boolean", true, tccl);
            CurrentInjectionPointProvider l_CurrentInjectionPointProvider = new CurrentInjectionPointProvider(this, injectionPointProvider, (Type) requiredTypeClass, qualifiers, bindings, (Member) field, -1);
            // FixedValueSupplier hands back this same provider on each get(), so create() can
            // treat it like the suppliers that were passed in.
            isSPPSupplier = new FixedValueSupplier(l_CurrentInjectionPointProvider);
            statusLoggerSupplier = statusLoggerProvider;
            objectMapperSupplier = objectMapperProvider;
            taskCancellationWatcherSupplier = taskCancellationWatcherProvider;
            protectedObjectServiceSupplier = protectedObjectServiceProvider;
            optionalPropertiesServiceSupplier = optionalPropertiesServiceProvider;
            taskStateLoggerSupplier = taskStateLoggerProvider;
            progressLoggerSupplier = progressLoggerProvider;
            userServiceSupplier = userServiceProvider;
            protectedObjectControllerSupplier = protectedObjectControllerProvider;
            serviceServiceSupplier = serviceServiceProvider;
            taskDAOSupplier = taskDAOProvider;
            siteServiceSupplier = siteServiceProvider;
            groupServiceSupplier = groupServiceProvider;
            dbObjectsSupplier = dbObjectsProvider;
            dbMetadataSupplier = dbMetadataProvider;
            daoManagerSupplier = daoManagerProvider;
            protectedObjectService2Supplier = protectedObjectService2Provider;
            mapperSupplier = mapperProvider;
            importServiceSupplier = importServiceProvider;
            spConfigServiceSupplier = spConfigServiceProvider;
            // Types are looked up by name through tccl, so a missing class surfaces as
            // ClassNotFoundException through rethrow.
            Set types = new HashSet();
            Class actualTypeClass = Class.forName("eu.jaldato.cloudserver.service.TaskService", true, tccl);
            types.add(actualTypeClass);
            Class actualTypeClass1 = Class.forName("java.lang.Object", true, tccl);
            types.add(actualTypeClass1);
            // Stored unmodifiable so callers of getTypes() cannot change the bean's types.
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Fixed string that identifies this bean, and equals() compares beans only by it.
     */
    public String getIdentifier() {
        return "f9f906d1f0a5978efd48799880b68948e02e8bec";
    }

    /**
     * Supplier view of the bean: it returns the descriptor itself, not a TaskService.
     */
    public Object get() {
        return this;
    }

    /**
     * Builds a real TaskService. For each dependency it takes the provider from its supplier,
     * opens a child CreationalContext under the one given, and asks the provider for an instance
     * within it, so that dependents created here are tracked with this TaskService and can be
     * released together.
     */
    public TaskService create(CreationalContext m_CreationalContext) {
        try {
            Object parent = statusLoggerSupplier.get();
            CreationalContextImpl ctx = CreationalContextImpl.child((InjectableReferenceProvider) parent, m_CreationalContext);
            Object instance = ((InjectableReferenceProvider) parent).get(ctx);
            Object parent1 = objectMapperSupplier.get();
            CreationalContextImpl ctx1 = CreationalContextImpl.child((InjectableReferenceProvider) parent1, m_CreationalContext);
            Object instance1 = ((InjectableReferenceProvider) parent1).get(ctx1);
            Object parent2 = taskCancellationWatcherSupplier.get();
            CreationalContextImpl ctx2 = CreationalContextImpl.child((InjectableReferenceProvider) parent2, m_CreationalContext);
            Object instance2 = ((InjectableReferenceProvider) parent2).get(ctx2);
            // instance3 and instance16 both become ProtectedObjectService arguments, but they come
            // from two separate suppliers.
            Object parent3 = protectedObjectServiceSupplier.get();
            CreationalContextImpl ctx3 = CreationalContextImpl.child((InjectableReferenceProvider) parent3, m_CreationalContext);
            Object instance3 = ((InjectableReferenceProvider) parent3).get(ctx3);
            Object parent4 = optionalPropertiesServiceSupplier.get();
            CreationalContextImpl ctx4 = CreationalContextImpl.child((InjectableReferenceProvider) parent4, m_CreationalContext);
            Object instance4 = ((InjectableReferenceProvider) parent4).get(ctx4);
            Object parent5 = taskStateLoggerSupplier.get();
            CreationalContextImpl ctx5 = CreationalContextImpl.child((InjectableReferenceProvider) parent5, m_CreationalContext);
            Object instance5 = ((InjectableReferenceProvider) parent5).get(ctx5);
            Object parent6 = progressLoggerSupplier.get();
            CreationalContextImpl ctx6 = CreationalContextImpl.child((InjectableReferenceProvider) parent6, m_CreationalContext);
            Object instance6 = ((InjectableReferenceProvider) parent6).get(ctx6);
            Object parent7 = userServiceSupplier.get();
            CreationalContextImpl ctx7 = CreationalContextImpl.child((InjectableReferenceProvider) parent7, m_CreationalContext);
            Object instance7 = ((InjectableReferenceProvider) parent7).get(ctx7);
            Object parent8 = protectedObjectControllerSupplier.get();
            CreationalContextImpl ctx8 = CreationalContextImpl.child((InjectableReferenceProvider) parent8, m_CreationalContext);
            Object instance8 = ((InjectableReferenceProvider) parent8).get(ctx8);
            Object parent9 = serviceServiceSupplier.get();
            CreationalContextImpl ctx9 = CreationalContextImpl.child((InjectableReferenceProvider) parent9, m_CreationalContext);
            Object instance9 = ((InjectableReferenceProvider) parent9).get(ctx9);
            Object parent10 = taskDAOSupplier.get();
            CreationalContextImpl ctx10 = CreationalContextImpl.child((InjectableReferenceProvider) parent10, m_CreationalContext);
            Object instance10 = ((InjectableReferenceProvider) parent10).get(ctx10);
            Object parent11 = siteServiceSupplier.get();
            CreationalContextImpl ctx11 = CreationalContextImpl.child((InjectableReferenceProvider) parent11, m_CreationalContext);
            Object instance11 = ((InjectableReferenceProvider) parent11).get(ctx11);
            Object parent12 = groupServiceSupplier.get();
            CreationalContextImpl ctx12 = CreationalContextImpl.child((InjectableReferenceProvider) parent12, m_CreationalContext);
            Object instance12 = ((InjectableReferenceProvider) parent12).get(ctx12);
            Object parent13 = dbObjectsSupplier.get();
            CreationalContextImpl ctx13 = CreationalContextImpl.child((InjectableReferenceProvider) parent13, m_CreationalContext);
            Object instance13 = ((InjectableReferenceProvider) parent13).get(ctx13);
            Object parent14 = dbMetadataSupplier.get();
            CreationalContextImpl ctx14 = CreationalContextImpl.child((InjectableReferenceProvider) parent14, m_CreationalContext);
            Object instance14 = ((InjectableReferenceProvider) parent14).get(ctx14);
            Object parent15 = daoManagerSupplier.get();
            CreationalContextImpl ctx15 = CreationalContextImpl.child((InjectableReferenceProvider) parent15, m_CreationalContext);
            Object instance15 = ((InjectableReferenceProvider) parent15).get(ctx15);
            Object parent16 = protectedObjectService2Supplier.get();
            CreationalContextImpl ctx16 = CreationalContextImpl.child((InjectableReferenceProvider) parent16, m_CreationalContext);
            Object instance16 = ((InjectableReferenceProvider) parent16).get(ctx16);
            Object parent17 = mapperSupplier.get();
            CreationalContextImpl ctx17 = CreationalContextImpl.child((InjectableReferenceProvider) parent17, m_CreationalContext);
            Object instance17 = ((InjectableReferenceProvider) parent17).get(ctx17);
            Object parent18 = importServiceSupplier.get();
            CreationalContextImpl ctx18 = CreationalContextImpl.child((InjectableReferenceProvider) parent18, m_CreationalContext);
            Object instance18 = ((InjectableReferenceProvider) parent18).get(ctx18);
            Object parent19 = spConfigServiceSupplier.get();
            CreationalContextImpl ctx19 = CreationalContextImpl.child((InjectableReferenceProvider) parent19, m_CreationalContext);
            Object instance19 = ((InjectableReferenceProvider) parent19).get(ctx19);
            // Argument order must match the supplier reads above, and a cast fails with
            // ClassCastException if a provider yields the wrong type.
            TaskService instance20 = new TaskService((StatusLogger) instance, (ObjectMapper) instance1, (TaskCancellationWatcher) instance2, (ProtectedObjectService) instance3, (OptionalPropertiesService) instance4, (TaskStateLogger) instance5, (ProgressLogger) instance6, (UserService) instance7, (ProtectedObjectController) instance8, (ServiceService) instance9, (TaskDAO) instance10, (SiteService) instance11, (GroupService) instance12, (DBObjects) instance13, (DBMetadata) instance14, (DAOManager) instance15, (ProtectedObjectService) instance16, (Mapper) instance17, (ImportService) instance18, (SPConfigService) instance19);
            // isSPP is assigned only after the constructor returns, so the TaskService constructor
            // sees the field unset.
            try {
                Object parent20 = isSPPSupplier.get();
                CreationalContextImpl ctx20 = CreationalContextImpl.child((InjectableReferenceProvider) parent20, m_CreationalContext);
                instance20.isSPP = (Boolean) ((InjectableReferenceProvider) parent20).get(ctx20);
                return instance20;
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting java.lang.Boolean eu.jaldato.cloudserver.service.TaskService.isSPP", e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns the shared client proxy and ignores the given context, because the real instance is
     * made by create() when the proxy first reaches the application context.
     */
    public TaskService get(CreationalContext m_CreationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    /**
     * The proxy constructor uses this scope to find its active context.
     */
    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return TaskService.class;
    }

    /**
     * Two beans are equal when their identifiers match, so any InjectableBean carrying the same
     * identifier string counts as this bean.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            String id = ((InjectableBean) obj).getIdentifier();
            return getIdentifier().equals(id);
        }
        return false;
    }

    /**
     * Constant hash, which stays consistent with equals for instances of this class because they
     * all share one identifier.
     */
    public int hashCode() {
        return 475004156;
    }

    /**
     * Throws the given throwable as it is. T is inferred as RuntimeException at the call sites, so
     * checked exceptions need no declaration, and the RuntimeException return type lets callers
     * write throw rethrow(t), which Java's flow analysis treats as leaving the block.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
