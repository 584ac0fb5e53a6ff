/*
 * Base for each API request: a subclass supplies the method name and the response class.
 * DefaultZenvavikClient reads the subclass fields by reflection to build the parameters.
 */
package com.zenvavik.opensdk;

public abstract class ZenvavikRequest<R extends ZenvavikResponse> {
    private String v = "1.0";
    /**
     * DefaultZenvavikClient treats zh_CN as the default and skips it when collecting fields.
     */
    private String locale = "zh_CN";
    /**
     * True by default, so a request goes out as POST unless it is set to false.
     */
    private boolean usePost = true;
    private String messageFormat = "json";

    /**
     * 获取该请求的版本号.
     */
    public String getV() {
        return v;
    }

    /**
     * 设置该请求的版本号.
     */
    protected void setV(String v) {
        this.v = v;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public boolean isUsePost() {
        return usePost;
    }

    public void setUsePost(boolean usePost) {
        this.usePost = usePost;
    }

    public String getMessageFormat() {
        return messageFormat;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public abstract String getMethod();

    /**
     * 获取对应的返回类型
     */
    public abstract Class<R> getResponseClass();
}
