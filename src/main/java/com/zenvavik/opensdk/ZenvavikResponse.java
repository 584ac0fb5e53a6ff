/*
 * Common reply type that DefaultZenvavikClient fills with fastjson from the reply text, and that
 * subclasses extend with their own fields. The error message, code and solution are protected, so
 * subclasses can read them directly; the other fields go through accessors.
 */
package com.zenvavik.opensdk;

public class ZenvavikResponse {
    /**
     * 错误消息
     */
    protected String msg;

    /**
     * 错误编码
     */
    protected int code;

    /**
     * 错误解决方案
     */
    protected String solution;

    /**
     * 错误子编码
     */
    private String subErrorCode;

    /**
     * 错误子消息描述
     */
    private String subErrorMsg;

    /**
     * 服务器返回的报文串
     */
    private String body;

    /**
     * 请求是否成功
     */
    private boolean success;

    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSolution() {
        return solution;
    }

    public String getSubErrorCode() {
        return subErrorCode;
    }

    public String getSubErrorMsg() {
        return subErrorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The client calls this after parsing, so the full reply text replaces any body key the JSON
     * held.
     */
    public void setBody(String body) {
        this.body = body;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setSubErrorCode(String subErrorCode) {
        this.subErrorCode = subErrorCode;
    }

    public void setSubErrorMsg(String subErrorMsg) {
        this.subErrorMsg = subErrorMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
