/*
 * Stands in for the TaskDAO instance that the Quarkus ArC container manages. Callers hold this
 * subclass, and each overridden method looks up the current contextual instance through
 * delegate(), forwards the call with its arguments unchanged and returns whatever that instance
 * returns. The bean metadata and the context for the bean's scope are captured once in the
 * constructor and shared by every forwarding method. Each method reads the bean field into a local
 * first: when it is non-null the call is delegated, and when it is null the inherited TaskDAO code
 * runs on the proxy object itself. The two io.quarkus.arc.ClientProxy methods give the container
 * the resolved instance and the bean metadata.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskStage;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.enums.TaskSubType;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.jooq.Field;

public class TaskDAO_ClientProxy extends TaskDAO implements io.quarkus.arc.ClientProxy {
   /**
    * Bean metadata for TaskDAO. It is final and assigned only in the constructor, so it is null
    * only while TaskDAO's own constructor is still running on this object (before the assignment),
    * or if the constructor is given null.
    */
   private final TaskDAO_Bean bean;
   /**
    * Context for the bean's scope, looked up once at construction and reused by every delegate()
    * call instead of asking the container again on each call.
    */
   private final io.quarkus.arc.InjectableContext context;

   /**
    * Only the bean and its scope's context are stored here; no TaskDAO instance is looked up, so
    * resolving the real instance is left to the first forwarded call.
    */
   public TaskDAO_ClientProxy(TaskDAO_Bean bean) {
      this.bean = bean;
      // The scope is read from the parameter, so this lookup does not depend on the field
      // assignment above it.
      this.context = io.quarkus.arc.Arc.container().getActiveContext(bean.getScope());
   }

   /**
    * Resolves the real TaskDAO behind the proxy on every call. The proxy keeps no reference to
    * that instance in its own fields, so every forwarding method goes through here.
    */
   private TaskDAO delegate() {
      TaskDAO_Bean bean = this.bean;
      // Asks ClientProxies for the instance that the captured context holds for this bean, and
      // hands it back typed as TaskDAO so the callers can invoke the same method on it.
      return (TaskDAO) ClientProxies.getApplicationScopedDelegate(this.context, bean);
   }


   /* io.quarkus.arc.ClientProxy Methods*/

   @Override
   public Object arc_contextualInstance() {
      // Returns the resolved instance rather than this proxy, so container code can reach the
      // object that the calls are forwarded to.
      return delegate();

   }

   /**
    * Returns the metadata passed to the constructor unchanged, with the same null cases that are
    * noted on the field.
    */
   public InjectableBean arc_bean() {
      return this.bean;

   }

   /* TaskDAO Methods*/



   @Override
   public List<Task> fetchRangeOfType(TaskType arg0, TaskType arg1) {
      // The field is read once into a local and then tested. Every forwarding method below follows
      // this same check-then-delegate shape.
      TaskDAO_Bean bean = this.bean;
      // A null bean can occur while TaskDAO's constructor is still running on this object, before
      // the field is set. In that case delegate() would have no bean to look up.
      if (bean != null) {

         return delegate().fetchRangeOfType(arg0, arg1);

      }

      // The fallback runs TaskDAO's own code on the proxy object, using the proxy's inherited
      // fields rather than those of the managed instance.
      return super.fetchRangeOfType(arg0, arg1);
   }





   @Override
   public List<Task> fetchByClientSecret(String[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // The caller's array is handed over as the same reference, so the delegate sees exactly
         // the array that was passed in, and any change it makes is visible to the caller.
         return delegate().fetchByClientSecret(arg0);

      }

      return super.fetchByClientSecret(arg0);
   }





   @Override
   public boolean exists(Task arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // The delegate's boolean is returned as is. An exception thrown there passes straight
         // through, because nothing in the proxy catches it.
         return delegate().exists(arg0);

      }

      return super.exists(arg0);
   }





   @Override
   public long count() {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // The primitive long from the delegate is returned directly, so this path never yields
         // null.
         return delegate().count();

      }

      return super.count();
   }





   @Override
   public List<Task> fetchRangeOfProgress(Integer arg0, Integer arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfProgress(arg0, arg1);

      }

      return super.fetchRangeOfProgress(arg0, arg1);
   }





   @Override
   public <Z> List<Task> fetch(Field<Z> arg0, Z[] arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // The type argument Z ties the field to the value array at compile time. The proxy passes
         // both through without inspecting them.
         return delegate().fetch(arg0, arg1);

      }

      return super.fetch(arg0, arg1);
   }





   @Override
   public List<Task> fetchRangeOfServiceFeature(ServiceFeature arg0, ServiceFeature arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // Both bounds go through in the caller's order, so the delegate receives the lower and
         // upper values exactly as given.
         return delegate().fetchRangeOfServiceFeature(arg0, arg1);

      }

      return super.fetchRangeOfServiceFeature(arg0, arg1);
   }





   @Override
   public void update(Task[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {
         // The delegate does the work for the array form of update.
         delegate().update(arg0);
         // This return is what stops a void call from also reaching the super call below. Without
         // it, TaskDAO's update would run a second time on the proxy after the delegate had
         // finished.
         return ;
      }

      super.update(arg0);
   }





   @Override
   public <Z> List<Task> fetchRange(Field<Z> arg0, Z arg1, Z arg2) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // The field and both range ends are passed in their original positions. Swapping arg1 and
         // arg2 here would change which end of the range each value marks.
         return delegate().fetchRange(arg0, arg1, arg2);

      }

      return super.fetchRange(arg0, arg1, arg2);
   }





   @Override
   public List<Task> fetchRangeOfStartTime(Long arg0, Long arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfStartTime(arg0, arg1);

      }

      return super.fetchRangeOfStartTime(arg0, arg1);
   }





   @Override
   public List<Task> fetchByTransferSize(Long[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // The values are not filtered or copied in the proxy. An empty or null array reaches the
         // delegate unchanged.
         return delegate().fetchByTransferSize(arg0);

      }

      return super.fetchByTransferSize(arg0);
   }





   @Override
   public List<Task> fetchByStartTime(Long[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByStartTime(arg0);

      }

      return super.fetchByStartTime(arg0);
   }





   @Override
   public List<Task> fetchByClientId(String[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByClientId(arg0);

      }

      return super.fetchByClientId(arg0);
   }





   @Override
   public List<Task> fetchRangeOfAgentGuid(String arg0, String arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfAgentGuid(arg0, arg1);

      }

      return super.fetchRangeOfAgentGuid(arg0, arg1);
   }





   @Override
   public void merge(Task arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {
         // merge has Task, Task[] and Collection overloads, and each is forwarded on its own.
         // Callers therefore reach the delegate whichever form they pick.
         delegate().merge(arg0);
         return ;
      }

      super.merge(arg0);
   }





   @Override
   public List<Task> fetchRangeOfTaskStateErrorCodes(byte[] arg0, byte[] arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // The byte-array bounds are passed as the same references, with no copying or comparison
         // done in the proxy.
         return delegate().fetchRangeOfTaskStateErrorCodes(arg0, arg1);

      }

      return super.fetchRangeOfTaskStateErrorCodes(arg0, arg1);
   }





   @Override
   public List<Task> fetchByForceFullBackup(Boolean[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByForceFullBackup(arg0);

      }

      return super.fetchByForceFullBackup(arg0);
   }





   @Override
   public List<Task> fetchByLockedForVerification(Boolean[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByLockedForVerification(arg0);

      }

      return super.fetchByLockedForVerification(arg0);
   }





   @Override
   public List<Task> fetchByDatabasePrimaryKey(String[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByDatabasePrimaryKey(arg0);

      }

      return super.fetchByDatabasePrimaryKey(arg0);
   }





   @Override
   public Task fetchOneByGuid(String arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // The single Task that the delegate returns, including null, comes back unchanged. The
         // proxy adds no lookup of its own.
         return delegate().fetchOneByGuid(arg0);

      }

      return super.fetchOneByGuid(arg0);
   }





   @Override
   public List<Task> fetchByTaskProgress(byte[][] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // A two-dimensional byte array is forwarded as one reference; its inner arrays are not
         // visited here.
         return delegate().fetchByTaskProgress(arg0);

      }

      return super.fetchByTaskProgress(arg0);
   }





   @Override
   public List<Task> fetchRangeOfProtectedEntityType(ProtectedEntityType arg0, ProtectedEntityType arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfProtectedEntityType(arg0, arg1);

      }

      return super.fetchRangeOfProtectedEntityType(arg0, arg1);
   }





   @Override
   public List<Task> fetchByDatabaseName(String[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByDatabaseName(arg0);

      }

      return super.fetchByDatabaseName(arg0);
   }





   @Override
   public void insert(Collection<Task> arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {
         // The collection is forwarded as given, and an empty collection is left for the delegate
         // to handle like any other.
         delegate().insert(arg0);
         return ;
      }

      super.insert(arg0);
   }





   @Override
   public List<Task> fetchByProtectedEntityGuid(String[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByProtectedEntityGuid(arg0);

      }

      return super.fetchByProtectedEntityGuid(arg0);
   }





   @Override
   public List<Task> fetchByTaskStateType(TaskStateType[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByTaskStateType(arg0);

      }

      return super.fetchByTaskStateType(arg0);
   }





   @Override
   public List<Task> fetchByTaskStage(TaskStage[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByTaskStage(arg0);

      }

      return super.fetchByTaskStage(arg0);
   }





   @Override
   public List<Task> fetchByGuestSessionDir(String[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByGuestSessionDir(arg0);

      }

      return super.fetchByGuestSessionDir(arg0);
   }





   @Override
   public List<Task> fetchRangeOfForceFullBackup(Boolean arg0, Boolean arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfForceFullBackup(arg0, arg1);

      }

      return super.fetchRangeOfForceFullBackup(arg0, arg1);
   }





   @Override
   public void update(Collection<Task> arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {
         delegate().update(arg0);
         return ;
      }

      super.update(arg0);
   }





   @Override
   public void incrementItemsAndTransferCounter(String arg0, long arg1, long arg2) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {
         // All three arguments are forwarded in their original order. The two counts are primitive
         // longs, so they cannot be null at this point.
         delegate().incrementItemsAndTransferCounter(arg0, arg1, arg2);
         return ;
      }

      super.incrementItemsAndTransferCounter(arg0, arg1, arg2);
   }





   @Override
   public List<Task> fetchByGroupGuid(String[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByGroupGuid(arg0);

      }

      return super.fetchByGroupGuid(arg0);
   }





   @Override
   public void deleteById(String[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {
         // deleteById exists for both an array and a Collection of ids. The array form is
         // forwarded here, and the Collection form a few methods below.
         delegate().deleteById(arg0);
         return ;
      }

      super.deleteById(arg0);
   }





   @Override
   public List<Task> fetchBySubtype(TaskSubType[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchBySubtype(arg0);

      }

      return super.fetchBySubtype(arg0);
   }





   @Override
   public void deleteById(Collection<String> arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {
         // Collection form of deleteById, forwarded separately so that it also reaches the managed
         // instance.
         delegate().deleteById(arg0);
         return ;
      }

      super.deleteById(arg0);
   }





   @Override
   public List<Task> fetchRangeOfContainer(String arg0, String arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfContainer(arg0, arg1);

      }

      return super.fetchRangeOfContainer(arg0, arg1);
   }





   @Override
   public List<Task> fetchByTaskStateErrorCodes(byte[][] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByTaskStateErrorCodes(arg0);

      }

      return super.fetchByTaskStateErrorCodes(arg0);
   }





   @Override
   public List<Task> fetchByTaskStateSummary(byte[][] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByTaskStateSummary(arg0);

      }

      return super.fetchByTaskStateSummary(arg0);
   }





   @Override
   public String getId(Task arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // The id is computed by the delegate from the given Task. The proxy reads nothing from
         // arg0 itself.
         return delegate().getId(arg0);

      }

      return super.getId(arg0);
   }





   @Override
   public void delete(Collection<Task> arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {
         // Like the other void methods, it returns right after the delegate call so that the
         // inherited delete is not also run.
         delegate().delete(arg0);
         return ;
      }

      super.delete(arg0);
   }





   @Override
   public List<Task> fetchByEndTime(Long[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByEndTime(arg0);

      }

      return super.fetchByEndTime(arg0);
   }





   @Override
   public List<Task> fetchRangeOfSubtype(TaskSubType arg0, TaskSubType arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfSubtype(arg0, arg1);

      }

      return super.fetchRangeOfSubtype(arg0, arg1);
   }





   @Override
   public void merge(Task[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {
         delegate().merge(arg0);
         return ;
      }

      super.merge(arg0);
   }





   @Override
   public Task findById(String arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // The delegate's result for the id is returned unchanged, whether it is a Task or null.
         return delegate().findById(arg0);

      }

      return super.findById(arg0);
   }





   @Override
   public boolean existsById(String arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // The existence check is answered by the managed instance; only a null bean makes the
         // proxy answer it with the inherited code.
         return delegate().existsById(arg0);

      }

      return super.existsById(arg0);
   }





   @Override
   public List<Task> fetchByServiceFeature(ServiceFeature[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByServiceFeature(arg0);

      }

      return super.fetchByServiceFeature(arg0);
   }





   @Override
   public List<Task> fetchRangeOfImportSites(Boolean arg0, Boolean arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfImportSites(arg0, arg1);

      }

      return super.fetchRangeOfImportSites(arg0, arg1);
   }





   @Override
   public String toString() {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // toString is delegated like the data methods, so printing the proxy yields the managed
         // instance's text. Only a null bean falls back to TaskDAO's toString on the proxy.
         return delegate().toString();

      }

      return super.toString();
   }





   @Override
   public List<Task> fetchRangeOfItemsCounter(Long arg0, Long arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfItemsCounter(arg0, arg1);

      }

      return super.fetchRangeOfItemsCounter(arg0, arg1);
   }





   @Override
   public List<Task> fetchByImportGroups(Boolean[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByImportGroups(arg0);

      }

      return super.fetchByImportGroups(arg0);
   }





   @Override
   public List<Task> fetchRangeOfTaskStateSummary(byte[] arg0, byte[] arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfTaskStateSummary(arg0, arg1);

      }

      return super.fetchRangeOfTaskStateSummary(arg0, arg1);
   }





   @Override
   public List<Task> fetchRangeOfPath(String arg0, String arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfPath(arg0, arg1);

      }

      return super.fetchRangeOfPath(arg0, arg1);
   }





   @Override
   public List<Task> fetchRangeOfGroupGuid(String arg0, String arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfGroupGuid(arg0, arg1);

      }

      return super.fetchRangeOfGroupGuid(arg0, arg1);
   }





   @Override
   public List<Task> fetchRangeOfClientId(String arg0, String arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfClientId(arg0, arg1);

      }

      return super.fetchRangeOfClientId(arg0, arg1);
   }





   @Override
   public List<Task> fetchRangeOfLockedForVerification(Boolean arg0, Boolean arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfLockedForVerification(arg0, arg1);

      }

      return super.fetchRangeOfLockedForVerification(arg0, arg1);
   }





   @Override
   public List<Task> fetchRangeOfTaskStateType(TaskStateType arg0, TaskStateType arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfTaskStateType(arg0, arg1);

      }

      return super.fetchRangeOfTaskStateType(arg0, arg1);
   }





   @Override
   public List<Task> fetchByTaskStateMessage(String[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByTaskStateMessage(arg0);

      }

      return super.fetchByTaskStateMessage(arg0);
   }





   @Override
   public List<Task> fetchRangeOfClientSecret(String arg0, String arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfClientSecret(arg0, arg1);

      }

      return super.fetchRangeOfClientSecret(arg0, arg1);
   }





   @Override
   public <Z> Optional<Task> fetchOptional(Field<Z> arg0, Z arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // The Optional built by the delegate is returned as is; the proxy neither wraps nor
         // unwraps it.
         return delegate().fetchOptional(arg0, arg1);

      }

      return super.fetchOptional(arg0, arg1);
   }





   @Override
   public List<Task> fetchRangeOfGuestSessionDir(String arg0, String arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfGuestSessionDir(arg0, arg1);

      }

      return super.fetchRangeOfGuestSessionDir(arg0, arg1);
   }





   @Override
   public List<Task> fetchRangeOfEndTime(Long arg0, Long arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfEndTime(arg0, arg1);

      }

      return super.fetchRangeOfEndTime(arg0, arg1);
   }





   @Override
   public List<Task> fetchRangeOfTenantId(String arg0, String arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfTenantId(arg0, arg1);

      }

      return super.fetchRangeOfTenantId(arg0, arg1);
   }





   @Override
   public List<Task> fetchByProgress(Integer[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByProgress(arg0);

      }

      return super.fetchByProgress(arg0);
   }





   @Override
   public List<Task> fetchRangeOfImportUsers(Boolean arg0, Boolean arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfImportUsers(arg0, arg1);

      }

      return super.fetchRangeOfImportUsers(arg0, arg1);
   }





   @Override
   public List<Task> fetchByType(TaskType[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByType(arg0);

      }

      return super.fetchByType(arg0);
   }





   @Override
   public List<Task> fetchByProtectedEntityType(ProtectedEntityType[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByProtectedEntityType(arg0);

      }

      return super.fetchByProtectedEntityType(arg0);
   }





   @Override
   public List<Task> fetchRangeOfImportGroups(Boolean arg0, Boolean arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfImportGroups(arg0, arg1);

      }

      return super.fetchRangeOfImportGroups(arg0, arg1);
   }





   @Override
   public List<Task> fetchRangeOfTaskStage(TaskStage arg0, TaskStage arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfTaskStage(arg0, arg1);

      }

      return super.fetchRangeOfTaskStage(arg0, arg1);
   }





   @Override
   public List<Task> fetchRangeOfTaskStateMessage(String arg0, String arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfTaskStateMessage(arg0, arg1);

      }

      return super.fetchRangeOfTaskStateMessage(arg0, arg1);
   }





   @Override
   public void delete(Task arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {
         // The single-Task delete is forwarded separately from the array and Collection forms, and
         // it returns right after, like the other void methods.
         delegate().delete(arg0);
         return ;
      }

      super.delete(arg0);
   }





   @Override
   public List<Task> fetchRangeOfIncludeInRestore(byte[] arg0, byte[] arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfIncludeInRestore(arg0, arg1);

      }

      return super.fetchRangeOfIncludeInRestore(arg0, arg1);
   }





   @Override
   public void insert(Task arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {
         // Forwards the single-Task insert. The Task[] and Collection overloads each have their
         // own override, so no form runs inherited code while the bean is set.
         delegate().insert(arg0);
         return ;
      }

      super.insert(arg0);
   }





   @Override
   public void update(Task arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {
         // Forwards the single-Task update and then returns, so the inherited update on the proxy
         // is skipped.
         delegate().update(arg0);
         return ;
      }

      super.update(arg0);
   }





   @Override
   public List<Task> findAll() {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // The list object comes straight from the delegate, so any change the caller makes to it
         // affects that same list.
         return delegate().findAll();

      }

      return super.findAll();
   }





   @Override
   public List<Task> fetchRangeOfDatabasePrimaryKey(String arg0, String arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfDatabasePrimaryKey(arg0, arg1);

      }

      return super.fetchRangeOfDatabasePrimaryKey(arg0, arg1);
   }





   @Override
   public List<Task> fetchByContainer(String[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByContainer(arg0);

      }

      return super.fetchByContainer(arg0);
   }





   @Override
   public List<Task> fetchByItemsCounter(Long[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByItemsCounter(arg0);

      }

      return super.fetchByItemsCounter(arg0);
   }





   @Override
   public List<Task> fetchByImportUsers(Boolean[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByImportUsers(arg0);

      }

      return super.fetchByImportUsers(arg0);
   }





   @Override
   public List<Task> fetchByAgentGuid(String[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByAgentGuid(arg0);

      }

      return super.fetchByAgentGuid(arg0);
   }





   @Override
   public List<Task> fetchByPath(String[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByPath(arg0);

      }

      return super.fetchByPath(arg0);
   }





   @Override
   public List<Task> fetchRangeOfTransferSize(Long arg0, Long arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfTransferSize(arg0, arg1);

      }

      return super.fetchRangeOfTransferSize(arg0, arg1);
   }





   @Override
   public <Z> Task fetchOne(Field<Z> arg0, Z arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // The delegate picks the single matching Task for the field and value; the proxy passes Z
         // and the value through untouched.
         return delegate().fetchOne(arg0, arg1);

      }

      return super.fetchOne(arg0, arg1);
   }





   @Override
   public List<Task> fetchByGuid(String[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByGuid(arg0);

      }

      return super.fetchByGuid(arg0);
   }





   @Override
   public void insert(Task[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {
         // Array form of insert: the same array reference reaches the delegate, and the method
         // returns before the fallback.
         delegate().insert(arg0);
         return ;
      }

      super.insert(arg0);
   }





   @Override
   public void delete(Task[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {
         // Array form of delete, forwarded and then returned from, like the other void overloads.
         delegate().delete(arg0);
         return ;
      }

      super.delete(arg0);
   }





   @Override
   public List<Task> fetchRangeOfGuid(String arg0, String arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfGuid(arg0, arg1);

      }

      return super.fetchRangeOfGuid(arg0, arg1);
   }





   @Override
   public boolean allFinished() {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // The answer is computed entirely by the delegate. If the bean is null, the inherited
         // method answers instead, using the proxy's own state.
         return delegate().allFinished();

      }

      return super.allFinished();
   }





   @Override
   public List<Task> fetchRangeOfProtectedEntityGuid(String arg0, String arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfProtectedEntityGuid(arg0, arg1);

      }

      return super.fetchRangeOfProtectedEntityGuid(arg0, arg1);
   }





   @Override
   public List<Task> fetchRangeOfDatabaseName(String arg0, String arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfDatabaseName(arg0, arg1);

      }

      return super.fetchRangeOfDatabaseName(arg0, arg1);
   }





   @Override
   public List<Task> fetchRangeOfTaskProgress(byte[] arg0, byte[] arg1) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchRangeOfTaskProgress(arg0, arg1);

      }

      return super.fetchRangeOfTaskProgress(arg0, arg1);
   }





   @Override
   public void merge(Collection<Task> arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {
         // Collection form of merge, forwarded as one call with the caller's collection reference.
         delegate().merge(arg0);
         return ;
      }

      super.merge(arg0);
   }





   @Override
   public List<Task> fetchByIncludeInRestore(byte[][] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByIncludeInRestore(arg0);

      }

      return super.fetchByIncludeInRestore(arg0);
   }





   @Override
   public List<Task> fetchByImportSites(Boolean[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         return delegate().fetchByImportSites(arg0);

      }

      return super.fetchByImportSites(arg0);
   }





   @Override
   public List<Task> fetchByTenantId(String[] arg0) {
      TaskDAO_Bean bean = this.bean;
      if (bean != null) {

         // Same forwarding as the rest of the class. Any public TaskDAO method meant to reach the
         // managed instance needs a matching override here; otherwise calls through the proxy run
         // TaskDAO's code on the proxy itself.
         return delegate().fetchByTenantId(arg0);

      }

      return super.fetchByTenantId(arg0);
   }
}
