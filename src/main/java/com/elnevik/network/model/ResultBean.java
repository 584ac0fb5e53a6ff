/*
 * A mutable holder that AsyncHttpUtil.deliver fills field by field and hands to callers as
 * msg.obj; until set, its fields are false, 0 and null.
 */
package com.elnevik.network.model;

/**
 * The server's reply envelope: success, code, message and resultData. resultData is kept as
 * text: a JSON document, "true"/"false", or a URL.
 */
public class ResultBean {

    private boolean success;
    private int code;
    private String message;
    /**
     * Always text, never a parsed object, so a JSON object kept here has to be parsed again by
     * whoever reads it.
     */
    private String resultData;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }
}
