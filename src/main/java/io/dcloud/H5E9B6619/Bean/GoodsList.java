/*
 * Holds one goods-list reply as a status code, a message and a list of goods, each goods carrying
 * its own colour and size option lists. Data moves top-down: the outer object owns the list, each
 * DataBean owns its colors and sizes lists, and every getter hands back the stored reference. A
 * change made through a returned list therefore changes the bean itself. Only the nested item
 * types are Serializable, so a single DataBean with its options can be serialized while the outer
 * reply cannot. Unset fields keep Java defaults: 0 for numbers, false for the two flags and null
 * for strings and lists.
 */
package io.dcloud.H5E9B6619.Bean;

import java.io.Serializable;
import java.util.List;

/** Reply of the goods lists (getGoodsListShow, getGoodsByIsShow, getListBygoodsnameOrGoodscode). */
public class GoodsList {
    /**
     * The code is stored as received; nothing in this class checks it or ties it to whether data
     * is present.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so callers should check it before iterating.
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
     * Implements Serializable together with ColorsBean and SizesBean, so serializing one item
     * carries its option lists along, provided the list objects themselves are serializable.
     */
    public static class DataBean implements Serializable {
        private int id;
        private int cid;
        private int sid;
        private String name;
        private String goodscode;
        private String goodsimg;
        /**
         * The three prices cprice, lprice and pprice are kept as separate doubles; no method here
         * derives one from another.
         */
        private double cprice;
        private double lprice;
        private double pprice;
        private int num;
        private String tagCode;
        /**
         * typeGoodsId has a getter but no setter, so no code in this class assigns it and it keeps
         * the default 0 unless set by other means.
         */
        private int typeGoodsId;
        private int typeItmeId;
        /**
         * color and size are single strings held apart from the colors and sizes lists; this class
         * keeps no link between a value here and the entries of those lists.
         */
        private String color;
        private String size;
        /**
         * colors and sizes have getters only and no setters, so no code here assigns them; each is
         * null until filled.
         */
        private List<ColorsBean> colors;
        private List<SizesBean> sizes;
        /**
         * ifChoose and isChoose are two separate public flags with no accessors; callers read and
         * write them directly, both start false, and setting one leaves the other unchanged.
         */
        public boolean ifChoose;
        public boolean isChoose;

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

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGoodscode() {
            return goodscode;
        }

        public void setGoodscode(String goodscode) {
            this.goodscode = goodscode;
        }

        public String getGoodsimg() {
            return goodsimg;
        }

        public void setGoodsimg(String goodsimg) {
            this.goodsimg = goodsimg;
        }

        public double getCprice() {
            return cprice;
        }

        public void setCprice(double cprice) {
            this.cprice = cprice;
        }

        public double getLprice() {
            return lprice;
        }

        public void setLprice(double lprice) {
            this.lprice = lprice;
        }

        public double getPprice() {
            return pprice;
        }

        public void setPprice(double pprice) {
            this.pprice = pprice;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getTagCode() {
            return tagCode;
        }

        public void setTagCode(String tagCode) {
            this.tagCode = tagCode;
        }

        public int getTypeGoodsId() {
            return typeGoodsId;
        }

        public int getTypeItmeId() {
            return typeItmeId;
        }

        public void setTypeItmeId(int typeItmeId) {
            this.typeItmeId = typeItmeId;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this item.
         */
        public List<ColorsBean> getColors() {
            return colors;
        }

        public List<SizesBean> getSizes() {
            return sizes;
        }

        /**
         * One colour option of an item, with its own id, cid and sid beside colorid; nothing here
         * checks these against the owning DataBean's values.
         */
        public static class ColorsBean implements Serializable {
            private int id;
            private int cid;
            private int sid;
            private String color;
            private int colorid;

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

            public int getSid() {
                return sid;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public int getColorid() {
                return colorid;
            }

            public void setColorid(int colorid) {
                this.colorid = colorid;
            }
        }

        /**
         * One size option, shaped like ColorsBean with size and sizeid in place of color and
         * colorid.
         */
        public static class SizesBean implements Serializable {
            private int id;
            private int cid;
            private int sid;
            private String size;
            private int sizeid;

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
