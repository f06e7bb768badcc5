-- Schema of the shared metadata database (DBMetadata), applied by Flyway to a new file.
-- Names follow generated/metadata/tables/Metadata.

CREATE TABLE metadata (
    guid VARCHAR(36) NOT NULL,
    type VARCHAR(13) NOT NULL,
    metadata BLOB NOT NULL,
    CONSTRAINT pk_metadata PRIMARY KEY (guid)
);
