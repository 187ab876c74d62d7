/*
 * Exercises the goods type chooser opened from a new product form, where tapping a type shows its
 * items. Tests add a type and an item through the naming screen, pick them, delete in the order
 * the server allows, and clear the pick. They then check both the product form's text and the
 * typeGoods and typeItems store tables.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.dcloud.H5E9B6619.R;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static io.dcloud.H5E9B6619.activity.GoodsDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Goods types (ChooseTypeActivity, AddTypeActivity) from a new product: add, pick, delete, clear. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ChooseTypeGoodsTest {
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
    public void addsATypeAndItsItemAndPicksThem() {
        BossProductActivity add = newProduct();
        // 请选择分类 is the type button's text while nothing is picked, as the last check in the delete
        // test shows.
        clickText(add, "请选择分类");
        Activity types = open(add);
        settle();
        name(types, "新增分类", "鞋子");
        // Tapping the type shows its items, so 新增子分类 adds under 鞋子.
        clickText(types, "鞋子");
        settle();
        name(types, "新增子分类", "运动鞋");
        clickText(types, "运动鞋");
        clickText(types, "确定");
        back(types);
        // The form shows the pick as type-item.
        assertTrue(screen(add), screen(add).contains("鞋子-运动鞋"));
        // The new item's typeGoodsId equals the new type's id.
        assertEquals(server.store().first("typeGoods", "name", "鞋子").get("id"), server.store().first("typeItems", "name", "运动鞋").get("typeGoodsId"));
    }

    @Test
    public void deletesATypeOnlyWithoutItemsAndClearsThePick() {
        BossProductActivity add = newProduct();
        clickText(add, "请选择分类");
        Activity types = open(add);
        settle();
        clickText(types, "裤子");
        settle();
        // 删除 is tapped before any row's delete mark is used.
        clickText(types, "删除");
        settle();
        delete(types, "裤子");
        // A type that still has items is refused.
        assertEquals("请先删除子分类", lastToast());
        delete(types, "牛仔裤");
        // Waiting on the store and then settling lets the list reload before the type is deleted
        // again.
        await(() -> server.store().first("typeItems", "name", "牛仔裤") == null);
        settle();
        delete(types, "裤子");
        await(() -> "删除成功".equals(lastToast()) && !screen(types).contains("裤子"));
        assertNull(server.store().first("typeGoods", "name", "裤子"));

        // 清除分类 drops the pick, so the form returns to its placeholder text.
        clickText(types, "清除分类");
        back(types);
        assertTrue(screen(add), screen(add).contains("请选择分类"));
    }

    @Test
    public void refusesAnEmptyNameAndATypeTheCompanyHas() {
        BossProductActivity add = newProduct();
        clickText(add, "请选择分类");
        Activity types = open(add);
        settle();
        clickText(types, "新增分类");
        Activity name = open(types);
        clickText(name, "保存");
        // An empty name is refused on the spot, before any request.
        assertEquals("名称不能为空", lastToast());
        type(name, R.id.editTypeName, "上衣");
        clickText(name, "保存");
        await(() -> "分类已存在: 上衣".equals(lastToast()));
        assertFalse(name.isFinishing());
        // 上衣 already exists, so the server refuses it, and typeGoods keeps its 2 rows.
        assertEquals(2, server.store().table("typeGoods").size());
    }

    private static BossProductActivity newProduct() {
        BossWareHouseActivity list = goodsList();
        clickText(list, "新建商品");
        BossProductActivity add = (BossProductActivity) open(list);
        settle();
        return add;
    }

    /**
     * Each add starts from a text on the chooser, so tap is always given here.
     */
    private static void name(Activity types, String tap, String name) {
        clickText(types, tap);
        Activity screen = open(types);
        type(screen, R.id.editTypeName, name);
        clickText(screen, "保存");
        await(screen::isFinishing);
        settle();
    }

    /** Taps the delete mark on the type's or item's row. */
    private static void delete(Activity types, String name) {
        View view = find(types.getWindow().getDecorView(), name);
        assertNotNull(screen(types), view);
        View row = view;
        for (ViewParent p = view.getParent(); !(p instanceof AdapterView); p = p.getParent()) row = (View) p;
        // row is the last view below the AdapterView, the list item that holds the name, so the
        // imgDel found belongs to that item alone.
        click(row.findViewById(R.id.imgDel));
    }
}
