/*
 * Bottom-anchored dialog that walks the user through up to three dependent levels of choices,
 * showing each level in one shared ListView with its own adapter. Tapping a level tab or a list
 * row sets mSelectedPos, shows the progress bar and asks the CallBack to load that level, passing
 * the previous level's pick. The caller answers with setDatas1/2/3, which swaps that level's
 * adapter into the list and hides the spinner, or with loadFailed. A pick at the last level
 * allowed by maxSelector reports every pick so far through sure. initSelectedItem repaints the
 * three tab headers from mSelectedPos, the chosen objects and the label strings.
 */
package com.ixmero.wskbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.ixmero.wskbase.R;
import com.ixmero.wskbase.list.SimpleAdapter;
import com.ixmero.wskbase.list.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * T1, T2 and T3 are the item types of levels one to three. The callBack field is a raw CallBack,
 * so the objects handed to it are not type-checked against these parameters at compile time.
 */
public class MyBaseSelectorDialog3<T1, T2, T3> extends Dialog {
    /**
     * Chosen object per level; null means that level has no pick yet, and its header then shows
     * the base_dialog_select string instead of a label.
     */
    private T1 mT1;
    private T2 mT2;
    private T3 mT3;
    /**
     * Index 0, 1 or 2 of the level tab being shown. It decides which header is highlighted and
     * which load request the retry button repeats.
     */
    private int mSelectedPos;
    /**
     * Row index of the checked item in each level's list; -1 matches no row, so updateUI draws
     * nothing checked.
     */
    private int mSelectedT1Pos = -1;
    private int mSelectedT2Pos = -1;
    private int mSelectedT3Pos = -1;
    private Context context;
    /**
     * Number of levels in use, 1 to 3. A pick at level maxSelector ends the selection with sure,
     * and taps on tabs beyond it are ignored.
     */
    private int maxSelector = 3;
    private MyBaseSelectorDialog3.CallBack callBack;
    protected LinearLayout rootLL;
    private TextView mTitleTV;

    protected LinearLayout item1LL;
    private TextView item1HintTV;
    private View item1V;

    protected LinearLayout item2LL;
    private TextView item2HintTV;
    private View item2V;

    protected LinearLayout item3LL;
    private TextView item3HintTV;
    private View item3V;

    private ListView mListView;
    private ProgressBar mProgressBar;
    private LinearLayout mLoadFailLL;
    private Button mLoadB;
    private TextView mLoadFailTV;

    /**
     * Each list is created once and refilled in place by its setDatas method, so its adapter keeps
     * pointing at the same instance.
     */
    private List<T1> mData1;
    private SimpleAdapter<T1> mSimpleAdapter1;
    private List<T2> mData2;
    private SimpleAdapter<T2> mSimpleAdapter2;
    private List<T3> mData3;
    private SimpleAdapter<T3> mSimpleAdapter3;
    /**
     * Labels of the chosen rows, copied from the row's TextView after initItemView has filled it,
     * and shown in the tab headers.
     */
    private String str1 = "";
    private String str2 = "";
    private String str3 = "";

    /**
     * With no callback nothing is loaded during construction, and setCallBack afterwards does not
     * start a load; a tab tap or the retry button does.
     */
    public MyBaseSelectorDialog3(Context context, int maxSelector) {
        this(context, maxSelector, null);
    }

    public MyBaseSelectorDialog3(Context context, int maxSelector, MyBaseSelectorDialog3.CallBack callBack) {
        this(context, maxSelector, null, null, null, 0, callBack);
    }

    /**
     * Preset picks and a starting tab can be given here, but the first request is initDataListT1
     * with level one's adapter in the list whatever selectedPos is. The row positions stay -1, so
     * no row is checked until setSelectorT1/2/3 supplies them.
     */
    public MyBaseSelectorDialog3(Context context, int maxSelector, final T1 selectorT1, final T2 selectorT2, final T3 selectorT3, final int selectedPos, final MyBaseSelectorDialog3.CallBack callBack) {
        super(context, R.style.BaseDialogStyle);
        mT1 = selectorT1;
        mT2 = selectorT2;
        mT3 = selectorT3;
        mSelectedPos = selectedPos;
        this.context = context;

        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.dialog_selector_lay);
        this.callBack = callBack;
        this.maxSelector = maxSelector;
        rootLL = findViewById(R.id.rootLL);
        mTitleTV = findViewById(R.id.titleTV);
        item1LL = findViewById(R.id.item1LL);
        item1HintTV = findViewById(R.id.item1HintTV);
        item1V = findViewById(R.id.item1V);
        item2LL = findViewById(R.id.item2LL);
        item2HintTV = findViewById(R.id.item2HintTV);
        item2V = findViewById(R.id.item2V);

        item3LL = findViewById(R.id.item3LL);
        item3HintTV = findViewById(R.id.item3HintTV);
        item3V = findViewById(R.id.item3V);

        // Reopening level one keeps later picks; they are cleared only when a different level-one
        // row is chosen.
        item1LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedPos = 0;
                initSelectedItem();
                mLoadFailLL.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                if (MyBaseSelectorDialog3.this.callBack != null) {
                    MyBaseSelectorDialog3.this.callBack.initDataListT1(mSelectedPos);
                }
            }
        });

        item2LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tabs beyond maxSelector ignore taps, so with maxSelector 1 only the first tab
                // reacts.
                if (maxSelector < 2) {
                    return;
                }

                mSelectedPos = 1;
                initSelectedItem();

                mLoadFailLL.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                if (MyBaseSelectorDialog3.this.callBack != null) {
                    // mT1 is passed as it is, so it is null when level one has no pick yet.
                    MyBaseSelectorDialog3.this.callBack.initDataListT2(mSelectedPos, mT1);
                }
            }
        });
        item3LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (maxSelector < 3) {
                    return;
                }

                mSelectedPos = 2;
                initSelectedItem();

                mLoadFailLL.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                if (MyBaseSelectorDialog3.this.callBack != null) {
                    MyBaseSelectorDialog3.this.callBack.initDataListT3(mSelectedPos, mT2);
                }
            }
        });


        mListView = findViewById(R.id.listView);
        mProgressBar = findViewById(R.id.progressBar);
        mLoadFailLL = findViewById(R.id.loadFailLL);
        mLoadB = findViewById(R.id.loadB);
        // Retry repeats the load request of the current tab, passing the stored pick of the level
        // before it.
        mLoadB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadFailLL.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                if (MyBaseSelectorDialog3.this.callBack != null) {
                    if (mSelectedPos == 0) {
                        MyBaseSelectorDialog3.this.callBack.initDataListT1(mSelectedPos);
                    } else if (mSelectedPos == 1) {
                        MyBaseSelectorDialog3.this.callBack.initDataListT2(mSelectedPos, mT1);
                    } else if (mSelectedPos == 2) {
                        MyBaseSelectorDialog3.this.callBack.initDataListT3(mSelectedPos, mT2);
                    }
                }
            }
        });

        mLoadFailTV = findViewById(R.id.loadFailTV);

        // Bottom gravity also stretches the root layout to the screen width through setGravity.
        mLoadFailLL.setVisibility(View.GONE);
        setGravity(Gravity.BOTTOM);

        mData1 = new ArrayList<>();
        // Level-one rows: the checked row gets disabled text and a visible check mark, and the
        // callback fills in the row text.
        mSimpleAdapter1 = new SimpleAdapter<T1>(context, mData1, R.layout.single_item_lay) {
            @Override
            public void updateUI(SimpleViewHolder holder, final int position, final T1 t1) {
                final TextView textView = (TextView) holder.getItemView(R.id.textView);
                ImageView checkMark = (ImageView) holder.getItemView(R.id.imageViewCheckMark);
                boolean isSelect = position == mSelectedT1Pos;
                textView.setEnabled(!isSelect);
                checkMark.setVisibility(isSelect ? View.VISIBLE : View.GONE);

                if (MyBaseSelectorDialog3.this.callBack != null) {
                    MyBaseSelectorDialog3.this.callBack.initItemView1(position, t1, textView);
                }

                holder.convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Later levels were loaded for the old level-one pick, so choosing a
                        // different row drops them; tapping the checked row again keeps them.
                        if (position != mSelectedT1Pos) {
                            mT2 = null;
                            mT3 = null;
                            mSelectedT2Pos = -1;
                            mSelectedT3Pos = -1;
                        }
                        mT1 = t1;
                        mSelectedT1Pos = position;
                        // With a single level, the pick is reported at once as sure(mT1, null,
                        // null) and the tab stays on level one; the dialog does not dismiss
                        // itself.
                        if (maxSelector < 2) {
                            str1 = textView.getText().toString();
                            if (MyBaseSelectorDialog3.this.callBack != null) {
                                MyBaseSelectorDialog3.this.callBack.sure(mT1, null, null);
                            }
                            initSelectedItem();
                            return;
                        }
                        // Moves to tab two and requests level-two data for this row.
                        // initSelectedItem runs after str1 is set so the header shows the new
                        // label.
                        mSelectedPos = 1;
                        //先隐藏加载失败的div 再显示加载div 加载后显示
                        mLoadFailLL.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.VISIBLE);

                        str1 = textView.getText().toString();
                        if (MyBaseSelectorDialog3.this.callBack != null) {
                            MyBaseSelectorDialog3.this.callBack.initDataListT2(mSelectedPos, t1);
                        }
                        initSelectedItem();
                    }
                });
            }
        };

        mData2 = new ArrayList<>();

        mSimpleAdapter2 = new SimpleAdapter<T2>(context, mData2, R.layout.single_item_lay) {
            @Override
            public void updateUI(SimpleViewHolder holder, final int position, final T2 t2) {
                final TextView textView = (TextView) holder.getItemView(R.id.textView);
                ImageView checkMark = (ImageView) holder.getItemView(R.id.imageViewCheckMark);
                boolean isSelect = position == mSelectedT2Pos;
                textView.setEnabled(!isSelect);
                checkMark.setVisibility(isSelect ? View.VISIBLE : View.GONE);

                if (MyBaseSelectorDialog3.this.callBack != null) {
                    MyBaseSelectorDialog3.this.callBack.initItemView2(position, t2, textView);
                }

                holder.convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mT2 = t2;
                        mSelectedT2Pos = position;
                        // With two levels, a level-two pick ends the selection as sure(mT1, mT2,
                        // null).
                        if (maxSelector < 3) {
                            str2 = textView.getText().toString();
                            if (MyBaseSelectorDialog3.this.callBack != null) {
                                MyBaseSelectorDialog3.this.callBack.sure(mT1, mT2, null);
                            }
                            initSelectedItem();
                            return;
                        }
                        // Same hand-over as level one: switch to tab three, show the spinner, and
                        // request level-three data for this row.
                        mSelectedPos = 2;
                        //先隐藏加载失败的div 再显示加载div 加载后显示
                        mLoadFailLL.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.VISIBLE);
                        str2 = textView.getText().toString();
                        if (MyBaseSelectorDialog3.this.callBack != null) {

                            MyBaseSelectorDialog3.this.callBack.initDataListT3(mSelectedPos, t2);
                        }
                        initSelectedItem();
                    }
                });
            }
        };
        mData3 = new ArrayList<>();
        mSimpleAdapter3 = new SimpleAdapter<T3>(context, mData3, R.layout.single_item_lay) {
            @Override
            public void updateUI(SimpleViewHolder holder, final int position, final T3 t3) {
                final TextView textView = (TextView) holder.getItemView(R.id.textView);
                ImageView checkMark = (ImageView) holder.getItemView(R.id.imageViewCheckMark);
                boolean isSelect = position == mSelectedT3Pos;
                textView.setEnabled(!isSelect);
                checkMark.setVisibility(isSelect ? View.VISIBLE : View.GONE);

                if (MyBaseSelectorDialog3.this.callBack != null) {
                    MyBaseSelectorDialog3.this.callBack.initItemView3(position, t3, textView);
                }

                holder.convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Level three is the last possible level, so every pick here reports all
                        // three objects through sure.
                        mT3 = t3;
                        mSelectedT3Pos = position;
                        str3 = textView.getText().toString();
                        if (MyBaseSelectorDialog3.this.callBack != null) {

                            MyBaseSelectorDialog3.this.callBack.sure(mT1, mT2, mT3);
                        }
                        initSelectedItem();
                    }
                });
            }
        };

        // The list starts on level one's adapter, matching the initDataListT1 request sent below.
        mListView.setAdapter(mSimpleAdapter1);
        initSelectedItem();
        //先隐藏加载失败的div 再显示加载div 加载后显示
        mLoadFailLL.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        if (this.callBack != null) {
            this.callBack.initDataListT1(mSelectedPos);
        }
    }

    /**
     * BOTTOM or TOP stretches the root to the screen width by its minimum width; any other gravity
     * resets that to 0. The full mask is compared because the bits overlap:
     * BOTTOM|CENTER_HORIZONTAL is 0x51, and 0x51 & 0x50 equals 0x50, so it is full width. CENTER
     * is 0x11, and 0x11 & 0x50 is 0x10 while 0x11 & 0x30 is also 0x10, so it falls to the else
     * branch.
     */
    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager)  context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            rootLL.setMinimumWidth(dm.widthPixels);
        } else if ((gravity & Gravity.TOP) == Gravity.TOP) {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            rootLL.setMinimumWidth(dm.widthPixels);
        } else {
            rootLL.setMinimumWidth(0);
        }
    }


    /**
     * Stores all three labels, but each header shows its label only when that level's object is
     * non-null. Header visibility is not changed here.
     */
    public void setItemHint(String str1, String str2, String str3) {
        this.str1 = str1;
        this.str2 = str2;
        this.str3 = str3;
        item1HintTV.setText(this.mT1 == null ? StringUtils.getString(R.string.base_dialog_select) : str1);
        item2HintTV.setText(this.mT2 == null ? StringUtils.getString(R.string.base_dialog_select) : str2);
        item3HintTV.setText(this.mT3 == null ? StringUtils.getString(R.string.base_dialog_select) : str3);
    }

    /**
     * The active tab is drawn black with its indicator view visible. Tabs before it are gray and
     * show their labels. Tabs after it are shown gray only if they already have a pick and lie
     * within maxSelector; otherwise they are hidden.
     */
    private void initSelectedItem() {
        if (mSelectedPos == 0) {
            item1HintTV.setText(this.mT1 == null ? StringUtils.getString(R.string.base_dialog_select) : str1);
            item1HintTV.setTextColor(context.getResources().getColor(R.color.text_black));
            item1V.setVisibility(View.VISIBLE);
            if (this.mT2 != null && maxSelector >= 2) {
                item2HintTV.setVisibility(View.VISIBLE);
                item2HintTV.setTextColor(context.getResources().getColor(R.color.text_gray));
            } else {
                item2HintTV.setVisibility(View.GONE);
            }
            item2V.setVisibility(View.GONE);
            if (this.mT3 != null && maxSelector >= 3) {
                item3HintTV.setVisibility(View.VISIBLE);
                item3HintTV.setTextColor(context.getResources().getColor(R.color.text_gray));
            } else {
                item3HintTV.setVisibility(View.GONE);
            }
            item3V.setVisibility(View.GONE);
        } else if (mSelectedPos == 1) {

            item1HintTV.setText(this.mT1 == null ? StringUtils.getString(R.string.base_dialog_select) : str1);
            item1HintTV.setTextColor(context.getResources().getColor(R.color.text_gray));
            item1V.setVisibility(View.GONE);

            item2HintTV.setText(this.mT2 == null ? StringUtils.getString(R.string.base_dialog_select) : str2);
            item2HintTV.setTextColor(context.getResources().getColor(R.color.text_black));
            item2HintTV.setVisibility(View.VISIBLE);
            item2V.setVisibility(View.VISIBLE);

            if (this.mT3 != null && maxSelector >= 3) {
                item3HintTV.setVisibility(View.VISIBLE);
                item3HintTV.setTextColor(context.getResources().getColor(R.color.text_gray));
            } else {
                item3HintTV.setVisibility(View.GONE);
            }
            item3V.setVisibility(View.GONE);
        } else if (mSelectedPos == 2) {

            item1HintTV.setText(this.mT1 == null ? StringUtils.getString(R.string.base_dialog_select) : str1);
            item1HintTV.setTextColor(context.getResources().getColor(R.color.text_gray));
            item1V.setVisibility(View.GONE);

            item2HintTV.setText(this.mT2 == null ? StringUtils.getString(R.string.base_dialog_select) : str2);
            item2HintTV.setTextColor(context.getResources().getColor(R.color.text_gray));
            item2V.setVisibility(View.GONE);

            item3HintTV.setText(this.mT3 == null ? StringUtils.getString(R.string.base_dialog_select) : str3);
            item3HintTV.setTextColor(context.getResources().getColor(R.color.text_black));
            item3HintTV.setVisibility(View.VISIBLE);
            item3V.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Restores a level-one pick from code. selectedT1Pos must index the rows of mData1 for the
     * check mark to appear. Neither the callback nor the current tab is touched.
     */
    public void setSelectorT1(T1 selector, int selectedT1Pos, String str1) {
        this.mT1 = selector;
        this.mSelectedT1Pos = selectedT1Pos;
        this.str1 = str1;
        item1HintTV.setText(mT1 == null ? StringUtils.getString(R.string.base_dialog_select) : str1);
        mSimpleAdapter1.notifyDataSetChanged();
    }

    public void setSelectorT2(T2 selector, int selectedT2Pos, String str2) {
        this.mT2 = selector;
        this.mSelectedT2Pos = selectedT2Pos;
        this.str2 = str2;
        item2HintTV.setText(mT2 == null ? StringUtils.getString(R.string.base_dialog_select) : str2);

        mSimpleAdapter2.notifyDataSetChanged();
    }

    public void setSelectorT3(T3 selector, int selectedT3Pos, String str3) {
        this.mT3 = selector;
        this.mSelectedT3Pos = selectedT3Pos;
        this.str3 = str3;
        item3HintTV.setText(mT3 == null ? StringUtils.getString(R.string.base_dialog_select) : str3);
        mSimpleAdapter3.notifyDataSetChanged();
    }

    /**
     * Only stores the tab index. The headers are repainted the next time initSelectedItem runs,
     * and a retry then loads this level.
     */
    public void setSelectedPos(int selectedPos) {
        mSelectedPos = selectedPos;
    }

    public MyBaseSelectorDialog3 setCallBack(MyBaseSelectorDialog3.CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public MyBaseSelectorDialog3 setTit(String tit) {
        mTitleTV.setText(tit);
        return this;
    }

    /**
     * A null list keeps the previous rows; for example, after five loaded rows, null still calls
     * loadSucceed(true). An empty list shows the empty message instead. Setting the adapter
     * switches the shared ListView over to level one.
     */
    public void setDatas1(List<T1> datas) {
        if (datas != null) {
            mData1.clear();
            mData1.addAll(datas);
        }
        loadSucceed(mData1.size() > 0);
        mListView.setAdapter(mSimpleAdapter1);
        mSimpleAdapter1.notifyDataSetChanged();
    }

    public void setDatas2(List<T2> datas) {
        if (datas != null) {
            mData2.clear();
            mData2.addAll(datas);
        }
        loadSucceed(mData2.size() > 0);
        mListView.setAdapter(mSimpleAdapter2);
        mSimpleAdapter2.notifyDataSetChanged();
    }

    public void setDatas3(List<T3> datas) {
        if (datas != null) {
            mData3.clear();
            mData3.addAll(datas);
        }
        loadSucceed(mData3.size() > 0);
        mListView.setAdapter(mSimpleAdapter3);
        mSimpleAdapter3.notifyDataSetChanged();
    }

    public ListView getListView() {
        return mListView;
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    /**
     * INVISIBLE keeps the list's space in the layout while the failure panel with the retry button
     * is shown.
     */
    public void loadFailed() {
        mListView.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mLoadFailLL.setVisibility(View.VISIBLE);
        mLoadFailTV.setText("加载失败，请重试！");
    }

    /**
     * When hasData is true the failure panel is not hidden here. It relies on the step that
     * started the load having hidden it already.
     */
    public MyBaseSelectorDialog3 loadSucceed(boolean hasData) {
        mListView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        if (!hasData) {
            mLoadFailLL.setVisibility(View.VISIBLE);
            mLoadFailTV.setText("空空如也，请重试！");
        }
        return this;
    }

    /**
     * Each initDataListTn call shows the spinner, and it stays up until the caller answers with
     * the matching setDatas method or loadFailed. initItemView must set the row text, because that
     * text becomes the header label. sure passes null for levels beyond maxSelector.
     */
    public interface CallBack<T1, T2, T3> {
        void initDataListT1(int selectedPos);

        void initDataListT2(int selectedPos, T1 selectorT1);

        void initDataListT3(int selectedPos, T2 selectorT2);

        void initItemView1(int position, T1 t1, TextView textView);

        void initItemView2(int position, T2 t2, TextView textView);

        void initItemView3(int position, T3 t3, TextView textView);

        void sure(T1 selectorT1, T2 selectorT2, T3 selectorT3);
    }

}
