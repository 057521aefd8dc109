/*
 * Shows a list of expandable entries: each row shows a model's title and description, and tapping
 * the title flips that model's displayed flag. Each time a row is bound, the description block's
 * visibility is set from the flag. The expanded state therefore lives in the models rather than in
 * recycled views, so it survives scrolling. setGonglvModels swaps the list that getCount and
 * getView read.
 */
package com.lanvaro.xiaofeidaikuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvaro.xiaofeidaikuan.R;
import com.lanvaro.xiaofeidaikuan.model.GonglvModel;

import java.util.ArrayList;
import java.util.List;

public class GonglvAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount returns 0 before any setter call; the setter stores the caller's
     * list reference as is, so later edits to that list show up here on the next redraw.
     */
    private List<GonglvModel> gonglvModels = new ArrayList<>();

    public GonglvAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return gonglvModels.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null || convertView.getTag(R.layout.description_item) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.description_item, null);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.description = (TextView) convertView.findViewById(R.id.description);
            viewHolder.discriptionLayout = (RelativeLayout) convertView.findViewById(R.id.descriptionLayout);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // get throws IndexOutOfBoundsException for a position outside the current list, so the
        // count and the rows must come from the same list.
        final GonglvModel gonglvModel = getGonglvModels().get(position);

        viewHolder.title.setText(gonglvModel.getTitle());
        viewHolder.description.setText(gonglvModel.getDescription());
        // The listener is set again on every bind and captures this position's model, so a
        // recycled title toggles the model it now shows. Both branches call notifyDataSetChanged
        // so that getView runs again and the block below applies the new flag.
        viewHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gonglvModel.isDisplayed()) {
                    gonglvModel.setDisplayed(false);
                    notifyDataSetChanged();
                } else {
                    gonglvModel.setDisplayed(true);
                    notifyDataSetChanged();
                }
            }
        });
        // GONE rather than INVISIBLE removes the description from layout, so a collapsed row
        // shrinks to its title.
        if (gonglvModel.isDisplayed()) {
            viewHolder.discriptionLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.discriptionLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {
        ImageView icon;
        TextView title;
        TextView description;
        RelativeLayout discriptionLayout;
    }

    public List<GonglvModel> getGonglvModels() {
        return gonglvModels;
    }

    public void setGonglvModels(List<GonglvModel> gonglvModels) {
        this.gonglvModels = gonglvModels;
    }
}
