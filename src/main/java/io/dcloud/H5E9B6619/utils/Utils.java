package io.dcloud.H5E9B6619.utils;

import io.dcloud.H5E9B6619.base.impl.BaseApplication;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.allenliu.versionchecklib.v2.builder.UIData;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.dcloud.H5E9B6619.Bean.CaiGouTem;
import io.dcloud.H5E9B6619.Bean.CollectBean;
import io.dcloud.H5E9B6619.Bean.EasyGoodBean;
import io.dcloud.H5E9B6619.Bean.GoodsItem;
import io.dcloud.H5E9B6619.Bean.PGoodsItem;
import io.dcloud.H5E9B6619.Bean.PrintAllocation;
import io.dcloud.H5E9B6619.Bean.PrintRecord;
import io.dcloud.H5E9B6619.Bean.PrinterBean;
import io.dcloud.H5E9B6619.Bean.SellTem;
import io.dcloud.H5E9B6619.jiaboUtils.SubByteString;
import okhttp3.OkHttpClient;

/**
 * The app's shared helpers: the session values saved at login, the reply test of the server,
 * toasts, dates and money, pictures, and the page heights of the print slips.
 */
public class Utils {

    /** Debug switch: shows the test-only entries (e.g. the banner's returns screen). */
    public static boolean isLog = false;

    private static final String TAG = "==-->";

    /** Saved values that describe the device and its printer, not the signed-in user. */
    private static final Set<String> DEVICE_KEYS = new HashSet<>(Arrays.asList(
            "isFirstOpenApp", "bleMac", "page", "pageWidth", "barSize", "barWidthAndHeight",
            "printCode", "isBlue", "pushId"));

    // ---------------------------------------------------------------- session (saved at login)

    private static SharedPreferenceTagValueUtil sp(Context context) {
        return SharedPreferenceTagValueUtil.getInstance(context);
    }

    public static String getToken(Context context) {
        return sp(context).getString("token", "");
    }

    /** The company id of the signed-in user. */
    public static int getCid(Context context) {
        return sp(context).getInt("cid", 0);
    }

    /** The shop the user works in now. */
    public static int getSid(Context context) {
        return sp(context).getInt("sid", 0);
    }

    public static void saveSid(Context context, int sid) {
        sp(context).saveInt("sid", sid);
    }

    /** The company's central warehouse (a shop id). */
    public static int getZSid(Context context) {
        return sp(context).getInt("zSid", 0);
    }

    /** The signed-in user's own id. */
    public static int getId(Context context) {
        return sp(context).getInt("id", 0);
    }

    public static String getAdminName(Context context) {
        return sp(context).getString("adminName", "");
    }

    public static String getShopName(Context context) {
        return sp(context).getString("shopName", "");
    }

    /** The user's rights: a comma-separated list of menu codes. */
    public static String getRoleCode(Context context) {
        return sp(context).getString("roleCode", "");
    }

    /** 1 when the central warehouse controls the shop's goods (no new goods in the shop), else 0. */
    public static int getIsOpen(Context context) {
        return sp(context).getInt("isOpen", 0);
    }

    /** "1" when barcodes are made automatically for new goods, otherwise "0". */
    public static String getIscreatebarcode(Context context) {
        return sp(context).getString("isCreatebarcode", "0");
    }

    public static void saveIscreatebarcode(Context context, String value) {
        sp(context).saveString("isCreatebarcode", value);
    }

    public static boolean isCreatebarcode(Context context) {
        return "1".equals(getIscreatebarcode(context));
    }

    /** The name of the chosen Bluetooth printer (saved as "name,address"). */
    public static String getMacName(Context context) {
        String bleMac = sp(context).getString("bleMac", "");
        if (TextUtils.isEmpty(bleMac)) {
            return "";
        }
        return bleMac.split(",")[0];
    }

    /** A saved setting (switches, print templates, paper); "" when not set. */
    public static String SystemIsOpen(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void saveSystemIsOpen(Context context, String key, String value) {
        sp(context).saveString(key, value);
    }

    /** Signs out: forgets the user, the account and the shop; the printer settings stay. */
    public static void clearData(Context context) {
        sp(context).clearExcept(DEVICE_KEYS);
    }

    // ---------------------------------------------------------------- rights

    /** True when the user's rights hold the code; otherwise says so in a toast. */
    public static boolean hasPermission(String code) {
        boolean has = hasPermissionNoToast(code);
        if (!has) {
            ToastUtil.showToastShortBottom(appContext(), "暂无权限");
        }
        return has;
    }

    public static boolean hasPermissionNoToast(String code) {
        Context context = appContext();
        if (context == null || TextUtils.isEmpty(code)) {
            return false;
        }
        for (String c : getRoleCode(context).split(",")) {
            if (c.trim().equals(code)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- server replies

    /** True when the reply is JSON with code 200. */
    public static boolean getJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            return new JSONObject(json).optInt("code", -1) == 200;
        } catch (JSONException e) {
            return false;
        }
    }

    /** Shows the reply's msg. */
    public static void Toast(String json) {
        String msg = field(json, "msg");
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToastShortBottom(appContext(), msg);
        }
    }

    /** Shows the reply's data when it is a text, else its msg. */
    public static void ToastData(String json) {
        String data = field(json, "data");
        if (TextUtils.isEmpty(data) || data.startsWith("{") || data.startsWith("[")) {
            data = field(json, "msg");
        }
        if (!TextUtils.isEmpty(data)) {
            ToastUtil.showToastShortBottom(appContext(), data);
        }
    }

    private static String field(String json, String name) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            JSONObject object = new JSONObject(json);
            return object.isNull(name) ? "" : object.optString(name, "");
        } catch (JSONException e) {
            return json;
        }
    }

    /** True for null, an empty text, an empty list or map, or an empty array. */
    public static boolean isObjectEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(obj) == 0;
        }
        return false;
    }

    public static boolean isObjNull(Object obj) {
        return obj == null;
    }

    public static void mLogError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * The HTTP client every Retrofit instance of ServerUrl.getApiInterface() uses.
     */
    public static OkHttpClient getoKhttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    // ---------------------------------------------------------------- screen and device

    /** The running application (helpers without a context of their own toast through it). */
    static Context appContext() {
        return BaseApplication.mContext;
    }

    /** Hides the soft keyboard of the screen. */
    public static void goneJP(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Hides the navigation buttons (full screen start page). */
    public static void hideBottomUIMenu(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /** The screen's content view. */
    public static View getRootView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public static RecyclerView.ViewHolder getHolder(RecyclerView recyclerView, int position) {
        return recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Width and height of the screen in pixels. */
    public static int[] getDisplayMetrics(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int dip2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /** The picture resource scaled to width x height. */
    public static Drawable getNewDrawable(Activity activity, int resId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
        if (bitmap == null) {
            return null;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), scaled);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    /** Opens the dialler with the number. */
    public static void callToPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the address in the browser. */
    public static void goWeb(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** True when an app with this package name is installed. */
    public static boolean checkPackage(String packageName) {
        Context context = appContext();
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the goods page in the Taobao app. */
    public static void openGoodsInTaobao(Context context, Activity activity, String goodsId, int type) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("taobao://item.taobao.com/item.htm?id=" + goodsId));
        activity.startActivity(intent);
    }

    /** True when WeChat is installed. */
    public static boolean isWeixinAvilible(Context context) {
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        if (infos != null) {
            for (PackageInfo info : infos) {
                if ("com.tencent.mm".equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when the file is a readable app package (a downloaded update). */
    public static boolean isApkFile(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).isFile()) {
            return false;
        }
        return context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES) != null;
    }

    /** The update dialog's data for the version checker (title, content, download address). */
    public static UIData crateUIData(String title, String content, String downloadUrl) {
        return UIData.create().setTitle(title).setContent(content).setDownloadUrl(downloadUrl);
    }

    /** Plays the notification sound for a push message. */
    public static void playFromRawFile(Context context, MediaPlayer player) {
        try {
            player.reset();
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            player.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            player.prepare();
            player.start();
        } catch (Exception e) {
            mLogError("playFromRawFile " + e);
        }
    }

    // ---------------------------------------------------------------- pictures

    /** The first picture of a comma-separated picture list, or "". */
    public static String getImgName(String imgs) {
        if (TextUtils.isEmpty(imgs)) {
            return "";
        }
        for (String name : imgs.split(",")) {
            if (!TextUtils.isEmpty(name.trim())) {
                return name.trim();
            }
        }
        return "";
    }

    /** The picture in a base64 text (with or without a "data:image/...;base64," head). */
    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        int comma = base64.indexOf("base64,");
        String data = comma >= 0 ? base64.substring(comma + 7) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The picture from a web address or a local file; null when it cannot be read. */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return BitmapFactory.decodeFile(url.startsWith("file://") ? url.substring(7) : url);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            mLogError("GetLocalOrNetBitmap " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** A small copy (at most 150 px a side) for a share message's thumbnail. */
    public static Bitmap createBitmapThumbnail(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int max = 150;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = Math.min(1f, (float) max / Math.max(w, h));
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }

    /** Saves the picture into the phone's gallery and says whether it worked. */
    public static void saveImageToGallery(Bitmap bitmap, Context context, MProgressDialog dialog) {
        boolean saved = false;
        if (bitmap != null) {
            String name = "IMG_" + System.currentTimeMillis() + ".jpg";
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                OutputStream out = uri == null ? null : context.getContentResolver().openOutputStream(uri);
                if (out == null) {
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    dir.mkdirs();
                    out = new FileOutputStream(new File(dir, name));
                }
                try {
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } finally {
                    out.close();
                }
            } catch (Exception e) {
                mLogError("saveImageToGallery " + e);
            }
        }
        if (dialog != null) {
            dialog.closeDialog();
        }
        ToastUtil.showToastShortBottom(context, saved ? "保存成功" : "保存失败");
    }

    // ---------------------------------------------------------------- dates

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Now, as yyyy-MM-dd HH:mm:ss (printed on the slips). */
    public static String getTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** Today, as yyyy-MM-dd. */
    public static String getTimeShort() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /** The day the given number of days after the moment (before it when negative). */
    public static Date beforDateNum(long millis, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** The day as yyyy-MM-dd. */
    public static String formatDateShort(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * Compares two days written yyyy-MM-dd (a time after the day is allowed): 1 when the first is
     * later, -1 when it is earlier, 0 when they are the same day or one cannot be read.
     */
    public static int compare_date(String first, String second) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            long a = df.parse(first).getTime();
            long b = df.parse(second).getTime();
            return a > b ? 1 : (a < b ? -1 : 0);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** Whole days from the first day to the second (negative when the second is earlier). */
    public static long daysBetween(Date first, Date second) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        long utcA = Date.UTC(a.get(Calendar.YEAR) - 1900, a.get(Calendar.MONTH), a.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        long utcB = Date.UTC(b.get(Calendar.YEAR) - 1900, b.get(Calendar.MONTH), b.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return (utcB - utcA) / (24L * 60 * 60 * 1000);
    }

    /** The number of days of the month (1 to 12) of the year. */
    public static int getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // ---------------------------------------------------------------- numbers and lists

    /** The amount with exactly that many decimals, rounded half up: 12.5 with 2 is "12.50". */
    public static String fromateDoubleLone(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            value = 0;
        }
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** The amount rounded half up to that many decimals. */
    public static double formatDouble(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return 0;
        }
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** The list cut into pieces of at most size elements, in order. */
    public static <T> List<List<T>> partList(List<T> list, int size) {
        List<List<T>> parts = new ArrayList<>();
        if (list == null || size <= 0) {
            return parts;
        }
        for (int i = 0; i < list.size(); i += size) {
            parts.add(new ArrayList<>(list.subList(i, Math.min(list.size(), i + size))));
        }
        return parts;
    }

    /** The text cut into lines of at most length characters. */
    public static List<String> getListStr(String text, int length) {
        List<String> lines = new ArrayList<>();
        if (TextUtils.isEmpty(text) || length <= 0) {
            return lines;
        }
        for (int i = 0; i < text.length(); i += length) {
            lines.add(text.substring(i, Math.min(text.length(), i + length)));
        }
        return lines;
    }

    // ---------------------------------------------------------------- print templates and paper

    /** True when the purchase print template has the item (a number of its printids list). */
    public static boolean getIsCaiGouPrint(CaiGouTem tem, int item) {
        return tem != null && tem.getData() != null && hasItem(tem.getData().getPrintids(), item);
    }

    /** True when the sales print template has the item (a number of its printids list). */
    public static boolean getIsSellPrint(SellTem tem, int item) {
        return tem != null && tem.getData() != null && hasItem(tem.getData().getPrintids(), item);
    }

    private static boolean hasItem(String ids, int item) {
        if (TextUtils.isEmpty(ids)) {
            return false;
        }
        for (String id : ids.split(",")) {
            if (id.trim().equals(String.valueOf(item))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True (stop) when the chosen paper is not the one the printer needs; then says which paper
     * to choose.
     */
    public static boolean setIsChoosePageSize(String pageSize) {
        Context context = appContext();
        if (context == null) {
            return true;
        }
        if (pageSize.equals(SystemIsOpen(context, "pageWidth"))) {
            return false;
        }
        ToastUtil.showToastShortBottom(context, "请先在打印设置中选择" + pageSize + "纸张");
        return true;
    }

    // ---------------------------------------------------------------- print layout

    /** Width of a text in half-width characters (a Chinese character counts two). */
    private static int halfWidths(String text) {
        if (text == null) {
            return 0;
        }
        int n = 0;
        for (int i = 0; i < text.length(); i++) {
            n += text.charAt(i) < 0x80 ? 1 : 2;
        }
        return n;
    }

    /**
     * Left edge in mm that centres a line on the A4 slip of the dot-matrix printer; charWidth is
     * the mm one Chinese character takes.
     */
    public static int setYingMeiX(String text, int charWidth) {
        int width = halfWidths(text) * charWidth / 2;
        return Math.max(0, (210 - width) / 2);
    }

    /**
     * Left edge in dots that centres a double-size title on the label; charWidth is the dots one
     * Chinese character takes, pageWidth the label's width in dots.
     */
    public static int PrintTitleX(String title, int charWidth, int pageWidth) {
        int width = halfWidths(title) * charWidth / 2;
        return Math.max(0, (pageWidth - width) / 2);
    }

    /** Lines a text takes when cut into pieces of byteWidth (at least one). */
    private static int lines(String text, int byteWidth) {
        if (TextUtils.isEmpty(text)) {
            return 1;
        }
        return Math.max(1, SubByteString.getSubedStrings(text, byteWidth).length);
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    private static boolean hasQr(PrinterBean bean) {
        return !TextUtils.isEmpty(bean.qrcode) || !TextUtils.isEmpty(bean.qrcodeTwo) || !TextUtils.isEmpty(bean.wetTwoCode);
    }

    /** Dots the goods rows of a slip take, rowHeight a line, names cut at nameWidth. */
    private static int goodsRows(List<GoodsItem> items, int nameWidth, int rowHeight) {
        int h = 0;
        if (items != null) {
            for (GoodsItem item : items) {
                h += Math.max(lines(item.goodsname, nameWidth), lines(item.goodscode, 6)) * rowHeight + rowHeight;
            }
        }
        return h;
    }

    /** Dots the notes, the bottom text and the QR codes of a sale or purchase slip take. */
    private static int bottomRows(PrinterBean bean, int rowHeight) {
        int h = 0;
        if (!TextUtils.isEmpty(bean.printRemark)) {
            h += getListStr("温馨提示：" + bean.printRemark, 34).size() * rowHeight;
        }
        if (!TextUtils.isEmpty(bean.billRemark)) {
            h += rowHeight;
        }
        if (!TextUtils.isEmpty(bean.bottomDetail)) {
            h += 3 * rowHeight;
        }
        h += size(bean.dynamicFiled) * rowHeight;
        if (hasQr(bean)) {
            h += 260;
        }
        return h;
    }

    /** Label length in dots of the Gprinter sale/purchase label. */
    public static int getHeaght(PrinterBean bean) {
        return 460 + goodsRows(bean.goodsItems, 10, 25) + 16 * 25 + bottomRows(bean, 25);
    }

    /** Label length in dots of the Gprinter receipt/payment label. */
    public static int getJiaBoRecord(PrintRecord record) {
        return 285 + 18 * 25 + (TextUtils.isEmpty(record.bottomDetail) ? 0 : 3 * 25) + 40;
    }

    /** Label length in dots of the Gprinter transfer label (the allocation's goods). */
    public static int getHeightAll(boolean adjustment, PrintAllocation allocation, PrinterBean bean) {
        int h = 460 + 12 * 25 + 40;
        if (adjustment && allocation != null) {
            for (PGoodsItem item : allocation.pGoodsItems) {
                h += Math.max(lines(item.goodsName, 10), lines(item.goodsCode, 6)) * 25 + 25;
            }
            if (!TextUtils.isEmpty(allocation.addTel)) {
                h += 2 * 25;
            }
        } else if (bean != null) {
            h += goodsRows(bean.goodsItems, 10, 25) + bottomRows(bean, 25);
        }
        return h;
    }

    /** Label length in dots of the 105 mm purchase slip (XP-460B). */
    public static int getHeight(PrinterBean bean, String topAutoLinBySize) {
        return 160 + 12 * 30 + goodsRows(bean.goodsItems, 20, 30) + 16 * 30
                + size(bean.bankmarket) * 30 + bottomRows(bean, 30) + 100;
    }

    /** Label length in dots of the 105 mm sales slip (XP-460B). */
    public static int getHeightXs(PrinterBean bean, List<CollectBean> collects, String yushou) {
        return 160 + 12 * 30 + goodsRows(bean.goodsItems, 20, 30) + 16 * 30
                + (size(collects) + size(bean.bankmarket)) * 30
                + (TextUtils.isEmpty(yushou) ? 0 : 30) + bottomRows(bean, 30) + 100;
    }

    /** Label length in dots of the 105 mm easy sales slip (a colour-by-size grid per goods). */
    public static int getHeightEasy(PrinterBean bean, List<EasyGoodBean.PgoodsDTO> goods, List<CollectBean> collects, String printerName) {
        int h = 160 + 12 * 30;
        if (goods != null) {
            for (EasyGoodBean.PgoodsDTO g : goods) {
                h += (lines(g.getGoodsname(), 20) + 2 + gridRows(g.getGoodsItem())) * 30;
            }
        }
        return h + 16 * 30 + (size(collects) + size(bean.bankmarket)) * 30 + bottomRows(bean, 30) + 100;
    }

    /** Rows of the colour-by-size grid: a head row and one row a colour. */
    private static int gridRows(List<EasyGoodBean.PgoodsDTO.GoodsItemDTO> items) {
        Set<String> colors = new HashSet<>();
        if (items != null) {
            for (EasyGoodBean.PgoodsDTO.GoodsItemDTO item : items) {
                colors.add(String.valueOf(item.getColor()));
            }
        }
        return 1 + colors.size();
    }

    /** Label length in dots of the 105 mm transfer slip (XP-460B). */
    public static int getHeightXp460bAdjustment(PrintAllocation allocation) {
        int h = 160 + 8 * 30;
        for (PGoodsItem item : allocation.pGoodsItems) {
            h += lines(item.goodsName, 20) * 30 + 30;
        }
        return h + 10 * 30 + (TextUtils.isEmpty(allocation.addTel) ? 0 : 70) + 100;
    }

    /** Label length in dots of the 105 mm receipt/payment slip (XP-460B). */
    public static int getHeightXp460bRecord(PrintRecord record) {
        return (TextUtils.isEmpty(record.title) ? 0 : 160) + 18 * 30
                + (TextUtils.isEmpty(record.bottomDetail) ? 0 : 70) + 100;
    }

    /** Label length in dots of the XP-460B QR test page (50 codes 180 dots apart). */
    public static int get460bQrcodeHeight() {
        return 50 + 50 * 180 + 200;
    }

    /** Page height in dots of the head of a CS4 slip (a transfer slip's or a sale's). */
    public static int CS4GetHeightTop(boolean adjustment) {
        return adjustment ? 160 + 10 * 30 + 30 : 166 + 10 * 30 + 30;
    }

    /** Page height in dots of the goods rows of a CS4 sale slip: 30 a line and a separator each. */
    public static int CS4GetHeightMiddleDetail(List<GoodsItem> items) {
        return goodsRows(items, 26, 30) + 30;
    }

    /** Page height in dots of the goods rows of a CS4 transfer slip. */
    public static int CS4GetHeightAdjustmentMiddleDetail(List<PGoodsItem> items) {
        int h = 30;
        if (items != null) {
            for (PGoodsItem item : items) {
                h += lines(item.goodsName, 26) * 30 + 30;
            }
        }
        return h;
    }

    /** Page height in dots of the colour-by-size grid of a CS4 easy slip. */
    public static int EasyCS4GetHeightMiddleDetail(List<EasyGoodBean.PgoodsDTO.GoodsItemDTO> items) {
        return (3 + gridRows(items)) * 30 + 30;
    }

    /** Page height in dots of the foot of a CS4 transfer slip. */
    public static int CS4GetHeightBottom(boolean adjustment, PrintAllocation allocation) {
        return 8 * 30 + (allocation != null && !TextUtils.isEmpty(allocation.addTel) ? 70 : 0) + 60;
    }

    /** Page height in dots of the foot of a CS4 sale slip (totals, payments, notes). */
    public static int CS4GetHeightBottom(boolean adjustment, PrinterBean bean, List<CollectBean> collects) {
        return 16 * 30 + (size(collects) + size(bean.bankmarket)) * 30 + bottomRows(bean, 30) + 60;
    }

    /** Page height in dots of a CS4 receipt/payment slip. */
    public static int CS4getHeightRecord(PrintRecord record) {
        return (TextUtils.isEmpty(record.title) ? 0 : 160) + 20 * 30
                + (TextUtils.isEmpty(record.bottomDetail) ? 0 : 70) + 60;
    }

    /** Page height in dots of the CS4 QR page: codes 200 dots apart from y 50. */
    public static int CS4QrHeight(List<Bitmap> bitmaps) {
        int h = 50;
        if (bitmaps != null && !bitmaps.isEmpty()) {
            h += 200 * (bitmaps.size() - 1);
            Bitmap last = bitmaps.get(bitmaps.size() - 1);
            h += last == null ? 200 : last.getHeight();
        }
        return h + 50;
    }
}
