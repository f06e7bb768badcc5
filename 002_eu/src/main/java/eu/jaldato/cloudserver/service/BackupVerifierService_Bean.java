package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.db.DBObjects;
import eu.jaldato.cloudserver.logger.StatusLogger;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.Reflections;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

/*
 * BackupVerifierService_Bean describes the application scoped bean
 * BackupVerifierService and creates its instances.
 */
public class BackupVerifierService_Bean implements InjectableBean, Supplier
{

  private final java.util.Set types;
  /**
   * Volatile so that the lazily built proxy is published to other threads; a race can build an
   * extra proxy, and it is harmless.
   */
  private volatile eu.jaldato.cloudserver.service.BackupVerifierService_ClientProxy proxy;
  private final java.util.function.Supplier injectProviderSupplier1; 	//Receives instance of TaskService for class
  private final java.util.function.Supplier injectProviderSupplier2;	//Receives instance of StatusLogger for class
  private final java.util.function.Supplier injectProviderSupplier3;  //Receives instance of DAOManager for class
  private final java.util.function.Supplier injectProviderSupplier4;  //Receives instance of ProtectedObjectService for class
  private final java.util.function.Supplier injectProviderSupplier5;  //Receives instance of DBObjects for class
  private final java.util.function.Supplier injectProviderSupplier6; //Receives instance of String for class
  
  private BackupVerifierService_ClientProxy proxy() {
    BackupVerifierService_ClientProxy p = proxy;
    if (p == null) {
      p = new BackupVerifierService_ClientProxy(this);
      proxy = p;
    }
    return p;
  }
/*
   * Stores the suppliers for the constructor arguments and builds
   * the injection point of the config property passed as last argument.
   * Loads the bean types BackupVerifierService and Object.
   */
  public BackupVerifierService_Bean(java.util.function.Supplier injectProviderSupplier1, 
          java.util.function.Supplier injectProviderSupplier2, java.util.function.Supplier injectProviderSupplier3,
          java.util.function.Supplier injectProviderSupplier4, java.util.function.Supplier injectProviderSupplier5, 
          java.util.function.Supplier supplier) {
    try {
    // Config property lookup is prepared only after the five plain suppliers are stored; any
    // failure goes through rethrow.
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    this.injectProviderSupplier1 =  injectProviderSupplier1;
    this.injectProviderSupplier2 =  injectProviderSupplier2;
    this.injectProviderSupplier3 =  injectProviderSupplier3;
    this.injectProviderSupplier4 =  injectProviderSupplier4;
    this.injectProviderSupplier5 =  injectProviderSupplier5;
    

    //Qualifiers of the injection point: "microserver.corruptedDataTest" with default false
    java.util.Set qualifiers = new HashSet<>();
    // Default "false" is used when microserver.corruptedDataTest is not configured.
    org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral                                                              
        literal1 = new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral("false","microserver.corruptedDataTest");  //Adds value = false
    qualifiers.add(literal1);
        
    //Annotations of the injection point: "microserver.corruptedDataTest" with default false
    java.util.Set qualifiers2 = new HashSet<>();
    org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral
        literal2 = new org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral("false","microserver.corruptedDataTest");  //Adds value = false
    qualifiers2.add(literal2);
    
    //Constructor with parameters TaskService, StatusLogger, DAOManager, ProtectedObjectService, DBObjects, String
    java.lang.reflect.Constructor<?> member = Reflections.findConstructor(BackupVerifierService.class, eu.jaldato.cloudserver.service.TaskService.class, eu.jaldato.cloudserver.logger.StatusLogger.class, eu.jaldato.cloudserver.dao.DAOManager.class, eu.jaldato.cloudserver.service.ProtectedObjectService.class, eu.jaldato.cloudserver.db.DBObjects.class, String.class);
    //The config property is the constructor parameter at index 5
    CurrentInjectionPointProvider injectionPointProvider = new CurrentInjectionPointProvider(this, supplier, Class.forName("java.lang.String", true, cl), qualifiers, qualifiers2, member, 5);   

    // Wrapped so every get returns this one injection point provider.
    this.injectProviderSupplier6 = new io.quarkus.arc.impl.FixedValueSupplier(injectionPointProvider); 
    
    //Initialize types set "BackupVerifierService", "Object"
     Set typesSet = new HashSet<>();
     typesSet.add(Class.forName("eu.jaldato.cloudserver.service.BackupVerifierService", true, cl));
     typesSet.add(Class.forName("java.lang.Object", true, cl));
     // Contains exactly BackupVerifierService and Object.
     types = Collections.unmodifiableSet(typesSet);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }
  
  public String getIdentifier() {
    // Equality and lookup compare this string, so it must stay unique among beans.
    return "eb6a164aed17d0dbbe6bd6db517fd2b10517c11b";
  }

  public Object get() {
    return this;
  }
  
  /**
   * Dependencies are fetched in constructor parameter order; an exception from any provider leaves
   * unwrapped and no instance is created.
   */
  public BackupVerifierService create(CreationalContext context) 
  {
    
          // One child context per dependency so each can be destroyed together with this bean's
          // context.
          Object provider = this.injectProviderSupplier1.get();	
          CreationalContext childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);	
          Object taskService = ((InjectableReferenceProvider)provider).get(childContext);  //Object of TaskService
       
          provider = this.injectProviderSupplier2.get();	// Provider of StatusLogger.
          childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);	//Child context for the dependency.
          Object statusLogger = ((InjectableReferenceProvider)provider).get(childContext);  //Object of StatusLogger
          
          provider = this.injectProviderSupplier3.get();	
          childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);	
          Object daoManager = ((InjectableReferenceProvider)provider).get(childContext);  //Object of DAOManager
        
          provider = this.injectProviderSupplier4.get();	// Provider of ProtectedObjectService.
          childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);	//Child context for the dependency.
          Object protectedObjectService = ((InjectableReferenceProvider)provider).get(childContext);  //Object of ProtectedObjectService
          
         
          provider = this.injectProviderSupplier5.get();	// Provider of DBObjects.
          childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);	//Child context for the dependency.
          Object dbObjects = ((InjectableReferenceProvider)provider).get(childContext);  //Object of DBObjects
          
          
          // Resolves the config property as a String; its default is the text "false", not a
          // boolean.
          provider = this.injectProviderSupplier6.get();	
          childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);	
          Object corruptedDataTest = ((InjectableReferenceProvider)provider).get(childContext);  //Object of String
          
          BackupVerifierService service = new BackupVerifierService((TaskService)taskService, (StatusLogger)statusLogger, (DAOManager)daoManager, 
                  (ProtectedObjectService) protectedObjectService, (DBObjects) dbObjects, (String) corruptedDataTest);
          return service;
  }

  /**
   * Always the single cached proxy; the real instance comes from create on first use.
   */
  public BackupVerifierService get(CreationalContext context) {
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
    return BackupVerifierService.class;
  }

  /**
   * Beans are equal when their identifiers match, regardless of the implementing class.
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
    // Constant hash that matches equals, since the identifier never changes.
    return 247651546;
  }

  /**
   * Throws t unchanged, checked exceptions included, past the compiler's checks.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

}
