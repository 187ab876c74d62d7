/*
 * Builds a ShopTemplateEntity from an org.json object. jEntity copies each of five keys only when
 * the key is present and not null, so missing keys leave their fields at 0 or null.
 */
package io.dcloud.H5E9B6619.Bean;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopTemplateEntity {
    public int id;
    public int sid;
    public int cid;
    public String printids;
    public String templatename;
    public ShopTemplateEntity(){}

    /**
     * A null obj throws NullPointerException at the first has call; the catch below handles only
     * JSONException.
     */
    public static ShopTemplateEntity jEntity(JSONObject obj){
        ShopTemplateEntity entity = new ShopTemplateEntity();
        try {
            if (obj.has("id") && !obj.isNull("id"))
                entity.id = obj.getInt("id");
            if (obj.has("sid") && !obj.isNull("sid"))
                entity.sid = obj.getInt("sid");
            if (obj.has("cid") && !obj.isNull("cid"))
                entity.cid = obj.getInt("cid");
            if (obj.has("printids") && !obj.isNull("printids"))
                entity.printids = obj.getString("printids");
            if(obj.has("templatename") && !obj.isNull("templatename"))
                entity.templatename =  obj.getString("templatename");
        } catch (JSONException e) {
            // A conversion failure stops the copy. Fields read before it keep their values and
            // later ones stay at their defaults; for example, id 5 with sid "x" gives id 5, sid 0
            // and cid 0.
            e.printStackTrace();
        }
        return entity;
    }
}
