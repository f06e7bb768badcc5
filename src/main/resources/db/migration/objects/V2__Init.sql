-- Schema of a per-task objects database (DBObjects), applied by Flyway to a new file.
-- Names follow generated/objects (tables, Keys, Indexes).

CREATE TABLE storage_session (
    guid VARCHAR(36) NOT NULL,
    session_id TEXT,
    backup_path TEXT,
    mount_point TEXT,
    backup_destination_guid VARCHAR(36),
    object_name TEXT,
    compression_type TEXT,
    CONSTRAINT pk_storage_session PRIMARY KEY (guid)
);

CREATE TABLE protected_object (
    guid VARCHAR(36) NOT NULL,
    type TEXT NOT NULL,
    external_source_id TEXT,
    new_external_source_id TEXT,
    last_version_guid VARCHAR(36) NOT NULL,
    verification_status TEXT NOT NULL DEFAULT 'NOT_VERIFIED',
    CONSTRAINT pk_protected_object PRIMARY KEY (guid)
);

CREATE INDEX idx_protected_object_external_source_id ON protected_object (external_source_id);
CREATE INDEX idx_protected_object_last_version_guid ON protected_object (last_version_guid);

-- Both protected_object_guid and parent_guid point at protected_object.guid. The generated Keys
-- name both references fk_protected_object_version_pk_protected_object (jOOQ read them as one
-- two-column key); here they are two single-column foreign keys under that one name.
-- cloud_version and encryption are the later jOOQ copy's columns; V40 writes cloud_version.
CREATE TABLE protected_object_version (
    guid VARCHAR(36) NOT NULL,
    protected_object_guid VARCHAR(36) NOT NULL,
    sp_config_guid VARCHAR(36),
    parent_guid VARCHAR(36),
    backup_time TIMESTAMP NOT NULL,
    modification_time TIMESTAMP NOT NULL,
    name TEXT NOT NULL,
    display_name TEXT,
    deleted BOOLEAN NOT NULL,
    file_size BIGINT,
    quick_xor_hash TEXT,
    metadata BLOB,
    storage_session_guid VARCHAR(36),
    cloud_version INTEGER DEFAULT 1,
    encryption INTEGER NOT NULL DEFAULT 0,
    CONSTRAINT pk_protected_object_version PRIMARY KEY (guid),
    CONSTRAINT fk_protected_object_version_pk_protected_object FOREIGN KEY (protected_object_guid) REFERENCES protected_object (guid),
    CONSTRAINT fk_protected_object_version_pk_protected_object FOREIGN KEY (parent_guid) REFERENCES protected_object (guid),
    CONSTRAINT fk_protected_object_version_pk_storage_session FOREIGN KEY (storage_session_guid) REFERENCES storage_session (guid)
);

CREATE INDEX idx_protected_object_version_parent_guid_name ON protected_object_version (parent_guid, name);
CREATE INDEX idx_protected_object_version_protected_object_guid ON protected_object_version (protected_object_guid);

-- One preview per protected object, keyed by protected_object_guid. guid is kept for the table
-- class that lists it, nullable because the service never sets it.
CREATE TABLE protected_object_preview (
    guid VARCHAR(36),
    protected_object_guid VARCHAR(36) NOT NULL,
    data BLOB NOT NULL,
    CONSTRAINT pk_protected_object_preview PRIMARY KEY (protected_object_guid),
    CONSTRAINT fk_protected_object_preview_pk_protected_object FOREIGN KEY (protected_object_guid) REFERENCES protected_object (guid)
);

CREATE TABLE unprotected_object (
    external_source_id TEXT,
    metadata TEXT,
    type TEXT,
    CONSTRAINT pk_unprotected_object PRIMARY KEY (external_source_id)
);

CREATE TABLE backup_info (
    info_key TEXT,
    info_value TEXT NOT NULL,
    CONSTRAINT pk_backup_info PRIMARY KEY (info_key)
);
