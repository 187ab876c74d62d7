/*
 * Drives the print template list and the template editor against a fresh stub server for each
 * test, signing in as the staff account and walking the menus to the template list. One test edits
 * the purchase template row by row: it sets a remark, switches one field off, switches a QR code
 * on with text and a caption, and fills a second QR code from a faked scan result. It then saves
 * and checks the server record, the JSON kept under the template's name, and the editor reopened.
 * The other test switches off every printed field of the sales template and expects an empty id
 * list on the server. Rows are found by their exact title through row, which rebuilds each row
 * from the adapter.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import io.dcloud.H5E9B6619.Bean.CaiGouTem;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.utils.Utils;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Print templates (打印设置 → 打印模板): the shop's templates, and one template's printed fields,
 * remark and QR codes edited and saved, on the server and where the print code reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintTemplateTest {
    /**
     * Started before each test and stopped after it, so edits to a template never reach another
     * test.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        // Runs what is still queued on the main thread before the server goes down.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void editsWhichFieldsAndQrCodesThePurchaseTemplatePrints() {
        Activity home = signIn(STAFF, PASSWORD);
        QueryShopTemplateActivity templates = openTemplates(home);
        ListView list = templates.findViewById(R.id.listTemplate);
        // The stub shop holds two templates, listed purchase first; each title ends in the bar
        // that texts appends.
        assertEquals(2, list.getCount());
        assertEquals("采购打印模板|\n销售打印模板|\n", rows(list));

        ChoosePrintTypeActivity edit = openTemplate(templates, "采购打印模板");
        assertEquals("采购打印模板", edit.textViewTitle.getText().toString());
        ListView fields = edit.findViewById(R.id.listPrintType);
        // The purchase template offers eight field rows.
        assertEquals(8, fields.getCount());
        ((EditText) row(fields, "备注").findViewById(R.id.editDetail)).setText("七天包退");
        // 货号 off, the first QR code on with its text and caption, the second QR code scanned.
        row(fields, "商品货号").findViewById(R.id.imgSwitch).performClick();
        View qr = row(fields, "二维码");
        qr.findViewById(R.id.imgSwitch).performClick();
        ((EditText) qr.findViewById(R.id.editDetail)).setText("https://shop.example/a1");
        ((EditText) qr.findViewById(R.id.editQrDetail)).setText("扫码关注");
        // Switching the first QR code on makes the preview area visible.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layoutPreview).getVisibility());
        View second = row(fields, "第二个二维码");
        // The scan image starts the scan screen for a result, and scanned answers that request.
        second.findViewById(R.id.imgScan).performClick();
        scanned(edit, "https://shop.example/b2");
        ((EditText) row(fields, "第二个二维码").findViewById(R.id.editQrDetail)).setText("商城");

        // Lets the main thread idle before the save tap, as the other taps in these tests do.
        settle();
        click(edit, R.id.textViewSave);
        await(edit::isFinishing);
        JsonObject saved = server.store().where("printTemplates", "templatename", "采购打印模板").get(0);
        // The saved ids come back as one comma separated string.
        assertEquals("10,14,16,17", saved.get("printids").getAsString());
        assertEquals("七天包退", saved.get("remark").getAsString());
        assertEquals("https://shop.example/a1", saved.get("qrcode").getAsString());
        assertEquals("扫码关注", saved.get("qrcoderemark").getAsString());
        assertEquals("https://shop.example/b2", saved.get("qrcodeTwo").getAsString());
        assertEquals("商城", saved.get("qrcoderemarkTwo").getAsString());
        // The print code reads the template under its name.
        await(() -> !Utils.SystemIsOpen(edit, "采购打印模板").isEmpty());
        CaiGouTem kept = new com.google.gson.Gson().fromJson(Utils.SystemIsOpen(edit, "采购打印模板"), CaiGouTem.class);
        // getIsCaiGouPrint answers from the ids kept in the template: 14 is in the saved list
        // 10,14,16,17 and 15 is not.
        assertTrue(Utils.getIsCaiGouPrint(kept, 14));
        assertTrue(!Utils.getIsCaiGouPrint(kept, 15));
        assertEquals("https://shop.example/a1", kept.getData().getQrcode());

        // Opened again, the screen shows what was saved.
        ChoosePrintTypeActivity again = openTemplate(templates, "采购打印模板");
        ListView reloaded = again.findViewById(R.id.listPrintType);
        assertEquals("https://shop.example/a1", ((EditText) row(reloaded, "二维码").findViewById(R.id.editDetail)).getText().toString());
        assertEquals("七天包退", ((EditText) row(reloaded, "备注").findViewById(R.id.editDetail)).getText().toString());
        // The caption of the first QR code is also shown in textQrCodeName.
        assertEquals("扫码关注", ((TextView) again.findViewById(R.id.textQrCodeName)).getText().toString());
    }

    @Test
    public void aTemplateWithNoFieldLeftIsSavedEmpty() {
        Activity home = signIn(STAFF, PASSWORD);
        ChoosePrintTypeActivity edit = openTemplate(openTemplates(home), "销售打印模板");
        ListView fields = edit.findViewById(R.id.listPrintType);
        // These four names are the fields switched on at the start, so one tap on each leaves none
        // on.
        for (String name : new String[]{"商品名称", "商品货号", "单号", "业务日期"}) {
            row(fields, name).findViewById(R.id.imgSwitch).performClick();
        }
        settle();
        click(edit, R.id.textViewSave);
        await(edit::isFinishing);
        // With no field left, the ids are saved as an empty string; get would give null if the key
        // were missing.
        assertEquals("", server.store().where("printTemplates", "templatename", "销售打印模板").get(0).get("printids").getAsString());
    }

    /** The device's scan screen answers with the code. */
    private static void scanned(Activity activity, String code) {
        // Activities started for a result are drained in order until the one with the scan action
        // turns up; any others taken on the way are dropped.
        Intent scanning = null;
        for (ShadowActivity.IntentForResult r; scanning == null && (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if ("com.google.zxing.client.android.SCAN".equals(r.intent.getAction())) scanning = r.intent;
        }
        assertTrue("the scan screen opens", scanning != null);
        // The reply carries the code under SCAN_RESULT with RESULT_OK, the extra the zxing scan
        // intent returns.
        shadowOf(activity).receiveResult(scanning, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }

    /** 我的 → 打印设置 → 打印模板 */
    private static QueryShopTemplateActivity openTemplates(Activity home) {
        click(home, R.id.layoutFive);
        settle();
        ListView menu = home.findViewById(R.id.listItem);
        for (int i = 0; i < menu.getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            // Matching 打印设置 followed by the bar finds a TextView whose text ends in 打印设置; every
            // row that matches is clicked.
            if (texts(row).contains("打印设置|")) menu.performItemClick(row, i, menu.getItemIdAtPosition(i));
        }
        Activity setting = next(home, PrintSetting.class);
        settle();
        click(setting, R.id.textPrintMoBan);
        QueryShopTemplateActivity templates = next(setting, QueryShopTemplateActivity.class);
        settle();
        return templates;
    }

    private static ChoosePrintTypeActivity openTemplate(QueryShopTemplateActivity templates, String name) {
        ListView list = templates.findViewById(R.id.listTemplate);
        for (int i = 0; i < list.getCount(); i++) {
            // A fresh row view is built for each position so its text can be read; the row whose
            // text contains the name is clicked.
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(name)) list.performItemClick(row, i, list.getItemIdAtPosition(i));
        }
        ChoosePrintTypeActivity edit = next(templates, ChoosePrintTypeActivity.class);
        settle();
        return edit;
    }

    /** The row of the field, as the list shows it now. */
    private static View row(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            // Each call builds the row anew from the adapter's current data, so two calls for the
            // same name give two different views.
            View row = list.getAdapter().getView(i, null, list);
            // The whole title has to match, so 二维码 does not match 第二个二维码.
            if (((TextView) row.findViewById(R.id.textViewTitle)).getText().toString().equals(name)) return row;
        }
        // The message lists every row, to show which titles were there.
        throw new AssertionError("no row " + name + " in " + rows(list));
    }

    private static String rows(ListView list) {
        StringBuilder b = new StringBuilder();
        // One line per row, with the texts of each row joined by bars.
        for (int i = 0; i < list.getCount(); i++) b.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
        return b.toString();
    }

    private static String texts(View view) {
        // EditText extends TextView, so it has to be tested first; typed values are left out, so a
        // row is found by its labels alone.
        if (view instanceof EditText) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }
}
