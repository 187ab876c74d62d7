/*
 * Shows the detail of one stock document. The "previous" extra chooses the document type: a
 * purchase or purchase return, with or without its revoked form, a transfer slip, or an agent
 * order. An agent order is loaded as a sale or as a purchase depending on
 * MainActivity.activity.isZongCang. onCreate sets the title and the goods adapter, then one of
 * four loaders fetches the document through CommUtils, fills the header views and the goods list,
 * and writes a status label into textViewEdit. That label steers later steps: goRepeal acts only
 * on "撤销", and goPrint builds the printed title from it. Approval and rejection both end in
 * completeTask, and a successful revoke or approval reloads the document.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H5E9B6619.Bean.CaiGouBaoBiaoBean;
import io.dcloud.H5E9B6619.Bean.CaiGouBaoBiaoDetail;
import io.dcloud.H5E9B6619.Bean.ProxyPurchaseOrderBean;
import io.dcloud.H5E9B6619.Bean.ProxySellOrderBean;
import io.dcloud.H5E9B6619.Bean.XiaBoBean;
import io.dcloud.H5E9B6619.Bean.XiaBoBeanDetail;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.adapter.CaiGouBaoBiaoDetailAdapter;
import io.dcloud.H5E9B6619.base.impl.BaseActivityUnMvpActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.fragment.Boss.CaiGouHistory.CaiGouCancelFragment;
import io.dcloud.H5E9B6619.fragment.Boss.CaiGouHistory.CaiGouHistoryFragment;
import io.dcloud.H5E9B6619.fragment.Boss.XiaBoHistory.XiaBoCancleFragment;
import io.dcloud.H5E9B6619.fragment.Boss.XiaBoHistory.XiaBoHistoryFragment;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.MDialog;
import io.dcloud.H5E9B6619.view.MListview;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 采购单历史详情
public class CaiGouHistoryDetailActivity extends BaseActivityUnMvpActivity {

    @BindView(R.id.buttonPrint)
    Button buttonPrint;
    @BindView(R.id.buttonShare)
    Button buttonShare;
    @BindView(R.id.listItemShangPin)
    MListview listItemShangPin;
    @BindView(R.id.layoutPrice)
    LinearLayout layoutPrice;
    @BindView(R.id.layoutDebitMoney)
    LinearLayout layoutDebitMoney;
    @BindView(R.id.layoutPayMoney)
    LinearLayout layoutPayMoney;
    @BindView(R.id.layoutCloseAccount)
    LinearLayout layoutCloseAccount;
    @BindView(R.id.scrollOut)
    ScrollView scrollOut;
    @BindView(R.id.textViewSure)
    TextView textViewSure;
    @BindView(R.id.textViewCancle)
    TextView textViewCancle;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layoutClick)
    LinearLayout layoutClick;
    @BindView(R.id.textViewZongDanJuPrice)
    TextView textViewZongDanJuPrice;
    @BindView(R.id.textViewProductNum)
    TextView textViewProductNum;
    @BindView(R.id.textViewCode)
    TextView textViewCode;
    @BindView(R.id.layoutNum)
    LinearLayout layoutNum;
    @BindView(R.id.textViewMakeOrderName)
    TextView textViewMakeOrderName;
    @BindView(R.id.textViewOrderTime)
    TextView textViewOrderTime;
    @BindView(R.id.textViewJieSuanZhangHu)
    TextView textViewJieSuanZhangHu;
    @BindView(R.id.layoutJieSuan)
    LinearLayout layoutJieSuan;
    @BindView(R.id.textViewRemark)
    TextView textViewRemark;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.imgRightClose)
    ImageView imgRightClose;
    @BindView(R.id.layoutCancleResult)
    LinearLayout layoutCancleResult;
    @BindView(R.id.textViewlayoutCancleResult)
    TextView textViewlayoutCancleResult;
    /**
     * relayoutUnAudit and relayoutAudit are switched as a pair by the loaders' status branches.
     * When one is made visible the other is usually hidden, and layoutBottom is collapsed once
     * both end up GONE.
     */
    @BindView(R.id.relayoutUnAudit)
    RelativeLayout relayoutUnAudit;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgCloseOrder)
    ImageView imgCloseOrder;
    @BindView(R.id.textViewProductPrice)
    TextView textViewProductPrice;
    @BindView(R.id.textViewShiShouXianJin)
    TextView textViewShiShouXianJin;
    @BindView(R.id.buttonAuditOk)
    Button buttonAuditOk;
    @BindView(R.id.buttonAuditCancle)
    Button buttonAuditCancle;
    @BindView(R.id.relayoutAudit)
    RelativeLayout relayoutAudit;
    @BindView(R.id.layoutAduit)
    LinearLayout layoutAduit;
    @BindView(R.id.textViewAduit)
    TextView textViewAduit;
    @BindView(R.id.layoutListBottomPrice)
    LinearLayout layoutListBottomPrice;
    /**
     * Relabelled "门店" for agent sales and "下拨门店" for transfer slips. The purchase loaders keep the
     * text from the layout.
     */
    @BindView(R.id.textViewGongYingShangTitle)
    TextView textViewGongYingShangTitle;
    @BindView(R.id.textViewGongYingShang)
    TextView textViewGongYingShang;

    /**
     * Sent only to the two agent endpoints. The id-based loaders use id instead.
     */
    private String billsCode;
    /**
     * Starts as the intent extra. It is overwritten when an agent response, or a transfer slip
     * with status "3", carries a non-empty taskid. Whether it is empty decides whether the audit
     * bar is shown, and completeTask sends whatever value it holds at click time.
     */
    private String taskid;
    /**
     * Assigned only in getPurchaseId1. goPrint writes its title and the share button reads it for
     * purchase-type documents, so those paths need a finished load.
     */
    private CaiGouBaoBiaoDetail caiGouBaoBiaoDetail = null;
    /**
     * A single adapter field. onCreate builds it over allGoods or goodsBeans, while the agent
     * loaders replace it on every response with one built over the newly returned list.
     */
    private CaiGouBaoBiaoDetailAdapter caiGouBaoBiaoDetailAdapter = null;
    // 采购信息
    private List<CaiGouBaoBiaoDetail.DataBean.PgoodsBean> allGoods = new ArrayList<>();
    /**
     * Defaults to -1 when the extra is absent. It is the key passed to getPurchaseId1,
     * getInventory, returnPurchase, completeTask and the server print request.
     */
    int id = -1;
    /**
     * Every type decision in this class compares this against fixed codes. A missing extra leaves
     * -1, which matches no branch, so onCreate then loads nothing.
     */
    private int previous = -1;
    private int position = -1;
    /**
     * Only getInventory and getPurchaseId1 check this flag. The two agent loaders never start a
     * print by themselves.
     */
    private boolean hasPrint; // 数据加载完成后是否直接打印
    /**
     * The list row handed in by the caller. After a successful revoke, returnPurchase passes it to
     * the history and cancel fragments.
     */
    CaiGouBaoBiaoBean.DataBean item = null;

    XiaBoBean.DataBean xiaboItem = null;
    /**
     * Assigned only in getInventory. returnTransferSlip, the share button and the non-agent branch
     * of buttonAuditOk all read its data, so they need the transfer slip to be loaded first.
     */
    XiaBoBeanDetail xiaboDetail = null;

    // 代理商信息
    ProxyPurchaseOrderBean proxyPurchaseOrderBean = null;
    /**
     * Set by getPurchaseCode and getMarketByMarketCode respectively. onActivityResult and
     * buttonAuditOk read their flow status, so the matching response must have arrived before
     * those run.
     */
    ProxySellOrderBean proxySellOrderBean = null;

    private List<XiaBoBeanDetail.DataBean.GoodsBean> goodsBeans = new ArrayList<>();    //下拨
    /**
     * The agent loaders replace these two references with the server's lists rather than refilling
     * them. Their clear() calls therefore only empty the previous list object.
     */
    private List<ProxyPurchaseOrderBean.DataBean.PgoodsBean> proxyOrders = new ArrayList<>();
    private List<ProxySellOrderBean.DataBean.GoodslistBean> proxySellOrders = new ArrayList<>();

    // previous 决定单据类型：采购单、采购撤销单、下拨单、下拨撤销单、代理商单据、采购退换单、采购退换撤销单
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before any bound view is touched, and the
        // textViewEdit calls below depend on that.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caigouhistorydetail);
        ButterKnife.bind(this);
        // Adds this activity to the shared BaseApplication.activityList, which other code can
        // reach.
        BaseApplication.activityList.add(this);

        // Default label. Branches below replace it for the revoked types, and each loader replaces
        // it again from the server's status.
        textViewEdit.setText("撤销");
        textViewEdit.setVisibility(View.VISIBLE);

        // Extras with their defaults: id -1, previous -1, hasPrint false, and null for item,
        // xiaboItem, taskid and billsCode when absent.
        taskid = getIntent().getStringExtra("taskid");
        id = getIntent().getIntExtra("id", -1);
        previous = getIntent().getIntExtra("previous", -1);
        hasPrint = getIntent().getBooleanExtra("hasPrint", false);
        item = (CaiGouBaoBiaoBean.DataBean) getIntent().getSerializableExtra("item");
        xiaboItem = (XiaBoBean.DataBean) getIntent().getSerializableExtra("xiaboItem");
        billsCode = getIntent().getStringExtra("billsCode");
        // 采购单
        if (previous == 1042 || previous == 1027) {
            topTitle.setText("采购单详情");
            textViewEdit.setText("撤销");
            textViewEdit.setVisibility(View.VISIBLE);
            // The raw List cast lets one adapter class take different bean lists. The third
            // argument differs per list type: 0 for purchase goods, 1 for transfer goods, and 2
            // and 3 for the agent lists. getPurchaseId1 fills allGoods in place, so this adapter
            // sees new rows after notifyDataSetChanged.
            caiGouBaoBiaoDetailAdapter = new CaiGouBaoBiaoDetailAdapter((Activity) mContext, (List) allGoods, 0);
            listItemShangPin.setAdapter(caiGouBaoBiaoDetailAdapter);
            getPurchaseId1();
        } else if (previous == 1028) {
            // 采购撤销单
            topTitle.setText("采购撤销单详情");
            // This early "已撤销" does not last: getPurchaseId1 later sets the label from the status
            // field and writes "已撤销" only for status "3".
            textViewEdit.setText("已撤销");
            caiGouBaoBiaoDetailAdapter = new CaiGouBaoBiaoDetailAdapter((Activity) mContext, (List) allGoods, 0);
            listItemShangPin.setAdapter(caiGouBaoBiaoDetailAdapter);
            getPurchaseId1();
        } else if (previous == 1043 || previous == 1040 || previous == 1047) {
            // 下拨单
            topTitle.setText("下拨单详情");
            textViewEdit.setText("撤销");
            // goodsBeans is refilled in place by getInventory, so this adapter stays valid across
            // reloads.
            caiGouBaoBiaoDetailAdapter = new CaiGouBaoBiaoDetailAdapter((Activity) mContext, (List) goodsBeans, 1);
            listItemShangPin.setAdapter(caiGouBaoBiaoDetailAdapter);
            getInventory();
        } else if (previous == 1041 || previous == 1047) {
            // 下拨撤销单
            topTitle.setText("下拨撤销单详情");
            textViewEdit.setText("已撤销");
            caiGouBaoBiaoDetailAdapter = new CaiGouBaoBiaoDetailAdapter((Activity) mContext, (List) goodsBeans, 1);
            listItemShangPin.setAdapter(caiGouBaoBiaoDetailAdapter);
            getInventory();
        } else if (previous == 1050) {
            // 代理商单据：总仓看销售单，否则看采购单
            if (MainActivity.activity.isZongCang) {
                // No adapter is created for agent orders here. Each agent loader builds one when
                // its response arrives.
                topTitle.setText("销售单详情");
                getMarketByMarketCode();
            } else {
                topTitle.setText("采购单详情");
                getPurchaseCode();
            }
        } else if (previous == 1031 || previous == 1032) {
            // 采购退换单
            topTitle.setText("采购退换单详情");
            textViewEdit.setText("撤销");
            caiGouBaoBiaoDetailAdapter = new CaiGouBaoBiaoDetailAdapter((Activity) mContext, (List) allGoods, 0);
            listItemShangPin.setAdapter(caiGouBaoBiaoDetailAdapter);
            getPurchaseId1();
        } else if (previous == 1033) {
            // Uses the same loader and adapter type as the other purchase codes; only the title
            // and the starting label differ.
            topTitle.setText("采购退换撤销单详情");
            textViewEdit.setText("已撤销");
            caiGouBaoBiaoDetailAdapter = new CaiGouBaoBiaoDetailAdapter((Activity) mContext, (List) allGoods, 0);
            listItemShangPin.setAdapter(caiGouBaoBiaoDetailAdapter);
            getPurchaseId1();
        }
    }

    // 针对代理商的 调用
    private void getPurchaseCode() {
        // Loads an agent purchase by billsCode and taskid. ErrorOk does nothing, so a failed
        // request leaves the screen as onCreate set it.
        CommUtils.getPurchaseCode(Utils.getToken(mContext), billsCode, taskid, new CallBack() {
            @Override
            public void SuccessOk(String response) {
                proxyOrders.clear();
                // Utils.getJson gates all parsing. If it returns false, no view changes.
                if (Utils.getJson(response)) {
                    proxyPurchaseOrderBean = gson.fromJson(response, ProxyPurchaseOrderBean.class);
                    ProxyPurchaseOrderBean.DataBean data = proxyPurchaseOrderBean.getData();
                    // Empty data returns before any view is written.
                    if (Utils.isObjectEmpty(data))
                        return;
                    textViewGongYingShang.setText(data.getSuppliername());
                    textViewProductPrice.setText("¥" + data.getMoney());
                    textViewShiShouXianJin.setText("¥" + data.getPaymoney());
                    textViewZongDanJuPrice.setText("¥" + data.getNomoney());
                    textViewProductNum.setText(data.getTotal() + "件");
                    textViewMakeOrderName.setText("" + data.getAdminName());
                    textViewCode.setText("" + data.getPurchasecode());
                    textViewOrderTime.setText("" + data.getTime());
                    textViewJieSuanZhangHu.setText(data.getBank());
                    // layoutJieSuan is hidden straight after its text is filled, so the bank name
                    // is not visible for agent purchases.
                    layoutJieSuan.setVisibility(View.GONE);
                    // The remark is only replaced when it is non-empty. The try/catch keeps an
                    // exception here from stopping the status handling below.
                    try {
                        if (!TextUtils.isEmpty(data.getRemark())) {
                            textViewRemark.setText("" + data.getRemark());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 服务器返回了 taskid 就以它为准
                    if (!TextUtils.isEmpty(data.getTaskid())) {
                        // This must happen before the flow-status branches, because the "approve"
                        // branch decides from taskid being empty which bar to show.
                        taskid = data.getTaskid();
                    }
                    // The list reference changes, so the adapter has to be rebuilt over the new
                    // object. Notifying the old adapter would not show these rows.
                    proxyOrders = data.getPgoods();
                    caiGouBaoBiaoDetailAdapter = new CaiGouBaoBiaoDetailAdapter((Activity) mContext, (List) proxyOrders, 2);
                    listItemShangPin.setAdapter(caiGouBaoBiaoDetailAdapter);
                    // Four flow statuses are handled. Any other value keeps the "撤销" label from
                    // onCreate and leaves the bars as the layout defines them.
                    if (data.getFlowStatus().equals("approve")) {
                        textViewEdit.setText("审批中");
                        if (!TextUtils.isEmpty(data.getConfirmName())) {
                            layoutAduit.setVisibility(View.VISIBLE);
                            textViewAduit.setText("" + data.getConfirmName());
                        }
                        // 审批中的状态一般应该有 taskid 并且显示两个按钮是否可见要看UID是否相等
                        if (!TextUtils.isEmpty(taskid)) {
                            // Example: with taskid "t1" and a confirmid equal to Utils.getId, the
                            // audit bar shows buttonAuditOk. With a different confirmid the bar
                            // shows without it.
                            relayoutUnAudit.setVisibility(View.GONE);
                            relayoutAudit.setVisibility(View.VISIBLE);
                            if (data.getConfirmid() == Utils.getId(mContext)) {
                                buttonAuditOk.setVisibility(View.VISIBLE);
                            } else {
                                buttonAuditOk.setVisibility(View.GONE);
                            }
                        } else {
                            relayoutUnAudit.setVisibility(View.VISIBLE);
                            relayoutAudit.setVisibility(View.GONE);
                        }

                        try {
                            layoutCancleResult.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(data.getComment())) {
                                layoutCancleResult.setVisibility(View.VISIBLE);
                                textViewlayoutCancleResult.setText("" + data.getComment());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // For "approve", layoutBottom ends GONE whatever the bars above were set
                        // to.
                        buttonShare.setVisibility(View.GONE);
                        layoutBottom.setVisibility(View.GONE);
                        if (relayoutAudit.getVisibility() == View.GONE && relayoutUnAudit.getVisibility() == View.GONE) {
                            layoutBottom.setVisibility(View.GONE);
                        }
                    } else if (data.getFlowStatus().equals("pending")) {
                        // For "pending", the confirmer's name is shown when present. The bottom
                        // bar with the audit bar is shown only when isZongCang is false, and that
                        // is the case where buttonAuditOk sends completeTask(-1, "ok").
                        textViewEdit.setText("待审批");
                        if (!TextUtils.isEmpty(data.getConfirmName())) {
                            layoutAduit.setVisibility(View.VISIBLE);
                            textViewAduit.setText("" + data.getConfirmName());
                        }
                        try {
                            layoutCancleResult.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(data.getComment())) {
                                layoutCancleResult.setVisibility(View.VISIBLE);
                                textViewlayoutCancleResult.setText("" + data.getComment());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        buttonShare.setVisibility(View.GONE);
                        if (MainActivity.activity.isZongCang) {
                            layoutBottom.setVisibility(View.GONE);
                        } else {
                            layoutBottom.setVisibility(View.VISIBLE);
                            relayoutAudit.setVisibility(View.VISIBLE);
                            relayoutUnAudit.setVisibility(View.GONE);

                        }
                        if (relayoutAudit.getVisibility() == View.GONE && relayoutUnAudit.getVisibility() == View.GONE) {
                            layoutBottom.setVisibility(View.GONE);
                        }
                    } else if (data.getFlowStatus().equals("turn")) {
                        // For "turn", the audit bar shows only the OK button. The bottom bar is
                        // visible only when isZongCang is true, so otherwise no action is offered.
                        textViewEdit.setText("审批驳回");
                        relayoutUnAudit.setVisibility(View.GONE);
                        relayoutAudit.setVisibility(View.VISIBLE);
                        buttonShare.setVisibility(View.GONE);
                        buttonAuditOk.setVisibility(View.VISIBLE);
                        buttonAuditCancle.setVisibility(View.GONE);
                        try {
                            layoutCancleResult.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(data.getComment())) {
                                layoutCancleResult.setVisibility(View.VISIBLE);
                                textViewlayoutCancleResult.setText("" + data.getComment());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (MainActivity.activity.isZongCang) {
                            layoutBottom.setVisibility(View.VISIBLE);
                            relayoutAudit.setVisibility(View.VISIBLE);
                            buttonAuditCancle.setVisibility(View.GONE);
                            buttonAuditOk.setVisibility(View.VISIBLE);
                            relayoutUnAudit.setVisibility(View.GONE);
                        } else {
                            layoutBottom.setVisibility(View.GONE);
                        }

                        if (relayoutAudit.getVisibility() == View.GONE && relayoutUnAudit.getVisibility() == View.GONE) {
                            layoutBottom.setVisibility(View.GONE);
                        }
                    } else if (data.getFlowStatus().equals("confirm")) {
                        // Maps the status to the label: "0" and "2" give "撤销", while "1", "3" and
                        // "5" give "已撤销". Any other value keeps the earlier label. Because
                        // goRepeal reacts only to "撤销", this decides whether revoking is offered.
                        switch (data.getStatus()) {
                            case "0":
                            case "2":
                                textViewEdit.setText("撤销");
                                break;
                            case "1":
                            case "3":
                            case "5":
                                textViewEdit.setText("已撤销");
                                break;
                        }
                        relayoutUnAudit.setVisibility(View.VISIBLE);
                        relayoutAudit.setVisibility(View.GONE);
                        buttonShare.setVisibility(View.GONE);
                        try {
                            layoutCancleResult.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(data.getComment())) {
                                layoutCancleResult.setVisibility(View.VISIBLE);
                                textViewlayoutCancleResult.setText("" + data.getComment());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // For "confirm", the bottom bar is hidden even though relayoutUnAudit was
                        // just made visible.
                        layoutBottom.setVisibility(View.GONE);
                        if (relayoutAudit.getVisibility() == View.GONE && relayoutUnAudit.getVisibility() == View.GONE) {
                            layoutBottom.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void ErrorOk(String error) {
            }
        });
    }

    //---代理商服务器销售单
    private void getMarketByMarketCode() {
        // Loads an agent sale by billsCode and taskid. Unlike the purchase loader, the response is
        // parsed without a getJson check or an empty-data guard, and ErrorOk does nothing.
        CommUtils.getMarketByMarketCode(Utils.getToken(mContext), billsCode, taskid, new CallBack() {
            @Override
            public void SuccessOk(String response) {
                proxySellOrders.clear();
                Utils.mLogError("==-->代理下拨销售单 data" + response);
                proxySellOrderBean = gson.fromJson(response, ProxySellOrderBean.class);
                ProxySellOrderBean.DataBean data = proxySellOrderBean.getData();

                // The counterpart is the customer, so the title row is relabelled and filled from
                // data.getCustomer().getName().
                textViewGongYingShangTitle.setText("门店");
                // The server taskid is taken before the "pending" branch reads taskid.
                if (!TextUtils.isEmpty(data.getTaskid())) {
                    taskid = data.getTaskid();
                }
                textViewGongYingShang.setText(data.getCustomer().getName());
                textViewProductPrice.setText("¥" + data.getMoney());
                textViewShiShouXianJin.setText("¥" + data.getPaymoney());
                textViewZongDanJuPrice.setText("¥" + data.getNomoney());
                textViewProductNum.setText(data.getTotal() + "件");
                textViewMakeOrderName.setText("" + data.getAdminName());
                textViewCode.setText("" + data.getMarkcode());
                textViewOrderTime.setText("" + data.getTime());
                try {
                    // Uses the first bank entry's name. An empty or missing list throws into the
                    // catch and the field keeps its text.
                    textViewJieSuanZhangHu.setText(data.getBankmarket().get(0).getBankname());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                layoutJieSuan.setVisibility(View.GONE);
                try {
                    if (!TextUtils.isEmpty(data.getRemark())) {
                        textViewRemark.setText("" + data.getRemark());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same reference replacement as the purchase loader, with adapter type 3.
                proxySellOrders = data.getGoodslist();
                caiGouBaoBiaoDetailAdapter = new CaiGouBaoBiaoDetailAdapter((Activity) mContext, (List) proxySellOrders, 3);
                listItemShangPin.setAdapter(caiGouBaoBiaoDetailAdapter);

                if (data.getFlowStatus().equals("approve")) {
                    textViewEdit.setText("审批中");
                    // For "approve", textViewAduit is filled but its row stays hidden.
                    // relayoutUnAudit is shown, yet layoutBottom is then set GONE.
                    layoutAduit.setVisibility(View.GONE);
                    textViewAduit.setText("" + data.getConfirmName());
                    relayoutUnAudit.setVisibility(View.VISIBLE);
                    try {
                        layoutCancleResult.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(data.getComment())) {
                            layoutCancleResult.setVisibility(View.VISIBLE);
                            textViewlayoutCancleResult.setText("" + data.getComment());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    buttonShare.setVisibility(View.GONE);
                    layoutBottom.setVisibility(View.GONE);
                    if (relayoutAudit.getVisibility() == View.GONE && relayoutUnAudit.getVisibility() == View.GONE) {
                        layoutBottom.setVisibility(View.GONE);
                    }
                } else if (data.getFlowStatus().equals("pending")) {
                    // "pending" here gets the taskid and confirmid check that the purchase loader
                    // applies to "approve". This loader is called only while isZongCang is true,
                    // and in that case layoutBottom ends GONE.
                    textViewEdit.setText("待审批");
                    if (!TextUtils.isEmpty(data.getConfirmName())) {
                        layoutAduit.setVisibility(View.VISIBLE);
                        textViewAduit.setText("" + data.getConfirmName());
                    }
                    // 审批中的状态一般应该有 taskid 并且显示两个按钮是否可见要看UID是否相等
                    if (!TextUtils.isEmpty(taskid)) {
                        relayoutUnAudit.setVisibility(View.GONE);
                        relayoutAudit.setVisibility(View.VISIBLE);
                        if (data.getConfirmid() == Utils.getId(mContext)) {
                            buttonAuditOk.setVisibility(View.VISIBLE);
                        } else {
                            buttonAuditOk.setVisibility(View.GONE);
                        }
                    } else {
                        relayoutUnAudit.setVisibility(View.VISIBLE);
                        relayoutAudit.setVisibility(View.GONE);
                    }
                    try {
                        layoutCancleResult.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(data.getComment())) {
                            layoutCancleResult.setVisibility(View.VISIBLE);
                            textViewlayoutCancleResult.setText("" + data.getComment());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    buttonShare.setVisibility(View.GONE);
                    if (MainActivity.activity.isZongCang) {
                        layoutBottom.setVisibility(View.GONE);
                    } else {
                        layoutBottom.setVisibility(View.VISIBLE);
                        relayoutAudit.setVisibility(View.VISIBLE);
                        relayoutUnAudit.setVisibility(View.GONE);
                    }
                    if (relayoutAudit.getVisibility() == View.GONE && relayoutUnAudit.getVisibility() == View.GONE) {
                        layoutBottom.setVisibility(View.GONE);
                    }
                } else if (data.getFlowStatus().equals("turn")) {
                    // For "turn" with isZongCang true, which is how this loader is reached, the
                    // bottom bar shows the audit bar with only the OK button. buttonAuditOk then
                    // sends completeTask(-1, "ok").
                    textViewEdit.setText("审批驳回");
                    relayoutUnAudit.setVisibility(View.GONE);
                    relayoutAudit.setVisibility(View.VISIBLE);
                    buttonShare.setVisibility(View.GONE);
                    buttonAuditOk.setVisibility(View.VISIBLE);
                    buttonAuditCancle.setVisibility(View.GONE);
                    try {
                        layoutCancleResult.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(data.getComment())) {
                            layoutCancleResult.setVisibility(View.VISIBLE);
                            textViewlayoutCancleResult.setText("" + data.getComment());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (MainActivity.activity.isZongCang) {
                        layoutBottom.setVisibility(View.VISIBLE);
                        relayoutAudit.setVisibility(View.VISIBLE);
                        buttonAuditCancle.setVisibility(View.GONE);
                        buttonAuditOk.setVisibility(View.VISIBLE);
                        relayoutUnAudit.setVisibility(View.GONE);
                    } else {
                        layoutBottom.setVisibility(View.GONE);
                    }
                    if (relayoutAudit.getVisibility() == View.GONE && relayoutUnAudit.getVisibility() == View.GONE) {
                        layoutBottom.setVisibility(View.GONE);
                    }
                } else if (data.getFlowStatus().equals("confirm")) {
                    // The same status-to-label mapping as in getPurchaseCode, and it likewise
                    // controls whether goRepeal acts.
                    switch (data.getStatus()) {
                        case "0":
                        case "2":
                            textViewEdit.setText("撤销");
                            break;
                        case "1":
                        case "3":
                        case "5":
                            textViewEdit.setText("已撤销");
                            break;
                    }
                    relayoutUnAudit.setVisibility(View.VISIBLE);
                    relayoutAudit.setVisibility(View.GONE);
                    buttonShare.setVisibility(View.GONE);
                    try {
                        layoutCancleResult.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(data.getComment())) {
                            layoutCancleResult.setVisibility(View.VISIBLE);
                            textViewlayoutCancleResult.setText("" + data.getComment());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    layoutBottom.setVisibility(View.GONE);
                    if (relayoutAudit.getVisibility() == View.GONE && relayoutUnAudit.getVisibility() == View.GONE) {
                        layoutBottom.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void ErrorOk(String error) {
            }
        });
    }


    // 获取下拨单详情数据
    private void getInventory() {
        // The progress dialog is closed in both callbacks.
        mPDialog.showDialog();
        CommUtils.getInventory(Utils.getToken(mContext), id, new CallBack() {
            @Override
            public void SuccessOk(String response) {
                mPDialog.closeDialog();
                // Clearing and notifying first empties the list on screen. If getJson then fails,
                // the list stays empty.
                goodsBeans.clear();
                caiGouBaoBiaoDetailAdapter.notifyDataSetChanged();
                if (Utils.getJson(response)) {
                    xiaboDetail = gson.fromJson(response, XiaBoBeanDetail.class);
                    // Transfer slips carry no payment figures, so their rows are hidden here and
                    // setLastPrice hides layoutPrice later.
                    textViewGongYingShangTitle.setText("下拨门店");
                    textViewGongYingShang.setText("" + xiaboDetail.getData().getComename());
                    layoutCloseAccount.setVisibility(View.GONE);
                    layoutPayMoney.setVisibility(View.GONE);
                    layoutDebitMoney.setVisibility(View.GONE);
                    textViewMakeOrderName.setText("" + xiaboDetail.getData().getAdminName());
                    textViewCode.setText("" + xiaboDetail.getData().getCode());
                    textViewOrderTime.setText("" + xiaboDetail.getData().getTime());
                    textViewRemark.setText("" + xiaboDetail.getData().getRemark());
                    // Appended into the same list the adapter was built over in onCreate.
                    goodsBeans.addAll(xiaboDetail.getData().getGoods());
                    // 状态：0 可撤销 1 已撤销 2 审批中 3 审批驳回
                    if (xiaboDetail.getData().getStatus().equals("0")) {
                        // Status "0" shows the non-audit bar. That bar is also used for "1".
                        textViewEdit.setText("撤销");
                        relayoutUnAudit.setVisibility(View.VISIBLE);
                        relayoutAudit.setVisibility(View.GONE);
                        buttonShare.setVisibility(View.GONE);
                    } else if (xiaboDetail.getData().getStatus().equals("1")) {
                        textViewEdit.setText("已撤销");
                        relayoutUnAudit.setVisibility(View.VISIBLE);
                        relayoutAudit.setVisibility(View.GONE);
                        buttonShare.setVisibility(View.GONE);
                    } else if (xiaboDetail.getData().getStatus().equals("2")) {
                        // 审批中
                        textViewEdit.setText("审批中");
                        // In status "2", taskid is the intent's value; only status "3" below
                        // adopts the server's taskid.
                        if (!TextUtils.isEmpty(xiaboDetail.getData().getConfirmName())) {
                            layoutAduit.setVisibility(View.VISIBLE);
                            textViewAduit.setText("" + xiaboDetail.getData().getConfirmName());
                        }
                        // 审批中的状态一般应该有 taskid 并且显示两个按钮是否可见要看UID是否相等
                        if (!TextUtils.isEmpty(taskid)) {
                            relayoutUnAudit.setVisibility(View.GONE);
                            relayoutAudit.setVisibility(View.VISIBLE);
                            if (xiaboDetail.getData().getConfirmid() == Utils.getId(mContext)) {
                                buttonAuditOk.setVisibility(View.VISIBLE);
                            } else {
                                buttonAuditOk.setVisibility(View.GONE);
                            }
                        } else {
                            relayoutUnAudit.setVisibility(View.VISIBLE);
                            relayoutAudit.setVisibility(View.GONE);
                        }
                        try {
                            layoutCancleResult.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(xiaboDetail.getData().getComment())) {
                                layoutCancleResult.setVisibility(View.VISIBLE);
                                textViewlayoutCancleResult.setText("" + xiaboDetail.getData().getComment());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        buttonShare.setVisibility(View.GONE);
                    } else if (xiaboDetail.getData().getStatus().equals("3")) {
                        // 驳回
                        try {
                            // Takes the server taskid first, so the check just below can show the
                            // audit bar even when the caller passed none.
                            if (!TextUtils.isEmpty(xiaboDetail.getData().getTaskid())) {
                                taskid = xiaboDetail.getData().getTaskid();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        textViewEdit.setText("审批驳回");
                        if (!TextUtils.isEmpty(xiaboDetail.getData().getConfirmName())) {
                            layoutAduit.setVisibility(View.VISIBLE);
                            textViewAduit.setText("" + xiaboDetail.getData().getConfirmName());
                        }
                        // With a taskid, only the OK button is offered. buttonAuditOk sends
                        // completeTask(1, "") when xiaboDetail status is "3".
                        if (!TextUtils.isEmpty(taskid)) {
                            relayoutUnAudit.setVisibility(View.GONE);
                            relayoutAudit.setVisibility(View.VISIBLE);
                            buttonAuditCancle.setVisibility(View.GONE);
                            buttonAuditOk.setVisibility(View.VISIBLE);
                        } else {
                            relayoutUnAudit.setVisibility(View.VISIBLE);
                            relayoutAudit.setVisibility(View.GONE);
                        }
                        try {
                            layoutCancleResult.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(xiaboDetail.getData().getComment())) {
                                layoutCancleResult.setVisibility(View.VISIBLE);
                                textViewlayoutCancleResult.setText("" + xiaboDetail.getData().getComment());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        buttonShare.setVisibility(View.GONE); // 审批驳回 禁止分享
                    }
                    // Totals are computed only after the goods are in, and printing runs last,
                    // because goPrint reads xiaboDetail and the label set above.
                    setLastPrice();
                    caiGouBaoBiaoDetailAdapter.notifyDataSetChanged();
                    if (hasPrint) {
                        goPrint();
                    }
                }
            }

            @Override
            public void ErrorOk(String error) {
                // On failure the dialog closes and the list stays cleared.
                mPDialog.closeDialog();
            }
        });
    }

    // 获取采购单详情数据
    private void getPurchaseId1() {
        // Cleared before the request and again on success, so a reload such as after a revoke
        // replaces the rows instead of adding duplicates.
        allGoods.clear();
        mPDialog.showDialog();
        CommUtils.getPurchaseId1(Utils.getToken(mContext), id, new CallBack() {
            @Override
            public void SuccessOk(String response) {
                mPDialog.closeDialog();
                allGoods.clear();
                // Only an empty-string check guards parsing here, not Utils.getJson.
                if (!TextUtils.isEmpty(response)) {
                    caiGouBaoBiaoDetail = gson.fromJson(response, CaiGouBaoBiaoDetail.class);
                    try {
                        // The bank name is set inside a try/catch, so an exception here does not
                        // stop the other fields.
                        textViewJieSuanZhangHu.setText("" + caiGouBaoBiaoDetail.getData().getBankName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    textViewCode.setText("" + caiGouBaoBiaoDetail.getData().getPurchasecode());
                    textViewGongYingShang.setText("" + caiGouBaoBiaoDetail.getData().getSuppliername());
                    textViewMakeOrderName.setText("" + caiGouBaoBiaoDetail.getData().getAdminName());
                    // The header totals come straight from the server, formatted by
                    // Utils.fromateDoubleLone with 2. textViewProductPrice is filled by
                    // setLastPrice instead.
                    textViewZongDanJuPrice.setText("¥" + Utils.fromateDoubleLone(caiGouBaoBiaoDetail.getData().getNomoney(), 2));
                    textViewShiShouXianJin.setText("¥" + Utils.fromateDoubleLone(caiGouBaoBiaoDetail.getData().getPaymoney(), 2));
                    textViewOrderTime.setText("" + caiGouBaoBiaoDetail.getData().getTime());
                    textViewRemark.setText("" + caiGouBaoBiaoDetail.getData().getRemark());
                    allGoods.addAll(caiGouBaoBiaoDetail.getData().getPgoods());
                    // Status "3" gives "已撤销" and any other value gives "撤销". This replaces
                    // whatever label onCreate or returnPurchase set.
                    if (caiGouBaoBiaoDetail.getData().getStatus().equals("3")) {
                        textViewEdit.setText("已撤销");
                    } else {
                        textViewEdit.setText("撤销");
                    }
                    // Totals and printing need allGoods and the label to be filled, so they come
                    // last.
                    setLastPrice();
                    if (hasPrint) {
                        goPrint();
                    }
                }
                // Runs even when the response was empty, so the cleared list is then shown empty.
                caiGouBaoBiaoDetailAdapter.notifyDataSetChanged();
            }

            @Override
            public void ErrorOk(String error) {
                mPDialog.closeDialog();
            }
        });
    }

    // 设置价格和数量
    private void setLastPrice() {
        // The transfer codes count quantities from each goods row's nested items and hide the
        // price row.
        if (previous == 1043 || previous == 1040 || previous == 1041 || previous == 1047) {
            int number = 0;
            for (int i = 0; i < goodsBeans.size(); i++) {
                List<XiaBoBeanDetail.DataBean.GoodsBean.ItmesBean> itmes = goodsBeans.get(i).getItmes();
                // Example: two goods whose items hold quantities [2, 3] and [1] add up to 6, shown
                // as "6件".
                for (int j = 0; j < itmes.size(); j++) {
                    number += itmes.get(j).getQuantity();
                }
            }
            textViewProductNum.setText(number + "件");
            layoutPrice.setVisibility(View.GONE);
        } else {
            // For the other types, each row's cprice and quantity are added into int totals.
            // cprice is added once per row, not multiplied by quantity: rows (10, 3) and (5, 2)
            // show "¥15" and "5件".
            int totalPrice = 0;
            int totalNumber = 0;
            for (int i = 0; i < allGoods.size(); i++) {
                CaiGouBaoBiaoDetail.DataBean.PgoodsBean pgoodsBean = allGoods.get(i);
                totalPrice += pgoodsBean.getCprice();
                totalNumber += pgoodsBean.getQuantity();
            }
            textViewProductPrice.setText("¥" + totalPrice);
            textViewProductNum.setText(totalNumber + "件");
        }
    }

    // 采购单 撤销 请求
    private void returnPurchase() {
        // Sends the token, Utils.getId and id. The progress dialog was opened by goRepeal's
        // confirm listener and is closed in both callbacks here.
        CommUtils.returnPurchase(Utils.getToken(mContext), Utils.getId(mContext), id, new CallBack() {
            @Override
            public void SuccessOk(String response) {
                mPDialog.closeDialog();
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 200 counts as success. Any other code shows the server's msg, and
                    // a JSON error is just printed.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        ToastUtil.showToastShortBottom(mContext, "撤销成功");
                        // The two list fragments are reached through their static act fields. The
                        // try/catch lets the reload below go ahead if either call throws.
                        if (previous == 1042 || previous == 1027 || previous == 1032 || previous == 1031 || previous == 1032 || previous == 1033) {
                            try {
                                CaiGouHistoryFragment.act.clearPosition(item);
                                CaiGouCancelFragment.act.historyRemoveAddIndexPosition(item);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The label changes at once, then getPurchaseId1 replaces it from the
                        // server status.
                        textViewEdit.setText("已撤销");
                        getPurchaseId1();
                    } else {
                        ToastUtil.showToastShortBottom(mContext, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorOk(String error) {
                mPDialog.closeDialog();
            }
        });
    }

    // 下拨撤销请求
    private void returnTransferSlip() {
        // Takes the slip id and adminid from xiaboDetail, so a getInventory load must have
        // finished first.
        CommUtils.returnTransferSlip(Utils.getToken(mContext), xiaboDetail.getData().getId(), xiaboDetail.getData().getAdminid(), new CallBack() {
            @Override
            public void SuccessOk(String response) {
                mPDialog.closeDialog();
                // Success is judged by Utils.getJson. On failure only the dialog closes.
                if (Utils.getJson(response)) {
                    ToastUtil.showToastShortBottom(mContext, "撤销成功");
                    // The transfer list fragments are refreshed for 1043, 1040 and 1041, inside a
                    // try/catch.
                    if (previous == 1043 || previous == 1040 || previous == 1041) {
                        try {
                            XiaBoHistoryFragment.fragment.clearPosition();
                            XiaBoCancleFragment.fragment.historyRemoveAddIndexPosition();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    textViewEdit.setText("已撤销");
                    // Shows imgCloseOrder, then reloads the slip so the status and bars match the
                    // server.
                    imgCloseOrder.setVisibility(View.VISIBLE);
                    getInventory();
                }
            }

            @Override
            public void ErrorOk(String error) {
                mPDialog.closeDialog();
            }
        });
    }

    // 重复打印
    private void goPrint() {
        // The dialog is closed on the Bluetooth path, on every early return and on the no-printer
        // path. The server path leaves it to code outside this method.
        mPDialog.showDialog();
        int printTypeCode = 0;  // 打印类型：0 采购 3 下拨
        String title = "销售单";
        // The printed title comes from the label. Example: previous 1042 with "已撤销" sets
        // caiGouBaoBiaoDetail.title to "采购撤销单". A label such as "审批中" leaves the title untouched.
        // These writes need the matching bean to be non-null.
        String caozuo = textViewEdit.getText().toString();
        if (previous == 1042 || previous == 1027) {
            // 采购单
            if (caozuo.equals("撤销")) {
                caiGouBaoBiaoDetail.title = "采购单";
            } else if (caozuo.equals("已撤销")) {
                caiGouBaoBiaoDetail.title = "采购撤销单";
            }
        } else if (previous == 1028) {
            // 采购撤销单
            if (caozuo.equals("撤销")) {
                caiGouBaoBiaoDetail.title = "采购单";
            } else if (caozuo.equals("已撤销")) {
                caiGouBaoBiaoDetail.title = "采购撤销单";
            }
        } else if (previous == 1043 || previous == 1040 || previous == 1047) {
            // 下拨单
            if (caozuo.equals("撤销")) {
                xiaboDetail.title = "下拨单";
            } else if (caozuo.equals("已撤销")) {
                xiaboDetail.title = "下拨撤销单";
            }
        } else if (previous == 1041) {
            // 下拨撤销单
            if (caozuo.equals("撤销")) {
                xiaboDetail.title = "下拨单";
            } else if (caozuo.equals("已撤销")) {
                xiaboDetail.title = "下拨撤销单";
            }
        } else if (previous == 1050) {
            // 代理商单据
            if (MainActivity.activity.isZongCang) {
                // For agent orders the title depends only on isZongCang, not on the label.
                proxySellOrderBean.title = "销售单";
            } else {
                proxyPurchaseOrderBean.title = "采购单";
            }
        } else if (previous == 1031 || previous == 1032) {
            // 采购退单
            if (caozuo.equals("撤销")) {
                caiGouBaoBiaoDetail.title = "采购退换单";
            } else if (caozuo.equals("已撤销")) {
                caiGouBaoBiaoDetail.title = "采购退换撤销单";
            }
        } else if (previous == 1033) {
            // 采购撤销退换单
            if (caozuo.equals("撤销")) {
                caiGouBaoBiaoDetail.title = "采购退换单";
            } else if (caozuo.equals("已撤销")) {
                caiGouBaoBiaoDetail.title = "采购退换撤销单";
            }
        }
        // isBlue 为空表示没有设置打印机，"0" 为蓝牙打印，其余交给服务器打印
        String isBlue = Utils.SystemIsOpen(mContext, "isBlue");
        if (!TextUtils.isEmpty(isBlue)) {
            if (isBlue.equals("0")) {
                // 蓝牙链接打印机
                new Thread(new Runnable() {
                    // Runs off the UI thread. The bean is chosen by previous, and the code passed
                    // to setAndroidPrint is 3 for transfers, 7 for agent sales, 6 for agent
                    // purchases and 0 for the purchase types.
                    @Override
                    public void run() {
                        sp.getString("type", "");
                        if (previous == 1043 || previous == 1040 || previous == 1041 || previous == 1047) {
                            // A missing bean shows a toast, closes the dialog and stops without
                            // printing.
                            if (Utils.isObjectEmpty(xiaboDetail)) {
                                ToastUtil.showToastShortBottom(mContext, "当前数据不存在");
                                mPDialog.closeDialog();
                                return;
                            }
                            try {
                                MainActivity.activity.setAndroidPrint(xiaboDetail, 3);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (previous == 1050) {
                            // 代理商 销售单
                            if (MainActivity.activity.isZongCang) {
                                //拿到销售单数据
                                if (Utils.isObjectEmpty(proxySellOrderBean)) {
                                    ToastUtil.showToastShortBottom(mContext, "当前数据不存在");
                                    mPDialog.closeDialog();
                                    return;
                                }
                                try {
                                    MainActivity.activity.setAndroidPrint(proxySellOrderBean, 7);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // 拿到采购单数据
                                if (Utils.isObjectEmpty(proxyPurchaseOrderBean)) {
                                    ToastUtil.showToastShortBottom(mContext, "当前数据不存在");
                                    mPDialog.closeDialog();
                                    return;
                                }
                                try {
                                    MainActivity.activity.setAndroidPrint(proxyPurchaseOrderBean, 6);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // 采购单
                            if (Utils.isObjectEmpty(caiGouBaoBiaoDetail)) {
                                ToastUtil.showToastShortBottom(mContext, "当前数据不存在");
                                mPDialog.closeDialog();
                                return;
                            }
                            try {
                                MainActivity.activity.setAndroidPrint(caiGouBaoBiaoDetail, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
                // The dialog closes as soon as the thread starts, not when printing ends.
                mPDialog.closeDialog();
                return;
            }
            // 服务器打印：不转对象，直接把单据信息发给后台
            if (previous == 1043 || previous == 1040 || previous == 1041 || previous == 1047) {
                // Server print for transfers uses type 3 and the title "调出单".
                printTypeCode = 3;
                title = "调出单";
            } else if (previous == 1050) {
                // For agent orders only the bean's presence is checked. isZongCang keeps the
                // default "销售单", otherwise "采购单" is used, and printTypeCode stays 0 in both cases.
                if (MainActivity.activity.isZongCang) {
                    if (Utils.isObjectEmpty(proxySellOrderBean)) {
                        ToastUtil.showToastShortBottom(mContext, "当前数据不存在");
                        mPDialog.closeDialog();
                        return;
                    }
                } else {
                    if (Utils.isObjectEmpty(proxyPurchaseOrderBean)) {
                        ToastUtil.showToastShortBottom(mContext, "当前数据不存在");
                        mPDialog.closeDialog();
                        return;
                    }
                    title = "采购单";
                }
            } else {
                // All purchase-type documents print with type 0 and an empty title.
                title = "";
            }
            // Sends id, not the parsed bean, together with printer settings read through
            // Utils.SystemIsOpen. The page value comes from sp with a default of 2, turned into a
            // string.
            CommUtils.print(Utils.getToken(mContext), Utils.getCid(mContext), Utils.getSid(mContext), id, Utils.SystemIsOpen(mContext, "printCode"),  // 打印码的判断键 可以为空字符串
                    printTypeCode, title, Utils.getId(mContext), Utils.SystemIsOpen(mContext, "isEasy"), // 打印格式界面的判断键
                    Utils.SystemIsOpen(mContext, "pageWidth"), // 打印纸宽度
                    sp.getInt("page", 2) + "",
                    new CallBack() {
                        @Override
                        public void SuccessOk(String response) {
                            // Server replies go to Utils.ToastData. Errors are only logged.
                            Utils.ToastData(response);
                        }

                        @Override
                        public void ErrorOk(String error) {
                            Utils.mLogError("==-->print " + error);
                        }
                    });
        } else {
            // Reached when isBlue is empty. The user is asked to choose a printer model under
            // '我的'.
            ToastUtil.showToastShortBottom(mContext, "如已购买硬件联通服务，请到'我的'中设置要使用的打印机型号。");
            return;
        }

    }

    // 撤销单据
    private void goRepeal() {
        // Acts only when the label is exactly "撤销". "已撤销", "审批中", "待审批" and "审批驳回" make the tap do
        // nothing.
        if (textViewEdit.getText().toString().equals("撤销")) {
            // 撤销按钮
            new MDialog.Builder(this)
                    .setType(MDialog.DIALOGTYPE_CONFIRM)
                    .setMessage("撤销会影响历史数据，请谨慎处理")
                    .setCancelStr("取消")
                    .setOKStr("确定")
                    .setCancelTextColor(getResources().getColor(R.color.a999999))
                    .setOKTextColor(getResources().getColor(R.color.a999999))
                    .setMsgTextColor(getResources().getColor(R.color.black))
                    .positiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog opened here is closed by the request's callbacks. Only
                            // the purchase, return and transfer branches send a request.
                            mPDialog.showDialog();
                            if (previous == 1042 || previous == 1027) {
                                // 采购
                                topTitle.setText("采购单详情");
                                textViewEdit.setText("撤销");
                                textViewEdit.setVisibility(View.VISIBLE);
                                // Title and label are reset before the request. returnPurchase
                                // then reloads the document.
                                returnPurchase();
                            } else if (previous == 1028) {
                            } else if (previous == 1043 || previous == 1040 || previous == 1047) {
                                // 下拨单
                                topTitle.setText("下拨单详情");
                                textViewEdit.setText("撤销");
                                // returnTransferSlip needs xiaboDetail, which getInventory sets
                                // for these codes.
                                returnTransferSlip();
                            } else if (previous == 1041) {
                            } else if (previous == 1050) {
                            } else if (previous == 1031 || previous == 1032) {
                                // The return types use the same purchase revoke request.
                                topTitle.setText("采购退换详情");
                                textViewEdit.setText("撤销");
                                returnPurchase();
                            } else if (previous == 1033) {
                                // 采购撤销退换单
                            }
                        }
                    })
                    .negativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .build()
                    .show();
        }
    }

    /**
     * Null until onActivityResult stores the rejection cause. completeTask sends whatever value it
     * holds, including on approvals.
     */
    private String comment;

    // 提交审批结果
    private void completeTask(int status, String type) {
        mPDialog.showDialog();
        // Combinations used by callers: (-1, "ok") for agent approval, (-1, "repeal") for agent
        // rejection, (0, "") and (1, "") for other approvals, and (3, "") for other rejections.
        CommUtils.completeTask(Utils.getToken(mContext), Utils.getId(mContext), id, status, taskid, comment, type, new CallBack() {
            @Override
            public void SuccessOk(String response) {
                mPDialog.closeDialog();
                if (Utils.getJson(response)) {
                    try {
                        // Refreshes the audit list through its static act field when it exists.
                        // The try/catch keeps a failure there from stopping the reload.
                        if (AuditActivity.act != null) {
                            AuditActivity.act.referData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only codes 1047 and 1050 reload after a decision. Other types keep their
                    // current screen.
                    if (previous == 1047) {
                        getInventory();
                    } else if (previous == 1050) {
                        if (MainActivity.activity.isZongCang) {
                            topTitle.setText("销售单详情");
                            getMarketByMarketCode();
                        } else {
                            topTitle.setText("采购单详情");
                            getPurchaseCode();
                        }
                    }
                }
            }

            @Override
            public void ErrorOk(String error) {
                mPDialog.closeDialog();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 1000 with requestCode 1048 is the reply expected from AuditSetCauseActivity,
        // which buttonAuditCancle starts.
        if (resultCode == 1000) {
            if (requestCode == 1048) {
                // 驳回
                // 代理商模块
                if (previous == 1050) {
                    // For agent orders, a rejection is sent only for a pending purchase when
                    // isZongCang is false. With isZongCang true the cause is stored but nothing is
                    // sent.
                    comment = data.getStringExtra("comment");
                    if (!MainActivity.activity.isZongCang) {
                        if (proxyPurchaseOrderBean.getData().getFlowStatus().equals("pending")) {
                            completeTask(-1, "repeal");
                        }
                    }
                } else {
                    // Every non-agent type rejects with status 3 and an empty type.
                    comment = data.getStringExtra("comment");
                    completeTask(3, "");
                }
            }
        }
    }

    /**
     * ButterKnife wires onViewClicked to the views listed here. The switch dispatches by R.id, so
     * a view left out of this list never reaches it.
     */
    @OnClick({2131362267, 2131362934, 2131362398, 2131363109, 2131362310, 2131362964, 2131363044, 2131362974,
            2131362982, 2131363037, 2131363067, 2131362994, 2131362948, 2131363012, 2131363026, 2131361966, 2131361972,
            2131361956, 2131361955, 2131361944})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonAuditOk:
                // 审批通过
                if (previous == 1050) {
                    // Agent approval: as head store, a sale in "pending" or "turn"; otherwise a
                    // purchase in "pending". Any other flow status makes the button do nothing.
                    if (MainActivity.activity.isZongCang) {
                        if (proxySellOrderBean.getData().getFlowStatus().equals("pending") ||
                                proxySellOrderBean.getData().getFlowStatus().equals("turn")) {
                            completeTask(-1, "ok");
                        }
                    } else {
                        if (proxyPurchaseOrderBean.getData().getFlowStatus().equals("pending")) {
                            completeTask(-1, "ok");
                        }
                    }
                } else {
                    // Reads xiaboDetail even for purchase types, so this branch needs a loaded
                    // transfer slip. Status "3" confirms a rejected slip with 1, anything else
                    // approves with 0.
                    if (xiaboDetail.getData().getStatus().equals("3")) {
                        // 下拨单驳回后 确认完成审批
                        completeTask(1, "");
                    } else {
                        completeTask(0, "");
                    }
                }
                break;
            case R.id.buttonAuditCancle:
                // The rejection is confirmed here, then AuditSetCauseActivity collects the cause
                // and onActivityResult sends it.
                new MDialog.Builder(this)
                        .setType(MDialog.DIALOGTYPE_CONFIRM)
                        .setMessage("确定驳回")
                        .setCancelStr("取消")
                        .setOKStr("确定")
                        .setCancelTextColor(getResources().getColor(R.color.a999999))
                        .setOKTextColor(getResources().getColor(R.color.a999999))
                        .setMsgTextColor(getResources().getColor(R.color.black))
                        .positiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, AuditSetCauseActivity.class);
                                startActivityForResult(intent, 1048);
                            }
                        })
                        .negativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .build()
                        .show();
                break;
            // Any of these three views closes the screen.
            case R.id.layoutClick:
            case R.id.imgBack:
            case R.id.textViewCancle:
                finish();
                break;
            // Both print buttons reprint through goPrint.
            case R.id.btnPrint:
                goPrint();
                break;
            case R.id.buttonPrint:
                goPrint();
                break;
            // textViewEdit doubles as the revoke control, and goRepeal checks its text first.
            case R.id.textViewEdit:
                goRepeal();
                break;
            case R.id.buttonShare:
                // 分享
                Intent intent = new Intent(mContext, ShareActivity.class);
                // Transfer slips send status 1 and their store name.
                if (previous == 1043 || previous == 1040 || previous == 1041 || previous == 1047) {
                    intent.putExtra("orderId", xiaboDetail.getData().getId());
                    intent.putExtra("orderCode", xiaboDetail.getData().getCode());
                    intent.putExtra("orderTime", xiaboDetail.getData().getTime());
                    intent.putExtra("shopName", xiaboDetail.getData().getComename());
                    intent.putExtra("userId", xiaboDetail.getData().getAdminid());
                    intent.putExtra("status", 1);//单据类型 0 采购	1 下拨
                } else if (previous == 1050) {
                    // Agent sales send status 1 and agent purchases status 0. Both pass an empty
                    // shopName.
                    if (MainActivity.activity.isZongCang) {
                        // 销售单
                        intent.putExtra("orderId", proxySellOrderBean.getData().getId());
                        intent.putExtra("orderCode", proxySellOrderBean.getData().getMarkcode());
                        intent.putExtra("orderTime", proxySellOrderBean.getData().getTime());
                        intent.putExtra("shopName", "");
                        intent.putExtra("userId", proxySellOrderBean.getData().getAdminid());
                        intent.putExtra("status", 1);
                    } else {
                        // 采购单
                        intent.putExtra("orderId", proxyPurchaseOrderBean.getData().getId());
                        intent.putExtra("orderCode", proxyPurchaseOrderBean.getData().getPurchasecode());
                        intent.putExtra("orderTime", proxyPurchaseOrderBean.getData().getTime());
                        intent.putExtra("shopName", "");
                        intent.putExtra("userId", proxyPurchaseOrderBean.getData().getAdminid());
                        intent.putExtra("status", 0);
                    }
                } else {
                    // 采购单
                    intent.putExtra("orderId", caiGouBaoBiaoDetail.getData().getId());
                    intent.putExtra("orderCode", caiGouBaoBiaoDetail.getData().getPurchasecode());
                    intent.putExtra("orderTime", caiGouBaoBiaoDetail.getData().getTime());
                    intent.putExtra("shopName", caiGouBaoBiaoDetail.getData().getShopName());
                    intent.putExtra("userId", caiGouBaoBiaoDetail.getData().getAdminid());
                    intent.putExtra("status", 0);
                }
                // ShareActivity receives only the ids, code, time, store name and status, not the
                // parsed bean.
                startActivity(intent);
                break;
        }
    }
}
