/*
 * Holds size groups as read from a reply. Each DataBean has a classifyid, a category and a list of
 * SizeListBean, and each size carries ids, a name and a size text, plus the public ifChoose and
 * num. Both nested types are Serializable and those two fields are not transient, so a picked size
 * keeps its ifChoose and num when it is passed on in serialized form.
 */
package io.dcloud.H5E9B6619.Bean;

import java.io.Serializable;
import java.util.List;

/** Reply of getSizeCategory: size groups with their sizes; the choice fields are the screens' own. */
public class SizeType {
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
        private List<SizeListBean> sizeList;

        public int getClassifyid() {
            return classifyid;
        }

        public void setClassifyid(int classifyid) {
            this.classifyid = classifyid;
        }

        public String getCategory() {
            return category;
        }

        /**
         * Returns the held list itself: flipping ifChoose on an entry taken from it marks that
         * size inside this group, with no copy made.
         */
        public List<SizeListBean> getSizeList() {
            return sizeList;
        }

        public static class SizeListBean implements Serializable {
            private int id;
            private String name;
            private int cid;
            private int sid;
            private String size;
            private int sizeid;
            /**
             * ifChoose starts false and num starts 0 on every size, so a fresh reply shows nothing
             * chosen until a screen sets them.
             */
            public boolean ifChoose;
            public int num;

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

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public int getSizeid() {
                return sizeid;
            }

            public void setSizeid(int sizeid) {
                this.sizeid = sizeid;
            }
        }
    }
}
