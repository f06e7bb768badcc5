/*
 * Builds one RemovedBeanImpl per dropped bean and appends it to the caller's list. Each entry
 * holds the bean's kind, an optional "Class#method()" producer description, the set of reflective
 * Types it could be injected as, and an optional set of qualifier literals. Every method follows
 * the same path: it takes the context class loader, then resolves each Type through the shared
 * map, collects the results in a fresh HashSet and appends the bean. A type that cannot be
 * resolved is reported through ComponentsProvider.unableToLoadRemovedBeanType and left out, so the
 * bean is still appended. The map is the only state shared between calls, and since each miss
 * resolves its own type, the methods can run in any order.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.RemovedBeanImpl;
import io.quarkus.arc.impl.TypeVariableImpl;

import java.util.HashSet;
import java.util.List;

/*
Registers the types and qualifiers of beans removed at build time. Resolved types are cached in the shared map
under CLASS:, PARAMETERIZED_TYPE: and TYPE_VARIABLE: keys so each type is loaded only once.
*/
public final class Default_ComponentsProvider_addRemovedBeans1 {

    /**
     * Appends five entries in this order: the LaunchModeProducer class itself (no kind), a
     * synthetic HibernateValidatorBuildTimeConfig, the LaunchModeProducer#mode() producer with
     * five types, and two plain classes with no kind. The raw List and Map parameters accept any
     * element, so nothing here checks that the caller's list holds only RemovedBeanImpl values.
     */
    public static void addRemovedBeans10(List removedBeans,
            java.util.Map precomputedReflections) {
        // Read once and reused by every Class.forName call in this method, so the caller must run
        // it on a thread whose context loader can see these classes. With a null loader, forName
        // falls back to the bootstrap loader, so only platform classes would resolve and the rest
        // would be reported as failures.
        java.lang.ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        {
            // A new set for each bean, so one bean's types never leak into the next. If every
            // lookup in the block fails, this set stays empty and the bean is still appended with
            // no types.
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                // Starts as null and is only added to the set after one of the two branches below
                // assigns it; an exception in either branch skips the add.
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.arc.runtime.LaunchModeProducer";
                    // A plain get on the shared map. A missing key and a key mapped to null both
                    // return null, and both send the code down the load-and-store branch.
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        // The cached value is cast back to Type. A value of any other class stored
                        // under this key would throw ClassCastException here, which the catch
                        // below reports as a load failure for this type.
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        // The second argument, false, loads the class without running its static
                        // initializers, so listing a removed bean has no side effects from that
                        // class. A missing class throws ClassNotFoundException, and a broken one
                        // throws a LinkageError; both reach the catch below.
                        t = java.lang.Class.forName("io.quarkus.arc.runtime.LaunchModeProducer", false, classLoader);
                        // Stored only after forName returns. A failed load therefore leaves the
                        // key absent, and the next lookup with this key retries the load instead
                        // of reading a stale failure.
                        precomputedReflections.put(key, t);
                    }
                }
                // Class objects compare by identity, and the cache hands back the same object each
                // time, so a duplicate type added to this set collapses into one entry.
                types.add(t);
            } catch (java.lang.Throwable e) {
                // Reports the plain type name, not the "CLASS:" cache key. After reporting,
                // control falls through to the append below with the type missing from the set.
                ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.arc.runtime.LaunchModeProducer", e);
            }
            // A null kind and a null description mark an entry that records only the class type
            // itself. If the load above failed, the set passed here is empty.
            removedBeans.add(
                    new RemovedBeanImpl(null, null, types, null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName(
                                "io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig", false,
                                classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType(
                        "io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig", e);
            }
            // SYNTHETIC kind with no description and no qualifiers; the only type recorded is the
            // config class resolved just above.
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.runtime.LaunchMode";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        // Stores LaunchMode under the same key that the Enum<LaunchMode> and
                        // Comparable<LaunchMode> argument lookups further down read. When this
                        // load succeeds, those two inner lookups hit the cache instead of calling
                        // forName again.
                        t = java.lang.Class.forName("io.quarkus.runtime.LaunchMode", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.LaunchMode", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:java.io.Serializable";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        // JDK types are referenced by class literal rather than forName and the
                        // context loader. They are still cached under a "CLASS:" key so that
                        // parameterized lookups and later methods find them the same way as loaded
                        // classes.
                        t = java.io.Serializable.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    // The key spells out the full generic form, so Enum<LaunchMode> is cached
                    // separately from the raw LaunchMode class. A hit here skips the argument
                    // lookup entirely.
                    java.lang.String key = "PARAMETERIZED_TYPE:java.lang.Enum<io.quarkus.runtime.LaunchMode>";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        // Holds the single type argument for the parameterized type. It is filled
                        // from the cache when possible so the argument is the same Class object
                        // stored under its own key.
                        java.lang.reflect.Type[] ar = null;
                        {
                            // This is the same key used earlier in this block, so a miss here
                            // normally means the earlier LaunchMode load failed. In that case
                            // forName is retried and, if it fails again, the exception skips both
                            // stores and is reported under the generic name below.
                            java.lang.String key2 = "CLASS:io.quarkus.runtime.LaunchMode";
                            Object obj2 = precomputedReflections.get(key2);
                            if (obj2 != null) {
                                ar = new java.lang.reflect.Type[] { (java.lang.reflect.Type) obj2 };
                            } else {
                                ar = new java.lang.reflect.Type[] {
                                        java.lang.Class.forName("io.quarkus.runtime.LaunchMode", false, classLoader) };
                                // The argument is cached under its own "CLASS:" key before the
                                // outer type is built. Later plain or parameterized lookups of
                                // LaunchMode then share this Class object.
                                precomputedReflections.put(key2, ar[0]);
                            }
                        }
                        // Built from Enum.class as the raw type and the one-element argument
                        // array, with null as the third argument. Every parameterized type built
                        // in this class passes null there.
                        java.lang.reflect.ParameterizedType parameterizedType = new ParameterizedTypeImpl(
                                java.lang.Enum.class, ar, null);
                        t = parameterizedType;
                        // Caches the finished parameterized type under its generic key. On the
                        // next call with the same map, the lookup at the top of this block returns
                        // it directly, and the nested argument lookup never runs.
                        precomputedReflections.put(key, t);
                    }
                }
                // Worked trace with an empty map: the LaunchMode load stores CLASS:LaunchMode,
                // Serializable stores its class, this block hits CLASS:LaunchMode and stores
                // PARAMETERIZED_TYPE:Enum<LaunchMode>, then Constable and Comparable<LaunchMode>
                // follow. The set ends with five types, and the map gains five entries.
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Enum<io.quarkus.runtime.LaunchMode>", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:java.lang.constant.Constable";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.constant.Constable.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    // Built the same way as Enum<LaunchMode> above but with Comparable.class as
                    // the raw type. Both share the LaunchMode argument object through the
                    // CLASS:LaunchMode entry.
                    java.lang.String key = "PARAMETERIZED_TYPE:java.lang.Comparable<io.quarkus.runtime.LaunchMode>";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        java.lang.reflect.Type[] ar = null;
                        {
                            java.lang.String key2 = "CLASS:io.quarkus.runtime.LaunchMode";
                            Object obj2 = precomputedReflections.get(key2);
                            if (obj2 != null) {
                                ar = new java.lang.reflect.Type[] { (java.lang.reflect.Type) obj2 };
                            } else {
                                ar = new java.lang.reflect.Type[] {
                                        java.lang.Class.forName("io.quarkus.runtime.LaunchMode", false, classLoader) };
                                precomputedReflections.put(key2, ar[0]);
                            }
                        }
                        java.lang.reflect.ParameterizedType parameterizedType = new ParameterizedTypeImpl(
                                java.lang.Comparable.class, ar, null);
                        t = parameterizedType;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<io.quarkus.runtime.LaunchMode>", e);
            }
            // Failure trace: if LaunchMode cannot be loaded, its own lookup fails, then
            // Enum<LaunchMode> and Comparable<LaunchMode> each retry the inner forName and fail,
            // giving three reports. The entry is still appended, with only Serializable and
            // Constable in its set.
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.quarkus.arc.runtime.LaunchModeProducer#mode()", types,
                            null));
        }

        {
            // Same shape as the first bean in this method: one class type, with no kind,
            // description or qualifiers.
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.arc.test.supplement.ConsumerOfSomeBeanInExternalLibrary";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName(
                                "io.quarkus.arc.test.supplement.ConsumerOfSomeBeanInExternalLibrary", false,
                                classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType(
                        "io.quarkus.arc.test.supplement.ConsumerOfSomeBeanInExternalLibrary", e);
            }
            removedBeans.add(
                    new RemovedBeanImpl(null, null, types, null));
        }

        {
            // The ContextProducers class as a type on its own. Its producer methods request(),
            // resourceInfo() and httpHeaders() are appended as separate entries by later methods,
            // each with its own produced type.
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:org.jboss.resteasy.cdi.ContextProducers";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("org.jboss.resteasy.cdi.ContextProducers", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.resteasy.cdi.ContextProducers", e);
            }
            // A failed ContextProducers load does not stop the producer-method entries in later
            // methods, because those record the produced types, not ContextProducers itself.
            removedBeans.add(
                    new RemovedBeanImpl(null, null, types, null));
        }

    }

    /**
     * Appends five entries: an OptionalDouble config producer with one qualifier, a JsonNumber
     * claim producer with one qualifier, the LoggerProducer class, a synthetic
     * LocalesBuildTimeConfig, and a plain bean recorded under both its class and an interface.
     */
    public static void addRemovedBeans11(List removedBeans,
            java.util.Map precomputedReflections) {
        java.lang.ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:java.util.OptionalDouble";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        // OptionalDouble is a final JDK class, so this producer's set holds just
                        // this one type with no supertypes listed.
                        t = java.util.OptionalDouble.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.util.OptionalDouble", e);
            }
            // The qualifier set and its literal are built outside any try. An exception while
            // constructing the literal is not caught by the per-type handlers: it leaves this
            // method with the earlier entries already appended and the later ones missing.
            HashSet<java.lang.annotation.Annotation> qualifiersSet18 = new HashSet<>();
            java.lang.annotation.Annotation instance19 = null;
            // A new literal object is created for this bean. Its two constructor arguments are
            // passed exactly as written, and nothing else in this method reads them.
            instance19 = new org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral("",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");

            // The set holds exactly one qualifier. Types and qualifiers are stored in separate
            // sets on the entry, so a qualifier never lands in the type set.
            qualifiersSet18.add(instance19);
            // PRODUCER_METHOD entries carry a "Class#method()" description naming the producer,
            // while class-only and synthetic entries in this file pass null there.
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                            "io.smallrye.config.inject.ConfigProducer#produceOptionalDoubleConfigProperty()", types, qualifiersSet18));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:jakarta.json.JsonValue";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        // JsonValue stored here is read again by the JsonString producer in
                        // addRemovedBeans15 when both methods share the map, so that later lookup
                        // is a cache hit.
                        t = java.lang.Class.forName("jakarta.json.JsonValue", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("jakarta.json.JsonValue", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:jakarta.json.JsonNumber";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("jakarta.json.JsonNumber", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("jakarta.json.JsonNumber", e);
            }
            HashSet<java.lang.annotation.Annotation> qualifiersSet20 = new HashSet<>();
            java.lang.annotation.Annotation instance21 = null;
            // The second argument is the enum constant Claims.UNKNOWN, referenced directly.
            // Resolving it needs the claims class to be linkable; a failure here is outside the
            // type try-blocks and propagates out of this method.
            instance21 = new org.eclipse.microprofile.jwt.Claim_ArcAnnotationLiteral("",
                    org.eclipse.microprofile.jwt.Claims.UNKNOWN);

            qualifiersSet20.add(instance21);
            // Two types, JsonValue and JsonNumber, each resolved in its own try-block. If only one
            // loads, the entry is appended with that one type plus the claim qualifier.
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.JsonValueProducer#getJsonNumber()", types,
                            qualifiersSet20));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.arc.runtime.LoggerProducer";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("io.quarkus.arc.runtime.LoggerProducer", false, classLoader);
                        // LoggerProducer as a class type. Its two producer methods are appended
                        // separately in addRemovedBeans16 and addRemovedBeans17, each with the
                        // Logger types.
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.arc.runtime.LoggerProducer", e);
            }
            removedBeans.add(
                    new RemovedBeanImpl(null, null, types, null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.runtime.LocalesBuildTimeConfig";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("io.quarkus.runtime.LocalesBuildTimeConfig", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.LocalesBuildTimeConfig", e);
            }
            // Another synthetic config entry: a single type, no description, no qualifiers.
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.arc.test.supplement.SomeDepBeanInExternalLibrary";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("io.quarkus.arc.test.supplement.SomeDepBeanInExternalLibrary", false,
                                classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType(
                        "io.quarkus.arc.test.supplement.SomeDepBeanInExternalLibrary", e);
            }
            // This second try-block does not depend on the first. If SomeDepBeanInExternalLibrary
            // fails to load, the interface type is still added, and the reverse holds too.
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.arc.test.supplement.SomeInterfaceInExternalLibrary";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("io.quarkus.arc.test.supplement.SomeInterfaceInExternalLibrary", false,
                                classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType(
                        "io.quarkus.arc.test.supplement.SomeInterfaceInExternalLibrary", e);
            }
            // Recorded under both the class and the interface so a lookup by either type can match
            // this removed entry. With both loads successful, the set holds two Class objects.
            removedBeans.add(
                    new RemovedBeanImpl(null, null, types, null));
        }

    }

    /**
     * Appends five entries: an XATerminator producer with two types, Short and Double config
     * producers with five and six types and one qualifier each, a plain test-supplement class, and
     * a synthetic ConfigConfig.
     */
    public static void addRemovedBeans12(List removedBeans,
            java.util.Map precomputedReflections) {
        java.lang.ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:org.jboss.tm.JBossXATerminator";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("org.jboss.tm.JBossXATerminator", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                // Reported under the plain name; the XATerminator interface lookup below is still
                // attempted, so the entry may end up with one type.
                ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.tm.JBossXATerminator", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:jakarta.resource.spi.XATerminator";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("jakarta.resource.spi.XATerminator", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("jakarta.resource.spi.XATerminator", e);
            }
            // A producer entry with null instead of a qualifier set. In this file, entries without
            // qualifiers pass null rather than an empty set.
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.quarkus.narayana.jta.runtime.NarayanaJtaProducers#xaTerminator()", types,
                            null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    // Number is looked up again by the Double bean below with the same key, so
                    // within one call of this method that second lookup is a hit and returns the
                    // same Class object.
                    java.lang.String key = "CLASS:java.lang.Number";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Number.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:java.io.Serializable";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        // Serializable appears in many type sets in this class. All of them
                        // resolve through the one "CLASS:java.io.Serializable" key, so they share
                        // a single Class object.
                        t = java.io.Serializable.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:java.lang.Short";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Short.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Short", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:java.lang.constant.Constable";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.constant.Constable.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    // Comparable<Short> is a different key from Comparable<LaunchMode> or
                    // Comparable<Double>, so each argument gets its own parameterized type object
                    // in the map.
                    java.lang.String key = "PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Short>";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        java.lang.reflect.Type[] ar = null;
                        {
                            // Normally a hit, because the Short lookup just above stored this key.
                            // The class-literal miss branch only runs when that entry is absent.
                            java.lang.String key2 = "CLASS:java.lang.Short";
                            Object obj2 = precomputedReflections.get(key2);
                            if (obj2 != null) {
                                ar = new java.lang.reflect.Type[] { (java.lang.reflect.Type) obj2 };
                            } else {
                                // On a miss, the argument comes from a class literal rather than
                                // forName, so this branch does not use the context loader.
                                ar = new java.lang.reflect.Type[] { java.lang.Short.class };
                                precomputedReflections.put(key2, ar[0]);
                            }
                        }
                        java.lang.reflect.ParameterizedType parameterizedType = new ParameterizedTypeImpl(
                                java.lang.Comparable.class, ar, null);
                        t = parameterizedType;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Short>", e);
            }
            HashSet<java.lang.annotation.Annotation> qualifiersSet22 = new HashSet<>();
            java.lang.annotation.Annotation instance23 = null;
            instance23 = new org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral("",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");

            qualifiersSet22.add(instance23);
            // Worked count: Number, Serializable, Short, Constable and Comparable<Short> make five
            // types, plus one ConfigProperty qualifier, under the produceShortConfigProperty
            // description.
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                            "io.smallrye.config.inject.ConfigProducer#produceShortConfigProperty()", types, qualifiersSet22));
        }

        {
            // A separate set for the Double producer. Number and Serializable are cache hits,
            // because this method stored them for the Short bean above.
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:java.lang.Number";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Number.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Number", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:java.io.Serializable";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.io.Serializable.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:java.lang.Double";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Double.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Double", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Double>";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        java.lang.reflect.Type[] ar = null;
                        {
                            // The same pattern as Short: the plain Double lookup above already
                            // stored this key, so the argument array is filled from the cache.
                            java.lang.String key2 = "CLASS:java.lang.Double";
                            Object obj2 = precomputedReflections.get(key2);
                            if (obj2 != null) {
                                ar = new java.lang.reflect.Type[] { (java.lang.reflect.Type) obj2 };
                            } else {
                                ar = new java.lang.reflect.Type[] { java.lang.Double.class };
                                precomputedReflections.put(key2, ar[0]);
                            }
                        }
                        java.lang.reflect.ParameterizedType parameterizedType = new ParameterizedTypeImpl(
                                java.lang.Comparable.class, ar, null);
                        t = parameterizedType;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Double>", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    // ConstantDesc appears in the Double set but not in the Short set, because
                    // each bean lists its own supertypes. Sets are not shared or merged between
                    // beans.
                    java.lang.String key = "CLASS:java.lang.constant.ConstantDesc";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.constant.ConstantDesc.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.ConstantDesc", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:java.lang.constant.Constable";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.constant.Constable.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", e);
            }
            HashSet<java.lang.annotation.Annotation> qualifiersSet24 = new HashSet<>();
            java.lang.annotation.Annotation instance25 = null;
            instance25 = new org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral("",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");

            qualifiersSet24.add(instance25);
            // Worked count: Number, Serializable, Double, Comparable<Double>, ConstantDesc and
            // Constable make six types, plus one qualifier.
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                            "io.smallrye.config.inject.ConfigProducer#produceDoubleConfigProperty()", types, qualifiersSet24));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    // A class-only entry for a test-supplement consumer; a load failure here is
                    // reported and the entry is appended with an empty type set.
                    java.lang.String key = "CLASS:io.quarkus.arc.test.supplement.ConsumerOfSomeDepBeanInExternalLibrary";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName(
                                "io.quarkus.arc.test.supplement.ConsumerOfSomeDepBeanInExternalLibrary", false,
                                classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType(
                        "io.quarkus.arc.test.supplement.ConsumerOfSomeDepBeanInExternalLibrary", e);
            }
            removedBeans.add(
                    new RemovedBeanImpl(null, null, types, null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.runtime.ConfigConfig";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("io.quarkus.runtime.ConfigConfig", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.ConfigConfig", e);
            }
            // Synthetic ConfigConfig with no description and no qualifiers; this is the last entry
            // appended by this method.
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
        }

    }

    /**
     * Appends five entries: synthetic BannerRuntimeConfig, the ContextProducers#request()
     * producer, a raw Optional claim producer with one qualifier, and two synthetic config types.
     */
    public static void addRemovedBeans13(List removedBeans,
            java.util.Map precomputedReflections) {
        java.lang.ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.runtime.BannerRuntimeConfig";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("io.quarkus.runtime.BannerRuntimeConfig", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.BannerRuntimeConfig", e);
            }
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:jakarta.ws.rs.core.Request";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        // Request is loaded through the context loader, so it resolves only if
                        // that loader can see the JAX-RS API. Otherwise the request() entry is
                        // appended with an empty set.
                        t = java.lang.Class.forName("jakarta.ws.rs.core.Request", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.core.Request", e);
            }
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "org.jboss.resteasy.cdi.ContextProducers#request()", types,
                            null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    // Cached under the raw "CLASS:java.util.Optional" key, which is distinct from
                    // the "PARAMETERIZED_TYPE:java.util.Optional<jakarta.json.JsonString>" entry.
                    // Raw and parameterized Optional are separate Type objects.
                    java.lang.String key = "CLASS:java.util.Optional";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.util.Optional.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.util.Optional", e);
            }
            HashSet<java.lang.annotation.Annotation> qualifiersSet26 = new HashSet<>();
            java.lang.annotation.Annotation instance27 = null;
            instance27 = new org.eclipse.microprofile.jwt.Claim_ArcAnnotationLiteral("",
                    org.eclipse.microprofile.jwt.Claims.UNKNOWN);

            qualifiersSet26.add(instance27);
            // One raw Optional type and a claim qualifier. This entry and getOptionalJsonString()
            // differ in their type sets: the raw class here, the parameterized Optional there.
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.RawClaimTypeProducer#getOptionalValue()", types,
                            qualifiersSet26));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig", false,
                                classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType(
                        "io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig", e);
            }
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.vertx.http.runtime.management.ManagementConfig";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        // A forName call split across lines; the behavior is the same as the
                        // shorter ones: no initialization, and the context loader captured at the
                        // top of this method.
                        t = java.lang.Class.forName("io.quarkus.vertx.http.runtime.management.ManagementConfig",
                                false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType(
                        "io.quarkus.vertx.http.runtime.management.ManagementConfig", e);
            }
            // Synthetic ManagementConfig; the last of the three synthetic config entries in this
            // method.
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
        }

    }

    /**
     * Appends five entries: three synthetic config types, the RawClaimTypeProducer class, and a
     * Supplier<T> config producer whose type needs the three-level lookup below.
     */
    public static void addRemovedBeans14(List removedBeans,
            java.util.Map precomputedReflections) {
        java.lang.ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.resteasy.runtime.ResteasyVertxConfig";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("io.quarkus.resteasy.runtime.ResteasyVertxConfig", false,
                                classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.resteasy.runtime.ResteasyVertxConfig", e);
            }
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.smallrye.jwt.auth.cdi.RawClaimTypeProducer";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        // RawClaimTypeProducer as a class; its producer methods getOptionalValue()
                        // and getClaimAsBoolean() are appended separately with their own types.
                        t = java.lang.Class.forName("io.smallrye.jwt.auth.cdi.RawClaimTypeProducer", false,
                                classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.jwt.auth.cdi.RawClaimTypeProducer", e);
            }
            removedBeans.add(
                    new RemovedBeanImpl(null, null, types, null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig", false,
                                classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig",
                        e);
            }
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.elytron.security.jdbc.JdbcSecurityRealmBuildTimeConfig";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName(
                                "io.quarkus.elytron.security.jdbc.JdbcSecurityRealmBuildTimeConfig", false,
                                classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType(
                        "io.quarkus.elytron.security.jdbc.JdbcSecurityRealmBuildTimeConfig", e);
            }
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    // Supplier<T> needs three nested lookups: the parameterized type, its type
                    // variable T, and T's Object bound. Each level is checked in the map before
                    // anything is built.
                    java.lang.String key = "PARAMETERIZED_TYPE:java.util.function.Supplier<T>";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        java.lang.reflect.Type[] ar = null;
                        {
                            // The variable is looked up by name alone. Whatever is already stored
                            // under "TYPE_VARIABLE:T" is reused as the argument, and only on a
                            // miss is a new variable with an Object bound built.
                            java.lang.String key2 = "TYPE_VARIABLE:T";
                            Object obj2 = precomputedReflections.get(key2);
                            if (obj2 != null) {
                                ar = new java.lang.reflect.Type[] { (java.lang.reflect.Type) obj2 };
                            } else {
                                // The bound array has length one; its only slot is filled from the
                                // map or with Object.class.
                                java.lang.reflect.Type[] ar2 = new java.lang.reflect.Type[1];
                                {
                                    java.lang.String key3 = "CLASS:java.lang.Object";
                                    Object obj3 = precomputedReflections.get(key3);
                                    if (obj3 != null) {
                                        ar2[0] = (java.lang.reflect.Type) obj3;
                                    } else {
                                        // Object is cached like any other class so the variable's
                                        // bound is the same Object.class instance that other
                                        // lookups return.
                                        ar2[0] = java.lang.Object.class;
                                        precomputedReflections.put(key3, ar2[0]);
                                    }
                                }
                                // Built from the name "T" and the one-element bounds array. The
                                // result is cached under the variable key before the Supplier type
                                // is built around it.
                                java.lang.reflect.TypeVariable typeVariable = new TypeVariableImpl("T", ar2);
                                ar = new java.lang.reflect.Type[] { typeVariable };
                                precomputedReflections.put(key2, ar[0]);
                            }
                        }
                        // The raw type is Supplier.class and the argument is the type variable,
                        // not a concrete class, so the cached Supplier<T> stays generic.
                        java.lang.reflect.ParameterizedType parameterizedType = new ParameterizedTypeImpl(
                                java.util.function.Supplier.class, ar, null);
                        t = parameterizedType;
                        precomputedReflections.put(key, t);
                    }
                }
                // Trace with an empty map: CLASS:java.lang.Object, TYPE_VARIABLE:T and
                // PARAMETERIZED_TYPE:Supplier<T> are stored in that order, so the map gains three
                // entries. A second call hits the outer key at once and creates nothing.
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.util.function.Supplier<T>", e);
            }
            HashSet<java.lang.annotation.Annotation> qualifiersSet28 = new HashSet<>();
            java.lang.annotation.Annotation instance29 = null;
            instance29 = new org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral("",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");

            qualifiersSet28.add(instance29);
            // The only type in this entry is Supplier<T>, with one ConfigProperty qualifier; if
            // building that type fails, the set is empty but the qualifier is still attached.
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                            "io.smallrye.config.inject.ConfigProducer#produceSupplierConfigProperty()", types, qualifiersSet28));
        }

    }

    /**
     * Appends five entries: a Boolean claim producer with four types, a JsonString claim producer
     * with two types, the ContextProducers#resourceInfo() producer, a two-type class entry, and a
     * synthetic SecurityConfig.
     */
    public static void addRemovedBeans15(List removedBeans,
            java.util.Map precomputedReflections) {
        java.lang.ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:java.io.Serializable";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.io.Serializable.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:java.lang.Boolean";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Boolean.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Boolean", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    // Comparable<Boolean> reuses the Boolean class stored just above as its
                    // argument, so both entries in the set point at the same Class object.
                    java.lang.String key = "PARAMETERIZED_TYPE:java.lang.Comparable<java.lang.Boolean>";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        java.lang.reflect.Type[] ar = null;
                        {
                            java.lang.String key2 = "CLASS:java.lang.Boolean";
                            Object obj2 = precomputedReflections.get(key2);
                            if (obj2 != null) {
                                ar = new java.lang.reflect.Type[] { (java.lang.reflect.Type) obj2 };
                            } else {
                                ar = new java.lang.reflect.Type[] { java.lang.Boolean.class };
                                precomputedReflections.put(key2, ar[0]);
                            }
                        }
                        java.lang.reflect.ParameterizedType parameterizedType = new ParameterizedTypeImpl(
                                java.lang.Comparable.class, ar, null);
                        t = parameterizedType;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.lang.Comparable<java.lang.Boolean>", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:java.lang.constant.Constable";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.constant.Constable.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.lang.constant.Constable", e);
            }
            HashSet<java.lang.annotation.Annotation> qualifiersSet30 = new HashSet<>();
            java.lang.annotation.Annotation instance31 = null;
            instance31 = new org.eclipse.microprofile.jwt.Claim_ArcAnnotationLiteral("",
                    org.eclipse.microprofile.jwt.Claims.UNKNOWN);

            qualifiersSet30.add(instance31);
            // Worked count: Serializable, Boolean, Comparable<Boolean> and Constable make four
            // types, with one Claim qualifier under the getClaimAsBoolean description.
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                            "io.smallrye.jwt.auth.cdi.RawClaimTypeProducer#getClaimAsBoolean()", types, qualifiersSet30));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:jakarta.json.JsonString";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        // JsonString stored here is the argument that Optional<JsonString> in
                        // addRemovedBeans16 looks up. If this method runs first with the same map,
                        // that inner lookup is a hit.
                        t = java.lang.Class.forName("jakarta.json.JsonString", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("jakarta.json.JsonString", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    // A hit if addRemovedBeans11 already ran with this map, since the JsonNumber
                    // producer stored this key; otherwise it is loaded and stored here.
                    java.lang.String key = "CLASS:jakarta.json.JsonValue";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("jakarta.json.JsonValue", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("jakarta.json.JsonValue", e);
            }
            HashSet<java.lang.annotation.Annotation> qualifiersSet32 = new HashSet<>();
            java.lang.annotation.Annotation instance33 = null;
            instance33 = new org.eclipse.microprofile.jwt.Claim_ArcAnnotationLiteral("",
                    org.eclipse.microprofile.jwt.Claims.UNKNOWN);

            qualifiersSet32.add(instance33);
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "io.smallrye.jwt.auth.cdi.JsonValueProducer#getJsonString()", types,
                            qualifiersSet32));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:jakarta.ws.rs.container.ResourceInfo";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        // A single-type producer entry; if ResourceInfo cannot be loaded, the
                        // resourceInfo() entry keeps its description with an empty type set.
                        t = java.lang.Class.forName("jakarta.ws.rs.container.ResourceInfo", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.container.ResourceInfo", e);
            }
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "org.jboss.resteasy.cdi.ContextProducers#resourceInfo()", types,
                            null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:jakarta.enterprise.context.control.RequestContextController";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        // Two types are recorded for this class-only entry: the
                        // RequestContextController interface and the
                        // InjectableRequestContextController class, each in its own try-block.
                        t = java.lang.Class.forName(
                                "jakarta.enterprise.context.control.RequestContextController", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType(
                        "jakarta.enterprise.context.control.RequestContextController", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.arc.impl.InjectableRequestContextController";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName(
                                "io.quarkus.arc.impl.InjectableRequestContextController", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType(
                        "io.quarkus.arc.impl.InjectableRequestContextController", e);
            }
            // A null kind, like the other class-only entries, even though two types are listed.
            removedBeans.add(
                    new RemovedBeanImpl(null, null, types, null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.security.runtime.SecurityConfig";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("io.quarkus.security.runtime.SecurityConfig", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.security.runtime.SecurityConfig", e);
            }
            // Synthetic SecurityConfig, appended last; the method returns with five new entries
            // regardless of how many types failed.
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
        }

    }

    /**
     * Appends five entries: a named-logger producer with three types and a LoggerName qualifier,
     * the httpHeaders() producer, a ConfigValue producer with two types, a synthetic TlsConfig,
     * and an Optional<JsonString> claim producer.
     */
    public static void addRemovedBeans16(List removedBeans,
            java.util.Map precomputedReflections) {
        java.lang.ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:java.io.Serializable";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.io.Serializable.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:org.jboss.logging.BasicLogger";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        // BasicLogger and Logger are loaded under their own keys, and the
                        // getSimpleLogger entry in addRemovedBeans17 reads the same keys, so both
                        // logger entries share these Class objects.
                        t = java.lang.Class.forName("org.jboss.logging.BasicLogger", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.logging.BasicLogger", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:org.jboss.logging.Logger";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("org.jboss.logging.Logger", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.logging.Logger", e);
            }
            HashSet<java.lang.annotation.Annotation> qualifiersSet34 = new HashSet<>();
            java.lang.annotation.Annotation instance35 = null;
            // The LoggerName literal takes a single string argument, passed as written. As with
            // the other literals, its construction lies outside the type try-blocks.
            instance35 = new io.quarkus.arc.log.LoggerName_ArcAnnotationLiteral("");

            qualifiersSet34.add(instance35);
            // Same three types as the getSimpleLogger entry in addRemovedBeans17; the two entries
            // differ only in description and in this qualifier set, which that entry does not
            // have.
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                            "io.quarkus.arc.runtime.LoggerProducer#getLoggerWithCustomName()", types, qualifiersSet34));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:jakarta.ws.rs.core.HttpHeaders";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("jakarta.ws.rs.core.HttpHeaders", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("jakarta.ws.rs.core.HttpHeaders", e);
            }
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD, "org.jboss.resteasy.cdi.ContextProducers#httpHeaders()", types,
                            null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    // Two ConfigValue types from different packages share a simple name but have
                    // distinct keys, because the keys use fully qualified names; both end up in
                    // this set.
                    java.lang.String key = "CLASS:org.eclipse.microprofile.config.ConfigValue";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("org.eclipse.microprofile.config.ConfigValue", false,
                                classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("org.eclipse.microprofile.config.ConfigValue", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.smallrye.config.ConfigValue";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("io.smallrye.config.ConfigValue", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("io.smallrye.config.ConfigValue", e);
            }
            HashSet<java.lang.annotation.Annotation> qualifiersSet36 = new HashSet<>();
            java.lang.annotation.Annotation instance37 = null;
            instance37 = new org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral("",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");

            qualifiersSet36.add(instance37);
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                            "io.smallrye.config.inject.ConfigProducer#produceConfigValue()", types, qualifiersSet36));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.tls.runtime.config.TlsConfig";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("io.quarkus.tls.runtime.config.TlsConfig", false,
                                classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType(
                        "io.quarkus.tls.runtime.config.TlsConfig", e);
            }
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    // The cached key includes the argument, so this Optional<JsonString> entry
                    // never collides with the raw Optional entry from addRemovedBeans13.
                    java.lang.String key = "PARAMETERIZED_TYPE:java.util.Optional<jakarta.json.JsonString>";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        java.lang.reflect.Type[] ar = null;
                        {
                            java.lang.String key2 = "CLASS:jakarta.json.JsonString";
                            Object obj2 = precomputedReflections.get(key2);
                            if (obj2 != null) {
                                ar = new java.lang.reflect.Type[] { (java.lang.reflect.Type) obj2 };
                            } else {
                                // If JsonString cannot be loaded, forName throws before either key
                                // is stored. The outer catch reports the generic name, and the
                                // entry is appended with an empty type set but its claim
                                // qualifier.
                                ar = new java.lang.reflect.Type[] {
                                        java.lang.Class.forName("jakarta.json.JsonString", false, classLoader) };
                                precomputedReflections.put(key2, ar[0]);
                            }
                        }
                        java.lang.reflect.ParameterizedType parameterizedType = new ParameterizedTypeImpl(
                                java.util.Optional.class, ar, null);
                        t = parameterizedType;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.util.Optional<jakarta.json.JsonString>", e);
            }
            HashSet<java.lang.annotation.Annotation> qualifiersSet38 = new HashSet<>();
            java.lang.annotation.Annotation instance39 = null;
            instance39 = new org.eclipse.microprofile.jwt.Claim_ArcAnnotationLiteral("",
                    org.eclipse.microprofile.jwt.Claims.UNKNOWN);

            qualifiersSet38.add(instance39);
            // One parameterized type and one Claim qualifier under the getOptionalJsonString
            // description; this is the last entry appended by this method.
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                            "io.smallrye.jwt.auth.cdi.JsonValueProducer#getOptionalJsonString()", types, qualifiersSet38));
        }

    }

    /**
     * Appends two entries: a synthetic ShutdownConfig, and the getSimpleLogger producer with the
     * same three types as the named-logger entry but no qualifiers.
     */
    public static void addRemovedBeans17(List removedBeans,
            java.util.Map precomputedReflections) {
        java.lang.ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:io.quarkus.runtime.shutdown.ShutdownConfig";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("io.quarkus.runtime.shutdown.ShutdownConfig", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("io.quarkus.runtime.shutdown.ShutdownConfig", e);
            }
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.SYNTHETIC, null, types, null));
        }

        {
            HashSet<java.lang.reflect.Type> types = new HashSet<>();
            try {
                java.lang.reflect.Type t = null;
                {
                    // When addRemovedBeans16 already ran with this map, this lookup and the
                    // BasicLogger and Logger lookups below are all hits, and no class is loaded in
                    // this block.
                    java.lang.String key = "CLASS:java.io.Serializable";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.io.Serializable.class;
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("java.io.Serializable", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:org.jboss.logging.BasicLogger";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("org.jboss.logging.BasicLogger", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.logging.BasicLogger", e);
            }
            try {
                java.lang.reflect.Type t = null;
                {
                    java.lang.String key = "CLASS:org.jboss.logging.Logger";
                    Object obj = precomputedReflections.get(key);
                    if (obj != null) {
                        t = (java.lang.reflect.Type) obj;
                    } else {
                        t = java.lang.Class.forName("org.jboss.logging.Logger", false, classLoader);
                        precomputedReflections.put(key, t);
                    }
                }
                types.add(t);
            } catch (java.lang.Throwable e) {
                ComponentsProvider.unableToLoadRemovedBeanType("org.jboss.logging.Logger", e);
            }
            // A null qualifier set, unlike getLoggerWithCustomName; with all three loads
            // successful, the set holds Serializable, BasicLogger and Logger.
            removedBeans.add(
                    new RemovedBeanImpl(InjectableBean.Kind.PRODUCER_METHOD,
                            "io.quarkus.arc.runtime.LoggerProducer#getSimpleLogger()", types, null));
        }

    }

}
