/*
 * Describes the application-scoped TaskStateLogger to the container and builds its instances. The
 * constructor resolves the bean types and wraps the provider for the isSPP config value with that
 * field's injection point. create passes a TaskService to the TaskStateLogger constructor, then
 * sets isSPP. get hands injection points the shared client proxy, which obtains the real instance
 * from the context.
 */
package eu.jaldato.cloudserver.logger;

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

public class TaskStateLogger_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Built lazily by proxy(). It is volatile so that other threads see it once it has been
     * written.
     */
    private volatile TaskStateLogger_ClientProxy proxy;
    /**
     * Holds a FixedValueSupplier around the isSPP injection-point provider, not the supplier
     * passed in.
     */
    private final java.util.function.Supplier injectProviderSupplier1;
    private final java.util.function.Supplier injectProviderSupplier2;

    /**
     * No lock is taken, so racing first calls may each build a proxy. Either one works, since both
     * forward to this bean.
     */
    private TaskStateLogger_ClientProxy proxy() {
        TaskStateLogger_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new TaskStateLogger_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public TaskStateLogger_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set qualifiers = new HashSet();
            ConfigProperty_Shared_AnnotationLiteral literal = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue","microserver.spp");
            qualifiers.add(literal);
            // These qualifiers repeat the ConfigProperty literal and add @Inject, describing the
            // field as declared. The set above holds the literal alone.
            Set injectionPointQualifiers = new HashSet();
            literal = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.spp");
            injectionPointQualifiers.add(literal);
            InjectLiteral injectLiteral = InjectLiteral.INSTANCE;
            injectionPointQualifiers.add(injectLiteral);
            Field ip2java_lang_Boolean_eu_jaldato_cloudserver_logger_TaskStateLogger_0_injectionPoint = Reflections.findField(eu.jaldato.cloudserver.logger.TaskStateLogger.class, "isSPP");
            // Produces the value with this injection point current, so the config producer can see
            // the Boolean type, the qualifiers and the isSPP field.
            CurrentInjectionPointProvider ip2java_lang_Boolean_eu_jaldato_cloudserver_logger_TaskStateLogger_0_injectionPointSupplier = new CurrentInjectionPointProvider(this, injectProviderSupplier1, Class.forName("java.lang.Boolean", true, tccl), qualifiers, injectionPointQualifiers, ip2java_lang_Boolean_eu_jaldato_cloudserver_logger_TaskStateLogger_0_injectionPoint, -1);
            // Returns this same provider on every get.
            this.injectProviderSupplier1 = new FixedValueSupplier(ip2java_lang_Boolean_eu_jaldato_cloudserver_logger_TaskStateLogger_0_injectionPointSupplier);

            this.injectProviderSupplier2 = injectProviderSupplier2;
            Set types = new HashSet();
            types.add(Class.forName("eu.jaldato.cloudserver.logger.TaskStateLogger", true, tccl));
            types.add(Class.forName("java.lang.Object", true, tccl));

            // Read-only, so callers of getTypes cannot change how the bean resolves.
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "fc5550d2bc3d7bee23abdffb965e9a1c3313fc01";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public TaskStateLogger create(CreationalContext creationalContext) {

        // Constructor injection comes first because the field can only be set on an existing
        // instance. A failure here escapes without the wrapping used below.
        InjectableReferenceProvider injectionProvider2 = (InjectableReferenceProvider) this.injectProviderSupplier2.get();
        // The child creational context ties the TaskService reference to the new instance.
        CreationalContext creationalContext2 = CreationalContextImpl.child(injectionProvider2, creationalContext);
        TaskService injectVal2 = ((InjectableReferenceProvider<TaskService>) injectionProvider2).get(creationalContext2);
        TaskStateLogger result = new TaskStateLogger(injectVal2);

        try {

            InjectableReferenceProvider injectionProvider0 = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
            CreationalContext creationalContext0 = CreationalContextImpl.child(injectionProvider0, creationalContext);
            java.lang.Boolean injectVal0 = ((InjectableReferenceProvider<java.lang.Boolean>) injectionProvider0).get(creationalContext0);
            result.isSPP = injectVal0;
        } catch (RuntimeException e) {
            // The message names the field, so config failures point at isSPP.
            throw new RuntimeException("Error injecting java.lang.Boolean eu.jaldato.cloudserver.logger.TaskStateLogger.isSPP", e);
        }
        return result;
    }

    @Override
    public TaskStateLogger get(CreationalContext context) {
        // Returns the proxy, not a created instance. create runs when the context first needs one.
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return eu.jaldato.cloudserver.logger.TaskStateLogger.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            InjectableBean other = (InjectableBean) obj;
            // Equal to any InjectableBean with the same identifier, whatever its class.
            return "fc5550d2bc3d7bee23abdffb965e9a1c3313fc01".equals(other.getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Constant, so all instances of this class hash alike, as equals requires for them.
        return -950130966;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables such as those
        // from Class.forName pass through undeclared. The return type lets callers write throw
        // rethrow(e), which ends that path for the final-field assignment rules.
        throw (T) thrown;
    }
}
