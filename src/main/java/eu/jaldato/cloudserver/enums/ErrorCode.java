/*
 * Application error codes, each paired with a negative int read through getCode(). Codes are
 * grouped by range: low values for general request and server errors, -51xx for entities that were
 * not found, -110xx for file and storage errors, -160xx for agents and service configs, -170xx for
 * tasks, and -300x for staging and configuration. Nothing here maps a code back to its constant.
 */
package eu.jaldato.cloudserver.enums;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum ErrorCode {
        UNEXPECTED_ERROR(-2),
        EMPTY_DATABASE(-5),
        PROBLEM_WITH_DATABASE(-6),
        INVALID_REQUEST(-7),
        SERVER_NOT_READY(-10),
        THREAD_CONTEXT_ERROR(-13),
        INVALID_TOKEN(-15),
        ENTITY_IS_BEING_DELETED(-22),

        RUNTIME_ERROR(-101),

        ENTITY_NOT_FOUND(-304),
        ENTITY_ALREADY_EXITS(-305),

        METHOD_NOT_ALLOWED(-405),

        ACCESS_DENIED(-406),

        CANNOT_STORE(-5001),

        METADATA_NOT_FOUND(-5101),

        USER_NOT_FOUND(-5105),
        NODE_NOT_FOUND(-5110),
        FILE_VERSION_NOT_FOUND(-5115),
        SITE_NOT_FOUND(-5116),
        GROUP_NOT_FOUND(-5117),

        GROUP_WITHOUT_SITE(-5120),

        FILE_NOT_FOUND(-11001),
        OBJECT_ALREADY_EXISTS(-11003),
        FILE_NAME_TOO_LONG(-11007),
        FILE_DIRECTORY_TOO_LONG(-11008),
        DESTINATION_DIRECTORY_DOES_NOT_EXISTS(-11009),
        TRYING_TO_DELETE_NOT_EMPTY_DIRECTORY(-11010),
        NO_SPACE_LEFT(-11011),
        DOWNLOAD_LIMIT_REACHED(-11012),

        AGENT_NOT_ACTIVE(-16001),
        AGENT_ALREADY_EXISTS(-16002),
        SERVICE_CONFIG_ALREADY_EXISTS(-16007),
        AGENT_VERSION_INCOMPATIBLE(-16010),
        SERVICE_CONFIG_IS_INVALID(-16012),
        AGENT_CONFIG_NOT_SET(-16020),

        TASK_NOT_ASSIGNED_TO_AGENT(-17001),
        UPDATE_FROM_TASK_STATE_NOT_ALLOWED(-17002),
        UPDATE_TO_TASK_STATE_NOT_ALLOWED(-17003),
        TASK_IS_NOT_RUNNING(-17005),
        CANNOT_CANCEL_TASK(-17006),
        TASK_ALREADY_QUEUED(-17007),
        SUBMIT_TEMP_ERROR(-17009),
        INVALID_PROTECTED_ENTITY_TYPE(-17010),
        MAINTENANCE_TASK_ERROR(-17011),

        PO_TEMP_NOT_UNIQUE(-18001),

        /**
         * This group comes after -18001 and is not sorted itself (-3006 before -3003), so
         * declaration order and ordinal() do not follow the code values.
         */
        TASK_NOT_FINISHED(-3006),
        STAGING_INACCESSIBLE(-3003),
        INVALID_OBJECT_STATE(-3005),
        WEB_SOCKET_ERROR(-3010),

        INVALID_CONFIGURATION(-3011),
        STAGING_SPACE_INSUFFICIENT(-3012);

        /**
         * Every current value is negative and distinct, but nothing here checks this, so a new
         * constant must be given an unused code by hand.
         */
        private final int code;
}
