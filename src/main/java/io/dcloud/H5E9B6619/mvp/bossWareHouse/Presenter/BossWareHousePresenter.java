/*
 * Presenter for the boss warehouse screen with two paths: requestList and requestListType build
 * sample ServiceIcons lists in memory, while getTypeList and getGoodsListShow fetch data through
 * BossWareHouseImpl. requestListType and getTypeList deliver with type 1, and requestList and
 * getGoodsListShow with type 2. Errors go to showError, and every view call made from a network
 * callback sits in try/catch, so an exception from the view is printed instead of escaping the
 * callback.
 */
package io.dcloud.H5E9B6619.mvp.bossWareHouse.Presenter;

import android.app.Activity;
import android.content.Context;

import io.dcloud.H5E9B6619.Bean.ServiceIcons;
import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.impl.BasePresenter;
import io.dcloud.H5E9B6619.mvp.bossWareHouse.Contract.BossWareHouseContract;
import io.dcloud.H5E9B6619.mvp.bossWareHouse.ModelImpl.BossWareHouseImpl;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BossWareHousePresenter
        extends BasePresenter<BossWareHouseContract.BossWareHouseView> {


    private BossWareHouseImpl bossWareHouse = new BossWareHouseImpl();

    public void requestList(){

        List<ServiceIcons> list = new ArrayList<>();
        for(int i=0; i<10; i++){
            ServiceIcons s = new ServiceIcons();
            s.name = "索引 "+i;

            // productNum holds the text of a random double followed by a fixed digit suffix, so
            // the values change on every call.
            s.productNum = Math.random()+"121212";

            list.add(s);

        }

        mRootView.showList(list, 2);

    }

    public void requestListType(){

        List<ServiceIcons> list = new ArrayList<>();
        for(int i=0; i<10; i++){
            ServiceIcons s = new ServiceIcons();

            s.name = "分类 "+i;

            s.productNum = Math.random()+"121212";

            // Entry 0 gets five sub-entries, entry 1 gets two and every other entry gets four;
            // adding relies on s.list already existing, or add throws NullPointerException.
            if(i==0) {
                for (int j = 0; j < 5; j++) {
                    s.list.add("子分类"+j);
                }
            }else if(i==1){
                for (int j = 0; j < 2; j++) {
                    s.list.add("子分类"+j);
                }
            }else{
                for (int j = 0; j < 4; j++) {
                    s.list.add("子分类"+j);
                }
            }

            list.add(s);

        }



        mRootView.showList(list, 1);

    }

    public void getTypeList(Context context,int categoryId){
        // The view must be an Activity: the cast comes before the request, so any other view type
        // fails here with ClassCastException and no request is sent.
        Activity a = (Activity) mRootView;
        Utils.getRootView(a);

        bossWareHouse.getTypeList(context,categoryId, new CallBackObj() {
            @Override
            public void SuccessOk(Object obj) {
                try {
                    // A raw response object is handed to the view unparsed; any exception the view
                    // throws is caught and printed.
                    mRootView.showList(obj, 1);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorOk(String message) {
                try {
                    mRootView.showError(message);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void getGoodsListShow(Context context, int categoryId, int shopId, String sName, int is_recommend, int is_new, String gifts, int type){
        Activity a = (Activity) mRootView;
        Utils.getRootView(a);

        bossWareHouse.getGoodsListShow(context, categoryId, shopId, sName, is_recommend, is_new, gifts, type, new CallBackObj() {

            @Override
            public void SuccessOk(Object obj) {
                try {
                    mRootView.showList(obj, 2);
                }catch (Exception e){e.printStackTrace();}
            }

            @Override
            public void ErrorOk(String message) {
                try {
                    mRootView.showError(message);
                }catch (Exception e){e.printStackTrace();}
            }
        });

    }




}
