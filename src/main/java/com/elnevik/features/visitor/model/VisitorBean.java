/*
 * Carries one visitor pass as plain private fields with getters and setters and no checks, so a
 * field that was never set stays null, or 0 for id, sendCount and the two times.
 */
package com.elnevik.features.visitor.model;

import com.elnevik.base.model.SuperBean;

/**
 * One visitor pass: who comes (name, mobile, optional ID number, type), when (start and end in
 * milliseconds), its status VALID/INVALID, how often it was sent, and the text of its QR code.
 * Travels to VisitorInfoActivity as the "visitor" extra.
 */
public class VisitorBean extends SuperBean {
    /**
     * A long identifier that reads 0 until set.
     */
    private long id;
    private String name;
    private String mobile;
    private String idCard;
    private String typeName;
    private String remark;
    private String status;
    private String qrCodeUrl;
    /**
     * Only stored here; nothing in this class counts or increments it.
     */
    private int sendCount;
    /**
     * startTime and endTime are epoch milliseconds, the form that DateUtils.long2StringTime and
     * compareWithLocalTime take; nothing here requires startTime to be before endTime.
     */
    private long startTime;
    private long endTime;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getIdCard() { return idCard; }
    public void setIdCard(String idCard) { this.idCard = idCard; }
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getQrCodeUrl() { return qrCodeUrl; }
    public void setQrCodeUrl(String qrCodeUrl) { this.qrCodeUrl = qrCodeUrl; }
    public int getSendCount() { return sendCount; }
    public void setSendCount(int sendCount) { this.sendCount = sendCount; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
}
