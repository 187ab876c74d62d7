/*
 * Holds goods types as read from a reply. Each DataBean carries an id, a name and a type_itmes
 * list of sub-types, and both levels have a public isChoose flag that screens set.
 */
package io.dcloud.H5E9B6619.Bean;

import java.io.Serializable;
import java.util.List;

/** Reply of getTypeList: goods types with their sub-types. */
public class TypeBean {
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
        private String name;
        private List<TypeItmesBean> type_itmes;
        /**
         * isChoose on a type and on its sub-types are independent: setting one does not change the
         * other, so code that picks a whole type must walk type_itmes itself.
         */
        public boolean isChoose;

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

        /**
         * There is no setter; the list is null when the reply omits it and is returned as held, so
         * changes made through it change this type.
         */
        public List<TypeItmesBean> getType_itmes() {
            return type_itmes;
        }

        public static class TypeItmesBean implements Serializable {
            private int id;
            private String name;
            public boolean isChoose;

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
        }
    }
}
