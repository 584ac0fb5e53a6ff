/*
 * A Serializable sign entry with plain accessors and a readable toString.
 */
package com.elnevik.features.company_license.model;

import com.elnevik.base.model.SuperBean;

/**
 * One company's sign on a floor: the company id (CompanyActivity's "companyId"), its room number
 * and name.
 */
public class SignageBean extends SuperBean {
    /**
     * A long, so putExtra stores it as a long extra.
     */
    private long id;
    private String number;
    private String name;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    @Override
    public String toString() {
        // For id 7, number "A301" and name "X" this gives SignageBean{id=7, number='A301',
        // name='X'}; a null string prints as 'null'.
        return "SignageBean{id=" + id + ", number='" + number + "', name='" + name + "'}";
    }
}
