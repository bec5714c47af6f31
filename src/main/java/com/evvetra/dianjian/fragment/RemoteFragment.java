/*
 * Shows device statistics for one company and, optionally, one area, with a company spinner, an
 * area spinner and a pull-to-refresh equipment list. A refresh with no company chosen loads the
 * company list first: companyAsync fills the company spinner and the area list for the remembered
 * position, then calls getDeviceStat. getDeviceStat fetches totals and the per-equipment list, and
 * homeStatAsync writes them to the summary counters and the swipe list. Picking a company rebuilds
 * the areas through getArea and fetches again; picking an area only fetches again. Results are
 * posted through runOnUiThread, and the spinners' ids, positions and one WaitDialogM are shared by
 * every request.
 */
package com.evvetra.dianjian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.WaitDialogM;
import com.evvetra.dianjian.activity.view.RemoteEquipInfoActivity;
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl;
import com.evvetra.dianjian.fragment.layout.MyLayout_fragmentremotelay;
import com.evvetra.dianjian.fragment.layout.MyLayout_itemremotestatlay;
import com.evvetra.dianjian.http.jj.JJArea;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJCompany;
import com.evvetra.dianjian.http.jj.JJCompanyInfo;
import com.evvetra.dianjian.http.jj.JJEquipmentHome;
import com.evvetra.dianjian.http.jj.JJHomeStat;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiImpl;
import com.evvetra.dianjian.model.SpinnerBean;
import com.evvetra.dianjian.view.JJSpinnerAdapter;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseFragment;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 远程诊断
 */

public class RemoteFragment extends BaseFragment {
    public static final String ARGS_PAGE = RemoteFragment.class.getSimpleName();

    private MyLayout_fragmentremotelay myLayout;

    /**
     * The adapters hold these same list instances, so the lists are only cleared and refilled in
     * place and followed by notifyDataSetChanged, never reassigned.
     */
    private List<SpinnerBean<JJCompany>> companyList = new ArrayList<>();
    private List<SpinnerBean<JJArea>> areaList = new ArrayList<>();
    private JJSpinnerAdapter<JJCompany> companyAdapter;
    private JJSpinnerAdapter<JJArea> areaAdapter;

    private SwipeViewImpl<JJEquipmentHome> swipeViewImpl;
    /**
     * A null companyId means no company is loaded yet; a null areaId means the "all" area entry.
     * Both are passed as they are to getHomeEquipStat.
     */
    private Long companyId = null;//公司id
    private Long areaId = null;//区域id
    /**
     * Spinner positions kept across reloads; companyAsync uses companyPos to pick the company
     * again after the list is rebuilt.
     */
    private int companyPos = 0;
    private int areaPos = 0;

    /**
     * One dialog model is shared by both requests: each callback changes it and then posts it to
     * the UI thread.
     */
    private WaitDialogM waitDialogM = new WaitDialogM();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_remote_lay, container, false);

        myLayout = new MyLayout_fragmentremotelay(contentView);

        Glide.with(parentActivity).load(R.drawable.home_icon).into(myLayout.deviceTopIconIV);
        // The remote logo is loaded only when both the logo object and its URL exist; the URL is a
        // relative path appended to the logo base address.
        if (MineApplication.jjLogo != null && MineApplication.jjLogo.getAppPlatformLogoUrl() != null) {
            Glide.with(parentActivity).load(MyApi.INSTANCE.getLogoAddress() + MineApplication.jjLogo.getAppPlatformLogoUrl()).into(myLayout.backIV);
        }

        companyAdapter = new JJSpinnerAdapter<>(parentActivity, companyList);
        myLayout.companyS.setAdapter(companyAdapter);
        myLayout.companyS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before the early return, so a later rebuild keeps the
                // user's choice.
                companyPos = position;
                JJCompany com = companyList.get(position).getData();
                Long loCompanyId = com.getCompanyId();
                // When companyAsync calls setSelection for the company it has just loaded, the ids
                // match and this returns, so stats are not fetched twice.
                if (loCompanyId.equals(companyId)) {
                    return;
                }
                companyId = loCompanyId;
                LogUtils.e("companyAsync companyId #2 ", companyId);

                // The area is reset to the "all" entry before rebuilding, so getArea works out a
                // null areaId and selects index 0.
                areaPos = 0;
                areaId = null;

                getArea(com);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        areaAdapter = new JJSpinnerAdapter<>(parentActivity, areaList);
        myLayout.areaS.setAdapter(areaAdapter);
        myLayout.areaS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                areaPos = position;
                JJArea area = areaList.get(position).getData();
                // Only the "all" entry at index 0 has no data. It always fetches with a null
                // areaId, with no check against the previous value.
                if (area == null) {
                    areaId = null;
                    getDeviceStat(companyId, areaId);
                    return;
                }

                Long loAreaId = area.getAreaId();
                // Reselecting the current area does nothing.
                if (loAreaId.equals(areaId)) {
                    return;
                }
                areaId = loAreaId;
                getDeviceStat(companyId, areaId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        swipeViewImpl = new SwipeViewImpl<>(parentActivity,
                myLayout.swipeL,
                1,
                R.layout.item_remotestat_lay,
                new SwipeViewImpl.Callback<JJEquipmentHome>() {
                    @Override
                    public void updateUI(RecyclerViewHolder holder, int positoin, JJEquipmentHome equipment) {
                        // Binds one equipment row. The total is the sum of the four sensor counts:
                        // normal 5, cAlarm 1, dAlarm 2, offAlarm 0 gives 8.
                        MyLayout_itemremotestatlay myLayout1 = new MyLayout_itemremotestatlay(holder);

                        myLayout1.nameTV.setText(equipment.getEquipmentName());

                        Long normal = equipment.getSensorAlarmLevel().getNormal();
                        Long cAlarm = equipment.getSensorAlarmLevel().getCAlarm();
                        Long dAlarm = equipment.getSensorAlarmLevel().getDAlarm();
                        Long offAlarm = equipment.getSensorAlarmLevel().getOffAlarm();
                        myLayout1.countTV.setText(getString(R.string.device_count_hint) +
                                (normal + cAlarm + dAlarm + offAlarm));
                        myLayout1.areaTV.setText(equipment.getMappingName());

                        myLayout1.nTV.setText(normal + "");
                        myLayout1.offTV.setText(offAlarm + "");
                        myLayout1.cTV.setText(cAlarm + "");
                        myLayout1.dTV.setText(dAlarm + "");

                        // A device counts as online when getOnline is non-null and not 0; null is
                        // treated as offline. The same test drives the state text, type icon and
                        // state icon.
                        myLayout1.stateTV.setText(equipment.getOnline() != null &&
                                !equipment.getOnline().equals(0L) ? getString(R.string.device_online_hint) : getString(R.string.device_offline_hint));
                        myLayout1.typeIV.setImageResource(equipment.getOnline() != null &&
                                !equipment.getOnline().equals(0L) ? R.drawable.equip_icon : R.drawable.equip_icon_off);
                        myLayout1.stateIconIV.setImageResource(equipment.getOnline() != null &&
                                !equipment.getOnline().equals(0L) ? R.drawable.state_icon : R.drawable.state_icon_off);

                        myLayout1.itemV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Without remote sensor permission a tap only shows a toast.
                                if (!MineApplication.viewShowM.isRemoteSensorShow()) {
                                    showToast(getString(R.string.no_permission));
                                    return;
                                }

                                // The equipment id and name are stored under these keys before the
                                // detail activity is started.
                                AppManager.putValue("remote_equip_id", equipment.getEquipmentId());
                                AppManager.putValue("remote_equip_name", equipment.getEquipmentName());
                                parentActivity.nextActivity(RemoteEquipInfoActivity.class);
                            }
                        });
                    }

                    @Override
                    public void onRefresh() {
                        // Without a company the company list must be loaded first, and that load
                        // fetches the stats itself. Otherwise the stats are fetched again with the
                        // current filters.
                        if (companyId == null) {
                            getCompanyList();
                            return;
                        }
                        getDeviceStat(companyId, areaId);
                    }
                });

        //权限
        myLayout.cardView.setVisibility(MineApplication.viewShowM.isRemoteDeviceShow() ?
                View.VISIBLE : View.GONE);
        myLayout.deviceListTitleLL.setVisibility(MineApplication.viewShowM.isRemoteDeviceShow() ?
                View.VISIBLE : View.GONE);
        myLayout.swipeL.setVisibility(MineApplication.viewShowM.isRemoteDeviceShow() ?
                View.VISIBLE : View.GONE);

        return contentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, loading is started through swipeViewImpl.
        if (!hidden) {
            swipeViewImpl.toRefresh();
        }
    }

    /**
     * 设备状态
     */
    public void getDeviceStat(final Long companyId, final Long areaId) {
        // MyApiImpl takes the Retrofit call from http(); onStart and onFinish open and close the
        // wait dialog around it. Failures with code -9999 show no toast; every other failure shows
        // the code and message.
        new MyApiImpl<JJHomeStat>(new MyApiImpl.Callback<JJHomeStat>() {
            @Override
            public Call<JJBase<JJHomeStat>> http() {
                return MyApi.INSTANCE.api.getHomeEquipStat(companyId, areaId);
            }

            @Override
            public void onStart() {
                waitDialogM.setShow(true);
                waitDialogM.setHint(getString(R.string.home_data_loading_tip));
                waitDialogAsync(waitDialogM);
            }

            @Override
            public void onFail(int code, String msg) {
                if (code != -9999) {
                    toastAsync(code + " " + msg);
                }
            }

            @Override
            public void onSuccess(JJHomeStat jjHomeStat) {
                homeStatAsync(jjHomeStat);
            }

            @Override
            public void onFinish() {
                // Hiding the dialog also ends the swipe refresh indicator (see waitDialogAsync).
                waitDialogM.setShow(false);
                waitDialogAsync(waitDialogM);
            }
        });
    }

    private void waitDialogAsync(WaitDialogM waitDialogM) {
        parentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the shared model when the runnable runs. Each hide also calls
                // refreshFinish, so the pull-to-refresh indicator stops when a request finishes.
                if (waitDialogM.isShow()) {
                    showWaitDialog(waitDialogM.getHint());
                } else {
                    dismissWaitDialog();

                    swipeViewImpl.refreshFinish();
                }
            }
        });

    }

    private void toastAsync(final String s) {
        parentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(s);
            }
        });
    }

    private void homeStatAsync(final JJHomeStat homeStat) {
        parentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The online figure adds normal, cAlarm and dAlarm and leaves out offAlarm. With
                // 5, 1, 2 and 3 offline it shows 8, while the row totals count all four.
                myLayout.deviceOnlineCountTV.setText("" + (homeStat.getEquipment().getNormal() +
                        homeStat.getEquipment().getCAlarm() +
                        homeStat.getEquipment().getDAlarm()));
                myLayout.normalCountTV.setText(homeStat.getEquipment().getNormal() +
                        getString(R.string.device_stat_suffix));
                myLayout.offlineCountTV.setText(homeStat.getEquipment().getOffAlarm() +
                        getString(R.string.device_stat_suffix));
                myLayout.calarmCountTV.setText(homeStat.getEquipment().getCAlarm() +
                        getString(R.string.device_stat_suffix));
                myLayout.dalarmCountTV.setText(homeStat.getEquipment().getDAlarm() +
                        getString(R.string.device_stat_suffix));

                // Replaces the swipe list's contents with this response's equipment list.
                swipeViewImpl.refreshData(homeStat.getEquipmentList());
            }
        });
    }

    /**
     * 公司列表
     */
    public void getCompanyList() {
        // One request returns both the companies and each company's areas.
        new MyApiImpl<List<JJCompanyInfo>>(new MyApiImpl.Callback<List<JJCompanyInfo>>() {
            @Override
            public Call<JJBase<List<JJCompanyInfo>>> http() {
                return MyApi.INSTANCE.api.getHomeCompanyAndArea();
            }

            @Override
            public void onStart() {
                waitDialogM.setShow(true);
                waitDialogM.setHint(getString(R.string.loading_tip));
                waitDialogAsync(waitDialogM);
            }

            @Override
            public void onFail(int code, String msg) {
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
        });
    }

    private void companyAsync(final List<JJCompanyInfo> jjCompanyInfos) {
        parentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                companyList.clear();

                // Only the first JJCompanyInfo's companies are used. A null or empty response
                // leaves the company spinner empty.
                List<JJCompany> companyIn = null;
                if (jjCompanyInfos != null && jjCompanyInfos.size() >= 1) {
                    companyIn = jjCompanyInfos.get(0).getCompany();
                }

                if (companyIn != null) {
                    for (JJCompany com : companyIn) {
                        companyList.add(new SpinnerBean<>(null, com.getName(), com));
                    }
                }

                // The company is picked again by position. With 3 companies and companyPos 1, the
                // second company's id is used; with 2 companies and companyPos 2, companyId
                // becomes null.
                companyId = companyList.size() <= companyPos ? null : companyList.get(companyPos).getData().getCompanyId();
                LogUtils.e("companyAsync companyId", companyId);

                // The area list is rebuilt only when a company exists. areaId keeps its earlier
                // value here, so the stats request below uses the previous area filter.
                if (companyId != null) {
                    JJCompany com = companyList.get(companyPos).getData();
                    areaList.clear();
                    areaList.add(new SpinnerBean<JJArea>(null, getString(R.string.spinner_item_all)));

                    if (com.getAreaList() != null) {
                        for (JJArea area : com.getAreaList()) {
                            areaList.add(new SpinnerBean<>(null, area.getAreaName(), area));
                        }
                    }
                    areaAdapter.notifyDataSetChanged();
                }

                // Selecting the company fires the company listener, whose id check returns early
                // because companyId is already set.
                myLayout.companyS.setSelection(companyPos);
                companyAdapter.notifyDataSetChanged();

                // Stats are fetched even when companyId is null, with both filters as they stand.
                getDeviceStat(companyId, areaId);
            }
        });
    }

    /**
     * Rebuilds the area list for the given company, with the "all" entry (no data) at index 0
     * followed by the company's areas.
     */
    private void getArea(JJCompany com) {
        areaList.clear();
        areaList.add(new SpinnerBean<JJArea>(null, getString(R.string.spinner_item_all)));

        if (com.getAreaList() != null) {
            for (JJArea area : com.getAreaList()) {
                areaList.add(new SpinnerBean<>(null, area.getAreaName(), area));
            }
        }

        // areaId is null for the "all" position or a position past the list's end; otherwise it is
        // that area's id. Called from the company listener, areaPos is 0, so this gives null.
        areaId = areaList.size() <= areaPos || areaPos == 0 ? null : areaList.get(areaPos).getData().getAreaId();
        myLayout.areaS.setSelection(areaPos);
        areaAdapter.notifyDataSetChanged();

        // Fetches stats for the newly chosen company with the area filter just computed.
        getDeviceStat(companyId, areaId);
    }
}
