/*
 * Plain holder of a reply: code and msg, plus a list of banner entries with an id, picture URL,
 * status and target URL, read and written through getters and setters.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.List;

/** Reply of getCarouselList: the pictures of the home page banner. */
public class Banners {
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

    public static class DataBean {
        private int id;
        /**
         * imgurl has a getter but no setter, so this class offers no way to assign it.
         */
        private String imgurl;
        /**
         * status is kept as a string; no values of it are interpreted here.
         */
        private String status;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
