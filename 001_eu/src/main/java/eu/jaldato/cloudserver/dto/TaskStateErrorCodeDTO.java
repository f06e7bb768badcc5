package eu.jaldato.cloudserver.dto;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class TaskStateErrorCodeDTO {
    /**
     * code, count and message all count for equality, so two entries with equal code but different
     * counts differ.
     */
    private int code;
    private long count;
    private String message;

    public TaskStateErrorCodeDTO() {
    }

    public TaskStateErrorCodeDTO(int code, long count, String message) {
        this.code = code;
        this.count = count;
        this.message = message;
    }
}
