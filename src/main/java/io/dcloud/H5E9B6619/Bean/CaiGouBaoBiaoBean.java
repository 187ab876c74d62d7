/*
 * Keeps a numeric code and a message around a list of order rows, each row a flat set of ints,
 * doubles and Strings. Nothing here checks or computes anything. A caller reads code and msg first
 * and then walks data, which stays null until it is set.
 */
package io.dcloud.H5E9B6619.Bean;

import java.io.Serializable;
import java.util.List;

/** Reply of getPurchaseList1: one page of purchase orders. */
public class CaiGouBaoBiaoBean {
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a primitive or a String, so implementing Serializable is enough for a row to
     * pass through Java serialization whole.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String purchasecode;
        private String suppliername;
        private String time;
        private int total;
        private double paymoney;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * purchasecode and suppliername have getters but no setters, so outside this class they
         * can only be filled by writing the private fields directly.
         */
        public String getPurchasecode() {
            return purchasecode;
        }

        public String getSuppliername() {
            return suppliername;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public double getPaymoney() {
            return paymoney;
        }

        public void setPaymoney(double paymoney) {
            this.paymoney = paymoney;
        }
    }
}
