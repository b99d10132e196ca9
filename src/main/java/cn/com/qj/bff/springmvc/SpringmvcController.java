/*
 * Base for controllers: reads tenant and channel codes from request headers and flattens request
 * parameters into the map that the repositories filter and page on.
 */
package cn.com.qj.bff.springmvc;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SpringmvcController {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    protected abstract String getContext();

    protected String getTenantCode(HttpServletRequest request) {
        return request.getHeader("tenantCode");
    }

    protected String getChannelCode(HttpServletRequest request) {
        return request.getHeader("channelCode");
    }

    /**
     * Keeps only the first value of each parameter. page and rows default to 1 and 10 when absent
     * or not numeric; page=2, rows=1 gives startRow 1, and page=3, rows=10 gives startRow 20.
     */
    protected Map<String, Object> assemMapParam(HttpServletRequest request) {
        Map<String, Object> map = new HashMap<>();
        request.getParameterMap().forEach((key, values) -> map.put(key, values[0]));
        int page = NumberUtils.toInt(request.getParameter("page"), 1);
        int rows = NumberUtils.toInt(request.getParameter("rows"), 10);
        map.put("startRow", (page - 1) * rows);
        map.put("rows", rows);
        return map;
    }
}
