/*
 * Binds each goods record into a swipeable warehouse row showing image, name, code, three prices
 * and stock. Role codes read through Utils decide whether the purchase price block and the swipe
 * menu appear. Taps on four areas of the row all go to one OnItemClickListener callback with the
 * row position. The delete button asks for confirmation and, when type is 1, hands the goods id
 * and position to BossWareHouseActivity.act. The copy-add text opens BossProductActivity for a
 * result, and setType and setCloseMenu change state that every later getView reads before
 * redrawing the list.
 */
package io.dcloud.H5E9B6619.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import io.dcloud.H5E9B6619.Bean.GoodsList;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.BossProductActivity;
import io.dcloud.H5E9B6619.activity.BossWareHouseActivity;
import io.dcloud.H5E9B6619.activity.MainActivity;
import io.dcloud.H5E9B6619.utils.GlideUtils;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.CommonAdapter;
import io.dcloud.H5E9B6619.view.MDialog;
import io.dcloud.H5E9B6619.view.ViewHolder;

import java.util.List;

public class BossWareHouseItemAdapter<T> extends CommonAdapter<T> {
    /**
     * Read only when the delete dialog is confirmed: value 1 forwards the removal to
     * BossWareHouseActivity.act, and any other value just closes the swipe menu.
     */
    public int type;
    /**
     * Starts at -1, so rows keep whatever swipe state they have until setCloseMenu(0) is called.
     */
    private int closeMenu = -1;

    public BossWareHouseItemAdapter(Activity mContext, List<T> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The cast assumes every element of mDatas is a GoodsList.DataBean whatever T is; any
        // other element type throws ClassCastException here.
        final GoodsList.DataBean goods = (GoodsList.DataBean) mDatas.get(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.adapter_bosswarehouse_item, position);

        // Hidden by default and shown only when the role code string contains "94". Setting both
        // states on each bind keeps recycled row views consistent.
        holder.setViewVisible(R.id.layoutCaiGouPrice, View.GONE);
        if (Utils.getRoleCode(mContext).contains("94")) {
            holder.setViewVisible(R.id.layoutCaiGouPrice, View.VISIBLE);
        }

        TextView textViewCopyAdd = holder.getView(R.id.textViewCopyAdd);

        ImageView imgShow = holder.getView(R.id.imgShow);
        ImageView imgTag = holder.getView(R.id.imgTag);

        final SwipeMenuLayout swipeMenu = holder.getView(R.id.swipeMenu);
        // Swipe stays off unless the role code contains "44"; with it off, the delete button
        // behind the row cannot be revealed.
        swipeMenu.setSwipeEnable(false);
        if (Utils.getRoleCode(mContext).contains("44")) {
            swipeMenu.setSwipeEnable(true);
        }

        GlideUtils.loadImg(mContext, Utils.getImgName(goods.getGoodsimg()), imgShow, R.mipmap.img_default);

        holder.setText(R.id.textViewProductTitle, goods.getName());

        // The empty-string prefix turns each value into text, so a null field prints as "null".
        holder.setText(R.id.textViewNum, "" + goods.getGoodscode());
        holder.setText(R.id.textViewCaiPrice, "" + goods.getCprice());
        holder.setText(R.id.textViewPiPrice, "" + goods.getPprice());
        holder.setText(R.id.textViewZeroPrice, "" + goods.getLprice());

        holder.setText(R.id.textViewKuCun, "库存 " + goods.getNum());

        final RelativeLayout relayoutMain = holder.getView(R.id.relayoutMain);
        final LinearLayout layoutDetail = holder.getView(R.id.layoutDetail);
        final Button btnUnRead = holder.getView(R.id.btnUnRead);
        final Button btnDelete = holder.getView(R.id.btnDelete);

        // The tag icon shows only when getTagCode is neither null nor empty, since
        // TextUtils.isEmpty treats both as empty.
        imgTag.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(goods.getTagCode())) {
            imgTag.setVisibility(View.VISIBLE);
        }

        // Only the value 0 forces a close, and quickClose skips the animation, so rows redrawn
        // after setCloseMenu(0) appear closed at once.
        if (closeMenu == 0) {
            swipeMenu.quickClose();
        }

        // Listeners are rebound on every getView so that the captured position matches the row a
        // recycled view now shows.
        goNext(position, holder, relayoutMain, layoutDetail);

        btnUnRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button acts. It closes the swipe menu with animation and, when
                // type is 1, passes this goods id and row position to
                // BossWareHouseActivity.act.isNotShowById.
                new MDialog.Builder(mContext)
                        .setType(MDialog.DIALOGTYPE_CONFIRM)
                        .setMessage("如果该商品已使用不能删除，将被禁用")
                        .setCancelStr("取消")
                        .setOKStr("确定")
                        .setCancelTextColor(mContext.getResources().getColor(R.color.a999999))
                        .setOKTextColor(mContext.getResources().getColor(R.color.aBB996C))
                        .setMsgTextColor(mContext.getResources().getColor(R.color.black))
                        .positiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                swipeMenu.smoothClose();
                                if (type == 1) {
                                    BossWareHouseActivity.act.isNotShowById(goods.getId(), position);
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
        });

        textViewCopyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are two gates. The user needs permission "44", and when
                // MainActivity.activity.isZongCang is false while Utils.getIsOpen returns 1, a
                // toast is shown and nothing opens.
                if (Utils.hasPermission("44")) {
                    if (!MainActivity.activity.isZongCang && Utils.getIsOpen(mContext) == 1) {
                        ToastUtil.showToastShortBottom(mContext, "当前店铺总仓管控不可新增商品");
                        return;
                    }
                    // The whole goods bean travels as the "GoodItem" extra with "previous" set to
                    // 1021. The same number is the request code, so the result reaches mContext's
                    // onActivityResult as 1021.
                    Intent intent = new Intent(mContext, BossProductActivity.class);
                    intent.putExtra("GoodItem", goods);
                    intent.putExtra("previous", 1021);
                    mContext.startActivityForResult(intent, 1021);
                }
            }
        });
        return holder.getConvertView();
    }

    /**
     * Wires the row body, detail block, title and bottom layout to one callback. Each checks for
     * null at click time, so a listener set after binding still receives taps.
     */
    private void goNext(final int position, ViewHolder holder, RelativeLayout mainLayout, LinearLayout detailLayout) {
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnItemClickListener != null) {
                    OnItemClickListener.OnItemClick(position);
                }
            }
        });

        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnItemClickListener != null) {
                    OnItemClickListener.OnItemClick(position);
                }
            }
        });

        holder.getView(R.id.textViewProductTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnItemClickListener != null) {
                    OnItemClickListener.OnItemClick(position);
                }
            }
        });

        holder.getView(R.id.layoutBottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnItemClickListener != null) {
                    OnItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    /**
     * Public and shared by all rows; while it is null, taps on a row do nothing.
     */
    public OnItemClickListener OnItemClickListener = null;

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        OnItemClickListener = listener;
    }

    /**
     * Rebinds the visible rows, although type is read only later, inside the delete dialog
     * callback.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Pass 0 to close every row rebound afterwards; any other value stops forcing closes on later
     * binds.
     */
    public void setCloseMenu(int closeMenu) {
        this.closeMenu = closeMenu;
        notifyDataSetChanged();
    }
}
