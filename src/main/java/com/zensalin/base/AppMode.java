/*
 * Two build modes, each with a lookup value, a server mode name and a description.
 */
package com.zensalin.base;

public enum AppMode {

    DEBUG("debug","dev","调试"),
    RELEASE("release","prod","上线版本");
    private String value;

    private String desc;

    private String serverModel;
 /**
  * Arguments come as value, serverModel, desc, not in field order.
  */
 AppMode(String value,String serverModel,String desc){
     this.value = value;
     this.desc = desc;
     this.serverModel = serverModel;
 }
    public static AppMode valueOfString(String value){
       for (AppMode appMode : AppMode.values()){
           if (appMode.value.equalsIgnoreCase(value)){
               return appMode;
           }
       }
       // The match is case-insensitive, so "Release" gives RELEASE; unmatched or null input yields
       // null.
       return null;
    }

    public String getServerModel() {
        return serverModel;
    }

    public  String getValue(){
     return value;
    }

    public String getDesc() {
        return desc;
    }

}
