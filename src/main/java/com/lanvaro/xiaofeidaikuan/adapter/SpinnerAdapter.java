/*
 * Adapts filter entries for a Spinner, using the platform spinner layouts for both the closed view
 * and the drop-down rows.
 */
package com.lanvaro.xiaofeidaikuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanvaro.xiaofeidaikuan.model.FilterModel;

import java.util.List;

/**
 * Spinner rows showing each filter's value.
 */
public class SpinnerAdapter extends ArrayAdapter<FilterModel> {

    public SpinnerAdapter(Context context, List<FilterModel> filters) {
        super(context, android.R.layout.simple_spinner_item, filters);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * ArrayAdapter would show each FilterModel's toString, so both the closed view and the
     * drop-down rows are rewritten with the entry's label.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return showValue(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return showValue(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The cast relies on the platform spinner layouts having a TextView as their root.
     */
    private View showValue(View view, int position) {
        ((TextView) view).setText(getItem(position).getFilterValue());
        return view;
    }
}
