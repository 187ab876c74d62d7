/*
 * Mirrors the nested shape of an order reply in three levels. The order carries header money
 * fields and a list of goods, and each goods carries a list of colour-and-size rows. Data only
 * flows in from whoever fills the fields and out to whoever reads them, since no method computes
 * or checks anything. The public title field sits beside the reply fields, so one object holds
 * both what was fetched and the heading shown with it.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.List;

/** Reply of getPurchaseId1: one purchase order with its goods; title is set by the screen for printing. */
public class CaiGouBaoBiaoDetail {
    private int code;
    private String msg;
    /**
     * Stays null until set, so read code and check data for null before reaching into the order.
     */
    private DataBean data;
    /**
     * Public and outside the getter/setter pattern, so any holder of the object can change it; it
     * starts null.
     */
    public String title;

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

    /**
     * Does not implement Serializable, so Java serialization of an order throws
     * NotSerializableException.
     */
    public static class DataBean {
        private int id;
        /**
         * purchasecode, adminid, suppliername, bankName and shopName have getters but no setters,
         * so within this code they are read-only once filled.
         */
        private String purchasecode;
        private int adminid;
        private String suppliername;
        private String adminName;
        private String bankName;
        private String shopName;
        private String phone;
        private String address;
        /**
         * money, paymoney, nomoney, lastNomoney and totalNomoney are independent doubles, and
         * nothing here ties one to another, so any relation between them must be checked by the
         * caller. As binary floating point they drift when summed: 0.1 + 0.2 gives
         * 0.30000000000000004, so round or format before showing or comparing amounts.
         */
        private double money;
        private double paymoney;
        private double nomoney;
        private double lastNomoney;
        private double totalNomoney;
        private String remark;
        /**
         * status is a String, not a number or enum, so compare it with equals rather than ==.
         */
        private String status;
        private String time;
        /**
         * Null until filled and has no setter, so check for null before iterating the goods.
         */
        private List<PgoodsBean> pgoods;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAdminid() {
            return adminid;
        }

        public String getPurchasecode() {
            return purchasecode;
        }

        public String getSuppliername() {
            return suppliername;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getShopName() {
            return shopName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getPaymoney() {
            return paymoney;
        }

        public void setPaymoney(double paymoney) {
            this.paymoney = paymoney;
        }

        public double getNomoney() {
            return nomoney;
        }

        public void setNomoney(double nomoney) {
            this.nomoney = nomoney;
        }

        public double getLastNomoney() {
            return lastNomoney;
        }

        public void setLastNomoney(double lastNomoney) {
            this.lastNomoney = lastNomoney;
        }

        public double getTotalNomoney() {
            return totalNomoney;
        }

        public void setTotalNomoney(double totalNomoney) {
            this.totalNomoney = totalNomoney;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<PgoodsBean> getPgoods() {
            return pgoods;
        }

        /**
         * One goods line of the order. Its own quantity and cprice sit beside the
         * per-colour-and-size rows, and nothing here keeps the two levels consistent, so a total
         * taken from one level may differ from a total taken from the other.
         */
        public static class PgoodsBean {
            private String goodsname;
            private String goodscode;
            private String goodsimg;
            private double cprice;
            /**
             * An int, so adding many quantities in an int wraps past 2147483647 into negative
             * values; widen to long when summing large totals.
             */
            private int quantity;
            /**
             * No setter, and null until filled, so check it before looping.
             */
            private List<NewPurchaseDetailBean> newPurchaseDetail;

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

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public List<NewPurchaseDetailBean> getNewPurchaseDetail() {
                return newPurchaseDetail;
            }

            /**
             * Stores only the factors, with no product: a caller wanting a row amount multiplies
             * them, so quantity 3 and cprice 12.5 give 37.5.
             */
            public static class NewPurchaseDetailBean {
                private String color;
                private String size;
                private int quantity;
                private double cprice;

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

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public double getCprice() {
                    return cprice;
                }

                public void setCprice(double cprice) {
                    this.cprice = cprice;
                }
            }
        }
    }
}
