/*
 * Fills a list with category rows from the list given to setCategories, inflating newcategory_item
 * and binding the icon, title and subtitle. Rows are recycled: the child views found once are kept
 * in a ViewHolder stored as the row's tag, so a reused row skips inflating and searching. The item
 * id is the category's own id, not its position.
 */
package com.lanvaro.xiaofeidaikuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.xiaofeidaikuan.R;
import com.lanvaro.xiaofeidaikuan.model.NewCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Category rows with an icon, the title and the line under it.
 */
public class NewCategoryAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts as an empty list, so getCount is 0 before any categories are set.
     */
    private List<NewCategory> categories = new ArrayList<>();

    public NewCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return categories.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and searched; its holder is stored as the tag so that a
        // recycled row can skip both.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.newcategory_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.subTitle = (TextView) convertView.findViewById(R.id.description);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All three views are set on every call, so a recycled row never keeps the icon or text of
        // the row it showed before.
        NewCategory category = categories.get(position);
        viewHolder.icon.setImageResource(category.getIcon());
        viewHolder.title.setText(category.getTitle());
        viewHolder.subTitle.setText(category.getSubTitle());
        return convertView;
    }

    public class ViewHolder {
        ImageView icon;
        TextView title;
        TextView subTitle;
    }

    /**
     * Keeps the given list itself rather than a copy; a list already on screen changes only after
     * notifyDataSetChanged.
     */
    public void setCategories(List<NewCategory> categories) {
        this.categories = categories;
    }
}
