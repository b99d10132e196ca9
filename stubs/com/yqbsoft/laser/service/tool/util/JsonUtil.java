package com.yqbsoft.laser.service.tool.util;

import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stand-in for the laser framework's JsonUtil, which no registry serves: hands on to Jackson.
 */
public class JsonUtil {

    private final ObjectMapper mapper = new ObjectMapper();

    private JsonUtil(Include include) {
        mapper.setSerializationInclusion(include);
    }

    public static JsonUtil buildNormalBinder() {
        return new JsonUtil(Include.ALWAYS);
    }

    public static JsonUtil buildNonNullBinder() {
        return new JsonUtil(Include.NON_NULL);
    }

    public static JsonUtil buildNonEmptyBinder() {
        return new JsonUtil(Include.NON_EMPTY);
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
