/*
 * Printer-setting record whose jEntity fills only id, printname and status from JSON. The two QR
 * code pairs and the note stay null until set elsewhere. Absent or null keys keep their defaults,
 * as with the other parsers here.
 */
package io.dcloud.H5E9B6619.Bean;

import org.json.JSONException;
import org.json.JSONObject;

public class PrintTypeEntity {
    public String qrcode;
    public String qrcodeRemark;
    public String qrcodeTwo;
    public String qrcodeRemarkTwo;
    public int id;
    public String printname;
    public String status;
    public String note;

    /**
     * On a JSONException the trace is printed and every field after the failing key keeps its
     * default. Because id is read first, a non-numeric "id" also leaves printname and status null.
     */
    public static PrintTypeEntity jEntity(JSONObject jsonObject) {
        PrintTypeEntity ghDetailBean = new PrintTypeEntity();
        try {
            if (jsonObject.has("id") && !jsonObject.isNull("id"))
                ghDetailBean.id = jsonObject.getInt("id");

            if (jsonObject.has("printname") && !jsonObject.isNull("printname"))
                ghDetailBean.printname = jsonObject.getString("printname");

            if (jsonObject.has("status") && !jsonObject.isNull("status"))
                ghDetailBean.status = jsonObject.getString("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ghDetailBean;
    }

}
