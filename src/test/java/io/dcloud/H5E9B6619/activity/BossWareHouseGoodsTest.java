/*
 * Drives the goods list screen against a stub server that is started before each test and stopped
 * after it, so store contents come only from that test's own steps and whatever startServer seeds.
 * Each test adds goods through the list screen, taps texts, lets pending work settle, and then
 * checks both the joined screen text and the server's stored rows. One test walks types, type
 * items and search across a paged list. One removes a goods row and copies another as new. One
 * signs in as staff and checks the refusals.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static io.dcloud.H5E9B6619.activity.GoodsDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The goods list (BossWareHouseActivity): types, goods by type, item and search, page by page, remove, copy as new. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class BossWareHouseGoodsTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsGoodsByTypeItemAndSearchPageByPage() {
        BossWareHouseActivity list = goodsList();
        // Eleven T恤 rows plus two more make thirteen goods, more than one page of ten. The last
        // two arguments choose type and item; empty leaves them unset, which is why 袜子 shows under
        // 其他.
        for (int i = 1; i <= 11; i++) addGoods(list, "T恤" + i, "T" + i, "1", "1");
        addGoods(list, "牛仔裤", "K1", "2", "3");
        addGoods(list, "袜子", "W1", "", "");
        PullToRefreshListView goods = list.findViewById(R.id.listView_show_mycoupon);
        clickText(list, "全部商品");
        settle();
        // The first page holds ten rows. The pull with true brings the remaining three, so 10 + 3
        // = 13.
        assertEquals(10, rows(goods));
        pull(goods, true);
        settle();
        assertEquals(13, rows(goods));

        // 裤子 must show 牛仔裤 only: 袜子 has no type and the T恤 rows are under type 1.
        clickText(list, "裤子");
        settle();
        assertShows(list, "牛仔裤", "袜子", "T恤1");
        clickText(list, "上衣");
        settle();
        assertEquals(10, rows(goods));
        // None of these goods are under 衬衫, so the empty-state text appears and no T恤 row does.
        clickText(list, "衬衫");
        settle();
        assertShows(list, "暂无数据", "T恤1");
        clickText(list, "其他");
        settle();
        assertShows(list, "袜子", "牛仔裤");

        clickText(list, "全部商品");
        settle();
        type(list, R.id.editQueryEdit, "牛仔");
        // Idling the main looper for one second lets any delayed search posted by the typing run
        // before the screen is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
        assertShows(list, "牛仔裤", "袜子");
        // Clearing the query brings back the unfiltered first page of ten rows.
        type(list, R.id.editQueryEdit, "");
        settle();
        assertEquals(10, rows(goods));
    }

    @Test
    public void removesOneAndCopiesOneAsNew() {
        BossWareHouseActivity list = goodsList();
        addGoods(list, "旧款衬衫", "C1", "1", "2");
        addGoods(list, "牛仔裤", "K1", "2", "3");
        clickText(list, "全部商品");
        settle();
        // findViewById returns the first delete button in the hierarchy. The checks below show it
        // sits on 牛仔裤's row.
        click(list.findViewById(R.id.btnDelete));
        dialogButton("确定");
        await(() -> "删除成功".equals(lastToast()));
        settle();
        assertShows(list, "旧款衬衫", "牛仔裤");
        // Removal hides the goods rather than deleting it: the K1 row stays in the store with
        // isShow 0.
        assertEquals(0, server.store().first("goods", "goodscode", "K1").get("isShow").getAsInt());

        clickText(list, "复制新增");
        BossProductActivity copy = (BossProductActivity) open(list);
        settle();
        // The copy form is prefilled from 旧款衬衫 with its two colours, two sizes and type label,
        // joined by ' | ' in the screen text.
        assertTrue(screen(copy), screen(copy).contains("旧款衬衫 | 添加图片 | 黑色 | 白色 | S | M | 上衣衬衫"));
        // A new code makes the copy a separate goods row, which is looked up below by C2.
        type(copy, R.id.editTextBossProductNum, "C2");
        clickText(copy, "保存");
        await(copy::isFinishing);
        back(copy);
        settle();
        // The list holds the original and the copy, two rows, because 牛仔裤 stays hidden.
        assertEquals(2, rows(list.findViewById(R.id.listView_show_mycoupon)));
        JsonObject made = server.store().first("goods", "goodscode", "C2");
        assertEquals("旧款衬衫", made.get("name").getAsString());
        assertEquals(2, made.get("typeItmeId").getAsInt());
        // Two colours times two sizes gives the four stock items stored for the copy.
        assertEquals(4, server.store().where("stockItems", "goodsid", made.get("id").getAsInt()).size());
    }

    @Test
    public void staffWithoutTheEditRightAndAControlledShopAreRefused() {
        // Signed in as staff, the three toasts show that opening an item, new goods and copying
        // are each refused. The last two are refused because the shop is under the central
        // warehouse's control.
        BossWareHouseActivity list = goodsList(STAFF);
        addGoods(list, "旧款衬衫", "C1", "1", "2");
        clickText(list, "全部商品");
        settle();
        clickText(list, "旧款衬衫");
        assertEquals("暂无权限", lastToast());
        clickText(list, "新建商品");
        assertEquals("当前店铺总仓管控不可新建商品", lastToast());
        clickText(list, "复制新增");
        assertEquals("当前店铺总仓管控不可新增商品", lastToast());
    }

    /** The screen shows the first text and not the others. */
    private static void assertShows(Activity screen, String shown, String... notShown) {
        String texts = screen(screen);
        assertTrue(texts, texts.contains(shown));
        // The ' |' suffix makes a text match only as a whole entry, so checking T恤1 does not trip
        // on T恤10 or T恤11.
        for (String text : notShown) assertFalse(texts, texts.contains(text + " |"));
    }
}
