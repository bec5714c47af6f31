/*
 * Lists gateways from GatewayVM in a single-column pull-to-refresh list and lets the user toggle a
 * gateway's connection or open its details. Each resume or pull refresh calls gatewayVM.init, and
 * each result replaces the contents of gatewayList and redraws the adapter. Tapping connect
 * records the gateway's MAC and the time of the tap. If a list update arrives within 5 seconds
 * showing that gateway with the blue background, the screen stores it in AppManager under
 * "gateway_info" and opens GatewayInfoActivity.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.GatewayM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitydevicelistlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemgatewaylay;
import com.evvetra.dianjian.activity.viewmodel.GatewayVM;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.MyLog;
import com.ixmero.wskbase.list.RecyclerSimpleLoadMoreAdapter;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

import java.util.ArrayList;
import java.util.List;

public class GatewayActivity extends JJBaseActivity {
    private MyLayout_activitydevicelistlay myLayout;
    private List<GatewayM> gatewayList;
    private RecyclerSimpleLoadMoreAdapter<GatewayM> recylerAdapter;
    private GatewayVM gatewayVM;
    /**
     * Time of the last connect tap in milliseconds; it is set back to 0 after an automatic jump,
     * so later updates fail the 5-second test.
     */
    private Long connectTime = 0L;
    /**
     * MAC of the gateway whose connect button was tapped last.
     */
    private String connectMac = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway_lay);
        myLayout = new MyLayout_activitydevicelistlay(this);
        myLayout.backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GatewayActivity.this.finish();
            }
        });
        gatewayVM = getViewMode(GatewayVM.class);
        // Registered before gatewayList and the adapter are created; LiveData delivers only after
        // the activity starts, so both exist by then.
        gatewayVM.getGatewayListLD().observe(this, new Observer<List<GatewayM>>() {
            @Override
            public void onChanged(List<GatewayM> gatewayMS) {
                // The adapter holds this same list object, so its contents are cleared and
                // refilled rather than the list being replaced.
                gatewayList.clear();
                gatewayList.addAll(gatewayMS);
                recylerAdapter.notifyDataSetChanged();
                myLayout.swipeL.loadOrRefreshFinish(gatewayList.size());

                // 判断是否是点击连接后跳转
                for (GatewayM gatewayM : gatewayList) {
                    // A blue background counts as connected. For example, with a tap at 10000 ms,
                    // an update at 12500 ms gives 2500 < 5000 and opens the details, while an
                    // update at 16000 ms does not.
                    if ((R.drawable.button_round_blue_bg == gatewayM.getStateBG())
                            && connectMac.equals(gatewayM.getMac())
                            && ((System.currentTimeMillis() - connectTime) < 5000)) {
                        // Zeroing the time stops the same jump from happening again on the next
                        // refresh.
                        connectTime = 0L;
                        AppManager.putValue("gateway_info", gatewayM);
                        MyLog.err("gateway_info", gatewayM.getId());
                        nextActivity(GatewayInfoActivity.class);
                    }
                }
            }
        });

        myLayout.swipeL.setRecyclerViewLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        gatewayList = new ArrayList<>();
        recylerAdapter = new RecyclerSimpleLoadMoreAdapter<GatewayM>(activity, gatewayList, R.layout.item_gateway_lay) {
            @Override
            public void updateUI(RecyclerViewHolder viewHolder, final int position, final GatewayM gatewayM) {
                MyLayout_itemgatewaylay itemgatewaylay = new MyLayout_itemgatewaylay(viewHolder);
                itemgatewaylay.macTV.setText(gatewayM.getMac());
                itemgatewaylay.ipTV.setText(gatewayM.getIp());
                itemgatewaylay.connB.setText(gatewayM.getStateHint());
                itemgatewaylay.connB.setTextColor(getResources().getColor(gatewayM.getStateColor()));
                itemgatewaylay.connB.setBackgroundResource(gatewayM.getStateBG());
                itemgatewaylay.connB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Time and MAC are recorded before the request so the observer can
                            // match the update it produces.
                            connectTime = System.currentTimeMillis();
                            connectMac = gatewayM.getMac();
                            gatewayVM.changeConnectState(gatewayM.getMac());
                        } catch (Exception e) {
                            showToast(e.getMessage());
                            dismissWaitDialog();
                            myLayout.swipeL.onRefresh();
                        }
                    }
                });
                itemgatewaylay.itemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a gateway shown as connected opens its details; any other gateway
                        // gets a hint toast.
                        if (R.drawable.button_round_blue_bg == gatewayM.getStateBG()) {
                            AppManager.putValue("gateway_info", gatewayM);
                            MyLog.err("gateway_info", gatewayM.getId());
                            nextActivity(GatewayInfoActivity.class);
                        } else {
                            showToast(StringUtils.getString(R.string.gateway_tip_8));
                        }
                    }
                });
            }
        };
        myLayout.swipeL.setRecyclerViewAdapter(recylerAdapter);
        // Paging is turned off; onLoading below returning false is consistent with that.
        myLayout.swipeL.setLoadEnable(false);
        myLayout.swipeL.setEmptyString(getString(R.string.local_gateway_list_null_hint), "  ");
        myLayout.swipeL.setEmptyButtonVisibility(View.GONE);
        myLayout.swipeL.setEmptyOnClickListener(v -> {

        });
        myLayout.swipeL.setOnLoadListener(new SwipeLoadMoreLayout.OnLoadListener() {
            @Override
            public void onRefresh() {
                gatewayVM.init();
            }

            @Override
            public boolean onLoading() {
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, for example from GatewayInfoActivity, so
        // connection states stay current.
        myLayout.swipeL.onRefresh();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
