/*
 * Mutable data holder for one project's signage: an id, a name, its floors (each a FloorBean
 * carrying its own signage list) and a selection flag, filled through setters and read back
 * through getters.
 */
package com.elnevik.features.company_license.model;

import java.util.List;

public class CompanySignageBean {
    private long projectId;
    private String name;
    private List<FloorBean> floors;
    /**
     * Selection state starts false and is left out of toString, so two printed beans can look
     * alike while differing here.
     */
    private boolean isSelected;

    public List<FloorBean> getFloors() {
        return floors;
    }

    public String getName() {
        return name;
    }

    public long getProjectId() {
        return projectId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFloors(List<FloorBean> floors) {
        this.floors = floors;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "CompanySignageBean{" +
                "projectId=" + projectId +
                ", name='" + name + '\'' +
                ", floors=" + floors +
                '}';
    }
}
