/*
 * Stands in for the application scoped GroupService. Each overridden method looks up the current
 * instance through the context found in the constructor and forwards the call with the same
 * arguments and result. While bean is still null, calls go to the inherited code on the proxy
 * itself.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Group;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.metadata.tables.pojos.Metadata;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class GroupService_ClientProxy extends eu.jaldato.cloudserver.service.GroupService implements ClientProxy 
{

  private final GroupService_Bean bean;
  private final InjectableContext context;

  public GroupService_ClientProxy(GroupService_Bean bean) 
  {
    this.bean = bean;
    // The context is looked up once, by the bean's scope, when the proxy is built.
    this.context = Arc.container().getActiveContext(bean.getScope());
  }

  private GroupService delegate() 
  {
    GroupService_Bean bean = this.bean;
    // The delegate is fetched again on every call from the stored context and bean.
    return (GroupService) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  @Override
  public Object arc_contextualInstance() 
  {
    return delegate();
  }

  @Override
  public InjectableBean arc_bean() 
  {
    return bean;
  }

  @Override
  public void addGroup(Group group) 
  {
    // bean is null only while the GroupService superclass constructor runs, before this field is
    // assigned, so calls made there use the inherited method.
    if (bean != null) 
    {
    	delegate().addGroup(group);
    } 
    
    else 
    {
    	super.addGroup(group);
    }
    
  }

  @Override
  public String toString() 
  {
    if (bean != null) 
    {
      return delegate().toString();
    }
    
    else 
    {
      return super.toString();
    }
  }

  @Override
  public Metadata getMetadataByGuid(Task task, java.lang.String guid) 
  {
	  
    if (bean != null) 
    {
      return delegate().getMetadataByGuid(task, guid);
    }
    
    else 
    {
      return super.getMetadataByGuid(task, guid);
    }
    
  }

  @Override
  public void addMetadata(Task task, Metadata metadata) 
  {
	  
    if (bean != null) 
    {
    	delegate().addMetadata(task, metadata);
    } 
    
    else 
    {
    	super.addMetadata(task, metadata);
    }
    
  }

  @Override
  public Group getGroupByGuid(final java.lang.String guid) 
  {
	  
    if (bean != null) 
    {
    	return delegate().getGroupByGuid(guid);
    }
    
    else 
    {
      return super.getGroupByGuid(guid);
    }
    
  }
  
}
