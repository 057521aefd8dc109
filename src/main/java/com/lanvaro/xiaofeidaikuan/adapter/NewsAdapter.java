/*
 * Binds news items to rows showing the summary, a formatted show time and an optional image loaded
 * through GobyUtils. The time label comes from the show_time string, parsed as a long, formatted
 * by DateUtils.convertTimeToFormat and followed by a space. A null or empty show time leaves the
 * label blank. setNewsItems swaps the list reference that getCount and getView read.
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
import com.lanvaro.xiaofeidaikuan.model.NewsItem;
import com.lanvaro.xiaofeidaikuan.utils.DateUtils;
import com.lanvaro.xiaofeidaikuan.utils.GobyUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseAdapter {
    private Context context;
    private List<NewsItem> newsItems = new ArrayList<>();

    public NewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return newsItems.size();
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
        if (convertView == null || convertView.getTag(R.layout.news_item) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.news_item, null);
            viewHolder = new ViewHolder();
            viewHolder.newsIcon = (ImageView) convertView.findViewById(R.id.newsIcon);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.timeLabel = (TextView) convertView.findViewById(R.id.tags);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NewsItem newsItem = newsItems.get(position);
        // Both buffers start empty on each bind, so text from a previously bound item never
        // carries over.
        StringBuffer timeLableBuffer = new StringBuffer();
        StringBuffer tagBuffer = new StringBuffer();
        // Joins tags with commas, and an empty buffer marks the first tag: ["a","b","c"] gives
        // "a,b,c", and a null or empty list leaves the buffer empty.
        if (newsItem.getTags() != null && !newsItem.getTags().isEmpty()) {
            for (String tag : newsItem.getTags()) {
                if (tagBuffer.toString().isEmpty()) {
                    tagBuffer.append(tag);
                } else {
                    tagBuffer.append(",").append(tag);
                }
            }
        }

        // Long.valueOf throws NumberFormatException for a non-numeric show_time, and the exception
        // leaves getView. A numeric string is passed to DateUtils unchanged, in whatever unit that
        // method expects.
        if (newsItem.getShow_time() != null && !newsItem.getShow_time().isEmpty()) {
            long value = Long.valueOf(newsItem.getShow_time());
            timeLableBuffer.append(DateUtils.convertTimeToFormat(value)).append(" ");
        }
        viewHolder.title.setText(newsItem.getSummary());
        viewHolder.timeLabel.setText(timeLableBuffer.toString());
        // trim() makes a whitespace-only URL count as absent; the icon is made visible and loaded
        // only when a real URL is present.
        if (newsItem.getImgurl() != null && !newsItem.getImgurl().trim().isEmpty()) {
            viewHolder.newsIcon.setVisibility(View.VISIBLE);
            GobyUtils.displayImage(newsItem.getImgurl(), viewHolder.newsIcon);
        }
        return convertView;
    }

    public class ViewHolder {
        ImageView newsIcon;
        TextView title;
        TextView timeLabel;
    }

    public List<NewsItem> getNewsItems() {
        return newsItems;
    }

    public void setNewsItems(List<NewsItem> newsItems) {
        this.newsItems = newsItems;
    }
}
