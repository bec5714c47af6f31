/*
 * Feeds a spinner one row per SpinnerBean. Each row is an inflated item layout whose text view
 * shows the bean's name, and recycled rows are rebound through the binding stored in their tag.
 */
package com.evvetra.dianjian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvetra.dianjian.databinding.SpinnerItemLayBinding;
import com.evvetra.dianjian.model.SpinnerBean;

import java.util.List;

/**
 * Spinner adapter that shows the name of each SpinnerBean. The list is kept by reference: change
 * it and call notifyDataSetChanged.
 */
public class MySpinnerAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<SpinnerBean> list;

    public MySpinnerAdapter(Context context, List<SpinnerBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the spinner shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public SpinnerBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerItemLayBinding binding;
        if (convertView == null) {
            binding = SpinnerItemLayBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            // Kept in the tag so a recycled row can be rebound without inflating it or looking up
            // its views again.
            convertView.setTag(binding);
        } else {
            binding = (SpinnerItemLayBinding) convertView.getTag();
        }
        binding.camspinitem.setText(getItem(position).getName());
        return convertView;
    }
}
