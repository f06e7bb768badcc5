/*
 * Registers ObjectMapperConfig as a singleton bean whose types include the Jackson
 * ObjectMapperCustomizer interface and Comparable of that interface. The constructor loads and
 * records these types once. get(CreationalContext) resolves the single shared instance through the
 * active Singleton context, which calls create on first use. equals compares beans by their
 * identifier string.
 */
package eu.jaldato.cloudserver.conf;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class ObjectMapperConfig_Bean implements InjectableBean, Supplier {

    /**
     * Four entries: Comparable<ObjectMapperCustomizer>, Object, ObjectMapperConfig and
     * ObjectMapperCustomizer, kept unmodifiable.
     */
    private final Set types;

    public ObjectMapperConfig_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            HashSet set = new HashSet();
            // The one-element argument array turns Comparable into the parameterized type
            // Comparable<ObjectMapperCustomizer>. The set therefore records the generic type
            // rather than the raw Comparable class.
            Type[] typeArguments = new Type[1];
            Class typeClass = Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", true, classLoader);
            typeArguments[0] = typeClass;
            typeClass = Class.forName("java.lang.Comparable", true, classLoader);
            ParameterizedTypeImpl comparableType = new ParameterizedTypeImpl(typeClass, typeArguments);
            set.add(comparableType);
            typeClass = Class.forName("java.lang.Object", true, classLoader);
            set.add(typeClass);
            typeClass = Class.forName("eu.jaldato.cloudserver.conf.ObjectMapperConfig", true, classLoader);
            set.add(typeClass);
            // ObjectMapperCustomizer is loaded a second time here and added on its own as a raw
            // type, next to its use as a type argument above.
            typeClass = Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", true, classLoader);
            set.add(typeClass);
            this.types = Collections.unmodifiableSet(set);
        } catch (Throwable e) {
            // Any failure to load these classes, for example a ClassNotFoundException, escapes
            // unchecked from the constructor.
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "b21dc972364d878e7c4f797d8cea36feef57aab3";
    }

    public Object get() {
        return this;
    }

    /**
     * Creates a new configuration object each time without using the context. Sharing comes only
     * from going through get(CreationalContext).
     */
    public ObjectMapperConfig create(CreationalContext context) {
        return new ObjectMapperConfig();
    }

    /**
     * The caller's context is not used. The Singleton context gets a new context bound to this
     * bean and either returns the held instance or invokes create.
     */
    public ObjectMapperConfig get(CreationalContext context) {
        ArcContainer container = Arc.container();
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        return (ObjectMapperConfig)((Context)container.getActiveContext(Singleton.class)).get(this, creationalContext);
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return ObjectMapperConfig.class;
    }

    /**
     * Identity, then null, then type, then identifier: any InjectableBean with the same identifier
     * string counts as equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                if (other instanceof InjectableBean) {
                    return "b21dc972364d878e7c4f797d8cea36feef57aab3".equals(((InjectableBean)other).getIdentifier());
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
        return 410520189;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
