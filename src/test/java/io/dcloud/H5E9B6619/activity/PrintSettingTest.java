/*
 * Drives the print settings screen through the shared AppDriver helpers, against a stub server
 * that is started for each test and stopped after it. Each test signs in as the staff account and
 * reaches the screen with openSetting. It then taps the screen's switches and rows and checks
 * three places: the screen's own fields, the values Utils.SystemIsOpen reads back, and the shop
 * record the server holds. The switch tests also cover the screen reopened over flags already set,
 * and a save that fails because the server has gone away.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.jiaboactivity.BluetoothDeviceList;
import io.dcloud.H5E9B6619.utils.SharedPreferenceTagValueUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The print settings (我的 → 打印设置): the shop's simple-receipt and table-code switches, the
 * screens it opens, and the paper choices saved where the print code reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintSettingTest {
    /**
     * Created anew before each test, so no shop flag or bought print service carries over from one
     * test into the next.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        // Runs what the last tap left queued (ButterKnife takes taps again only after it).
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void switchesTurnTheShopsSimpleReceiptAndTableCodeOnAndOff() {
        Activity home = signIn(STAFF, PASSWORD);
        PrintSetting setting = openSetting(home);
        // The stub shop starts with the simple receipt off, so the first tap below has to turn it
        // on.
        assertEquals("0", setting.isEasy);

        click(setting, R.id.imgSwitchEasy);
        // The saved value changes only after the server replies, so await polls until it reads 1
        // instead of checking at once.
        await(() -> "1".equals(Utils.SystemIsOpen(setting, "isEasy")));
        assertEquals("修改成功", lastToast());
        assertEquals("1", shop().get("isEasy").getAsString());
        // This taps the row's text rather than its image, and that also toggles, so both kinds of
        // tap are covered.
        click(setting, R.id.textPrintIsTable);
        await(() -> "1".equals(Utils.SystemIsOpen(setting, "isTable")));
        assertEquals("1", shop().get("isTable").getAsString());

        // Opened again, the screen shows what the shop keeps; a second tap turns it off.
        PrintSetting again = openSetting(home);
        assertEquals("1", again.isEasy);
        assertEquals("1", again.isTable);
        // Here the text of the simple-receipt row turns the flag off again.
        click(again, R.id.textPrintIsEasy);
        await(() -> "0".equals(Utils.SystemIsOpen(again, "isEasy")));
        assertEquals("0", shop().get("isEasy").getAsString());
        // isTable has to stay 1: saving one switch leaves the other flag as it was.
        assertEquals("1", shop().get("isTable").getAsString());
    }

    @Test
    public void aSwitchTheServerDidNotTakeGoesBack() {
        Activity home = signIn(STAFF, PASSWORD);
        PrintSetting setting = openSetting(home);
        // With the server down, the save request below fails.
        server.stop();
        // Tapped without idling, so the switch is seen before the failure arrives.
        setting.findViewById(R.id.imgSwitchTable).performClick();
        // The screen flips the flag to 1 at once, before any reply has come.
        assertEquals("1", setting.isTable);
        // Once the failure arrives the flag returns to 0, and the stored value checked next agrees
        // with it.
        await(() -> "0".equals(setting.isTable));
        assertEquals("0", Utils.SystemIsOpen(setting, "isTable"));
    }

    @Test
    public void eachRowOpensItsScreen() {
        Activity home = signIn(STAFF, PASSWORD);
        PrintSetting setting = openSetting(home);
        // The two arrays are paired by index: rows[i] must open screens.get(i), so an entry added
        // to one needs its match at the same place in the other.
        int[] rows = {R.id.textPrintType, R.id.textChooseBlue, R.id.textChooseZhenStyle, R.id.textChooseBarCodeStyle,
                R.id.textChooseYunBlue, R.id.textPrintMoBan};
        List<Class<? extends Activity>> screens = Arrays.asList(PrintPageChooseActivity.class, BluetoothDeviceList.class,
                ChoosePageActivity.class, ChooseBarPageActivity.class, CloudPrintActivity.class, QueryShopTemplateActivity.class);
        for (int i = 0; i < rows.length; i++) {
            // ButterKnife takes the next tap once the main thread has idled.
            settle();
            click(setting, rows[i]);
            // Comparing the class that next returns ties each row to its own screen.
            assertEquals(screens.get(i), next(setting, screens.get(i)).getClass());
        }
        settle();
        click(setting, R.id.imgBack);
        // The back image finishes the settings screen itself rather than opening another one.
        assertTrue(setting.isFinishing());
    }

    @Test
    public void paperChoicesAreSavedWhereThePrintCodeReadsThem() {
        // The bought print service covers two receipt papers: only those are offered.
        server.store().buyPrintService(2, "1", "58mm,80mm");
        Activity home = signIn(STAFF, PASSWORD);
        PrintSetting setting = openSetting(home);
        click(setting, R.id.textPrintType);
        PrintPageChooseActivity paper = next(setting, PrintPageChooseActivity.class);
        // Only the 58mm and 80mm rows show; 110 and the big paper stay hidden because the service
        // bought above names just 58mm and 80mm.
        assertEquals(View.VISIBLE, paper.findViewById(R.id.relayout58).getVisibility());
        assertEquals(View.VISIBLE, paper.findViewById(R.id.relayout80).getVisibility());
        assertEquals(View.GONE, paper.findViewById(R.id.relayout110).getVisibility());
        assertEquals(View.GONE, paper.findViewById(R.id.relayoutBig).getVisibility());
        click(paper, R.id.relayout80);
        // Choosing a paper closes the picker at once and stores its width under pageWidth.
        assertTrue(paper.isFinishing());
        assertEquals("80mm", Utils.SystemIsOpen(paper, "pageWidth"));
        settle();
        click(setting, R.id.textPrintType);
        PrintPageChooseActivity again = next(setting, PrintPageChooseActivity.class);
        // When the picker is reopened, the tick sits on 80 and no longer on 58, so the picker
        // reads the stored width back.
        assertEquals(View.VISIBLE, again.findViewById(R.id.img80).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.img58).getVisibility());
        settle();

        click(setting, R.id.textChooseZhenStyle);
        Activity page = next(setting, ChoosePageActivity.class);
        click(page, R.id.reLayoutThr);
        assertTrue(page.isFinishing());
        // The third page style is kept as the int 3 under page; the 0 here is only the fallback
        // for when nothing was saved.
        assertEquals(3, SharedPreferenceTagValueUtil.getInstance(page).getInt("page", 0));
        settle();

        click(setting, R.id.textChooseBarCodeStyle);
        Activity bar = next(setting, ChooseBarPageActivity.class);
        click(bar, R.id.reLayoutBarTwo);
        assertTrue(bar.isFinishing());
        SharedPreferenceTagValueUtil sp = SharedPreferenceTagValueUtil.getInstance(bar);
        // The second barcode size stores both its index, 2, and its width and height as the text
        // 40,30.
        assertEquals(2, sp.getInt("barSize", 0));
        assertEquals("40,30", sp.getString("barWidthAndHeight", ""));
    }

    /**
     * The shop record with id 2 in the stub store, which is where the switches above write.
     */
    private com.google.gson.JsonObject shop() {
        return server.store().byId("shops", 2);
    }

    /** 我的 → 打印设置, once the shop's flags have arrived. */
    private static PrintSetting openSetting(Activity home) {
        // layoutFive opens the tab that holds the menu; settle lets the menu list fill before it
        // is searched.
        click(home, R.id.layoutFive);
        settle();
        ListView menu = home.findViewById(R.id.listItem);
        for (int i = 0; i < menu.getCount(); i++) {
            // getView with no recycled view builds a fresh row from the adapter, so a row can be
            // read and clicked even if it is not laid out.
            View row = menu.getAdapter().getView(i, null, menu);
            if (texts(row).contains("打印设置")) {
                menu.performItemClick(row, i, menu.getItemIdAtPosition(i));
                PrintSetting setting = next(home, PrintSetting.class);
                settle();
                return setting;
            }
        }
        // Reached only when no row shows the text; the message carries the whole screen, to show
        // what was there instead.
        throw new AssertionError("no 打印设置 in " + screen(home));
    }

    /**
     * Joins the text of every TextView under the view, depth first, each followed by a bar; views
     * of other kinds add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }
}
