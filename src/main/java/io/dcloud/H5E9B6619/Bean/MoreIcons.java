/*
 * Holds a menu reply as a code, a message and a list of groups, each with a name and its sysMenus
 * entries. An entry carries an id, a display name, image and url strings, a status and mark, a
 * rank, and its classifyid and classifyname. Every entry field has a setter, while the group's
 * list has a getter only. Getters return the stored references, so edits made through a returned
 * list reach the bean.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.List;

/** Reply of getSysMenuCategory: the menu entries by group. */
public class MoreIcons {
    private int code;
    private String msg;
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
        private String name;
        private List<SysMenusBean> sysMenus;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored list, null until filled; with no setter, the group's entries change
         * only by editing the list obtained here.
         */
        public List<SysMenusBean> getSysMenus() {
            return sysMenus;
        }

        public static class SysMenusBean {
            private int id;
            private String name;
            private String img;
            private String url;
            /**
             * status and mark are free strings; no values are checked here.
             */
            private String status;
            private String mark;
            /**
             * Typed as Object, so rank can hold any value type or null; callers must test its
             * runtime type before treating it as a number or a string.
             */
            private Object rank;
            /**
             * classifyid and classifyname sit on every entry beside the group's own name; the
             * class keeps no rule that they match the group that holds the entry.
             */
            private int classifyid;
            private String classifyname;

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public Object getRank() {
                return rank;
            }

            public void setRank(Object rank) {
                this.rank = rank;
            }

            public int getClassifyid() {
                return classifyid;
            }

            public void setClassifyid(int classifyid) {
                this.classifyid = classifyid;
            }

            public String getClassifyname() {
                return classifyname;
            }

            public void setClassifyname(String classifyname) {
                this.classifyname = classifyname;
            }
        }
    }
}
