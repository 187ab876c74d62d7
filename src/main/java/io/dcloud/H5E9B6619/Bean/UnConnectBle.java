/*
 * Holds one shop's settings as read from a reply: the outer code and msg, and a DataBean with the
 * shop's id, a String code, a name, several switches and the printgroup and printproductids
 * fields, all kept as text except id and isopen.
 */
package io.dcloud.H5E9B6619.Bean;

/** Reply of getisNotPrintlist: the settings of a shop (print service, paper, switches). */
public class UnConnectBle {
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
        /**
         * DataBean.getCode returns this String, while the outer getCode returns an int; they are
         * separate fields that share a name.
         */
        private String code;
        private String name;
        /**
         * The is... switches are Strings while isopen is an int, so they must be compared with
         * equals, not ==, and each is null when absent.
         */
        private String isEasy;
        private String isTable;
        private String iscprice;
        private String iscreatebarcode;
        private String isgeneralwarehouse;
        /**
         * isopen reads 0 when the reply omits it.
         */
        private int isopen;
        private String printgroup;
        private String printproductids;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIsEasy() {
            return isEasy;
        }

        public String getIsTable() {
            return isTable;
        }

        public String getIscprice() {
            return iscprice;
        }

        public String getIscreatebarcode() {
            return iscreatebarcode;
        }

        public String getIsgeneralwarehouse() {
            return isgeneralwarehouse;
        }

        public int getIsopen() {
            return isopen;
        }

        public String getPrintgroup() {
            return printgroup;
        }

        public String getPrintproductids() {
            return printproductids;
        }
    }
}
