/*
 * A single-choice list dialog. At construction it binds its views, pins itself to the bottom of
 * the screen, attaches an adapter to a shared list and calls refresh, which shows a progress bar
 * and asks the callback to load data through initDataList. The callback then reports back with
 * setDatas or loadFailed. As each row is drawn, the row at selectedPos gets a check mark and
 * disabled text, and the callback fills in the text. Tapping a row stores its position and passes
 * the row to the callback's sure method. If the dialog is built without a callback, refresh only
 * shows the progress bar; callers must set a callback and call refresh again.
 */
package com.ixmero.wskbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixmero.wskbase.R;
import com.ixmero.wskbase.list.SimpleAdapter;
import com.ixmero.wskbase.list.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyBaseSelectorDialog<T> extends Dialog {
    protected LinearLayout rootLL;
    private TextView titleTV;
    private ListView listView;
    private ProgressBar progressBar;
    private LinearLayout loadFailLL, selectorHintLL;
    private Button loadB;
    private TextView loadFailTV;
    private Context context;
    private List<T> mData;
    private SimpleAdapter<T> simpleAdapter;
    private int selectedPos;
    /**
     * A raw type that may be null; each use checks for null first.
     */
    private CallBack callBack;

    public MyBaseSelectorDialog(Context context, int selectedPos) {
        this(context, selectedPos, null);
    }

    /**
     * Because refresh runs as the last step, the callback's initDataList is called before the
     * constructor returns.
     */
    public MyBaseSelectorDialog(Context context, int selectedPos, CallBack<T> callBack) {
        super(context, R.style.BaseDialogStyle);
        this.selectedPos = selectedPos;
        this.context = context;
        this.setContentView(R.layout.dialog_selector_lay);
        this.callBack = callBack;

        rootLL = findViewById(R.id.rootLL);
        titleTV = (TextView) findViewById(R.id.titleTV);
        selectorHintLL = (LinearLayout) findViewById(R.id.selectorHintLL);
        selectorHintLL.setVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.listView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        loadFailLL = (LinearLayout) findViewById(R.id.loadFailLL);
        loadB = (Button) findViewById(R.id.loadB);
        loadB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        loadFailTV = (TextView) findViewById(R.id.loadFailTV);
        loadFailLL.setVisibility(View.GONE);

        // setGravity reads rootLL and listView, so it has to come after they are looked up.
        setGravity(Gravity.BOTTOM);
        mData = new ArrayList<>();
        simpleAdapter = new SimpleAdapter<T>(context, mData, R.layout.single_item_lay) {

            @Override
            public void updateUI(SimpleViewHolder holder, int position, final T d) {
                TextView textView = (TextView) holder.getItemView(R.id.textView);
                ImageView checkMark = (ImageView) holder.getItemView(R.id.imageViewCheckMark);
                // Rows are recycled, so each bind sets both states explicitly: the selected row
                // has disabled text and a visible check mark, and every other row has enabled text
                // and a hidden check mark.
                boolean b = (MyBaseSelectorDialog.this.selectedPos == position);
                textView.setEnabled(!b);
                checkMark.setVisibility(b ? View.VISIBLE : View.GONE);
                initItemView(position, d, textView);
                // The listener is reattached on every bind so that a recycled row reports the item
                // it now shows. A tap neither redraws the list nor dismisses the dialog, so the
                // check mark moves only after notifyDataSetChanged.
                holder.convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyBaseSelectorDialog.this.selectedPos = position;
                        if (MyBaseSelectorDialog.this.callBack != null) {
                            MyBaseSelectorDialog.this.callBack.sure(position, d);
                        }
                    }
                });
            }

        };
        listView.setAdapter(simpleAdapter);
        refresh();
    }

    /**
     * In portrait this matches the base dialog's rule. In any other orientation the gravity
     * argument is not used: the minimum width becomes heightPixels, the list is sized to two
     * thirds of the height (1080 gives 720), and a touch outside cancels the dialog.
     */
    public void setGravity(int gravity) {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().setGravity(gravity);
            if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                DisplayMetrics dm = new DisplayMetrics();
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                        .getMetrics(dm);
                rootLL.setMinimumWidth(dm.widthPixels);
            } else if ((gravity & Gravity.TOP) == Gravity.TOP) {
                DisplayMetrics dm = new DisplayMetrics();
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                        .getMetrics(dm);
                rootLL.setMinimumWidth(dm.widthPixels);
            } else {
                rootLL.setMinimumWidth(0);
            }
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getMetrics(dm);
            rootLL.setMinimumWidth(dm.heightPixels);

            ViewGroup.LayoutParams lp = listView.getLayoutParams();
            lp.height = dm.heightPixels * 2 / 3;
            listView.setLayoutParams(lp);
            this.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * The list is not redrawn here; call notifyDataSetChanged afterwards.
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public MyBaseSelectorDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public MyBaseSelectorDialog setTit(String tit) {
        titleTV.setText(tit);
        return this;
    }

    /**
     * Hides the failure panel and shows the progress bar; with no callback the bar stays visible.
     */
    public void refresh() {
        loadFailLL.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        if (callBack != null) {
            callBack.initDataList(selectedPos);
        }
    }

    /**
     * mData is the adapter's own list, so it is changed in place rather than replaced. A null
     * argument keeps the old rows but still ends loading: with 3 rows kept this calls
     * loadSucceed(true), and with none it shows the empty state.
     */
    public void setDatas(List<T> l) {
        if (l != null) {
            mData.clear();
            mData.addAll(l);
        }
        loadSucceed(mData.size() > 0);
        simpleAdapter.notifyDataSetChanged();
    }

    public MyBaseSelectorDialog notifyDataSetChanged() {
        simpleAdapter.notifyDataSetChanged();
        return this;
    }

    private void initItemView(int position, T d, TextView textView) {
        if (callBack != null) {
            callBack.initItemView(position, d, textView);
        }
    }

    public ListView getListView() {
        return listView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * INVISIBLE rather than GONE keeps the list's space, so the dialog does not shrink. The button
     * in the failure panel calls refresh.
     */
    public void loadFailed() {
        listView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.GONE);
        loadFailLL.setVisibility(View.VISIBLE);
        loadFailTV.setText("加载失败，请重试！");
    }

    /**
     * When there is data, the failure panel is left as refresh set it, which is hidden. When there
     * is none, the panel is shown with a fixed empty-list message.
     */
    public MyBaseSelectorDialog loadSucceed(boolean isHasData) {
        listView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if (!isHasData) {
            loadFailLL.setVisibility(View.VISIBLE);
            loadFailTV.setText("空空如也，请重试！");
        }
        return this;
    }

    /**
     * initDataList starts the load and must end with setDatas or loadFailed. initItemView fills in
     * a row's text, and sure receives a tapped row.
     */
    public interface CallBack<T> {
        void initDataList(int selectedPos);

        void initItemView(int position, T d, TextView textView);

        void sure(int position, T d);
    }
}
