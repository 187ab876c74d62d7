/*
 * Holds one purchase-order reply: a code and message, the order in data, and a public title kept
 * beside the reply. The order records who made and confirmed it, the supplier, bank names,
 * customer, status strings, amounts, print and QR fields, and the goods in pgoods. Each goods
 * lists colour and size lines with a quantity and a cprice of their own. Values are stored as
 * given, so money, paymoney, nomoney and total are not derived from the goods lines, and changing
 * a line leaves them as they were. data is a single object, null until set.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.List;

/** Reply of getPurchaseCode: one purchase order with its approval state; title is set by the screen for printing. */
public class ProxyPurchaseOrderBean {
    private int code;
    private String msg;
    private DataBean data;
    /**
     * Public and outside data, so setting a title does not touch the order; it starts null.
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

    public static class DataBean {
        private int id;
        /**
         * adminid and adminName are stored separately, as are confirmid and confirmName; nothing
         * here keeps a name in step with its id.
         */
        private int adminid;
        private String adminName;
        /**
         * purchasecode and suppliername have getters only, so this class never assigns them.
         */
        private String purchasecode;
        private String suppliername;
        /**
         * bank is a single string while bankmarket is a list of names; the two are independent,
         * and changing one leaves the other as it was.
         */
        private String bank;
        private List<BankmarketBean> bankmarket;
        private String comment;
        private String confirmName;
        private int confirmid;
        /**
         * A nested object, null until set, so reading its name or phone needs a check first.
         */
        private CustomerBean customer;
        /**
         * flowStatus and status are two separate strings; the class ties no meaning or order to
         * their values.
         */
        private String flowStatus;
        private String markcode;
        /**
         * The three amounts are independent doubles. For example, money 100 with paymoney 30 does
         * not set nomoney to 70; nomoney keeps whatever was stored.
         */
        private double money;
        private double paymoney;
        private double nomoney;
        /**
         * This phone belongs to the order and is kept apart from the customer's own phone.
         */
        private String phone;
        /**
         * A list of name strings, null until set; the setter stores the list reference passed in,
         * so later edits to that list show here.
         */
        private List<String> printNames;
        private String printRemark;
        /**
         * qrcode, qrcoderemark and wetTwoCode are plain strings kept as given; no format is
         * checked here.
         */
        private String qrcode;
        private String qrcoderemark;
        private String wetTwoCode;
        private String remark;
        private String status;
        private String taskid;
        private String time;
        /**
         * total is an int set on its own; changing goodsItem quantities does not update it.
         */
        private int total;
        /**
         * pgoods has a getter only, so no code here assigns it, and it is null until filled.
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

        public void setAdminid(int adminid) {
            this.adminid = adminid;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public String getPurchasecode() {
            return purchasecode;
        }

        public String getSuppliername() {
            return suppliername;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public List<BankmarketBean> getBankmarket() {
            return bankmarket;
        }

        public void setBankmarket(List<BankmarketBean> bankmarket) {
            this.bankmarket = bankmarket;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getConfirmName() {
            return confirmName;
        }

        public void setConfirmName(String confirmName) {
            this.confirmName = confirmName;
        }

        public int getConfirmid() {
            return confirmid;
        }

        public void setConfirmid(int confirmid) {
            this.confirmid = confirmid;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public String getFlowStatus() {
            return flowStatus;
        }

        public void setFlowStatus(String flowStatus) {
            this.flowStatus = flowStatus;
        }

        public String getMarkcode() {
            return markcode;
        }

        public void setMarkcode(String markcode) {
            this.markcode = markcode;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public List<String> getPrintNames() {
            return printNames;
        }

        public void setPrintNames(List<String> printNames) {
            this.printNames = printNames;
        }

        public String getPrintRemark() {
            return printRemark;
        }

        public void setPrintRemark(String printRemark) {
            this.printRemark = printRemark;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getQrcoderemark() {
            return qrcoderemark;
        }

        public void setQrcoderemark(String qrcoderemark) {
            this.qrcoderemark = qrcoderemark;
        }

        public String getWetTwoCode() {
            return wetTwoCode;
        }

        public void setWetTwoCode(String wetTwoCode) {
            this.wetTwoCode = wetTwoCode;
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

        public String getTaskid() {
            return taskid;
        }

        public void setTaskid(String taskid) {
            this.taskid = taskid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change the order.
         */
        public List<PgoodsBean> getPgoods() {
            return pgoods;
        }

        /**
         * Holds only a bank name; an empty or null bankmarket list leaves the order's bank string
         * untouched.
         */
        public static class BankmarketBean {
            private String bankname;

            public String getBankname() {
                return bankname;
            }

            public void setBankname(String bankname) {
                this.bankname = bankname;
            }
        }

        /**
         * Customer contact data kept apart from the order's own fields; each of its three strings
         * may be null.
         */
        public static class CustomerBean {
            private String name;
            private String phone;
            private String address;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
        }

        /**
         * One goods on the order; its cprice is separate from the cprice on each of its goodsItem
         * lines, and neither is computed from the other.
         */
        public static class PgoodsBean {
            private String goodsname;
            private String goodscode;
            private String goodsimg;
            private double cprice;
            private List<GoodsItemBean> goodsItem;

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

            public List<GoodsItemBean> getGoodsItem() {
                return goodsItem;
            }

            /**
             * Stores the list reference passed in, replacing the goods' lines as a whole.
             */
            public void setGoodsItem(List<GoodsItemBean> goodsItem) {
                this.goodsItem = goodsItem;
            }

            /**
             * One colour and size line; quantity is an int and cprice a double, both set
             * independently of the goods above.
             */
            public static class GoodsItemBean {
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
