/*
 * Registers ProtectedObjectController as a singleton bean that combines constructor injection with
 * field injection of a configuration value. The constructor builds an injection point for the
 * Boolean field isSPP, qualified by the config property "microserver.spp", and wraps it in a fixed
 * supplier. It also stores suppliers for TaskService, ProtectedObjectService, AgentService and
 * Mapper. create first builds the controller from the four services and only then assigns isSPP.
 * It runs when the active Singleton context, reached through get(CreationalContext), has no
 * instance yet.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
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

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.inject.Singleton;
import javax.ws.rs.Path;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ProtectedObjectController_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Set stereotypes;
    private final Supplier taskServiceSupplier;
    /**
     * Holds a FixedValueSupplier whose get() returns the injection-point provider built in the
     * constructor, not the raw config supplier.
     */
    private final Supplier isSppSupplier;
    private final Supplier protectedObjectServiceSupplier;
    private final Supplier agentServiceSupplier;
    private final Supplier mapperSupplier;

    public ProtectedObjectController_Bean(Supplier configPropertySupplier, Supplier taskServiceSupplier, Supplier protectedObjectServiceSupplier, Supplier agentServiceSupplier, Supplier mapperSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The qualifier set holds only the ConfigProperty literal. The annotation set below
            // holds an equal but separate literal plus the Inject literal, and both sets feed the
            // injection point.
            HashSet qualifiers = new HashSet();
            ConfigProperty_Shared_AnnotationLiteral configProperty = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.spp");
            qualifiers.add(configProperty);
            HashSet annotations = new HashSet();
            configProperty = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.spp");
            annotations.add(configProperty);
            InjectLiteral injectLiteral = InjectLiteral.INSTANCE;
            annotations.add(injectLiteral);
            // Looks up the isSPP field on ProtectedObjectController by name, so the field can be
            // passed to the injection-point provider below.
            Field isSppField = Reflections.findField(ProtectedObjectController.class, "isSPP");
            // The injection point's declared type is java.lang.Boolean, loaded through the context
            // class loader.
            Class booleanClass = Class.forName("java.lang.Boolean", true, classLoader);
            // Provides the configured value of the isSPP field
            CurrentInjectionPointProvider isSppProvider = new CurrentInjectionPointProvider(this, configPropertySupplier, booleanClass, qualifiers, annotations, isSppField, -1);
            // Wrapping the provider means every call to isSppSupplier.get() yields the same
            // provider instance.
            FixedValueSupplier fixedSupplier = new FixedValueSupplier(isSppProvider);
            this.isSppSupplier = fixedSupplier;
            this.taskServiceSupplier = taskServiceSupplier;
            this.protectedObjectServiceSupplier = protectedObjectServiceSupplier;
            this.agentServiceSupplier = agentServiceSupplier;
            this.mapperSupplier = mapperSupplier;
            HashSet set = new HashSet();
            Class typeClass = Class.forName("eu.jaldato.cloudserver.controller.ProtectedObjectController", true, classLoader);
            set.add(typeClass);
            typeClass = Class.forName("java.lang.Object", true, classLoader);
            set.add(typeClass);
            this.types = Collections.unmodifiableSet(set);
            set = new HashSet();
            typeClass = Path.class;
            set.add(typeClass);
            this.stereotypes = Collections.unmodifiableSet(set);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "47d56225580ac8fec916f196cee176652dd44e46";
    }

    public Object get() {
        return this;
    }

    /**
     * The four services are resolved in the constructor's parameter order, each under its own
     * child of the given context, so dependents are recorded under this controller. If any of
     * these steps fails, no field is injected.
     */
    public ProtectedObjectController create(CreationalContext context) {
        try {
            Object taskServiceProvider = (InjectableReferenceProvider)this.taskServiceSupplier.get();
            CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)taskServiceProvider, context);
            Object taskService = ((InjectableReferenceProvider)taskServiceProvider).get(childContext);
            InjectableReferenceProvider protectedObjectServiceProvider = (InjectableReferenceProvider)this.protectedObjectServiceSupplier.get();
            childContext = CreationalContextImpl.child(protectedObjectServiceProvider, context);
            Object protectedObjectService = protectedObjectServiceProvider.get(childContext);
            InjectableReferenceProvider agentServiceProvider = (InjectableReferenceProvider)this.agentServiceSupplier.get();
            childContext = CreationalContextImpl.child(agentServiceProvider, context);
            Object agentService = agentServiceProvider.get(childContext);
            InjectableReferenceProvider mapperProvider = (InjectableReferenceProvider)this.mapperSupplier.get();
            childContext = CreationalContextImpl.child(mapperProvider, context);
            Object mapper = mapperProvider.get(childContext);
            // Arguments must match the constructor's order: TaskService, ProtectedObjectService,
            // AgentService, Mapper. A mismatched provider result fails with a ClassCastException.
            ProtectedObjectController controller = new ProtectedObjectController((TaskService)taskService, (ProtectedObjectService)protectedObjectService, (AgentService)agentService, (Mapper)mapper);

            // Field injection comes after construction, so isSPP is not yet assigned while the
            // constructor runs.
            try {
                InjectableReferenceProvider isSppProvider = (InjectableReferenceProvider)this.isSppSupplier.get();
                childContext = CreationalContextImpl.child(isSppProvider, context);
                // A null result is assigned as is. A non-Boolean value throws a
                // ClassCastException, which the catch below wraps.
                controller.isSPP = (Boolean)isSppProvider.get(childContext);
                return controller;
            } catch (RuntimeException e) {
                throw sneakyThrow(new RuntimeException("Error injecting java.lang.Boolean eu.jaldato.cloudserver.controller.ProtectedObjectController.isSPP", e));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Disregards the given context. The Singleton context receives a new context owned by this
     * bean and returns the held controller or creates it through create.
     */
    public ProtectedObjectController get(CreationalContext context) {
        ArcContainer container = Arc.container();
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        return (ProtectedObjectController)((Context)container.getActiveContext(Singleton.class)).get(this, creationalContext);
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Set getStereotypes() {
        return this.stereotypes;
    }

    public Class getBeanClass() {
        return ProtectedObjectController.class;
    }

    /**
     * Beans are equal when the other is an InjectableBean with a matching identifier string. A
     * null or non-bean argument is unequal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                if (other instanceof InjectableBean) {
                    return "47d56225580ac8fec916f196cee176652dd44e46".equals(((InjectableBean)other).getIdentifier());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return -626287745;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
