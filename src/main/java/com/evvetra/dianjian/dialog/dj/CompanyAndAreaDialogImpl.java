/*
 * Drives a two-wheel selector dialog: the first wheel lists companies fetched from the home
 * company-and-area request, and the second lists the areas of whichever company is current. The
 * selector asks for data through initDataList. Wheel 0 triggers a network load, while the second
 * wheel is filled locally from the area list carried inside the chosen company object, so no
 * further request is made. Network callbacks post their UI work to the activity's UI thread, and
 * the confirmed pick is forwarded to the registered Callback.
 */
package com.evvetra.dianjian.dialog.dj;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.WaitDialogM;
import com.evvetra.dianjian.http.jj.JJArea;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJCompany;
import com.evvetra.dianjian.http.jj.JJCompanyInfo;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiCacheImpl;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.dialog.MySelectorDialog;
import com.ixmero.wskbase.dialog.bean.SelectorBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 选择公司和区域 Dialog
 */
public class CompanyAndAreaDialogImpl {
    private List<SelectorBean> companyList = new ArrayList<>();
    private Long companyId=null, areaId=null;
    private int companyPos = 0, areaPos = 0;
    private List<SelectorBean> areaList = new ArrayList<>();
    private WaitDialogM waitDialogM = new WaitDialogM();
    private MySelectorDialog mySelectorDialog;
    private BaseActivity activity;
    private Callback callback;

    public CompanyAndAreaDialogImpl(BaseActivity activity) {
        this.activity = activity;
    }

    public MySelectorDialog getSelectorDialog() {
        // Built lazily on first use and then reused, so every load, failure and data update
        // targets the same dialog instance.
        if (mySelectorDialog == null) {
            (mySelectorDialog = new MySelectorDialog(activity, 2, new MySelectorDialog.CallBack() {
                @Override
                public void sure(SelectorBean companyB, SelectorBean areaB, SelectorBean extraB) {
                    if (callback != null) {
                        callback.sure(companyB, areaB);
                    }
                }

                @Override
                public void initDataList(int wheel, SelectorBean currentW) {
                    // Wheel 0 has no parent selection, so the company list is reloaded from the
                    // network. Any other wheel receives the current company item, whose data
                    // companyAsync set to a JJCompany, which is what makes the cast valid.
                    if (wheel == 0) {
                        companyId = null;
                        getCompanyList();
                    } else {
                        companyId = Long.parseLong(currentW.id);
                        getArea((JJCompany) currentW.data);
                    }
                }

                @Override
                public void initItemView(int position, SelectorBean item, TextView textView) {

                }
            })).setTit(StringUtils.getString(R.string.dialog_title_3));
        }
        return mySelectorDialog;
    }

    public void getCompanyList() {
        new MyApiCacheImpl<List<JJCompanyInfo>>() {
            @Override
            public Call<JJBase<List<JJCompanyInfo>>> http() {
                return MyApi.INSTANCE.api.getHomeCompanyAndArea();
            }

            @Override
            public void onStart() {
                waitDialogM.setShow(true);
                waitDialogM.setHint("正在获取...");
                waitDialogAsync(waitDialogM);
            }

            @Override
            public void onFail(int code, String msg) {
                // The failure state is posted to the UI thread so the dialog's views are changed
                // there, whichever thread delivers the callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getSelectorDialog().loadFailed();
                    }
                });
                // Failures with code -9999 skip the toast, but the wheel is still told the load
                // failed.
                if (code != -9999) {
                    toastAsync(code + " " + msg);
                }
            }

            @Override
            public void onSuccess(List<JJCompanyInfo> jjCompanyInfos) {
                companyAsync(jjCompanyInfos);
            }

            @Override
            public void onFinish() {
                waitDialogM.setShow(false);
                waitDialogAsync(waitDialogM);
            }
        };
    }

    private void companyAsync(List<JJCompanyInfo> jjCompanyInfos) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing first makes a reload replace the list rather than append to it. Only
                // the companies of the first JJCompanyInfo are used: a response with two entries
                // shows just the first entry's companies, and a null or empty response leaves an
                // empty wheel.
                companyList.clear();
                List<JJCompany> skipCompanys = null;
                if (jjCompanyInfos != null) {
                    if (jjCompanyInfos != null && jjCompanyInfos.size() >= 1) {
                        skipCompanys = jjCompanyInfos.get(0).getCompany();
                    }
                }
                if (skipCompanys != null) {
                    for (JJCompany c : skipCompanys) {
                        SelectorBean s = new SelectorBean();
                        // The id is stored as a string, and initDataList parses it back with
                        // Long.parseLong when this company becomes current.
                        s.id = c.getCompanyId() + "";
                        s.name = c.getName();
                        s.data = c;
                        companyList.add(s);
                    }
                }
                if (companyList != null) {
                    getSelectorDialog().setDatas(companyList);
                } else {
                    getSelectorDialog().loadFailed();
                }
            }
        });
    }

    /**
     * Fills the area wheel with the areas of the given company.
     * @param oneCompany the selected company
     */
    private void getArea(JJCompany oneCompany){
        // The same list object is reused across companies, so it is cleared first. A company whose
        // area list is null yields an empty area wheel.
        areaList.clear();
        if (oneCompany.getAreaList() != null) {
            for (JJArea area: oneCompany.getAreaList()) {
                SelectorBean areaBean = new SelectorBean();
                areaBean.id = area.getAreaId() + "";
                areaBean.name = area.getAreaName();
                areaBean.data = area;
                areaList.add(areaBean);
            }
        }
        getSelectorDialog().setDatas(areaList);
    }

    /**
     * Shows or hides the activity's wait dialog on the UI thread, according to the shared
     * WaitDialogM that onStart and onFinish change just before calling this.
     */
    private void waitDialogAsync(final WaitDialogM waitDialogM) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (waitDialogM.isShow()) {
                    activity.showWaitDialog(waitDialogM.getHint());
                } else {
                    activity.dismissWaitDialog();
                }
            }
        });
    }

    private void toastAsync(final String tip) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showToast(tip);
            }
        });
    }

    /**
     * If no callback is set, sure() drops the confirmed pick.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
    /**
     * Receives the confirmed company and area items; their data fields hold the JJCompany and
     * JJArea objects.
     */
    public interface Callback {
        void sure(SelectorBean oneCompany, SelectorBean oneArea);
    }
}
