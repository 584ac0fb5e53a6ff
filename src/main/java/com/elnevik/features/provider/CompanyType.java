/*
 * Plain code-and-label pair for one provider type, with no logic beyond its getters and setters;
 * unlike the other beans it extends nothing.
 */
package com.elnevik.features.provider;

/**
 * A service-provider type from the dictionary (categoryId 9): the code sent as "type" and its
 * label. Code "0" with label "全部" stands for every type.
 */
public class CompanyType {
    private String code;
    private String label;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
}
