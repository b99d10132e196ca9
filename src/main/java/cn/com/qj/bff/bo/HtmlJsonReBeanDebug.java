/*
 * Extends HtmlJsonReBean with a string-keyed map of debug values that callers fill by chaining
 * putMsg.
 */
package cn.com.qj.bff.bo;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import java.util.HashMap;

public class HtmlJsonReBeanDebug extends HtmlJsonReBean {

    private HashMap<String, Object> debugMsg;

    public HashMap<String, Object> getDebugMsg() {
        return debugMsg;
    }

    public void setDebugMsg(HashMap<String, Object> debugMsg) {
        this.debugMsg = debugMsg;
    }

    public HtmlJsonReBeanDebug putMsg(String key, Object value) {
        // The map is created on the first put, so getDebugMsg returns null until a put or
        // setDebugMsg supplies one.
        if (this.debugMsg == null) {
            this.debugMsg = new HashMap<>();
        }
        this.debugMsg.put(key, value);
        return this;
    }
}
