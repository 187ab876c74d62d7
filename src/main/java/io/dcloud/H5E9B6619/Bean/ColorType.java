/*
 * Models a two-level reply: a list of colour groups, each holding a list of colour entries.
 * Besides the reply fields, each entry carries public fields that callers write and read directly
 * while working with the list: color, colorid, sizeid, two choice flags and a list of chosen
 * sizes. Both nested classes implement Serializable, so a group with its entries can pass through
 * Java serialization as long as the chosen size entries are serializable too.
 */
package io.dcloud.H5E9B6619.Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Reply of getColorCategory: colour groups with their colours; the choice fields are the screens' own. */
public class ColorType {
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
        private int classifyid;
        private String category;
        /**
         * No setter, and null until filled, so check it before iterating a group's colours.
         */
        private List<ColorListBean> colorList;

        public int getClassifyid() {
            return classifyid;
        }

        public void setClassifyid(int classifyid) {
            this.classifyid = classifyid;
        }

        public String getCategory() {
            return category;
        }

        public List<ColorListBean> getColorList() {
            return colorList;
        }

        public static class ColorListBean implements Serializable {
            private int id;
            private String name;
            private int cid;
            private int sid;
            public String color;
            public int colorid;
            public int sizeid;
            /**
             * ifChoose and isChoose are two separate flags that both start false; setting one does
             * not change the other.
             */
            public boolean ifChoose;
            public boolean isChoose;
            /**
             * Created empty with each entry, so unlike colorList it is not null on a fresh object;
             * being public, it can still be replaced or set to null.
             */
            public ArrayList<SizeType.DataBean.SizeListBean> sizesHasChoose = new ArrayList<>();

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

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public int getSid() {
                return sid;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }
        }
    }
}
