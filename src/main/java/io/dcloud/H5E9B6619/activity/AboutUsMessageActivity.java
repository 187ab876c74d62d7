/*
 * Shows a fixed About title (关于我们, "About us") and closes when the back area is tapped. It fills
 * two labels: the app label from the package manager, and 当前版本 V ("current version V") followed by
 * Global.getCurrentVersion, so a version 1.2 reads as current version V1.2.
 */
package io.dcloud.H5E9B6619.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.utils.Global;

/**
 * About page: the app's name and its version.
 */
public class AboutUsMessageActivity extends BaseActivityUnMvpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_message);
        // Registers this screen in the application-wide activity list.
        BaseApplication.activityList.add(this);
        ((TextView) findViewById(R.id.topTitle)).setText("关于我们");
        // Tapping layoutClick only finishes the screen.
        findViewById(R.id.layoutClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.textViewAppName)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        ((TextView) findViewById(R.id.textViewVersion)).setText("当前版本 V" + Global.getCurrentVersion(mContext));
    }
}
