/*
 * Each row gets its name from the entry's getName, in two different layouts: getView builds the
 * collapsed spinner's view and getDropDownView builds each row of the open list. Both inflate
 * their binding only when the spinner passes no view to reuse, keep it in the view's tag and
 * rebind the name on every call. An item's id is its position.
 */
package com.evvetra.dianjian.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvetra.dianjian.databinding.SpinnerItemLayBinding;
import com.evvetra.dianjian.databinding.SpinnerMainLayBinding;
import com.evvetra.dianjian.model.SpinnerBean;

import java.util.List;

/**
 * Spinner adapter over SpinnerBean entries: the closed spinner shows the chosen name in the main
 * layout, the drop-down one item row per entry. The list is kept by reference: change it and call
 * notifyDataSetChanged.
 */
public class JJSpinnerAdapter<T> extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<SpinnerBean<T>> list;

    public JJSpinnerAdapter(Context context, List<SpinnerBean<T>> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the spinner shows no entries instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public SpinnerBean<T> getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an entry's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerMainLayBinding binding;
        if (convertView == null) {
            binding = SpinnerMainLayBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // The cast relies on convertView being a view this same method made; getView and
            // getDropDownView use different bindings and keep their tags apart.
            binding = (SpinnerMainLayBinding) convertView.getTag();
        }
        binding.titleTV.setText(getItem(position).getName());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        SpinnerItemLayBinding binding;
        if (convertView == null) {
            binding = SpinnerItemLayBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (SpinnerItemLayBinding) convertView.getTag();
        }
        binding.camspinitem.setText(getItem(position).getName());
        return convertView;
    }
}
