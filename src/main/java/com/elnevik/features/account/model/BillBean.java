/*
 * A plain bean with a getter and setter per field and no validation, so whatever the fields are
 * given, null strings included, is kept as is. Being a SuperBean, it can travel as a Serializable
 * Intent extra.
 */
package com.elnevik.features.account.model;

import com.elnevik.base.model.SuperBean;

/**
 * One bill as the server sends it. status is WAIT_PAY, OVERDUE_WAIT_PAY, PAYED or OVERDUE_PAYED;
 * payType is ONLINE or OFFLINE. A bill with amount > 0 is charged by the month at unitPrice per
 * unit. Times are in milliseconds.
 */
public class BillBean extends SuperBean {
    private int id;
    private String name;
    private String billNo;
    /**
     * Compared as a plain String, so case and spelling must match the four values exactly.
     */
    private String status;
    private String payType;
    /**
     * Held as a double, so decimal amounts such as 0.1 are stored as approximations.
     */
    private double totalPrice;
    private double unitPrice;
    private String unit;
    /**
     * A whole count of units; it stays 0 if never set.
     */
    private int amount;
    /**
     * Epoch milliseconds held as long; each time field stays 0 if never set.
     */
    private long sendTime;
    private long startTime;
    private long endTime;
    private long paymentDeadline;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getBillNo() { return billNo; }
    public void setBillNo(String billNo) { this.billNo = billNo; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getPayType() { return payType; }
    public void setPayType(String payType) { this.payType = payType; }
    public double getTotalPrice() { return totalPrice; }
    public void setTotalPrice(double totalPrice) { this.totalPrice = totalPrice; }
    public double getUnitPrice() { return unitPrice; }
    public void setUnitPrice(double unitPrice) { this.unitPrice = unitPrice; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public long getSendTime() { return sendTime; }
    public void setSendTime(long sendTime) { this.sendTime = sendTime; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public long getPaymentDeadline() { return paymentDeadline; }
    public void setPaymentDeadline(long paymentDeadline) { this.paymentDeadline = paymentDeadline; }
}
