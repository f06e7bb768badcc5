/*
 * Holds one key and its string value as a mutable, serializable value object whose setters return
 * the instance so calls can be chained. Equality, hashing and the text form all read the same two
 * fields. Two instances with equal key and value are therefore interchangeable as map keys or set
 * members, as long as neither is changed while stored.
 */
package eu.jaldato.cloudserver.generated.objects.tables.pojos;

import eu.jaldato.cloudserver.enums.BackupInfoKey;

import java.io.Serializable;

public class BackupInfo implements Serializable { 


    private static final long serialVersionUID = 1L;

    private BackupInfoKey infoKey;
    private String infoValue;

    public BackupInfo() {}

    /**
     * Copies both references from value, so the copy shares the same key constant and string; a
     * null value throws NullPointerException on the first field read.
     */
    public BackupInfo(BackupInfo value) {
        this.infoKey = value.infoKey;
        this.infoValue = value.infoValue;
    }

    public BackupInfo(
        BackupInfoKey infoKey,
        String infoValue) {
        super();
        this.infoKey = infoKey;
        this.infoValue = infoValue;
    }

    public BackupInfoKey getInfoKey() {
        return this.infoKey;
    }

    public BackupInfo setInfoKey(BackupInfoKey infoKey) {
        this.infoKey = infoKey;
        return this;
    }

    public String getInfoValue() {
        return this.infoValue;
    }

    public BackupInfo setInfoValue(String infoValue) {
        this.infoValue = infoValue;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a BackupInfo even with the same fields.
        if (getClass() != obj.getClass()) {
            return false;
        }

        final BackupInfo other = (BackupInfo) obj;

        if (this.infoKey == null) {
            if (other.infoKey != null) {
                return false;
            }
        }
        else if (!this.infoKey.equals(other.infoKey)) {
            return false;
        }

        if (this.infoValue == null) {
            if (other.infoValue != null) {
                return false;
            }
        }
        else if (!this.infoValue.equals(other.infoValue)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        // Folds each field's hash in order, so with both fields null the result is 31 * (31 * 1 +
        // 0) + 0 = 961; reordering these lines would change every hash.
        result = prime * result + ((this.infoKey == null) ? 0 : this.infoKey.hashCode());
        result = prime * result + ((this.infoValue == null) ? 0 : this.infoValue.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BackupInfo (");

        sb.append(infoKey);
        sb.append(", ").append(infoValue);

        sb.append(")");
        return sb.toString();
    }

}
