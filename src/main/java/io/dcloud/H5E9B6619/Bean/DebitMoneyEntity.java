/*
 * Wraps a list of records in the code, message and data envelope. Each record mixes three money
 * doubles with paired code and name strings. No record is derived from another, and the list keeps
 * whatever order it was filled in.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.List;

/** Reply of getDebtList: the debts and payments of a supplier. */
public class DebitMoneyEntity {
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

    public static class DataBean {
        /**
         * Named ids, not id as in the other beans, and it has only a getter.
         */
        private int ids;
        private String code;
        private String adminname;
        /**
         * The three amounts are getter-only doubles; 0.0 may be a real zero or a value never
         * filled, and this class cannot tell them apart.
         */
        private double shouldmoney;
        private double truemoney;
        private double surplusbalance;
        /**
         * state with stateName and status with statusName come in pairs, but only state and status
         * have setters, so changing state leaves stateName as it was.
         */
        private String state;
        private String stateName;
        private String status;
        private String statusName;
        private String time;

        public int getIds() {
            return ids;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getAdminname() {
            return adminname;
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

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStateName() {
            return stateName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
