/*
 * Lets the user pick one of two options, marking the stored choice on open and saving a new one on
 * tap. onCreate inflates page_bar, binds the fields, and reads barSize to set which image shows as
 * chosen. onViewClicked writes barSize and a matching barWidthAndHeight string, then closes.
 * Tapping the surrounding layouts closes without saving.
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

public class ChooseBarPageActivity extends BaseActivityUnMvpActivity {

  /**
   * Package-private so the binding class in this package can assign them.
   */
  @BindView(R.id.imgChooseBarOne)
  ImageView imgChooseBarOne;
  @BindView(R.id.reLayoutBarOne)
  RelativeLayout reLayoutBarOne;
  @BindView(R.id.imgChooseBarTwo)
  ImageView imgChooseBarTwo;
  @BindView(R.id.reLayoutBarTwo)
  RelativeLayout reLayoutBarTwo;
  @BindView(R.id.layoutBarPage)
  LinearLayout layoutBarPage;
  @BindView(R.id.layoutOut)
  LinearLayout layoutOut;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.page_bar);
    // Must follow setContentView, since binding searches the window's view tree and fails on any
    // missing id.
    ButterKnife.bind(this);

    BaseApplication.activityList.add(this);

    // 0 is passed as the fallback for barSize, and with 0 neither option is shown as chosen.
    int barSize = sp.getInt("barSize", 0);

    // Only 0, 1 and 2 are handled; any other stored value leaves both images with whatever
    // background the layout gave them.
    switch (barSize){
      case 0:
        imgChooseBarOne.setBackgroundResource(R.mipmap.unchoose_page);
        imgChooseBarTwo.setBackgroundResource(R.mipmap.unchoose_page);
        break;
      case 1:
        imgChooseBarOne.setBackgroundResource(R.mipmap.choose_page);
        imgChooseBarTwo.setBackgroundResource(R.mipmap.unchoose_page);
        break;
      case 2:
        imgChooseBarOne.setBackgroundResource(R.mipmap.unchoose_page);
        imgChooseBarTwo.setBackgroundResource(R.mipmap.choose_page);
        break;
    }
  }

  /**
   * Picking option one stores barSize 1 and the string 50,30; option two stores 2 and 40,30. The
   * image and its row act alike, and both keys are written before finish.
   */
  @OnClick({R.id.imgChooseBarOne, R.id.reLayoutBarOne, R.id.imgChooseBarTwo, R.id.reLayoutBarTwo, R.id.layoutBarPage, R.id.layoutOut})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.imgChooseBarOne:
      case R.id.reLayoutBarOne:
        sp.saveInt("barSize", 1);
        sp.saveString("barWidthAndHeight", "50,30");
        finish();
        break;
      case R.id.imgChooseBarTwo:
      case R.id.reLayoutBarTwo:
        sp.saveInt("barSize", 2);
        sp.saveString("barWidthAndHeight", "40,30");
        finish();
        break;
      // These close the screen without touching barSize, so the earlier choice stays.
      case R.id.layoutBarPage:
      case R.id.layoutOut:
        finish();
        break;
    }
  }
}
