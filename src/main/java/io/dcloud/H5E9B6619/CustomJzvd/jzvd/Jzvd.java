package io.dcloud.H5E9B6619.CustomJzvd.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Video view: a frame holding a VideoView. The one that plays is kept as {@link #CURRENT_JZVD}
 * so that a screen can stop it when it leaves the foreground and let the back key stop it.
 */
public class Jzvd extends FrameLayout {
    /** The video that plays now, or null. */
    public static Jzvd CURRENT_JZVD;

    protected final VideoView videoView;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Sets the address of the video to play. */
    public void setUp(String url) {
        videoView.setVideoPath(url);
    }

    /** Starts the video; it becomes the one that plays. */
    public void startVideo() {
        CURRENT_JZVD = this;
        videoView.start();
    }

    /** Stops the video that plays, if any. */
    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.videoView.stopPlayback();
            CURRENT_JZVD = null;
        }
    }

    /**
     * Handles the back key: stops the video that plays and returns true, or returns false when
     * none plays and the screen should go back.
     */
    public static boolean backPress() {
        if (CURRENT_JZVD != null) {
            releaseAllVideos();
            return true;
        }
        return false;
    }
}
