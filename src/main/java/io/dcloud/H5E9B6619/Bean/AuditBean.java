/*
 * Models an audit-list response: an envelope with a status code, a count, two Object message slots
 * and a list of DataBean task rows, all behind plain getters and setters. Nothing here parses or
 * validates, so whatever fills the bean decides every value. Unset ints read 0 and unset
 * references read null.
 */
package io.dcloud.H5E9B6619.Bean;

import java.util.List;

public class AuditBean {

    /**
     * obj : 成功
     * msg : 成功,请到缺货工作台强制完成完成
     * count : 1
     * data : [{"file":0,"filename":null,"id":115,"deploymentId":null,"imageName":null,"taskId":"32539","outcome":null,"comment":null,"billsCode":"201909050",
     * "billstype":"4",
     * "billstypeName":"厂部采购","billsName":"厂部采购2019-09-05","billsNums":2,
     * "initiator":"...","confirmName":"任务完成 ...","confirmid":-1}]
     * code : 0
     */

    private Object obj;
    /**
     * Typed Object so a string, a number or a JSON null from the response all fit; callers must
     * check the runtime type before casting, and obj works the same way.
     */
    private Object msg;
    /**
     * Stored apart from data, so nothing here ensures count equals data.size(); the sample shows
     * count 1 with a one-row list.
     */
    private int count;
    /**
     * The sample pairs 0 with a success message; an absent code also reads 0, so a missing value
     * cannot be told apart from that case.
     */
    private int code;
    /**
     * Null until set; getData returns the stored list itself, not a copy.
     */
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One task row; declared static so it can be created without an enclosing AuditBean instance.
     */
    public static class DataBean {
        /**
         * file : 0
         * filename : null
         * id : 115
         * deploymentId : null
         * imageName : null
         * taskId : 32539
         * outcome : null
         * comment : null
         * billsCode : 201909050
         * billstype : 4
         * billstypeName : 厂部采购
         * billsName : 厂部采购2019-09-05
         * billsNums : 2
         * initiator : 发起人
         * confirmName : 任务完成
         * confirmid : -1
         */

        private Object file;
        /**
         * file, filename, deploymentId, imageName, outcome and comment are typed Object because
         * the sample only shows null or 0 for them, so any JSON type fits.
         */
        private Object filename;
        private int id;
        private Object deploymentId;
        private Object imageName;
        /**
         * Held as text even though the sample value is numeric, so comparing task ids is string
         * equality, not numeric order.
         */
        private String taskId;
        private Object outcome;
        private Object comment;
        private String billsCode;//  采购编号
        /**
         * Held as text such as "4", so callers compare strings rather than ints.
         */
        private String billstype;//2
        private String billstypeName;// 采购类型
        private String billsName;//厂部采购2019-09-05
        /**
         * Int count of the bill's items; the sample row has 2.
         */
        private int billsNums;//数量2
        private String initiator;//发起人
        private String confirmName;//任务完成
        /**
         * The sample shows -1, but as an int it reads 0 when never set.
         */
        private int confirmid;//-1


        public Object getFile() {
            return file;
        }

        public void setFile(Object file) {
            this.file = file;
        }

        public Object getFilename() {
            return filename;
        }

        public void setFilename(Object filename) {
            this.filename = filename;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getDeploymentId() {
            return deploymentId;
        }

        public void setDeploymentId(Object deploymentId) {
            this.deploymentId = deploymentId;
        }

        public Object getImageName() {
            return imageName;
        }

        public void setImageName(Object imageName) {
            this.imageName = imageName;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public Object getOutcome() {
            return outcome;
        }

        public void setOutcome(Object outcome) {
            this.outcome = outcome;
        }

        public Object getComment() {
            return comment;
        }

        public void setComment(Object comment) {
            this.comment = comment;
        }

        public String getBillsCode() {
            return billsCode;
        }

        public void setBillsCode(String billsCode) {
            this.billsCode = billsCode;
        }

        public String getBillstype() {
            return billstype;
        }

        public void setBillstype(String billstype) {
            this.billstype = billstype;
        }

        public String getBillstypeName() {
            return billstypeName;
        }

        public void setBillstypeName(String billstypeName) {
            this.billstypeName = billstypeName;
        }

        public String getBillsName() {
            return billsName;
        }

        public void setBillsName(String billsName) {
            this.billsName = billsName;
        }

        public int getBillsNums() {
            return billsNums;
        }

        public void setBillsNums(int billsNums) {
            this.billsNums = billsNums;
        }

        public String getInitiator() {
            return initiator;
        }

        public void setInitiator(String initiator) {
            this.initiator = initiator;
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
    }
}
