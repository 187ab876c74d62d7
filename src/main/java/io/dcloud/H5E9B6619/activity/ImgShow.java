/*
 * Shows the image with Glide, which loads it into the ImageView asynchronously. A missing or empty
 * "imgUrl" leaves the view blank and still allows delete. textViewEdit acts as the delete action.
 */
package io.dcloud.H5E9B6619.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.ServerUrl;

/**
 * One goods image at full size ("imgUrl": an address, or a path on the image server). Delete
 * returns RESULT_OK with the "position" extra it was given; back or a tap on the image just
 * closes.
 */
public class ImgShow extends BaseActivityUnMvpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_show);
        BaseApplication.activityList.add(this);
        ((TextView) findViewById(R.id.topTitle)).setText("查看图片");
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
        findViewById(R.id.layoutClick).setOnClickListener(close);
        ImageView imgShow = findViewById(R.id.imgShow);
        imgShow.setOnClickListener(close);
        String url = getIntent().getStringExtra("imgUrl");
        if (!TextUtils.isEmpty(url)) {
            // Text containing http: or https: anywhere is used as is; anything else is treated as
            // a path and gets the server image base prepended.
            if (!url.contains("http:") && !url.contains("https:")) {
                url = ServerUrl.getServerImageUrl() + url;
            }
            Glide.with(this).load(url).into(imgShow);
        }
        findViewById(R.id.textViewEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Sends -1 when the caller passed no "position".
                intent.putExtra("position", getIntent().getIntExtra("position", -1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
