/*
 * Describes how to build the application-scoped JaxRsPermissionChecker. Two suppliers come in for
 * field injection and one for the security policy argument; the constructor builds four more
 * itself: a bean manager provider, two Event providers with injection-point metadata, and a
 * provider that yields the quarkus.security.events.enabled value. create() resolves the five
 * constructor arguments in parameter order, calls the constructor, then injects
 * identityAssociation and routingContext into fields. get(CreationalContext) never creates an
 * instance; it returns a lazily made client proxy that fetches the contextual instance each time
 * one of its methods is called.
 */
package io.quarkus.resteasy.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.vertx.http.runtime.security.JaxRsPathMatchingHttpSecurityPolicy;
import io.vertx.ext.web.RoutingContext;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.enterprise.inject.spi.InjectionPoint;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

public class JaxRsPermissionChecker_Bean
        implements
            InjectableBean,
            Supplier {

    private final Set types;
    /**
     * Caches the client proxy; volatile so a proxy written by one thread is seen by others.
     */
    private volatile JaxRsPermissionChecker_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier4;
    private final Supplier injectProviderSupplier5;
    private final Supplier injectProviderSupplier6;
    private final Supplier injectProviderSupplier7;

    private JaxRsPermissionChecker_ClientProxy proxy() {
        JaxRsPermissionChecker_ClientProxy proxy = this.proxy;
        // The check is not synchronized, so two racing threads may each build a proxy and the last
        // write wins; both proxies look up the same bean through the identifier.
        if (proxy == null) {
            proxy = new JaxRsPermissionChecker_ClientProxy("99wZXQSbq8PNi-ANQVXZdBbVy5c");
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public boolean isSuppressed() { return false; }

    /**
     * Only four suppliers come in; suppliers 3 to 6 are built here, and configPropertySupplier is
     * consumed only inside supplier 6.
     */
    public JaxRsPermissionChecker_Bean(Supplier injectProviderSupplier1,Supplier injectProviderSupplier2,Supplier configPropertySupplier,Supplier injectProviderSupplier7){
        try {
        // Types
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        Class type;
        type = null;
        type = Class.forName("io.quarkus.resteasy.runtime.JaxRsPermissionChecker", false, contextClassLoader);
        types = Set.of(type, java.lang.Object.class);
        this.injectProviderSupplier1 = injectProviderSupplier1;
        this.injectProviderSupplier2 = injectProviderSupplier2;
        // Wrapping in FixedValueSupplier means the same BeanManagerProvider is handed out on every
        // create().
        injectProviderSupplier3 = new FixedValueSupplier(new BeanManagerProvider());
        Set qualifiers;
        qualifiers = new HashSet();
        qualifiers.add(Default.Literal.INSTANCE);
        Class eventClass;
        eventClass = null;
        // The payload class is copied into types2 before eventClass is reused for Event itself, so
        // eventType stands for Event<AuthorizationFailureEvent>.
        eventClass = Class.forName("io.quarkus.security.spi.runtime.AuthorizationFailureEvent", false, Thread.currentThread().getContextClassLoader());
        Type[] types2;
        types2 = new Type[] {eventClass};
        ParameterizedType eventType;
        eventClass = Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader());
        eventType = new ParameterizedTypeImpl(eventClass, types2, null);
        Set emptySet;
        emptySet = Set.of();
        Constructor constructor;
        // The exact parameter list must match the checker's constructor or the lookup fails;
        // indexes count from zero, so BeanManager is 0, the failure Event 1, the success Event 2,
        // the boolean 3 and the policy 4.
        constructor = Reflections.findConstructor(JaxRsPermissionChecker.class, BeanManager.class, Event.class, Event.class, boolean.class, JaxRsPathMatchingHttpSecurityPolicy.class);
        InjectionPoint injectionPoint;
        // Position 1 marks this as the failure Event parameter; the empty set means no extra
        // annotations are recorded for it.
        injectionPoint = new InjectionPointImpl(eventType, eventType, qualifiers, this, emptySet, constructor, 1, false);
        injectProviderSupplier4 = new FixedValueSupplier(new EventProvider(eventType, qualifiers, injectionPoint));
        Set qualifiers2;
        qualifiers2 = new HashSet();
        qualifiers2.add(Default.Literal.INSTANCE);
        Class eventClass2;
        eventClass2 = null;
        eventClass2 = Class.forName("io.quarkus.security.spi.runtime.AuthorizationSuccessEvent", false, Thread.currentThread().getContextClassLoader());
        Type[] types3;
        types3 = new Type[] {eventClass2};
        ParameterizedType eventType2;
        eventClass2 = Class.forName("jakarta.enterprise.event.Event", false, Thread.currentThread().getContextClassLoader());
        eventType2 = new ParameterizedTypeImpl(eventClass2, types3, null);
        Set emptySet2;
        emptySet2 = Set.of();
        Constructor constructor2;
        constructor2 = Reflections.findConstructor(JaxRsPermissionChecker.class, BeanManager.class, Event.class, Event.class, boolean.class, JaxRsPathMatchingHttpSecurityPolicy.class);
        InjectionPoint injectionPoint2;
        // Position 2 is the second Event parameter, which receives the success event.
        injectionPoint2 = new InjectionPointImpl(eventType2, eventType2, qualifiers2, this, emptySet2, constructor2, 2, false);
        injectProviderSupplier5 = new FixedValueSupplier(new EventProvider(eventType2, qualifiers2, injectionPoint2));
        Set qualifiers3;
        qualifiers3 = new HashSet();
        // The qualifier names the property quarkus.security.events.enabled, and its second
        // argument is the ConfigProperty marker for "no default given".
        qualifiers3.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled","org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
        Set qualifiers4;
        qualifiers4 = new HashSet();
        qualifiers4.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.security.events.enabled","org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
        Constructor constructor3;
        constructor3 = Reflections.findConstructor(JaxRsPermissionChecker.class, BeanManager.class, Event.class, Event.class, boolean.class, JaxRsPathMatchingHttpSecurityPolicy.class);
        // Position 3 is the boolean parameter; the provider gets configPropertySupplier and
        // boolean.class so it can produce the config value for that injection point.
        injectProviderSupplier6 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, configPropertySupplier, boolean.class, qualifiers3, qualifiers4, constructor3, 3, false));
        this.injectProviderSupplier7 = injectProviderSupplier7;
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override // InjectableBean
    public JaxRsPermissionChecker create(CreationalContext creationalContext) {
        try {
        // Arguments are resolved in constructor order: BeanManager, failure Event, success Event,
        // boolean and policy, each under its own child creational context.
        InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier3.get();
        CreationalContextImpl child = CreationalContextImpl.child(provider, creationalContext);
        Object beanManager = provider.get(child);
        provider = (InjectableReferenceProvider) injectProviderSupplier4.get();
        child = CreationalContextImpl.child(provider, creationalContext);
        Object failureEvent = provider.get(child);
        provider = (InjectableReferenceProvider) injectProviderSupplier5.get();
        child = CreationalContextImpl.child(provider, creationalContext);
        Object successEvent = provider.get(child);
        provider = (InjectableReferenceProvider) injectProviderSupplier6.get();
        child = CreationalContextImpl.child(provider, creationalContext);
        Object eventsEnabled = provider.get(child);
        // A missing config value becomes false, so the unboxing cast to boolean below cannot throw
        // NullPointerException and events stay disabled.
        if (eventsEnabled == null) {
            eventsEnabled = false;
        }
        provider = (InjectableReferenceProvider) injectProviderSupplier7.get();
        child = CreationalContextImpl.child(provider, creationalContext);
        Object securityPolicy = provider.get(child);
        // Field injection runs only after the constructor, so the constructor cannot use
        // identityAssociation or routingContext.
        JaxRsPermissionChecker instance = new JaxRsPermissionChecker((BeanManager) beanManager, (Event) failureEvent, (Event) successEvent, (boolean) eventsEnabled, (JaxRsPathMatchingHttpSecurityPolicy) securityPolicy);
        try {
            Supplier supplier = injectProviderSupplier1;
            InjectableReferenceProvider provider2 = (InjectableReferenceProvider) supplier.get();
            instance.identityAssociation = (CurrentIdentityAssociation) provider2.get(CreationalContextImpl.child(provider2, creationalContext));
        } catch (RuntimeException e) {
            // The message names the type, the class and the field, and keeps the cause.
            throw new RuntimeException(String.format("Error injecting %s %s.%s", "io.quarkus.security.identity.CurrentIdentityAssociation",
                    "io.quarkus.resteasy.runtime.JaxRsPermissionChecker",
                    "identityAssociation"), e);
        }

        try {
            Supplier supplier = injectProviderSupplier2;
            InjectableReferenceProvider provider2 = (InjectableReferenceProvider) supplier.get();
            instance.routingContext = (RoutingContext) provider2.get(CreationalContextImpl.child(provider2, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException(String.format("Error injecting %s %s.%s", "io.vertx.ext.web.RoutingContext",
                    "io.quarkus.resteasy.runtime.JaxRsPermissionChecker",
                    "routingContext"), e);
        }
        
        return instance;
        } catch (Exception e) {
            // Clients may only catch CreationException 
            if (e instanceof RuntimeException) {
                // Unchecked failures pass through unchanged; only checked ones become
                // CreationException.
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }
    public Object get(){
        return this;
    }
    @Override // Contextual
    public JaxRsPermissionChecker get(CreationalContext creationalContext) {
        // Returns the shared proxy whatever the creational context, so callers never hold the
        // contextual instance directly.
        return proxy();
    }

    @Override // InjectableBean
    public String getIdentifier() {
        return "99wZXQSbq8PNi-ANQVXZdBbVy5c".toString();
    }

    @Override // InjectableBean
    public Set getTypes() {
        return types;
    }

    @Override // InjectableBean
    public Class getScope() {
        // A normal scope such as ApplicationScoped is why injections receive the client proxy
        // rather than the instance.
        return ApplicationScoped.class;
    }

    @Override // InjectableBean
    public Class getBeanClass() {
        return JaxRsPermissionChecker.class;
    }

    @Override // InjectableBean
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof InjectableBean)) {
            return false;
        }
        // Two beans are equal when their identifiers match, whatever their class.
        return "99wZXQSbq8PNi-ANQVXZdBbVy5c".equals(((InjectableBean) other).getIdentifier());
    }

    @Override // InjectableBean
    public int hashCode() {
        return 36941325;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T is inferred as RuntimeException at the call site, so a checked throwable escapes
        // without a throws clause or wrapping.
        throw(T) t;
    }
}
