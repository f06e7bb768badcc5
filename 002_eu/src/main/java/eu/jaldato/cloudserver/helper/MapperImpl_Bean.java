/*
 * Registers MapperImpl with the Quarkus ArC container as an application-scoped bean under the
 * types MapperImpl, Mapper and Object. create builds a MapperImpl and sets the objectMapper field
 * declared on Mapper from the single supplier passed to the constructor. get returns a shared,
 * lazily built MapperImpl_ClientProxy that resolves the real instance when it is first used. Bean
 * equality goes by the identifier string.
 */
package eu.jaldato.cloudserver.helper;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class MapperImpl_Bean implements InjectableBean, Supplier {

  private final Set types;

  private volatile MapperImpl_ClientProxy proxy;

  /**
   * Yields the provider for the ObjectMapper dependency; each call to create asks it again.
   */
  private final Supplier injectProviderSupplier1;

  @Override
  public String getIdentifier() {
    return "a814e3e2cdb878cea276073fd1994c7fdaba5041";
  }

  public MapperImpl_Bean(Supplier injectProviderSupplier1) {
    try {
      // Bean type classes are loaded and initialized with the thread's context class loader; a
      // failure such as ClassNotFoundException is rethrown unwrapped.
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = (Supplier)injectProviderSupplier1;
      HashSet beanTypes = new HashSet();
      Class beanType = Class.forName("eu.jaldato.cloudserver.helper.MapperImpl", true, contextClassLoader);
      beanTypes.add(beanType);
      beanType = Class.forName("eu.jaldato.cloudserver.helper.Mapper", true, contextClassLoader);
      beanTypes.add(beanType);
      beanType = Class.forName("java.lang.Object", true, contextClassLoader);
      beanTypes.add(beanType);
      this.types = (Set)Collections.unmodifiableSet(beanTypes);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public Object get() {
    return this;
  }

  /**
   * Built on the first call and kept in the volatile field; if two first calls run at once, each
   * may build a proxy, and the last assignment is kept.
   */
  private MapperImpl_ClientProxy proxy() {
    MapperImpl_ClientProxy clientProxy = this.proxy;
    if (clientProxy == null) {
      clientProxy = new MapperImpl_ClientProxy(this);
      this.proxy = clientProxy;
    }

    return clientProxy;
  }

  public MapperImpl create(CreationalContext context) {
    MapperImpl mapper = new MapperImpl();

    // The field belongs to Mapper, hence the cast; a RuntimeException from the provider is
    // rethrown with the field's full name.
    try {
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
      CreationalContextImpl childContext = CreationalContextImpl.child(provider, context);
      ((Mapper)mapper).objectMapper = (ObjectMapper)provider.get(childContext);
    } catch (RuntimeException e) {
      throw new RuntimeException("Error injecting com.fasterxml.jackson.databind.ObjectMapper eu.jaldato.cloudserver.helper.Mapper.objectMapper", e);
    }

    return mapper;
  }

  /**
   * Ignores the context and returns the proxy; creating the instance is left to the context behind
   * it.
   */
  public MapperImpl get(CreationalContext context) {
    return (MapperImpl)this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return MapperImpl.class;
  }

  /**
   * Any InjectableBean with the same identifier counts as equal; hashCode returns a constant to
   * match.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other == null) {
      return false;
    } else {
      return other instanceof InjectableBean ? "a814e3e2cdb878cea276073fd1994c7fdaba5041".equals(((InjectableBean)other).getIdentifier()) : false;
    }
  }

  public int hashCode() {
    return 337057368;
  }

  // Rethrows any throwable, checked or not, without wrapping it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
