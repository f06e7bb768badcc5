/*
 * Registers AuthController as a singleton bean that receives AuthService through its constructor.
 * The constructor keeps the AuthService supplier and records the bean types and the Path
 * stereotype. When get(CreationalContext) asks the active Singleton context for the controller and
 * none exists, the context calls create. create resolves AuthService under a child context and
 * builds the controller. Beans compare equal by identifier string.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.service.AuthService;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;
import javax.ws.rs.Path;

public class AuthController_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Set stereotypes;
    /**
     * Supplier whose get() yields the provider of the AuthService dependency. It is only consulted
     * inside create.
     */
    private final Supplier authServiceSupplier;

    public AuthController_Bean(Supplier authServiceSupplier) {
        try {
            // The supplier is stored before the bean types are loaded. A class-loading failure
            // still aborts the whole constructor through sneakyThrow.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.authServiceSupplier = authServiceSupplier;
            HashSet set = new HashSet();
            Class typeClass = Class.forName("eu.jaldato.cloudserver.controller.AuthController", true, classLoader);
            set.add(typeClass);
            typeClass = Class.forName("java.lang.Object", true, classLoader);
            set.add(typeClass);
            this.types = Collections.unmodifiableSet(set);
            set = new HashSet();
            // The JAX-RS Path annotation type is the only entry in the stereotype set.
            typeClass = Path.class;
            set.add(typeClass);
            this.stereotypes = Collections.unmodifiableSet(set);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "f0cf6e023085d305e7256bf6c352c57f3559edde";
    }

    public Object get() {
        return this;
    }

    /**
     * Steps: obtain the provider, derive a child of the given context for it, fetch AuthService,
     * then construct the controller. The child context ties the dependent AuthService instance to
     * this controller's creation.
     */
    public AuthController create(CreationalContext context) {
        Object authServiceProvider = (InjectableReferenceProvider)this.authServiceSupplier.get();
        CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)authServiceProvider, context);
        Object authService = ((InjectableReferenceProvider)authServiceProvider).get(childContext);
        // A provider result that is not an AuthService throws a ClassCastException before any
        // controller is created.
        AuthController controller = new AuthController((AuthService)authService);
        return controller;
    }

    /**
     * Ignores its argument. A new context owned by this bean goes to the Singleton context, which
     * returns the held controller or creates it once through create.
     */
    public AuthController get(CreationalContext context) {
        ArcContainer container = Arc.container();
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        return (AuthController)((Context)container.getActiveContext(Singleton.class)).get(this, creationalContext);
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
        return AuthController.class;
    }

    /**
     * Same identity rules as the other beans: identical object, or an InjectableBean whose
     * identifier string matches.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                if (other instanceof InjectableBean) {
                    return "f0cf6e023085d305e7256bf6c352c57f3559edde".equals(((InjectableBean)other).getIdentifier());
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
        return -77634319;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
