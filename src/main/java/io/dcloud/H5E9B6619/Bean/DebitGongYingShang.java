/*
 * Wraps one payment record in the usual code, message and data envelope. The record mixes ids,
 * names, a String code, three money doubles and a time string. None of it is checked or derived
 * here, so the balance fields are taken exactly as filled.
 */
package io.dcloud.H5E9B6619.Bean;

/** Reply of getDebt: one payment to a supplier. */
public class DebitGongYingShang {
    private int code;
    private String msg;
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

    public static class DataBean {
        private int id;
        private int adminid;
        private String adminname;
        private String bankName;
        /**
         * Not the same as the envelope's code: this one is a String on the record, while the outer
         * one is an int.
         */
        private String code;
        private String customerName;
        private String remark;
        /**
         * shouldmoney, truemoney and surplusbalance have getters only and are stored separately.
         * Nothing computes one from the others, so shouldmoney 100.0 and truemoney 60.0 do not
         * make surplusbalance 40.0 here; it holds whatever was filled.
         */
        private double shouldmoney;
        private double truemoney;
        private double surplusbalance;
        /**
         * Kept as an unparsed String, so sorting records by it compares text, not times.
         */
        private String time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAdminid() {
            return adminid;
        }

        public void setAdminid(int adminid) {
            this.adminid = adminid;
        }

        public String getAdminname() {
            return adminname;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public double getShouldmoney() {
            return shouldmoney;
        }

        public double getTruemoney() {
            return truemoney;
        }

        public double getSurplusbalance() {
            return surplusbalance;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
