/*
 * Plain data holder for a project record: an id, a name, an address, a numeric city code with its
 * display name, and a phone value typed as Object. Each field has a getter and setter pair with no
 * checks, and toString prints all six fields for logging.
 */
package com.elnevik.features.model;

import com.elnevik.base.model.SuperBean;

public class ProjectBean extends SuperBean {

    private String address;
    private int city;
    private String cityName;
    private long id;
    private String name;
    /**
     * Typed as Object, so a value of any type can be stored here; toString prints it through its
     * own string form.
     */
    private Object phone;

    public String getAddress() {
        return address;
    }

    public int getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Object getPhone() {
        return phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        // String concatenation prints unset reference fields as null, so this never throws on a
        // partly filled bean.
        return "ProjectBean{" +
                "address='" + address + '\'' +
                ", city=" + city +
                ", cityName='" + cityName + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", phone=" + phone +
                '}';
    }
}
