/*
 * Plain holder of a reply: code and msg, plus a list of accounts, each with an id and a name;
 * there is no logic beyond getters and setters.
 */
package io.dcloud.H5E9B6619.Bean;

import java.io.Serializable;
import java.util.List;

/** Reply of getBankList: the accounts money is paid from or into. */
public class BankListBean {
    private int code;
    private String msg;
    /**
     * Null until set, so callers must check it before iterating.
     */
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
     * Each account is Serializable, so it can be written or passed on its own; the outer reply
     * class is not.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String bankname;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }
    }
}
