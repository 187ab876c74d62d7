/*
 * Drives the share screen under Robolectric against a StubServer, and checks the quota label, the
 * toast, whether the screen closes and what the server's store holds afterwards. Each test signs
 * in and then launches ShareActivity with the extras a settlement detail passes. After each step,
 * settle lets queued work and network replies run. The boss test first walks into a shop and its
 * central-warehouse tile before sharing. The staff test shares straight from home, where the shop
 * has no quota and the server refuses the share.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import io.dcloud.H5E9B6619.R;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Sharing a bill (ShareActivity): the shop's share quota (shareNum), the shared bill (shareOrder),
 * and WeChat, which is not installed here.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareQuotaTest {
    /**
     * A new server is started before each test and stopped after it, so store edits made in one
     * test are set up again by the next.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
        // The company record is changed in the store before any screen opens, so every request in
        // the test sees the new value.
        server.store().byId("companies", 1).addProperty("spaceTime", 600);
    }

    @After
    public void stop() {
        // Runs what is still queued on the main looper before the server stops, so replies posted
        // by the finishing share screen are handled first.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void bossSharesASettlementAndIsToldWeChatIsMissing() {
        // Shop 2 gets a purchased quota of 100; the last assertion shows the share leaves that
        // number at 100 while the label reads unlimited.
        server.store().setShareQuota(2, 100);
        openWarehouseServices();
        ShareActivity share = launch(ShareActivity.class, settlementShare());
        settle();
        assertEquals("分享-剩余次数:不限", ((TextView) share.findViewById(R.id.tv_sharedialog_fxd)).getText().toString());
        // The saved share is found by the order code the intent carried; its shopName is the
        // intent's extra.
        JsonObject shared = server.store().first("shares", "orderCode", "FK0001");
        assertEquals("总仓", shared.get("shopName").getAsString());
        assertEquals(1, shared.get("sid").getAsInt());
        assertEquals("请先下载微信客户端", lastToast());
        assertTrue(share.isFinishing());
        assertEquals(100, server.store().byId("shops", 2).get("shareNum").getAsInt());
    }

    @Test
    public void unboughtQuotaShowsNoneAndARefusedShareShowsTheServersMessage() {
        // Staff only, with no warehouse walk: this shop bought no shares, so the label reads 0 and
        // the server's refusal text comes back as the toast.
        signIn(STAFF, PASSWORD);
        settle();
        ShareActivity share = launch(ShareActivity.class, settlementShare());
        settle();
        assertEquals("分享-剩余次数:0", ((TextView) share.findViewById(R.id.tv_sharedialog_fxd)).getText().toString());
        assertEquals("没有这条记录", lastToast());
        assertTrue(share.isFinishing());
        // A refused share writes nothing to the shares table.
        assertEquals(0, server.store().table("shares").size());
    }

    /** The Intent GongYingShangCloseAccountDetail's share button passes. */
    private static Intent settlementShare() {
        // orderCode here is the key the first test uses to look up the share the server stored.
        Intent intent = new Intent();
        intent.putExtra("orderId", 7);
        intent.putExtra("orderCode", "FK0001");
        intent.putExtra("orderTime", "2024-05-01 10:00:00");
        intent.putExtra("shopName", "总仓");
        intent.putExtra("userId", "1");
        intent.putExtra("status", 2);
        intent.putExtra("name", "供应商甲");
        intent.putExtra("getbank", "现金");
        intent.putExtra("gettype", "采购支出");
        return intent;
    }

    /** The boss opens a shop and its "总仓管理" tile, which loads the central warehouse. */
    private static void openWarehouseServices() {
        // Each settle lets the screen's network replies and posted UI work finish before the next
        // view lookup, so the lists below are filled when read.
        Activity bossHome = signIn(BOSS, PASSWORD);
        settle();
        RecyclerView shops = bossHome.findViewById(R.id.canDeleteRecycle);
        // Clicks the first shop row's layout; follow then returns the screen that click started.
        shops.getChildAt(0).findViewById(R.id.layoutShop).performClick();
        Activity home = follow(bossHome);
        settle();
        ((RecyclerView) home.findViewById(R.id.bottomIcons)).findViewHolderForAdapterPosition(0).itemView.performClick();
        follow(home);
        settle();
    }
}
