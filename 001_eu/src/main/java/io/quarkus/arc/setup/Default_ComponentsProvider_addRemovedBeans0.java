/*
 * Builds a list of records describing beans, each giving a kind, a description string, a set of
 * bean types and an optional set of qualifier annotations; ten public static methods, numbered 0
 * to 9, each append several such records to the caller's list. Every type is first looked up in
 * the caller's types map under a key such as "CLASS:..." or "PARAMETERIZED_TYPE:...", and is
 * resolved and stored only when that key is absent. As a result, later entries, and later methods
 * given the same map, reuse the same Type object. Classes outside java.* are loaded by name with
 * Class.forName through the thread's context class loader, without initialization. A failure for
 * one type goes to ComponentsProvider.unableToLoadRemovedBeanType and that type is dropped; if
 * that call returns, the entry is still appended. The class has no fields, so call order only
 * decides the order of the list and which method first fills a shared cache key.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.RemovedBean;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.RemovedBeanImpl;
import io.quarkus.arc.impl.TypeVariableImpl;

import java.io.Serializable;
import java.lang.constant.Constable;
import java.lang.constant.ConstantDesc;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.eclipse.microprofile.jwt.Claims;

/**
 * Has no fields, and every member is static; the only state the methods touch is the list and map
 * the caller passes in, so two calls given different maps share nothing.
 */
public final class Default_ComponentsProvider_addRemovedBeans0 {

    /**
     * Appends five producer-method entries in a fixed order and, as a side effect, may add new
     * keys to types. Both arguments must be non-null and mutable, since add and put are called on
     * them directly. Only the two claim entries carry qualifiers, and they share one Claim
     * literal.
     */
    public static void addRemovedBeans0(List<RemovedBean> removedBeans, Map<String, Type> types) {
        Type type;
        Set<Type> set;
        Set<java.lang.annotation.Annotation> qualifiers;
        // Stays unassigned until the first qualified entry; the compiler rejects any read before
        // that point, so any reuse further down must stay below the assignment that feeds it.
        java.lang.annotation.Annotation qualifier;
        // Read once per call and used by every Class.forName in this method. Loaded types are
        // cached in the map, so a type first resolved under one context loader is returned to any
        // later call that shares the map, whatever that call's loader.
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        // Each entry starts from its own HashSet, which is handed straight to RemovedBeanImpl.
        // Starting the next entry in a fresh set keeps its types out of the previous one, and a
        // HashSet keeps a type added twice only once.
        set = new HashSet<>();
        try {
            // Cache keys pair a kind prefix with the type's text, so a CLASS: key and a
            // PARAMETERIZED_TYPE: key built on the same raw class never collide.
            type = types.get("CLASS:org.jboss.resteasy.spi.HttpRequest");
            if (type == null) {
              // The false argument loads the class without initializing it, so no static
              // initializer runs here. A class the loader cannot find raises
              // ClassNotFoundException, which the catch below handles.
              type = Class.forName("org.jboss.resteasy.spi.HttpRequest", false, cl);
              types.put("CLASS:org.jboss.resteasy.spi.HttpRequest", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.resteasy.spi.HttpRequest", e);
        }
        // Appended whether or not the load succeeded, so a missing class yields an entry with an
        // empty type set. The second argument names the producer, and the qualifier set is null
        // because this entry has none.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "org.jboss.resteasy.cdi.ContextProducers#httpRequest()", set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:jakarta.ws.rs.sse.Sse");
            if (type == null) {
              // Same lookup-then-load step with its own key; a second call with the same map finds
              // the key and skips Class.forName.
              type = Class.forName("jakarta.ws.rs.sse.Sse", false, cl);
              types.put("CLASS:jakarta.ws.rs.sse.Sse", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.sse.Sse", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "org.jboss.resteasy.cdi.ContextProducers#sse()", set, null
    ));
        set = new HashSet<>();
        try {
            // Platform types from here on use class literals, so no name lookup or context loader
            // is involved; the try still sends any failure of the map calls down the same
            // reporting path.
            type = types.get("CLASS:java.lang.Number");
            if (type == null) {
              type = Number.class;
              types.put("CLASS:java.lang.Number", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", e);
        }
        try {
            type = types.get("CLASS:java.io.Serializable");
            if (type == null) {
              type = Serializable.class;
              types.put("CLASS:java.io.Serializable", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", e);
        }
        try {
            // Storing Double here first means the Comparable<Double> block below finds its type
            // argument already cached.
            type = types.get("CLASS:java.lang.Double");
            if (type == null) {
              type = Double.class;
              types.put("CLASS:java.lang.Double", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Double", e);
        }
        try {
            type = types.get("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Double>");
            if (type == null) {
              // On a miss, the argument comes from the CLASS:java.lang.Double key if present;
              // otherwise cache() stores Double.class and returns it inline. For example, with an
              // empty map the block above has already stored Double, so only the Comparable key is
              // new here.
              type = new ParameterizedTypeImpl(Comparable.class, new Type[] { types.get("CLASS:java.lang.Double") != null ? types.get("CLASS:java.lang.Double") : cache(types, "CLASS:java.lang.Double", Double.class)}, null );
              types.put("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Double>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Double>", e);
        }
        try {
            type = types.get("CLASS:java.lang.constant.ConstantDesc");
            if (type == null) {
              type = ConstantDesc.class;
              types.put("CLASS:java.lang.constant.ConstantDesc", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.ConstantDesc", e);
        }
        try {
            type = types.get("CLASS:java.lang.constant.Constable");
            if (type == null) {
              type = Constable.class;
              types.put("CLASS:java.lang.constant.Constable", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", e);
        }
        // When all resolve, the double-claim set holds six types: Number, Serializable, Double,
        // Comparable<Double>, ConstantDesc and Constable.
        qualifiers = new HashSet<>();
        // Kept in qualifier so that the JSON array entry at the end of this method puts the same
        // annotation object into its own qualifier set.
        qualifier = new org.eclipse.microprofile.jwt.Claim_ArcAnnotationLiteral(""
        , Claims.UNKNOWN);
        qualifiers.add(qualifier);
        // A failure in one of the six blocks only shrinks the set. For example, if the map calls
        // for Constable threw, the entry would still be added, with five types.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.RawClaimTypeProducer#getClaimAsDouble()", set, qualifiers
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.arc.test.supplement.SomeProducedDependencyInExternalLibrary");
            if (type == null) {
              // Loaded by name through the context loader, like the other classes outside java.*,
              // and keyed by its fully qualified name.
              type = Class.forName("io.quarkus.arc.test.supplement.SomeProducedDependencyInExternalLibrary", false, cl);
              types.put("CLASS:io.quarkus.arc.test.supplement.SomeProducedDependencyInExternalLibrary", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.arc.test.supplement.SomeProducedDependencyInExternalLibrary", e);
        }
        // An entry with a single type and no qualifiers; if that class cannot be loaded, the set
        // is empty.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.quarkus.arc.test.supplement.SomeBeanInExternalLibrary#produce()", set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:jakarta.json.JsonArray");
            if (type == null) {
              // First load of jakarta.json.JsonArray in this class. addRemovedBeans8 later reads
              // the same key as a type argument and skips loading when the key is already stored.
              type = Class.forName("jakarta.json.JsonArray", false, cl);
              types.put("CLASS:jakarta.json.JsonArray", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.json.JsonArray", e);
        }
        try {
            // This is the first block in the method that needs CLASS:jakarta.json.JsonValue. On an
            // empty map, the conditional below loads it and stores it through cache(), so the
            // List, Collection and plain JsonValue blocks that follow all hit that key.
            type = types.get("PARAMETERIZED_TYPE:java.lang.Iterable<jakarta.json.JsonValue>");
            if (type == null) {
              // If jakarta.json.JsonValue cannot be loaded, Class.forName throws inside the array
              // initializer and no key is stored. The catch then reports the whole Iterable text,
              // not the name of the missing class.
              type = new ParameterizedTypeImpl(Iterable.class, new Type[] { types.get("CLASS:jakarta.json.JsonValue") != null ? types.get("CLASS:jakarta.json.JsonValue") : cache(types, "CLASS:jakarta.json.JsonValue", Class.forName("jakarta.json.JsonValue", false, cl))}, null );
              types.put("PARAMETERIZED_TYPE:java.lang.Iterable<jakarta.json.JsonValue>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Iterable<jakarta.json.JsonValue>", e);
        }
        try {
            type = types.get("PARAMETERIZED_TYPE:java.util.List<jakarta.json.JsonValue>");
            if (type == null) {
              // Built only when its own key is absent. The argument lookup normally hits the
              // JsonValue key stored by the Iterable block, but repeats the load attempt if that
              // block failed before caching it.
              type = new ParameterizedTypeImpl(List.class, new Type[] { types.get("CLASS:jakarta.json.JsonValue") != null ? types.get("CLASS:jakarta.json.JsonValue") : cache(types, "CLASS:jakarta.json.JsonValue", Class.forName("jakarta.json.JsonValue", false, cl))}, null );
              types.put("PARAMETERIZED_TYPE:java.util.List<jakarta.json.JsonValue>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.List<jakarta.json.JsonValue>", e);
        }
        try {
            type = types.get("PARAMETERIZED_TYPE:java.util.Collection<jakarta.json.JsonValue>");
            if (type == null) {
              // Each parameterized type has its own key, so Iterable, List and Collection of
              // JsonValue are three map entries that share one argument object.
              type = new ParameterizedTypeImpl(Collection.class, new Type[] { types.get("CLASS:jakarta.json.JsonValue") != null ? types.get("CLASS:jakarta.json.JsonValue") : cache(types, "CLASS:jakarta.json.JsonValue", Class.forName("jakarta.json.JsonValue", false, cl))}, null );
              types.put("PARAMETERIZED_TYPE:java.util.Collection<jakarta.json.JsonValue>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Collection<jakarta.json.JsonValue>", e);
        }
        try {
            // Normally a hit, because the parameterized blocks above stored this key through
            // cache(); the class is loaded here only when none of them got as far as storing it.
            type = types.get("CLASS:jakarta.json.JsonValue");
            if (type == null) {
              type = Class.forName("jakarta.json.JsonValue", false, cl);
              types.put("CLASS:jakarta.json.JsonValue", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.json.JsonValue", e);
        }
        try {
            type = types.get("CLASS:jakarta.json.JsonStructure");
            if (type == null) {
              type = Class.forName("jakarta.json.JsonStructure", false, cl);
              types.put("CLASS:jakarta.json.JsonStructure", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.json.JsonStructure", e);
        }
        // A fresh qualifier set per entry, holding the same Claim literal object as the
        // double-claim entry.
        qualifiers = new HashSet<>();
        qualifiers.add(qualifier);
        // When all resolve, the JSON array set holds six types: JsonArray, then Iterable, List and
        // Collection of JsonValue, then JsonValue and JsonStructure.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.JsonValueProducer#getJsonArray()", set, qualifiers
    ));
    }

    /**
     * Appends five entries: three synthetic ones with a null description, a list config-property
     * producer and an optional JSON number claim producer. The ConfigProperty literal stored in
     * qualifier is used once, and the claim entry builds its own literal inline.
     */
    public static void addRemovedBeans1(List<RemovedBean> removedBeans, Map<String, Type> types) {
        Type type;
        Set<Type> set;
        Set<java.lang.annotation.Annotation> qualifiers;
        java.lang.annotation.Annotation qualifier;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.runtime.init.InitRuntimeConfig");
            if (type == null) {
              type = Class.forName("io.quarkus.runtime.init.InitRuntimeConfig", false, cl);
              types.put("CLASS:io.quarkus.runtime.init.InitRuntimeConfig", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.init.InitRuntimeConfig", e);
        }
        // Synthetic entries pass null as the description and carry only their config type, with no
        // qualifiers.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
        set = new HashSet<>();
        try {
            // First use of a type variable, so the lookup chain runs: outer key, then
            // TYPE_VARIABLE:T, then CLASS:java.lang.Object. On an empty map it stores Object, then
            // T with Object as its bound, then Iterable<T>. The Collection<T> and List<T> blocks
            // below then only create their outer types.
            type = types.get("PARAMETERIZED_TYPE:java.lang.Iterable<T>");
            if (type == null) {
              // Type variables are keyed by name alone, so every T resolved through this map is
              // the same TypeVariableImpl with an Object bound, whichever generic declaration it
              // came from.
              type = new ParameterizedTypeImpl(Iterable.class, new Type[] { types.get("TYPE_VARIABLE:T") != null ? types.get("TYPE_VARIABLE:T") : cache(types, "TYPE_VARIABLE:T", new TypeVariableImpl<>("T", types.get("CLASS:java.lang.Object") != null ? types.get("CLASS:java.lang.Object") : cache(types, "CLASS:java.lang.Object", Object.class)))}, null );
              types.put("PARAMETERIZED_TYPE:java.lang.Iterable<T>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Iterable<T>", e);
        }
        try {
            type = types.get("PARAMETERIZED_TYPE:java.util.Collection<T>");
            if (type == null) {
              // Reuses the T stored while building Iterable<T>; even if that block threw after
              // caching T, the cached T is picked up here.
              type = new ParameterizedTypeImpl(Collection.class, new Type[] { types.get("TYPE_VARIABLE:T") != null ? types.get("TYPE_VARIABLE:T") : cache(types, "TYPE_VARIABLE:T", new TypeVariableImpl<>("T", types.get("CLASS:java.lang.Object") != null ? types.get("CLASS:java.lang.Object") : cache(types, "CLASS:java.lang.Object", Object.class)))}, null );
              types.put("PARAMETERIZED_TYPE:java.util.Collection<T>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Collection<T>", e);
        }
        try {
            type = types.get("PARAMETERIZED_TYPE:java.util.List<T>");
            if (type == null) {
              // After this block the set can hold three parameterized types, all sharing the
              // single T instance and its single Object bound.
              type = new ParameterizedTypeImpl(List.class, new Type[] { types.get("TYPE_VARIABLE:T") != null ? types.get("TYPE_VARIABLE:T") : cache(types, "TYPE_VARIABLE:T", new TypeVariableImpl<>("T", types.get("CLASS:java.lang.Object") != null ? types.get("CLASS:java.lang.Object") : cache(types, "CLASS:java.lang.Object", Object.class)))}, null );
              types.put("PARAMETERIZED_TYPE:java.util.List<T>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.List<T>", e);
        }
        qualifiers = new HashSet<>();
        // Assigned to qualifier but not read again in this method, because the claim entry below
        // creates its own literal.
        qualifier = new org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral(""
        , "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
        qualifiers.add(qualifier);
        // The set holds up to three types: Iterable<T>, Collection<T> and List<T>. The raw List
        // class itself is not added.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#producesListConfigProperty()", set, qualifiers
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.elytron.security.jdbc.JdbcSecurityRealmRuntimeConfig");
            if (type == null) {
              // Resolved like every other named class; on failure this synthetic entry is appended
              // with an empty type set.
              type = Class.forName("io.quarkus.elytron.security.jdbc.JdbcSecurityRealmRuntimeConfig", false, cl);
              types.put("CLASS:io.quarkus.elytron.security.jdbc.JdbcSecurityRealmRuntimeConfig", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.elytron.security.jdbc.JdbcSecurityRealmRuntimeConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("PARAMETERIZED_TYPE:java.util.Optional<jakarta.json.JsonNumber>");
            if (type == null) {
              // Optional<JsonNumber> is the only type here, so a missing jakarta.json.JsonNumber
              // leaves this claim entry with an empty set. On success the JsonNumber key is stored
              // through cache(), although nothing else in this method reads it.
              type = new ParameterizedTypeImpl(Optional.class, new Type[] { types.get("CLASS:jakarta.json.JsonNumber") != null ? types.get("CLASS:jakarta.json.JsonNumber") : cache(types, "CLASS:jakarta.json.JsonNumber", Class.forName("jakarta.json.JsonNumber", false, cl))}, null );
              types.put("PARAMETERIZED_TYPE:java.util.Optional<jakarta.json.JsonNumber>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Optional<jakarta.json.JsonNumber>", e);
        }
        qualifiers = new HashSet<>();
        // Created inline rather than through qualifier, so qualifier keeps the ConfigProperty
        // literal, and this entry gets a new annotation object of its own.
        qualifiers.add(new org.eclipse.microprofile.jwt.Claim_ArcAnnotationLiteral(""
        , Claims.UNKNOWN));
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.JsonValueProducer#getOptionalJsonNumber()", set, qualifiers
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.vertx.core.runtime.config.VertxConfiguration");
            if (type == null) {
              type = Class.forName("io.quarkus.vertx.core.runtime.config.VertxConfiguration", false, cl);
              types.put("CLASS:io.quarkus.vertx.core.runtime.config.VertxConfiguration", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.vertx.core.runtime.config.VertxConfiguration", e);
        }
        // Synthetic entry whose only type is the Vert.x configuration class; null description and
        // null qualifiers.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
    }

    /**
     * Appends five entries: a long config-property producer, a string-set claim producer, a
     * synthetic launch config, a character config-property producer and a security-context
     * producer. The two config-property entries share one literal through qualifier; the claim
     * literal is built inline and does not replace it.
     */
    public static void addRemovedBeans2(List<RemovedBean> removedBeans, Map<String, Type> types) {
        Type type;
        Set<Type> set;
        Set<java.lang.annotation.Annotation> qualifiers;
        java.lang.annotation.Annotation qualifier;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        set = new HashSet<>();
        try {
            type = types.get("CLASS:java.lang.Number");
            if (type == null) {
              type = Number.class;
              types.put("CLASS:java.lang.Number", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", e);
        }
        try {
            type = types.get("CLASS:java.io.Serializable");
            if (type == null) {
              type = Serializable.class;
              types.put("CLASS:java.io.Serializable", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", e);
        }
        try {
            type = types.get("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Long>");
            if (type == null) {
              // Comparable<Long> comes before the plain Long block, so on an empty map cache()
              // stores CLASS:java.lang.Long here and the Long block further down finds it.
              type = new ParameterizedTypeImpl(Comparable.class, new Type[] { types.get("CLASS:java.lang.Long") != null ? types.get("CLASS:java.lang.Long") : cache(types, "CLASS:java.lang.Long", Long.class)}, null );
              types.put("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Long>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Long>", e);
        }
        try {
            type = types.get("CLASS:java.lang.constant.ConstantDesc");
            if (type == null) {
              type = ConstantDesc.class;
              types.put("CLASS:java.lang.constant.ConstantDesc", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.ConstantDesc", e);
        }
        try {
            type = types.get("CLASS:java.lang.constant.Constable");
            if (type == null) {
              type = Constable.class;
              types.put("CLASS:java.lang.constant.Constable", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", e);
        }
        try {
            // Usually a hit, because the Comparable<Long> block above has already stored this key.
            type = types.get("CLASS:java.lang.Long");
            if (type == null) {
              type = Long.class;
              types.put("CLASS:java.lang.Long", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Long", e);
        }
        qualifiers = new HashSet<>();
        qualifier = new org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral(""
        , "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
        qualifiers.add(qualifier);
        // When all resolve, the set holds six types: Number, Serializable, Comparable<Long>,
        // ConstantDesc, Constable and Long.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#getLongValue()", set, qualifiers
    ));
        set = new HashSet<>();
        try {
            type = types.get("PARAMETERIZED_TYPE:java.util.Set<java.lang.String>");
            if (type == null) {
              // String is stored through cache() while Set<String> is built; the Collection and
              // Iterable blocks then reuse that key, so three parameterized types share one
              // argument.
              type = new ParameterizedTypeImpl(Set.class, new Type[] { types.get("CLASS:java.lang.String") != null ? types.get("CLASS:java.lang.String") : cache(types, "CLASS:java.lang.String", String.class)}, null );
              types.put("PARAMETERIZED_TYPE:java.util.Set<java.lang.String>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Set<java.lang.String>", e);
        }
        try {
            type = types.get("PARAMETERIZED_TYPE:java.util.Collection<java.lang.String>");
            if (type == null) {
              type = new ParameterizedTypeImpl(Collection.class, new Type[] { types.get("CLASS:java.lang.String") != null ? types.get("CLASS:java.lang.String") : cache(types, "CLASS:java.lang.String", String.class)}, null );
              types.put("PARAMETERIZED_TYPE:java.util.Collection<java.lang.String>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Collection<java.lang.String>", e);
        }
        try {
            type = types.get("PARAMETERIZED_TYPE:java.lang.Iterable<java.lang.String>");
            if (type == null) {
              type = new ParameterizedTypeImpl(Iterable.class, new Type[] { types.get("CLASS:java.lang.String") != null ? types.get("CLASS:java.lang.String") : cache(types, "CLASS:java.lang.String", String.class)}, null );
              types.put("PARAMETERIZED_TYPE:java.lang.Iterable<java.lang.String>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Iterable<java.lang.String>", e);
        }
        qualifiers = new HashSet<>();
        qualifiers.add(new org.eclipse.microprofile.jwt.Claim_ArcAnnotationLiteral(""
        , Claims.UNKNOWN));
        // The string-set claim entry ends with Set, Collection and Iterable of String, and neither
        // the plain String nor the raw Set class.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.RawClaimTypeProducer#getClaimAsSet()", set, qualifiers
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.runtime.LaunchConfig");
            if (type == null) {
              // Loaded by name through the context loader; if that fails, the synthetic entry
              // below is added with no types.
              type = Class.forName("io.quarkus.runtime.LaunchConfig", false, cl);
              types.put("CLASS:io.quarkus.runtime.LaunchConfig", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.LaunchConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:java.io.Serializable");
            if (type == null) {
              type = Serializable.class;
              types.put("CLASS:java.io.Serializable", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", e);
        }
        try {
            type = types.get("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Character>");
            if (type == null) {
              // Comparable<Character> stores Character through cache() before the plain Character
              // block reads it back.
              type = new ParameterizedTypeImpl(Comparable.class, new Type[] { types.get("CLASS:java.lang.Character") != null ? types.get("CLASS:java.lang.Character") : cache(types, "CLASS:java.lang.Character", Character.class)}, null );
              types.put("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Character>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Character>", e);
        }
        try {
            type = types.get("CLASS:java.lang.Character");
            if (type == null) {
              type = Character.class;
              types.put("CLASS:java.lang.Character", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Character", e);
        }
        try {
            type = types.get("CLASS:java.lang.constant.Constable");
            if (type == null) {
              type = Constable.class;
              types.put("CLASS:java.lang.constant.Constable", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", e);
        }
        qualifiers = new HashSet<>();
        // qualifier still holds the ConfigProperty literal from the long entry, because the claim
        // literal above was created inline. Assigning that claim literal to qualifier instead
        // would change the qualifier of this entry.
        qualifiers.add(qualifier);
        // When all resolve, there are four types: Serializable, Comparable<Character>, Character
        // and Constable. Unlike the numeric sets, Number and ConstantDesc are absent.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceCharacterConfigProperty()", set, qualifiers
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:jakarta.ws.rs.core.SecurityContext");
            if (type == null) {
              type = Class.forName("jakarta.ws.rs.core.SecurityContext", false, cl);
              types.put("CLASS:jakarta.ws.rs.core.SecurityContext", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.core.SecurityContext", e);
        }
        // A producer entry with one type and a null qualifier set, in the same form as the other
        // context-producer entries.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "org.jboss.resteasy.cdi.ContextProducers#securityContext()", set, null
    ));
    }

    /**
     * Appends five entries. The optional JSON object, string and long claim producers all share
     * one Claim literal through qualifier. The synthetic management config entry has no
     * qualifiers, and the optional context-info producer has a null qualifier set.
     */
    public static void addRemovedBeans3(List<RemovedBean> removedBeans, Map<String, Type> types) {
        Type type;
        Set<Type> set;
        Set<java.lang.annotation.Annotation> qualifiers;
        java.lang.annotation.Annotation qualifier;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        set = new HashSet<>();
        try {
            type = types.get("PARAMETERIZED_TYPE:java.util.Optional<jakarta.json.JsonObject>");
            if (type == null) {
              // Loads jakarta.json.JsonObject only as a type argument and stores it under its
              // CLASS: key through cache(); a later addRemovedBeans9 call on the same map then
              // finds it without loading.
              type = new ParameterizedTypeImpl(Optional.class, new Type[] { types.get("CLASS:jakarta.json.JsonObject") != null ? types.get("CLASS:jakarta.json.JsonObject") : cache(types, "CLASS:jakarta.json.JsonObject", Class.forName("jakarta.json.JsonObject", false, cl))}, null );
              types.put("PARAMETERIZED_TYPE:java.util.Optional<jakarta.json.JsonObject>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Optional<jakarta.json.JsonObject>", e);
        }
        qualifiers = new HashSet<>();
        qualifier = new org.eclipse.microprofile.jwt.Claim_ArcAnnotationLiteral(""
        , Claims.UNKNOWN);
        qualifiers.add(qualifier);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.JsonValueProducer#getOptionalJsonObject()", set, qualifiers
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:java.io.Serializable");
            if (type == null) {
              type = Serializable.class;
              types.put("CLASS:java.io.Serializable", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", e);
        }
        try {
            type = types.get("CLASS:java.lang.String");
            if (type == null) {
              // String is stored before Comparable<String>, so the argument lookup in that later
              // block hits on the first try.
              type = String.class;
              types.put("CLASS:java.lang.String", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.String", e);
        }
        try {
            type = types.get("CLASS:java.lang.CharSequence");
            if (type == null) {
              type = CharSequence.class;
              types.put("CLASS:java.lang.CharSequence", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.CharSequence", e);
        }
        try {
            type = types.get("CLASS:java.lang.constant.ConstantDesc");
            if (type == null) {
              type = ConstantDesc.class;
              types.put("CLASS:java.lang.constant.ConstantDesc", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.ConstantDesc", e);
        }
        try {
            type = types.get("CLASS:java.lang.constant.Constable");
            if (type == null) {
              type = Constable.class;
              types.put("CLASS:java.lang.constant.Constable", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", e);
        }
        try {
            type = types.get("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.String>");
            if (type == null) {
              type = new ParameterizedTypeImpl(Comparable.class, new Type[] { types.get("CLASS:java.lang.String") != null ? types.get("CLASS:java.lang.String") : cache(types, "CLASS:java.lang.String", String.class)}, null );
              types.put("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.String>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.String>", e);
        }
        qualifiers = new HashSet<>();
        qualifiers.add(qualifier);
        // When all resolve, the string-claim set holds six types: Serializable, String,
        // CharSequence, ConstantDesc, Constable and Comparable<String>.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.RawClaimTypeProducer#getClaimAsString()", set, qualifiers
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig");
            if (type == null) {
              type = Class.forName("io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig", false, cl);
              types.put("CLASS:io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig", e);
        }
        // Synthetic entry for a build-time config type, with a null description and no qualifiers.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
        set = new HashSet<>();
        try {
            // This set repeats the six long types of the config-property entry in
            // addRemovedBeans2. With a map already filled by that method, every lookup here hits
            // and no new Type objects are created.
            type = types.get("CLASS:java.lang.Number");
            if (type == null) {
              type = Number.class;
              types.put("CLASS:java.lang.Number", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", e);
        }
        try {
            type = types.get("CLASS:java.io.Serializable");
            if (type == null) {
              type = Serializable.class;
              types.put("CLASS:java.io.Serializable", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", e);
        }
        try {
            type = types.get("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Long>");
            if (type == null) {
              type = new ParameterizedTypeImpl(Comparable.class, new Type[] { types.get("CLASS:java.lang.Long") != null ? types.get("CLASS:java.lang.Long") : cache(types, "CLASS:java.lang.Long", Long.class)}, null );
              types.put("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Long>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Long>", e);
        }
        try {
            type = types.get("CLASS:java.lang.constant.ConstantDesc");
            if (type == null) {
              type = ConstantDesc.class;
              types.put("CLASS:java.lang.constant.ConstantDesc", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.ConstantDesc", e);
        }
        try {
            type = types.get("CLASS:java.lang.constant.Constable");
            if (type == null) {
              type = Constable.class;
              types.put("CLASS:java.lang.constant.Constable", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", e);
        }
        try {
            type = types.get("CLASS:java.lang.Long");
            if (type == null) {
              type = Long.class;
              types.put("CLASS:java.lang.Long", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Long", e);
        }
        qualifiers = new HashSet<>();
        qualifiers.add(qualifier);
        // Third use of the same Claim literal in this method, each time inside a fresh qualifier
        // set.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.RawClaimTypeProducer#getClaimAsLong()", set, qualifiers
    ));
        set = new HashSet<>();
        try {
            type = types.get("PARAMETERIZED_TYPE:java.util.Optional<io.smallrye.jwt.auth.principal.JWTAuthContextInfo>");
            if (type == null) {
              // Loads the context-info class only as the argument of Optional; on failure, the
              // reported name is the whole Optional text.
              type = new ParameterizedTypeImpl(Optional.class, new Type[] { types.get("CLASS:io.smallrye.jwt.auth.principal.JWTAuthContextInfo") != null ? types.get("CLASS:io.smallrye.jwt.auth.principal.JWTAuthContextInfo") : cache(types, "CLASS:io.smallrye.jwt.auth.principal.JWTAuthContextInfo", Class.forName("io.smallrye.jwt.auth.principal.JWTAuthContextInfo", false, cl))}, null );
              types.put("PARAMETERIZED_TYPE:java.util.Optional<io.smallrye.jwt.auth.principal.JWTAuthContextInfo>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Optional<io.smallrye.jwt.auth.principal.JWTAuthContextInfo>", e);
        }
        // No qualifiers for this producer, so null is passed where the claim entries pass a set.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.config.JWTAuthContextInfoProvider#getOptionalContextInfo()", set, null
    ));
    }

    /**
     * Appends five entries: three synthetic config types, an OptionalInt config-property producer
     * and a URI-info producer. No qualifier local is declared, so the one literal used is created
     * inline.
     */
    public static void addRemovedBeans4(List<RemovedBean> removedBeans, Map<String, Type> types) {
        Type type;
        Set<Type> set;
        Set<java.lang.annotation.Annotation> qualifiers;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.virtual.threads.VirtualThreadsConfig");
            if (type == null) {
              type = Class.forName("io.quarkus.virtual.threads.VirtualThreadsConfig", false, cl);
              types.put("CLASS:io.quarkus.virtual.threads.VirtualThreadsConfig", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.virtual.threads.VirtualThreadsConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.runtime.DebugRuntimeConfig");
            if (type == null) {
              type = Class.forName("io.quarkus.runtime.DebugRuntimeConfig", false, cl);
              types.put("CLASS:io.quarkus.runtime.DebugRuntimeConfig", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.DebugRuntimeConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:java.util.OptionalInt");
            if (type == null) {
              // OptionalInt is a single class literal, so this set holds at most one type.
              type = OptionalInt.class;
              types.put("CLASS:java.util.OptionalInt", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.OptionalInt", e);
        }
        qualifiers = new HashSet<>();
        // Built inline, straight into the new set; nothing else in this method uses it.
        qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral(""
        , "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceOptionalIntConfigProperty()", set, qualifiers
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.resteasy.common.runtime.ResteasyCommonConfig");
            if (type == null) {
              type = Class.forName("io.quarkus.resteasy.common.runtime.ResteasyCommonConfig", false, cl);
              types.put("CLASS:io.quarkus.resteasy.common.runtime.ResteasyCommonConfig", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.resteasy.common.runtime.ResteasyCommonConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:jakarta.ws.rs.core.UriInfo");
            if (type == null) {
              type = Class.forName("jakarta.ws.rs.core.UriInfo", false, cl);
              types.put("CLASS:jakarta.ws.rs.core.UriInfo", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.core.UriInfo", e);
        }
        // Producer entry with one type and a null qualifier set.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "org.jboss.resteasy.cdi.ContextProducers#uriInfo()", set, null
    ));
    }

    /**
     * Appends five entries, four of them synthetic. One synthetic entry lists Executor and
     * ExecutorService under a VirtualThreads qualifier, and the float config-property producer
     * closes the method with an inline ConfigProperty literal.
     */
    public static void addRemovedBeans5(List<RemovedBean> removedBeans, Map<String, Type> types) {
        Type type;
        Set<Type> set;
        Set<java.lang.annotation.Annotation> qualifiers;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        set = new HashSet<>();
        try {
            type = types.get("CLASS:jakarta.ws.rs.core.Configuration");
            if (type == null) {
              type = Class.forName("jakarta.ws.rs.core.Configuration", false, cl);
              types.put("CLASS:jakarta.ws.rs.core.Configuration", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.core.Configuration", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "org.jboss.resteasy.cdi.ContextProducers#configuration()", set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.vertx.http.runtime.DefaultAuthConfig");
            if (type == null) {
              type = Class.forName("io.quarkus.vertx.http.runtime.DefaultAuthConfig", false, cl);
              types.put("CLASS:io.quarkus.vertx.http.runtime.DefaultAuthConfig", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.vertx.http.runtime.DefaultAuthConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:java.util.concurrent.Executor");
            if (type == null) {
              // Executor and ExecutorService go into one set, giving one synthetic entry with two
              // types rather than two entries.
              type = Executor.class;
              types.put("CLASS:java.util.concurrent.Executor", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.concurrent.Executor", e);
        }
        try {
            type = types.get("CLASS:java.util.concurrent.ExecutorService");
            if (type == null) {
              type = ExecutorService.class;
              types.put("CLASS:java.util.concurrent.ExecutorService", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.concurrent.ExecutorService", e);
        }
        qualifiers = new HashSet<>();
        // Uses the INSTANCE constant of that literal class instead of constructing a new literal,
        // unlike the Claim and ConfigProperty qualifiers elsewhere.
        qualifiers.add(io.quarkus.virtual.threads.VirtualThreads_ArcAnnotationLiteral.INSTANCE);
        // A synthetic entry with both types and qualifiers; the description is still null.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, qualifiers
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.runtime.logging.LogRuntimeConfig");
            if (type == null) {
              type = Class.forName("io.quarkus.runtime.logging.LogRuntimeConfig", false, cl);
              types.put("CLASS:io.quarkus.runtime.logging.LogRuntimeConfig", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.logging.LogRuntimeConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:java.lang.Number");
            if (type == null) {
              type = Number.class;
              types.put("CLASS:java.lang.Number", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", e);
        }
        try {
            type = types.get("CLASS:java.io.Serializable");
            if (type == null) {
              type = Serializable.class;
              types.put("CLASS:java.io.Serializable", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", e);
        }
        try {
            type = types.get("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Float>");
            if (type == null) {
              // Comparable<Float> comes before plain Float, so on an empty map cache() stores
              // Float here and the next block hits.
              type = new ParameterizedTypeImpl(Comparable.class, new Type[] { types.get("CLASS:java.lang.Float") != null ? types.get("CLASS:java.lang.Float") : cache(types, "CLASS:java.lang.Float", Float.class)}, null );
              types.put("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Float>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Float>", e);
        }
        try {
            type = types.get("CLASS:java.lang.Float");
            if (type == null) {
              type = Float.class;
              types.put("CLASS:java.lang.Float", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Float", e);
        }
        try {
            type = types.get("CLASS:java.lang.constant.ConstantDesc");
            if (type == null) {
              type = ConstantDesc.class;
              types.put("CLASS:java.lang.constant.ConstantDesc", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.ConstantDesc", e);
        }
        try {
            type = types.get("CLASS:java.lang.constant.Constable");
            if (type == null) {
              type = Constable.class;
              types.put("CLASS:java.lang.constant.Constable", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", e);
        }
        qualifiers = new HashSet<>();
        qualifiers.add(new org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral(""
        , "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
        // When all resolve, the set holds six types: Number, Serializable, Comparable<Float>,
        // Float, ConstantDesc and Constable.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceFloatConfigProperty()", set, qualifiers
    ));
    }

    /**
     * Appends five entries. The map, optional-long and byte config-property producers share one
     * literal through qualifier. There is also an entry with a null kind whose only type is a
     * producer class, and a synthetic command-line config.
     */
    public static void addRemovedBeans6(List<RemovedBean> removedBeans, Map<String, Type> types) {
        Type type;
        Set<Type> set;
        Set<java.lang.annotation.Annotation> qualifiers;
        java.lang.annotation.Annotation qualifier;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        set = new HashSet<>();
        try {
            type = types.get("PARAMETERIZED_TYPE:java.util.Map<K, V>");
            if (type == null) {
              // Resolves two type variables left to right. On an empty map, K's bound stores
              // CLASS:java.lang.Object, so V's bound lookup finds it and both variables share one
              // Object type. As with T, K and V are keyed by name alone.
              type = new ParameterizedTypeImpl(Map.class, new Type[] { types.get("TYPE_VARIABLE:K") != null ? types.get("TYPE_VARIABLE:K") : cache(types, "TYPE_VARIABLE:K", new TypeVariableImpl<>("K", types.get("CLASS:java.lang.Object") != null ? types.get("CLASS:java.lang.Object") : cache(types, "CLASS:java.lang.Object", Object.class))), types.get("TYPE_VARIABLE:V") != null ? types.get("TYPE_VARIABLE:V") : cache(types, "TYPE_VARIABLE:V", new TypeVariableImpl<>("V", types.get("CLASS:java.lang.Object") != null ? types.get("CLASS:java.lang.Object") : cache(types, "CLASS:java.lang.Object", Object.class)))}, null );
              types.put("PARAMETERIZED_TYPE:java.util.Map<K, V>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Map<K, V>", e);
        }
        qualifiers = new HashSet<>();
        qualifier = new org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral(""
        , "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
        qualifiers.add(qualifier);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#producesMapConfigProperty()", set, qualifiers
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.smallrye.jwt.auth.cdi.JsonValueProducer");
            if (type == null) {
              type = Class.forName("io.smallrye.jwt.auth.cdi.JsonValueProducer", false, cl);
              types.put("CLASS:io.smallrye.jwt.auth.cdi.JsonValueProducer", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.jwt.auth.cdi.JsonValueProducer", e);
        }
        // Both kind and description are null here. The set holds only the JsonValueProducer class,
        // when it loads, and there are no qualifiers.
        removedBeans.add(new RemovedBeanImpl(null, null, set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:java.util.OptionalLong");
            if (type == null) {
              type = OptionalLong.class;
              types.put("CLASS:java.util.OptionalLong", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.OptionalLong", e);
        }
        qualifiers = new HashSet<>();
        // Reuses the ConfigProperty literal from the map entry; qualifier has not been reassigned
        // in between.
        qualifiers.add(qualifier);
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceOptionalLongConfigProperty()", set, qualifiers
    ));
        set = new HashSet<>();
        try {
            type = types.get("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Byte>");
            if (type == null) {
              // Comparable<Byte> is built first in this set, so it stores CLASS:java.lang.Byte
              // through cache() and the plain Byte block below hits.
              type = new ParameterizedTypeImpl(Comparable.class, new Type[] { types.get("CLASS:java.lang.Byte") != null ? types.get("CLASS:java.lang.Byte") : cache(types, "CLASS:java.lang.Byte", Byte.class)}, null );
              types.put("PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Byte>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Byte>", e);
        }
        try {
            type = types.get("CLASS:java.lang.Number");
            if (type == null) {
              type = Number.class;
              types.put("CLASS:java.lang.Number", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", e);
        }
        try {
            type = types.get("CLASS:java.io.Serializable");
            if (type == null) {
              type = Serializable.class;
              types.put("CLASS:java.io.Serializable", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", e);
        }
        try {
            type = types.get("CLASS:java.lang.Byte");
            if (type == null) {
              type = Byte.class;
              types.put("CLASS:java.lang.Byte", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Byte", e);
        }
        try {
            type = types.get("CLASS:java.lang.constant.Constable");
            if (type == null) {
              type = Constable.class;
              types.put("CLASS:java.lang.constant.Constable", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", e);
        }
        qualifiers = new HashSet<>();
        qualifiers.add(qualifier);
        // When all resolve, there are five types: Comparable<Byte>, Number, Serializable, Byte and
        // Constable; ConstantDesc is not part of this set.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceByteConfigProperty()", set, qualifiers
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.runtime.CommandLineRuntimeConfig");
            if (type == null) {
              type = Class.forName("io.quarkus.runtime.CommandLineRuntimeConfig", false, cl);
              types.put("CLASS:io.quarkus.runtime.CommandLineRuntimeConfig", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.CommandLineRuntimeConfig", e);
        }
        // Synthetic entry for the command-line config type; null description and no qualifiers.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
    }

    /**
     * Appends five entries: a transaction-registry producer and four synthetic entries, one of
     * which has no types at all and only a Claim qualifier.
     */
    public static void addRemovedBeans7(List<RemovedBean> removedBeans, Map<String, Type> types) {
        Type type;
        Set<Type> set;
        Set<java.lang.annotation.Annotation> qualifiers;
        java.lang.annotation.Annotation qualifier;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        set = new HashSet<>();
        try {
            type = types.get("CLASS:org.jboss.tm.usertx.UserTransactionRegistry");
            if (type == null) {
              // A failed load here leaves the transaction-registry producer entry with an empty
              // type set.
              type = Class.forName("org.jboss.tm.usertx.UserTransactionRegistry", false, cl);
              types.put("CLASS:org.jboss.tm.usertx.UserTransactionRegistry", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.tm.usertx.UserTransactionRegistry", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.quarkus.narayana.jta.runtime.NarayanaJtaProducers#userTransactionRegistry()", set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.vertx.mutiny.ext.web.Router");
            if (type == null) {
              // This Router name differs from the io.vertx.ext.web.Router loaded in
              // addRemovedBeans9, so the two get separate keys, separate classes and separate
              // entries.
              type = Class.forName("io.vertx.mutiny.ext.web.Router", false, cl);
              types.put("CLASS:io.vertx.mutiny.ext.web.Router", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.vertx.mutiny.ext.web.Router", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.runtime.ApplicationConfig");
            if (type == null) {
              type = Class.forName("io.quarkus.runtime.ApplicationConfig", false, cl);
              types.put("CLASS:io.quarkus.runtime.ApplicationConfig", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.ApplicationConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
        // This set is never filled, so the entry carries an empty type set and only the Claim
        // qualifier; no class is loaded and the map is not touched.
        set = new HashSet<>();
        qualifiers = new HashSet<>();
        qualifier = new org.eclipse.microprofile.jwt.Claim_ArcAnnotationLiteral(""
        , Claims.UNKNOWN);
        qualifiers.add(qualifier);
        // qualifier is assigned just above and read only here, so the literal is not shared with
        // any other entry in this method.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, qualifiers
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.runtime.ThreadPoolConfig");
            if (type == null) {
              type = Class.forName("io.quarkus.runtime.ThreadPoolConfig", false, cl);
              types.put("CLASS:io.quarkus.runtime.ThreadPoolConfig", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.ThreadPoolConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
    }

    /**
     * Appends five entries: three synthetic config types, an optional JSON array claim producer
     * and a providers producer; the Claim literal assigned to qualifier is used once.
     */
    public static void addRemovedBeans8(List<RemovedBean> removedBeans, Map<String, Type> types) {
        Type type;
        Set<Type> set;
        Set<java.lang.annotation.Annotation> qualifiers;
        java.lang.annotation.Annotation qualifier;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.runtime.BuildAnalyticsConfig");
            if (type == null) {
              type = Class.forName("io.quarkus.runtime.BuildAnalyticsConfig", false, cl);
              types.put("CLASS:io.quarkus.runtime.BuildAnalyticsConfig", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.BuildAnalyticsConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.runtime.logging.LogBuildTimeConfig");
            if (type == null) {
              type = Class.forName("io.quarkus.runtime.logging.LogBuildTimeConfig", false, cl);
              types.put("CLASS:io.quarkus.runtime.logging.LogBuildTimeConfig", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.logging.LogBuildTimeConfig", e);
        }
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("PARAMETERIZED_TYPE:java.util.Optional<jakarta.json.JsonArray>");
            if (type == null) {
              // Reads the CLASS:jakarta.json.JsonArray key that addRemovedBeans0 fills. If that
              // method ran first on the same map, no load happens here; otherwise cache() loads
              // and stores the class.
              type = new ParameterizedTypeImpl(Optional.class, new Type[] { types.get("CLASS:jakarta.json.JsonArray") != null ? types.get("CLASS:jakarta.json.JsonArray") : cache(types, "CLASS:jakarta.json.JsonArray", Class.forName("jakarta.json.JsonArray", false, cl))}, null );
              types.put("PARAMETERIZED_TYPE:java.util.Optional<jakarta.json.JsonArray>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Optional<jakarta.json.JsonArray>", e);
        }
        qualifiers = new HashSet<>();
        qualifier = new org.eclipse.microprofile.jwt.Claim_ArcAnnotationLiteral(""
        , Claims.UNKNOWN);
        qualifiers.add(qualifier);
        // Claim entry whose set holds at most Optional<JsonArray>; if the argument class fails to
        // load, the set is empty.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.JsonValueProducer#getOptionalJsonArray()", set, qualifiers
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.runtime.BuilderConfig");
            if (type == null) {
              type = Class.forName("io.quarkus.runtime.BuilderConfig", false, cl);
              types.put("CLASS:io.quarkus.runtime.BuilderConfig", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.BuilderConfig", e);
        }
        // Synthetic entry with a null description and a single config type.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:jakarta.ws.rs.ext.Providers");
            if (type == null) {
              type = Class.forName("jakarta.ws.rs.ext.Providers", false, cl);
              types.put("CLASS:jakarta.ws.rs.ext.Providers", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.ext.Providers", e);
        }
        // Producer entry with one type and a null qualifier set.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "org.jboss.resteasy.cdi.ContextProducers#providers()", set, null
    ));
    }

    /**
     * Appends five entries: a JSON object claim producer with four types, a resource-context
     * producer, and three synthetic entries (two config types and the plain Router).
     */
    public static void addRemovedBeans9(List<RemovedBean> removedBeans, Map<String, Type> types) {
        Type type;
        Set<Type> set;
        Set<java.lang.annotation.Annotation> qualifiers;
        java.lang.annotation.Annotation qualifier;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        set = new HashSet<>();
        try {
            type = types.get("CLASS:jakarta.json.JsonObject");
            if (type == null) {
              // Loaded here as a plain class. addRemovedBeans3 stores the same key while building
              // Optional<JsonObject>, so whichever method runs first on a shared map does the
              // load.
              type = Class.forName("jakarta.json.JsonObject", false, cl);
              types.put("CLASS:jakarta.json.JsonObject", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.json.JsonObject", e);
        }
        try {
            type = types.get("CLASS:jakarta.json.JsonValue");
            if (type == null) {
              type = Class.forName("jakarta.json.JsonValue", false, cl);
              types.put("CLASS:jakarta.json.JsonValue", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.json.JsonValue", e);
        }
        try {
            type = types.get("CLASS:jakarta.json.JsonStructure");
            if (type == null) {
              type = Class.forName("jakarta.json.JsonStructure", false, cl);
              types.put("CLASS:jakarta.json.JsonStructure", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.json.JsonStructure", e);
        }
        try {
            type = types.get("PARAMETERIZED_TYPE:java.util.Map<java.lang.String, jakarta.json.JsonValue>");
            if (type == null) {
              // Type arguments are evaluated left to right: String from its key or a class
              // literal, then JsonValue, which the block above has normally stored. If that block
              // failed, Class.forName is tried again, and a second failure drops Map<String,
              // JsonValue> as well.
              type = new ParameterizedTypeImpl(Map.class, new Type[] { types.get("CLASS:java.lang.String") != null ? types.get("CLASS:java.lang.String") : cache(types, "CLASS:java.lang.String", String.class), types.get("CLASS:jakarta.json.JsonValue") != null ? types.get("CLASS:jakarta.json.JsonValue") : cache(types, "CLASS:jakarta.json.JsonValue", Class.forName("jakarta.json.JsonValue", false, cl))}, null );
              types.put("PARAMETERIZED_TYPE:java.util.Map<java.lang.String, jakarta.json.JsonValue>", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("java.util.Map<java.lang.String, jakarta.json.JsonValue>", e);
        }
        qualifiers = new HashSet<>();
        qualifier = new org.eclipse.microprofile.jwt.Claim_ArcAnnotationLiteral(""
        , Claims.UNKNOWN);
        qualifiers.add(qualifier);
        // When all resolve, there are four types: JsonObject, JsonValue, JsonStructure and
        // Map<String, JsonValue>.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.JsonValueProducer#getJsonObject()", set, qualifiers
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.runtime.LiveReloadConfig");
            if (type == null) {
              type = Class.forName("io.quarkus.runtime.LiveReloadConfig", false, cl);
              types.put("CLASS:io.quarkus.runtime.LiveReloadConfig", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.LiveReloadConfig", e);
        }
        // Synthetic entry with only the live-reload config type.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:jakarta.ws.rs.container.ResourceContext");
            if (type == null) {
              type = Class.forName("jakarta.ws.rs.container.ResourceContext", false, cl);
              types.put("CLASS:jakarta.ws.rs.container.ResourceContext", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.container.ResourceContext", e);
        }
        // Producer entry with one type and a null qualifier set.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "org.jboss.resteasy.cdi.ContextProducers#resourceContext()", set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.quarkus.runtime.console.ConsoleRuntimeConfig");
            if (type == null) {
              type = Class.forName("io.quarkus.runtime.console.ConsoleRuntimeConfig", false, cl);
              types.put("CLASS:io.quarkus.runtime.console.ConsoleRuntimeConfig", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.console.ConsoleRuntimeConfig", e);
        }
        // Synthetic entry with only the console config type.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
        set = new HashSet<>();
        try {
            type = types.get("CLASS:io.vertx.ext.web.Router");
            if (type == null) {
              type = Class.forName("io.vertx.ext.web.Router", false, cl);
              types.put("CLASS:io.vertx.ext.web.Router", type);
            }
            set.add(type);
        } catch (Throwable e) {
            ComponentsProvider.unableToLoadRemovedBeanType("io.vertx.ext.web.Router", e);
        }
        // Last entry appended by this method; its type set holds only the plain Router class, or
        // nothing if loading fails.
        removedBeans.add(new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, set, null
    ));
    }

    // Stores the type in the cache and returns it
    private static Type cache(Map<String, Type> types, String key, Type type) {
        // Returning the argument lets the call sit inside a conditional expression as a type
        // argument, storing and yielding the value in one step. put replaces any earlier value
        // under the key, but callers reach this only after finding the key null.
        types.put(key, type);
        return type;
    }

}
