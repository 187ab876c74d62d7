/*
 * Lets the user pick a print paper type and saves the choice under the key "pageWidth". onCreate
 * shows a check image next to the option that matches the value Utils.SystemIsOpen returns for
 * "pageWidth". It then reads "printGroup", a comma-separated list; if that list is non-empty, it
 * hides all four option rows and shows again only the rows named in it. A tap on any part of an
 * option row saves that option's string through sp, updates the check images and closes the
 * screen. Back, cancel and layoutClick close the screen without saving.
 */
package io.dcloud.H5E9B6619.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.utils.Utils;

public class PrintPageChooseActivity extends BaseActivityUnMvpActivity {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.relayoutBack)
    RelativeLayout relayoutBack;
    @BindView(R.id.topTitle)
    TextView topTitle;
    /**
     * Check image for the 58mm option. Every branch that changes the four check images leaves
     * exactly one of img58, img80, img110 and imgBig visible.
     */
    @BindView(R.id.img58)
    ImageView img58;
    @BindView(R.id.text58)
    TextView text58;
    @BindView(R.id.relayout58)
    LinearLayout relayout58;
    @BindView(R.id.img80)
    ImageView img80;
    @BindView(R.id.text80)
    TextView text80;
    @BindView(R.id.relayout80)
    LinearLayout relayout80;
    @BindView(R.id.img110)
    ImageView img110;
    @BindView(R.id.text110)
    TextView text110;
    @BindView(R.id.relayout110)
    LinearLayout relayout110;

    /**
     * Row for the "针式" option, handled the same way as the three width rows.
     */
    @BindView(R.id.relayoutBig)
    LinearLayout relayoutBig;
    @BindView(R.id.imgBig)
    ImageView imgBig;
    @BindView(R.id.textBig)
    TextView textBig;



    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.layoutChoosePageSize)
    LinearLayout layoutChoosePageSize;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_page_choose);
        ButterKnife.bind(this);
        topTitle.setText("打印类型");

        // A null or empty value hides all four check images. A value that is not one of the four
        // known strings falls to default, which leaves their visibility as the layout sets it.
        String pageWidth = Utils.SystemIsOpen(mContext, "pageWidth");
        if (!TextUtils.isEmpty(pageWidth)) {
            // The string switch matches exactly and is case-sensitive, so "58MM" goes to default
            // and shows no check.
            switch (pageWidth) {
                case "58mm":
                    img58.setVisibility(View.VISIBLE);
                    img80.setVisibility(View.GONE);
                    img110.setVisibility(View.GONE);
                    imgBig.setVisibility(View.GONE);
                    break;
                case "80mm":
                    img58.setVisibility(View.GONE);
                    img80.setVisibility(View.VISIBLE);
                    img110.setVisibility(View.GONE);
                    imgBig.setVisibility(View.GONE);
                    break;
                case "110mm":
                    img58.setVisibility(View.GONE);
                    img80.setVisibility(View.GONE);
                    img110.setVisibility(View.VISIBLE);
                    imgBig.setVisibility(View.GONE);
                    break;
                case "针式":
                    img58.setVisibility(View.GONE);
                    img80.setVisibility(View.GONE);
                    img110.setVisibility(View.GONE);
                    imgBig.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

        } else {
            img58.setVisibility(View.GONE);
            img80.setVisibility(View.GONE);
            img110.setVisibility(View.GONE);
            imgBig.setVisibility(View.GONE);
        }


        String printGroup = Utils.SystemIsOpen(mContext, "printGroup");
        // With no printGroup, every option row keeps the visibility given by the layout.
        if (TextUtils.isEmpty(printGroup)) {
            return;
        }

        // Rows are hidden first so that only the rows listed in printGroup reappear. For example,
        // "58mm,80mm" leaves the 110mm and 针式 rows hidden.
        relayout58.setVisibility(View.GONE);
        relayout80.setVisibility(View.GONE);
        relayout110.setVisibility(View.GONE);
        relayoutBig.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(printGroup)) {
            // split does not trim, so "58mm, 80mm" yields " 80mm", which matches no type and
            // leaves the 80mm row hidden.
            String groups[] = printGroup.split(",");
            setisShow(groups, "58mm");
            setisShow(groups, "80mm");
            setisShow(groups, "110mm");
            setisShow(groups, "针式");

        }


    }

    /**
     * Scans groups for an exact match of type. On a match it shows that type's row and sets its
     * label to the matched entry, which is the same string as type. Duplicate entries only repeat
     * the same work, and a type missing from groups changes nothing.
     */
    private void setisShow(String[] groups, String type) {
        for (int i = 0; i < groups.length; i++) {
            if (groups[i].equals(type)) {
                if (type.equals("58mm")) {
                    relayout58.setVisibility(View.VISIBLE);
                    text58.setText(groups[i]);
                } else if (type.equals("80mm")) {
                    relayout80.setVisibility(View.VISIBLE);
                    text80.setText(groups[i]);
                } else if (type.equals("110mm")) {
                    relayout110.setVisibility(View.VISIBLE);
                    text110.setText(groups[i]);
                } else if (type.equals("针式")) {
                    relayoutBig.setVisibility(View.VISIBLE);
                    textBig.setText(groups[i]);
                }

            }
        }
    }


    @OnClick({R.id.imgBack, R.id.relayoutBack, R.id.textViewCancle, R.id.img110, R.id.relayout110, R.id.text110, R.id.img58, R.id.relayout58, R.id.text58, R.id.img80, R.id.relayout80, R.id.text80, R.id.layoutClick, R.id.layoutChoosePageSize, R.id.imgBig, R.id.relayoutBig, R.id.textBig})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back, cancel and layoutClick close the screen without writing pageWidth, so the
            // earlier choice stays stored.
            case R.id.imgBack:
                finish();
                break;
            case R.id.relayoutBack:
                finish();
                break;
            case R.id.textViewCancle:
                finish();
                break;
            case R.id.img110:
            case R.id.relayout110:
            case R.id.text110:
                // The stored strings must match the cases in onCreate's switch exactly, otherwise
                // the saved choice shows no check image when onCreate reads it. The value is saved
                // before finish() is called.
                sp.saveString("pageWidth", "110mm");
                img58.setVisibility(View.GONE);
                img80.setVisibility(View.GONE);
                img110.setVisibility(View.VISIBLE);
                imgBig.setVisibility(View.GONE);
                finish();
                break;
            case R.id.img58:
            case R.id.relayout58:
            case R.id.text58:
                sp.saveString("pageWidth", "58mm");
                img58.setVisibility(View.VISIBLE);
                img80.setVisibility(View.GONE);
                img110.setVisibility(View.GONE);
                imgBig.setVisibility(View.GONE);
                finish();
                break;
            case R.id.img80:
            case R.id.relayout80:
            case R.id.text80:
                sp.saveString("pageWidth", "80mm");
                img58.setVisibility(View.GONE);
                img80.setVisibility(View.VISIBLE);
                img110.setVisibility(View.GONE);
                imgBig.setVisibility(View.GONE);
                finish();
                break;
            case R.id.imgBig:
            case R.id.relayoutBig:
            case R.id.textBig:
                sp.saveString("pageWidth", "针式");
                img58.setVisibility(View.GONE);
                img80.setVisibility(View.GONE);
                img110.setVisibility(View.GONE);
                imgBig.setVisibility(View.VISIBLE);
                finish();
                break;
            case R.id.layoutClick:
                finish();
                break;
        }
    }
}
