/*
 * Checks the warehouse info form against the stub server. After the boss signs in, the form is
 * launched and the test waits until it has loaded the stored name. One test edits all three fields
 * and checks the saved shop row and the name kept in preferences. The other walks each empty field
 * in turn, then tries a blank name.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.utils.SharedPreferenceTagValueUtil;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.*;

/**
 * The central warehouse's name, address and phone (总仓信息). Nothing in the app opens this screen,
 * so it is launched as an Activity with no extras after the boss signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class CenterHouseEditTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Typing starts only after the name field shows the stored 总仓, so the fields hold the loaded
     * data before any test edits them.
     */
    private CenterHouseEditActivity form() {
        Activity home = signIn(BOSS, PASSWORD);
        CenterHouseEditActivity form = launch(CenterHouseEditActivity.class, new Intent(home, CenterHouseEditActivity.class));
        await(() -> text(form, R.id.editTextCenterHouseName).equals("总仓"));
        return form;
    }

    private static String text(Activity activity, int id) {
        // Reads an EditText's current text. The id must belong to an EditText, or the cast fails.
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void editsTheWarehouse() {
        CenterHouseEditActivity form = form();
        assertEquals("仓库路1号", text(form, R.id.editTextCenterHouseAddress));
        type(form, R.id.editTextCenterHouseName, "中心仓");
        type(form, R.id.editTextCenterHouseAddress, "物流园8号");
        type(form, R.id.editTextCenterHousePhone, "13800000088");
        // textViewEdit submits the form, and the form finishing marks the save as done.
        click(form, R.id.textViewEdit);
        await(form::isFinishing);
        JsonObject warehouse = server.store().byId("shops", 1);
        assertEquals("中心仓", warehouse.get("name").getAsString());
        assertEquals("物流园8号", warehouse.get("address").getAsString());
        assertEquals("13800000088", warehouse.get("phone").getAsString());
        // Saving leaves isopen at 0 on the warehouse row.
        assertEquals(0, warehouse.get("isopen").getAsInt());
        // The new name is also kept under zName in preferences.
        assertEquals("中心仓", SharedPreferenceTagValueUtil.getInstance(form).getString("zName", ""));
    }

    /** Each field is required, in order; a name the server refuses (blank) keeps the screen open. */
    @Test
    public void refusesEmptyFields() {
        CenterHouseEditActivity form = form();
        // Each case gives a name, an address, a phone and the expected toast. Only one field is
        // empty per case and the earlier ones are filled, so {n, "", 1} gives the address message.
        String[][] cases = {{"", "a", "1", "名称不能为空"}, {"n", "", "1", "地址不能为空"}, {"n", "a", "", "电话不能为空"}};
        for (String[] c : cases) {
            type(form, R.id.editTextCenterHouseName, c[0]);
            type(form, R.id.editTextCenterHouseAddress, c[1]);
            type(form, R.id.editTextCenterHousePhone, c[2]);
            click(form, R.id.textViewEdit);
            // The toast is read before settling, right after the click.
            assertEquals(c[3], lastToast());
            settle();
        }
        // Two spaces are not empty text, so none of the toast cases apply. The checks below show
        // the form still open and the stored name still 总仓.
        type(form, R.id.editTextCenterHouseName, "  ");
        type(form, R.id.editTextCenterHouseAddress, "a");
        type(form, R.id.editTextCenterHousePhone, "1");
        click(form, R.id.textViewEdit);
        settle();
        assertFalse(form.isFinishing());
        assertEquals("总仓", server.store().byId("shops", 1).get("name").getAsString());
    }
}
