/*
 * A flat item list built once in the constructor backs both the grid's span lookup and the
 * adapter. Month titles span all seven columns, while blanks and days take one column each. A tap
 * updates beginDate and endDate, then rebinds every cell, so each bind works out its colour, label
 * and clickability from those two fields and today. Dates are compared by millisecond value, which
 * works only because every day item and today are set to 00:00.
 */
package com.evvetra.dianjian.view.DatePicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.databinding.ItemCalendarBinding;
import com.evvetra.dianjian.databinding.ItemDayBinding;
import com.evvetra.dianjian.databinding.ItemMonthBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Range-picking calendar: the last twelve months up to the current one, one row of seven days per
 * week under a month title (layouts item_calendar, item_month, item_day). The first tap picks the
 * begin day, the second the end day; then OnDateSelected gets both (each at 00:00 of its day).
 * A tap before the begin day, or a tap after a finished range, starts a new range. Days after
 * today cannot be picked.
 */
public class CalendarList extends FrameLayout {
    /**
     * Counts the current month, so 12 means the current month and the eleven before it.
     */
    private static final int MONTHS = 12;
    /**
     * These values serve both as Item.type and as the adapter's view type. TYPE_EMPTY cells reuse
     * the day layout.
     */
    private static final int TYPE_MONTH = 0;
    private static final int TYPE_DAY = 1;
    private static final int TYPE_EMPTY = 2;

    /**
     * ARGB ints with full alpha, passed straight to setBackgroundColor and setTextColor.
     */
    private static final int COLOR_SELECTED = 0xff4095e5;
    private static final int COLOR_RANGE = 0xffd6e8fa;
    private static final int COLOR_TEXT = 0xff333333;
    private static final int COLOR_DISABLED = 0xffbbbbbb;

    /**
     * Never changed after initItems, so adapter positions and span sizes stay stable.
     */
    private final List<Item> items = new ArrayList<>();
    private final DayAdapter adapter = new DayAdapter();
    /**
     * Fixed at construction, so a view kept open past midnight still treats the old day as today.
     */
    private final long today;
    /**
     * Null until the first tap. endDate is null while a range is open, with only its begin picked.
     */
    private Date beginDate;
    private Date endDate;
    private OnDateSelected onDateSelected;

    public CalendarList(Context context) {
        this(context, null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Taken at 00:00, so it compares exactly with the day items; for example, today's own cell
        // gives time == today and stays tappable.
        today = dayStart(Calendar.getInstance()).getTimeInMillis();
        initItems();

        ItemCalendarBinding binding = ItemCalendarBinding.inflate(LayoutInflater.from(context), this, true);
        // Seven columns, one per weekday, Sunday first to match the blanks added in initItems.
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title fills a whole row, so each month's days start on a fresh row.
                return items.get(position).type == TYPE_MONTH ? 7 : 1;
            }
        });
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        // Opens on the current month, at the end of the list.
        binding.recyclerView.scrollToPosition(items.size() - 1);
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    /**
     * Changes the given Calendar in place and returns that same object.
     */
    private static Calendar dayStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private void initItems() {
        Calendar month = dayStart(Calendar.getInstance());
        // Moves to day 1 before stepping months, so each step lands on a month's first day. That
        // keeps the weekday used for the blanks correct and avoids clamping from days such as the
        // 31st.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, -(MONTHS - 1));
        for (int m = 0; m < MONTHS; m++) {
            // The title shows the year, then the month number plus one, since Calendar months
            // count from 0.
            items.add(new Item(TYPE_MONTH, month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", null));
            // Sunday first: blanks before the first day of the month.
            int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int i = 0; i < blanks; i++) {
                items.add(new Item(TYPE_EMPTY, "", null));
            }
            // A clone, so setting the day number does not move the month that the outer loop steps
            // forward.
            Calendar day = (Calendar) month.clone();
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                day.set(Calendar.DAY_OF_MONTH, d);
                // getTime returns a new Date each time, so each item holds its own day.
                items.add(new Item(TYPE_DAY, String.valueOf(d), day.getTime()));
            }
            month.add(Calendar.MONTH, 1);
        }
    }

    /**
     * For example, with begin on the 5th, a tap on the 3rd makes the 3rd the new begin, a tap on
     * the 5th ends a one-day range, and a tap on the 9th ends the range. The callback runs only
     * when a range is completed.
     */
    private void onDayClick(Date date) {
        if (beginDate == null || endDate != null || date.before(beginDate)) {
            beginDate = date;
            endDate = null;
        } else {
            endDate = date;
            if (onDateSelected != null) {
                onDateSelected.selected(beginDate, endDate);
            }
        }
        // Rebinds every cell, because both the old and the new range cells change colour.
        adapter.notifyDataSetChanged();
    }

    /**
     * One grid cell. date is null for titles and blanks; for days it is that day at 00:00.
     */
    private static class Item {
        final int type;
        final String text;
        final Date date;

        Item(int type, String text, Date date) {
            this.type = type;
            this.text = text;
            this.date = date;
        }
    }

    private static class MonthHolder extends RecyclerView.ViewHolder {
        final ItemMonthBinding binding;

        MonthHolder(ItemMonthBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class DayHolder extends RecyclerView.ViewHolder {
        final ItemDayBinding binding;

        DayHolder(ItemDayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Binds cells from the shared items list and the current range fields.
     */
    private class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_MONTH) {
                return new MonthHolder(ItemMonthBinding.inflate(inflater, parent, false));
            }
            // Used for both TYPE_DAY and TYPE_EMPTY, so recycled holders move between the two.
            return new DayHolder(ItemDayBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Item item = items.get(position);
            if (holder instanceof MonthHolder) {
                ((MonthHolder) holder).binding.tvMonth.setText(item.text);
                return;
            }
            ItemDayBinding binding = ((DayHolder) holder).binding;
            binding.tvDay.setText(item.text);
            // Recycled holders may keep the label, colour or click listener of another day, so
            // these are cleared first. Without this, a blank cell could show a range colour or
            // respond to taps.
            binding.tvCheckInCheckOut.setText("");
            binding.getRoot().setBackgroundColor(Color.TRANSPARENT);
            binding.getRoot().setOnClickListener(null);
            binding.getRoot().setClickable(false);
            if (item.type == TYPE_EMPTY) {
                return;
            }
            long time = item.date.getTime();
            // Exact millisecond equality, which holds because both sides are day starts.
            boolean isBegin = beginDate != null && time == beginDate.getTime();
            boolean isEnd = endDate != null && time == endDate.getTime();
            // Strictly between the two ends, so the end cells keep the selected colour instead of
            // the range colour.
            boolean inRange = beginDate != null && endDate != null
                    && time > beginDate.getTime() && time < endDate.getTime();
            if (isBegin || isEnd) {
                binding.getRoot().setBackgroundColor(COLOR_SELECTED);
                binding.tvDay.setTextColor(Color.WHITE);
                binding.tvCheckInCheckOut.setTextColor(Color.WHITE);
                // A one-day range, with the same day tapped twice, shows both labels on one cell.
                binding.tvCheckInCheckOut.setText(isBegin && isEnd ? "开始/结束" : (isBegin ? "开始" : "结束"));
            } else {
                if (inRange) {
                    binding.getRoot().setBackgroundColor(COLOR_RANGE);
                }
                // Days after today are greyed out, and the check below leaves them without a
                // listener.
                binding.tvDay.setTextColor(time > today ? COLOR_DISABLED : COLOR_TEXT);
            }
            // Only today and earlier days can be tapped; later days keep the null listener set
            // above.
            if (time <= today) {
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(item.date);
                    }
                });
            }
        }
    }

    /**
     * Called once per completed range, with begin not after end, each at 00:00 of its day.
     */
    public interface OnDateSelected {
        void selected(Date beginDate, Date endDate);
    }
}
