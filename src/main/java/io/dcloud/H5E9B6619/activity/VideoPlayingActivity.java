/*
 * Shows a title bar over a Jzvd player that starts the server's help video as soon as the screen
 * is created; pausing releases playback, and leaving runs through the overridden finish, which
 * sets the result.
 */
package io.dcloud.H5E9B6619.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H5E9B6619.CustomJzvd.jzvd.Jzvd;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.ServerUrl;

/**
 * Plays the beginners' help video. Opened by MainAc's first-run offer it returns result code 1049
 * on leaving, so MainAc then shows its add-shop guide; opened from the help button
 * ("selfClick" true) it just closes.
 */
public class VideoPlayingActivity extends BaseActivityUnMvpActivity {

    private static final String HELP_VIDEO = ServerUrl.getServerImageUrl() + "/video/help.mp4";

    private boolean selfClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_playing);
        BaseApplication.activityList.add(this);
        // A missing extra reads as false, so a plain launch returns result 1049.
        selfClick = getIntent().getBooleanExtra("selfClick", false);
        ((TextView) findViewById(R.id.topTitle)).setText("新手教学视频");
        findViewById(R.id.layoutClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Jzvd videoPlayer = findViewById(R.id.videoPlayer);
        videoPlayer.setUp(HELP_VIDEO);
        videoPlayer.startVideo();
    }

    @Override
    public void finish() {
        // Both exits reach this method, because super.onBackPressed also ends in finish. setResult
        // has to run before super.finish for the caller to receive the code.
        if (!selfClick) {
            setResult(1049);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // startVideo runs only in onCreate, so after a pause this screen does not start playback
        // again.
        Jzvd.releaseAllVideos();
    }
}
