/*
 * Holds one configuration entry as sixteen nullable fields: a guid, a name, a StorageType, a
 * storage path, account, container, client and device settings, key, secret, bucket and endpoint
 * settings, a path-style flag and a region. No field is checked or required, so the caller decides
 * which ones are filled for a given type. Setters return this so an instance can be built by
 * chaining, and the copy constructor copies another instance field by field. equals, hashCode and
 * toString all visit the same sixteen fields in declaration order. A new field must be added to
 * each of them and to both filling constructors, or copies and comparisons will silently ignore
 * it. Every setter changes a field that hashCode reads, so changing an instance while it sits in a
 * HashMap or HashSet leaves it stored under its old hash.
 */
package eu.jaldato.cloudserver.generated.mem.tables.pojos;

import eu.jaldato.cloudserver.enums.StorageType;

import java.io.Serializable;

public class SpConfig implements Serializable {

    /**
     * Java serialization compares this value when reading a stream and rejects a stream whose
     * value differs, so it stays 1 until the serialized form is meant to break.
     */
    private static final long serialVersionUID = 1L;

    /**
     * guid takes part in equals like every other field and is not used as an identity key: two
     * instances with the same guid but different names are unequal.
     */
    private String         guid;
    private String         name;
    private StorageType    type;
    private String         storagePath;
    private String         accountName;
    private String         accountKey;
    private String         endpointSuffix;
    private String         container;
    private String         client;
    private String         device;
    private String accessKey;
    private String     accessSecret;
    private String bucketName;
    private String      endpointUrl;
    /**
     * A boxed Boolean, so null means unset; equals and hashCode treat null as a third state
     * distinct from false.
     */
    private Boolean      pathStyleAccess;
    private String region;

    /**
     * Leaves all sixteen fields null, so callers fill them through the chained setters.
     */
    public SpConfig() {}

    /**
     * Reads the private fields of value directly, which Java allows within the same class; a null
     * argument throws NullPointerException at the first read. Every field type is immutable
     * (String, enum, Boolean), so the copy can be changed without affecting value.
     */
    public SpConfig(SpConfig value) {
        this.guid = value.guid;
        this.name = value.name;
        this.type = value.type;
        this.storagePath = value.storagePath;
        this.accountName = value.accountName;
        this.accountKey = value.accountKey;
        this.endpointSuffix = value.endpointSuffix;
        this.container = value.container;
        this.client = value.client;
        this.device = value.device;
        this.accessKey = value.accessKey;
        this.accessSecret = value.accessSecret;
        this.bucketName = value.bucketName;
        this.endpointUrl = value.endpointUrl;
        this.pathStyleAccess = value.pathStyleAccess;
        this.region = value.region;
    }

    /**
     * Arguments are positional and follow declaration order; most are String, so swapping two of
     * them, such as accessKey and accessSecret, still compiles and stores each value in the wrong
     * field.
     */
    public SpConfig(
        String         guid,
        String         name,
        StorageType    type,
        String         storagePath,
        String         accountName,
        String         accountKey,
        String         endpointSuffix,
        String         container,
        String         client,
        String         device,
        String accessKey,
        String     accessSecret,
        String bucketName,
        String      endpointUrl,
        Boolean      pathStyleAccess,
        String region
    ) {
        this.guid = guid;
        this.name = name;
        this.type = type;
        this.storagePath = storagePath;
        this.accountName = accountName;
        this.accountKey = accountKey;
        this.endpointSuffix = endpointSuffix;
        this.container = container;
        this.client = client;
        this.device = device;
        this.accessKey = accessKey;
        this.accessSecret = accessSecret;
        this.bucketName = bucketName;
        this.endpointUrl = endpointUrl;
        this.pathStyleAccess = pathStyleAccess;
        this.region = region;
    }

    public String getGuid() {
        return this.guid;
    }

    /**
     * Returns this so calls chain, for example new SpConfig().setGuid(g).setName(n), which yields
     * one object with both fields set.
     */
    public SpConfig setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public SpConfig setName(String name) {
        this.name = name;
        return this;
    }

    public StorageType getType() {
        return this.type;
    }

    public SpConfig setType(StorageType type) {
        this.type = type;
        return this;
    }

    public String getStoragePath() {
        return this.storagePath;
    }

    public SpConfig setStoragePath(String storagePath) {
        this.storagePath = storagePath;
        return this;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public SpConfig setAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    public String getAccountKey() {
        return this.accountKey;
    }

    public SpConfig setAccountKey(String accountKey) {
        this.accountKey = accountKey;
        return this;
    }

    public String getEndpointSuffix() {
        return this.endpointSuffix;
    }

    public SpConfig setEndpointSuffix(String endpointSuffix) {
        this.endpointSuffix = endpointSuffix;
        return this;
    }

    public String getContainer() {
        return this.container;
    }

    public SpConfig setContainer(String container) {
        this.container = container;
        return this;
    }

    public String getClient() {
        return this.client;
    }

    public SpConfig setClient(String client) {
        this.client = client;
        return this;
    }

    public String getDevice() {
        return this.device;
    }

    public SpConfig setDevice(String device) {
        this.device = device;
        return this;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public SpConfig setAccessKey(String accessKey) {
        this.accessKey = accessKey;
        return this;
    }

    public String getAccessSecret() {
        return accessSecret;
    }

    public SpConfig setAccessSecret(String accessSecret) {
        this.accessSecret = accessSecret;
        return this;
    }

    public String getBucketName() {
        return bucketName;
    }

    public SpConfig setBucketName(String bucketName) {
        this.bucketName = bucketName;
        return this;
    }

    public String getEndpointUrl() {
        return endpointUrl;
    }

    public SpConfig setEndpointUrl(String endpointUrl) {
        this.endpointUrl = endpointUrl;
        return this;
    }

    /**
     * May return null when unset; unboxing the result into a primitive boolean then throws
     * NullPointerException.
     */
    public Boolean getPathStyleAccess() {
        return pathStyleAccess;
    }

    public SpConfig setPathStyleAccess(Boolean pathStyleAccess) {
        this.pathStyleAccess = pathStyleAccess;
        return this;
    }

    public String getRegion() {
        return region;
    }

    public SpConfig setRegion(String region) {
        this.region = region;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass is used rather than instanceof, so an instance of any subclass is never equal
        // to a plain SpConfig, which keeps equals symmetric.
        if (getClass() != obj.getClass())
            return false;
        final SpConfig other = (SpConfig) obj;
        if (this.guid == null) {
            if (other.guid != null)
                return false;
        }
        else if (!this.guid.equals(other.guid))
            return false;
        if (this.name == null) {
            if (other.name != null)
                return false;
        }
        else if (!this.name.equals(other.name))
            return false;
        // type is an enum, so equals here amounts to an identity check on the constant.
        if (this.type == null) {
            if (other.type != null)
                return false;
        }
        else if (!this.type.equals(other.type))
            return false;
        if (this.storagePath == null) {
            if (other.storagePath != null)
                return false;
        }
        else if (!this.storagePath.equals(other.storagePath))
            return false;
        if (this.accountName == null) {
            if (other.accountName != null)
                return false;
        }
        else if (!this.accountName.equals(other.accountName))
            return false;
        if (this.accountKey == null) {
            if (other.accountKey != null)
                return false;
        }
        else if (!this.accountKey.equals(other.accountKey))
            return false;
        if (this.endpointSuffix == null) {
            if (other.endpointSuffix != null)
                return false;
        }
        else if (!this.endpointSuffix.equals(other.endpointSuffix))
            return false;
        if (this.container == null) {
            if (other.container != null)
                return false;
        }
        else if (!this.container.equals(other.container))
            return false;
        if (this.client == null) {
            if (other.client != null)
                return false;
        }
        else if (!this.client.equals(other.client))
            return false;
        if (this.device == null) {
            if (other.device != null)
                return false;
        }
        else if (!this.device.equals(other.device))
            return false;
        if (this.accessKey == null) {
            if (other.accessKey != null)
                return false;
        }
        else if (!this.accessKey.equals(other.accessKey))
            return false;
        if (this.accessSecret == null) {
            if (other.accessSecret != null)
                return false;
        }
        else if (!this.accessSecret.equals(other.accessSecret))
            return false;
        if (this.bucketName == null) {
            if (other.bucketName != null)
                return false;
        }
        else if (!this.bucketName.equals(other.bucketName))
            return false;
        if (this.endpointUrl == null) {
            if (other.endpointUrl != null)
                return false;
        }
        else if (!this.endpointUrl.equals(other.endpointUrl))
            return false;
        if (this.pathStyleAccess == null) {
            if (other.pathStyleAccess != null)
                return false;
        }
        else if (!this.pathStyleAccess.equals(other.pathStyleAccess))
            return false;
        if (this.region == null) {
            if (other.region != null)
                return false;
        }
        else if (!this.region.equals(other.region))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.guid == null) ? 0 : this.guid.hashCode());
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        result = prime * result + ((this.type == null) ? 0 : this.type.hashCode());
        result = prime * result + ((this.storagePath == null) ? 0 : this.storagePath.hashCode());
        result = prime * result + ((this.accountName == null) ? 0 : this.accountName.hashCode());
        result = prime * result + ((this.accountKey == null) ? 0 : this.accountKey.hashCode());
        result = prime * result + ((this.endpointSuffix == null) ? 0 : this.endpointSuffix.hashCode());
        result = prime * result + ((this.container == null) ? 0 : this.container.hashCode());
        result = prime * result + ((this.client == null) ? 0 : this.client.hashCode());
        result = prime * result + ((this.device == null) ? 0 : this.device.hashCode());
        result = prime * result + ((this.accessKey == null) ? 0 : this.accessKey.hashCode());
        result = prime * result + ((this.accessSecret == null) ? 0 : this.accessSecret.hashCode());
        result = prime * result + ((this.bucketName == null) ? 0 : this.bucketName.hashCode());
        result = prime * result + ((this.endpointUrl == null) ? 0 : this.endpointUrl.hashCode());
        result = prime * result + ((this.pathStyleAccess == null) ? 0 : this.pathStyleAccess.hashCode());
        result = prime * result + ((this.region == null) ? 0 : this.region.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Output has the form "SpConfig (guid, name, type, ...)" in declaration order;
        // StringBuilder.append writes a null field as the text null.
        StringBuilder sb = new StringBuilder("SpConfig (");

        sb.append(guid);
        sb.append(", ").append(name);
        sb.append(", ").append(type);
        sb.append(", ").append(storagePath);
        sb.append(", ").append(accountName);
        sb.append(", ").append(accountKey);
        sb.append(", ").append(endpointSuffix);
        sb.append(", ").append(container);
        sb.append(", ").append(client);
        sb.append(", ").append(device);
        sb.append(", ").append(accessKey);
        sb.append(", ").append(accessSecret);
        sb.append(", ").append(bucketName);
        sb.append(", ").append(endpointUrl);
        sb.append(", ").append(pathStyleAccess);
        sb.append(", ").append(region);

        sb.append(")");
        return sb.toString();
    }
}
