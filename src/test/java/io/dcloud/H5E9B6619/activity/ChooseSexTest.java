/*
 * Launches the picker activity directly with each caller's previous code and optional extra, after
 * @Before signs the boss in. Picking a row must finish the picker with a result code: RESULT_OK
 * for sex and 1000 for the others. The tests then read the extras of the result intent. The copy
 * case instead confirms a dialog and waits for the server's copy to land in the store.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.dcloud.H5E9B6619.Bean.BankListBean;
import io.dcloud.H5E9B6619.Bean.ShopBean;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static io.dcloud.H5E9B6619.activity.BossHomeTest.clickIn;
import static io.dcloud.H5E9B6619.activity.BossHomeTest.clickText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picker each caller opens with its "previous" code: sex (1013), settlement account (1014),
 * shop to transfer to (1026), copy goods to a shop (1045 + goodsIds), approver (1046 + shop id).
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseSexTest {
    private StubServer server;
    /**
     * The signed-in screen serves as the context for every picker intent.
     */
    private Activity home;

    @Before
    public void start() throws Exception {
        server = startServer();
        home = signIn(BOSS, PASSWORD);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Adds the extra only when the value is an Integer or a String. With null both checks fail, so
     * nothing is added. For example, picker(1046, "id", 2) adds id holding 2.
     */
    private Activity picker(int previous, String extra, Object value) {
        Intent intent = new Intent(home, ChooseSexActivity.class).putExtra("previous", previous);
        if (value instanceof Integer) intent.putExtra(extra, (Integer) value);
        if (value instanceof String) intent.putExtra(extra, (String) value);
        Activity picker = launch(ChooseSexActivity.class, intent);
        settle();
        System.out.println(screen(picker));
        return picker;
    }

    private static Intent pick(Activity picker, String row, int resultCode) {
        // The tap must finish the picker at once, and the result code and intent are read from
        // Robolectric's shadow.
        clickText(picker, row);
        assertTrue(picker.isFinishing());
        assertEquals(resultCode, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void picksASex() {
        assertEquals("女", pick(picker(1013, null, null), "女", Activity.RESULT_OK).getStringExtra("sexName"));
    }

    @Test
    public void cancellingTheSexReturnsNothing() {
        // Cancelling finishes with RESULT_CANCELED and no result intent.
        assertNull(pick(picker(1013, null, null), "取消", Activity.RESULT_CANCELED));
    }

    @Test
    public void picksAnAccount() {
        // The account picker answers with 1000, and 微信's row has id 2.
        Intent result = pick(picker(1014, null, null), "微信", 1000);
        BankListBean.DataBean bank = (BankListBean.DataBean) result.getSerializableExtra("bankBean");
        assertEquals("微信", bank.getBankname());
        assertEquals(2, bank.getId());
    }

    /** Only shops under the warehouse's control (isopen 1) can be transferred to. */
    @Test
    public void picksAShopUnderControl() {
        // A copy of shop 2 named 自营店 with isopen 0 must not be offered, and neither must the
        // warehouse.
        JsonObject own = server.store().byId("shops", 2).deepCopy();
        own.addProperty("name", "自营店");
        own.addProperty("isopen", 0);
        server.store().insert("shops", own);
        Activity picker = picker(1026, null, null);
        assertFalse(screen(picker).contains("自营店"));
        assertFalse(screen(picker).contains("总仓"));
        // 一号店 is shop 2, so the returned bean carries id 2.
        ShopBean.DataBean shop = (ShopBean.DataBean) pick(picker, "一号店", 1000).getSerializableExtra("ShopBean");
        assertEquals(2, shop.getId());
    }

    @Test
    public void picksAnApproverOfTheShop() {
        // Approvers are loaded for shop id 2. The result carries id 2 and the picked name.
        Intent result = pick(picker(1046, "id", 2), "李店员", 1000);
        assertEquals(2, result.getIntExtra("id", 0));
        assertEquals("李店员", result.getStringExtra("name"));
    }

    @Test
    public void copiesGoodsToAShopAfterConfirming() {
        int goodsId = goods("G001");
        // goodsIds is a comma-terminated list of ids, here a single id such as "5,".
        Activity picker = picker(1045, "goodsIds", goodsId + ",");
        clickText(picker, "一号店");
        // Tapping a shop asks for confirmation before copying.
        assertTrue(screen(picker).contains("确定复制商品到一号店？"));
        clickIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        await(picker::isFinishing);
        assertEquals("复制成功1件商品", lastToast());
        // The copy belongs to shop 2, while the inserted row keeps sid 1.
        assertEquals(1, server.store().where("goods", "sid", 2).size());
    }

    /** A goods row of the central warehouse with no colours or sizes. */
    private int goods(String code) {
        // Builds a bare goods row of the warehouse, sid 1, with empty colour and size arrays.
        // insert returns the stored row, whose id the store assigns.
        JsonObject g = new JsonObject();
        g.addProperty("cid", 1);
        g.addProperty("sid", 1);
        g.addProperty("name", "T恤");
        g.addProperty("goodscode", code);
        g.addProperty("goodsimg", "");
        g.addProperty("isShow", 1);
        g.addProperty("tagCode", "");
        g.addProperty("cprice", 10.0);
        g.addProperty("lprice", 20.0);
        g.addProperty("pprice", 20.0);
        g.addProperty("typeGoodsId", 0);
        g.addProperty("typeItmeId", 0);
        g.add("colors", new JsonArray());
        g.add("sizes", new JsonArray());
        return server.store().insert("goods", g).get("id").getAsInt();
    }
}
