/*
 * Shows a top-anchored single-column list of generic items, with the row text filled in by the
 * callback. Tapping a row checks it and reports the item through CallBack.sure at once. The right
 * button is hidden, and a red "关闭" text dismisses the dialog. Data arrives through setDatas, while
 * startLoad, loadSucceed and loadFailed switch between the spinner, the list and the failure
 * panel.
 */
package com.evvetra.dianjian.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.dialog.MyBaseDialog;
import com.ixmero.wskbase.list.SimpleAdapter;
import com.ixmero.wskbase.list.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的对话框
 */
public class MyTopSelectDialog<T> extends MyBaseDialog {
    private ListView listView;
    private CallBack callBack;
    private List<T> mData;
    private SimpleAdapter<T> simpleAdapter;
    private ProgressBar progressBar;
    private LinearLayout loadFailLL;
    private Button loadB;
    private TextView loadFailTV;

    /**
     * -1 means no row is checked.
     */
    private int index = -1;

    public MyTopSelectDialog(Context context, CallBack callBack) {
        super(context, R.style.top_dialog);
        this.callBack = callBack;

        addView(R.layout.single_select_lay);

        listView = (ListView) findView(R.id.listView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        // The list height scales with the screen at 200/640 of its height; for example, 1920 px
        // gives 600 px.
        lp.height = AppManager.getPhoneHeight() * 200 / 640;
        listView.setLayoutParams(lp);
        progressBar = (ProgressBar) findView(R.id.progressBar);
        loadFailLL = (LinearLayout) findView(R.id.loadFailLL);
        loadB = (Button) findView(R.id.loadB);
        loadB.setOnClickListener(this);
        loadFailTV = (TextView) findView(R.id.loadFailTV);
        loadFailLL.setVisibility(View.GONE);

        setRightButton(StringUtils.getString(R.string.button_sure));
        setMiddleButtonVisibility(View.GONE);
        setLeftButtonVisibility(View.GONE);
        // The right button is hidden, so items are picked by tapping rows, and the close text
        // takes its place.
        setRightButtonVisibility(View.GONE);
        setRightLineVisibility(View.GONE);
        setLeftLineVisibility(View.GONE);

        viewLine2.setVisibility(View.GONE);
        // rtTV serves as a close control; onClick dismisses the dialog when it is tapped.
        rtTV.setVisibility(View.VISIBLE);
        rtTV.setTextColor(context.getResources().getColor(R.color.dialog_red));
        rtTV.setText("关闭");
        rtTV.setOnClickListener(this);

        setGravity(Gravity.TOP);

        LinearLayout.LayoutParams itemLp = (LinearLayout.LayoutParams) itemCV.getLayoutParams();
        // The bottom margin is 10/360 of the screen width; for example, 1080 px gives 30 px.
        itemLp.setMargins(0, 0, 0, AppManager.getPhoneWidth() * 10 / 360);
        itemCV.setLayoutParams(itemLp);

        mData = new ArrayList<>();
        simpleAdapter = new SimpleAdapter<T>(context, mData, R.layout.single_item_lay) {
            @Override
            public void updateUI(SimpleViewHolder holder, int i, T t) {
                TextView tv = (TextView) holder.getItemView(R.id.textView);
                ImageView iv = (ImageView) holder.getItemView(R.id.imageViewCheckMark);
                // Only the row at index is checked; with index -1, no row is.
                boolean clickable = index > -1 && index == i;
                tv.setEnabled(!clickable);
                iv.setVisibility(clickable ? View.VISIBLE : View.GONE);
                initItemView(t, tv);
            }
        };
        listView.setAdapter(simpleAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                index = i;
                simpleAdapter.notifyDataSetChanged();

                // The selection is reported at tap time; the dialog does not dismiss itself here.
                if(callBack != null) {
                    callBack.sure(mData.get(i));
                }
            }
        });
    }

    /**
     * T is the dialog's row type; sure receives the tapped or indexed item, or null.
     */
    public static interface CallBack<T> {
        void sure(T t);
        void initItemView(T t, TextView tv);
    }

    /**
     * The adapter is not refreshed here, so the check mark moves on the next notifyDataSetChanged,
     * for example from setDatas.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * A null list keeps the current rows but still updates the load state.
     */
    public void setDatas(List<T> datas) {
        if(datas != null) {
            mData.clear();
            mData.addAll(datas);
        }
        loadSucceed(!mData.isEmpty());
        simpleAdapter.notifyDataSetChanged();
    }

    private void initItemView(T t, TextView tv) {
        if(callBack != null) callBack.initItemView(t, tv);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Retry only switches back to the spinner; new rows arrive only through setDatas.
        if(R.id.loadB == v.getId()) {
            loadFailLL.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else if(R.id.rtTV == v.getId()) {
            dismiss();
        }
    }

    @Override
    protected void onClickRight(int id_view) {
        super.onClickRight(id_view);
        T t = null;
        // An unset or out-of-range index gives null to sure.
        if(index != -1 && index < mData.size()) {
            t = mData.get(index);
        }

        if(callBack != null) callBack.sure(t);
    }

    public ListView getListView() {
        return listView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void loadFailed() {
        // INVISIBLE keeps the list's space in the layout.
        listView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.GONE);
        loadFailLL.setVisibility(View.VISIBLE);
        loadFailTV.setText("加载失败，请重试！");
    }

    /**
     * With data, the failure panel is hidden; without data, it shows the empty message.
     */
    public MyTopSelectDialog loadSucceed(boolean hasData) {
        listView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if(!hasData) {
            loadFailLL.setVisibility(View.VISIBLE);
            loadFailTV.setText("空空如也，请重试！");
        } else {
            loadFailLL.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Hides the list and the panel and shows the spinner; setDatas or loadFailed ends this state.
     */
    public MyTopSelectDialog startLoad() {
        listView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        loadFailLL.setVisibility(View.GONE);
        return this;
    }
}
