/*
 * Holds one order record and the response around it. The outer class wraps an int code, a msg
 * string and a single DataBean. DataBean nests a CustomerBean, a list of GoodslistBean entries
 * (each with its own list of GoodsItemBean rows) and a list of BankmarketBean entries. No method
 * computes anything: each accessor only reads or writes one field, so values enter through setters
 * or reflection and leave unchanged. Nothing links the copies of ids and amounts kept at different
 * levels, so any agreement between them depends on whoever fills the object.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.List;

/**
 * Top-level response object. A fresh instance has code 0, data null and msg null, so a caller
 * reading getData() must handle null before reading deeper fields.
 */
public class ProxySellOrderBean {

    /**
     * A primitive int, so it reads 0 both when it was never set and when it was set to 0; the two
     * cases can't be told apart here.
     */
    private int code;
    /**
     * The only order payload in the response; it stays null until setData stores one.
     */
    private DataBean data;
    private String msg;
    /**
     * Public and without accessors, unlike the private fields above, so code reads and writes it
     * directly as a field.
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

    /**
     * Stores the caller's reference without copying, so later changes to that DataBean show
     * through getData().
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Order details: scalar order fields plus the nested customer, goods and bank lists. Primitive
     * number fields default to 0 or 0.0 and reference fields to null until set, so an unset amount
     * looks the same as a stored zero.
     */
    public static class DataBean {

        /**
         * Typed Object, like many fields below, so it keeps whatever object was stored. A reader
         * must check its runtime type before casting, or a ClassCastException follows.
         */
        private Object bankid;
        private String remark;
        private int adminid;
        private int sid;
        /**
         * The double amount fields in this class are plain stored values. No method here derives
         * one from another, so any sum or difference must be worked out by the caller.
         */
        private double paymoney;
        private String adminName;
        private String status;
        private String markcode;
        private int confirmid;
        private String confirmName;
        /**
         * Nested customer snapshot. Nothing ties its id to customerid below, so the two can differ
         * if they are set separately.
         */
        private CustomerBean customer;
        private double discountsmoney;
        /**
         * Kept as a String, while beantime, endtime and returntime below are Object, so the
         * time-named fields need different handling when read.
         */
        private String time;
        private String qrcode;
        /**
         * Its accessors are spelled getTaskid and setTaskid with a lowercase i, so callers must
         * use that spelling to reach this field.
         */
        private String taskId;

        /**
         * The accessors come before the field they use. Java lets a method refer to a field
         * declared later in the class body, so this order has no effect.
         */
        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        private String comment;


        /**
         * A String, while thistotal below is an int. The two are stored independently, and nothing
         * here converts one into the other or compares them.
         */
        private String total;
        private String way;
        private double money;
        private String state;
        private double nomoney;
        /**
         * Typed Object even though goodslist below holds typed entries. They are separate fields,
         * so setting one leaves the other as it was.
         */
        private Object itemlist;
        private double totalmoney;
        private Object returnadminid;
        private Object banktypeid;
        private Object beantime;
        private Object endtime;
        private Object zkstate;
        private int thistotal;
        private Object dixianshengyu;
        private Object useintegral;
        private Object appletcode;
        private Object ispay;
        private Object username;
        private String phone;
        private Object shoppingaddress;
        private Object changingstatus;
        private Object grossProfit;
        private Object rateOfMargin;
        /**
         * id, cid and customerid are ints, so an unset value reads 0; any check for a missing
         * value has to treat 0 as that case.
         */
        private int id;
        private int cid;
        private int customerid;
        private double removemoney;
        private Object returntime;
        private String qrcoderemark;
        private String wetTwoCode;
        private String printRemark;
        private double cost;
        private double lastNomoney;
        private double totalNomoney;

        public String getFlowStatus() {
            return flowStatus;
        }

        public void setFlowStatus(String flowStatus) {
            this.flowStatus = flowStatus;
        }

        /**
         * Declared after its accessors in the same way as comment; the position does not change
         * how it is stored or read.
         */
        private String flowStatus;

        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }


        /**
         * These three lists start null, not empty, so callers must null-check them or assign a
         * list before iterating or adding.
         */
        private List<GoodslistBean> goodslist;
        private List<BankmarketBean> bankmarket;
        /**
         * Holds plain strings in stored order; duplicates are kept, because a List does not remove
         * them.
         */
        private List<String> printNames;


        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Reads the taskId field. The method name differs from the field name only in the case of
         * one letter.
         */
        public String getTaskid() {
            return taskId;
        }

        public void setTaskid(String taskId) {
            this.taskId = taskId;
        }

        public Object getBeantime() {
            return beantime;
        }

        public void setBeantime(Object beantime) {
            this.beantime = beantime;
        }

        public Object getEndtime() {
            return endtime;
        }

        public void setEndtime(Object endtime) {
            this.endtime = endtime;
        }

        public Object getZkstate() {
            return zkstate;
        }

        public void setZkstate(Object zkstate) {
            this.zkstate = zkstate;
        }

        public int getThistotal() {
            return thistotal;
        }

        public void setThistotal(int thistotal) {
            this.thistotal = thistotal;
        }

        public Object getDixianshengyu() {
            return dixianshengyu;
        }

        public void setDixianshengyu(Object dixianshengyu) {
            this.dixianshengyu = dixianshengyu;
        }

        public Object getUseintegral() {
            return useintegral;
        }

        public void setUseintegral(Object useintegral) {
            this.useintegral = useintegral;
        }

        public Object getAppletcode() {
            return appletcode;
        }

        public void setAppletcode(Object appletcode) {
            this.appletcode = appletcode;
        }

        public Object getIspay() {
            return ispay;
        }

        public void setIspay(Object ispay) {
            this.ispay = ispay;
        }

        public Object getUsername() {
            return username;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Object getShoppingaddress() {
            return shoppingaddress;
        }

        public void setShoppingaddress(Object shoppingaddress) {
            this.shoppingaddress = shoppingaddress;
        }

        public Object getChangingstatus() {
            return changingstatus;
        }

        public void setChangingstatus(Object changingstatus) {
            this.changingstatus = changingstatus;
        }

        public Object getGrossProfit() {
            return grossProfit;
        }

        public void setGrossProfit(Object grossProfit) {
            this.grossProfit = grossProfit;
        }

        public Object getRateOfMargin() {
            return rateOfMargin;
        }

        public void setRateOfMargin(Object rateOfMargin) {
            this.rateOfMargin = rateOfMargin;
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

        public int getCustomerid() {
            return customerid;
        }

        public void setCustomerid(int customerid) {
            this.customerid = customerid;
        }

        public Object getBankid() {
            return bankid;
        }

        public void setBankid(Object bankid) {
            this.bankid = bankid;
        }
        /**
         * An Object-typed value separate from the int id field. Nothing keeps the two consistent.
         */
        public Object getOrderId() {
            return orderId;
        }

        public void setOrderId(Object orderId) {
            this.orderId = orderId;
        }

        private Object orderId;

        public int getAdminid() {
            return adminid;
        }

        public void setAdminid(int adminid) {
            this.adminid = adminid;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public double getPaymoney() {
            return paymoney;
        }

        public void setPaymoney(double paymoney) {
            this.paymoney = paymoney;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMarkcode() {
            return markcode;
        }

        public void setMarkcode(String markcode) {
            this.markcode = markcode;
        }

        public int getConfirmid() {
            return confirmid;
        }

        public void setConfirmid(int confirmid) {
            this.confirmid = confirmid;
        }

        public String getConfirmName() {
            return confirmName;
        }

        public void setConfirmName(String confirmName) {
            this.confirmName = confirmName;
        }

        /**
         * Returns the nested object itself, so changes made to the result change this order's
         * customer data.
         */
        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public double getDiscountsmoney() {
            return discountsmoney;
        }

        public void setDiscountsmoney(double discountsmoney) {
            this.discountsmoney = discountsmoney;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getWay() {
            return way;
        }

        public void setWay(String way) {
            this.way = way;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public double getNomoney() {
            return nomoney;
        }

        public void setNomoney(double nomoney) {
            this.nomoney = nomoney;
        }

        public Object getItemlist() {
            return itemlist;
        }

        public void setItemlist(Object itemlist) {
            this.itemlist = itemlist;
        }

        public double getTotalmoney() {
            return totalmoney;
        }

        public void setTotalmoney(double totalmoney) {
            this.totalmoney = totalmoney;
        }

        public Object getReturnadminid() {
            return returnadminid;
        }

        public void setReturnadminid(Object returnadminid) {
            this.returnadminid = returnadminid;
        }

        public Object getBanktypeid() {
            return banktypeid;
        }

        public void setBanktypeid(Object banktypeid) {
            this.banktypeid = banktypeid;
        }

        public double getRemovemoney() {
            return removemoney;
        }

        public void setRemovemoney(double removemoney) {
            this.removemoney = removemoney;
        }

        public Object getReturntime() {
            return returntime;
        }

        public void setReturntime(Object returntime) {
            this.returntime = returntime;
        }

        public String getPrintRemark() {
            return printRemark;
        }

        public void setPrintRemark(String printRemark) {
            this.printRemark = printRemark;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this order's goods.
         */
        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        /**
         * Stores the caller's list reference as it is and accepts null. Later changes the caller
         * makes to that list show through this bean.
         */
        public void setGoodslist(List<GoodslistBean> goodslist) {
            this.goodslist = goodslist;
        }

        /**
         * Shares its list in the same way as goodslist: the returned list is the live one held by
         * this bean.
         */
        public List<BankmarketBean> getBankmarket() {
            return bankmarket;
        }

        public void setBankmarket(List<BankmarketBean> bankmarket) {
            this.bankmarket = bankmarket;
        }

        public List<String> getPrintNames() {
            return printNames;
        }

        /**
         * Keeps the given reference, so the caller and this bean see the same list of names
         * afterwards.
         */
        public void setPrintNames(List<String> printNames) {
            this.printNames = printNames;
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

        /**
         * Holds an id, a bankid with its bankname, a marketid and a money amount. Each entry keeps
         * its own money and the class has no total across entries. A sum over getBankmarket() must
         * be built by the caller; for example, entries of 30.0 and 20.5 give 50.5.
         */
        public static class BankmarketBean {
            private int id;
            /**
             * An int here, whereas DataBean.bankid is Object, so comparing the two needs a type
             * check and a conversion on the DataBean side.
             */
            private int bankid;
            private String bankname;
            private int marketid;
            /**
             * Defaults to 0.0 when never set, the same value as an entry that holds zero.
             */
            private double money;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getBankid() {
                return bankid;
            }

            public void setBankid(int bankid) {
                this.bankid = bankid;
            }

            public String getBankname() {
                return bankname;
            }

            public void setBankname(String bankname) {
                this.bankname = bankname;
            }

            public int getMarketid() {
                return marketid;
            }

            public void setMarketid(int marketid) {
                this.marketid = marketid;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }
        }

        /**
         * Customer record embedded in the order. Its sid and cid are separate from DataBean's own
         * sid and cid, and no code here keeps them in step.
         */
        public static class CustomerBean {

            private String phone;
            private String address;
            private int customerType;
            private String ismatter;
            /**
             * money, pmoney, tmoney, beanmoney and balance are doubles stored side by side. No
             * method relates them, so any arithmetic among them happens outside this class.
             */
            private double money;
            private int id;
            private int sid;
            private int cid;
            /**
             * Like ismatter above, a String rather than a boolean, so readers compare its text;
             * null means it was never set.
             */
            private String isdel;
            private int shopId;
            /**
             * An int, while addIntegral and reduceIntegral below are Object. Nothing here adds
             * them to integral or subtracts them from it.
             */
            private int integral;
            private String name;
            private double pmoney;
            private double tmoney;
            private String operationtime;
            private double beanmoney;
            private double balance;
            /**
             * The Object-typed fields from here on hold whatever was stored. Cast them only after
             * an instanceof check.
             */
            private Object bank;
            private Object bankcode;
            private Object list;
            private Object username;
            private Object isCertify;
            private Object membertime;
            private Object addIntegral;
            private Object reduceIntegral;
            /**
             * Object here, whereas DataBean.remark is a String, so the two remarks are read
             * differently.
             */
            private Object remark;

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

            public int getCustomerType() {
                return customerType;
            }

            public void setCustomerType(int customerType) {
                this.customerType = customerType;
            }

            public double getPmoney() {
                return pmoney;
            }

            public void setPmoney(double pmoney) {
                this.pmoney = pmoney;
            }

            public String getIsmatter() {
                return ismatter;
            }

            public void setIsmatter(String ismatter) {
                this.ismatter = ismatter;
            }

            public Object getBankcode() {
                return bankcode;
            }

            public void setBankcode(Object bankcode) {
                this.bankcode = bankcode;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public Object getBank() {
                return bank;
            }

            public void setBank(Object bank) {
                this.bank = bank;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getTmoney() {
                return tmoney;
            }

            public void setTmoney(double tmoney) {
                this.tmoney = tmoney;
            }

            public int getSid() {
                return sid;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public Object getList() {
                return list;
            }

            public void setList(Object list) {
                this.list = list;
            }

            public double getBeanmoney() {
                return beanmoney;
            }

            public void setBeanmoney(double beanmoney) {
                this.beanmoney = beanmoney;
            }

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public String getIsdel() {
                return isdel;
            }

            public void setIsdel(String isdel) {
                this.isdel = isdel;
            }

            public String getOperationtime() {
                return operationtime;
            }

            public void setOperationtime(String operationtime) {
                this.operationtime = operationtime;
            }


            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }


            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public Object getMembertime() {
                return membertime;
            }

            public void setMembertime(Object membertime) {
                this.membertime = membertime;
            }

            public Object getAddIntegral() {
                return addIntegral;
            }

            public void setAddIntegral(Object addIntegral) {
                this.addIntegral = addIntegral;
            }

            public Object getReduceIntegral() {
                return reduceIntegral;
            }

            public void setReduceIntegral(Object reduceIntegral) {
                this.reduceIntegral = reduceIntegral;
            }


            public Object getUsername() {
                return username;
            }

            public void setUsername(Object username) {
                this.username = username;
            }

            public Object getIsCertify() {
                return isCertify;
            }

            public void setIsCertify(Object isCertify) {
                this.isCertify = isCertify;
            }


            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }
        }

        /**
         * One goods line of the order, with its own goodsItem list of rows. The line-level fields
         * and the rows are stored independently; for example, nothing sums the rows' quantity
         * values into nums.
         */
        public static class GoodslistBean {

            private String goodsimg;
            /**
             * Typed Object, as is GoodsItemBean.nums, so readers must check the runtime type
             * before using it as a number.
             */
            private Object nums;
            private int goodsid;
            private String goodsname;
            private Object tagCode;
            private int marketid;
            private int cid;
            private int sid;
            /**
             * lprice is a double both here and in GoodsItemBean. cprice, however, is Object here
             * and double in GoodsItemBean, so code that reads cprice must know which level it
             * holds.
             */
            private double lprice;
            private String goodscode;
            /**
             * May hold any object or null, unlike the item-level cprice, which reads 0.0 when
             * unset.
             */
            private Object cprice;
            private int id;
            /**
             * Null until set. The getter returns the live list, so edits made through it change
             * this goods line.
             */
            private List<GoodsItemBean> goodsItem;

            public String getGoodsimg() {
                return goodsimg;
            }

            public void setGoodsimg(String goodsimg) {
                this.goodsimg = goodsimg;
            }

            public Object getNums() {
                return nums;
            }

            public void setNums(Object nums) {
                this.nums = nums;
            }

            public int getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(int goodsid) {
                this.goodsid = goodsid;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public Object getTagCode() {
                return tagCode;
            }

            public void setTagCode(Object tagCode) {
                this.tagCode = tagCode;
            }

            public int getMarketid() {
                return marketid;
            }

            public void setMarketid(int marketid) {
                this.marketid = marketid;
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

            public double getLprice() {
                return lprice;
            }

            public void setLprice(double lprice) {
                this.lprice = lprice;
            }

            public String getGoodscode() {
                return goodscode;
            }

            public void setGoodscode(String goodscode) {
                this.goodscode = goodscode;
            }

            public Object getCprice() {
                return cprice;
            }

            public void setCprice(Object cprice) {
                this.cprice = cprice;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<GoodsItemBean> getGoodsItem() {
                return goodsItem;
            }

            public void setGoodsItem(List<GoodsItemBean> goodsItem) {
                this.goodsItem = goodsItem;
            }

            /**
             * One row of a goods line, keyed by colorid and sizeid together with color and size
             * text, and carrying quantity and the price fields. Its numbers are primitives, so a
             * row built without values holds 0 and 0.0 rather than null.
             */
            public static class GoodsItemBean {

                private double pprice;
                private int sizeid;
                private double cprice;
                private String color;
                /**
                 * num and nums are two separate Object fields next to the int quantity; setting
                 * one leaves the others unchanged.
                 */
                private Object num;
                private int quantity;
                private int id;
                private String size;
                private Object nums;
                /**
                 * Stored, not computed: no method derives it from pprice, cprice or lprice.
                 */
                private double benefit;
                private int colorid;
                /**
                 * cid, sid and marketid repeat fields of the parent GoodslistBean. Each level
                 * keeps its own copy, and nothing here checks that they agree.
                 */
                private int cid;
                private int sid;
                private int marketid;
                /**
                 * Its own int. Nothing in these classes links it to the parent GoodslistBean's id
                 * or goodsid.
                 */
                private int marketgoodsid;
                private double lprice;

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

                public int getMarketid() {
                    return marketid;
                }

                public void setMarketid(int marketid) {
                    this.marketid = marketid;
                }

                public int getMarketgoodsid() {
                    return marketgoodsid;
                }

                public void setMarketgoodsid(int marketgoodsid) {
                    this.marketgoodsid = marketgoodsid;
                }

                public double getLprice() {
                    return lprice;
                }

                public void setLprice(double lprice) {
                    this.lprice = lprice;
                }

                public int getColorid() {
                    return colorid;
                }

                public void setColorid(int colorid) {
                    this.colorid = colorid;
                }

                public int getSizeid() {
                    return sizeid;
                }

                public void setSizeid(int sizeid) {
                    this.sizeid = sizeid;
                }

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }


                public Object getNum() {
                    return num;
                }

                public void setNum(Object num) {
                    this.num = num;
                }

                public Object getNums() {
                    return nums;
                }

                public void setNums(Object nums) {
                    this.nums = nums;
                }

                public double getBenefit() {
                    return benefit;
                }

                public void setBenefit(double benefit) {
                    this.benefit = benefit;
                }

                public double getCprice() {
                    return cprice;
                }

                public void setCprice(double cprice) {
                    this.cprice = cprice;
                }

                public double getPprice() {
                    return pprice;
                }

                public void setPprice(double pprice) {
                    this.pprice = pprice;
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
            }
        }
    }
}
