/*
 * Wraps one row in the code, message and data envelope. Unlike the list reply, both the envelope
 * and the row implement Serializable, so the whole reply can pass through Java serialization. The
 * row has the list row's fields except isdel and time, with a getter and setter for each, so data
 * copied between the two leaves those two out.
 */
package io.dcloud.H5E9B6619.Bean;

import java.io.Serializable;

/** Reply of getSupplier: one supplier. */
public class GongYingShangDetailBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Null until set, so check it before reading the row.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds only primitives and Strings, so serializing it needs nothing more; id stays 0 when
     * never filled.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String username;
        private String phone;
        private String address;
        private String bank;
        private String bankcode;
        private String remark;
        /**
         * A binary double, so sums such as 0.1 + 0.2 come out as 0.30000000000000004; round before
         * comparing or showing it.
         */
        private double money;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankcode() {
            return bankcode;
        }

        public void setBankcode(String bankcode) {
            this.bankcode = bankcode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
