/*
 * Carries an int msg, optional message text and an int code; each constructor sets one more field.
 */
package io.dcloud.H5E9B6619.YingMei;

public class Event {
    public int msg;
    public String message;
    /**
     * Stays 0 with the one- or two-argument constructor.
     */
    public int code;
    public Event(int msg){
        this.msg=msg;
    }
    public Event(int msg,String message){
        this.msg=msg;
        this.message=message;
    }
    public Event(int msg,String message,int code){
        this.msg=msg;
        this.message=message;
        this.code=code;
    }
}
