/*
 * Lets the user pick one of three page options, stored as the integer page in sp. onCreate reads
 * the stored value and marks the matching icon as chosen; 0 leaves all three unmarked, and any
 * value outside 0 to 3 keeps the backgrounds set by the layout. A tap on an icon or its row saves
 * 1, 2 or 3 and closes the screen; a tap on layoutChoosePage closes it without saving.
 */
package io.dcloud.H5E9B6619.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;

public class ChoosePageActivity extends BaseActivityUnMvpActivity {
    @BindView(R.id.imgChooseOne)
    ImageView imgChooseOne;
    @BindView(R.id.imgChooseTwo)
    ImageView imgChooseTwo;
    @BindView(R.id.imgChooseThr)
    ImageView imgChooseThr;
    @BindView(R.id.reLayoutOne)
    RelativeLayout reLayoutOne;
    @BindView(R.id.reLayoutTwo)
    RelativeLayout reLayoutTwo;
    @BindView(R.id.reLayoutThr)
    RelativeLayout reLayoutThr;
    @BindView(R.id.layoutChoosePage)
    LinearLayout layoutChoosePage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosepage);
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
        // Defaults to 0 when no choice has been saved yet.
        int page = sp.getInt("page", 0);
        switch (page) {
            // With nothing chosen, all three icons get the unchosen image.
            case 0:
                imgChooseOne.setBackgroundResource(R.mipmap.unchoose_page);
                imgChooseTwo.setBackgroundResource(R.mipmap.unchoose_page);
                imgChooseThr.setBackgroundResource(R.mipmap.unchoose_page);
                break;
            case 1:
                imgChooseOne.setBackgroundResource(R.mipmap.choose_page);
                imgChooseTwo.setBackgroundResource(R.mipmap.unchoose_page);
                imgChooseThr.setBackgroundResource(R.mipmap.unchoose_page);
                break;
            case 2:
                imgChooseOne.setBackgroundResource(R.mipmap.unchoose_page);
                imgChooseTwo.setBackgroundResource(R.mipmap.choose_page);
                imgChooseThr.setBackgroundResource(R.mipmap.unchoose_page);
                break;
            case 3:
                imgChooseOne.setBackgroundResource(R.mipmap.unchoose_page);
                imgChooseTwo.setBackgroundResource(R.mipmap.unchoose_page);
                imgChooseThr.setBackgroundResource(R.mipmap.choose_page);
                break;
        }


    }

    @OnClick({R.id.imgChooseOne, R.id.imgChooseTwo, R.id.imgChooseThr, R.id.layoutChoosePage,R.id.reLayoutOne,R.id.reLayoutTwo,R.id.reLayoutThr})
    public void onViewClicked(View view) {
        // Each icon and its surrounding row share one case and save the same value; onCreate reads
        // that value back the next time this screen opens.
        switch (view.getId()) {
            case R.id.imgChooseOne:
            case R.id.reLayoutOne:
                sp.saveInt("page",1);
                finish();
                break;
            case R.id.imgChooseTwo:
            case R.id.reLayoutTwo:
                sp.saveInt("page",2);
                finish();
                break;
            case R.id.imgChooseThr:
            case R.id.reLayoutThr:
                sp.saveInt("page",3);
                finish();
                break;
            // A tap outside the three rows closes the screen and keeps the value saved earlier.
            case R.id.layoutChoosePage:
                finish();
                break;

        }


    }


}
