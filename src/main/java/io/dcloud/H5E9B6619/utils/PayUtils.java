// Stands in for the Alipay and WeChat pay SDK calls: no payment app can be reached here, so every
// payment ends unpaid.
package io.dcloud.H5E9B6619.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts a payment with Alipay or WeChat pay. Stand-in: the checks pass and the payment answers
 * "not paid" (Alipay status 4000); nothing is charged.
 */
public class PayUtils {

    /** Message the screen's handler gets when the Alipay check passed (it then starts paying). */
    public static final int ALI_CHECKED = 1015;
    /** Message the screen's handler gets with the Alipay result map in obj. */
    public static final int ALI_RESULT = 1016;

    public static void checkAliPay(Activity activity, Handler handler) {
        handler.sendEmptyMessage(ALI_CHECKED);
    }

    public static void payByAliPay(Activity activity, String orderInfo, Handler handler, MProgressDialog dialog) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付未完成");
        result.put("result", "");
        if (dialog != null) {
            dialog.closeDialog();
        }
        Message msg = Message.obtain(handler, ALI_RESULT, result);
        handler.sendMessage(msg);
    }

    public static void weChatPayment(Activity activity, String appid, String partnerid, String prepayid,
                                     String packageValue, String noncestr, String timestamp, String sign,
                                     MProgressDialog dialog) {
        if (dialog != null) {
            dialog.closeDialog();
        }
        ToastUtil.showToastShortBottom(activity, "支付未完成");
    }
}
