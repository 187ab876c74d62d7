/*
 * These tests drive the "all apps" screen from the staff's home tab against a stub server. They
 * read the category tabs and the top grid, which is the staff's home menu. In edit mode they
 * remove a tile from the top grid and add one back from a category grid in the bottom list, then
 * save. They check the admin's stored `urls` and the home tab after the screen's result is handed
 * back. The helpers scroll each RecyclerView and idle the looper for one frame before reading a
 * view holder, because only laid-out positions have a holder.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.dcloud.H5E9B6619.R;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * "All apps" (EditMoreActivity): every menu by category, the admin's home menu, editing it and
 * saving it (updateAdmin) so the home tab shows the new order.
 */
@RunWith(RobolectricTestRunner.class)
public class EditMoreHomeMenuTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
        server.store().byId("companies", 1).addProperty("spaceTime", 600);
    }

    @After
    public void stop() {
        // Runs what the last click posted: ButterKnife ignores clicks until its re-enable runs.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void staffMovesAMenuToTheEndOfTheHomeMenuAndSaves() {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        EditMoreActivity edit = openAllApps(home);
        XTabLayout tabs = edit.findViewById(R.id.xTablayout);
        List<String> categories = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) categories.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("商品", "采购", "系统"), categories);
        // The top grid starts with these six tiles, in this order.
        assertEquals(Arrays.asList("总仓管理", "采购下拨", "系统设置", "商品搜索", "商品仓库", "下拨历史"), names(edit, R.id.recyclerViewMy));

        click(edit, R.id.textViewEdit);
        // Runs what entering edit mode posted before any tile is tapped.
        ShadowLooper.idleMainLooper();
        // In edit mode, tapping a top tile removes it from the grid.
        tapTop(edit, 0);
        assertEquals(Arrays.asList("采购下拨", "系统设置", "商品搜索", "商品仓库", "下拨历史"), names(edit, R.id.recyclerViewMy));
        // Group 0's first cell is the tile just removed; its add icon appends it to the end of the
        // top grid.
        bottomItem(edit, 0, 0).findViewById(R.id.imgRightAddOrDelete).performClick();
        settle();
        assertEquals(Arrays.asList("采购下拨", "系统设置", "商品搜索", "商品仓库", "下拨历史", "总仓管理"), names(edit, R.id.recyclerViewMy));
        // Tapping the edit button a second time saves the order.
        click(edit, R.id.textViewEdit);
        settle();
        // The admin's `urls` now hold one id per tile, in the new order.
        assertEquals("114,109,119,27,115,113", server.store().byId("admins", 2).get("urls").getAsString());

        click(edit, R.id.imgBack);
        // Going back sets result code 1000.
        assertEquals(1000, shadowOf(edit).getResultCode());
        // Robolectric does not deliver results between activities, so the result is handed to the
        // home screen directly.
        shadowOf(home).receiveResult(edit.getIntent(), 1000, null);
        settle();
        // The home tab shows the new order, followed by the trailing 更多 tile.
        assertEquals(Arrays.asList("采购下拨", "系统设置", "商品搜索", "商品仓库", "下拨历史", "总仓管理", "更多"), names(home, R.id.bottomIcons));
    }

    @Test
    public void cancelDropsTheEditsAndSavesNothing() {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        EditMoreActivity edit = openAllApps(home);
        click(edit, R.id.textViewEdit);
        ShadowLooper.idleMainLooper();
        tapTop(edit, 1);
        // The tap at position 1 removes a tile, leaving five.
        assertEquals(5, names(edit, R.id.recyclerViewMy).size());
        click(edit, R.id.textViewCancle);
        settle();
        // Cancel restores the original six tiles and resets the button's label to 编辑.
        assertEquals(Arrays.asList("总仓管理", "采购下拨", "系统设置", "商品搜索", "商品仓库", "下拨历史"), names(edit, R.id.recyclerViewMy));
        assertEquals("编辑", ((TextView) edit.findViewById(R.id.textViewEdit)).getText().toString());
        // `urls` stay empty, so nothing was saved.
        assertEquals("", server.store().byId("admins", 2).get("urls").getAsString());
    }

    @Test
    public void outsideEditingAnIconOpensItsScreen() {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        EditMoreActivity edit = openAllApps(home);
        // Outside edit mode, the tile at position 2 (系统设置) opens the settings screen instead of
        // being removed.
        tapTop(edit, 2);
        assertEquals(SettingActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // In the bottom list, group 1's first cell opens the purchase allocation screen.
        bottomItem(edit, 1, 0).findViewById(R.id.relayoutBack).performClick();
        assertEquals(CaiGouXiaBoActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the home tab's last tile ("更多"). */
    private static EditMoreActivity openAllApps(Activity home) {
        RecyclerView tiles = home.findViewById(R.id.bottomIcons);
        // The last adapter position is the 更多 tile.
        int more = tiles.getAdapter().getItemCount() - 1;
        tiles.scrollToPosition(more);
        // A frame lays the scrolled list out.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        // `findViewHolderForAdapterPosition` gives null for positions that are not laid out, so
        // the scroll and the frame above are required.
        tiles.findViewHolderForAdapterPosition(more).itemView.performClick();
        EditMoreActivity edit = (EditMoreActivity) follow(home);
        settle();
        return edit;
    }

    private static void tapTop(EditMoreActivity edit, int position) {
        RecyclerView top = edit.findViewById(R.id.recyclerViewMy);
        // The click goes to the cell's icon view, not to the cell itself.
        top.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgBottomItem).performClick();
        settle();
    }

    /** The cell of the bottom list's group at the position. */
    private static View bottomItem(EditMoreActivity edit, int group, int position) {
        RecyclerView groups = edit.findViewById(R.id.recyclerViewBottom);
        // Each position of this outer list is a group, and its item view holds its own inner grid.
        groups.scrollToPosition(group);
        // A frame lays the scrolled list out.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        RecyclerView cells = groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.recyclerViewItem);
        return cells.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names the grid shows, every cell (scrolled into view one by one). */
    private static List<String> names(Activity activity, int grid) {
        RecyclerView cells = activity.findViewById(grid);
        List<String> names = new ArrayList<>();
        // Positions are scrolled one at a time, because a holder for an off-screen position would
        // be null and throw here.
        for (int p = 0; p < cells.getAdapter().getItemCount(); p++) {
            cells.scrollToPosition(p);
            // A frame lays the scrolled list out.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // A cell's name is the first TextView found in depth-first order.
            names.add(firstText(cells.findViewHolderForAdapterPosition(p).itemView));
        }
        return names;
    }

    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = firstText(group.getChildAt(i));
                // A TextView with empty text returns "" rather than null, which ends the search
                // with an empty name.
                if (text != null) return text;
            }
        }
        return null;
    }
}
