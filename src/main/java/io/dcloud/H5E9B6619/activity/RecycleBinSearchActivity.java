/*
 * A search form that collects two text filters and returns them to the activity that started it.
 * onCreate binds the views, relabels the title bar and reads the "previous" extra to decide which
 * labels the two inputs show. onViewClicked then closes the screen, clears both inputs, or packs
 * their text into a result Intent and finishes.
 */
package io.dcloud.H5E9B6619.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;

public class RecycleBinSearchActivity extends BaseActivityUnMvpActivity {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.textViewCode)
    TextView textViewCode;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.textViewSearch)
    TextView textViewSearch;
    /**
     * Read from the launching Intent; it stays -1 when the caller sends no such extra, which
     * leaves the layout's default labels in place.
     */
    private int previous =-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclebin_search);
        // Binding looks up views in the inflated layout, so it has to come after setContentView.
        ButterKnife.bind(this);

        topTitle.setText("查询");
        textViewEdit.setText("清除");
        // textViewEdit acts as a clear action; its click empties both inputs in onViewClicked.
        textViewEdit.setVisibility(View.VISIBLE);
        previous = getIntent().getIntExtra("previous",-1);
        // Supplier search uses name / phone number labels
        if(previous== 1039){
            textViewName.setText("供应商名");
            editName.setHint("请输入供应商名");
            textViewCode.setText("手机号");
            editCode.setHint("请输入手机号");
        }

    }

    @OnClick({R.id.imgBack, R.id.layoutClick, R.id.textViewCancle, R.id.topTitle, R.id.imgRightClose, R.id.textViewEdit, R.id.textViewSure, R.id.textViewName, R.id.editName, R.id.textViewCode, R.id.editCode, R.id.textViewSearch})
    public void onViewClicked(View view) {
        // Only imgBack, layoutClick, textViewCancle, textViewEdit and textViewSearch have cases,
        // so clicks on the other bound views reach this switch and do nothing.
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.layoutClick:
            case R.id.textViewCancle:
                // Finishes without setResult, so the caller receives RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.textViewEdit:
                editName.setText("");
                editCode.setText("");
                break;
            case R.id.textViewSearch:
                // Blank inputs give empty strings, never null, so both extras are always present;
                // for example, name "abc" with an empty code returns name="abc" and code="".
                String supplierName = "";
                String supplierCode = "";
                if (!TextUtils.isEmpty(editName.getText())) {
                    supplierName = editName.getText().toString();
                }
                if (!TextUtils.isEmpty(editCode.getText())) {
                    supplierCode = editCode.getText().toString();
                }
                Intent intent = new Intent();
                intent.putExtra("name", supplierName);
                intent.putExtra("code", supplierCode);
                // The result code is 1000, not RESULT_OK, so a caller reading these extras has to
                // match that value.
                setResult(1000, intent);
                finish();
                break;

        }
    }
}
