/*
 * Registers UserService with the ArC container as an application-scoped bean that needs a UserDAO.
 * Injection points receive a lazily built client proxy from get(CreationalContext). When that
 * proxy first needs the real service, create resolves the UserDAO through the stored provider
 * supplier and constructs the service. The type set is fixed at construction. Equality and lookup
 * depend on the identifier string.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.UserDAO;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class UserService_Bean implements InjectableBean, Supplier {

    /**
     * equals treats any InjectableBean that reports this same identifier as equal to this bean.
     */
    private static final java.lang.String BEAN_IDENTIFIER = "4013179008b638cd59bb522a6e026a7e0658dc89";

    private final Set<java.lang.Class<?>> types;

    /**
     * Declared volatile so that the proxy cached by proxy() is seen by every thread once it has
     * been written.
     */
    private volatile UserService_ClientProxy proxy;

    /**
     * Caches the proxy on first use; later calls return the stored object without building
     * another.
     */
    private UserService_ClientProxy proxy() {
        UserService_ClientProxy result = proxy;
        if (result == null) {
            proxy = result = new UserService_ClientProxy(this);
        }
        return result;
    }

    /**
     * Called only inside create, so the UserDAO provider is obtained when a service instance is
     * needed.
     */
    private final Supplier<InjectableReferenceProvider<UserDAO>> userDaoProvider;

    public UserService_Bean(Supplier<InjectableReferenceProvider<UserDAO>> userDaoProvider) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            this.userDaoProvider = userDaoProvider;
            Set<Class<?>> types = new HashSet<>();
            // Loaded with the thread's context class loader, so the set contains the classes
            // visible to that loader; the set has two entries, UserService and Object.
            types.add(Class.forName(UserService.class.getName(), true, loader));
            types.add(Class.forName(java.lang.Object.class.getName(), true, loader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable t) {
            // The throw statement ends the catch path, which keeps the final fields definitely
            // assigned for the compiler.
            throw rethrow(t);
        }
    }

    @Override
    public java.lang.String getIdentifier() {
        return BEAN_IDENTIFIER;
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public UserService create(CreationalContext creationalContext) {
        InjectableReferenceProvider<UserDAO> userDao_ = userDaoProvider.get();
        // The child context ties the UserDAO reference to the creational context passed in by the
        // container.
        CreationalContextImpl<UserDAO> ctx = CreationalContextImpl.child(userDao_, creationalContext);
        UserDAO userDao = userDao_.get(ctx);
        return new UserService(userDao);
    }

    @Override
    public UserService get(CreationalContext creationalContext) {
        // Every caller gets the same proxy, not a fresh UserService.
        return proxy();
    }

    @Override
    public java.lang.Class<?> getBeanClass() {
        return UserService.class;
    }

    @Override
    public Set<java.lang.Class<?>> getTypes() {
        return types;
    }

    @Override
    public java.lang.Class<? extends java.lang.annotation.Annotation> getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (other instanceof InjectableBean) {
            return BEAN_IDENTIFIER.equals(((InjectableBean<?>) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash that does not depend on instance state.
        return -2121166336;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
        // The generic cast is erased, so the caught throwable is rethrown unchanged, including
        // checked exceptions.
        throw (E) t;
    }

}
