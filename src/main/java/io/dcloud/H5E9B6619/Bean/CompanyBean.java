/*
 * Keeps a code, a message and one DataBean of three Strings, with no logic, so callers check data
 * for null before reading it.
 */
package io.dcloud.H5E9B6619.Bean;

/** Reply of getCompanyId: the company's name and picture. */
public class CompanyBean {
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
        /**
         * account and imgurl have getters only, so code outside this class can read them but not
         * change them.
         */
        private String account;
        private String imgurl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccount() {
            return account;
        }

        public String getImgurl() {
            return imgurl;
        }
    }
}
