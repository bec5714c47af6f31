/*
 * Shows the equipment of one company and area in a JJSelectorDialog and reports the tapped item to
 * a subclass. Every load fetches all equipment, keeps the entries whose company and area ids equal
 * those passed to initCompanyAndArea, and hands copies of them to a RecyclerViewImpl. Tapping a
 * row records its id, redraws the list to move the check mark, and dismisses the dialog when
 * itemSelected returns true. The selector's retry and show() both run the same load, and the
 * activity is read from a weak reference at each use.
 */
package com.evvetra.dianjian.dialog.dj;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.dialog.dj.layout.MyLayout_singleitemlay;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJEquipment;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiCacheImpl;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * show a device selection dialog
 * How to using : extend class and implements method {@link DeviceDialogImpl#itemSelected(JJEquipment)}
 */
public abstract class DeviceDialogImpl {
    private WeakReference<BaseActivity> weakActivity;
    private RecyclerViewImpl<JJEquipment> recyclerViewImpl;
    private JJSelectorDialog troubleLibDialog;
    private Long companyId = null, areaId = null;
    /**
     * Kept across reloads, so after a retry the row with the same id is checked again. It is
     * compared with equals because the ids are boxed Long values.
     */
    private Long selectedId;
    private JJEquipment selectedEquipment;

    public DeviceDialogImpl(final WeakReference<BaseActivity> activity) {
        weakActivity = activity;
        troubleLibDialog = new JJSelectorDialog(weakActivity.get(), new JJSelectorDialog.CallBack() {
            @Override
            public void initDataList() {
                initData();
            }
        });
        recyclerViewImpl = new RecyclerViewImpl<JJEquipment>(weakActivity.get(), troubleLibDialog.getRecyclerView(),
                1, R.layout.single_item_lay, new RecyclerViewImpl.Callback<JJEquipment>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, final JJEquipment oneEquip) {
                MyLayout_singleitemlay toSingleItemLay = new MyLayout_singleitemlay(holder);
                toSingleItemLay.textView.setText(oneEquip.getName());
                // The check mark shows only on the row whose id equals selectedId; while nothing
                // is selected, every mark is gone.
                toSingleItemLay.imageViewCheckMark.setVisibility(selectedId != null && selectedId.equals(oneEquip.getId()) ? View.VISIBLE : View.GONE);
                toSingleItemLay.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedId = oneEquip.getId();
                        selectedEquipment = oneEquip;
                        // All rows are redrawn, moving the check mark, before the subclass decides
                        // whether to close.
                        recyclerViewImpl.refreshData();
                        if (itemSelected(selectedEquipment)) {
                            troubleLibDialog.dismiss();
                        }
                    }
                });
            }
        });
        troubleLibDialog.setTit(StringUtils.getString(R.string.dialog_title_7));
    }

    public void show() {
        // The dialog is shown first so its loading state is visible while the request runs.
        troubleLibDialog.show();
        initData();
    }

    /**
     * Both ids must be set before a load completes, because onSuccess compares each equipment
     * entry against them.
     */
    public void initCompanyAndArea(Long companyId1, Long areaId1) {
        companyId = companyId1;
        areaId = areaId1;
    }

    private void initData() {
        new MyApiCacheImpl<List<JJEquipment>>() {
            @Override
            public Call<JJBase<List<JJEquipment>>> http() {
                return MyApi.INSTANCE.api.getAllEquipment();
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
            public void onFail(final int code, final String msg) {
                weakActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code != -9999) {
                            weakActivity.get().showToast(code + " " + msg);
                        }
                        troubleLibDialog.loadFailed();
                    }
                });
            }

            @Override
            public void onSuccess(List<JJEquipment> list) {
                final List<JJEquipment> equipmentMS = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    for (JJEquipment one : list) {
                        // Long.equals compares values, so an entry passes only when both ids
                        // match. For example, with companyId 3 and areaId 7, an entry with company
                        // 3 and area 8 is dropped.
                        if (companyId.equals(one.getCompanyId()) && areaId.equals(one.getAreaId())) {
                            // Matches are copied into new objects holding only area, company, name
                            // and id, so other fields of the response are not carried into the
                            // list.
                            JJEquipment oneM = new JJEquipment();
                            oneM.setAreaId(one.getAreaId());
                            oneM.setCompanyId(one.getCompanyId());
                            oneM.setName(one.getName());
                            oneM.setId(one.getId());
                            equipmentMS.add(oneM);
                        }
                    }
                }
                weakActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recyclerViewImpl.refreshData(equipmentMS);
                        // An empty filtered list still counts as a completed load, but
                        // loadSucceed(false) then shows the empty-state panel with its retry
                        // button.
                        troubleLibDialog.loadSucceed(equipmentMS.size() > 0);
                    }
                });
            }

            @Override
            public void onFinish() {
                weakActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        weakActivity.get().dismissWaitDialog();
                    }
                });
            }
        };
    }

    /**
     *
     * @param equipment the selected equipment
     * @return true to dismiss the dialog after the selection
     */
    public abstract boolean itemSelected(JJEquipment equipment);
}
