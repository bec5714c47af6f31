/*
 * Shows a bottom-anchored dialog that lists items of type T for the user to pick one, with a
 * confirm button on the right. Items live in mData and are drawn by a SimpleAdapter whose row text
 * is filled in by the CallBack. The shared index field marks the chosen row, and -1 means none.
 * setDatas fills the list, and loadFailed swaps it for a retry panel whose button asks the
 * CallBack to reload. showAuto sizes the list for the current orientation before showing, and
 * confirming hands the picked item and index to CallBack.sure.
 */
package com.ixmero.wskbase.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.R;
import com.ixmero.wskbase.list.SimpleAdapter;
import com.ixmero.wskbase.list.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyBottomSelectDialog<T> extends MyBaseDialog {

    private CallBack callBack;
    private List<T> mData;
    private SimpleAdapter<T> simpleAdapter;
    private ListView listView;
    private ProgressBar progressBar;
    private LinearLayout loadFailLL;
    private Button loadB;
    private TextView loadFailTV;
    /**
     * Position of the selected row, read by both the adapter and the confirm handler; -1 means
     * nothing is selected, and values set from outside are not range-checked here.
     */
    private int index = -1;

    public MyBottomSelectDialog(Context context) {
        this(context, null);
    }

    public MyBottomSelectDialog(Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
        // The lookups below expect their ids in the layout added here.
        addView(R.layout.single_select_lay);
        listView = (ListView) findView(R.id.listView);
        progressBar = (ProgressBar) findView(R.id.progressBar);
        loadFailLL = (LinearLayout) findView(R.id.loadFailLL);
        loadB = (Button) findView(R.id.loadB);
        loadB.setOnClickListener(this);
        loadFailTV = (TextView) findView(R.id.loadFailTV);
        loadFailLL.setVisibility(View.GONE);
        // Only the right button stays, acting as confirm; the other buttons and their divider
        // lines are hidden.
        setRightButton(StringUtils.getString(R.string.button_sure));
        setMiddleButtonVisibility(View.GONE);
        setLeftButtonVisibility(View.GONE);
        setRightLineVisibility(View.GONE);
        setLeftLineVisibility(View.GONE);
        setGravity(Gravity.BOTTOM);
        mData = new ArrayList<>();
        simpleAdapter = new SimpleAdapter<T>(context, mData, R.layout.single_item_lay) {
            @Override
            public void updateUI(SimpleViewHolder holder, int position, T t) {
                TextView textView = (TextView) holder.getItemView(R.id.textView);
                ImageView imageView = (ImageView) holder.getItemView(R.id.imageViewCheckMark);
                // A row counts as selected only when its position equals index: with index 2, row
                // 2 shows the check mark and a disabled text view, and every other row shows the
                // reverse.
                boolean enable = index > -1 && index == position;
                textView.setEnabled(!enable);
                imageView.setVisibility(!enable ? View.GONE : View.VISIBLE);
                // Row text is left to the CallBack, so without one the rows keep whatever the item
                // layout holds.
                initItemView(position, t, textView);
            }
        };
        listView.setAdapter(simpleAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping only moves the selection and redraws; nothing is reported until the
                // right button is pressed.
                index = i;
                simpleAdapter.notifyDataSetChanged();
            }
        });

    }

    public MyBottomSelectDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public MyBottomSelectDialog setTit(String msg) {
        setDialogTitle(msg);
        return this;
    }

    /**
     * currentIndex is stored as given, so it can point past the new list; a null list keeps the
     * old items and only refreshes the load state.
     */
    public MyBottomSelectDialog setDatas(List<T> datas, int currentIndex) {
        index = currentIndex;
        if (datas != null) {
            mData.clear();
            mData.addAll(datas);
        }
        // An empty list shows the empty-state panel while the list itself stays visible.
        loadSucceed(!mData.isEmpty());
        simpleAdapter.notifyDataSetChanged();
        return this;
    }

    public MyBottomSelectDialog setIndex(int currentIndex) {
        index = currentIndex;
        simpleAdapter.notifyDataSetChanged();
        return this;
    }

    private void initItemView(int position, T t, TextView textView) {
        if (callBack != null)
            callBack.initItemView(position, t, textView);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The retry button hides the failure panel and shows the spinner; the CallBack must later
        // call setDatas or loadFailed to end that loading state.
        if (R.id.loadB == view.getId()) {
            loadFailLL.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            if (callBack != null)
                callBack.initDataList();
        }
    }

    @Override
    protected void onClickRight(int id) {
        super.onClickRight(id);
        T t = null;
        // An out-of-range index yields a null item, but the raw index is still passed on: with 3
        // items and index 5, sure receives null and 5.
        if (index != -1 && index < mData.size()) {
            t = mData.get(index);
        }
        if (callBack != null)
            callBack.sure(t, index);

    }

    public ListView getListView() {
        return listView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void loadFailed() {
        listView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.GONE);
        loadFailLL.setVisibility(View.VISIBLE);
        loadFailTV.setText("加载失败，请重试！");
    }

    /**
     * Passing false shows the panel with the empty-list text; passing true leaves the panel's
     * visibility as it was.
     */
    public MyBottomSelectDialog loadSucceed(boolean enable) {
        listView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if (!enable) {
            loadFailLL.setVisibility(View.VISIBLE);
            loadFailTV.setText("空空如也，请重试！");
        }
        return this;
    }

    public void showAuto() {
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            DisplayMetrics metric = new DisplayMetrics();
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metric);
            // Portrait: the dialog is at least as wide as the display, and the list takes half of
            // AppManager.getPhoneHeight(), so 1920 gives 960 and 1921 also rounds down to 960.
            rootLL.setMinimumWidth(metric.widthPixels);
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = 1 * AppManager.getPhoneHeight() / 2;
            listView.setLayoutParams(layoutParams);
            setCanceledOnTouchOutside(true);
        } else {
            DisplayMetrics metric = new DisplayMetrics();
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metric);
            // Landscape uses the display's heightPixels as the minimum width and a third of
            // AppManager.getPhoneWidth() as the list height, so 1080 gives 360.
            rootLL.setMinimumWidth(metric.heightPixels);
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = 1 * AppManager.getPhoneWidth() / 3;
            listView.setLayoutParams(layoutParams);
            setCanceledOnTouchOutside(true);
        }
        super.show();
    }

    /**
     * The dialog holds this as a raw type, so this T is not tied to the dialog's T at compile
     * time.
     */
    public interface CallBack<T> {
        void initDataList();

        void initItemView(int position, T t, TextView textView);

        void sure(T t, int position);

    }

}
