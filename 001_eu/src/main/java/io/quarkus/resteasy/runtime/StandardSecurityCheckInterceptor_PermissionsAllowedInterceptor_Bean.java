/*
 * Registers StandardSecurityCheckInterceptor.PermissionsAllowedInterceptor with ArC as an
 * around-invoke interceptor at priority 900, bound by a single PermissionsAllowed literal.
 * Creation follows a fixed sequence: build the interceptor, inject AuthorizationController from
 * the first supplier, then inject CurrentVertxRequest from the second into fields on
 * StandardSecurityCheckInterceptor. It then returns the interceptor, registering it as a dependent
 * of the caller's context only when that context already has dependents. intercept forwards
 * AROUND_INVOKE calls to the instance and returns null for any other type.
 */
package io.quarkus.resteasy.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.security.PermissionsAllowed_ArcAnnotationLiteral;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.spi.InterceptionType;
import jakarta.interceptor.InvocationContext;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class StandardSecurityCheckInterceptor_PermissionsAllowedInterceptor_Bean implements
                                                                                 InjectableInterceptor,
                                                                                 Supplier
{
private final Set types;
/**
 * Holds exactly one binding, the literal built in the constructor, and is reported by
 * getInterceptorBindings.
 */
private final Set bindings;
/**
 * Yields the provider for AuthorizationController.
 */
private final Supplier injectProviderSupplier1;
/**
 * Yields the provider for CurrentVertxRequest.
 */
private final Supplier injectProviderSupplier2;

public StandardSecurityCheckInterceptor_PermissionsAllowedInterceptor_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2)
{
 try
 {
  ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
  this.injectProviderSupplier1 = injectProviderSupplier1;
  this.injectProviderSupplier2 = injectProviderSupplier2;
  this.types = Sets.of(new Object[]{Class.forName("io.quarkus.resteasy.runtime.StandardSecurityCheckInterceptor$PermissionsAllowedInterceptor", false, contextClassLoader), Object.class});
  HashSet bindingSet = new HashSet();
  // The literal stores the member values exactly as passed here, plus the default permission value
  // taken from the literal class.
  bindingSet.add(new PermissionsAllowed_ArcAnnotationLiteral(new String[]{""}, false, new String[]{"<<autodetected>>"}, PermissionsAllowed_ArcAnnotationLiteral.permission_default_value));
  this.bindings = bindingSet;
 }
 catch (Throwable t)
 {
  throw this.sneakyThrow(t);
 }
}

// Rethrows any throwable without requiring it to be declared
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
 throw (T) throwable;
}

public String getIdentifier() {
 return "yM-KHisF0zSXXoBhsKmP9Q7wORU";
}

public Object get() {
 return this;
}

public StandardSecurityCheckInterceptor.PermissionsAllowedInterceptor create(CreationalContext context) {
 try {
  try {
   return this.doCreate(context);
  } catch (Exception e) {
   // Injection failures and CreationException are already unchecked and pass through; only checked
   // exceptions are wrapped.
   if (e instanceof RuntimeException) {
    throw (RuntimeException)e;
   } else {
    throw new CreationException(e);
   }
  }
 } catch (Throwable t) {
  throw this.sneakyThrow(t);
 }
}

private StandardSecurityCheckInterceptor.PermissionsAllowedInterceptor doCreate(CreationalContext context) {
 try {
  // The interceptor exists before injection, but it is returned only if both field injections
  // succeed.
  StandardSecurityCheckInterceptor.PermissionsAllowedInterceptor interceptor = new StandardSecurityCheckInterceptor.PermissionsAllowedInterceptor();

  try {
    // Each provider gets a child of the caller's context. The cast to
    // StandardSecurityCheckInterceptor reaches fields declared on the enclosing class.
    Object controllerProvider = this.injectProviderSupplier1.get();
  AuthorizationController controller = (AuthorizationController)((InjectableReferenceProvider)controllerProvider).get(CreationalContextImpl.child((InjectableReferenceProvider)controllerProvider, context));
  ((StandardSecurityCheckInterceptor)interceptor).controller = controller;
 } catch (RuntimeException e) {
  // The message names the field that failed. Throwing here skips the CurrentVertxRequest injection
  // entirely.
  throw new RuntimeException("Error injecting io.quarkus.security.spi.runtime.AuthorizationController io.quarkus.resteasy.runtime.StandardSecurityCheckInterceptor.controller", e);
 }

 try {
     Object requestProvider = this.injectProviderSupplier2.get();
  CurrentVertxRequest currentVertxRequest = (CurrentVertxRequest)((InjectableReferenceProvider)requestProvider).get(CreationalContextImpl.child((InjectableReferenceProvider)requestProvider, context));
  ((StandardSecurityCheckInterceptor)interceptor).currentVertxRequest = currentVertxRequest;
 } catch (RuntimeException e) {
  throw new RuntimeException("Error injecting io.quarkus.vertx.http.runtime.CurrentVertxRequest io.quarkus.resteasy.runtime.StandardSecurityCheckInterceptor.currentVertxRequest", e);
 }

 return interceptor;
 } catch (Throwable t) {
  throw this.sneakyThrow(t);
 }
}

public StandardSecurityCheckInterceptor.PermissionsAllowedInterceptor get(CreationalContext context) {
 StandardSecurityCheckInterceptor.PermissionsAllowedInterceptor interceptor = this.create(context);
 // Requires a CreationalContextImpl. Dependent tracking is added only when the context already
 // reports dependent instances.
 if (!((CreationalContextImpl)context).hasDependentInstances()) {
  return interceptor;
 } else {
  CreationalContextImpl.addDependencyToParent(this, interceptor, context);
  return interceptor;
 }
}

public Set getTypes() {
 return this.types;
}

public Class getBeanClass() {
 return StandardSecurityCheckInterceptor.PermissionsAllowedInterceptor.class;
}

public Set getInterceptorBindings() {
 return this.bindings;
}

public boolean intercepts(InterceptionType type) {
 // Any type other than AROUND_INVOKE, such as lifecycle callbacks, is reported as not intercepted.
 if (!InterceptionType.AROUND_INVOKE.equals(type)) {
  return false;
 } else {
  return true;
 }
}

public Object intercept(InterceptionType type, Object instance, InvocationContext context) throws Exception {
 // Returns null for other types, consistent with intercepts returning false for them.
 if (!InterceptionType.AROUND_INVOKE.equals(type)) {
  return null;
 } else {
  return ((StandardSecurityCheckInterceptor.PermissionsAllowedInterceptor)instance).intercept(context);
 }
}

public int getPriority() {
 // Same value as the Authenticated interceptor, so the two share one priority; lower values are
 // invoked earlier.
 return 900;
}

public boolean equals(Object o) {
 if (this == o) {
  return true;
 } else if (o == null) {
  return false;
 } else {
  // Any InjectableBean that reports this identifier is equal, whatever its class.
  return o instanceof InjectableBean ? "yM-KHisF0zSXXoBhsKmP9Q7wORU".equals(((InjectableBean)o).getIdentifier()) : false;
 }
}

public int hashCode() {
 // A constant hash that agrees with equals, since equals ignores instance state.
 return -2145792531;
}
}
