package eu.jaldato.cloudserver.generated.mem;

import eu.jaldato.cloudserver.generated.mem.tables.Agent;
import eu.jaldato.cloudserver.generated.mem.tables.Group;
import eu.jaldato.cloudserver.generated.mem.tables.ProtectedObjectTemp;
import eu.jaldato.cloudserver.generated.mem.tables.Site;
import eu.jaldato.cloudserver.generated.mem.tables.SpConfig;
import eu.jaldato.cloudserver.generated.mem.tables.Task;
import eu.jaldato.cloudserver.generated.mem.tables.User;

/**
 * Convenience access to all tables in the default schema.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes", "this-escape" })
public class Tables {

    /**
     * The table <code>AGENT</code>.
     */
    public static final Agent AGENT = Agent.AGENT;

    /**
     * The table <code>group</code>.
     */
    public static final Group GROUP = Group.GROUP;

    /**
     * The table <code>PROTECTED_OBJECT_TEMP</code>.
     */
    public static final ProtectedObjectTemp PROTECTED_OBJECT_TEMP = ProtectedObjectTemp.PROTECTED_OBJECT_TEMP;

    /**
     * The table <code>site</code>.
     */
    public static final Site SITE = Site.SITE;

    /**
     * The table <code>SP_CONFIG</code>.
     */
    public static final SpConfig SP_CONFIG = SpConfig.SP_CONFIG;

    /**
     * The table <code>TASK</code>.
     */
    public static final Task TASK = Task.TASK;

    /**
     * The table for users.
     */
    public static final User USER = User.USER;
}
