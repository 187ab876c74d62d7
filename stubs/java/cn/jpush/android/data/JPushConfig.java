// Stand-in for JPush's JPushConfig (cn.jpush.android.data): the app key handed to
// JPushInterface.init(Context, JPushConfig).
package cn.jpush.android.data;

public class JPushConfig {
    private String jAppKey;

    public void setjAppKey(String jAppKey) {
        this.jAppKey = jAppKey;
    }

    public String getjAppKey() {
        return jAppKey;
    }
}
