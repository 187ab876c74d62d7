/*
 * Holds a login reply: a code and a message, then a token with spaceTime and typeCode, and the
 * signed-in admin with a role. Every class in the chain implements Serializable, so a whole Login
 * object can be serialized in one piece, admin and role included. token, spaceTime and typeCode
 * have getters only, so no code here changes them.
 */
package io.dcloud.H5E9B6619.Bean;

import java.io.Serializable;

/** Reply of adminLogin: the token and the signed-in user. */
public class Login implements Serializable {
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

    public static class DataBean implements Serializable {
        /**
         * Read-only to other code, since no setter exists; null until filled.
         */
        private String token;
        /**
         * Stored as a plain int; this class attaches no unit to it and does nothing with it.
         */
        private int spaceTime;
        private int typeCode;
        private AdminBean admin;

        public String getToken() {
            return token;
        }

        public int getSpaceTime() {
            return spaceTime;
        }

        public int getTypeCode() {
            return typeCode;
        }

        public AdminBean getAdmin() {
            return admin;
        }

        public void setAdmin(AdminBean admin) {
            this.admin = admin;
        }

        public static class AdminBean implements Serializable {
            private int id;
            private int cid;
            private int sid;
            private String name;
            private String account;
            private String type;
            /**
             * roleid and the role object are held separately, and nothing here checks one against
             * the other; account also has a getter only.
             */
            private int roleid;
            /**
             * getRole() returns null until role is filled, so a caller reading the role code must
             * check it first.
             */
            private RoleBean role;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAccount() {
                return account;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getRoleid() {
                return roleid;
            }

            public RoleBean getRole() {
                return role;
            }

            /**
             * Keeps only the role's code string, which has both a getter and a setter.
             */
            public static class RoleBean implements Serializable {
                private String code;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }
        }
    }
}
