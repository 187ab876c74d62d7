/*
 * Exercises the colour and size choosers opened from a new product form, where each group lists
 * its entries. Tests add groups and entries through a shared name screen, rename or delete a group
 * from its row's buttons, pick an entry and confirm. They then check both the product form's text
 * and the store's category rows. Helpers find a group's row by its visible name and tap texts only
 * inside that row.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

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

/** Colour and size groups (ChooseColorActivity, ChooseSizeActivity, AddColorActivity) from a new product. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ChooseColorSizeTest {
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
    public void addsAColourGroupAndColourRenamesTheGroupAndPicksTheColour() {
        BossProductActivity add = newProduct();
        clickText(add, "选择颜色");
        Activity colours = open(add);
        settle();
        // 新增分组 opens the name screen, and the new group appears in the chooser after that screen
        // closes.
        name(colours, "新增分组", "季节色");
        clickIn(group(colours, "季节色"), "新增颜色");
        // The name screen is already open from the tap on 新增颜色, so no text is tapped here.
        name(colours, null, "咖啡色");
        assertEquals("添加成功", lastToast());
        // imgEdit on the group's row renames the group through the same name screen.
        click(group(colours, "季节色").findViewById(R.id.imgEdit));
        name(colours, null, "秋冬色");
        clickIn(group(colours, "秋冬色"), "咖啡色");
        clickText(colours, "确认");
        back(colours);
        // The product form now shows the picked colour just before the size button's text.
        assertTrue(screen(add), screen(add).contains("咖啡色 | 选择规格"));
        assertNotNull(server.store().first("colorCategories", "name", "秋冬色"));
        // The new colour's classifyid points at the renamed group, so the rename kept the group's
        // id.
        assertEquals("秋冬色", server.store().byId("colorCategories", server.store().first("colors", "name", "咖啡色").get("classifyid").getAsInt()).get("name").getAsString());
    }

    @Test
    public void addsASizeGroupAndSizeDeletesAGroupAndPicksTheSize() {
        BossProductActivity add = newProduct();
        clickText(add, "选择规格");
        Activity sizes = open(add);
        settle();
        name(sizes, "新增分组", "童装码");
        clickIn(group(sizes, "童装码"), "新增规格");
        name(sizes, null, "110");
        // Deleting 常规码 also removes its sizes. The final checks find no 常规码 row and no sizes under
        // classifyid 1.
        click(group(sizes, "常规码").findViewById(R.id.imgDelete));
        dialogButton("确定");
        settle();
        assertFalse(screen(sizes), screen(sizes).contains("常规码"));
        clickText(sizes, "110");
        clickText(sizes, "确认");
        back(sizes);
        // The picked size now comes just before the type button's placeholder text.
        assertTrue(screen(add), screen(add).contains("110 | 请选择分类"));
        assertNull(server.store().first("sizeCategories", "name", "常规码"));
        assertTrue(server.store().where("sizes", "classifyid", 1).isEmpty());
    }

    @Test
    public void refusesAnEmptyNameAndOneTheCompanyHas() {
        BossProductActivity add = newProduct();
        clickText(add, "选择颜色");
        Activity colours = open(add);
        settle();
        clickIn(group(colours, "常用色"), "新增颜色");
        Activity name = open(colours);
        // Confirming with nothing typed gives the toast at once.
        clickText(name, "确定");
        assertEquals("请输入颜色", lastToast());
        type(name, R.id.editColor, "黑色");
        clickText(name, "确定");
        // 黑色 already exists for the company, so the server refuses it. The screen stays open and
        // the colours table keeps its 3 rows.
        await(() -> "颜色已存在: 黑色".equals(lastToast()));
        assertFalse(name.isFinishing());
        assertEquals(3, server.store().table("colors").size());
    }

    private static BossProductActivity newProduct() {
        // Goes through the goods list's 新建商品 button, so the product form opens from the list as it
        // does in the app.
        BossWareHouseActivity list = goodsList();
        clickText(list, "新建商品");
        BossProductActivity add = (BossProductActivity) open(list);
        settle();
        return add;
    }

    /** Taps the text (the footer, or nothing when the name screen is already asked for), names it and confirms. */
    private static void name(Activity chooser, String tap, String name) {
        if (tap != null) clickText(chooser, tap);
        Activity screen = open(chooser);
        type(screen, R.id.editColor, name);
        clickText(screen, "确定");
        // Waiting for the name screen to finish means the server has answered before the chooser
        // is read again.
        await(screen::isFinishing);
        settle();
    }

    /** The row of the named group. */
    private static View group(Activity chooser, String name) {
        // Climbs from the group's name to the first ancestor that contains a fluidColorLayout,
        // which is taken as the group's row. The loop leaves only by that return, so the name must
        // lie inside such a row.
        View view = find(chooser.getWindow().getDecorView(), name);
        assertNotNull(screen(chooser), view);
        for (ViewParent p = view.getParent(); ; p = p.getParent()) {
            if (((View) p).findViewById(R.id.fluidColorLayout) != null) return (View) p;
        }
    }

    private static void clickIn(View row, String text) {
        // Searches only inside the given row, so a text repeated across groups, such as 新增颜色, is
        // tapped in this group.
        TextView view = find(row, text);
        assertNotNull(text, view);
        click(view);
    }
}
