package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.helper.Mapper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

/*
 * AuthService_Bean describes the application scoped bean AuthService
 * and creates its instances with the injected members.
 */
public class AuthService_Bean implements InjectableBean, Supplier
{

  /**
   * Fixed at construction and wrapped unmodifiable, so callers of getTypes can read it but never
   * change it.
   */
  private final java.util.Set types;
  /**
   * Volatile so that a proxy written by one thread is seen whole by others; a race may build two
   * proxies, and both forward to the same contextual instance.
   */
  private volatile eu.jaldato.cloudserver.service.AuthService_ClientProxy proxy;
  private final java.util.function.Supplier injectProviderSupplier1;	//Receives instance of String for class for injecting "secret"
  private final java.util.function.Supplier injectProviderSupplier2; 	//Receives instance of AgentService for class
  private final java.util.function.Supplier injectProviderSupplier3;	//Receives instance of AgentConfigService for class
  private final java.util.function.Supplier injectProviderSupplier4;	//Receives instance of Mapper for class

  /**
   * Builds the client proxy lazily on first request and caches it; a second proxy from a race only
   * replaces the cached one.
   */
  private AuthService_ClientProxy proxy() {
    AuthService_ClientProxy p = proxy;
    if (p == null) {
      p = new AuthService_ClientProxy(this);
      proxy = p;
    }
    return p;
  }

  
  /*
   * Stores the suppliers for the constructor arguments and builds
   * the injection point of the config property injected into "secret".
   * Loads the bean types Object and AuthService.
   */
  public AuthService_Bean(java.util.function.Supplier supplier, java.util.function.Supplier injectProviderSupplier2, 
          java.util.function.Supplier injectProviderSupplier3, java.util.function.Supplier injectProviderSupplier4) {
    // Any failure below, including ClassNotFoundException from Class.forName, leaves the
    // constructor through rethrow unwrapped.
    try {
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    //Qualifiers of the injection point: config property "microserver.jwt.secret"
    java.util.Set qualifiers1 = new HashSet<>();
    // The qualifier set and the annotation set of the injection point are built as separate sets
    // of equal literals, so they never share an instance.
    org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral                                                              
        literal1 = new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue","microserver.jwt.secret");  //Property without a default value
    qualifiers1.add(literal1);
        
    //Annotations of the injection point: the config property and @Inject
    java.util.Set qualifiers2 = new HashSet<>();
    org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral
        literal2 = new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue","microserver.jwt.secret");  //Property without a default value
    qualifiers2.add(literal2);
    
    javax.enterprise.inject.literal.InjectLiteral literal3 = javax.enterprise.inject.literal.InjectLiteral.INSTANCE;  //Adds injection
    qualifiers2.add(literal3);
    
    // Field injection point, so the position passed to the provider is -1 rather than a parameter
    // index.
    Field member = io.quarkus.arc.impl.Reflections.findField(AuthService.class, "secret");	//member = field with name secret
    CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(this, supplier, Class.forName("java.lang.String", true, cl), qualifiers1, qualifiers2, member, -1);   
    
    // The injection point provider is wrapped so every get returns this same provider.
    this.injectProviderSupplier1 = new io.quarkus.arc.impl.FixedValueSupplier(injectionPointProvider); //InjectionProvider receives instance of String for class 
    this.injectProviderSupplier2 = injectProviderSupplier2;
    this.injectProviderSupplier3 = injectProviderSupplier3;
    this.injectProviderSupplier4 = injectProviderSupplier4;
    //Initialize types set "Object", "AuthService"
     Set typesSet = new HashSet<>();
     typesSet.add(Class.forName("java.lang.Object", true, cl));
     typesSet.add(Class.forName("eu.jaldato.cloudserver.service.AuthService", true, cl));
     // Contains exactly Object and AuthService; resolution by any other type will not match this
     // bean.
     types = Collections.unmodifiableSet(typesSet);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }
  //Unique identifier of the bean.
  public String getIdentifier() {
    // Equality and lookup compare this string, so it must stay unique among beans and unchanged
    // between builds that share state.
    return "861a43884150f1cee0a8610df14180dab76fdacd";
  }
  
  //As a supplier the bean supplies itself.
  public Object get() {
    return this;
  }
  
  /*
   Creates instance of AuthService.
   Receives instances of AgentService, AgentConfigService and Mapper,
   passes them to the constructor and injects the field "secret".
    */
  public AuthService create(CreationalContext context) 
  {
      try
      {
          // Dependencies are resolved in constructor argument order, each under its own child
          // context so it can be released with the parent.
          Object agentServiceProvider = this.injectProviderSupplier2.get();	// Provider of AgentService.
          CreationalContext agentServiceContext = CreationalContextImpl.child((InjectableReferenceProvider)agentServiceProvider, context);	//Child context for the dependency.
          Object agentService = ((InjectableReferenceProvider)agentServiceProvider).get(agentServiceContext);
        
          Object agentConfigServiceProvider = this.injectProviderSupplier3.get();	// Provider of AgentConfigService.
          CreationalContext agentConfigServiceContext = CreationalContextImpl.child((InjectableReferenceProvider)agentConfigServiceProvider, context);	//Child context for the dependency.
          Object agentConfigService = ((InjectableReferenceProvider)agentConfigServiceProvider).get(agentConfigServiceContext);
                    
          Object mapperProvider = this.injectProviderSupplier4.get();	// Provider of Mapper.
          CreationalContext mapperContext = CreationalContextImpl.child((InjectableReferenceProvider)mapperProvider, context);	//Child context for the dependency.
          Object mapper = ((InjectableReferenceProvider)mapperProvider).get(mapperContext);
          
          //Uses constructor of AuthService.class
          AuthService service = new AuthService((AgentService)agentService, (AgentConfigService)agentConfigService, (Mapper)mapper);
          
          // Only RuntimeExceptions from injecting "secret" get wrapped with the field name; a
          // failure from a constructor dependency passes through unwrapped.
          try
          {	// Injects the config property into the field "secret".
                  Object secretProvider = this.injectProviderSupplier1.get();
                  CreationalContext secretContext = CreationalContextImpl.child((InjectableReferenceProvider)secretProvider, context);
                  service.secret = (String)((InjectableReferenceProvider)secretProvider).get(secretContext);
          }
          catch(java.lang.RuntimeException e)
          {
                  throw ((Throwable)(new RuntimeException("Error injecting java.lang.String eu.jaldato.cloudserver.service.AuthService.secret", (Throwable)e)));
          }
          return service;
      }
      catch (Throwable e)
      {
          // Rethrows checked exceptions as they are, without wrapping.
          throw rethrow(e);
      }
  }

  /**
   * Returns the shared proxy rather than a new instance; the real instance is created through
   * create when the application context first needs it.
   */
  public AuthService get(CreationalContext context) {
    return proxy();
  }

  public Set getTypes() {
    return types;
  }
  
  //Gets scope of injection - ApplicationScoped.
  public Class getScope() {
    return javax.enterprise.context.ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return AuthService.class;
  }

  /**
   * Beans are equal when their identifiers match, even across different InjectableBean classes.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj != null) {
      if (obj instanceof io.quarkus.arc.InjectableBean) {
        return getIdentifier().equals(((io.quarkus.arc.InjectableBean)obj).getIdentifier());
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  public int hashCode() {
    // Constant hash, consistent with equals since the identifier is fixed for this class.
    return -637185021;
  }

  /**
   * Generic cast lets a checked Throwable escape without a throws clause; the declared return type
   * lets callers write "throw rethrow(e)".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

}
