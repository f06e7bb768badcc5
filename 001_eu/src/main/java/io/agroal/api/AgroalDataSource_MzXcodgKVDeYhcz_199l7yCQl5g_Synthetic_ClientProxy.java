/*
 * Stands in for the "metadata" AgroalDataSource at every injection point and forwards each call to
 * the current instance held by the application context. The constructor resolves the bean by id
 * and caches it together with the first context registered for its scope. On every call,
 * arc$delegate asks ClientProxies for the contextual instance, which runs the bean's create on
 * first access and reuses that instance afterwards. A running container with this bean registered
 * is required before construction.
 */
package io.agroal.api;

import io.agroal.api.configuration.AgroalDataSourceConfiguration;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ConnectionBuilder;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.ShardingKeyBuilder;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public class AgroalDataSource_MzXcodgKVDeYhcz_199l7yCQl5g_Synthetic_ClientProxy implements ClientProxy, AgroalDataSource {

    private final InjectableBean bean;
    private final InjectableContext context;

    public AgroalDataSource_MzXcodgKVDeYhcz_199l7yCQl5g_Synthetic_ClientProxy(String beanId) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean injectableBean = container.bean(beanId);
        this.bean = injectableBean;
        // Takes the first context for the bean's scope; the other contexts returned for that scope
        // are ignored.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * The delegate is looked up on every call and never stored here, so the proxy always reaches
     * whatever instance the context currently holds.
     */
    private AgroalDataSource arc$delegate() {
        return (AgroalDataSource) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public String toString() {
        // Forwarded like the other methods, so even printing the proxy creates the data source if
        // it does not exist yet.
        return arc$delegate().toString();
    }

    @Override
    public boolean isHealthy(boolean newConnection) throws SQLException {
        // Each JDBC and pool method below forwards its arguments unchanged and propagates the
        // delegate's exceptions as they are.
        return arc$delegate().isHealthy(newConnection);
    }

    @Override
    public Connection getConnection() throws SQLException {
        return arc$delegate().getConnection();
    }

    @Override
    public void flush(AgroalDataSource.FlushMode mode) {
        arc$delegate().flush(mode);
    }

    @Override
    public ConnectionBuilder createConnectionBuilder() throws SQLException {
        return arc$delegate().createConnectionBuilder();
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        return arc$delegate().getParentLogger();
    }

    @Override
    public AgroalDataSourceConfiguration getConfiguration() {
        return arc$delegate().getConfiguration();
    }

    @Override
    public PrintWriter getLogWriter() throws SQLException {
        return arc$delegate().getLogWriter();
    }

    @Override
    public void setLogWriter(PrintWriter writer) throws SQLException {
        arc$delegate().setLogWriter(writer);
    }

    @Override
    public ShardingKeyBuilder createShardingKeyBuilder() throws SQLException {
        return arc$delegate().createShardingKeyBuilder();
    }

    @Override
    public Connection getReadOnlyConnection() throws SQLException {
        return arc$delegate().getReadOnlyConnection();
    }

    @Override
    public List getPoolInterceptors() {
        return arc$delegate().getPoolInterceptors();
    }

    @Override
    public AgroalDataSourceMetrics getMetrics() {
        return arc$delegate().getMetrics();
    }

    @Override
    public Object unwrap(Class iface) throws SQLException {
        // The answer comes from the delegate, so the proxy itself is never returned as the
        // unwrapped object.
        return arc$delegate().unwrap(iface);
    }

    @Override
    public int getLoginTimeout() throws SQLException {
        return arc$delegate().getLoginTimeout();
    }

    @Override
    public void setLoginTimeout(int seconds) throws SQLException {
        arc$delegate().setLoginTimeout(seconds);
    }

    @Override
    public Connection getConnection(String username, String password) throws SQLException {
        return arc$delegate().getConnection(username, password);
    }

    @Override
    public void close() {
        // Closes the single shared instance, which affects every injection point that uses this
        // proxy.
        arc$delegate().close();
    }

    @Override
    public void setPoolInterceptors(Collection interceptors) {
        arc$delegate().setPoolInterceptors(interceptors);
    }

    @Override
    public boolean isWrapperFor(Class iface) throws SQLException {
        return arc$delegate().isWrapperFor(iface);
    }
}
