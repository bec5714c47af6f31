/*
 * Shows a list of sync items in a dialog whose only visible button is a confirm button that closes
 * it. The constructor inflates a recycler layout into the base dialog and binds each DataSyncM row
 * through a callback that sets the title, state hint and colour. That callback shows a progress
 * bar only while the item state is 0. setData replaces the rows, and the right button dismisses
 * the dialog.
 */
package com.evvetra.dianjian.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.DataSyncM;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.dialog.layout.MyLayout_itemdatasynclay;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.dialog.MyBaseDialog;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.List;

public class DataSyncDialog extends MyBaseDialog implements View.OnClickListener {
    private BaseActivity activity;
    private RecyclerViewImpl<DataSyncM> recyclerViewImpl;
    private RecyclerView contentRV;

    public DataSyncDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        addView(R.layout.content_recycle_lay);

        // The lookup has to come after addView, because the recycler only exists once the content
        // layout is inflated.
        contentRV = findView(R.id.contentRV);
        recyclerViewImpl = new RecyclerViewImpl<DataSyncM>(activity, contentRV, 1, R.layout.item_datasync_lay
                , new RecyclerViewImpl.Callback<DataSyncM>() {

            @Override
            public void updateUI(RecyclerViewHolder helper, int position, DataSyncM o) {
                MyLayout_itemdatasynclay itemdatasynclay = new MyLayout_itemdatasynclay(helper);
                itemdatasynclay.titleTV.setText(o.getTitle());
                itemdatasynclay.stateTV.setText(o.getStateHint());
                // State 0 shows the spinner and any other value hides it; GONE lets the row
                // collapse instead of keeping empty space.
                itemdatasynclay.loadPB.setVisibility(o.getState() == 0 ? View.VISIBLE : View.GONE);
                itemdatasynclay.stateTV.setTextColor(o.getStateColor());
            }
        });

        // Both side buttons get texts, but the following lines hide the middle and left buttons
        // and their divider lines, so only the confirm button stays visible.
        setLeftButton(StringUtils.getString(R.string.button_cancel));
        setRightButton(StringUtils.getString(R.string.button_sure));
        setMiddleButtonVisibility(View.GONE);
        setRightLineVisibility(View.GONE);
        setLeftButtonVisibility(View.GONE);
        setLeftLineVisibility(View.GONE);
    }

    /**
     * The whole list is handed to refreshData on every call; returning this lets a caller chain
     * straight into showing the dialog.
     */
    public DataSyncDialog setData(List<DataSyncM>  tList) {
        recyclerViewImpl.refreshData(tList);
        return this;
    }

    @Override
    protected void onClickRight(int what) {
        // The base handling runs first, and then the dialog is closed whatever that handling did.
        super.onClickRight(what);
        dismiss();
    }
}
