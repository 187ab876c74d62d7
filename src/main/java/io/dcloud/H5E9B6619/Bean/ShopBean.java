/*
 * Holds the shop list as read from a reply: a code, a message, and one DataBean per shop with its
 * id, cid, name, address, phone and two int switches.
 */
package io.dcloud.H5E9B6619.Bean;

import java.io.Serializable;
import java.util.List;

/** Reply of getShopList / getZongShopList: the shops of the company. */
public class ShopBean {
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
     * Serializable without a serialVersionUID, so the JVM derives one from the class shape; adding
     * or removing fields changes it, and copies serialized before the change no longer read back.
     */
    public static class DataBean implements Serializable {
        private int id;
        private int cid;
        private String name;
        private String address;
        private String phone;
        /**
         * isopen and isCustomerSharing have getters only and read 0 when the reply omits them, the
         * same as an explicit 0.
         */
        private int isopen;
        private int isCustomerSharing;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getIsopen() {
            return isopen;
        }

        public int getIsCustomerSharing() {
            return isCustomerSharing;
        }
    }
}
