/*
 * Shows the server's repair library as a multi-select list in a JJSelectorMultDialog and hands the
 * checked entries to the subclass through itemSelected. The dialog's initDataList, called from its
 * constructor and from the retry button, and show() both run initData. initData fetches the list,
 * wraps each entry as an unchecked SelectorBean, and on the activity's UI thread replaces the list
 * and reports success or failure to the dialog. sure collects the checked beans from the list
 * helper's data and then dismisses.
 */
package com.evvetra.dianjian.dialog.dj;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.RepairLibM;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.dialog.dj.layout.MyLayout_itemtroublelibinfolay;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJRepairLib;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiCacheImpl;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.dialog.bean.SelectorBean;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public abstract class RepairLibDialogImpl {
    /**
     * All UI work from the request handlers is posted through this activity's runOnUiThread.
     */
    private WeakReference<BaseActivity> weakActivity;
    private JJSelectorMultDialog repairLibDialog;
    /**
     * Its data list holds the checked state that sure reads back.
     */
    private RecyclerViewImpl<SelectorBean<RepairLibM>> recyclerViewImpl;

    /**
     * Receives the checked entries in list order, possibly an empty list; the boolean result is
     * ignored and the dialog closes either way.
     */
    public abstract boolean itemSelected(List<RepairLibM> repairLibMS);

    public RepairLibDialogImpl(final WeakReference<BaseActivity> weakActivity) {
        this.weakActivity = weakActivity;

        // The dialog constructor calls initDataList before returning, so initData is first entered
        // while repairLibDialog and recyclerViewImpl are still unassigned; the handlers read those
        // fields when they run.
        repairLibDialog = new JJSelectorMultDialog(weakActivity.get(), new JJSelectorMultDialog.CallBack() {
            @Override
            public void initDataList() {
                initData();
            }

            @Override
            public void sure() {
                // For example, three rows with only the second checked yield a list holding just
                // that row's RepairLibM.
                List<RepairLibM> serviceLibMS = new ArrayList<>();
                for (SelectorBean<RepairLibM> item : recyclerViewImpl.getDataList()) {
                    if (item.isCheck) {
                        serviceLibMS.add(item.data);
                    }
                }
                itemSelected(serviceLibMS);
                repairLibDialog.dismiss();
            }
        });

        recyclerViewImpl = new RecyclerViewImpl<SelectorBean<RepairLibM>>(weakActivity.get(), repairLibDialog.getRecyclerView(), RecyclerView.VERTICAL, R.layout.item_troublelibinfo_lay, new RecyclerViewImpl.Callback<SelectorBean<RepairLibM>>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, final SelectorBean<RepairLibM> repairLibMSB) {
                // Row binding: repair name as the main text, repair content as the hint, and the
                // check mark shown only for checked beans.
                MyLayout_itemtroublelibinfolay myLayout = new MyLayout_itemtroublelibinfolay(holder);
                myLayout.mainTV.setText(repairLibMSB.data.getRepairName());
                myLayout.hintTV.setText(repairLibMSB.data.getRepairContent());
                myLayout.imageViewCheckMark.setVisibility(repairLibMSB.isCheck?View.VISIBLE:View.GONE);
                myLayout.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is flipped on the bean held in the data list, then refreshData
                        // rebinds the rows so the check mark follows.
                        repairLibMSB.isCheck = !repairLibMSB.isCheck;
                        recyclerViewImpl.refreshData();
                    }
                });
            }
        });
        repairLibDialog.setTit(StringUtils.getString(R.string.dialog_title_8));
    }

    /**
     * Each opening requests the list again; the fresh beans start unchecked, so earlier checks are
     * not kept.
     */
    public void show() {
        repairLibDialog.show();
        initData();
    }

    private void initData() {
        // initData's only work is constructing this handler; its overrides supply the call and
        // react to each stage of the request.
        new MyApiCacheImpl<List<JJRepairLib>>() {
            @Override
            public Call<JJBase<List<JJRepairLib>>> http() {
                return MyApi.INSTANCE.api.getRepairLibList();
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
                        // An error code of -9999 skips the toast, but the dialog still switches to
                        // the failure panel with its retry button.
                        if (errCode!=-9999) {
                            weakActivity.get().showToast(errCode + " " + errMsg);
                        }
                        repairLibDialog.loadFailed();
                    }
                });
            }

            @Override
            public void onSuccess(List<JJRepairLib> obj) {
                // A null or empty response leaves this list empty, which loadSucceed(false) shows
                // as the empty message. Otherwise each item is copied field by field into a
                // RepairLibM.
                final List<SelectorBean<RepairLibM>> repairLibMS = new ArrayList<>();
                if (obj!=null&&obj.size()>0) {
                    for (JJRepairLib item : obj) {
                        SelectorBean<RepairLibM> repairLibMSelectorBean = new SelectorBean<>();
                        repairLibMSelectorBean.isCheck = false;
                        repairLibMSelectorBean.data = RepairLibM.builder()
                                .id(item.getId())
                                .companyName(item.getCompanyName())
                                .createdTime(item.getCreatedTime())
                                .equipmentTypeDesc(item.getEquipmentTypeDesc())
                                .repairContent(item.getRepairContent())
                                .repairName(item.getRepairName())
                                .repairSn(item.getRepairSn())
                                .build();
                        repairLibMS.add(repairLibMSelectorBean);
                    }
                }
                // The list is final so the runnable can capture it; the data is replaced before
                // the dialog's state changes so the list is filled when it becomes visible.
                weakActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recyclerViewImpl.refreshData(repairLibMS);
                        repairLibDialog.loadSucceed(repairLibMS.size()>0);
                    }
                });
            }

            @Override
            public void onFinish() {
                // Closes the activity-level wait dialog that onStart opened.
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
