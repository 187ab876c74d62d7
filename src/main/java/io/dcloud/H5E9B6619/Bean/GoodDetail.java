/*
 * Models one goods as a reply. It has a header with prices, counts and category fields, plus three
 * lists: colours, sizes, and stock rows keyed by colour and size. Each stock row names its
 * colour-size pair by both id and text, and nothing here keeps those ids matched to the option
 * lists. The nested classes add public fields that callers set while choosing options or preparing
 * labels, so the same objects carry reply data and working state together.
 */
package io.dcloud.H5E9B6619.Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Reply of getGoodsId: one goods with its colours, sizes and stock rows; the choice and print fields are the screens' own. */
public class GoodDetail {
    private int code;
    private String msg;
    /**
     * Null until set, so check it before reading the goods.
     */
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
        private String name;
        private String goodscode;
        private String goodsimg;
        /**
         * cprice, lprice and pprice are doubles here, but a stock row keeps lprice as a String.
         * Moving a price from a row to the goods needs Double.parseDouble, which throws
         * NumberFormatException on text that is not a number.
         */
        private double cprice;
        private double lprice;
        private double pprice;
        /**
         * An int with no link to the stock rows' num values, so a sum over goodsItem need not
         * equal it.
         */
        private int num;
        /**
         * sex, typeGoodsId, type_goods, type_item and warning have getters only, so they are
         * read-only once filled.
         */
        private String sex;
        private String tagCode;
        private int typeGoodsId;
        /**
         * Spelled typeItmeId, and unlike typeGoodsId it has a setter.
         */
        private int typeItmeId;
        private String type_goods;
        private String type_item;
        private int warning;
        /**
         * colors, sizes and goodsItem start null. Only goodsItem has a setter, so colors and sizes
         * can be filled only by writing the private fields.
         */
        private List<ColorsBean> colors;
        private List<SizesBean> sizes;
        private List<GoodsItemBean> goodsItem;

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

        public String getSex() {
            return sex;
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

        public String getType_goods() {
            return type_goods;
        }

        public String getType_item() {
            return type_item;
        }

        public int getWarning() {
            return warning;
        }

        public List<ColorsBean> getColors() {
            return colors;
        }

        public List<SizesBean> getSizes() {
            return sizes;
        }

        public List<GoodsItemBean> getGoodsItem() {
            return goodsItem;
        }

        public void setGoodsItem(List<GoodsItemBean> goodsItem) {
            this.goodsItem = goodsItem;
        }

        /**
         * One colour option. Besides the reply ids and names, it carries ifChoose and a list of
         * chosen sizes that callers maintain. Being Serializable, a chosen colour can travel with
         * its chosen sizes, provided the size entries are serializable.
         */
        public static class ColorsBean implements Serializable {
            private int id;
            private int cid;
            private int sid;
            private int goodsid;
            /**
             * Holds both color and name, and both colorid and id. These are independent fields, so
             * setting one leaves the other as it was.
             */
            private String color;
            private int colorid;
            private String name;
            public boolean ifChoose;
            /**
             * Starts as an empty list, so it is not null on a fresh object; being public, callers
             * add to it directly and can also replace it.
             */
            public ArrayList<SizeType.DataBean.SizeListBean> sizesHasChoose = new ArrayList<>();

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

            public int getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(int goodsid) {
                this.goodsid = goodsid;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One size option, mirroring ColorsBean with size and sizeid in place of color and colorid
         * but with no list of chosen entries; ifChoose starts false.
         */
        public static class SizesBean implements Serializable {
            private int id;
            private int cid;
            private int sid;
            private int goodsid;
            private String size;
            private int sizeid;
            private String name;
            public boolean ifChoose;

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

            public int getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(int goodsid) {
                this.goodsid = goodsid;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One stock row for a colour-size pair; its public goodname, shopName and ifChoose fields
         * sit beside the private reply fields as working state.
         */
        public static class GoodsItemBean implements Serializable {
            private int id;
            /**
             * A String, so leading zeros survive: "0012" stays four characters, where an int would
             * keep only 12.
             */
            private String barcode;
            /**
             * colorid and sizeid are plain ints, and nothing here checks them against the ids in
             * colors or sizes, so a row may name a pair with no matching option.
             */
            private int colorid;
            private String color;
            private int sizeid;
            private String size;
            private String goodscode;
            /**
             * Null or non-numeric text makes Double.parseDouble throw, so guard the value before
             * parsing it.
             */
            private String lprice;
            /**
             * num and nums are two separate counts with their own setters; changing one does not
             * change the other.
             */
            private int num;
            private int nums;
            /**
             * goodname and shopName start null and ifChoose starts false; they are public and have
             * no accessors, unlike the private fields above.
             */
            public String goodname;
            public String shopName;
            public boolean ifChoose;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public int getColorid() {
                return colorid;
            }

            public void setColorid(int colorid) {
                this.colorid = colorid;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public int getSizeid() {
                return sizeid;
            }

            public void setSizeid(int sizeid) {
                this.sizeid = sizeid;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public String getGoodscode() {
                return goodscode;
            }

            public void setGoodscode(String goodscode) {
                this.goodscode = goodscode;
            }

            public String getLprice() {
                return lprice;
            }

            public void setLprice(String lprice) {
                this.lprice = lprice;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getNums() {
                return nums;
            }

            public void setNums(int nums) {
                this.nums = nums;
            }
        }
    }
}
