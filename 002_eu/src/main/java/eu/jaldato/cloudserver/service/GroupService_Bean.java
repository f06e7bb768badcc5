/*
 * Builds and describes the application scoped GroupService for the Arc container. The constructor
 * stores two suppliers and loads the bean types; create() turns each supplier into a provider,
 * asks it for the dependency through a child creational context, and passes a GroupDAO and a
 * DAOManager to the GroupService constructor. get(context) does not create anything: it hands out
 * one lazily built client proxy, which in turn reaches the instance that create() made. Beans
 * compare by their identifier string.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.GroupDAO;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class GroupService_Bean implements InjectableBean, Supplier  {
  
    private final Set types;
    private volatile GroupService_ClientProxy proxy;
    /**
     * The first supplier yields the provider whose instance is cast to GroupDAO, the second the
     * one cast to DAOManager.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    
    private GroupService_ClientProxy proxy() 
    {
        GroupService_ClientProxy p = proxy;
        
        // The volatile field is read once into p, so the null check and the return use the same
        // reference; only the first call builds the proxy.
        if (p == null) 
        {
        	p = new GroupService_ClientProxy(this);
        	proxy = p;
        }
        return p;
    }
  
  public GroupService_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) 
  {
	  
    try 
    {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
        this.injectProviderSupplier1 = injectProviderSupplier1;
        this.injectProviderSupplier2 = injectProviderSupplier2;
		// Classes are loaded with the thread's context class loader, and the set is wrapped
		// unmodifiable so callers of getTypes cannot change it.
		Set typesSet = new HashSet<>();
		typesSet.add(Class.forName("eu.jaldato.cloudserver.service.GroupService", true, cl));
		typesSet.add(Class.forName("java.lang.Object", true, cl));
		types = Collections.unmodifiableSet(typesSet);
    } 
    
    catch (Throwable e) 
    {
      // rethrow passes a checked exception, such as ClassNotFoundException from Class.forName, out
      // unchanged without wrapping it or declaring it.
      throw rethrow(e);
    }
  }

  @Override
  public java.lang.String getIdentifier() 
  {
    return "5eefaf3fe6aa54d771283d03ddad8055a48f2dc5";
  }

  @Override
  public Object get() 
  {
    return this;
  }

  @Override
  public GroupService create(CreationalContext context) 
  {
	  
    	Object groupDaoProvider = injectProviderSupplier1.get();
    	// Each dependency gets its own child of the given context, so what it creates is tied to
    	// this GroupService's creation.
    	CreationalContext groupDaoContext = CreationalContextImpl.child((InjectableReferenceProvider)groupDaoProvider, context);
    	Object groupDao = ((InjectableReferenceProvider)groupDaoProvider).get(groupDaoContext);
    	
    	Object daoManagerProvider = injectProviderSupplier2.get();
    	CreationalContext daoManagerContext = CreationalContextImpl.child((InjectableReferenceProvider)daoManagerProvider, context);
    	Object daoManager = ((InjectableReferenceProvider)daoManagerProvider).get(daoManagerContext);
      
    	// Arguments must follow the GroupService constructor order: GroupDAO first, DAOManager
    	// second.
    	GroupService service = new GroupService((GroupDAO)groupDao, (DAOManager)daoManager); 
    	return service;

  }

  @Override
  public GroupService get(CreationalContext context) 
  {
    // Returns the shared proxy, not a new instance; calls on it reach the instance that create()
    // built.
    return (GroupService) proxy();
  }

  @Override
  public Set getTypes() 
  {
    return types;
  }

  @Override
  public Class getScope() 
  {
    return ApplicationScoped.class;
  }

  @Override
  public Class getBeanClass() 
  {
    return GroupService.class;
  }

  @Override
  public boolean equals(Object obj) 
  {
    if (this == obj) 
    {
      return true;
    } 
    
    else if (obj != null) 
    {
      if (obj instanceof InjectableBean) 
      {
        // Any InjectableBean with the same identifier counts as equal, whatever its class.
        return getIdentifier().equals(((InjectableBean) obj).getIdentifier());
      } 
      
      else 
      {
        return false;
      }
    } 
    
    else 
    {
      return false;
    }
  }

  @Override
  public int hashCode() 
  {
    return -1287445216;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T 
  {
    throw (T) x;
  }
}
