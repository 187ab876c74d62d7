package io.dcloud.H5E9B6619.Bean;

/** A call from the web page to the app: method, callback and its parameter. */
public class MethodName {
    private String methodName;
    private String callBackName;
    private ParamsBean params;

    public String getMethodName() {
        return methodName;
    }

    public String getCallBackName() {
        return callBackName;
    }

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
