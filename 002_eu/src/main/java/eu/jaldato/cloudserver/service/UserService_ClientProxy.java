/*
 * Forwards UserService calls to the application-scoped instance that the container keeps for
 * UserService_Bean, looking that instance up in the scope's context on every call. If bean is
 * null, each method runs the superclass body instead.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.User;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class UserService_ClientProxy extends UserService implements ClientProxy {

    private final UserService_Bean bean;
    private final InjectableContext context;

    public UserService_ClientProxy(UserService_Bean bean) {
        this.bean = bean;
        // The active context is taken at construction, so it must exist when the bean first builds
        // this proxy.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private UserService delegate() {
        InjectableBean<UserService> bean = (InjectableBean) this.bean;
        return (UserService) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public java.lang.String toString(){
        // bean is null only while the superclass constructor is still running, before this field
        // is assigned.
        if (bean != null) {
            return delegate().toString();
        }
        return super.toString();

    }

    @Override
    public User getUserByGuid(java.lang.String guid){
        if (bean != null) {
            return delegate().getUserByGuid(guid);
        }
        return super.getUserByGuid(guid);

    }

    @Override
    public void addUser(User user){
        if (bean != null) {
            delegate().addUser(user);
            return;
        }
        super.addUser(user);

    }

}
