/*
 * Reply body for the JSON endpoints, holding a success flag, result code, message and payload.
 * Only the no-argument constructor sets success to true, so both message constructors produce a
 * failure reply.
 */
package cn.com.qj.bff.core.bean;

public class HtmlJsonReBean {

    private boolean success;
    private String sysRecode;
    private String msg;
    private Object dataObj;

    public HtmlJsonReBean() {
        this.success = true;
    }

    public HtmlJsonReBean(String sysRecode, String msg) {
        this.sysRecode = sysRecode;
        this.msg = msg;
    }

    public HtmlJsonReBean(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getSysRecode() {
        return sysRecode;
    }

    public String getMsg() {
        return msg;
    }

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }
}
