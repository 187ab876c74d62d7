/*
 * Shows getUrl() in an AgentWeb view filling llContent and forwards pause, resume and destroy to
 * its web lifecycle. The static act reference and popList membership last from onCreate to
 * onDestroy.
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
import io.dcloud.H5E9B6619.netUtils.ServerUrl;

/**
 * The web page that the base classes' popup timer opens. While it is open it stands in
 * BaseApplication.popList, so no other screen schedules the popup again.
 */
public class InvitationCodePhoneActivity extends BaseActivityUnMvpActivity {

    /**
     * Points at the most recently created instance. onDestroy clears it only while it still points
     * at this one, so an older instance finishing does not unset a newer one.
     */
    public static InvitationCodePhoneActivity act;
    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_code_phone);
        act = this;
        BaseApplication.activityList.add(this);
        BaseApplication.popList.add(this);
        ((TextView) findViewById(R.id.topTitle)).setText("活动");
        findViewById(R.id.layoutClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // LayoutParams(-1, -1) means MATCH_PARENT in both directions, so the web view takes all of
        // llContent.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) findViewById(R.id.llContent), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 3)
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }

    public String getUrl() {
        return ServerUrl.getWebServerUrl() + "/activityPage";
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        // Leaving popList here lets other screens schedule the popup again once this page is gone.
        BaseApplication.popList.remove(this);
        if (act == this) {
            act = null;
        }
        super.onDestroy();
    }
}
