/*
 * Robolectric tests on a fixed screen size that search the central warehouse's goods and copy the
 * ticked ones to a shop through a stub server. searchGoods first opens warehouse management until
 * the app has saved zSid 1. It then scrolls the home's icon bar until the "商品搜索" tile is bound and
 * opens it. addGoods and pull come from GoodsDriver. copyTo taps the pick button, chooses a shop,
 * confirms the dialog and waits for the shop list to finish. Assertions read the toasts and the
 * "goods" rows with sid 2.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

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
import io.dcloud.H5E9B6619.utils.Utils;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static io.dcloud.H5E9B6619.activity.GoodsDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search the central warehouse's goods and copy them to a shop (SearchGoodActivity, ChooseSexActivity 1045). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SearchGoodCopyTest {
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
    public void searchesAndCopiesTheTickedGoodsToAShop() {
        Activity search = searchGoods();
        addGoods(search, "旧款衬衫", "C1", "1", "2");
        addGoods(search, "条纹衬衫", "C2", "1", "2");
        addGoods(search, "牛仔裤", "K1", "2", "3");
        type(search, R.id.editQuery, "衬衫");
        // Advances the main looper a second so delayed work posted by typing in the query runs
        // before the rows are counted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
        // Of the three goods added, only the two whose names contain "衬衫" match.
        assertEquals(2, rows(search.findViewById(R.id.pullListView)));
        clickText(search, "旧款衬衫");
        clickText(search, "条纹衬衫");
        copyTo(search, "已选择(2)-点击选择店铺", "一号店");
        assertEquals("复制成功2件商品", lastToast());
        assertEquals(2, server.store().where("goods", "sid", 2).size());
        // The shop's copies are the warehouse's: their tag is the warehouse's goods code.
        for (JsonObject copy : server.store().where("goods", "sid", 2)) assertEquals(copy.get("goodscode"), copy.get("tagCode"));

        // Copying the same two picks again adds none: the toast reports both goods codes as
        // already present and the shop still has 2 rows.
        copyTo(search, "已选择(2)-点击选择店铺", "一号店");
        assertEquals("复制成功0件商品，2件货号已存在", lastToast());
        assertEquals(2, server.store().where("goods", "sid", 2).size());
    }

    @Test
    public void refusesNoPickAnEmptySearchAndMoreThanTwenty() {
        Activity search = searchGoods();
        // Twenty-one goods named 款1 to 款21, one more than the pick limit.
        for (int i = 1; i <= 21; i++) addGoods(search, "款" + i, "G" + i, "", "");
        clickText(search, "已选择(0)-点击选择店铺");
        assertEquals("所选商品不存在", lastToast());
        clickText(search, "搜索");
        assertEquals("搜索内容不能为空", lastToast());

        PullToRefreshListView goods = search.findViewById(R.id.pullListView);
        // Three pulls, each settled, bring the list to all 21 rows before any are ticked.
        pull(goods, false);
        settle();
        pull(goods, true);
        settle();
        pull(goods, true);
        settle();
        assertEquals(21, rows(goods));
        // Ticks 款21 down to 款1; the last tick, 款1, is refused because 20 are already picked, and
        // tapping 款21 again unticks it, leaving 19.
        for (int i = 21; i >= 1; i--) tap(goods, "款" + i);
        assertEquals("最多可选择20条商品", lastToast());
        assertTrue(screen(search), screen(search).contains("已选择(20)-点击选择店铺"));
        tap(goods, "款21");
        assertTrue(screen(search), screen(search).contains("已选择(19)-点击选择店铺"));
    }

    /** The copy-goods screen from the home's menu, after the boss has opened the warehouse management once. */
    private static Activity searchGoods() {
        Activity home = home(BOSS);
        // The central warehouse's id (zSid) is saved by its management screen.
        clickText(home, "总仓管理");
        Activity manage = open(home);
        // Waits until the management screen has saved the warehouse id, since the search relies on
        // it.
        await(() -> Utils.getZSid(manage) == 1);
        manage.finish();
        RecyclerView icons = home.findViewById(R.id.bottomIcons);
        // Scrolls one position at a time, stopping as soon as the tile is found or the adapter
        // runs out of items.
        for (int i = 0; find(icons, "商品搜索") == null && i < icons.getAdapter().getItemCount(); i++) {
            icons.scrollToPosition(i);
            settle();
        }
        clickText(home, "商品搜索");
        Activity search = open(home);
        settle();
        return search;
    }

    private static void copyTo(Activity search, String button, String shop) {
        clickText(search, button);
        Activity shops = open(search);
        settle();
        clickText(shops, shop);
        dialogButton("确定");
        await(shops::isFinishing);
    }

    /** Scrolls the goods to the row and taps it. */
    private static void tap(PullToRefreshListView goods, String name) {
        ListView list = goods.getRefreshableView();
        // The name is "款" followed by the number, so substring(1) is the number.
        int n = Integer.parseInt(name.substring(1));
        // Rows are taken to run from 款21 at the top down to 款1, so 款5 maps to header count plus
        // 16.
        list.setSelection(list.getHeaderViewsCount() + 21 - n);
        // Idles 50 ms so the selection lays out the target row before find looks for it.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        click(find(list, name));
    }
}
