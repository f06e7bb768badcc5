package eu.jaldato.cloudserver.generated.mem;

import eu.jaldato.cloudserver.generated.mem.tables.Group;
import eu.jaldato.cloudserver.generated.mem.tables.Site;
import eu.jaldato.cloudserver.generated.mem.tables.User;

/**
 * Convenience access to all tables in the default schema.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes", "this-escape" })
public class Tables {

    /**
     * The table <code>group</code>.
     */
    public static final Group GROUP = Group.GROUP;

    /**
     * The table <code>site</code>.
     */
    public static final Site SITE = Site.SITE;

    /**
     * The table for users.
     */
    public static final User USER = User.USER;
}
