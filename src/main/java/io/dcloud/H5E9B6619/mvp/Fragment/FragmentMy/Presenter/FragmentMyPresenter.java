/*
 * Forwards four requests from the view to a FragmentMyModelImpl and sends each asynchronous result
 * back to the attached view, which is held in the inherited mRootView. Each public method returns
 * without calling the model when no view is attached, so the view must be attached before any
 * request is made. Results go to showIcons or showTopBeab and failures go to showError. Exceptions
 * thrown inside those view calls are caught and printed, so they never reach the model's callback.
 */
package io.dcloud.H5E9B6619.mvp.Fragment.FragmentMy.Presenter;

import android.content.Context;

import io.dcloud.H5E9B6619.Bean.BossServiceIcon;
import io.dcloud.H5E9B6619.CallBack.CallBackObj;
import io.dcloud.H5E9B6619.base.impl.BasePresenter;
import io.dcloud.H5E9B6619.mvp.Fragment.FragmentMy.Contract.FragmentMyContract;
import io.dcloud.H5E9B6619.mvp.Fragment.FragmentMy.ModelImpl.FragmentMyModelImpl;

public class FragmentMyPresenter extends BasePresenter<FragmentMyContract.FragmentMyView>{
    /**
     * Created once in the constructor and shared by all four requests; it is public, so callers
     * can also reach the model directly.
     */
    public FragmentMyModelImpl fragmentMyModel;
    public FragmentMyPresenter(){
        fragmentMyModel = new FragmentMyModelImpl();
    }
    /**
     * The view is checked only here, before the request starts. The callback reads mRootView again
     * when it fires, and if the view is gone by then, the NullPointerException is caught by the
     * surrounding try.
     */
    public void getSysMenu(Context context, int userID, int menuType, String did) {
        if (mRootView == null) {
            return;
        }
        fragmentMyModel.getSysMenu(context, userID, menuType, did, new CallBackObj() {
            @Override
            public void SuccessOk(Object o) {
                BossServiceIcon bossServiceIcon = (BossServiceIcon) o;
                try {
                    mRootView.showIcons(bossServiceIcon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorOk(String msg) {
                try {
                    mRootView.showError(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void getAdminId(Context context, int userID) {
        if (mRootView == null) {
            return;
        }
        fragmentMyModel.getAdminId(context, userID, new CallBackObj() {
            @Override
            public void SuccessOk(Object o) {
                try {
                    // The second argument tells the view which request produced the result: 0 for
                    // getAdminId, 1 for getCompanyId and 2 for isCreateBarCodeShop, so a single
                    // showTopBeab handles all three.
                    mRootView.showTopBeab(o, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorOk(String msg) {
                try {
                    mRootView.showError(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
             }
        });

    }
    public void getCompanyId(Context context, int userID) {
        if (mRootView == null) {
            return;
        }
        fragmentMyModel.getCompanyId(context, userID, new CallBackObj() {
            @Override
            public void SuccessOk(Object o) {
                try {
                    mRootView.showTopBeab(o, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorOk(String msg) {
                try {
                    mRootView.showError(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void isCreateBarCodeShop(Context context, int userID, int type) {
        if (mRootView == null) {
            return;
        }
        fragmentMyModel.isCreateBarCodeShop(context, userID, type, new CallBackObj() {
            @Override
            public void SuccessOk(Object o) {
                try {
                    mRootView.showTopBeab(o, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorOk(String msg) {
                try {
                    mRootView.showError(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
