/*
 * Shows a fixed list of ten loan and credit questions in a ListView and opens a web page for the
 * one tapped. The view is inflated and filled only on the first onCreateView call and cached in
 * rootView for later calls. Tapping a row starts SinglePageActivity with that question's url under
 * the "url" extra. The add button starts QuestionActivity. The questions list is the data source
 * for both the adapter and the click handler, so a row's position must match its index in that
 * list.
 */
package com.lanvaro.xiaofeidaikuan.mockfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanvaro.xiaofeidaikuan.QuestionActivity;
import com.lanvaro.xiaofeidaikuan.R;
import com.lanvaro.xiaofeidaikuan.SinglePageActivity;
import com.lanvaro.xiaofeidaikuan.adapter.QuestionAdapter;
import com.lanvaro.xiaofeidaikuan.model.Question;

import java.util.ArrayList;
import java.util.List;

public class MockMessageFragment extends Fragment {
    /**
     * Kept across onCreateView calls so the list and listeners are built once per fragment
     * instance, not each time the view is requested.
     */
    private View rootView;
    private ListView listView;
    private QuestionAdapter questionAdapter;
    /**
     * Shared by the adapter and the item click listener; the listener looks up the tapped row by
     * index here, so rows and entries must stay in the same order.
     */
    List<Question> questions = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without this guard a second call would add the ten questions again to the same field, so
        // the list would grow to 20, then 30.
        if (rootView == null) {
            // No parent is passed here; the container is only used later, when this view is
            // returned.
            rootView = inflater.inflate(R.layout.mock_message, null);
            Question question1 = new Question("1、小额贷款会上征信么？贷款逾期如何补救？", "http://www.loanhelp.example/problem/1.html");
            Question question2 = new Question("2、小额信贷与小额贷款有什么区别？", "http://www.loanhelp.example/problem/2.html");
            Question question3 = new Question("3、如何获得更高的贷款额度？", "http://www.loanhelp.example/problem/3.html");
            Question question4 = new Question("4、身份证被盗用贷款该怎么办？有哪些解决方法吗？", "http://www.loanhelp.example/problem/4.html");
            Question question5 = new Question("5、收入高且征信好，为什么贷款还是被拒？", "http://www.loanhelp.example/problem/5.html");
            Question question6 = new Question("6、信用卡的提额技巧有哪些？", "http://www.loanhelp.example/problem/6.html");
            Question question7 = new Question("7、为什么很多人选择小额贷款？", "http://www.loanhelp.example/problem/7.html");
            Question question8 = new Question("8、银行是如何收取信用卡滞纳金？信用卡滞纳金如何计算？", "http://www.loanhelp.example/problem/8.html");
            Question question9 = new Question("9、网络申请信用卡有哪些技巧？", "http://www.loanhelp.example/problem/9.html");
            Question question10 = new Question("10、无抵押小额贷款的申请条件？无抵押小额贷款需要什么材料？", "http://www.loanhelp.example/problem/10.html");

            questions.add(question1);
            questions.add(question2);
            questions.add(question3);
            questions.add(question4);
            questions.add(question5);
            questions.add(question6);
            questions.add(question7);
            questions.add(question8);
            questions.add(question9);
            questions.add(question10);

            // The add button only opens QuestionActivity and does not change this list.
            rootView.findViewById(R.id.addQuestion).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), QuestionActivity.class));
                }
            });
            questionAdapter = new QuestionAdapter(getActivity());
            // Must run before setAdapter so the list has data when first laid out.
            questionAdapter.setQuestions(questions);
            listView = (ListView) rootView.findViewById(R.id.listView);
            listView.setAdapter(questionAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), SinglePageActivity.class);
                    // position is used directly as an index into questions; this holds only while
                    // the adapter shows this list in this order.
                    intent.putExtra("url", questions.get(position).getUrl());
                    startActivity(intent);
                }
            });
            questionAdapter.notifyDataSetChanged();
        }
        // A cached view may still be attached to the container from an earlier call; a View can
        // have only one parent, and adding it again would throw IllegalStateException, so it is
        // detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }
}
