/*
 * Lets the user edit the print template whose id comes in the intent: each print field from the
 * server becomes a list row that can be switched on or off, and the rows with ids 10 and 19 hold
 * QR code content that can be set by scanning. onCreate wires the adapter callbacks and starts the
 * fetch. The fetch fills the rows, copies the code and remark values into the rows with matching
 * ids, and draws the QR previews. Tapping save posts the switched-on ids and row values, fetches
 * again to store the result, and closes the screen.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.QrManager;

import io.dcloud.H5E9B6619.Bean.PrintTypeEntity;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.ChoosePrintTypeAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.utils.ZxingLite;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoosePrintTypeActivity extends BaseActivityUnMvpActivity {

    /**
     * Points at the most recently created instance; onDestroy clears it only while it still refers
     * to that instance.
     */
    public static ChoosePrintTypeActivity act = null;

    @BindView(R.id.layoutTitle)
    LinearLayout layoutTitle;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.layoutBack)
    LinearLayout layoutBack;
    @BindView(R.id.textViewSave)
    TextView textViewSave;
    @BindView(R.id.listPrintType)
    ListView listPrintType;
    @BindView(R.id.layoutPreview)
    LinearLayout layoutPreview;
    @BindView(R.id.layoutUnHasData)
    LinearLayout layoutUnHasData;
    ChoosePrintTypeAdapter choosePrintTypeAdapter = null;
    /**
     * Rows shown by the list; the same list object is handed to the adapter, and changes here are
     * followed by notifyDataSetChanged so the rows redraw.
     */
    private ArrayList<PrintTypeEntity> printTypeEntities = new ArrayList<PrintTypeEntity>();
    /**
     * Template id from the intent; it is 0 when the extra is missing and is used for both the
     * fetch and the update.
     */
    private int id;
    private String templatename;
    /**
     * Values for the first code (row id 10) and the second (row id 19); setImgPreview reads
     * qrcodeTwo and both remark fields directly, so they must be current before it runs.
     */
    private String qrcode = "";// 二维码内容
    private String qrcodeTwo = "";// 二维码内容
    private String remark;// 备注
    private String qrcoderemark = "";// 二维码备注
    private String qrcoderemarkTwo = "";// 二维码备注
    /**
     * Filled from the rows in updatePTemplatesByid and sent in the update request.
     */
    private String qrCodeEdit;// 完整二维码内容
    private String qrCodeDetail;// 完整备注内容
    @BindView(R.id.textQrCodeName)
    TextView textQrCodeName;
    @BindView(R.id.imgPreview)
    ImageView imgPreview;
    @BindView(R.id.relayoutPop)
    LinearLayout relayoutPop;
    @BindView(R.id.imgChooseBarOne)
    ImageView imgChooseBarOne;
    @BindView(R.id.reLayoutBarOne)
    RelativeLayout reLayoutBarOne;
    @BindView(R.id.imgChooseBarTwo)
    ImageView imgChooseBarTwo;
    @BindView(R.id.reLayoutBarTwo)
    RelativeLayout reLayoutBarTwo;
    @BindView(R.id.editRemark)
    EditText editRemark;
    @BindView(R.id.textViewBarOne)
    TextView textViewBarOne;
    @BindView(R.id.textViewBarTwo)
    TextView textViewBarTwo;
    @BindView(R.id.editQrDetail)
    EditText editQrDetail;
    @BindView(R.id.imgArrow)
    ImageView imgArrow;
    @BindView(R.id.textQrCodeName2)
    TextView textQrCodeName2;
    @BindView(R.id.imgPreview2)
    ImageView imgPreview2;
    @BindView(R.id.llDescribe2)
    LinearLayout layoutPreview2;


    /**
     * Holds the last QR bitmap made by setImgPreview; when both codes are drawn, the second
     * overwrites the first. onDestroy recycles it.
     */
    private Bitmap bitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_print_type);
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);
        act = this;
        // The id must be read before getPTemplatesByid, which sends it.
        getIntentData();
        // The popup and empty-state views start hidden; once setAdapter links layoutUnHasData as
        // the list's empty view, the list shows it while there are no rows.
        relayoutPop.setVisibility(View.GONE);
        layoutUnHasData.setVisibility(View.GONE);

        // Adapter and listeners are set up before the fetch, so the fetch callback notifies an
        // adapter that already exists.
        setAdapter();
        getPTemplatesByid();
    }

    private void setAdapter() {
        listPrintType.setEmptyView(layoutUnHasData);
        choosePrintTypeAdapter = new ChoosePrintTypeAdapter((Activity) mContext, printTypeEntities);
        listPrintType.setAdapter(choosePrintTypeAdapter);
        choosePrintTypeAdapter.setOnScanItemListener(new ChoosePrintTypeAdapter.OnScanItemListener() {
            @Override
            public void OnScanItem(final int position) {
                // Routes the scan result by the row's id: id 10 updates both the row and qrcode,
                // and id 19 updates the row and, through setImgPreviewTwo, qrcodeTwo. For any
                // other id the result is dropped.
                QrManager.getInstance().init(qrConfig).startScan(activity, new QrManager.OnScanResultCallback() {
                    @Override
                    public void onScanSuccess(String result) {
                        if (printTypeEntities.get(position).id == 10) {
                            printTypeEntities.get(position).qrcode = result;
                            qrcode = result;
                            choosePrintTypeAdapter.notifyDataSetChanged();
                            setImgPreview(result);
                        } else if (printTypeEntities.get(position).id == 19) {
                            printTypeEntities.get(position).qrcodeTwo = result;
                            choosePrintTypeAdapter.notifyDataSetChanged();
                            setImgPreviewTwo(result);
                        }
                    }
                });
            }
        });
        choosePrintTypeAdapter.setOnSwitchListener(new ChoosePrintTypeAdapter.OnSwitchListener() {
            @Override
            public void OnSwitch(int position) {
                PrintTypeEntity printTypeEntity = printTypeEntities.get(position);
                // Flips status between "0" and "1"; any other value is left as is. status must not
                // be null here, since equals is called on it.
                if (printTypeEntity.status.equals("0")) {
                    printTypeEntity.status = "1";
                } else if (printTypeEntity.status.equals("1")) {
                    printTypeEntity.status = "0";
                }
                choosePrintTypeAdapter.notifyDataSetChanged();
            }
        });

        // bitmap is still null when setAdapter runs from onCreate, so the first preview starts
        // hidden until setImgPreview draws a code.
        if (bitmap == null) {
            layoutPreview.setVisibility(View.GONE);
        }
        editQrDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Shows the typed text as the first code's label; the text is not stored in
            // qrcoderemark, so the next setImgPreview call puts qrcoderemark back.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    textQrCodeName.setText("");
                } else {
                    textQrCodeName.setText(s.toString());
                }


            }
        });
    }

    /**
     * Keeps contents as the second code (id 19) and redraws both previews; the first one is drawn
     * from the code the id 10 entry holds now.
     */
    public void setImgPreviewTwo(String contents) {
        qrcodeTwo = contents;
        for (int i = 0; i < printTypeEntities.size(); i++) {
            if (printTypeEntities.get(i).id == 10) {
                qrcode = printTypeEntities.get(i).qrcode;
            }
        }
        setImgPreview(qrcode);
    }

    /**
     * Draws the first preview from contents and hides it when contents is empty or no bitmap comes
     * back, then treats the second preview the same way using qrcodeTwo, and finally resets both
     * labels to the stored code remarks.
     */
    public void setImgPreview(String contents) {
        if (!TextUtils.isEmpty(contents)) {
            bitmap = ZxingLite.createQRCode(mContext, contents, 150);
            imgPreview.setImageBitmap(bitmap);
            if (bitmap != null) {
                layoutPreview.setVisibility(View.VISIBLE);
            } else {
                layoutPreview.setVisibility(View.GONE);
            }
        } else {
            layoutPreview.setVisibility(View.GONE);
        }
        // The second preview is redrawn on every call whatever contents holds, so a caller that
        // changes only the first code still sees the second from qrcodeTwo.
        if (!TextUtils.isEmpty(qrcodeTwo)) {
            bitmap = ZxingLite.createQRCode(mContext, qrcodeTwo, 150);
            imgPreview2.setImageBitmap(bitmap);
            if (bitmap != null) {
                layoutPreview2.setVisibility(View.VISIBLE);
            } else {
                layoutPreview2.setVisibility(View.GONE);
            }
        } else {
            layoutPreview2.setVisibility(View.GONE);
        }

        // Labels are cleared first so an empty remark shows nothing instead of older text,
        // including text typed into editQrDetail.
        textQrCodeName.setText("");
        textQrCodeName2.setText("");
        if (!TextUtils.isEmpty(qrcoderemark)) {
            textQrCodeName.setText(qrcoderemark);
        }
        if (!TextUtils.isEmpty(qrcoderemarkTwo)) {
            textQrCodeName2.setText(qrcoderemarkTwo);
        }
    }

    private void getIntentData() {
        id = getIntent().getIntExtra("id", 0);
    }

    /**
     * 接口--查询-打印模板
     */
    private void getPTemplatesByid() {
        mPDialog.showDialog();
        CommUtils.getPTemplatesByid(Utils.getToken(mContext), id, new CallBack() {
            @Override
            public void SuccessOk(String netString) {
                Log.d("ChoosePrint", netString);
                mPDialog.closeDialog();
                // Parsing runs only when Utils.getJson accepts the response; otherwise the dialog
                // closes and nothing changes on screen.
                if (Utils.getJson(netString)) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(netString);
                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                            jsonObject = jsonObject.getJSONObject("data");
                            if (jsonObject.has("templatename") && !jsonObject.isNull("templatename")) {
                                templatename = jsonObject.getString("templatename");
                                textViewTitle.setText("" + templatename);
                            }
                            // Rows are appended, not replaced, and this method is called only from
                            // onCreate. They must be in place before the value copies below, which
                            // look rows up by id.
                            if (jsonObject.has("printNames") && !jsonObject.isNull("printNames")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("printNames");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        printTypeEntities.add(PrintTypeEntity.jEntity(jsonArray.getJSONObject(i)));
                                    }
                                }
                            }

                            // Each value goes into its field and into the row with the given id:
                            // 10 for the first code and its remark, 19 for the second code and its
                            // remark, 11 for the remark. If no row has that id, nothing is copied.
                            if (jsonObject.has("qrcode") && !jsonObject.isNull("qrcode")) {
                                qrcode = jsonObject.getString("qrcode");
                                setQrCode(qrcode, 10);
                            }
                            if (jsonObject.has("qrcodeTwo") && !jsonObject.isNull("qrcodeTwo")) {
                                qrcodeTwo = jsonObject.getString("qrcodeTwo");
                                setQrCodeTwo(qrcodeTwo, 19);
                            }
                            if (jsonObject.has("remark") && !jsonObject.isNull("remark")) {
                                String remark = jsonObject.getString("remark");
                                setRemark(remark, 11);
                            }
                            if (jsonObject.has("qrcoderemark") && !jsonObject.isNull("qrcoderemark")) {
                                qrcoderemark = jsonObject.getString("qrcoderemark");
                                setQrcodeRemark(qrcoderemark,10);
                            }
                            if (jsonObject.has("qrcoderemarkTwo") && !jsonObject.isNull("qrcoderemarkTwo")) {
                                qrcoderemarkTwo = jsonObject.getString("qrcoderemarkTwo");
                                setQrcodeRemarkTwo(qrcoderemarkTwo, 19);
                            }
                            // qrcode stays an empty string when the response has none, so the
                            // first preview stays hidden.
                            setImgPreview(qrcode);
                            if (printTypeEntities != null) {
                                choosePrintTypeAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void ErrorOk(String netError) {
                mPDialog.closeDialog();
                // Network errors are shown as a toast with the returned text.
                Toast.makeText(mContext, netError, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setRemark(String remarks, int id) {
        for (int i = 0; i < printTypeEntities.size(); i++) {
            if (printTypeEntities.get(i).id == id) {
                printTypeEntities.get(i).note = remarks;
            }
        }
    }

    private void setQrCode(String qrcode, int id) {
        for (int i = 0; i < printTypeEntities.size(); i++) {
            if (printTypeEntities.get(i).id == id) {
                printTypeEntities.get(i).qrcode = qrcode;
            }
        }
    }

    private void setQrCodeTwo(String qrcode, int id) {
        for (int i = 0; i < printTypeEntities.size(); i++) {
            if (printTypeEntities.get(i).id == id) {
                printTypeEntities.get(i).qrcodeTwo = qrcode;
            }
        }
    }

    private void setQrcodeRemark(String qrcoderemark, int id) {
        for (int i = 0; i < printTypeEntities.size(); i++) {
            if (printTypeEntities.get(i).id == id) {
                printTypeEntities.get(i).qrcodeRemark = qrcoderemark;
            }
        }
    }

    private void setQrcodeRemarkTwo(String qrcoderemark, int id) {
        for (int i = 0; i < printTypeEntities.size(); i++) {
            if (printTypeEntities.get(i).id == id) {
                printTypeEntities.get(i).qrcodeRemarkTwo = qrcoderemark;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compared with this so that a newer instance, created before this one is destroyed, keeps
        // its reference.
        if (act == this) {
            act = null;
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hides the popup if it is showing, but the event still goes to super, so the default
        // back handling runs as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (relayoutPop.getVisibility() == View.VISIBLE) {
                relayoutPop.setVisibility(View.GONE);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 接口--查询-打印模板
     */
    private void getPTemplatesByidSave() {
        mPDialog.showDialog();
        // Reads the template again after a save and passes its name and the full response text to
        // Utils.saveSystemIsOpen; no other field is parsed, and a failed request only closes the
        // dialog.
        CommUtils.getPTemplatesByid(Utils.getToken(mContext), id, new CallBack() {
            @Override
            public void SuccessOk(String netString) {
                mPDialog.closeDialog();
                if (Utils.getJson(netString)) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(netString);
                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                            jsonObject = jsonObject.getJSONObject("data");
                            // Nothing is stored when the response has no templatename.
                            if (jsonObject.has("templatename") && !jsonObject.isNull("templatename")) {
                                templatename = jsonObject.getString("templatename");
                                Utils.saveSystemIsOpen(mContext, templatename, netString);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void ErrorOk(String netError) {
                mPDialog.closeDialog();
            }
        });
    }

    /**
     * 接口--修改--打印模板
     */
    private void updatePTemplatesByid() {
        // All collected values are reset first, so a row with an empty value sends an empty string
        // instead of a value from an earlier fetch, scan or call; qrcodeTwo and qrcoderemarkTwo
        // are the same fields the previews read.
        remark = "";
        qrCodeEdit = "";
        qrCodeDetail = "";
        qrcodeTwo = "";
        qrcoderemarkTwo = "";
        StringBuilder stringBuilder = new StringBuilder();
        // Each switched-on row adds its id plus a comma, and the rows with ids 10, 11 and 19 also
        // supply their non-empty values; if two rows share an id, the later non-empty value wins.
        // Example: rows 3, 10 and 11 with status "1", "1" and "0" build "3,10,".
        for (int i = 0; i < printTypeEntities.size(); i++) {
            if (printTypeEntities.get(i).status.equals("1")) {
                stringBuilder.append(printTypeEntities.get(i).id + ",");
            }
            if (printTypeEntities.get(i).id == 11) {
                if (!TextUtils.isEmpty(printTypeEntities.get(i).note)) {
                    remark = printTypeEntities.get(i).note;
                }
            }
            if (printTypeEntities.get(i).id == 10) {
                if (!TextUtils.isEmpty(printTypeEntities.get(i).qrcode)) {
                    qrCodeEdit = printTypeEntities.get(i).qrcode;
                }
            }
            if (printTypeEntities.get(i).id == 19) {
                if (!TextUtils.isEmpty(printTypeEntities.get(i).qrcodeRemarkTwo)) {
                    qrcoderemarkTwo = printTypeEntities.get(i).qrcodeRemarkTwo;
                }
            }
            if (printTypeEntities.get(i).id == 19) {
                if (!TextUtils.isEmpty(printTypeEntities.get(i).qrcodeTwo)) {
                    qrcodeTwo = printTypeEntities.get(i).qrcodeTwo;
                }
            }
            if (printTypeEntities.get(i).id == 10) {
                if (!TextUtils.isEmpty(printTypeEntities.get(i).qrcodeRemark)) {
                    qrCodeDetail = printTypeEntities.get(i).qrcodeRemark;
                }
            }
        }
        String printIds = "";
        if (!TextUtils.isEmpty(stringBuilder)) {
            // Drops the trailing comma, so "3,10," becomes "3,10"; with no switched-on row the
            // builder is empty and printIds stays "".
            printIds = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
        }
        mPDialog.showDialog();
        // templatename is the value the first fetch read, so it is still null if that response had
        // none.
        CommUtils.updatePTemplatesByid(Utils.getToken(mContext), id, printIds, templatename, remark, qrCodeEdit, qrCodeDetail, qrcodeTwo, qrcoderemarkTwo, new CallBack() {
            @Override
            public void SuccessOk(String netString) {
                mPDialog.closeDialog();
                if (Utils.getJson(netString)) {
                    // On success the template is fetched again for storage, and the screen closes
                    // right away without waiting for that second request.
                    getPTemplatesByidSave();
                    finish();
                }
            }

            @Override
            public void ErrorOk(String netError) {
                mPDialog.closeDialog();
                Toast.makeText(mContext, netError, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({2131362267, 2131362381, 2131363049, 2131362266, 2131362439, 2131362445, 2131362918, 2131362275,
            2131362682, 2131362919, 2131362276, 2131362683, 2131362725, 2131363030})

    public void onViewClicked(View view) {
        // Only the back views and the save text have cases; a click on any other listed view falls
        // through the switch and does nothing.
        switch (view.getId()) {
            case R.id.imgBack:
            case R.id.layoutBack:
                finish();
                break;
            case R.id.textViewSave:
                updatePTemplatesByid();
                break;
        }
    }
}
