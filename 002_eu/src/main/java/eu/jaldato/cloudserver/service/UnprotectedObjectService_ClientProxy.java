/*
 * Stands in for UnprotectedObjectService wherever the service is injected, and passes each
 * business call to the application-scoped instance held by the container. The constructor captures
 * the active context for the bean's scope. delegate() asks that context, through ClientProxies,
 * for the current instance. The container builds that instance via the bean's create when none
 * exists yet. Each forwarding method falls back to the superclass body when bean is null.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.UnprotectedObject;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;

public class UnprotectedObjectService_ClientProxy extends UnprotectedObjectService implements ClientProxy {

    private final UnprotectedObjectService_Bean bean;
    private final InjectableContext context;

    public UnprotectedObjectService_ClientProxy(UnprotectedObjectService_Bean bean) {
        this.bean = bean;
        // The context is captured here, so the proxy must be constructed while a context for the
        // application scope is active.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * The delegate is looked up on every call instead of being cached, so each call reaches
     * whatever instance the context holds at that moment.
     */
    private UnprotectedObjectService delegate() {
        InjectableBean<UnprotectedObjectService> bean = (InjectableBean) this.bean;
        return (UnprotectedObjectService) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void delete(Task task,java.lang.String guid){
        // bean is still null while the superclass constructor runs, because this subclass's fields
        // are assigned afterwards. A call made during that time runs the superclass's own body.
        if (bean != null) {
            delegate().delete(task,guid);
            return;
        }
        super.delete(task,guid);

    }

    @Override
    public void delete(Task task,List<UnprotectedObject> unprotectedObjects){
        if (bean != null) {
            delegate().delete(task,unprotectedObjects);
            return;
        }
        super.delete(task,unprotectedObjects);

    }

    @Override
    public List<UnprotectedObject> getByTypes(Task task,java.lang.String[] types,int limit,int offset){
        if (bean != null) {
            return delegate().getByTypes(task,types,limit,offset);
        }
        return super.getByTypes(task,types,limit,offset);

    }

    @Override
    public java.lang.String toString(){
        if (bean != null) {
            // toString is forwarded as well, so printing the proxy shows the real service instance
            // rather than the proxy.
            return delegate().toString();
        }
        return super.toString();

    }

    @Override
    public void add(Task task,List<UnprotectedObject> unprotectedObjects){
        if (bean != null) {
            delegate().add(task,unprotectedObjects);
            return;
        }
        super.add(task,unprotectedObjects);

    }

}
