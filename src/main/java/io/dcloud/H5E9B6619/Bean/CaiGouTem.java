/*
 * Wraps one template in the usual code and message envelope. Its DataBean says what a slip
 * contains and lists named entries, each with an id and a status. printids and the printNames list
 * arrive side by side, and nothing here links them, so a caller matching one against the other
 * must do it itself.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.List;

/** The purchase print template (reply of getPTemplatesByid, saved under "采购打印模板"); printids lists the items the slip prints. */
public class CaiGouTem {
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
        private String templatename;
        /**
         * A single String with a getter and no setter; any splitting into separate ids is left to
         * the reader.
         */
        private String printids;
        private List<PrintNamesBean> printNames;
        /**
         * qrcodeTwo, qrcoderemarkTwo and templatename have neither getter nor setter, so no code
         * outside this class can read them.
         */
        private String qrcode;
        private String qrcodeTwo;
        private String remark;
        private String qrcoderemark;
        private String qrcoderemarkTwo;

        public String getPrintids() {
            return printids;
        }

        public List<PrintNamesBean> getPrintNames() {
            return printNames;
        }

        public void setPrintNames(List<PrintNamesBean> printNames) {
            this.printNames = printNames;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getQrcoderemark() {
            return qrcoderemark;
        }

        public void setQrcoderemark(String qrcoderemark) {
            this.qrcoderemark = qrcoderemark;
        }

        public static class PrintNamesBean {
            private int id;
            private String printname;
            /**
             * printname has no accessors. status is a String, so compare it with equals, and
             * expect null when it was never filled.
             */
            private String status;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
