/*
 * Registers the Main class with the ArC container as a singleton bean. The constructor resolves
 * the bean types and the stereotype once. get(CreationalContext) sends every lookup through the
 * active Singleton context, which calls create only when it has no instance yet. equals and
 * hashCode base bean identity on the identifier string, not on the object.
 */
package eu.jaldato.cloudserver;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.annotations.QuarkusMain;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class Main_Bean implements InjectableBean, Supplier {

    /**
     * Unmodifiable set holding Main and Object, filled once in the constructor and never changed
     * afterwards.
     */
    private final Set types;
    private final Set stereotypes;

    public Main_Bean() {
        try {
            // Classes load through the current thread's context class loader and are initialized
            // (the second argument is true). A missing class aborts construction through
            // sneakyThrow, as an exception the constructor never declares.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            HashSet set = new HashSet();
            Class typeClass = Class.forName("eu.jaldato.cloudserver.Main", true, classLoader);
            set.add(typeClass);
            typeClass = Class.forName("java.lang.Object", true, classLoader);
            set.add(typeClass);
            this.types = Collections.unmodifiableSet(set);
            set = new HashSet();
            // The only stereotype recorded is the QuarkusMain annotation type itself.
            typeClass = QuarkusMain.class;
            set.add(typeClass);
            this.stereotypes = Collections.unmodifiableSet(set);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "af9973ba54e14fc685759d43cecf1ea54e33299e";
    }

    /**
     * Hands out the bean itself, so it can be passed wherever a Supplier of this bean is expected.
     */
    public Object get() {
        return this;
    }

    /**
     * Builds a fresh Main on every call and ignores the context. Only the Singleton context should
     * call it, so that a single instance is shared.
     */
    public Main create(CreationalContext context) {
        return new Main();
    }

    /**
     * The given context is ignored. A new context owned by this bean goes to the Singleton
     * context, which returns the instance it holds or creates one through create.
     */
    public Main get(CreationalContext context) {
        ArcContainer container = Arc.container();
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        return (Main)((Context)container.getActiveContext(Singleton.class)).get(this, creationalContext);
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
        return Main.class;
    }

    /**
     * Equal to any InjectableBean, even one of another class, that reports the same identifier. A
     * null or non-bean argument is never equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                if (other instanceof InjectableBean) {
                    return "af9973ba54e14fc685759d43cecf1ea54e33299e".equals(((InjectableBean)other).getIdentifier());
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
        return 1804958758;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
