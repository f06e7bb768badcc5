/*
 * Reads and writes protected objects (PROTECTED_OBJECT) together with their versions, storage
 * sessions and previews through jOOQ, for lookups, restore, retention and cleanup. Most methods
 * run their work inside dbCloseLockInterception from DAOPerTask, which gets the lock passed to the
 * constructor. One common pattern follows LAST_VERSION_GUID to an object's current version. The
 * other fetches every version of an object with an optional storage session, groups the rows per
 * object with fetchGroups, and reduces each group to one ProtectedObjectFull chosen by backup
 * time. That reduction also writes lastVersionGuid and the version's deleted flag on the pojos it
 * returns. Retention queries page through objects in guid order, and
 * ProtectedObjectType.directoryTypes() decides which types count as containers.
 */
package eu.jaldato.cloudserver.dao;

import com.google.common.collect.Lists;

import eu.jaldato.cloudserver.dto.DeleteTaskDataProtectorSessionDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectCountsDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.enums.ErrorCode;
import eu.jaldato.cloudserver.enums.FilterObjects;
import eu.jaldato.cloudserver.enums.ProtectedObjectType;
import eu.jaldato.cloudserver.enums.VerificationStatus;
import eu.jaldato.cloudserver.exception.ApiException;
import eu.jaldato.cloudserver.generated.objects.tables.daos.ProtectedObjectDao;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import lombok.extern.jbosslog.JBossLog;

import org.apache.commons.lang3.tuple.Pair;
import org.jooq.Condition;
import org.jooq.Configuration;
import org.jooq.Field;
import org.jooq.JoinType;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;

import static eu.jaldato.cloudserver.generated.objects.Tables.PROTECTED_OBJECT;
import static eu.jaldato.cloudserver.generated.objects.Tables.PROTECTED_OBJECT_PREVIEW;
import static eu.jaldato.cloudserver.generated.objects.Tables.PROTECTED_OBJECT_VERSION;
import static eu.jaldato.cloudserver.generated.objects.Tables.STORAGE_SESSION;
import static java.util.Objects.requireNonNull;
import static org.jooq.impl.DSL.field;
import static org.jooq.impl.DSL.name;
import static org.jooq.impl.DSL.noCondition;
import static org.jooq.impl.DSL.table;
import static org.jooq.impl.SQLDataType.VARCHAR;

@JBossLog
public class ProtectedObjectDAO extends DAOPerTask implements DBObjectsDAO {

	/**
	 * Generated jOOQ DAO for PROTECTED_OBJECT; besides its CRUD calls, its ctx() supplies the
	 * DSLContext for every hand-written query in this class.
	 */
	private final ProtectedObjectDao dao;

	/**
	 * Package-private, so instances are built inside the dao package; the lock goes to DAOPerTask
	 * and the generated DAO is bound to the given Configuration.
	 */
	ProtectedObjectDAO(Configuration configuration, ReentrantReadWriteLock dbCloseLock) {
		super(dbCloseLock);
		this.dao = new ProtectedObjectDao(configuration);
	}

	/**
	 * Issues a delete on PROTECTED_OBJECT only, by guid; versions and previews are not touched
	 * here.
	 */
	public void forceDeleteById(Collection<String> ids) {
		dbCloseLockInterception(() -> {
			// An empty collection sends no statement at all.
			if (!ids.isEmpty())
				dao.deleteById(ids);
			// The wrapper hands back the lambda's value, as count() relies on, so void work
			// returns null.
			return null;
		});
	}

	public long count() {
		return dbCloseLockInterception(dao::count);
	}

	public ProtectedObject findById(String id) {
		return dbCloseLockInterception(() -> dao.findById(id));
	}

	/**
	 * Follows LAST_VERSION_GUID to the current version; the left join keeps a version that has no
	 * storage session. Returns null when no row matches the guid.
	 */
	public ProtectedObjectFull findByIdWithLastVersion(String guid) {
		return dbCloseLockInterception(
				() -> dao.ctx().select().from(PROTECTED_OBJECT)
						.join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
						.join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
						.where(PROTECTED_OBJECT.GUID.eq(guid))
						.fetchOne(this::mapPoPovSs)
		);
	}

	/**
	 * Unlike findByIdWithLastVersion, this joins every version of the object, not only
	 * LAST_VERSION_GUID, and then picks among those modified at or before pointInTime; a null
	 * pointInTime leaves all versions in play.
	 */
	public ProtectedObjectFull findByIdWithLastVersionAtPointInTime(String guid, Timestamp pointInTime) {
		return dbCloseLockInterception(
				() -> {
					Condition cond = PROTECTED_OBJECT.GUID.eq(guid);
					if(pointInTime != null) {
						cond = cond.and(PROTECTED_OBJECT_VERSION.MODIFICATION_TIME.le(pointInTime));
					}
					// Rows group into one entry, since the guid is fixed, and
					// mapToPOFAndFilterDeleted picks by backup time although the filter used
					// modification time. No qualifying version means no group, so findAny is empty
					// and ENTITY_NOT_FOUND is thrown, for example when the first version was
					// modified after pointInTime.
					return dao.ctx().select().from(PROTECTED_OBJECT)
							.join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.eq(PROTECTED_OBJECT.GUID))
							.join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
							.where(cond)
							.fetchGroups(r -> r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
									r -> Pair.of(
											r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
											r.into(STORAGE_SESSION).into(StorageSession.class)
									)).entrySet().stream()
							.map(this::mapToPOFAndFilterDeleted)
							.findAny()
							.orElseThrow(() -> new ApiException(ErrorCode.ENTITY_NOT_FOUND,
									String.format("There is no object with guid [%s] at pointInTime [%tc].", guid, pointInTime))
							);
				}
		);
	}

	/**
	 * Gives one ProtectedObjectFull per object with this external source id, each reduced from all
	 * its versions by mapToPOFAndFilterDeleted; the list is empty when nothing matches.
	 */
	public List<ProtectedObjectFull> fetchByExternalSourceIdWithLastVersion(String externalSourceId) {
		return dbCloseLockInterception(
				() -> dao.ctx().select().from(PROTECTED_OBJECT)
						.join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.eq(PROTECTED_OBJECT.GUID))
						.join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
						.where(PROTECTED_OBJECT.EXTERNAL_SOURCE_ID.eq(externalSourceId))
						.fetchGroups(r -> r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
								r -> Pair.of(
										r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
										r.into(STORAGE_SESSION).into(StorageSession.class)
								)).entrySet().stream().map(this::mapToPOFAndFilterDeleted).collect(Collectors.toList()));
	}

	/**
	 * True when the version with the greatest backup time is marked deleted; orElseThrow only
	 * fires on an empty group, which fetchGroups never builds.
	 */
	public boolean isNewestVersionDeleted(Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> e) {
		return dbCloseLockInterception(
				() -> e.getValue().stream()
						.max(Comparator.comparing(p -> p.getKey().getBackupTime())).orElseThrow().getKey().getDeleted()
		);
	}

	/**
	 * Reduces one object's versions to a single ProtectedObjectFull and mutates the pojos it
	 * returns: the object's lastVersionGuid points at the chosen version, and that version's
	 * deleted flag is overwritten.
	 */
	public ProtectedObjectFull mapToPOFAndFilterDeleted(Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> e) {
		return dbCloseLockInterception(
				() -> {
					// Takes the non-deleted version with the greatest backup time and falls back
					// to the newest overall when every version is deleted. Example: v1 at t1 live
					// and v2 at t2 deleted gives v1.
					Pair<ProtectedObjectVersion, StorageSession> lastVersionPair = e.getValue().stream()
							.filter(p -> !Boolean.TRUE.equals(p.getKey().getDeleted())) // some versions may be marked as deleted
							.max(Comparator.comparing(p -> p.getKey().getBackupTime()))
							.orElseGet(() ->
									e.getValue().stream()
											.max(Comparator.comparing(p -> p.getKey().getBackupTime())).orElseThrow()); // need to return this value if all versions are marked as deleted
					// Continuing the example, v1 now reports deleted=true because v2, the newest,
					// is deleted. The content thus comes from the last live version while the flag
					// shows the object's current state; the value is a primitive boolean, so the
					// flag is never null afterwards.
					lastVersionPair.getKey().setDeleted(isNewestVersionDeleted(e));
					// Only the in-memory pojo changes; no insert or update is issued here.
					e.getKey().setLastVersionGuid(lastVersionPair.getKey().getGuid());
					return new ProtectedObjectFull(e.getKey(), lastVersionPair.getKey(), lastVersionPair.getValue());
				}
		);
	}

	/**
	 * Resolves a slash-separated path to an object guid, walking down one segment at a time
	 * through each object's last-version name and parent.
	 */
	public String findGuidByPath(String path){
		return dbCloseLockInterception(
				() -> {
					// A leading slash yields an empty first segment: "/docs/a.txt" splits to ["",
					// "docs", "a.txt"]. String.split drops trailing empty strings, so "/" alone
					// gives an empty array, the loop never runs and null is returned.
					String[] tab = path.split("/");
					String poGuid = null;
					boolean first = true;
					// Whatever its text, the first segment is matched by this root condition: a
					// version with an empty name and no parent.
					Condition con = PROTECTED_OBJECT_VERSION.NAME.eq("").
							and(PROTECTED_OBJECT_VERSION.PARENT_GUID.isNull());
					for (String name : tab){
						// Every later segment must be a child, by name, of the guid found in the
						// previous step.
						if(!first){
							con = PROTECTED_OBJECT_VERSION.NAME.eq(name).
									and(PROTECTED_OBJECT_VERSION.PARENT_GUID.eq(poGuid));
						}
						first = false;
						// fetchOne returns null when nothing matches and throws jOOQ's
						// TooManyRowsException when two siblings share the same name.
						poGuid = dao.ctx().select(PROTECTED_OBJECT.GUID)
								.from(dao.getTable())
								.join(PROTECTED_OBJECT_VERSION)
								.on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
								.where(con)
								.fetchOne(PROTECTED_OBJECT.GUID);
						// Stops at the first missing segment, so "/docs/x/a.txt" gives null as
						// soon as "x" is not found under "docs".
						if(poGuid == null){
							return null;
						}
					}
					return poGuid;
				}
		);
	}


	/**
	 * Guids of objects whose last version is not deleted, has an external source id, is not named
	 * any of the fixed names below, and was backed up before started, so no version of them is
	 * newer than started.
	 */
	public List<String> findFilesWithoutVersionsAfterPointInTime(Timestamp started) {
		return dbCloseLockInterception(
				() -> dao.ctx()
						.select(PROTECTED_OBJECT.GUID)
						.from(PROTECTED_OBJECT)
						.join(PROTECTED_OBJECT_VERSION)
						.on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
						.where(PROTECTED_OBJECT_VERSION.DELETED.eq(false))
						.and(PROTECTED_OBJECT.EXTERNAL_SOURCE_ID.isNotNull())
						.and(PROTECTED_OBJECT_VERSION.NAME.notIn("archive",
								"calendars",
								"contacts",
								"mailbox",
								"onedrive",
								"userchats",
								"sharepoint",
								"documentlibraries",
								"lists",
								"pagelibrary"))
						.and(PROTECTED_OBJECT_VERSION.BACKUP_TIME.lessThan(started))
						.fetch(PROTECTED_OBJECT.GUID)
		);
	}

	/**
	 * Returns null on no match and the single row on one match. With more than one match it logs a
	 * warning and queries again, ordered by last-version backup time.
	 */
	public ProtectedObject fetchNotDeletedByExternalSourceId(String externalSourceId) {
		var PO = PROTECTED_OBJECT.as("po");
		var POV = PROTECTED_OBJECT_VERSION.as("pov");

		var list = dbCloseLockInterception(
				() -> dao.ctx().select(PO.asterisk()).from(PO).join(POV).on(PO.LAST_VERSION_GUID.eq(POV.GUID))
						.where(PO.EXTERNAL_SOURCE_ID.eq(externalSourceId)
								.and(POV.DELETED.eq(false)))
						.fetchInto(ProtectedObject.class)
		);
		if (list.isEmpty()) {
			return null;
		} else if (list.size() == 1) {
			return list.get(0);
		}

		log.warnv("fetchNotDeletedByExternalSourceId returns more than one element: {0}", list);
		// Same filter as above; fetchAnyInto takes the first row of the descending order, which is
		// the object with the newest backup.
		return dbCloseLockInterception(
				() -> dao.ctx().select(PO.asterisk()).from(PO).join(POV).on(PO.LAST_VERSION_GUID.eq(POV.GUID))
						.where(PO.EXTERNAL_SOURCE_ID.eq(externalSourceId)
								.and(POV.DELETED.eq(false)))
						.orderBy(POV.BACKUP_TIME.desc())
						.fetchAnyInto(ProtectedObject.class)
		);
	}

	/**
	 * Plain generated-DAO insert run inside the wrapper; the lambda returns null only because the
	 * wrapper expects a value.
	 */
	public void insert(ProtectedObject object){
		dbCloseLockInterception(
				() -> {
					dao.insert(object);
					return null;
				}
		);
	}

	public void update(ProtectedObject object){
		dbCloseLockInterception(
				() -> {
					dao.update(object);
					return null;
				}
		);
	}

	/**
	 * Counts descendants of a directory object. dirsCount holds the directories reachable through
	 * directory-only chains, and filesCount holds non-directory objects at any depth. Parent links
	 * are read from each object's last version only.
	 */
	public ProtectedObjectCountsDTO countRecursive(String guid) {
		return dbCloseLockInterception(
				() -> {
					var po = dao.findById(guid);
					// An unknown guid fails here with NullPointerException, before the type check;
					// a non-directory object gets INVALID_REQUEST instead.
					requireNonNull(po);
					if(!po.getType().isDirectory()) {
						throw new ApiException(ErrorCode.INVALID_REQUEST, "Parent must by a type of directory.");
					}
					// In this recursive CTE the anchor selects the directory children of guid and
					// the recursive part adds the directory children of each row found. Descent
					// therefore stops at any non-directory. Example: root→dirA→dirB plus
					// root→file1 gives 2.
					var cte = DSL.name("protected_object_rec").fields("rec_guid").as(
							DSL.select(PROTECTED_OBJECT.GUID)
									.from(PROTECTED_OBJECT_VERSION)
									.join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
									.where(PROTECTED_OBJECT_VERSION.PARENT_GUID.eq(guid).and(PROTECTED_OBJECT.TYPE.in(ProtectedObjectType.directoryTypes())))
									.unionAll(
											DSL.select(PROTECTED_OBJECT.GUID)
													.from(table(name("protected_object_rec")))
													.join(PROTECTED_OBJECT_VERSION).on(
															field(name("protected_object_rec", "rec_guid"), VARCHAR).eq(PROTECTED_OBJECT_VERSION.PARENT_GUID)
													)
													.join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
													.where(PROTECTED_OBJECT.TYPE.in(ProtectedObjectType.directoryTypes()))
									)
					);
					// fetchOne(0, Integer.class) reads the single COUNT(*) value.
					var dirsCount = dao.ctx().withRecursive(cte)
							.selectCount()
							.from(cte)
							.fetchOne(0, Integer.class);
					// The second walk starts from all children and recurses into every type, and
					// only non-directories are counted, so items inside subdirectories are counted too.
					var cte2 = DSL.name("protected_object_rec").fields("rec_guid").as(
							DSL.select(PROTECTED_OBJECT.GUID)
									.from(PROTECTED_OBJECT_VERSION)
									.join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
									.where(PROTECTED_OBJECT_VERSION.PARENT_GUID.eq(guid))
									.unionAll(
											DSL.select(PROTECTED_OBJECT.GUID)
													.from(table(name("protected_object_rec")))
													.join(PROTECTED_OBJECT_VERSION).on(
															field(name("protected_object_rec", "rec_guid"), VARCHAR).eq(PROTECTED_OBJECT_VERSION.PARENT_GUID)
													)
													.join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.LAST_VERSION_GUID.eq(PROTECTED_OBJECT_VERSION.GUID))
									)
					);
					// Each visited guid is joined back to PROTECTED_OBJECT so directories drop out
					// of the count; in the example, file1 and any files under dirA or dirB are
					// counted.
					var filesCount = dao.ctx().withRecursive(cte2)
							.selectCount()
							.from(cte2)
							.join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(field(name("protected_object_rec", "rec_guid"), VARCHAR)))
							.where(PROTECTED_OBJECT.TYPE.notIn(ProtectedObjectType.directoryTypes()))
							.fetchOne(0, Integer.class);
					return new ProtectedObjectCountsDTO(dirsCount, filesCount);
				}
		);
	}

	/**
	 * Objects whose verification status is CORRUPTED, each with its last version; no storage
	 * session is joined, so mapPoPov leaves it null.
	 */
	public List<ProtectedObjectFull> findCorrupted() {
		return dbCloseLockInterception(
				() -> dao.ctx().select().from(PROTECTED_OBJECT)
						.join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
						.where(PROTECTED_OBJECT.VERIFICATION_STATUS.eq(VerificationStatus.CORRUPTED))
						.fetch(this::mapPoPov)
		);
	}


	/**
	 * Returns up to batchSize non-directory version rows that are eligible for retention deletion.
	 * Rows are sorted by object guid so the caller can pass the last returned guid back as
	 * lastReturnedPoGuid. isDataProtector selects rows with a storage session guid (true) or
	 * without one (false).
	 */
	public List<ProtectedObjectFull> getRetentionTaskNextDeletedBatchForProtectedEntity(int batchSize,
																						String lastReturnedPoGuid,
																						Timestamp keepNewerThan,
																						int keepLastN,
																						boolean isDataProtector) {
		return dbCloseLockInterception(
				() -> {
					var where = PROTECTED_OBJECT.TYPE.notIn(ProtectedObjectType.directoryTypes());
					// Keyset cursor: only objects with a guid greater than the previous batch's
					// last one; null starts from the beginning.
					if (lastReturnedPoGuid != null)
						where = where.and(PROTECTED_OBJECT.GUID.greaterThan(lastReturnedPoGuid));

					// Numbers each object's versions newest first by backup time, so row_no 1 is
					// the latest.
					Field<Integer> rowNoField = DSL.rowNumber().over()
							.partitionBy(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID)
							.orderBy(PROTECTED_OBJECT_VERSION.BACKUP_TIME.desc())
							.as("row_no");
					Field<String> povGuidField = PROTECTED_OBJECT_VERSION.GUID.as("pov_guid");
					// Derived table over all versions of the objects in scope, so row numbers are
					// assigned before any filtering by row_no.
					var table = dao.ctx().select(povGuidField, rowNoField)
							.from(PROTECTED_OBJECT_VERSION)
							.join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
							.where(where)
							.orderBy(PROTECTED_OBJECT.GUID)
							.asTable();
					// First criterion: versions beyond the newest keepLastN. Example: with
					// keepLastN=2, versions at t5, t4 and t3 get row_no 1, 2 and 3, so only t3 is
					// returned; keepLastN=0 returns every version.
					var result = dao.ctx().select()
							.from(table)
							.join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(table.field(povGuidField)))
							.join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
							.where(table.field(rowNoField).greaterThan(keepLastN))
							.limit(batchSize)
							.fetch(this::mapPoPov);
					// find all probably expired version (with first query criterion)
					var subSelect = dao.ctx().select(PROTECTED_OBJECT.GUID)
							.from(PROTECTED_OBJECT)
							.join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
							.where(where
									.and(PROTECTED_OBJECT_VERSION.DELETED.eq(true))
									.and(PROTECTED_OBJECT_VERSION.BACKUP_TIME.lessThan(keepNewerThan))
							)
							.orderBy(PROTECTED_OBJECT.GUID)
							.limit(batchSize);
					// Second criterion: every version of up to batchSize objects whose last
					// version is deleted and was backed up before keepNewerThan, regardless of
					// keepLastN.
					result.addAll(
							dao.ctx().select().from(PROTECTED_OBJECT_VERSION)
									.join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
									.where(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.in(subSelect))
									.orderBy(PROTECTED_OBJECT.GUID)
									.limit(batchSize)
									.fetch(this::mapPoPov)
					);

					// This filter runs in memory after both limited queries, so a page shorter
					// than batchSize does not by itself show that no rows remain.
					Predicate<ProtectedObjectFull> ssFilter;
					if (isDataProtector) {
						ssFilter = (pof) -> pof.getPov().getStorageSessionGuid() != null;
					} else {
						ssFilter = (pof) -> pof.getPov().getStorageSessionGuid() == null;
					}
					// Merges both lists, orders them by object guid and trims to batchSize.
					return result.stream()
							.filter(ssFilter)
							.sorted(Comparator.comparing(pof -> pof.getPo().getGuid()))
							.limit(batchSize)
							.collect(Collectors.toList());
				}
		);
	}

	/**
	 * Finds one storage session whose every version is in the data-protector retention set, or
	 * returns null when no session qualifies.
	 */
	public DeleteTaskDataProtectorSessionDTO getRetentionTaskNextDeletedBatchForDataProtector(Timestamp keepNewerThan,
																							  int keepLastN) {
		return dbCloseLockInterception(
				() -> {
					// Integer.MAX_VALUE with a null cursor takes the whole eligible set in one
					// pass, limited to versions that carry a storage session guid.
					var pofList = getRetentionTaskNextDeletedBatchForProtectedEntity(Integer.MAX_VALUE, null, keepNewerThan, keepLastN, true);
					var ssGuids = pofList.stream()
							.map(pof -> pof.getPov().getStorageSessionGuid())
							.filter(Objects::nonNull)
							.collect(Collectors.toSet());
					var povGuids = pofList.stream()
									.map(pof -> pof.getPov().getGuid())
									.collect(Collectors.toSet());
					// add povGuidsToDelete to the temp table
					var tempTableName = "temp_povGuids";
					var tempTable = table(tempTableName);
					var tempTableField = field("guid", SQLDataType.VARCHAR(36));
					// Dropping first means a table left by an earlier call cannot make the CREATE
					// fail.
					dao.ctx().execute(String.format("DROP TABLE IF EXISTS %s", tempTableName));
					dao.ctx().execute(String.format("CREATE TEMPORARY TABLE %s (guid VARCHAR(36))", tempTableName));
					// One insert statement per version guid.
					for (String guid : povGuids)
						dao.ctx().insertInto(tempTable, tempTableField).values(guid).execute();
					// Sessions that still have a version outside the deletion set. Example:
					// session S with versions a and b, where only a is eligible, is returned here
					// and so is kept.
					var ssGuidsToKeep = dao.ctx().selectDistinct(STORAGE_SESSION.GUID)
							.from(STORAGE_SESSION)
							.join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
							.where(STORAGE_SESSION.GUID.in(ssGuids)
									.and(PROTECTED_OBJECT_VERSION.GUID.notIn(dao.ctx().select(tempTableField).from(tempTable)))
							)
							.fetchInto(String.class);
					// The temporary table is dropped again once the lookup has its result.
					dao.ctx().execute(String.format("DROP TABLE IF EXISTS %s", tempTableName));
					// What remains are sessions whose every version is eligible.
					ssGuidsToKeep.forEach(ssGuids::remove);
					if (ssGuids.isEmpty()) {
						return null;
					}
					// Builds the DTO for one session taken from the set's iterator.
					// Collectors.toSet gives no order guarantee, so which eligible session comes
					// back is unspecified. The join only requires the session to have a version
					// row.
					return dao.ctx().select()
							.from(STORAGE_SESSION)
							.join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
							.where(STORAGE_SESSION.GUID.eq(ssGuids.iterator().next()))
							.limit(1)
							.fetchOne(r -> new DeleteTaskDataProtectorSessionDTO(r.getValue(STORAGE_SESSION.GUID),
									r.getValue(STORAGE_SESSION.SESSION_ID),
									r.getValue(STORAGE_SESSION.BACKUP_PATH),
									r.getValue(STORAGE_SESSION.BACKUP_DESTINATION_GUID),
									r.getValue(STORAGE_SESSION.MOUNT_POINT))
							);
				}
		);
	}

	/**
	 * Pages through the distinct children of guid. For each child it returns all versions under
	 * guid within the modification-time window, with storage sessions, keyed by object.
	 */
	public Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> listChildrenWithVersions(
			String guid,
			Timestamp from,
			Timestamp to,
			Boolean deleted,
			FilterObjects filterObjects,
			long pageNumber,
			long pageSize
	) {
		return dbCloseLockInterception(
				() -> {
					var PO = PROTECTED_OBJECT.as("po");
					var POV = PROTECTED_OBJECT_VERSION.as("pov");
					var LAST_POV = PROTECTED_OBJECT_VERSION.as("last_pov");
					var SS = STORAGE_SESSION.as("ss");

					// from and to bound POV.MODIFICATION_TIME inclusively; either may be null for
					// an open end, and both null means no time filter.
					Condition condition = noCondition();
					if (from != null) {
						condition = POV.MODIFICATION_TIME.greaterOrEqual(from);
					}
					if (to != null) {
						condition = condition.and(POV.MODIFICATION_TIME.lessOrEqual(to));
					}
					Condition finalCondition = condition;

					// deleted filters on the child's last version through LAST_POV, which is
					// joined only when this filter is used; null accepts both states.
					Condition deletedCondition = noCondition();
					if (deleted != null) {
						deletedCondition = LAST_POV.DELETED.eq(deleted);
					}
					// Any other filterObjects value, including null, keeps both containers and
					// items.
					Condition filterObjectsCondition = noCondition();
					if (filterObjects == FilterObjects.ONLY_CONTAINERS) {
						filterObjectsCondition = PO.TYPE.in(ProtectedObjectType.directoryTypes());
					} else if (filterObjects == FilterObjects.ONLY_ITEMS) {
						filterObjectsCondition = PO.TYPE.notIn(ProtectedObjectType.directoryTypes());
					}

					// get All PROTECTED_OBJECT.GUID
					var part = dao.ctx().selectDistinct(PO.GUID)
							.from(PO)
							.join(POV).on(POV.PROTECTED_OBJECT_GUID.eq(PO.GUID));
					if (deleted != null) {
						part = part.join(LAST_POV).on(PO.LAST_VERSION_GUID.eq(LAST_POV.GUID));
					}
					// The page is taken over distinct object guids; pageNumber=2 with pageSize=50
					// skips 100 guids and takes up to 50.
					var allPOGuids = part.where(POV.PARENT_GUID.eq(guid).and(finalCondition).and(deletedCondition).and(filterObjectsCondition))
							.limit(pageNumber * pageSize, pageSize)
							.fetch(PO.GUID);
					// split to max 10000-elements parts
					var partitions = Lists.partition(allPOGuids, 10000);
					// query for children of each part, filter - leave only versions of a single PO with the highest BACKUP_TIME and then join result
					return partitions.stream()
							.map(poGuidsPart -> {
								// Each chunk of at most 10000 guids from Lists.partition is
								// queried on its own, so no IN list grows past that size. Grouping
								// keeps every version of the object under guid in the window, not
								// only the newest.
								Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> result = dao.ctx().select().from(PO)
										.join(POV).on(POV.PROTECTED_OBJECT_GUID.eq(PO.GUID))
										.leftOuterJoin(SS).on(POV.STORAGE_SESSION_GUID.eq(SS.GUID))
										.where(PO.GUID.in(poGuidsPart).and(POV.PARENT_GUID.eq(guid)).and(finalCondition))
										.fetchGroups(r -> r.into(PO).into(ProtectedObject.class),
												r -> Pair.of(
														r.into(POV).into(ProtectedObjectVersion.class),
														r.into(SS).into(StorageSession.class)
												));
								// Removing older versions of a given PO
								if (!result.isEmpty()) {
									// Newest version per object in the same window across all
									// parents, so a version under another parent can be the
									// newest.
									Map<String, String> latestVersions = dao.ctx().select().from(PO)
											.join(POV).on(POV.PROTECTED_OBJECT_GUID.eq(PO.GUID))
											.where(PO.GUID.in(poGuidsPart).and(finalCondition))
											.fetchGroups(r -> r.into(PO).into(ProtectedObject.class),
													r -> r.into(POV).into(ProtectedObjectVersion.class)
											)
											.entrySet().stream()
											.collect(Collectors.toMap(
													e -> e.getKey().getGuid(),
													e -> e.getValue().stream()
															.max(Comparator.comparing(ProtectedObjectVersion::getBackupTime))
															.orElseThrow()
															.getGuid()
											));
									// Keeps an object only when its newest version under guid is
									// also its newest overall. Example: object X with v1 under
									// guid at t1 and v2 under another parent at t2 is dropped.
									result = result.entrySet().stream()
											.filter(e -> {
												var latestPovGuid = latestVersions.get(e.getKey().getGuid());
												// leave only results for a latest PO's version
												return e.getValue().stream()
														.max(Comparator.comparing(v -> v.getLeft().getBackupTime()))
														.orElseThrow()
														.getLeft()
														.getGuid()
														.equals(latestPovGuid);
											})
											.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
								}
								// The merged map from Collectors.toMap has no defined order, so
								// the page's order is not carried into the result.
								return result;
							})
							.flatMap(map -> map.entrySet().stream())
							.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
				}
		);
	}

	/**
	 * Returns the guids from poGuids that have no version row at all; empty input returns an
	 * immutable empty list before any query runs.
	 */
	@SuppressWarnings("SuspiciousMethodCalls")
	public List<String> getListEmptyPOsToDelete(Collection<String> poGuids) {
		return dbCloseLockInterception(
				() -> {
					if (poGuids.isEmpty())
						return Collections.emptyList();
					var notToDelete = dao.ctx().selectDistinct(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID)
							.from(PROTECTED_OBJECT_VERSION)
							.where(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.in(poGuids))
							.fetchInto(String.class);
					List<String> result = new ArrayList<>(poGuids); // ensure we have mutable List
					// removeAll drops every occurrence, so a guid repeated in the input disappears
					// entirely when it has versions.
					result.removeAll(notToDelete);
					return result;
				}
		);
	}

	/**
	 * Deletes every version of every directory-type object, then those objects themselves, and
	 * returns how many objects were removed.
	 */
	public long forceDeleteAllDirs() {
		return dbCloseLockInterception(
				() -> {
					// Fetched first so the exact version guids and owning object guids are known
					// for both deletes and their count checks.
					var povList = dao.ctx().select().from(PROTECTED_OBJECT_VERSION)
							.join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
							.join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
							.where(PROTECTED_OBJECT.TYPE.in(ProtectedObjectType.directoryTypes()))
							.fetchInto(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class);
					int result = dao.ctx().deleteFrom(PROTECTED_OBJECT_VERSION)
							.where(PROTECTED_OBJECT_VERSION.GUID.in(povList.stream().map(ProtectedObjectVersion::getGuid).collect(Collectors.toList())))
							.execute();
					// A delete count different from the fetched count raises UNEXPECTED_ERROR;
					// with no directories both counts are 0 and the method returns 0.
					if (result != povList.size())
						throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Invalid delete query.");
					// A set, because an object with several versions is deleted only once.
					var poSet = povList.stream().map(ProtectedObjectVersion::getProtectedObjectGuid).collect(Collectors.toSet());
					result = dao.ctx().deleteFrom(PROTECTED_OBJECT)
							.where(PROTECTED_OBJECT.GUID.in(poSet))
							.execute();
					if (result != poSet.size())
						throw new ApiException(ErrorCode.UNEXPECTED_ERROR, "Invalid delete query.");
					return result;
				}
		);
	}


	/**
	 * Up to batchSize guids of objects whose last version is not deleted while their parent's last
	 * version is deleted; the parent comes from the parent_guid on the child's last version.
	 */
	public List<String> fetchNotDeletedWithDeletedParent(int batchSize) {
		var po_p = PROTECTED_OBJECT.as("po_p");
		var pov_p = PROTECTED_OBJECT_VERSION.as("pov_p");
		var po_c = PROTECTED_OBJECT.as("po_c");
		var pov_c = PROTECTED_OBJECT_VERSION.as("pov_c");
		return dao.ctx().select(po_c.GUID).from(po_c)
				.join(pov_c).on(po_c.LAST_VERSION_GUID.eq(pov_c.GUID))
				.join(po_p).on(pov_c.PARENT_GUID.eq(po_p.GUID))
				.join(pov_p).on(po_p.LAST_VERSION_GUID.eq(pov_p.GUID))
				.where(pov_p.DELETED.eq(true).and(pov_c.DELETED.eq(false)))
				.limit(batchSize)
				.fetchInto(String.class);
	}

	/**
	 * Calendar-event objects whose version metadata has key seriesMaterId equal to
	 * externalSourceId. SQLite's json_each is cross-joined to each version so that every top-level
	 * key becomes a row, and single quotes are doubled before json() parses the text.
	 */
	public List<ProtectedObjectFull> getEventOccurrenceByMasterExternalSourceId(String externalSourceId) {
		// Only versions whose metadata matches are grouped, so mapToPOFAndFilterDeleted chooses
		// among those matching versions alone.
		return dbCloseLockInterception(
				() -> dao.ctx().select()
						.from(PROTECTED_OBJECT_VERSION, DSL.table("json_each(json(replace(protected_object_version.metadata, \"'\", \"''\")))"))
						.join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
						.join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
						.where(PROTECTED_OBJECT_VERSION.METADATA.isNotNull())
						.and(PROTECTED_OBJECT.TYPE.eq(ProtectedObjectType.OFFICE365_CALENDAR_EVENT))
						.and(DSL.field(DSL.name("json_each", "key")).eq("seriesMaterId")
								.and(DSL.field(DSL.name("json_each", "value")).eq(externalSourceId)))
						.fetchGroups(r -> r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
								r -> Pair.of(
										r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
										r.into(STORAGE_SESSION).into(StorageSession.class)
								)).entrySet().stream().map(this::mapToPOFAndFilterDeleted).collect(Collectors.toList())
		);
	}

	/**
	 * Maps a row that joined all three tables; a row with no session yields a StorageSession whose
	 * fields are null.
	 */
	private ProtectedObjectFull mapPoPovSs(org.jooq.Record r) {
		return new ProtectedObjectFull(
				r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
				r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
				r.into(STORAGE_SESSION).into(StorageSession.class)
		);
	}

	/**
	 * For queries without a STORAGE_SESSION join; the session part is null.
	 */
	private ProtectedObjectFull mapPoPov(org.jooq.Record r) {
		return new ProtectedObjectFull(
				r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
				r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
				null
		);
	}

	/**
	 * Same mapping as mapPoPovSs, used by the delete and retention queries that return one element
	 * per version row.
	 */
	private ProtectedObjectFull mapToPOF(org.jooq.Record r) {
		return new ProtectedObjectFull(
				r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
				r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
				r.into(STORAGE_SESSION).into(StorageSession.class)
		);
	}

	/**
	 * Removes objects that no version references, either as owner or as parent, and returns the
	 * number of objects deleted.
	 */
	public int forceDeleteObjectsWithNoVersions() {
		// PO GUIDs still referenced by a version, either as its own PO or as its parent
		var subSelect = dao.ctx().select(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID)
				.from(PROTECTED_OBJECT_VERSION)
				.union(dao.ctx().select(PROTECTED_OBJECT_VERSION.PARENT_GUID)
						.from(PROTECTED_OBJECT_VERSION)
						.where(PROTECTED_OBJECT_VERSION.PARENT_GUID.isNotNull())
				);

		// The isNotNull on PARENT_GUID matters: a NULL in the subquery would make NOT IN never
		// true, and nothing would match. Previews of the unreferenced objects are removed before
		// the objects.
		int result = dao.ctx().deleteFrom(PROTECTED_OBJECT_PREVIEW)
				.where(PROTECTED_OBJECT_PREVIEW.PROTECTED_OBJECT_GUID.notIn(subSelect))
				.execute();
		log.infov("Removed {0} previews before deleting PO", result);

		return dao.ctx().deleteFrom(PROTECTED_OBJECT)
				.where(PROTECTED_OBJECT.GUID.notIn(subSelect))
				.execute();
	}

	/**
	 * All versions whose parent is parentGuid, one element per version row, so an object with
	 * several versions there appears several times.
	 */
	public List<ProtectedObjectFull> fetchFullChildrenForDeleteTask(String parentGuid) {
		return dao.ctx().select().from(PROTECTED_OBJECT_VERSION)
				.join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
				.join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
				.where(PROTECTED_OBJECT_VERSION.PARENT_GUID.eq(parentGuid))
				.fetch(this::mapToPOF);
	}

	/**
	 * Every version of each listed object, one element per version; an empty list matches nothing.
	 */
	public List<ProtectedObjectFull> fetchFullObjectsToDelete(List<String> poGuids) {
		return dao.ctx().select().from(PROTECTED_OBJECT)
				.join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.eq(PROTECTED_OBJECT.GUID))
				.join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
				.where(PROTECTED_OBJECT.GUID.in(poGuids))
				.fetch(this::mapToPOF);
	}

	/**
	 * Applies the same two retention criteria as
	 * getRetentionTaskNextDeletedBatchForProtectedEntity, but over every object type. Storage
	 * sessions are joined, and no storage-session filter is applied.
	 */
	public List<ProtectedObjectFull> retentionTaskNextDeletedBatch(int batchSize, String lastReturnedPoGuid, Timestamp keepNewerThan, int keepLastN) {
		var where = noCondition();
		// Without a cursor, where stays noCondition(), which adds no restriction.
		if (lastReturnedPoGuid != null)
			where = PROTECTED_OBJECT.GUID.greaterThan(lastReturnedPoGuid);

		Field<Integer> rowNoField = DSL.rowNumber().over()
				.partitionBy(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID)
				.orderBy(PROTECTED_OBJECT_VERSION.BACKUP_TIME.desc())
				.as("row_no");
		Field<String> povGuidField = PROTECTED_OBJECT_VERSION.GUID.as("pov_guid");
		var table = dao.ctx().select(povGuidField, rowNoField)
				.from(PROTECTED_OBJECT_VERSION)
				.join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
				.where(where)
				.orderBy(PROTECTED_OBJECT.GUID)
				.asTable();
		// Versions beyond the newest keepLastN per object; keepLastN=1 keeps only the latest.
		var result = dao.ctx().select()
				.from(table)
				.join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(table.field(povGuidField)))
				.join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
				.join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
				.where(table.field(rowNoField).greaterThan(keepLastN))
				.limit(batchSize)
				.fetch(this::mapToPOF);
		// find all probably expired version (with first query criterion)
		var subSelect = dao.ctx().select(PROTECTED_OBJECT.GUID)
				.from(PROTECTED_OBJECT)
				.join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.GUID.eq(PROTECTED_OBJECT.LAST_VERSION_GUID))
				.where(where
						.and(PROTECTED_OBJECT_VERSION.DELETED.eq(true))
						.and(PROTECTED_OBJECT_VERSION.BACKUP_TIME.lessThan(keepNewerThan))
				)
				.orderBy(PROTECTED_OBJECT.GUID)
				.limit(batchSize);
		// Adds all versions of up to batchSize objects whose last version is deleted and was
		// backed up before keepNewerThan.
		result.addAll(
				dao.ctx().select().from(PROTECTED_OBJECT_VERSION)
						.join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
						.join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
						.where(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.in(subSelect))
						.orderBy(PROTECTED_OBJECT.GUID)
						.limit(batchSize)
						.fetch(this::mapToPOF)
		);

		// The final guid order lets the caller continue from the last returned object's guid.
		return result.stream()
				.sorted(Comparator.comparing(pof -> pof.getPo().getGuid()))
				.limit(batchSize)
				.collect(Collectors.toList());
	}

	/**
	 * For each child of parentGuid, the newest version backed up at or before pointInTime, deleted
	 * or not. This method filters on BACKUP_TIME, while the restore fetches filter on
	 * MODIFICATION_TIME.
	 */
	public List<ProtectedObjectFull> fetchFullChildren(String parentGuid, Timestamp pointInTime) {
		return dao.ctx().select().from(PROTECTED_OBJECT)
				.join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.eq(PROTECTED_OBJECT.GUID))
				.join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
				.where(PROTECTED_OBJECT_VERSION.PARENT_GUID.eq(parentGuid)
						.and(PROTECTED_OBJECT_VERSION.BACKUP_TIME.lessOrEqual(pointInTime))
				)
				.fetchGroups(r -> r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
						r -> Pair.of(
								r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
								r.into(STORAGE_SESSION).into(StorageSession.class)
						)).entrySet().stream()
				.map(this::mapToPOFAndFindLastVersion)
				.collect(Collectors.toList());
	}

	/**
	 * Does not filter deleted
	 */
	public ProtectedObjectFull mapToPOFAndFindLastVersion(Map.Entry<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> e) {
		// The newest by backup time wins whatever its deleted flag; orElseThrow fires only on an
		// empty group, which fetchGroups never builds.
		var lastVersion = e.getValue().stream()
				.max(Comparator.comparing(p -> p.getLeft().getBackupTime())).orElseThrow();
		// Mutates the object pojo so that lastVersionGuid names the returned version, which need
		// not be the stored last version.
		e.getKey().setLastVersionGuid(lastVersion.getLeft().getGuid());
		return new ProtectedObjectFull(e.getKey(), lastVersion.getLeft(), lastVersion.getRight());
	}

	/**
	 * Restore view of the listed objects at pointInTime: versions modified at or before it are
	 * reduced by mapToPOFAndFilterDeleted, and objects with no such version are absent from the
	 * result.
	 */
	public List<ProtectedObjectFull> fetchFullByGuidForRestore(List<String> poGuids, Timestamp pointInTime) {
		return dao.ctx().select().from(PROTECTED_OBJECT)
				.join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.eq(PROTECTED_OBJECT.GUID))
				.join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
				.where(PROTECTED_OBJECT.GUID.in(poGuids)
						.and(PROTECTED_OBJECT_VERSION.MODIFICATION_TIME.lessOrEqual(pointInTime))
				)
				.fetchGroups(r -> r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
						r -> Pair.of(
								r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
								r.into(STORAGE_SESSION).into(StorageSession.class)
						)).entrySet().stream()
				.map(this::mapToPOFAndFilterDeleted)
				.collect(Collectors.toList());
	}

	/**
	 * Same as above for the children of parentGuid; with deleted=false, objects whose newest
	 * version in the window is deleted are dropped.
	 */
	public List<ProtectedObjectFull> fetchFullChildrenForRestore(String parentGuid, Timestamp pointInTime, boolean deleted) {
		return dao.ctx().select().from(PROTECTED_OBJECT)
				.join(PROTECTED_OBJECT_VERSION).on(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.eq(PROTECTED_OBJECT.GUID))
				.join(STORAGE_SESSION, JoinType.LEFT_OUTER_JOIN).on(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID))
				.where(PROTECTED_OBJECT_VERSION.PARENT_GUID.eq(parentGuid)
						.and(PROTECTED_OBJECT_VERSION.MODIFICATION_TIME.lessOrEqual(pointInTime))
				)
				.fetchGroups(r -> r.into(PROTECTED_OBJECT).into(ProtectedObject.class),
						r -> Pair.of(
								r.into(PROTECTED_OBJECT_VERSION).into(ProtectedObjectVersion.class),
								r.into(STORAGE_SESSION).into(StorageSession.class)
						)).entrySet().stream()
				.map(this::mapToPOFAndFilterDeleted)
				.filter(pof -> shouldRestoreDeleted(deleted, pof))
				.collect(Collectors.toList());
	}

	/**
	 * deleted=true keeps every row. Otherwise only rows whose flag is FALSE stay; after
	 * mapToPOFAndFilterDeleted that flag holds the newest version's state.
	 */
	private static boolean shouldRestoreDeleted(boolean deleted, ProtectedObjectFull pof) {
		if (deleted)
			return true;
		return Boolean.FALSE.equals(pof.getPov().getDeleted());
	}

}
