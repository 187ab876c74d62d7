/*
 * Holds a notice reply as a code, a message and a list of entries, each carrying just a message
 * string. data stays null until set, so callers check it before reading entries.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.List;

/** Reply of getAllNotice: the notices of the home page. */
public class Notices {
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
         * The only field of an entry; it may be null, and nothing here trims or checks it.
         */
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
