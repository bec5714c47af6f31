/*
 * Drives a row of filter headers, each described by a FilterViewBean, and one shared dropdown
 * dialog that lists the choices for whichever header is open. initFilterView restyles every header
 * against filterSelectedIndex and, for an index other than -1, opens the dialog under that header.
 * Opening clears the shown list and asks Callback.getFilterList for the open index; refreshDialog
 * then copies that bean's filterList into the dialog. Clicking a row or pressing reset changes
 * only the open bean's selectItemBean, sure passes it to Callback.startFilter, and the dialog's
 * dismiss callback calls initFilterView(-1) to restyle all headers as closed.
 */
package com.evvetra.dianjian.utils.dj;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.dialog.dj.TopFilterDialog;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.dialog.bean.SelectItemBean;
import com.ixmero.wskbase.list.RecyclerSimpleAdapter;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.DpUtil;

import java.util.ArrayList;
import java.util.List;

public class TopFilterHelper {
    private BaseActivity activity;
    private Callback callback;
    private FilterViewBean[] filterViewBeanArr;
    /**
     * -1 means no header is open; any other value indexes filterViewBeanArr, and the adapter and
     * dialog callbacks read the open bean through it.
     */
    private int filterSelectedIndex = -1;
    private TopFilterDialog<SelectItemBean> topFilterDialog;
    /**
     * Every header shares this one list as the dialog's data; it is emptied on each open and
     * refilled by refreshDialog.
     */
    public List<SelectItemBean> filterList = new ArrayList<>();
    private RecyclerSimpleAdapter<SelectItemBean> filterDialogAdapter;

    public TopFilterHelper(BaseActivity activity, FilterViewBean[] filterViewBeanArr, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        this.filterViewBeanArr = filterViewBeanArr;
        int n = filterViewBeanArr.length;
    }

    /**
     * The index is stored before the loop because each header's styling compares its own position
     * against it; passing -1 styles every header as closed.
     */
    public void initFilterView(int filterSelectedIndex) {
        this.filterSelectedIndex = filterSelectedIndex;
        for (int i = 0; i < filterViewBeanArr.length; i++) {
            FilterViewBean bean = filterViewBeanArr[i];
            initSomeFilterView(i, bean.selectItemBean, bean.filterLL, bean.filterTV, bean.filterIV, bean.filterDivider, bean.title);
        }
        // The dialog opens only after all headers are restyled, and sits 8dp below the chosen
        // header.
        if (this.filterSelectedIndex != -1) {
            getTopFilterDialog().showAsDropDown(filterViewBeanArr[this.filterSelectedIndex].filterLL, 0, DpUtil.dip2px(activity, 8f));
        }
    }

    /**
     * Only the open header gets the gray selected background, a light gray divider and an arrow
     * turned 180 degrees. A closed header with a chosen value gets yellow text and a fully opaque
     * arrow; otherwise the text is gray and the arrow has 0.4 alpha. Example: with index 1 open
     * and a value chosen in bean 0, header 0 is yellow, while header 1 is gray with its arrow
     * flipped.
     */
    private void initSomeFilterView(int index, SelectItemBean selectItemBean, LinearLayout filterLL, TextView filterTV, ImageView filterIV, View filterDivider, String noTitle) {//初始化其中一个筛选视图
        boolean hasValue = selectItemBean != null;
        filterLL.setBackgroundResource(filterSelectedIndex == index ? R.drawable.filter_round_gray_selected_bg : R.color.white);
        filterDivider.setBackgroundColor(filterSelectedIndex == index ? 0xFFF5F5F5 : Color.TRANSPARENT);
        filterIV.setRotation(filterSelectedIndex == index ? 180f : 0f);
        filterTV.setTextColor(activity.getResources().getColor(filterSelectedIndex != index && hasValue ? R.color.my_yellow : R.color.text_gray));
        filterIV.setAlpha(filterSelectedIndex != index && hasValue ? 1f : 0.4f);
        filterIV.setImageDrawable(activity.getResources().getDrawable(filterSelectedIndex == index ? R.drawable.arrow_down_2 : R.drawable.arrow_down_2));
        // The header shows the chosen item's msg, or the bean's title when nothing is chosen.
        if (hasValue) {
            filterTV.setText(selectItemBean.getMsg());
        } else {
            filterTV.setText(noTitle);
        }
    }

    /**
     * The adapter and dialog are built on the first call and reused for every header. Each later
     * call still clears the list and asks the callback for new items.
     */
    private TopFilterDialog getTopFilterDialog() {
        if (topFilterDialog == null) {
            filterDialogAdapter = new RecyclerSimpleAdapter<SelectItemBean>(activity, filterList, R.layout.item_filterdialog_lay) {
                @Override
                public void updateUI(RecyclerViewHolder holder, final int position, final SelectItemBean data) {
                    final TextView tv = (TextView) holder.getItemView(R.id.textView);
                    final ImageView imageViewCheckMark = (ImageView) holder.getItemView(R.id.imageViewCheckMark);
                    tv.setText(data.getMsg());
                    //判断显示选中状态
                    SelectItemBean selectItemBean = filterViewBeanArr[filterSelectedIndex].selectItemBean;
                    if (selectItemBean != null && selectItemBean.getFlag().equals(data.getFlag())) {
                        tv.setTypeface(Typeface.DEFAULT_BOLD);
                        tv.setEnabled(false);
                        imageViewCheckMark.setVisibility(View.VISIBLE);
                    } else {
                        tv.setTypeface(Typeface.DEFAULT);
                        tv.setEnabled(true);
                        imageViewCheckMark.setVisibility(View.GONE);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A click only records the choice and redraws the list. The callback
                            // is not told until sure, and the header text changes only on the next
                            // initFilterView.
                            filterViewBeanArr[filterSelectedIndex].selectItemBean = data;
                            filterDialogAdapter.notifyDataSetChanged();
                        }
                    });
                }
            };
            (topFilterDialog = new TopFilterDialog<>(activity, filterDialogAdapter)).setCallback(new TopFilterDialog.Callback() {
                @Override
                public void dismiss() {
                    // Sets the index back to -1 and restyles all headers, which is also when a
                    // newly stored choice appears in the header text.
                    initFilterView(-1);
                }

                @Override
                public void reset() {
                    // Clears the choice for the open header only and does not notify the callback.
                    filterViewBeanArr[filterSelectedIndex].selectItemBean = null;
                    filterDialogAdapter.notifyDataSetChanged();
                }

                @Override
                public void sure() {
                    // The choice passed here is null if reset was pressed with no later click. It
                    // is sent before dismissing, while filterSelectedIndex still names the open
                    // header.
                    if (callback != null)
                        callback.startFilter(filterSelectedIndex, filterViewBeanArr[filterSelectedIndex].selectItemBean);
                    topFilterDialog.dismiss();
                }
            });
        }
        // The list is emptied and the adapter notified before asking for items, so the previous
        // header's choices are not shown while the new ones load.
        filterList.clear();
        filterDialogAdapter.notifyDataSetChanged();
        getFilterList();
        return topFilterDialog;
    }

    private void getFilterList() {
        if (callback != null) {
            callback.getFilterList(filterSelectedIndex);
        }
    }

    /**
     * This does nothing before the dialog is first built. It shows the open header's filterList,
     * and does nothing when no header is open.
     */
    public void refreshDialog() {
        if (filterDialogAdapter != null && filterSelectedIndex != -1) {
            this.filterList.clear();
            // The bean's items are copied into the shared list rather than replacing it, because
            // the adapter was built on this same list object.
            this.filterList.addAll(filterViewBeanArr[filterSelectedIndex].filterList);
            filterDialogAdapter.notifyDataSetChanged();
        }

    }

    /**
     * getFilterList is a request to supply items for a header, which then reach the dialog through
     * refreshDialog; startFilter delivers the confirmed choice.
     */
    public interface Callback {

        void getFilterList(int filterIndex);

        void startFilter(int filterIndex, SelectItemBean selectItemBean);

    }

    /**
     * selectItemBean is not set by the constructor, so every header starts with no choice until a
     * dialog row is clicked.
     */
    public static class FilterViewBean {
        public LinearLayout filterLL;
        public TextView filterTV;
        private ImageView filterIV;
        public View filterDivider;
        public SelectItemBean selectItemBean;
        public String title;
        public List<SelectItemBean> filterList;

        public FilterViewBean(LinearLayout filterLL, TextView filterTV, ImageView filterIV, View filterDivider, String title, List<SelectItemBean> filterList) {
            this.filterLL = filterLL;
            this.filterTV = filterTV;
            this.filterIV = filterIV;
            this.filterDivider = filterDivider;
            this.title = title;
            this.filterList = filterList;
        }
    }
}
