/*
 * Plain holder of a reply: code and msg, plus a list of menu entries. Each entry carries an id, a
 * name, two picture fields, a target URL, status, isopen, mark and a count, all read and written
 * through getters and setters with no other logic.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.List;

/** Reply of getSysMenu: the menu entries of a screen; status says whether the entry is usable. */
public class BossServiceIcon {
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
        private String name;
        private String img;
        /**
         * imgurl and isopen have getters only, so this class offers no way to assign them.
         */
        private String imgurl;
        private String url;
        /**
         * status and isopen are strings; their values are not interpreted here.
         */
        private String status;
        private String isopen;
        private String mark;
        /**
         * num is an int, so an unset count reads as 0.
         */
        private int num;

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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsopen() {
            return isopen;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
