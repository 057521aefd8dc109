/*
 * Draws filter tags in a grid, one FilterModel per cell. Each cell shows the model's value and,
 * based on its selected flag, either a selected style (filter_background, white text, selected
 * border) or an unselected one. The constructor keeps the caller's list reference, so selection
 * changes made elsewhere appear once the grid redraws.
 */
package com.lanvaro.xiaofeidaikuan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvaro.xiaofeidaikuan.R;
import com.lanvaro.xiaofeidaikuan.model.FilterModel;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    // 要显示的数据
    private List<FilterModel> list;
    /**
     * Created once from the constructor's context and reused for every cell inflation.
     */
    private LayoutInflater mInflater;

    public GridViewAdapter(Context context, List<FilterModel> mdatas) {
        this.mContext = context;
        this.list = mdatas;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A holder is built only when no recycled view is passed in; a recycled view carries its
        // holder as its tag.
        if (convertView == null) {
            //加载item布局资源
            convertView = mInflater.inflate(R.layout.filtertag, null);
            viewHolder = new ViewHolder();
            //分别找到item中控件
            viewHolder.tagTextView = (TextView) convertView.findViewById(R.id.tagName);
            viewHolder.tagBackgroundView = (RelativeLayout) convertView.findViewById(R.id.item_rl);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //为textView控件赋值
        viewHolder.tagTextView.setText(list.get(position).getFilterValue());
        // Both branches set all three properties (cell background, text color, border drawable)
        // because a recycled cell keeps whatever the previous position applied. For example, a
        // selected cell reused for an unselected item must get its white text reset.
        if (list.get(position).isSelected()) {
            convertView.setBackgroundResource(R.color.filter_background);
            viewHolder.tagTextView.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.tagBackgroundView.setBackground(mContext.getResources().getDrawable(R.drawable.tag_border_style_selected));
        } else {
            convertView.setBackgroundResource(R.color.smssdk_white);
            viewHolder.tagTextView.setTextColor(Color.parseColor("#858a91"));
            viewHolder.tagBackgroundView.setBackground(mContext.getResources().getDrawable(R.drawable.tag_border_style));
        }
        return convertView;
    }

    class ViewHolder {
        RelativeLayout tagBackgroundView;
        TextView tagTextView;
    }

}
