/*
 * Registers WebsocketCommandExecutorHelper with the ArC container as an application-scoped bean
 * with five dependencies. get(CreationalContext) hands out one shared client proxy. That proxy
 * obtains the real helper from the application context, which invokes create when needed. create
 * resolves the five dependencies in a fixed order, ProtectedObjectService, SPConfigService,
 * DBObjects, Mapper and TaskService, each from its own reference provider and child creational
 * context. It passes them to the helper constructor in that same order. Bean identity rests solely
 * on the identifier string.
 */
package eu.jaldato.cloudserver.websocket.commands;

import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import eu.jaldato.cloudserver.service.SPConfigService;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class WebsocketCommandExecutorHelper_Bean implements InjectableBean, Supplier {
    /**
     * The five suppliers map by position to the five constructor arguments of the helper;
     * reordering them without changing create would inject the wrong service into each slot.
     */
    private final Supplier injectProviderSupplier1;

    private final Supplier injectProviderSupplier2;

    private final Supplier injectProviderSupplier3;

    private final Supplier injectProviderSupplier4;

    private final Supplier injectProviderSupplier5;

    private final Set types;

    /**
     * Volatile so a proxy assigned on one thread is visible fully built on another; a race may
     * build two, and the later assignment wins.
     */
    private volatile WebsocketCommandExecutorHelper_ClientProxy proxy;

    private WebsocketCommandExecutorHelper_ClientProxy proxy() {
        WebsocketCommandExecutorHelper_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new WebsocketCommandExecutorHelper_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public WebsocketCommandExecutorHelper_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2,
            Supplier injectProviderSupplier3, Supplier injectProviderSupplier4, Supplier injectProviderSupplier5) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Suppliers are stored but not called here, so providers are only dereferenced when an
            // instance is actually built.
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.injectProviderSupplier3 = injectProviderSupplier3;
            this.injectProviderSupplier4 = injectProviderSupplier4;
            this.injectProviderSupplier5 = injectProviderSupplier5;
            HashSet typeSet = new HashSet<>();
            // Loading with the context class loader and initialization on yields the application's
            // own class; a missing class aborts construction through rethrow$.
            Class<?> class$ = Class.forName("eu.jaldato.cloudserver.websocket.commands.WebsocketCommandExecutorHelper",
                    true, contextClassLoader);
            typeSet.add(class$);
            Class<?> class$2 = Class.forName("java.lang.Object", true, contextClassLoader);
            typeSet.add(class$2);
            // The set is wrapped as unmodifiable so getTypes callers cannot change which types
            // this bean answers to.
            types = Collections.unmodifiableSet(typeSet);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public String getIdentifier() {
        return "97d58f1fa3e51bb53e859e280c874746f7cdca68";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public WebsocketCommandExecutorHelper create(CreationalContext context) {
        // Each dependency follows the same three steps: take the provider from its supplier, make
        // a child creational context under the incoming one, then fetch the reference with that
        // child.
        InjectableReferenceProvider injectableReferenceProvider1 = (InjectableReferenceProvider) injectProviderSupplier1
                .get();
        // Children of the same parent context let every dependency be released together when the
        // helper is destroyed.
        CreationalContextImpl referenceContext1 = CreationalContextImpl.child(injectableReferenceProvider1, context);
        ProtectedObjectService protectedObjectService1 = (ProtectedObjectService) injectableReferenceProvider1
                .get(referenceContext1);
        InjectableReferenceProvider injectableReferenceProvider2 = (InjectableReferenceProvider) injectProviderSupplier2
                .get();
        CreationalContextImpl referenceContext2 = CreationalContextImpl.child(injectableReferenceProvider2, context);
        // Slot 2 yields SPConfigService, the second constructor argument.
        SPConfigService spConfigService1 = (SPConfigService) injectableReferenceProvider2.get(referenceContext2);
        InjectableReferenceProvider injectableReferenceProvider3 = (InjectableReferenceProvider) injectProviderSupplier3
                .get();
        CreationalContextImpl referenceContext3 = CreationalContextImpl.child(injectableReferenceProvider3, context);
        DBObjects dBObjects1 = (DBObjects) injectableReferenceProvider3.get(referenceContext3);
        InjectableReferenceProvider injectableReferenceProvider4 = (InjectableReferenceProvider) injectProviderSupplier4
                .get();
        CreationalContextImpl referenceContext4 = CreationalContextImpl.child(injectableReferenceProvider4, context);
        // Slot 4 yields Mapper, passed fourth to the constructor.
        Mapper mapper1 = (Mapper) injectableReferenceProvider4.get(referenceContext4);
        InjectableReferenceProvider injectableReferenceProvider5 = (InjectableReferenceProvider) injectProviderSupplier5
                .get();
        CreationalContextImpl referenceContext5 = CreationalContextImpl.child(injectableReferenceProvider5, context);
        // TaskService is fetched last and becomes the fifth constructor argument, the value
        // getTaskService later exposes through the proxy.
        TaskService taskService1 = (TaskService) injectableReferenceProvider5.get(referenceContext5);
        return new WebsocketCommandExecutorHelper(protectedObjectService1, spConfigService1, dBObjects1, mapper1,
                taskService1);
    }

    @Override
    public WebsocketCommandExecutorHelper get(CreationalContext context) {
        // Returns the shared proxy rather than a new helper; the creational context parameter
        // plays no part.
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return WebsocketCommandExecutorHelper.class;
    }

    @Override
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
        // Only the identifier is compared, so beans are equal even when they are different
        // objects.
        return getIdentifier().equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with the identifier-only equals.
        return 1956629410;
    }

    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable t)
            throws T {
        // The generic cast hides the checked status of t, so any Throwable escapes without
        // wrapping.
        throw (T) t;
    }
}
