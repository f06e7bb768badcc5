/*
 * Declares the jOOQ key objects for the in-memory DEFAULT tables. Unique keys come from
 * Internal.createUniqueKey over one column each, either GUID or EXTERNAL_SOURCE_ID. Foreign keys
 * come from Internal.createForeignKey and tie a child column to a unique key declared earlier in
 * this class. Static fields initialize in textual order, so each unique key has to appear above
 * any foreign key that reads it. The table classes return these constants from getPrimaryKey and
 * getKeys.
 */
package eu.jaldato.cloudserver.generated.mem;

import eu.jaldato.cloudserver.generated.mem.tables.Agent;
import eu.jaldato.cloudserver.generated.mem.tables.Group;
import eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp;
import eu.jaldato.cloudserver.generated.mem.tables.Site;
import eu.jaldato.cloudserver.generated.mem.tables.SpConfig;
import eu.jaldato.cloudserver.generated.mem.tables.Task;
import eu.jaldato.cloudserver.generated.mem.tables.User;
import eu.jaldato.cloudserver.generated.mem.tables.records.AgentRecord;
import eu.jaldato.cloudserver.generated.mem.tables.records.GroupRecord;
import eu.jaldato.cloudserver.generated.mem.tables.records.ProtectedObjectTempRecord;
import eu.jaldato.cloudserver.generated.mem.tables.records.SiteRecord;
import eu.jaldato.cloudserver.generated.mem.tables.records.SpConfigRecord;
import eu.jaldato.cloudserver.generated.mem.tables.records.TaskRecord;
import eu.jaldato.cloudserver.generated.mem.tables.records.UserRecord;

import org.jooq.ForeignKey;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.Internal;

/**
 * A class modelling foreign key relationships and constraints of tables in
 * DEFAULT.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Keys {
	// Unique key on AGENT.GUID; the final true marks it enforced. CONSTRAINT_27 below uses it as
	// the referenced key for TASK.AGENT_GUID.
	public static final UniqueKey<AgentRecord> CONSTRAINT_3 = Internal.createUniqueKey(Agent.AGENT,
			DSL.name("CONSTRAINT_3"), new TableField[] { Agent.AGENT.GUID }, true);
	// Unique key on GROUP.GUID, referenced by both SITE foreign keys further down.
	public static final UniqueKey<GroupRecord> CONSTRAINT_5 = Internal.createUniqueKey(Group.GROUP,
			DSL.name("CONSTRAINT_5"), new TableField[] { Group.GROUP.GUID }, true);
	// ProtectedObjectTemp.getPrimaryKey returns this key on GUID.
	public static final UniqueKey<ProtectedObjectTempRecord> CONSTRAINT_A8 = Internal.createUniqueKey(
			ProtectedObjectTemp.PROTECTED_OBJECT_TEMP, DSL.name("CONSTRAINT_A8"),
			new TableField[] { ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.GUID }, true);
	// Second unique key on the same table, so two rows may not share an EXTERNAL_SOURCE_ID;
	// getKeys lists it together with CONSTRAINT_A8.
	public static final UniqueKey<ProtectedObjectTempRecord> CONSTRAINT_A88 = Internal.createUniqueKey(
			ProtectedObjectTemp.PROTECTED_OBJECT_TEMP, DSL.name("CONSTRAINT_A88"),
			new TableField[] { ProtectedObjectTemp.PROTECTED_OBJECT_TEMP.EXTERNAL_SOURCE_ID }, true);
	// One of two unique keys that cover the same SITE.GUID column under different names.
	public static final UniqueKey<SiteRecord> CONSTRAINT_26 = Internal.createUniqueKey(Site.SITE,
			DSL.name("CONSTRAINT_26"), new TableField[] { Site.SITE.GUID }, true);
	// Primary key of site on its GUID column, as the Site table names it.
	public static final UniqueKey<SiteRecord> CONSTRAINT_35 = Internal.createUniqueKey(Site.SITE,
			DSL.name("CONSTRAINT_35"), new TableField[] { Site.SITE.GUID }, true);
	// SpConfig's primary key and its only key; CONSTRAINT_272 points at it.
	public static final UniqueKey<SpConfigRecord> CONSTRAINT_A = Internal.createUniqueKey(SpConfig.SP_CONFIG,
			DSL.name("CONSTRAINT_A"), new TableField[] { SpConfig.SP_CONFIG.GUID }, true);
	public static final UniqueKey<TaskRecord> CONSTRAINT_2 = Internal.createUniqueKey(Task.TASK,
			DSL.name("CONSTRAINT_2"), new TableField[] { Task.TASK.GUID }, true);
	public static final UniqueKey<UserRecord> CONSTRAINT_27E = Internal.createUniqueKey(User.USER,
			DSL.name("CONSTRAINT_27E"), new TableField[] { User.USER.GUID }, true);
	// Reads Keys.CONSTRAINT_5 during static initialization, so that field must stay declared above
	// this one or the referenced key would still be null here.
	public static final ForeignKey<SiteRecord, GroupRecord> CONSTRAINT_26D = Internal.createForeignKey(Site.SITE,
			DSL.name("CONSTRAINT_26D"), new TableField[] { Site.SITE.GROUP_GUID }, Keys.CONSTRAINT_5,
			new TableField[] { Group.GROUP.GUID }, true);
	// SITE.GROUP_GUID references GROUP.GUID under the name the Site and Group tables use.
	public static final ForeignKey<SiteRecord, GroupRecord> CONSTRAINT_35D = Internal.createForeignKey(Site.SITE,
			DSL.name("CONSTRAINT_35D"), new TableField[] { Site.SITE.GROUP_GUID }, Keys.CONSTRAINT_5,
			new TableField[] { Group.GROUP.GUID }, true);
	// TASK.AGENT_GUID refers to AGENT.GUID through CONSTRAINT_3.
	public static final ForeignKey<TaskRecord, AgentRecord> CONSTRAINT_27 = Internal.createForeignKey(Task.TASK,
			DSL.name("CONSTRAINT_27"), new TableField[] { Task.TASK.AGENT_GUID }, Keys.CONSTRAINT_3,
			new TableField[] { Agent.AGENT.GUID }, true);
	// Describes TASK.SP_CONFIG_GUID as pointing at SP_CONFIG.GUID through CONSTRAINT_A, which is
	// the key that SpConfig.getPrimaryKey returns.
	public static final ForeignKey<TaskRecord, SpConfigRecord> CONSTRAINT_272 = Internal.createForeignKey(Task.TASK,
			DSL.name("CONSTRAINT_272"), new TableField[] { Task.TASK.SP_CONFIG_GUID }, Keys.CONSTRAINT_A,
			new TableField[] { SpConfig.SP_CONFIG.GUID }, true);
}
