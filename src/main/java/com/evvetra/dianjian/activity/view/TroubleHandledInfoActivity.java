/*
 * Shows the details of a handled trouble as hint/value rows. TroubleHandledInfoVM publishes a list
 * of SimpleInfoM, and each emission is handed whole to the RecyclerViewImpl. The list helper is
 * built before the observer is attached, so even the first emission has an adapter to fill.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.SimpleInfoM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitytroublehandleinfolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemsimpleinfolay;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.activity.viewmodel.TroubleHandledInfoVM;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.List;

public class TroubleHandledInfoActivity extends JJBaseActivity {
    private MyLayout_activitytroublehandleinfolay myLayout;
    private TroubleHandledInfoVM infoVM;
    private RecyclerViewImpl<SimpleInfoM> recyclerViewImpl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_troublehandleinfo_lay);
        myLayout = new MyLayout_activitytroublehandleinfolay(this);
        recyclerViewImpl = new RecyclerViewImpl<>(this, myLayout.infoRV, 1, R.layout.item_simpleinfo_lay, new RecyclerViewImpl.Callback<SimpleInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder recyclerViewHolder, int i, SimpleInfoM simpleInfoM) {
                // Each bind copies the hint, text and text colour straight from the row's model,
                // so the view model decides how each value is coloured.
                MyLayout_itemsimpleinfolay myLayout = new MyLayout_itemsimpleinfolay(recyclerViewHolder);
                myLayout.hintTV.setText(simpleInfoM.getHint());
                myLayout.textTV.setText(simpleInfoM.getText());
                myLayout.textTV.setTextColor(simpleInfoM.getTextColor());
            }
        });
        infoVM = getViewMode(TroubleHandledInfoVM.class);
        // Observed with the activity as owner, so updates arrive only while it is active and the
        // observer is dropped when it is destroyed.
        infoVM.getHandledInfoListLD().observe(this, new Observer<List<SimpleInfoM>>() {
            @Override
            public void onChanged(List<SimpleInfoM> simpleInfoMS) {
                recyclerViewImpl.refreshData(simpleInfoMS);
            }
        });
    }
}
