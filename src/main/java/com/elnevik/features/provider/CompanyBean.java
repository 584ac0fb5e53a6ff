/*
 * Plain holder for one service provider's display fields, set and read through one-line getters
 * and setters with no checks.
 */
package com.elnevik.features.provider;

import com.elnevik.base.model.SuperBean;

/**
 * A service provider as the provider list shows it and CompanyIntroduceActivity details it (the
 * "companyBean" extra): name, type label, logo URL, introduction, address and phone.
 */
public class CompanyBean extends SuperBean {
    private String name;
    private String type;
    /**
     * A URL string kept as sent; nothing here loads or checks it.
     */
    private String logo;
    private String introduce;
    private String address;
    private String phone;

    /**
     * The only constructor takes no arguments, so every field starts null and is filled through
     * the setters.
     */
    public CompanyBean() {
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public String getIntroduce() { return introduce; }
    public void setIntroduce(String introduce) { this.introduce = introduce; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
}
