/*
 * Shows one question title per row, using the platform's single-text row layout, over a list
 * replaced through setQuestions.
 */
package com.lanvaro.xiaofeidaikuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvaro.xiaofeidaikuan.model.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per question, showing its title.
 */
public class QuestionAdapter extends BaseAdapter {
    private Context context;
    private List<Question> questions = new ArrayList<>();

    public QuestionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so in an item click the id always equals the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; the cast below holds because the root of
        // simple_list_item_1 is a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(questions.get(position).getTitle());
        return convertView;
    }

    /**
     * Stores the given list itself; rows already shown change only after notifyDataSetChanged.
     */
    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }
}
