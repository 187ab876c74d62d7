/*
 * Carries cid, sid, account and an Android registration id. The Integer fields may be null, and
 * toString prints any null field as the text null.
 */
package io.dcloud.H5E9B6619.Bean;

public class PushInform {
    public Integer cid;
    public Integer sid;
    public String account;
    public String androidRegistrationId;

    public PushInform() {
    }

    @Override
    public String toString() {
        return "PushInform{" +
                "cid=" + cid +
                ", sid=" + sid +
                ", account='" + account + '\'' +
                ", androidRegistrationId='" + androidRegistrationId + '\'' +
                '}';
    }
}
