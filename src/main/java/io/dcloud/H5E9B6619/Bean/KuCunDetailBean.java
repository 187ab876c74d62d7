/*
 * Carries the detail of one goods: prices, total num, warning level and type_goods on DataBean,
 * then a list of colours, each listing its sizes with a num per size. Data flows downward only,
 * and each level keeps its own numbers; no method adds child counts into a parent. Unlike the list
 * replies, data is a single object and stays null until set.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.List;

/** Reply of selectStock1: the stock of one goods by colour and size. */
public class KuCunDetailBean {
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
        private String name;
        private String goodscode;
        private String goodsimg;
        /**
         * The three prices cprice, lprice and pprice are separate doubles with setters; none is
         * derived from another here.
         */
        private double cprice;
        private double lprice;
        private double pprice;
        private int num;
        /**
         * warning, type_goods and newColorList have getters only, so this class never assigns
         * them.
         */
        private int warning;
        private String type_goods;
        private List<NewColorListBean> newColorList;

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

        public int getWarning() {
            return warning;
        }

        public String getType_goods() {
            return type_goods;
        }

        public List<NewColorListBean> getNewColorList() {
            return newColorList;
        }

        /**
         * A colour group with no setters, so its name, total and size list can only be read
         * through these methods.
         */
        public static class NewColorListBean {
            private String colorName;
            /**
             * sumNums is stored, not computed, so changing a size entry's num through setNum
             * leaves it as it was. Example: sizes with num 2 and 3 and sumNums 5; setNum(4) on the
             * first gives items totalling 7 while getSumNums still returns 5.
             */
            private int sumNums;
            private List<NewGoodsSizeItemsBean> newGoodsSizeItems;

            public String getColorName() {
                return colorName;
            }

            public int getSumNums() {
                return sumNums;
            }

            public List<NewGoodsSizeItemsBean> getNewGoodsSizeItems() {
                return newGoodsSizeItems;
            }

            /**
             * One size within a colour with its count; in the colour breakdown this is the only
             * level whose num can be changed through a setter.
             */
            public static class NewGoodsSizeItemsBean {
                private String size;
                private int num;

                public String getSize() {
                    return size;
                }

                public void setSize(String size) {
                    this.size = size;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }
            }
        }
    }
}
