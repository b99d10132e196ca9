package com.yqbsoft.laser.service.tool.util;

import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stand-in for the laser framework's JsonUtil, which no registry serves: hands on to Jackson.
 */
public class JsonUtil {

    private static final JsonUtil NORMAL = new JsonUtil(Include.ALWAYS);
    private static final JsonUtil NON_NULL = new JsonUtil(Include.NON_NULL);
    private static final JsonUtil NON_EMPTY = new JsonUtil(Include.NON_EMPTY);

    private final ObjectMapper mapper = new ObjectMapper();

    private JsonUtil(Include include) {
        mapper.setSerializationInclusion(include);
    }

    public static JsonUtil buildNormalBinder() {
        return NORMAL;
    }

    public static JsonUtil buildNonNullBinder() {
        return NON_NULL;
    }

    public static JsonUtil buildNonEmptyBinder() {
        return NON_EMPTY;
    }

    public Object getJsonToObject(String json, Class<?> clazz) {
        try {
            return mapper.readValue(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public String toJson(Object object) {
        try {
            return mapper.writeValueAsString(object);
        } catch (Exception e) {
            return null;
        }
    }
}
