/*
 * Mutable holder for one floor: its label, the SignageBean entries on it and a flag for whether
 * that list is shown; instances sit in CompanySignageBean's floor list.
 */
package com.elnevik.features.company_license.model;

import com.elnevik.base.model.SuperBean;

import java.util.List;

public class FloorBean extends SuperBean {
    private String floor;
    private List<SignageBean> signages;
    /**
     * Starts false, so a new floor's list stays hidden until setShowList(true); toString leaves
     * this flag out.
     */
    private boolean isShowList = false;

    public String getFloor() {
        return floor;
    }

    public List<SignageBean> getSignages() {
        return signages;
    }

    public boolean isShowList() {
        return isShowList;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setShowList(boolean showList) {
        isShowList = showList;
    }

    public void setSignages(List<SignageBean> signages) {
        this.signages = signages;
    }

    @Override
    public String toString() {
        return "FloorBean{" +
                "floor='" + floor + '\'' +
                ", signages=" + signages +
                '}';
    }
}
