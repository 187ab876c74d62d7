/*
 * Carries one slip in three levels. The top holds the reply's code and msg with a DataBean. The
 * DataBean holds header fields (admin and confirm ids and names, comename, comment, status,
 * taskid, time, remark) and its goods. Each GoodsBean has a name, code, image, cprice and itmes,
 * and each item gives color, size, quantity and its own cprice. A screen reads data, then walks
 * goods and each good's itmes.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.List;

/** Reply of getInventory: one transfer slip with its goods; title is set by the screen for printing. */
public class XiaBoBeanDetail {
    private int code;
    private String msg;
    private DataBean data;
    /**
     * title starts null and has no accessor, so anything that prints it must set it on this object
     * first.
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
        private String code;
        /**
         * adminid and adminName, like confirmid and confirmName, are separate fields; setting an
         * id does not update its name.
         */
        private int adminid;
        private String adminName;
        private String comename;
        private String comment;
        private String confirmName;
        private int confirmid;
        private String status;
        /**
         * taskid is a String while id is an int, so the two cannot be compared directly.
         */
        private String taskid;
        private String time;
        private String remark;
        /**
         * goods has a getter only, so it is null unless filled from the reply, and getGoods
         * returns the held list, not a copy.
         */
        private List<GoodsBean> goods;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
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

        public String getComename() {
            return comename;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String goodsname;
            private String goodscode;
            private String goodsimg;
            /**
             * A good's cprice and each item's cprice are separate doubles; changing one leaves the
             * other as it was.
             */
            private double cprice;
            /**
             * A count over the slip must walk both levels: two goods whose itmes hold quantities 3
             * and 2, and 4, give 3 + 2 + 4 = 9.
             */
            private List<ItmesBean> itmes;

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

            public List<ItmesBean> getItmes() {
                return itmes;
            }

            public static class ItmesBean {
                private String color;
                private String size;
                /**
                 * quantity is a primitive int, so a missing value reads as 0, unlike the boxed
                 * quantity of the list reply.
                 */
                private int quantity;
                /**
                 * cprice is a double, so sums pick up binary rounding: 0.1 + 0.2 gives
                 * 0.30000000000000004. Round to two places before printing a total.
                 */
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
