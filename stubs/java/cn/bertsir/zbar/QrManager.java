// Stand-in for the zbar scanner's QrManager (cn.bertsir.zbar). The scanning itself is a device
// matter: startScan opens the device's scan screen (the Intent action
// "com.google.zxing.client.android.SCAN", which a test can answer) and hands the text it returns in
// "SCAN_RESULT" to onScanSuccess. A cancelled scan, or a device without such a screen, reports nothing.
package cn.bertsir.zbar;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;

public class QrManager {
    private static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    private static final QrManager INSTANCE = new QrManager();
    private QrConfig config = new QrConfig.Builder().create();

    public interface OnScanResultCallback {
        void onScanSuccess(String result);
    }

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        if (config != null) {
            this.config = config;
        }
        return this;
    }

    public void startScan(Activity activity, OnScanResultCallback callback) {
        Intent intent = new Intent(ACTION_SCAN);
        if (config.desText != null) {
            intent.putExtra("PROMPT_MESSAGE", config.desText);
        }
        if (config.scanType == QrConfig.TYPE_QRCODE) {
            intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        } else if (config.scanType == QrConfig.TYPE_BARCODE) {
            intent.putExtra("SCAN_MODE", "ONE_D_MODE");
        }
        ScanFragment.start(activity, intent, callback);
    }

    /** Headless fragment that starts the scan screen so that its result comes back here. */
    @SuppressWarnings("deprecation")
    public static final class ScanFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5a42;
        private OnScanResultCallback callback;

        static void start(Activity activity, Intent intent, OnScanResultCallback callback) {
            ScanFragment fragment = new ScanFragment();
            fragment.callback = callback;
            FragmentManager fm = activity.getFragmentManager();
            fm.beginTransaction().add(fragment, null).commitAllowingStateLoss();
            fm.executePendingTransactions();
            try {
                fragment.startActivityForResult(intent, REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode == Activity.RESULT_OK && data != null && callback != null) {
                String text = data.getStringExtra("SCAN_RESULT");
                if (text != null) {
                    callback.onScanSuccess(text);
                }
            }
        }
    }
}
