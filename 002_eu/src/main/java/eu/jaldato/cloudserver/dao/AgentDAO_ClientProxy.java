package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.enums.AgentState;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.jooq.Field;

/**
 * Proxy that forwards every AgentDAO call to the current application-scoped instance, looked up
 * again on each call.
 */
public class AgentDAO_ClientProxy extends AgentDAO implements ClientProxy {
    private final AgentDAO_Bean bean;
    private final InjectableContext context;

    public AgentDAO_ClientProxy(AgentDAO_Bean bean) {
        this.bean = bean;
        // The context is captured once when the proxy is built, which assumes the application
        // context is active at that time.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Lookup creates the instance on first use through the bean's create method; every later call
     * gets that same instance.
     */
    private AgentDAO arc$delegate() {
        AgentDAO_Bean bean = this.bean;
        return (AgentDAO) ClientProxies.getApplicationScopedDelegate(this.context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean<AgentDAO> arc_bean() {
        return this.bean;
    }

    @Override
    public void insert(Agent[] objects) {
        // bean is null only while the superclass constructor runs, before this field is assigned;
        // calls made then use the proxy object itself rather than a delegate.
        if (this.bean != null) {
            arc$delegate().insert(objects);
        } else {
            super.insert(objects);
        }
    }

    @Override
    public List<Agent> fetchByName(String[] values) {
        if (this.bean != null) {
            return arc$delegate().fetchByName(values);
        }
        return super.fetchByName(values);
    }

    @Override
    public long count() {
        if (this.bean != null) {
            return arc$delegate().count();
        }
        return super.count();
    }

    /**
     * toString is forwarded too, so logging the proxy shows the real DAO instead of the proxy.
     */
    @Override
    public String toString() {
        if (this.bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

    @Override
    public <Z> List<Agent> fetch(Field<Z> field, Z[] values) {
        if (this.bean != null) {
            return arc$delegate().fetch(field, values);
        }
        return super.fetch(field, values);
    }

    @Override
    public void update(Agent object) {
        if (this.bean != null) {
            arc$delegate().update(object);
        } else {
            super.update(object);
        }
    }

    @Override
    public List<Agent> fetchRangeOfPath(String lowerInclusive, String upperInclusive) {
        if (this.bean != null) {
            return arc$delegate().fetchRangeOfPath(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfPath(lowerInclusive, upperInclusive);
    }

    @Override
    public void update(Agent[] objects) {
        if (this.bean != null) {
            arc$delegate().update(objects);
        } else {
            super.update(objects);
        }
    }

    @Override
    public <Z> List<Agent> fetchRange(Field<Z> field, Z lowerInclusive, Z upperInclusive) {
        if (this.bean != null) {
            return arc$delegate().fetchRange(field, lowerInclusive, upperInclusive);
        }
        return super.fetchRange(field, lowerInclusive, upperInclusive);
    }

    @Override
    public Agent findById(String id) {
        if (this.bean != null) {
            return arc$delegate().findById(id);
        }
        return super.findById(id);
    }

    @Override
    public <Z> Optional<Agent> fetchOptional(Field<Z> field, Z value) {
        if (this.bean != null) {
            return arc$delegate().fetchOptional(field, value);
        }
        return super.fetchOptional(field, value);
    }

    @Override
    public List<Agent> fetchRangeOfVersion(String lowerInclusive, String upperInclusive) {
        if (this.bean != null) {
            return arc$delegate().fetchRangeOfVersion(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfVersion(lowerInclusive, upperInclusive);
    }

    @Override
    public List<Agent> fetchRangeOfState(AgentState lowerInclusive, AgentState upperInclusive) {
        if (this.bean != null) {
            return arc$delegate().fetchRangeOfState(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfState(lowerInclusive, upperInclusive);
    }

    @Override
    public List<Agent> fetchRangeOfLastSeen(Timestamp lowerInclusive, Timestamp upperInclusive) {
        if (this.bean != null) {
            return arc$delegate().fetchRangeOfLastSeen(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfLastSeen(lowerInclusive, upperInclusive);
    }

    @Override
    public List<Agent> fetchRangeOfOs(String lowerInclusive, String upperInclusive) {
        if (this.bean != null) {
            return arc$delegate().fetchRangeOfOs(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfOs(lowerInclusive, upperInclusive);
    }

    @Override
    public List<Agent> fetchByVersion(String[] values) {
        if (this.bean != null) {
            return arc$delegate().fetchByVersion(values);
        }
        return super.fetchByVersion(values);
    }

    @Override
    public List<Agent> fetchByLastSeen(Timestamp[] values) {
        if (this.bean != null) {
            return arc$delegate().fetchByLastSeen(values);
        }
        return super.fetchByLastSeen(values);
    }

    @Override
    public List<Agent> fetchRangeOfPassword(String lowerInclusive, String upperInclusive) {
        if (this.bean != null) {
            return arc$delegate().fetchRangeOfPassword(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfPassword(lowerInclusive, upperInclusive);
    }

    @Override
    public String getId(Agent object) {
        if (this.bean != null) {
            return arc$delegate().getId(object);
        }
        return super.getId(object);
    }

    @Override
    public List<Agent> findAll() {
        if (this.bean != null) {
            return arc$delegate().findAll();
        }
        return super.findAll();
    }

    @Override
    public <Z> Agent fetchOne(Field<Z> field, Z value) {
        if (this.bean != null) {
            return arc$delegate().fetchOne(field, value);
        }
        return super.fetchOne(field, value);
    }

    @Override
    public List<Agent> fetchRangeOfIp(String lowerInclusive, String upperInclusive) {
        if (this.bean != null) {
            return arc$delegate().fetchRangeOfIp(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfIp(lowerInclusive, upperInclusive);
    }

    /**
     * Writes such as delete, insert, update and merge take effect on the single shared instance,
     * so every caller sees them.
     */
    @Override
    public void delete(Agent[] objects) {
        if (this.bean != null) {
            arc$delegate().delete(objects);
        } else {
            super.delete(objects);
        }
    }

    @Override
    public void insert(Collection<Agent> objects) {
        if (this.bean != null) {
            arc$delegate().insert(objects);
        } else {
            super.insert(objects);
        }
    }

    @Override
    public List<Agent> fetchRangeOfMacAddress(String lowerInclusive, String upperInclusive) {
        if (this.bean != null) {
            return arc$delegate().fetchRangeOfMacAddress(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfMacAddress(lowerInclusive, upperInclusive);
    }

    @Override
    public List<Agent> fetchRangeOfName(String lowerInclusive, String upperInclusive) {
        if (this.bean != null) {
            return arc$delegate().fetchRangeOfName(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfName(lowerInclusive, upperInclusive);
    }

    @Override
    public List<Agent> fetchByIp(String[] values) {
        if (this.bean != null) {
            return arc$delegate().fetchByIp(values);
        }
        return super.fetchByIp(values);
    }

    @Override
    public void update(Collection<Agent> objects) {
        if (this.bean != null) {
            arc$delegate().update(objects);
        } else {
            super.update(objects);
        }
    }

    @Override
    public List<Agent> fetchByPath(String[] values) {
        if (this.bean != null) {
            return arc$delegate().fetchByPath(values);
        }
        return super.fetchByPath(values);
    }

    @Override
    public void deleteById(String[] ids) {
        if (this.bean != null) {
            arc$delegate().deleteById(ids);
        } else {
            super.deleteById(ids);
        }
    }

    @Override
    public List<Agent> fetchByGuid(String[] values) {
        if (this.bean != null) {
            return arc$delegate().fetchByGuid(values);
        }
        return super.fetchByGuid(values);
    }

    @Override
    public void deleteById(Collection<String> ids) {
        if (this.bean != null) {
            arc$delegate().deleteById(ids);
        } else {
            super.deleteById(ids);
        }
    }

    @Override
    public Agent fetchOneByGuid(String value) {
        if (this.bean != null) {
            return arc$delegate().fetchOneByGuid(value);
        }
        return super.fetchOneByGuid(value);
    }

    @Override
    public void insert(Agent object) {
        if (this.bean != null) {
            arc$delegate().insert(object);
        } else {
            super.insert(object);
        }
    }

    @Override
    public List<Agent> fetchRangeOfGuid(String lowerInclusive, String upperInclusive) {
        if (this.bean != null) {
            return arc$delegate().fetchRangeOfGuid(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfGuid(lowerInclusive, upperInclusive);
    }

    @Override
    public List<Agent> fetchByState(AgentState[] values) {
        if (this.bean != null) {
            return arc$delegate().fetchByState(values);
        }
        return super.fetchByState(values);
    }

    @Override
    public List<Agent> fetchByPassword(String[] values) {
        if (this.bean != null) {
            return arc$delegate().fetchByPassword(values);
        }
        return super.fetchByPassword(values);
    }

    @Override
    public void merge(Agent[] objects) {
        if (this.bean != null) {
            arc$delegate().merge(objects);
        } else {
            super.merge(objects);
        }
    }

    @Override
    public void delete(Agent object) {
        if (this.bean != null) {
            arc$delegate().delete(object);
        } else {
            super.delete(object);
        }
    }

    @Override
    public List<Agent> fetchRangeOfActive(Boolean lowerInclusive, Boolean upperInclusive) {
        if (this.bean != null) {
            return arc$delegate().fetchRangeOfActive(lowerInclusive, upperInclusive);
        }
        return super.fetchRangeOfActive(lowerInclusive, upperInclusive);
    }

    @Override
    public List<Agent> fetchByOs(String[] values) {
        if (this.bean != null) {
            return arc$delegate().fetchByOs(values);
        }
        return super.fetchByOs(values);
    }

    @Override
    public void merge(Collection<Agent> objects) {
        if (this.bean != null) {
            arc$delegate().merge(objects);
        } else {
            super.merge(objects);
        }
    }

    @Override
    public void delete(Collection<Agent> objects) {
        if (this.bean != null) {
            arc$delegate().delete(objects);
        } else {
            super.delete(objects);
        }
    }

    @Override
    public List<Agent> fetchByMacAddress(String[] values) {
        if (this.bean != null) {
            return arc$delegate().fetchByMacAddress(values);
        }
        return super.fetchByMacAddress(values);
    }

    @Override
    public boolean existsById(String id) {
        if (this.bean != null) {
            return arc$delegate().existsById(id);
        }
        return super.existsById(id);
    }

    @Override
    public List<Agent> fetchByActive(Boolean[] values) {
        if (this.bean != null) {
            return arc$delegate().fetchByActive(values);
        }
        return super.fetchByActive(values);
    }

    @Override
    public boolean exists(Agent object) {
        if (this.bean != null) {
            return arc$delegate().exists(object);
        }
        return super.exists(object);
    }

    @Override
    public void merge(Agent object) {
        if (this.bean != null) {
            arc$delegate().merge(object);
        } else {
            super.merge(object);
        }
    }
}
