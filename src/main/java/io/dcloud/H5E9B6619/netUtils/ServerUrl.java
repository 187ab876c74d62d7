/*
 * Chooses the backend base address and builds the Retrofit client for ApiInterface. A "server.url"
 * JVM system property, when set, overrides the built-in table; otherwise getEnvironmental picks
 * one of the integer environment codes and a switch maps it to an address. getServerUrl feeds
 * Retrofit, getWebServerUrl serves a separate web address, and getServerImageUrl returns one fixed
 * string regardless of environment.
 */
package io.dcloud.H5E9B6619.netUtils;

import io.dcloud.H5E9B6619.utils.Utils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServerUrl {
    /**
     * 根据环境判断方法
     * @return 返回要请求的地址
     */
    public static String getServerUrl() {
        String url = System.getProperty("server.url");
        // The override is normalised differently in the two methods: here a trailing slash is
        // added when missing, so "x" becomes "x/", while a value already ending in "//" is
        // returned unchanged; getWebServerUrl instead strips every trailing slash, turning "x//"
        // into "x".
        if (url != null) return url.endsWith("/") ? url : url + "/";

        // With getEnvironmental returning ProjectDev (3), this switch takes the branch ProjectDev
        // shares with WebteamQ; the case labels compile only because each code is a compile-time
        // constant.
        switch (getEnvironmental()) {
            case WebDevlop:
                return "http://203.0.113.10:8090/";
            case OutNet:
                return "https://main.example/";
            case ProjectDev:
            case WebteamQ:
                return "https://service.example/";
            case PhoneDevLocal:
                return "http://192.168.0.104:8082/";
            case WebteamC:
                return "http://203.0.113.20:8093/";
            case WebteamA:
            case WebteamB:
                return "http://shop-api.example/";
            case PhoneRelease:
                return "http://web.example";
            default:
                return "";
        }
    }

    public static String getWebServerUrl() {
        String url = System.getProperty("server.url");
        if (url != null) return url.replaceAll("/+$", "");
        switch (getEnvironmental()) {
            case WebDevlop:
                return "http://203.0.113.10:8090/";
            case OutNet:
                return "https://main.example";
            case ProjectDev:
                return "https://portal.example";
            case PhoneDevLocal:
                return "http://192.168.0.105:8082";
            case WebteamC:
                return "http://192.168.0.188:8082";
            case WebteamA:
                return "http://192.168.10.3:8082" ;
            case WebteamB:
            case PhoneRelease:
                return "http://web.example";
            case WebteamQ:
                return "http://192.168.0.101:8082";
            default:
                return "";
        }
    }

    public static ApiInterface getApiInterface(){
        // A new Retrofit instance and ApiInterface proxy are built on every call, with RxJava2
        // call adapting and Gson conversion; the base URL is read at that moment.
        return new Retrofit.Builder()
                .baseUrl(getServerUrl())
                .client(Utils.getoKhttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    private static int getEnvironmental() {
        //切换的只需要在这里修改一下返回值即可
        int envir = ProjectDev;

        return envir;
    }

    public static String getServerImageUrl() {
        return "http://storage.example/storage.example";
    }

    private static final int WebteamA=6;
    private static final int WebteamB=7;

    private static final int WebDevlop=1;
    private static final int OutNet=2;
    private static final int ProjectDev=3;
    private static final int PhoneDevLocal=4;
    private static final int WebteamC=5;
    private static final int WebteamQ=8;
    private static final int PhoneRelease=9;

}
