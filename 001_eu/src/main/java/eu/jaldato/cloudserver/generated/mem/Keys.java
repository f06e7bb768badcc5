/*
 * Defines jOOQ key metadata for the mem schema: unique keys on the GUID columns of the group, site
 * and user tables, and a foreign key from site.GROUP_GUID to group's GUID. The foreign key refers
 * to Keys.CONSTRAINT_5, so that field must stay declared above it, because static fields
 * initialise in textual order and a later one would still be null.
 */
package eu.jaldato.cloudserver.generated.mem;

import eu.jaldato.cloudserver.generated.mem.tables.Group;
import eu.jaldato.cloudserver.generated.mem.tables.Site;
import eu.jaldato.cloudserver.generated.mem.tables.User;
import eu.jaldato.cloudserver.generated.mem.tables.records.GroupRecord;
import eu.jaldato.cloudserver.generated.mem.tables.records.SiteRecord;
import eu.jaldato.cloudserver.generated.mem.tables.records.UserRecord;

import org.jooq.ForeignKey;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.Internal;

/**
 * A class modelling footprints of keys in the configured
 * schema.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes", "this-escape" })
public class Keys {

    // -------------------------------------------------------------------------
    // UNIQUE and PRIMARY KEY definitions
    // -------------------------------------------------------------------------

    public static final UniqueKey<GroupRecord> CONSTRAINT_5 = Internal.createUniqueKey(Group.GROUP, DSL.name("CONSTRAINT_5"), new TableField[] { Group.GROUP.GUID }, true);
    // Unique key on site.GUID; the foreign key points at CONSTRAINT_5 on group, not at this one.
    public static final UniqueKey<SiteRecord> CONSTRAINT_35 = Internal.createUniqueKey(Site.SITE, DSL.name("CONSTRAINT_35"), new TableField[] { Site.SITE.GUID }, true);
    // Unique key on user.GUID; no foreign key in this class references it.
    public static final UniqueKey<UserRecord> CONSTRAINT_3 = Internal.createUniqueKey(User.USER, DSL.name("CONSTRAINT_3"), new TableField[] { User.USER.GUID }, true);

    // -------------------------------------------------------------------------
    // FOREIGN KEY definitions
    // -------------------------------------------------------------------------

    public static final ForeignKey<SiteRecord, GroupRecord> CONSTRAINT_35D = Internal.createForeignKey(Site.SITE, DSL.name("CONSTRAINT_35D"), new TableField[] { Site.SITE.GROUP_GUID }, Keys.CONSTRAINT_5, new TableField[] { Group.GROUP.GUID }, true);
}
