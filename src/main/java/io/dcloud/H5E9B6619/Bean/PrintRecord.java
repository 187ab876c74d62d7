/*
 * Gathers the values one printed slip needs: an id, shop, customer and admin names, numers, a date
 * string, three money amounts and contact details, plus label, title and footer text. debt,
 * collectMoney and undebt are set one by one and never computed from each other, so the caller
 * supplies consistent numbers. The last three fields are public, each with its own access:
 * sellLabel has no accessors, title has both, bottomDetail only a setter.
 */
package io.dcloud.H5E9B6619.Bean;

/** A receipt or payment slip to print. */
public class PrintRecord {
    private int id;
    private String shop;
    private String customer;
    private String admin;
    /**
     * numers is a string, not a number, and is kept exactly as set.
     */
    private String numers;
    /**
     * The date is kept as a string and returned as given; no format is checked.
     */
    private String tableDate;
    private double debt;
    private double collectMoney;
    private double undebt;
    private String phone;
    private String address;
    /**
     * Public with no accessors, so it is read and written directly.
     */
    public String sellLabel;
    public String title;
    public String bottomDetail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getNumers() {
        return numers;
    }

    public void setNumers(String numers) {
        this.numers = numers;
    }

    public String getTableDate() {
        return tableDate;
    }

    public void setTableDate(String tableDate) {
        this.tableDate = tableDate;
    }

    public double getDebt() {
        return debt;
    }

    public void setDebt(double debt) {
        this.debt = debt;
    }

    public double getCollectMoney() {
        return collectMoney;
    }

    public void setCollectMoney(double collectMoney) {
        this.collectMoney = collectMoney;
    }

    public double getUndebt() {
        return undebt;
    }

    public void setUndebt(double undebt) {
        this.undebt = undebt;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBottomDetail(String bottomDetail) {
        this.bottomDetail = bottomDetail;
    }
}
