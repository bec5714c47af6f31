/*
 * Bottom-anchored dialog that leads the user through up to three dependent levels of choices,
 * showing one level's list at a time under three header rows that display the choice made so far
 * for each level. selectedPos records which level is active; whenever a level becomes active, the
 * progress bar is shown and the callback's initDataList is asked for that level's items, passing
 * the parent level's choice. The caller answers with setDatas, loadSucceed or loadFailed. Picking
 * an item stores it, clears deeper choices if it changed, and then either advances to the next
 * level or, at the last level allowed by maxSelector, hands all three choices to sure.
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

import com.blankj.utilcode.util.StringUtils;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.MyLog;
import com.ixmero.wskbase.R;
import com.ixmero.wskbase.dialog.bean.SelectorBean;
import com.ixmero.wskbase.list.SimpleAdapter;
import com.ixmero.wskbase.list.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 会有三个item
 */
public class MySelectorDialog extends Dialog {

    private Context context;
    private CallBack callBack;

    protected LinearLayout rootLL;
    private TextView titleTV;
    protected LinearLayout item1LL;
    private TextView item1HintTV;
    private View item1V;
    protected LinearLayout item2LL;
    private TextView item2HintTV;
    private View item2V;
    protected LinearLayout item3LL;
    private TextView item3HintTV;
    private View item3V;
    private ListView listView;
    private ProgressBar progressBar;
    private LinearLayout loadFailLL;
    private Button loadB;
    private TextView loadFailTV;


    private SelectorBean selectorBean1;
    private SelectorBean selectorBean2;
    private SelectorBean selectorBean3;
    /**
     * Index 0 to 2 of the level whose list is showing; it decides which stored bean the list marks
     * as checked and which parent bean a reload passes to initDataList.
     */
    private int selectedPos;
    /**
     * Backing list shared with the adapter; setDatas refills it in place so the adapter keeps the
     * same reference.
     */
    private List<SelectorBean> mData;
    private SimpleAdapter<SelectorBean> simpleAdapter;

    /**
     * 最多选择多少项，默认为3
     */
    private int maxSelector = 3;

    /**
     * Without a callback no list is requested at construction; nothing loads until a callback is
     * set and a header or retry button is tapped.
     */
    public MySelectorDialog(Context context, int maxSelector) {
        this(context, maxSelector, null);
    }

    public MySelectorDialog(Context context, int maxSelector, CallBack callBack) {
        this(context, maxSelector, null, null, null, 0, callBack);
    }

    /**
     * initDataList is called before this constructor returns, so a callback set later through
     * setCallBack misses the first request.
     */
    public MySelectorDialog(Context context, int maxSelector, SelectorBean selectorBean1, SelectorBean selectorBean2, SelectorBean selectorBean3, int selectedPos, CallBack callBack) {
        super(context, R.style.BaseDialogStyle);

        this.selectorBean1 = selectorBean1;
        this.selectorBean2 = selectorBean2;
        this.selectorBean3 = selectorBean3;
        this.selectedPos = selectedPos;
        this.context = context;
        // Must come before the findViewById calls below, which read from this layout.
        setContentView(R.layout.dialog_selector_lay);
        this.callBack = callBack;
        this.maxSelector = maxSelector;

        rootLL = (LinearLayout) findViewById(R.id.rootLL);
        titleTV = (TextView) findViewById(R.id.titleTV);
        item1LL = (LinearLayout) findViewById(R.id.item1LL);
        item1HintTV = (TextView) findViewById(R.id.item1HintTV);
        item1V = findViewById(R.id.item1V);
        item2LL = (LinearLayout) findViewById(R.id.item2LL);
        item2HintTV = (TextView) findViewById(R.id.item2HintTV);
        item2V = findViewById(R.id.item2V);
        item3LL = (LinearLayout) findViewById(R.id.item3LL);
        item3HintTV = (TextView) findViewById(R.id.item3HintTV);
        item3V = findViewById(R.id.item3V);
        item1LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning to level 0 reloads the root list with a null parent; choices at deeper
                // levels stay until a different item is picked here.
                MySelectorDialog.this.selectedPos = 0;
                initSelectedItem();

                loadFailLL.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                if (MySelectorDialog.this.callBack != null) {
                    MySelectorDialog.this.callBack.initDataList(MySelectorDialog.this.selectedPos, null);
                }
            }
        });
        item2LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 1 can be entered only when two or more levels are allowed; its list is
                // requested with selectorBean1 as parent.
                if (maxSelector < 2) { // 最大选择数量为1， 不允许点击
                    return;
                }
                MySelectorDialog.this.selectedPos = 1;
                initSelectedItem();

                loadFailLL.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                if (MySelectorDialog.this.callBack != null) {
                    MySelectorDialog.this.callBack.initDataList(MySelectorDialog.this.selectedPos, MySelectorDialog.this.selectorBean1);
                }
            }
        });
        item3LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 2 needs maxSelector of 3 or more; its parent is selectorBean2.
                if (maxSelector < 3) { // 最大选择数量为2， 不允许点击
                    return;
                }
                MySelectorDialog.this.selectedPos = 2;
                initSelectedItem();

                loadFailLL.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                if (MySelectorDialog.this.callBack != null) {
                    MySelectorDialog.this.callBack.initDataList(MySelectorDialog.this.selectedPos, MySelectorDialog.this.selectorBean2);
                }
            }
        });
        listView = (ListView) findViewById(R.id.listView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        loadFailLL = (LinearLayout) findViewById(R.id.loadFailLL);
        loadB = (Button) findViewById(R.id.loadB);
        loadB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the current level; the parent is null at level 0, selectorBean1 at level
                // 1 and selectorBean2 otherwise, matching what the header taps pass.
                loadFailLL.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                if (MySelectorDialog.this.callBack != null) {
                    MySelectorDialog.this.callBack.initDataList(MySelectorDialog.this.selectedPos, (MySelectorDialog.this.selectedPos == 0) ? null : (MySelectorDialog.this.selectedPos == 1 ? MySelectorDialog.this.selectorBean1 : MySelectorDialog.this.selectorBean2));
                }
            }
        });
        loadFailTV = (TextView) findViewById(R.id.loadFailTV);
        loadFailLL.setVisibility(View.GONE);
        // setGravity reads rootLL and context, so it must run after both are assigned.
        setGravity(Gravity.BOTTOM);
        mData = new ArrayList<SelectorBean>();
        simpleAdapter = new SimpleAdapter<SelectorBean>(context, mData, R.layout.single_item_lay) {
            @Override
            public void updateUI(SimpleViewHolder holder, final int position, final SelectorBean bean) {
                TextView textView = (TextView) holder.getItemView(R.id.textView);
                ImageView imageViewCheckMark = (ImageView) holder.getItemView(R.id.imageViewCheckMark);
                // A row is checked and disabled when its id equals the stored choice for the level
                // now shown; StringUtils.equals also counts two null ids as equal.
                boolean selected = (MySelectorDialog.this.selectedPos == 0 && MySelectorDialog.this.selectorBean1 != null && StringUtils.equals(MySelectorDialog.this.selectorBean1.id, bean.id))
                        || (MySelectorDialog.this.selectedPos == 1 && MySelectorDialog.this.selectorBean2 != null && StringUtils.equals(MySelectorDialog.this.selectorBean2.id, bean.id))
                        || (MySelectorDialog.this.selectedPos == 2 && MySelectorDialog.this.selectorBean3 != null && StringUtils.equals(MySelectorDialog.this.selectorBean3.id, bean.id));
                textView.setEnabled(!selected);
                imageViewCheckMark.setVisibility(selected ? View.VISIBLE : View.GONE);
                // The callback may style textView, but the setText that follows replaces any text
                // it sets.
                initItemView(position, bean, textView);
                textView.setText(bean.name);
                holder.convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a different id at a level clears the deeper choices, which
                        // depended on the old parent; picking the same id again keeps them.
                        if (MySelectorDialog.this.selectedPos == 0) {
                            if (MySelectorDialog.this.selectorBean1 == null || !StringUtils.equals(bean.id, MySelectorDialog.this.selectorBean1.id)) {
                                MySelectorDialog.this.selectorBean2 = null;
                                MySelectorDialog.this.selectorBean3 = null;
                            }
                            MySelectorDialog.this.selectorBean1 = bean;
                        } else if (MySelectorDialog.this.selectedPos == 1) {
                            if (MySelectorDialog.this.selectorBean2 == null || !StringUtils.equals(bean.id, MySelectorDialog.this.selectorBean2.id)) {
                                MySelectorDialog.this.selectorBean3 = null;
                            }
                            MySelectorDialog.this.selectorBean2 = bean;
                        } else {
                            MySelectorDialog.this.selectorBean3 = bean;
                        }
                        // Example: with maxSelector 2, a pick at level 0 (0 < 1) moves to level 1
                        // and requests its list with the picked bean as parent; a pick at level 1
                        // (1 >= 1) calls sure with all three fields. Nothing here dismisses the
                        // dialog.
                        if (MySelectorDialog.this.selectedPos >= maxSelector - 1) {
                            if (MySelectorDialog.this.callBack != null) {
                                MySelectorDialog.this.callBack.sure(MySelectorDialog.this.selectorBean1, MySelectorDialog.this.selectorBean2, MySelectorDialog.this.selectorBean3);
                            }
                        } else {
                            MySelectorDialog.this.selectedPos++;
                            loadFailLL.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            if (MySelectorDialog.this.callBack != null) {
                                MySelectorDialog.this.callBack.initDataList(MySelectorDialog.this.selectedPos, bean);
                            }
                        }
                        // Headers and rows are refreshed after the state change so the check mark
                        // follows the new level.
                        initSelectedItem();
                        simpleAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        listView.setAdapter(simpleAdapter);
        initSelectedItem();

        // The first request uses the same parent rule as the retry button, so a dialog built with
        // selectedPos 2 loads level 2 under selectorBean2.
        loadFailLL.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        if (this.callBack != null) {
            callBack.initDataList(selectedPos, (selectedPos == 0) ? null : (selectedPos == 1 ? selectorBean1 : selectorBean2));
        }
    }


    /**
     * For top or bottom gravity the root is stretched to the screen width in pixels; any other
     * gravity drops the minimum width back to 0.
     */
    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            rootLL.setMinimumWidth(dm.widthPixels);
        } else if ((gravity & Gravity.TOP) == Gravity.TOP) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            rootLL.setMinimumWidth(dm.widthPixels);
        } else {
            rootLL.setMinimumWidth(0);
        }
    }

    /**
     * 刷新三个item的视图
     */
    private void initSelectedItem() {
        MyLog.err(">>>>>>.  " + this.selectedPos + (this.selectorBean2 == null ? StringUtils.getString(R.string.base_dialog_select) : this.selectorBean2.name + " 12"));
        // The active level's hint turns black and its indicator view shows; other levels turn
        // gray. Deeper hints stay visible only when a choice exists there and maxSelector allows
        // that level.
        if (selectedPos == 0) {
            item1HintTV.setText(selectorBean1 == null ? StringUtils.getString(R.string.base_dialog_select) : selectorBean1.name);
            item1HintTV.setTextColor(context.getResources().getColor(R.color.text_black));
            item1V.setVisibility(View.VISIBLE);
            if (selectorBean2 != null && maxSelector >= 2) {
                item2HintTV.setVisibility(View.VISIBLE);
                item2HintTV.setTextColor(context.getResources().getColor(R.color.text_gray));
            } else {
                item2HintTV.setVisibility(View.GONE);
            }
            item2V.setVisibility(View.GONE);

            if (selectorBean3 != null && maxSelector >= 3) {
                item3HintTV.setVisibility(View.VISIBLE);
                item3HintTV.setTextColor(context.getResources().getColor(R.color.text_gray));
            } else {
                item3HintTV.setVisibility(View.GONE);
            }
            item3V.setVisibility(View.GONE);
        } else if (selectedPos == 1) {
            item1HintTV.setText(selectorBean1 == null ? StringUtils.getString(R.string.base_dialog_select) : selectorBean1.name);
            item1HintTV.setTextColor(context.getResources().getColor(R.color.text_gray));
            item1V.setVisibility(View.GONE);
            item2HintTV.setText(selectorBean2 == null ? StringUtils.getString(R.string.base_dialog_select) : selectorBean2.name);
            item2HintTV.setTextColor(context.getResources().getColor(R.color.text_black));
            item2HintTV.setVisibility(View.VISIBLE);
            item2V.setVisibility(View.VISIBLE);
            if (selectorBean3 != null && maxSelector >= 3) {
                item3HintTV.setVisibility(View.VISIBLE);
                item3HintTV.setTextColor(context.getResources().getColor(R.color.text_gray));
            } else {
                item3HintTV.setVisibility(View.GONE);
            }
            item3V.setVisibility(View.GONE);
        } else if (selectedPos == 2) {
            item1HintTV.setText(selectorBean1 == null ? StringUtils.getString(R.string.base_dialog_select) : selectorBean1.name);
            item1HintTV.setTextColor(context.getResources().getColor(R.color.text_gray));
            item1V.setVisibility(View.GONE);
            item2HintTV.setText(selectorBean2 == null ? StringUtils.getString(R.string.base_dialog_select) : selectorBean2.name);
            item2HintTV.setTextColor(context.getResources().getColor(R.color.text_gray));
            item2V.setVisibility(View.GONE);
            item3HintTV.setText(selectorBean3 == null ? StringUtils.getString(R.string.base_dialog_select) : selectorBean3.name);
            item3HintTV.setTextColor(context.getResources().getColor(R.color.text_black));
            item3HintTV.setVisibility(View.VISIBLE);
            item3V.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These setters only store the value; headers and rows change at the next initSelectedItem or
     * list refresh, and no new list is requested.
     */
    public void setSelectorBean1(SelectorBean selectorBean1) {
        this.selectorBean1 = selectorBean1;
    }

    public void setSelectorBean2(SelectorBean selectorBean2) {
        this.selectorBean2 = selectorBean2;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public MySelectorDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public MySelectorDialog setTit(String tit) {
        titleTV.setText(tit);
        return this;
    }

    /**
     * A null list keeps the current items; an empty result shows the retry panel through
     * loadSucceed(false).
     */
    public void setDatas(List<SelectorBean> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
        }
        loadSucceed(mData.size() > 0);
        simpleAdapter.notifyDataSetChanged();
    }

    public MySelectorDialog notifyDataSetChanged() {
        simpleAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Delegates row styling to the callback; rows are left unchanged without one.
     */
    private void initItemView(int position, SelectorBean bean, TextView textView) {
        if (callBack != null) {
            callBack.initItemView(position, bean, textView);
        }
    }

    public ListView getListView() {
        return listView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * INVISIBLE rather than GONE keeps the list's space, so the dialog keeps its size while the
     * failure panel and retry button show.
     */
    public void loadFailed() {
        listView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.GONE);
        loadFailLL.setVisibility(View.VISIBLE);
        loadFailTV.setText("加载失败，请重试！");
    }


    /**
     * Portrait: minimum width is the screen width and the list is half of
     * AppManager.getPhoneHeight(), e.g. 1920 gives 960. Landscape: minimum width is heightPixels
     * and the list is a third of AppManager.getPhoneWidth(), e.g. 1080 gives 360.
     */
    public void showAuto() {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            rootLL.setMinimumWidth(dm.widthPixels);
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = AppManager.getPhoneHeight() * 1 / 2;
            listView.setLayoutParams(layoutParams);
            this.setCanceledOnTouchOutside(true);
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            rootLL.setMinimumWidth(dm.heightPixels);
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = AppManager.getPhoneWidth() * 1 / 3;
            listView.setLayoutParams(layoutParams);
            this.setCanceledOnTouchOutside(true);
        }
        super.show();
    }

    /**
     * The list is always shown and the progress bar hidden; with false the retry panel also shows
     * beside the list with an empty-state message.
     */
    public MySelectorDialog loadSucceed(boolean flag) {
        listView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        loadFailLL.setVisibility(View.GONE);
        if (!flag) {
            loadFailLL.setVisibility(View.VISIBLE);
            loadFailTV.setText("空空如也，请重试！");
        }
        return this;
    }

    /**
     * initDataList gets the level index and the parent choice, null at level 0, and must answer
     * through setDatas, loadSucceed or loadFailed; the type parameters only type the beans given
     * to sure.
     */
    public interface CallBack<T, E, F> {
        void initItemView(int pos, SelectorBean selectorBean, TextView textView);

        void initDataList(int pos, SelectorBean selectorBean);

        void sure(SelectorBean<T> selectorBean1, SelectorBean<E> selectorBean2, SelectorBean<F> selectorBean3);
    }


}
