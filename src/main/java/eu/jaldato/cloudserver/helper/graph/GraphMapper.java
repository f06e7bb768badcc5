package eu.jaldato.cloudserver.helper.graph;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

/**
 * The one ObjectMapper the graph converters read Microsoft Graph / Teams JSON with.
 * Unknown properties are ignored (Graph sends far more than the DTOs hold), java.time types
 * (OffsetDateTime in OutlookItem, Contact, ContactList) are read through the JSR-310 module and
 * keep the offset written in the source.
 */
public final class GraphMapper {

    /**
     * Built once and shared by every converter, so changing the instance returned by
     * getObjectMapper would change JSON reading for all of them.
     */
    private static final ObjectMapper OBJECT_MAPPER = JsonMapper.builder()
            .addModule(new JavaTimeModule())
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .disable(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE)
            .build();

    private GraphMapper() {
    }

    public static ObjectMapper getObjectMapper() {
        return OBJECT_MAPPER;
    }
}
