/*
 * Stands in for DBObjects wherever it is injected. Every overridden method forwards to the
 * application-scoped instance, fetched from the active context on each call, so all holders of the
 * proxy share one instance created on demand. Each method tests bean first because the DBObjects
 * constructor runs before this class assigns its fields. Any overridable call made during that
 * constructor finds bean still null and runs the inherited code on the proxy itself.
 */
package eu.jaldato.cloudserver.db;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.sql.Connection;
import java.util.Map;

import org.flywaydb.core.Flyway;
import org.jooq.Configuration;
import org.jooq.DSLContext;

public class DBObjects_ClientProxy extends DBObjects implements ClientProxy {

  private final DBObjects_Bean bean;
  /**
   * Active context for the bean's scope, looked up once when the proxy is built.
   */
  private final InjectableContext context;

  public DBObjects_ClientProxy(DBObjects_Bean bean) {
    this.bean = bean;
    this.context = Arc.container().getActiveContext(((InjectableBean)bean).getScope());
  }

  /**
   * Returns the existing application-scoped instance, or has the context create it through
   * DBObjects_Bean.create.
   */
  private DBObjects delegate() {
    DBObjects_Bean bean = this.bean;
    return (DBObjects)ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  /**
   * Lets the container unwrap the proxy to reach the underlying instance.
   */
  public Object arc_contextualInstance() {
    return delegate();
  }

  public InjectableBean arc_bean() {
    return bean;
  }

  /**
   * Same pattern as every method below: forward to the delegate, or fall back to super while bean
   * is still unset.
   */
  public void close(Task task) {
    if (bean != null) {
      delegate().close(task);
    } else {
      super.close(task);
    }
  }

  public void ensureDBDirExists(String path) {
    if (bean != null) {
      delegate().ensureDBDirExists(path);
    } else {
      super.ensureDBDirExists(path);
    }
  }

  public DSLContext create(Task task) {
    if (bean != null) {
      return delegate().create(task);
    }
    else {
      return super.create(task);
    }
  }

  /**
   * toString is forwarded too, so printing the proxy shows the real instance's text.
   */
  public String toString() {
    if (bean != null) {
      return delegate().toString();
    }
    else {
      return super.toString();
    }
  }

  public String getDbFilePath(Task task) {
    if (bean != null) {
      return delegate().getDbFilePath(task);
    }
    else {
      return super.getDbFilePath(task);
    }
  }


  public void validateTask(Task task) {
    if (bean != null) {
      delegate().validateTask(task);
    } else {
      super.validateTask(task);
    }
  }

  public Map<String, Object> getMutexMap() {
    if (bean != null) {
      return delegate().getMutexMap();
    }
    else {
      return super.getMutexMap();
    }
  }

  public String getDBKey(Task task) {
    if (bean != null) {
      return delegate().getDBKey(task);
    }
    else {
      return super.getDBKey(task);
    }
  }

  public Configuration configuration(Task task) {
    if (bean != null) {
      return delegate().configuration(task);
    }
    else {
      return super.configuration(task);
    }
  }

  /**
   * The connections map is passed through unchanged; only the delegate works on it.
   */
  public DSLContext getDBContext(Task task, String dbKey, Map<String, ConConf> connections) {
    if (bean != null) {
      return delegate().getDBContext(task, dbKey, connections);
    }
    else {
      return super.getDBContext(task, dbKey, connections);
    }
  }

  public Configuration getConfiguration(Task task, String dbKey, Map<String, ConConf> connections) {
    if (bean != null) {
      return delegate().getConfiguration(task, dbKey, connections);
    }
    else {
      return super.getConfiguration(task, dbKey, connections);
    }
  }

  public void open(Task task) {
    if (bean != null) {
      delegate().open(task);
    } else {
      super.open(task);
    }
  }

  public Flyway getFlyway() {
    if (bean != null) {
      return delegate().getFlyway();
    }
    else {
      return super.getFlyway();
    }
  }

  public Map<String, ConConf> getMap() {
    if (bean != null) {
      return delegate().getMap();
    }
    else {
      return super.getMap();
    }
  }

  public void closeConnection(Task task, String dbKey, Map<String, ConConf> connections) {
    if (bean != null) {
      delegate().closeConnection(task, dbKey, connections);
    } else {
      super.closeConnection(task, dbKey, connections);
    }
  }

  /**
   * Both arguments go straight to the delegate; the proxy keeps no state besides the bean and the
   * context.
   */
  public Connection createConnection(String path, Flyway flyway) {
    if (bean != null) {
      return delegate().createConnection(path, flyway);
    }
    else {
      return super.createConnection(path, flyway);
    }
  }
}
