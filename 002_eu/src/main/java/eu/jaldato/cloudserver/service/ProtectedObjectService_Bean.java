/*
 * Describes the application-scoped ProtectedObjectService to the container. Seven collaborators
 * reach it through its constructor, and the Boolean isSPP, read from config property
 * microserver.spp, is then set directly on the field. Eight suppliers feed create. The first is
 * wrapped so the config lookup knows which field it fills, and the other seven map in order onto
 * the constructor's parameters. get(CreationalContext) returns a single lazily made client proxy.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.ProtectedObjectTempDAO;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.logger.StatusLogger;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ProtectedObjectService_Bean implements InjectableBean, Supplier {
    private final Set types;

    /**
     * Creates the proxy on first call and caches it; the volatile field makes it visible across
     * threads.
     */
    private ProtectedObjectService_ClientProxy proxy() {
        ProtectedObjectService_ClientProxy clientProxy = this.proxy;
        ProtectedObjectService_ClientProxy protectedObjectService_ClientProxy;
        if (clientProxy == null) {
            protectedObjectService_ClientProxy = new ProtectedObjectService_ClientProxy(this);
            clientProxy = protectedObjectService_ClientProxy;
            this.proxy = protectedObjectService_ClientProxy;
        }
        return clientProxy;
    }

    private volatile ProtectedObjectService_ClientProxy proxy;

    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier4;
    private final Supplier injectProviderSupplier5;
    private final Supplier injectProviderSupplier6;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier7;
    private final Supplier injectProviderSupplier8;
    private final Supplier injectProviderSupplier2;

    /**
     * supplier resolves the isSPP config value. supplier2 to supplier8 give
     * UnprotectedObjectService, TaskService, DAOManager, ProtectedObjectTempDAO, Mapper,
     * StatusLogger and SPConfigService, in that order.
     */
    public ProtectedObjectService_Bean(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5, Supplier supplier6, Supplier supplier7, Supplier supplier8) {
        try {
            HashSet hashSet;
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            hashSet = new HashSet();
            // Qualifiers of the injection point: one ConfigProperty literal holding the property
            // name and MicroProfile's unconfigured-default marker, so no default value is set.
            hashSet.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.spp"));
            HashSet hashSet2 = new HashSet();
            // All annotations on the field: the same qualifier plus @Inject.
            hashSet2.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "microserver.spp"));
            hashSet2.add(InjectLiteral.INSTANCE);
            // The field is found by its name as a string, so renaming isSPP means changing this
            // string as well.
            Field field = Reflections.findField(ProtectedObjectService.class, "isSPP");
            Type requiredType = Class.forName("java.lang.Boolean", true, classLoader);
            // Wraps the config supplier with the injection point's metadata, namely this bean,
            // type Boolean, qualifiers, annotations, field and position -1 with no parameter
            // index. FixedValueSupplier returns this same wrapper on every get.
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, supplier, requiredType, hashSet, hashSet2, field, -1));
            this.injectProviderSupplier2 = supplier2;
            this.injectProviderSupplier3 = supplier3;
            this.injectProviderSupplier4 = supplier4;
            this.injectProviderSupplier5 = supplier5;
            this.injectProviderSupplier6 = supplier6;
            this.injectProviderSupplier7 = supplier7;
            this.injectProviderSupplier8 = supplier8;
            // hashSet is reused here for the bean types; the qualifier set already given to the
            // provider is a separate object and stays as it was.
            hashSet = new HashSet();
            hashSet.add(Class.forName("java.lang.Object", true, classLoader));
            hashSet.add(Class.forName("eu.jaldato.cloudserver.service.ProtectedObjectService", true, classLoader));
            this.types = Collections.unmodifiableSet(hashSet);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public String getIdentifier() {
        return "98981089b0f77b7adf5e89052f58465781bf4808";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Resolves each constructor dependency under its own child context, then calls the
     * constructor, and only after that sets isSPP. isSPP is therefore still null while
     * ProtectedObjectService's constructor runs.
     */
    public ProtectedObjectService create(CreationalContext creationalContext) {
        ProtectedObjectService protectedObjectService;
        InjectableReferenceProvider injectableReferenceProvider6 = (InjectableReferenceProvider) this.injectProviderSupplier2.get();
        CreationalContextImpl creationalContextImpl6 = CreationalContextImpl.child(injectableReferenceProvider6, creationalContext);
        Object unprotectedObjectService = injectableReferenceProvider6.get(creationalContextImpl6);
        InjectableReferenceProvider injectableReferenceProvider5 = (InjectableReferenceProvider) this.injectProviderSupplier3.get();
        CreationalContextImpl creationalContextImpl5 = CreationalContextImpl.child(injectableReferenceProvider5, creationalContext);
        Object taskService = injectableReferenceProvider5.get(creationalContextImpl5);
        InjectableReferenceProvider injectableReferenceProvider4 = (InjectableReferenceProvider) this.injectProviderSupplier4.get();
        CreationalContextImpl creationalContextImpl4 = CreationalContextImpl.child(injectableReferenceProvider4, creationalContext);
        Object daoManager = injectableReferenceProvider4.get(creationalContextImpl4);
        InjectableReferenceProvider injectableReferenceProvider3 = (InjectableReferenceProvider) this.injectProviderSupplier5.get();
        CreationalContextImpl creationalContextImpl3 = CreationalContextImpl.child(injectableReferenceProvider3, creationalContext);
        Object protectedObjectTempDAO = injectableReferenceProvider3.get(creationalContextImpl3);
        InjectableReferenceProvider injectableReferenceProvider2 = (InjectableReferenceProvider) this.injectProviderSupplier6.get();
        CreationalContextImpl creationalContextImpl2 = CreationalContextImpl.child(injectableReferenceProvider2, creationalContext);
        Object mapper = injectableReferenceProvider2.get(creationalContextImpl2);
        InjectableReferenceProvider injectableReferenceProvider1 = (InjectableReferenceProvider) this.injectProviderSupplier7.get();
        CreationalContextImpl creationalContextImpl1 = CreationalContextImpl.child(injectableReferenceProvider1, creationalContext);
        Object statusLogger = injectableReferenceProvider1.get(creationalContextImpl1);
        InjectableReferenceProvider injectableReferenceProvider = (InjectableReferenceProvider) this.injectProviderSupplier8.get();
        CreationalContextImpl creationalContextImpl = CreationalContextImpl.child(injectableReferenceProvider, creationalContext);
        Object spConfigService = injectableReferenceProvider.get(creationalContextImpl);
        // The casts depend on supplier2 to supplier8 matching the constructor's parameter order; a
        // mismatch throws ClassCastException.
        protectedObjectService = new ProtectedObjectService((UnprotectedObjectService) unprotectedObjectService, (TaskService) taskService, (DAOManager) daoManager, (ProtectedObjectTempDAO) protectedObjectTempDAO, (Mapper) mapper, (StatusLogger) statusLogger, (SPConfigService) spConfigService);
        try {
            InjectableReferenceProvider injectableReferenceProvider7 = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
            CreationalContextImpl creationalContextImpl7 = CreationalContextImpl.child(injectableReferenceProvider7, creationalContext);
            Object isSPP = injectableReferenceProvider7.get(creationalContextImpl7);
            // Written directly rather than through a setter, so isSPP must stay accessible from
            // this package; a null from the provider is stored as null.
            protectedObjectService.isSPP = (Boolean) isSPP;
            return protectedObjectService;
        } catch (RuntimeException ex) {
            // Only failures while injecting isSPP get this message naming the field; errors in
            // resolving the constructor arguments propagate unchanged.
            throw rethrow(new RuntimeException("Error injecting java.lang.Boolean eu.jaldato.cloudserver.service.ProtectedObjectService.isSPP", ex));
        }
    }

    /**
     * Returns the cached proxy rather than a new service; the argument is unused.
     */
    public ProtectedObjectService get(CreationalContext creationalContext) {
        return proxy();
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ProtectedObjectService.class;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The erased cast lets the throwable leave as it is, and the return type exists so callers
        // can write throw rethrow(...).
        throw (T) th;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (o instanceof  InjectableBean) {
            // Equal to any InjectableBean that reports the same identifier.
            return "98981089b0f77b7adf5e89052f58465781bf4808".equals(((InjectableBean) o).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Constant, in line with equals depending only on the identifier.
        return 788108462;
    }
}
