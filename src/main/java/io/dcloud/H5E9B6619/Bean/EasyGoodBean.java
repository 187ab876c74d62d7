/*
 * Gives the goods of a slip as a list, each goods with a name, a code and a list of colour-size
 * rows. Unlike the other beans it has no code and message envelope. Its rows use a boxed count and
 * an untyped price, so readers must handle null and unknown types.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.List;

/** The goods of an easy (colour by size) slip, as the web page hands them over for printing. */
public class EasyGoodBean {
    /**
     * Only a getter, and null until filled, so check it before looping.
     */
    private List<PgoodsDTO> pgoods;

    public List<PgoodsDTO> getPgoods() {
        return pgoods;
    }

    public static class PgoodsDTO {
        private String goodsname;
        private String goodscode;
        private List<GoodsItemDTO> goodsItem;

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getGoodscode() {
            return goodscode;
        }

        public void setGoodscode(String goodscode) {
            this.goodscode = goodscode;
        }

        public List<GoodsItemDTO> getGoodsItem() {
            return goodsItem;
        }

        public void setGoodsItem(List<GoodsItemDTO> goodsItem) {
            this.goodsItem = goodsItem;
        }

        public static class GoodsItemDTO {
            private String color;
            private String size;
            /**
             * quantity is a boxed Integer that may be null; unboxing null, as in int q =
             * getQuantity(), throws NullPointerException.
             */
            private Integer quantity;
            /**
             * Typed Object, so it may hold any runtime type; test it with instanceof before
             * treating it as a number.
             */
            private Object cprice;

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

            public Integer getQuantity() {
                return quantity;
            }

            public void setQuantity(Integer quantity) {
                this.quantity = quantity;
            }

            public Object getCprice() {
                return cprice;
            }

            public void setCprice(Object cprice) {
                this.cprice = cprice;
            }
        }
    }
}
