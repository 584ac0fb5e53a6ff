/*
 * Holds one company record as plain mutable fields with a getter and setter for each, plus a
 * toString that prints every field. It extends SuperBean and adds no logic of its own, so values
 * are whatever the setters or a deserializer put in. Until they are set, int and long fields read
 * 0 and String fields read null.
 */
package com.elnevik.features.company.model;

import com.elnevik.base.model.SuperBean;

public class CompanyBean extends SuperBean {

    private String address;
    private int area;
    /**
     * Numeric building key kept next to buildingName; the two are set separately and nothing here
     * keeps them in step.
     */
    private int buildingId;
    private String buildingName;
    /**
     * floor and floorString are separate String fields with no conversion between them, so each
     * must be set on its own.
     */
    private String floor;
    private String floorString;
    /**
     * Stored as long, while buildingId and industry are int, so it can hold values past the int
     * range.
     */
    private long id;
    /**
     * Numeric industry value; industryName holds the text separately and is not derived from it.
     */
    private int industry;
    private String industryName;
    private String introduce;
    private String name;
    private String number;
    private String phone;
    private int staffCount;
    private String status;

    public String getAddress() {
        return address;
    }

    public int getArea() {
        return area;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getFloor() {
        return floor;
    }

    public String getFloorString() {
        return floorString;
    }

    public long getId() {
        return id;
    }

    public int getIndustry() {
        return industry;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPhone() {
        return phone;
    }

    public int getStaffCount() {
        return staffCount;
    }

    public String getStatus() {
        return status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFloorString(String floorString) {
        this.floorString = floorString;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStaffCount(int staffCount) {
        this.staffCount = staffCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Wraps String fields in single quotes and prints numbers bare, so an unset String shows
        // as 'null' in quotes and an unset number as 0. introduce is printed in full however long
        // it is.
        return "CompanyBean{" +
                "address='" + address + '\'' +
                ", area=" + area +
                ", buildingId=" + buildingId +
                ", buildingName='" + buildingName + '\'' +
                ", floor='" + floor + '\'' +
                ", floorString='" + floorString + '\'' +
                ", id=" + id +
                ", industry=" + industry +
                ", industryName='" + industryName + '\'' +
                ", introduce='" + introduce + '\'' +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", phone='" + phone + '\'' +
                ", staffCount=" + staffCount +
                ", status='" + status + '\'' +
                '}';
    }
}
