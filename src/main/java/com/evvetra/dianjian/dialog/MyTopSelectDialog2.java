/*
 * Shows a top-anchored dialog that lists items of any type, newest first, above a row of type
 * buttons that choose which reading each row displays. The caller's CallBack fills each row's five
 * text views for the current type string and receives the chosen item, either from a row tap or
 * from the right button using the stored index. Callers show progress while loading, then call
 * setDatas or loadFailed to swap the progress bar for the list or the failure panel. Rows redraw
 * whenever the type or the data changes, because the adapter rereads dataType through
 * initItemView.
 */
package com.evvetra.dianjian.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.dialog.MyBaseDialog;
import com.ixmero.wskbase.list.SimpleAdapter;
import com.ixmero.wskbase.list.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyTopSelectDialog2<T> extends MyBaseDialog {
    private CallBack callBack;

    private ListView listView;
    private Button uB, temB, aB, vB, sB, rssiB, rB, fB, loadB;
    /**
     * Type key passed to the callback for every row; each button sets one key (uB sets "b", rssiB
     * sets "rssi"), and initButton highlights the button whose key matches.
     */
    private String dataType = "v";
    /**
     * Cleared by setRssiBNo; while false, rssiB clicks leave dataType as it is.
     */
    private boolean isHaveRssi = true;
    private ConstraintLayout conCL;

    /**
     * Backing list shared with the adapter; setDatas refills this same instance rather than
     * replacing it, so the adapter keeps reading it.
     */
    private List<T> mData;
    private SimpleAdapter<T> simpleAdapter;
    private ProgressBar progressBar;
    private LinearLayout loadFailLL;
    private TextView loadFailTV;
    /**
     * Position of the last tapped row, or -1 when none; onClickRight checks it against mData's
     * size because setDatas does not reset it.
     */
    private int index = -1;

    public MyTopSelectDialog2(Context context, CallBack callBack) {
        super(context, R.style.top_dialog);

        this.callBack = callBack;
        addView(R.layout.history_lay);

        conCL = (ConstraintLayout) findView(R.id.conCL);
        rssiB = (Button) findView(R.id.rssiB);
        rB = (Button) findView(R.id.rB);
        fB = (Button) findView(R.id.fB);
        uB = (Button) findView(R.id.uB);
        temB = (Button) findView(R.id.temB);
        aB = (Button) findView(R.id.aB);
        vB = (Button) findView(R.id.vB);
        sB = (Button) findView(R.id.sB);
        uB.setOnClickListener(this);
        temB.setOnClickListener(this);
        aB.setOnClickListener(this);
        vB.setOnClickListener(this);
        sB.setOnClickListener(this);
        rssiB.setOnClickListener(this);
        rB.setOnClickListener(this);
        fB.setOnClickListener(this);
        listView = (ListView) findView(R.id.listView);
        progressBar = (ProgressBar) findView(R.id.progressBar);
        loadFailLL = (LinearLayout) findView(R.id.loadFailLL);
        loadB = (Button) findView(R.id.loadB);
        loadB.setOnClickListener(this);
        loadFailTV = (TextView) findView(R.id.loadFailTV);
        loadFailLL.setVisibility(View.GONE);

        setRightButton(StringUtils.getString(R.string.button_sure));
        setMiddleButtonVisibility(View.GONE);
        setLeftButtonVisibility(View.GONE);
        setRightButtonVisibility(View.GONE);
        setRightLineVisibility(View.GONE);
        setLeftLineVisibility(View.GONE);
        viewLine2.setVisibility(View.GONE);
        rtTV.setVisibility(View.VISIBLE);
        rtTV.setTextColor(context.getResources().getColor(R.color.dialog_red));
        rtTV.setText("关闭");
        rtTV.setOnClickListener(this);

        setGravity(Gravity.TOP);
        // Dropping the card margins lets the content run to the window edges under the top
        // gravity.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemCV.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        itemCV.setLayoutParams(layoutParams);

        this.mData = new ArrayList<>();
        simpleAdapter = new SimpleAdapter<T>(context, mData, R.layout.history_item_lay) {
            @Override
            public void updateUI(SimpleViewHolder holder, final int position, final T item) {

                TextView timeTV = (TextView) holder.getItemView(R.id.timeTV);
                TextView dateTV = (TextView) holder.getItemView(R.id.dateTV);
                TextView xTV = (TextView) holder.getItemView(R.id.xTV);
                TextView yTV = (TextView) holder.getItemView(R.id.yTV);
                TextView zTV = (TextView) holder.getItemView(R.id.zTV);

                // Row content is left entirely to the callback; with no callback the recycled
                // views keep whatever text they last had.
                initItemView(item, dateTV, timeTV, xTV, yTV, zTV);
            }
        };

        listView.setAdapter(simpleAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap records the index for onClickRight and also hands the item straight to
                // sure.
                index = position;
                simpleAdapter.notifyDataSetChanged();
                if (callBack != null) {
                    callBack.sure(mData.get(position));
                }
            }
        });
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Copies the list in reverse so the last element shows first: [a, b, c] becomes [c, b, a]. A
     * null argument keeps the current rows, and the empty panel still shows if those rows are
     * empty.
     */
    public void setDatas(List<T> datas) {
        if (datas != null) {
            mData.clear();
            for (int i = 0; i < datas.size(); i++) {
                mData.add(datas.get(datas.size() - i - 1));
            }
        }
        loadSucceed(!mData.isEmpty());
        simpleAdapter.notifyDataSetChanged();
    }

    private void initItemView(T itemData, TextView dateTV, TextView timeTV, TextView xTV, TextView yTV, TextView zTV) {
        if (callBack != null)
            callBack.initItemView(itemData, dateTV, timeTV, xTV, yTV, zTV, dataType);
    }

    /**
     * At most one button gets the pressed background and white text, the one whose key equals
     * dataType; any other key leaves all eight normal. The constructor never calls this, so the
     * layout sets the buttons' look until the first type click.
     */
    private void initButton() {
        uB.setBackgroundResource("b".equals(dataType) ? R.drawable.button_press : R.drawable.button_normal);
        uB.setTextColor(mContext.getResources().getColor("b".equals(dataType) ? R.color.white : R.color.text_color));

        temB.setBackgroundResource("t".equals(dataType) ? R.drawable.button_press : R.drawable.button_normal);
        temB.setTextColor(mContext.getResources().getColor("t".equals(dataType) ? R.color.white : R.color.text_color));

        aB.setBackgroundResource("a".equals(dataType) ? R.drawable.button_press : R.drawable.button_normal);
        aB.setTextColor(mContext.getResources().getColor("a".equals(dataType) ? R.color.white : R.color.text_color));

        vB.setBackgroundResource("v".equals(dataType) ? R.drawable.button_press : R.drawable.button_normal);
        vB.setTextColor(mContext.getResources().getColor("v".equals(dataType) ? R.color.white : R.color.text_color));

        sB.setBackgroundResource("s".equals(dataType) ? R.drawable.button_press : R.drawable.button_normal);
        sB.setTextColor(mContext.getResources().getColor("s".equals(dataType) ? R.color.white : R.color.text_color));

        rssiB.setBackgroundResource("rssi".equals(dataType) ? R.drawable.button_press : R.drawable.button_normal);
        rssiB.setTextColor(mContext.getResources().getColor("rssi".equals(dataType) ? R.color.white : R.color.text_color));

        fB.setBackgroundResource("f".equals(dataType) ? R.drawable.button_press : R.drawable.button_normal);
        fB.setTextColor(mContext.getResources().getColor("f".equals(dataType) ? R.color.white : R.color.text_color));

        rB.setBackgroundResource("r".equals(dataType) ? R.drawable.button_press : R.drawable.button_normal);
        rB.setTextColor(mContext.getResources().getColor("r".equals(dataType) ? R.color.white : R.color.text_color));
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, before the type switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.uB:
                dataType = "b";
                initButton();
                simpleAdapter.notifyDataSetChanged();
                break;
            case R.id.temB:
                dataType = "t";
                initButton();
                simpleAdapter.notifyDataSetChanged();
                break;
            case R.id.aB:
                dataType = "a";
                initButton();
                simpleAdapter.notifyDataSetChanged();
                break;
            case R.id.vB:
                dataType = "v";
                initButton();
                simpleAdapter.notifyDataSetChanged();
                break;
            case R.id.sB:
                dataType = "s";
                initButton();
                simpleAdapter.notifyDataSetChanged();
                break;
            case R.id.rssiB:
                if (!isHaveRssi) {
                    // Returning here keeps the previous type and highlight while RSSI is disabled.
                    return;
                }
                dataType = "rssi";
                initButton();
                simpleAdapter.notifyDataSetChanged();
                break;
            case R.id.rB:
                dataType = "r";
                initButton();
                simpleAdapter.notifyDataSetChanged();
                break;
            case R.id.fB:
                dataType = "f";
                initButton();
                simpleAdapter.notifyDataSetChanged();
                break;
            case R.id.loadB:
                // This only swaps the failure panel for the progress bar; a later setDatas or
                // loadFailed call replaces that state.
                loadFailLL.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case R.id.rtTV:
                dismiss();
                break;
        }
    }

    /**
     * Half alpha marks the button as unavailable, and the cleared flag makes its clicks do
     * nothing.
     */
    public void setRssiBNo() {
        rssiB.setAlpha(0.5f);
        isHaveRssi = false;
    }

    public interface CallBack<T> {
        void initItemView(T itemData, TextView dateTV, TextView timeTV, TextView xTV, TextView yTV, TextView zTV, String dataType);

        void sure(T itemData);
    }

    @Override
    protected void onClickRight(int id) {
        // Sends the tapped item, or null when no row is selected or the index is past the end of
        // the current data.
        super.onClickRight(id);
        T t = null;
        if (index != -1 && index < mData.size()) {
            t = mData.get(index);
        }
        if (callBack != null) {
            callBack.sure(t);
        }
    }

    public ListView getListView() {
        return listView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void loadFailed() {
        // INVISIBLE rather than GONE keeps the list's space in the layout while the failure panel
        // shows.
        listView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.GONE);
        loadFailLL.setVisibility(View.VISIBLE);
        loadFailTV.setText("加载失败，请重试！");
    }

    /**
     * Always shows the list and hides the progress bar; with false it also shows the failure panel
     * with the empty-data message. Returns the dialog so calls can be chained.
     */
    public MyTopSelectDialog2 loadSucceed(boolean success) {
        listView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if (!success) {
            loadFailLL.setVisibility(View.VISIBLE);
            loadFailTV.setText("空空如也，请重试！");
        }
        return this;
    }
}
