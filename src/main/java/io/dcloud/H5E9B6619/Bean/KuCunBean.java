/*
 * Carries a warning-list reply: a status code, a message and a list of goods. Each goods row has
 * its total num, its warning level and a per-colour-and-size breakdown in warnings. The screen
 * flag isOpen sits on each row beside the reply data and starts false, so every row begins folded
 * until code sets it. Getters return the stored references, so lists obtained from them are the
 * bean's own.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.List;

/** Reply of getWarningList: goods below their warning stock; isOpen says whether the row is unfolded. */
public class KuCunBean {
    private int code;
    private String msg;
    /**
     * Null until setData is called; an empty list means no goods are below their warning stock.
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

    public static class DataBean {
        private int id;
        private String name;
        private String goodscode;
        private String goodsimg;
        private int num;
        /**
         * warning has a getter but no setter, here and in WarningsBean, so this class never
         * assigns it.
         */
        private int warning;
        /**
         * Each entry pairs one color and size with its own num and warning; the class does not sum
         * these into the row's num.
         */
        private List<WarningsBean> warnings;
        /**
         * Public and without accessors, it is toggled directly by callers; its default false means
         * a row starts folded.
         */
        public boolean isOpen;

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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getWarning() {
            return warning;
        }

        public List<WarningsBean> getWarnings() {
            return warnings;
        }

        public static class WarningsBean {
            private String color;
            private String size;
            private int num;
            private int warning;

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

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getWarning() {
                return warning;
            }
        }
    }
}
