/*
 * Pairs the label that a list of visitor types shows with the numeric code sent for the chosen
 * one; both are plain fields with no checks, so code reads 0 when unset.
 */
package com.elnevik.features.visitor.model;

import com.elnevik.base.model.SuperBean;

/**
 * A visitor type from the dictionary (categoryId 6): the label shown and the code sent as "type".
 */
public class VisitorTypeBean extends SuperBean {
    private String label;
    private long code;

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public long getCode() { return code; }
    public void setCode(long code) { this.code = code; }
}
