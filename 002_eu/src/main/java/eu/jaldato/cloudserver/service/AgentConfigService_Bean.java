/*
 * Describes the application-scoped AgentConfigService to the container and builds it. The
 * constructor prepares a provider for the agentLogLevel config value, tied to that field's
 * injection point. create uses the no-argument constructor, then sets agentLogLevel. Injection
 * points get the shared client proxy from get, and the proxy reaches the real instance through the
 * context.
 */
package eu.jaldato.cloudserver.service;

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

public class AgentConfigService_Bean implements InjectableBean, Supplier {

    private final Set types;
    private volatile AgentConfigService_ClientProxy proxy;
    /**
     * Holds the wrapped injection-point provider built in the constructor, not the supplier passed
     * in.
     */
    private final java.util.function.Supplier injectProviderSupplier1;

    /**
     * Lazy and unlocked: concurrent first calls may build separate proxies, and each one forwards
     * to this same bean.
     */
    private AgentConfigService_ClientProxy proxy() {
        AgentConfigService_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new AgentConfigService_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public AgentConfigService_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set qualifiers = new HashSet();
            ConfigProperty_Shared_AnnotationLiteral literal = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue","microserver.cloudagent.log.level");
            qualifiers.add(literal);
            // The injection point's qualifiers repeat the ConfigProperty literal and add @Inject.
            // The set above holds the literal alone.
            Set injectionPointQualifiers = new HashSet();
            literal = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.cloudagent.log.level");
            injectionPointQualifiers.add(literal);
            InjectLiteral injectLiteral = InjectLiteral.INSTANCE;
            injectionPointQualifiers.add(injectLiteral);
            Field ip2java_lang_String_eu_jaldato_cloudserver_service_AgentConfigService_0_injectionPoint = Reflections.findField(eu.jaldato.cloudserver.service.AgentConfigService.class, "agentLogLevel");
            // The provider produces the String with this injection point current, so the config
            // producer can see the field, its type and its qualifiers.
            CurrentInjectionPointProvider ip2java_lang_String_eu_jaldato_cloudserver_service_AgentConfigService_0_injectionPointSupplier = new CurrentInjectionPointProvider(this, injectProviderSupplier1, Class.forName("java.lang.String", true, tccl), qualifiers, injectionPointQualifiers, ip2java_lang_String_eu_jaldato_cloudserver_service_AgentConfigService_0_injectionPoint, -1);
            // Returns the same provider on every get.
            this.injectProviderSupplier1 = new FixedValueSupplier(ip2java_lang_String_eu_jaldato_cloudserver_service_AgentConfigService_0_injectionPointSupplier);

            Set types = new HashSet();
            types.add(Class.forName("java.lang.Object", true, tccl));
            types.add(Class.forName("eu.jaldato.cloudserver.service.AgentConfigService", true, tccl));

            // Unmodifiable, so the resolved types cannot change after construction.
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // Class.forName failures are checked exceptions, and rethrow lets them leave the
            // constructor as they are.
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "471c64cec1d31e90d4935e7e795ded7cd7104595";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public AgentConfigService create(CreationalContext creationalContext) {
        // The field is set after construction, so the AgentConfigService constructor sees
        // agentLogLevel still holding its initial value.
        AgentConfigService result = new AgentConfigService();

        try {

            InjectableReferenceProvider injectionProvider0 = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
            // The child creational context links anything created for the value to this instance.
            CreationalContext creationalContext0 = CreationalContextImpl.child(injectionProvider0, creationalContext);
            java.lang.String injectVal0 = ((InjectableReferenceProvider<java.lang.String>) injectionProvider0).get(creationalContext0);
            result.agentLogLevel = injectVal0;
        } catch (RuntimeException e) {
            // The wrapping names the field, but only RuntimeExceptions are caught.
            throw new RuntimeException("Error injecting java.lang.String eu.jaldato.cloudserver.service.AgentConfigService.agentLogLevel", e);
        }
        return result;
    }

    @Override
    public AgentConfigService get(CreationalContext context) {
        // Returns the proxy. create runs only when the context first needs the instance.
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
        return eu.jaldato.cloudserver.service.AgentConfigService.class;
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
            // Equal to any InjectableBean with the same identifier, regardless of class.
            return "471c64cec1d31e90d4935e7e795ded7cd7104595".equals(other.getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Constant, which keeps it consistent with equals among instances of this class.
        return -1299694832;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T becomes RuntimeException at the call site, so checked throwables escape undeclared.
        // The return type allows callers to write throw rethrow(e).
        throw (T) thrown;
    }
}
