/*
 * Stands in for a TaskDBMapperImpl bean managed by the Quarkus ArC container. Callers hold this
 * subclass, and once it is built, each mapping call is passed to the real contextual instance,
 * which is looked up at call time. The constructor resolves the bean from its identifier and picks
 * the context of that bean's scope once. arc$delegate then asks that context for the instance on
 * each call, so the proxy keeps no mapper state of its own. Each mapping method and toString uses
 * the same guard: while bean is still null, the inherited superclass code runs on the proxy
 * itself, and otherwise the call goes to the delegate. Most methods come in pairs that convert
 * task, policy, rule, filter, range, destination, state and options objects between their domain
 * form and their DB form, singly or as lists.
 */
package eu.jaldato.cloudserver.dao.task;

import eu.jaldato.cloudserver.task.BackupPolicy;
import eu.jaldato.cloudserver.task.BackupRetentionSettings;
import eu.jaldato.cloudserver.task.BackupRule;
import eu.jaldato.cloudserver.task.BackupRuleFilter;
import eu.jaldato.cloudserver.task.BackupRuleFilterCondition;
import eu.jaldato.cloudserver.task.BackupRuleRange;
import eu.jaldato.cloudserver.task.RuleBackupDestination;
import eu.jaldato.cloudserver.task.Task;
import eu.jaldato.cloudserver.task.TaskContext;
import eu.jaldato.cloudserver.task.TaskOptions;
import eu.jaldato.cloudserver.task.TaskState;
import eu.jaldato.cloudserver.task.TaskStateErrorCode;
import eu.jaldato.cloudserver.task.TaskStateSummary;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;

/**
 * Extending the mapper lets this proxy be injected wherever a TaskDBMapperImpl is expected, and
 * the two ClientProxy methods expose the underlying bean and the current instance.
 */
public class TaskDBMapperImpl_ClientProxy extends eu.jaldato.cloudserver.dao.task.TaskDBMapperImpl implements ClientProxy {

    /**
     * Set once in the constructor, so it is null only while the superclass constructor is still
     * running, which is the case the guard in each forwarding method tests for.
     */
    private final InjectableBean bean;
    /**
     * Context of the bean's scope, fetched once in the constructor and reused for every delegate
     * lookup instead of being searched for on each call.
     */
    private final InjectableContext context;

    public TaskDBMapperImpl_ClientProxy(String beanIdentifier) {
        // requireContainer fails when no ArC container is running, so the proxy can only be built
        // inside a started application.
        ArcContainer container = Arc.requireContainer();
        bean = container.bean(beanIdentifier);
        // Takes the first context registered for the bean's scope, and the cast narrows it to
        // InjectableContext, the type the delegate lookup is given.
        context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    @Override
    public Object arc_contextualInstance() {
        // Returns the instance that calls are currently forwarded to, not this proxy.
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    /**
     * Looks up the contextual instance on every call and keeps no reference to it, so each
     * forwarded call reaches whatever instance the context currently holds for the bean.
     */
    private TaskDBMapperImpl arc$delegate() {
        return (TaskDBMapperImpl) ClientProxies.getApplicationScopedDelegate(context,bean);
    }

    @Override
    public TaskOptions taskOptionsDBToTaskOptions(TaskOptionsDB db) {
        // bean is final but is assigned only after super() returns. If the TaskDBMapperImpl
        // constructor calls an overridden method, this branch runs the inherited code on the proxy
        // instead of passing a null bean to the delegate lookup. Each forwarding method below
        // repeats this guard.
        if (bean == null) {
            return super.taskOptionsDBToTaskOptions(db);
        }
        // The result comes from the delegate's mapping code, not from the copy of that code the
        // proxy inherits, even though both exist.
        return arc$delegate().taskOptionsDBToTaskOptions(db);
    }

    @Override
    public BackupRetentionSettings backupRetentionSettingsDBToBackupRetentionSettings(BackupRetentionSettingsDB db) {
        if (bean == null) {
            return super.backupRetentionSettingsDBToBackupRetentionSettings(db);
        }
        return arc$delegate().backupRetentionSettingsDBToBackupRetentionSettings(db);
    }

    @Override
    public BackupPolicyDB backupPolicyToBackupPolicyDB(BackupPolicy policy) {
        if (bean == null) {
            return super.backupPolicyToBackupPolicyDB(policy);
        }
        return arc$delegate().backupPolicyToBackupPolicyDB(policy);
    }

    @Override
    public BackupRule backupRuleDBToBackupRule(BackupRuleDB db) {
        if (bean == null) {
            return super.backupRuleDBToBackupRule(db);
        }
        return arc$delegate().backupRuleDBToBackupRule(db);
    }

    @Override
    public List<BackupRuleDB> backupRuleListToBackupRuleDBList(List<BackupRule> list) {
        if (bean == null) {
            return super.backupRuleListToBackupRuleDBList(list);
        }
        return arc$delegate().backupRuleListToBackupRuleDBList(list);
    }

    @Override
    public BackupRuleRange backupRuleRangeDBToBackupRuleRange(BackupRuleRangeDB db) {
        if (bean == null) {
            return super.backupRuleRangeDBToBackupRuleRange(db);
        }
        return arc$delegate().backupRuleRangeDBToBackupRuleRange(db);
    }

    @Override
    public BackupRuleDB backupRuleToBackupRuleDB(BackupRule rule) {
        if (bean == null) {
            return super.backupRuleToBackupRuleDB(rule);
        }
        return arc$delegate().backupRuleToBackupRuleDB(rule);
    }

    @Override
    public Task toTask(TaskDB db) {
        if (bean == null) {
            return super.toTask(db);
        }
        return arc$delegate().toTask(db);
    }

    @Override
    public List<BackupRuleFilter> backupRuleFilterDBListToBackupRuleFilterList(List<BackupRuleFilterDB> list) {
        if (bean == null) {
            return super.backupRuleFilterDBListToBackupRuleFilterList(list);
        }
        return arc$delegate().backupRuleFilterDBListToBackupRuleFilterList(list);
    }

    @Override
    public RuleBackupDestinationDB ruleBackupDestinationToRuleBackupDestinationDB(RuleBackupDestination destination) {
        if (bean == null) {
            return super.ruleBackupDestinationToRuleBackupDestinationDB(destination);
        }
        return arc$delegate().ruleBackupDestinationToRuleBackupDestinationDB(destination);
    }

    @Override
    public TaskStateSummary taskStateSummaryDBToTaskStateSummary(TaskStateSummaryDB db) {
        if (bean == null) {
            return super.taskStateSummaryDBToTaskStateSummary(db);
        }
        return arc$delegate().taskStateSummaryDBToTaskStateSummary(db);
    }

    @Override
    public TaskStateSummaryDB taskStateSummaryToTaskStateSummaryDB(TaskStateSummary summary) {
        if (bean == null) {
            return super.taskStateSummaryToTaskStateSummaryDB(summary);
        }
        return arc$delegate().taskStateSummaryToTaskStateSummaryDB(summary);
    }

    @Override
    public List<BackupRuleFilterDB> backupRuleFilterListToBackupRuleFilterDBList(List<BackupRuleFilter> list) {
        if (bean == null) {
            return super.backupRuleFilterListToBackupRuleFilterDBList(list);
        }
        return arc$delegate().backupRuleFilterListToBackupRuleFilterDBList(list);
    }

    @Override
    public BackupRuleFilterConditionDB backupRuleFilterConditionToBackupRuleFilterConditionDB(BackupRuleFilterCondition condition) {
        if (bean == null) {
            return super.backupRuleFilterConditionToBackupRuleFilterConditionDB(condition);
        }
        return arc$delegate().backupRuleFilterConditionToBackupRuleFilterConditionDB(condition);
    }

    @Override
    public TaskState taskStateDBToTaskState(TaskStateDB db) {
        if (bean == null) {
            return super.taskStateDBToTaskState(db);
        }
        return arc$delegate().taskStateDBToTaskState(db);
    }

    @Override
    public List<BackupRuleFilterCondition> backupRuleFilterConditionDBListToBackupRuleFilterConditionList(List<BackupRuleFilterConditionDB> list) {
        if (bean == null) {
            return super.backupRuleFilterConditionDBListToBackupRuleFilterConditionList(list);
        }
        return arc$delegate().backupRuleFilterConditionDBListToBackupRuleFilterConditionList(list);
    }

    @Override
    public BackupRetentionSettingsDB backupRetentionSettingsToBackupRetentionSettingsDB(BackupRetentionSettings settings) {
        if (bean == null) {
            return super.backupRetentionSettingsToBackupRetentionSettingsDB(settings);
        }
        return arc$delegate().backupRetentionSettingsToBackupRetentionSettingsDB(settings);
    }

    @Override
    public TaskDB toTaskDB(Task task) {
        if (bean == null) {
            return super.toTaskDB(task);
        }
        return arc$delegate().toTaskDB(task);
    }

    @Override
    public List<BackupRule> backupRuleDBListToBackupRuleList(List<BackupRuleDB> list) {
        if (bean == null) {
            return super.backupRuleDBListToBackupRuleList(list);
        }
        return arc$delegate().backupRuleDBListToBackupRuleList(list);
    }

    @Override
    public BackupRuleRangeDB backupRuleRangeToBackupRuleRangeDB(BackupRuleRange range) {
        if (bean == null) {
            return super.backupRuleRangeToBackupRuleRangeDB(range);
        }
        return arc$delegate().backupRuleRangeToBackupRuleRangeDB(range);
    }

    @Override
    public TaskOptionsDB taskOptionsToTaskOptionsDB(TaskOptions options) {
        if (bean == null) {
            return super.taskOptionsToTaskOptionsDB(options);
        }
        return arc$delegate().taskOptionsToTaskOptionsDB(options);
    }

    @Override
    public BackupRuleFilter backupRuleFilterDBToBackupRuleFilter(BackupRuleFilterDB db) {
        if (bean == null) {
            return super.backupRuleFilterDBToBackupRuleFilter(db);
        }
        return arc$delegate().backupRuleFilterDBToBackupRuleFilter(db);
    }

    @Override
    public List<BackupRuleFilterConditionDB> backupRuleFilterConditionListToBackupRuleFilterConditionDBList(List<BackupRuleFilterCondition> list) {
        if (bean == null) {
            return super.backupRuleFilterConditionListToBackupRuleFilterConditionDBList(list);
        }
        return arc$delegate().backupRuleFilterConditionListToBackupRuleFilterConditionDBList(list);
    }

    @Override
    public BackupRuleFilterDB backupRuleFilterToBackupRuleFilterDB(BackupRuleFilter filter) {
        if (bean == null) {
            return super.backupRuleFilterToBackupRuleFilterDB(filter);
        }
        return arc$delegate().backupRuleFilterToBackupRuleFilterDB(filter);
    }

    @Override
    public List<TaskStateErrorCodeDB> taskStateErrorCodeListToTaskStateErrorCodeDBList(List<TaskStateErrorCode> list) {
        if (bean == null) {
            return super.taskStateErrorCodeListToTaskStateErrorCodeDBList(list);
        }
        return arc$delegate().taskStateErrorCodeListToTaskStateErrorCodeDBList(list);
    }

    @Override
    public TaskStateErrorCodeDB taskStateErrorCodeToTaskStateErrorCodeDB(TaskStateErrorCode code) {
        if (bean == null) {
            return super.taskStateErrorCodeToTaskStateErrorCodeDB(code);
        }
        return arc$delegate().taskStateErrorCodeToTaskStateErrorCodeDB(code);
    }

    @Override
    public BackupRuleFilterCondition backupRuleFilterConditionDBToBackupRuleFilterCondition(BackupRuleFilterConditionDB db) {
        if (bean == null) {
            return super.backupRuleFilterConditionDBToBackupRuleFilterCondition(db);
        }
        return arc$delegate().backupRuleFilterConditionDBToBackupRuleFilterCondition(db);
    }

    @Override
    public List<RuleBackupDestination> ruleBackupDestinationDBListToRuleBackupDestinationList(List<RuleBackupDestinationDB> list) {
        if (bean == null) {
            return super.ruleBackupDestinationDBListToRuleBackupDestinationList(list);
        }
        return arc$delegate().ruleBackupDestinationDBListToRuleBackupDestinationList(list);
    }

    @Override
    public List<Task> toTask(List<TaskDB> list) {
        if (bean == null) {
            return super.toTask(list);
        }
        return arc$delegate().toTask(list);
    }

    @Override
    public TaskContextDB toTaskDBContext(TaskContext context) {
        if (bean == null) {
            return super.toTaskDBContext(context);
        }
        return arc$delegate().toTaskDBContext(context);
    }

    @Override
    public BackupPolicy backupPolicyDBToBackupPolicy(BackupPolicyDB db) {
        if (bean == null) {
            return super.backupPolicyDBToBackupPolicy(db);
        }
        return arc$delegate().backupPolicyDBToBackupPolicy(db);
    }

    @Override
    public TaskStateDB taskStateToTaskStateDB(TaskState state) {
        if (bean == null) {
            return super.taskStateToTaskStateDB(state);
        }
        return arc$delegate().taskStateToTaskStateDB(state);
    }

    @Override
    public List<BackupRuleRangeDB> backupRuleRangeListToBackupRuleRangeDBList(List<BackupRuleRange> list) {
        if (bean == null) {
            return super.backupRuleRangeListToBackupRuleRangeDBList(list);
        }
        return arc$delegate().backupRuleRangeListToBackupRuleRangeDBList(list);
    }

    @Override
    public RuleBackupDestination ruleBackupDestinationDBToRuleBackupDestination(RuleBackupDestinationDB db) {
        if (bean == null) {
            return super.ruleBackupDestinationDBToRuleBackupDestination(db);
        }
        return arc$delegate().ruleBackupDestinationDBToRuleBackupDestination(db);
    }

    @Override
    public List<RuleBackupDestinationDB> ruleBackupDestinationListToRuleBackupDestinationDBList(List<RuleBackupDestination> list) {
        if (bean == null) {
            return super.ruleBackupDestinationListToRuleBackupDestinationDBList(list);
        }
        return arc$delegate().ruleBackupDestinationListToRuleBackupDestinationDBList(list);
    }

    @Override
    public TaskStateErrorCode taskStateErrorCodeDBToTaskStateErrorCode(TaskStateErrorCodeDB db) {
        if (bean == null) {
            return super.taskStateErrorCodeDBToTaskStateErrorCode(db);
        }
        return arc$delegate().taskStateErrorCodeDBToTaskStateErrorCode(db);
    }

    @Override
    public String toString() {
        if (bean == null) {
            return super.toString();
        }
        return arc$delegate().toString();
    }

    @Override
    public List<TaskStateErrorCode> taskStateErrorCodeDBListToTaskStateErrorCodeList(List<TaskStateErrorCodeDB> list) {
        if (bean == null) {
            return super.taskStateErrorCodeDBListToTaskStateErrorCodeList(list);
        }
        return arc$delegate().taskStateErrorCodeDBListToTaskStateErrorCodeList(list);
    }

    @Override
    public TaskContext toTaskContext(TaskContextDB db) {
        if (bean == null) {
            return super.toTaskContext(db);
        }
        return arc$delegate().toTaskContext(db);
    }

    @Override
    public List<BackupRuleRange> backupRuleRangeDBListToBackupRuleRangeList(List<BackupRuleRangeDB> list) {
        if (bean == null) {
            return super.backupRuleRangeDBListToBackupRuleRangeList(list);
        }
        return arc$delegate().backupRuleRangeDBListToBackupRuleRangeList(list);
    }
}
