/*
 * Gives a list screen the code, message and slip summaries of a reply. Each DataBean holds an id,
 * a code, an adminName, a quantity and a time, and is Serializable so a row can be passed on
 * whole.
 */
package io.dcloud.H5E9B6619.Bean;

import java.io.Serializable;
import java.util.List;

/** Reply of selectInventoryList: one page of transfer slips. */
public class XiaBoBean {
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

    public static class DataBean implements Serializable {
        private int id;
        private String code;
        private String adminName;
        /**
         * quantity is a boxed Integer, so it stays null when the reply omits it, and assigning
         * getQuantity() to an int then throws a NullPointerException; check for null first.
         */
        private Integer quantity;
        /**
         * time is plain text, so sorting by it compares characters, not dates.
         */
        private String time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
