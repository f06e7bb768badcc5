package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dto.AuthenticationResponse;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

/*
 * AuthService_ClientProxy extends the class 
 * AuthService and implements ClientProxy.
 * Forwards invocations to the contextual instance of the bean,
 * or to the superclass while the proxy is not yet initialized.
 */
public class AuthService_ClientProxy extends AuthService implements ClientProxy
{

  private final AuthService_Bean bean;
  /**
   * The active application context is captured once at proxy creation, so Arc must be running when
   * the proxy is first built.
   */
  private final InjectableContext context;

  public AuthService_ClientProxy(AuthService_Bean bean) {
    this.bean = bean;
    this.context = Arc.container().getActiveContext(bean.getScope());
  }

  /**
   * Looks up the contextual instance on each call, creating it on first use.
   */
  private AuthService delegate() {
    AuthService_Bean bean = this.bean;
    return (AuthService) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  
  //Receives contextual instance of AuthService of bean AuthService_Bean
  public Object arc_contextualInstance() {
    return delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  
  /**
   * bean is null only while the superclass constructor runs, before this field is assigned; calls
   * made then go to the superclass.
   */
  public String toString() {
    if (bean != null) {
      return delegate().toString();
    } else {
      return super.toString();
    }
  }

  /**
   * Forwards to the real instance so the proxy's own inherited state is never used once bean is
   * set.
   */
  public AuthenticationResponse authenticate(String value) {
    if (bean != null) {
      return delegate().authenticate(value);
    } else {
      return super.authenticate(value);
    }
  }

}
