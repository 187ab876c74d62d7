/*
 * Lets the user search a server's goods list page by page, set quantities per item on a second
 * screen, and return the chosen items. Rows load ten per page into allList through
 * getListBygoodsnameOrGoodscode. Loads are started by opening the screen, by pull-to-refresh (a
 * reset at the top, the next page at the bottom), by the search box and keyboard action, by the
 * search button, and by a result from the add screen. Tapping a row opens
 * ShangPinSetColorSizeActivity with any earlier pick for that goods id. Its result replaces or
 * removes that pick in goodDetailPopBeans, and setChooseNum copies the picked counts onto the
 * loaded rows and shows the total. The confirm button returns goodDetailPopBeans with result code
 * 1000 and closes the screen.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.AddShangPinBean;
import io.dcloud.H5E9B6619.Bean.GoodDetailPopBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.AddShangPinAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshBase;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.ClearEditText;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddShangPinActivity extends BaseActivityUnMvpActivity {
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.editQuery)
    ClearEditText editQuery;
    @BindView(R.id.pullListView)
    PullToRefreshListView pullListView;
    @BindView(R.id.layoutUnHasData)
    LinearLayout layoutUnHasData;
    @BindView(R.id.textViewChooseOk)
    TextView textViewChooseOk;
    @BindView(R.id.textViewChooseNum)
    TextView textViewChooseNum;
    @BindView(R.id.textViewSearch)
    TextView textViewSearch;

    /**
     * The adapter is given allList itself, so clearing or appending to allList and then notifying
     * is what changes the rows shown.
     */
    AddShangPinAdapter addShangPinAdapter = null;
    ArrayList<AddShangPinBean> allList = new ArrayList<>();

    /**
     * Next page number to request; reset to 1 for every new query and advanced only when a reply
     * carries a data field.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * Search text sent with each request; set to an empty string when the box is empty or while a
     * typed search is still pending.
     */
    private String condition = "";
    /**
     * True while a request is in flight; every trigger checks it, so a trigger arriving meanwhile
     * sends nothing, and the response asks again when that trigger reset the page or query.
     */
    private boolean isSend;

    /**
     * Taken from the launching intent and may be null when the caller passed none;
     * onActivityResult creates a list in that case.
     */
    ArrayList<GoodDetailPopBean> goodDetailPopBeans = new ArrayList<>();//之前已经选择的boss产品

    GoodDetailPopBean goodDetailPopBean = null;//弹出框选择的商品

    /**
     * Caller's "previous" extra, or -1 when absent; 1024 hides the add button, and the value is
     * passed on to the detail screen and the adapter.
     */
    private int previous = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addshangpin);
        ButterKnife.bind(this);
        BaseApplication.activityList.add(this);

        // Shown in place of the list whenever the adapter has no rows, including right after each
        // reset.
        pullListView.setEmptyView(layoutUnHasData);

        previous = getIntent().getIntExtra("previous", -1);

        if (previous == 1024){
            imgAdd.setVisibility(View.GONE);
        }

        goodDetailPopBeans = (ArrayList<GoodDetailPopBean>) getIntent().getSerializableExtra("goodDetailPopBeans");

        // BOTH enables pulling from the top, which resets the list, and from the bottom, which
        // loads the next page.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        addShangPinAdapter = new AddShangPinAdapter((Activity) mContext,allList);
        pullListView.setAdapter(addShangPinAdapter);
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START){
                    page = 1;
                    allList.clear();
                    addShangPinAdapter.notifyDataSetChanged();
                    if (!isSend){
                        getListBygoodsnameOrGoodscode();
                    }
                }else {
                    // Pulling up keeps page as it is; if a request is already running, nothing is
                    // sent, and that request's reply appends as usual because page and condition
                    // did not change.
                    if (!isSend){
                        getListBygoodsnameOrGoodscode();
                    }
                }
            }
        });

        pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read through parent rather than indexing allList, since getItemAtPosition
                // accounts for any header rows the list adds.
                AddShangPinBean addShangPinBean = (AddShangPinBean) parent.getItemAtPosition(position);
                GoodDetailPopBean goodDetailPopBean = null;
                try {
                    // If goodDetailPopBeans is null, size() throws and the catch leaves
                    // goodDetailPopBean null, so the detail screen opens with no earlier pick;
                    // with duplicate ids, the last match wins.
                    if (goodDetailPopBeans.size() > 0){
                        for (int i = 0; i < goodDetailPopBeans.size(); i++) {
                            GoodDetailPopBean goodDetailPopBean1 = goodDetailPopBeans.get(i);
                            if (goodDetailPopBean1.goodsId == addShangPinBean.goodsId){
                                goodDetailPopBean = goodDetailPopBean1;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(mContext,ShangPinSetColorSizeActivity.class);
                intent.putExtra("AddShangPinBean",addShangPinBean);
                if (goodDetailPopBean != null){
                    intent.putExtra("goodDetailPopBean",goodDetailPopBean);
                }
                intent.putExtra("previous",previous);
                // Request code 1022 is handled in onActivityResult as the quantity result for this
                // item.
                startActivityForResult(intent,1022);
            }
        });

        // First load of page 1 with no search text.
        if (!isSend){
            getListBygoodsnameOrGoodscode();
        }

        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared on every edit, so any reload started before the delayed search runs uses
                // no search text; a request in flight will see the change when it replies and
                // reload.
                condition = "";
                if (TextUtils.isEmpty(s)){
                    page = 1;
                    allList.clear();
                    addShangPinAdapter.notifyDataSetChanged();
                    if (!isSend){
                        getListBygoodsnameOrGoodscode();
                    }
                }else {
                    // search is delayed until typing pauses
                    Message message = Message.obtain();
                    // what 0 is the only code handleMessage acts on; obj holds the text as it
                    // stood at this edit, and the handler searches for that text.
                    message.what = 0;
                    message.obj = s.toString();
                    handler.sendMessageDelayed(message,1000);
                }
            }
        });
        editQuery.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the action, so the keyboard's default handling for
                // search does not run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    if (TextUtils.isEmpty(editQuery.getText())){
                        condition = "";
                    }else {
                        condition = editQuery.getText().toString();
                    }
                    page = 1;
                    allList.clear();
                    addShangPinAdapter.notifyDataSetChanged();
                    if (!isSend){
                        getListBygoodsnameOrGoodscode();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shows the progress dialog, marks a request in flight and asks the server for one page of
     * rows for the current condition. On a current reply with code 200, it appends the rows and
     * advances page, then updates the pick counts. For example, page 1 returning 10 rows leaves 10
     * rows and page 2. A missing or null data field only sets the footer label and leaves page
     * unchanged.
     */
    private void getListBygoodsnameOrGoodscode(){
        mPDialog.showDialog();
        isSend = true;
        // Snapshots of what this request asked for, compared with the live values when the reply
        // arrives.
        final int sentPage = page;
        final String sentCondition = condition;
        CommUtils.getListBygoodsnameOrGoodscode(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getZSid(mContext),
                page, rows, condition, new CallBack() {
                    @Override
                    public void SuccessOk(String ok) {
                        Log.e("搜索数据",ok);
                        // Ends the pull animation and closes the dialog before the stale check, so
                        // a reload started there shows the dialog again.
                        pullListView.onRefreshComplete();
                        mPDialog.closeDialog();
                        isSend = false;
                        // The list was reset for another page or query meanwhile: this reply is
                        // stale, so that one is asked for instead.
                        if (sentPage != page || !sentCondition.equals(condition)){
                            getListBygoodsnameOrGoodscode();
                            return;
                        }
                        if (TextUtils.isEmpty(ok)){
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(ok);
                            int code = jsonObject.getInt("code");
                            // Any other code adds no rows, but the counts below are still
                            // refreshed.
                            if (code == 200){
                                AddShangPinBean addShangPinBean = new AddShangPinBean();
                                if (!jsonObject.has("data") || jsonObject.isNull("data")){
                                    // Arguments false, true select only the bottom loading layout,
                                    // so the label appears when pulling up for more.
                                    pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("没有更多商品了");
                                }else {
                                    // Advanced before the array is checked, so an empty array
                                    // still moves page on: page 3 returning no rows leaves page at
                                    // 4.
                                    page++;
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    if (jsonArray.length() > 0){
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            allList.add(AddShangPinBean.j2Entity(jsonArray.getJSONObject(i)));
                                        }
                                    }else {
                                        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("没有更多商品了");
                                    }
                                }
                            }
                            if (allList.size() > 0){
                                addShangPinAdapter.notifyDataSetChanged();
                            }
                            // Run after rows are appended, so newly loaded rows show quantities
                            // picked earlier.
                            setChooseNum();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void ErrorOk(String error) {
                        pullListView.onRefreshComplete();
                        mPDialog.closeDialog();
                        isSend = false;
                    }
                });
    }

    /**
     * Built on the thread that creates the activity, so handleMessage runs on that thread's looper
     * along with the other callbacks that change allList.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                condition = (String) msg.obj;
                page = 1;
                allList.clear();
                addShangPinAdapter.notifyDataSetChanged();
                if (!isSend){
                    getListBygoodsnameOrGoodscode();
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 is acted on; other results leave the list and picks unchanged.
        if (resultCode == 1000){
            if (requestCode == 1017){
                // 1017 comes back from the add screen; the list reloads from page 1, using the
                // box's text when it has any and otherwise keeping condition as it is.
                if (!TextUtils.isEmpty(editQuery.getText())){
                    condition = editQuery.getText().toString();
                }
                page = 1;
                allList.clear();
                addShangPinAdapter.notifyDataSetChanged();
                if (!isSend){
                    getListBygoodsnameOrGoodscode();
                }
            }else if (requestCode == 1022){//选择商品弹出框
                if (goodDetailPopBeans == null){
                    goodDetailPopBeans = new ArrayList<>();
                }
                // isClear true removes the pick for this goods id; false replaces it.
                boolean isClear = data.getBooleanExtra("isClear",false);
                goodDetailPopBean = (GoodDetailPopBean) data.getSerializableExtra("goodDetailPopBean");
                if (!isClear){
                    // Every entry with the same goods id is removed before the new pick is added,
                    // so exactly one entry for that id remains.
                    Iterator<GoodDetailPopBean> entryIterator = goodDetailPopBeans.iterator();
                    while(entryIterator.hasNext()){
                        GoodDetailPopBean entry = entryIterator.next();
                        if (entry.goodsId == goodDetailPopBean.goodsId){
                            entryIterator.remove();
                        }
                    }
                    goodDetailPopBeans.add(goodDetailPopBean);
                }else {
                    Iterator<GoodDetailPopBean> entryIterator =  goodDetailPopBeans.iterator();
                    while(entryIterator.hasNext()){
                        GoodDetailPopBean entry = entryIterator.next();
                        if (goodDetailPopBean.goodsId == entry.goodsId){
                            entryIterator.remove();
                        }
                    }
                }
                setChooseNum();
            }
        }
    }

    /**
     * Resets every loaded row's chooseNum, then sets each row to the quantity of any pick with the
     * same goods id, and hands the picks to the adapter. The label is then rewritten by
     * setHasChooseNum with the total of all picks. For example, picks A:3 and B:2 with only A
     * loaded give A.chooseNum 3, and the label shows 5.
     */
    private void setChooseNum() {
        int num = 0;
        if (goodDetailPopBeans != null && goodDetailPopBeans.size() > 0){
            for (AddShangPinBean addShangPinBean : allList) {
                addShangPinBean.chooseNum = 0;
            }
            for (AddShangPinBean addShangPinBean : allList) {
                for (GoodDetailPopBean goodDetailPopBean : goodDetailPopBeans) {
                    if (addShangPinBean.goodsId == goodDetailPopBean.goodsId){
                        addShangPinBean.chooseNum = goodDetailPopBean.handChooseNum;
                        num += goodDetailPopBean.handChooseNum;
                    }
                }
            }
        }else {
            for (AddShangPinBean addShangPinBean : allList) {
                addShangPinBean.chooseNum = 0;
            }
        }
        addShangPinAdapter.setPrevious(previous,goodDetailPopBeans);
        textViewChooseNum.setText("已选择(" + num + ")");
        setHasChooseNum();
    }

    /**
     * Sums handChooseNum over every pick, loaded or not; this total is the label that stays shown.
     */
    private void setHasChooseNum() {
        int num = 0;
        if (goodDetailPopBeans != null && goodDetailPopBeans.size() > 0){
            for (int j = 0; j < goodDetailPopBeans.size(); j++) {
                GoodDetailPopBean goodDetailPopBean = goodDetailPopBeans.get(j);
                num += goodDetailPopBean.handChooseNum;
            }
        }
        textViewChooseNum.setText("已选择(" + num + ")");
    }

    @OnClick({R.id.imgAdd,R.id.textViewSearch,R.id.textViewChooseNum,R.id.textViewChooseOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgAdd:
                // Opens the add screen; a result of 1000 under code 1017 reloads the list.
                startActivityForResult(new Intent(mContext,BossProductActivity.class),1017);
                break;
            case R.id.textViewSearch:
                if (!TextUtils.isEmpty(editQuery.getText())){
                    condition = editQuery.getText().toString();
                }else {
                    condition = "";
                }
                page = 1;
                allList.clear();
                addShangPinAdapter.notifyDataSetChanged();
                if (!isSend){
                    getListBygoodsnameOrGoodscode();
                }
                break;
            case R.id.textViewChooseOk:
                Intent intent = new Intent();
                intent.putExtra("goodDetailPopBeans",goodDetailPopBeans);
                // 1000 is the same success code this screen accepts from the screens it opens.
                setResult(1000,intent);
                finish();
                break;
        }
    }
}
