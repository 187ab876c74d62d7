/*
 * Embeds an AgentWeb view in the llContent container and loads a fixed page address into it. The
 * back area closes the screen. onPause, onResume and onDestroy each pass the event to AgentWeb's
 * web lifecycle before the superclass call.
 */
package io.dcloud.H5E9B6619.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;

/**
 * The user agreement, shown as a web page the way ProvicyActivity shows the privacy policy.
 */
public class UserProtocolActivity extends BaseActivityUnMvpActivity {

    /**
     * Set once in onCreate; the three lifecycle overrides assume it is non-null.
     */
    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol);
        BaseApplication.activityList.add(this);
        ((TextView) findViewById(R.id.topTitle)).setText("用户协议");
        findViewById(R.id.layoutClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The (-1, -1) layout params are MATCH_PARENT in both directions, so the web view fills
        // llContent.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) findViewById(R.id.llContent), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 3)
                .createAgentWeb()
                .ready()
                .go("http://app.example/#/userProtocol");
    }

    @Override
    protected void onPause() {
        // The web content is paused before the activity's own pause handling.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The web content is resumed, then the activity's own resume runs.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the activity is destroyed.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
