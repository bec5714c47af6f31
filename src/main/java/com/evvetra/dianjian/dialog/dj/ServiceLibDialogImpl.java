/*
 * Shows the server's upkeep (service) library as a multi-select list in a JJSelectorMultDialog and
 * passes the checked entries to the subclass through itemSelected. Dialog construction and its
 * retry button call initData through the dialog callback, and show() calls it as well. initData
 * issues getUpkeepLibList, converts each JJServiceLib into an unchecked SelectorBean of
 * ServiceLibM, and posts the list refresh and the dialog's success or failure state to the
 * activity's UI thread. Confirming gathers the checked beans and dismisses.
 */
package com.evvetra.dianjian.dialog.dj;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ServiceLibM;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.dialog.dj.layout.MyLayout_itemtroublelibinfolay;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJServiceLib;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiCacheImpl;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.dialog.bean.SelectorBean;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public abstract class ServiceLibDialogImpl {
    /**
     * Every UI change from the network handlers is posted through this activity's runOnUiThread.
     */
    private WeakReference<BaseActivity> weakActivity;
    private JJSelectorMultDialog serviceLibDialog;
    /**
     * Its current data list is the only record of which rows are checked.
     */
    private RecyclerViewImpl<SelectorBean<ServiceLibM>> recyclerViewImpl;

    /**
     * Gets the checked entries in display order, possibly none; the return value is not used.
     */
    public abstract boolean itemSelected(List<ServiceLibM> serviceLibMS);

    public ServiceLibDialogImpl(final WeakReference<BaseActivity> weakActivity) {
        this.weakActivity = weakActivity;

        // initDataList fires during this constructor call, so initData starts before
        // serviceLibDialog and recyclerViewImpl are assigned; the handlers read them when they
        // run.
        serviceLibDialog = new JJSelectorMultDialog(weakActivity.get(), new JJSelectorMultDialog.CallBack() {
            @Override
            public void initDataList() {
                initData();
            }

            @Override
            public void sure() {
                // Only beans whose isCheck is true are collected, e.g. two rows both checked give
                // a two-element list.
                List<ServiceLibM> serviceLibMS = new ArrayList<>();
                for (SelectorBean<ServiceLibM> item : recyclerViewImpl.getDataList()) {
                    if (item.isCheck) {
                        serviceLibMS.add(item.data);
                    }
                }
                itemSelected(serviceLibMS);
                // Dismisses after itemSelected returns, whatever it returns.
                serviceLibDialog.dismiss();
            }
        });

        recyclerViewImpl = new RecyclerViewImpl<SelectorBean<ServiceLibM>>(weakActivity.get(), serviceLibDialog.getRecyclerView(), RecyclerView.VERTICAL, R.layout.item_troublelibinfo_lay, new RecyclerViewImpl.Callback<SelectorBean<ServiceLibM>>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, final SelectorBean<ServiceLibM> serviceLibMSB) {
                // Binds the upkeep name as the main text and the upkeep content as the hint; the
                // check mark is shown only while the bean is checked.
                MyLayout_itemtroublelibinfolay myLayout = new MyLayout_itemtroublelibinfolay(holder);
                myLayout.mainTV.setText(serviceLibMSB.data.getUpkeepName());
                myLayout.hintTV.setText(serviceLibMSB.data.getUpkeepContent());
                myLayout.imageViewCheckMark.setVisibility(serviceLibMSB.isCheck?View.VISIBLE:View.GONE);
                myLayout.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggling the bean in place and refreshing is enough for sure to see the
                        // change, since both read the same data list.
                        serviceLibMSB.isCheck = !serviceLibMSB.isCheck;
                        recyclerViewImpl.refreshData();
                    }
                });
            }
        });
        serviceLibDialog.setTit(StringUtils.getString(R.string.hint_1));
    }

    /**
     * Every opening reloads from the server, and rebuilt beans start unchecked, so earlier
     * selections are dropped.
     */
    public void show() {
        serviceLibDialog.show();
        initData();
    }

    private void initData() {
        // Constructing this handler is all initData does; the overrides provide the call and the
        // reaction to each stage of the request.
        new MyApiCacheImpl<List<JJServiceLib>>() {
            @Override
            public Call<JJBase<List<JJServiceLib>>> http() {
                return MyApi.INSTANCE.api.getUpkeepLibList();
            }

            @Override
            public void onStart() {
                weakActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        weakActivity.get().showWaitDialog(StringUtils.getString(R.string.loading_tip));
                    }
                });
            }

            @Override
            public void onFail(int errCode, final String errMsg) {
                weakActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Code -9999 suppresses the toast only; the failure panel with retry is
                        // still shown.
                        if (errCode!=-9999) {
                            weakActivity.get().showToast(errCode + " " + errMsg);
                        }
                        serviceLibDialog.loadFailed();
                    }
                });
            }

            @Override
            public void onSuccess(List<JJServiceLib> obj) {
                // An empty or null response produces an empty list, which loadSucceed(false) turns
                // into the empty message.
                final List<SelectorBean<ServiceLibM>> serviceLibMS = new ArrayList<>();
                if (obj!=null&&obj.size()>0) {
                    for (JJServiceLib item : obj) {
                        SelectorBean<ServiceLibM> serviceLibMSelectorBean = new SelectorBean<>();
                        serviceLibMSelectorBean.isCheck = false;
                        // Copies id, company, created time, equipment type description and the
                        // upkeep content, name and serial number into the view model.
                        serviceLibMSelectorBean.data = ServiceLibM.builder()
                                .id(item.getId())
                                .companyName(item.getCompanyName())
                                .createdTime(item.getCreatedTime())
                                .equipmentTypeDesc(item.getEquipmentTypeDesc())
                                .upkeepContent(item.getUpkeepContent())
                                .upkeepName(item.getUpkeepName())
                                .upkeepSn(item.getUpkeepSn())
                                .build();
                        serviceLibMS.add(serviceLibMSelectorBean);
                    }
                }
                // Data is swapped in before loadSucceed makes the list visible, so the new rows
                // appear together with the list.
                weakActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recyclerViewImpl.refreshData(serviceLibMS);
                        serviceLibDialog.loadSucceed(serviceLibMS.size()>0);
                    }
                });
            }

            @Override
            public void onFinish() {
                // Pairs with onStart to close the activity's wait dialog.
                weakActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        weakActivity.get().dismissWaitDialog();
                    }
                });
            }
        };
    }
}
