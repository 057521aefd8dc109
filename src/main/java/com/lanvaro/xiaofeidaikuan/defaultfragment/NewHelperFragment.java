/*
 * Builds, once per fragment instance, a help page with a list of ten question rows and eight fixed
 * buttons, each of which opens SinglePageActivity with a page address in the "url" extra. The
 * inflated view is stored in rootView and handed back on every later onCreateView call, so the
 * list, adapter and listeners are set up a single time. Before returning, the view is detached
 * from any parent it still has, so the same view can be added to a new container.
 */
package com.lanvaro.xiaofeidaikuan.defaultfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanvaro.xiaofeidaikuan.R;
import com.lanvaro.xiaofeidaikuan.SinglePageActivity;
import com.lanvaro.xiaofeidaikuan.adapter.QuestionAdapter;
import com.lanvaro.xiaofeidaikuan.model.Question;

import java.util.ArrayList;
import java.util.List;

public class NewHelperFragment extends Fragment {

    /**
     * Kept across view recreation; it is null only until the first onCreateView, and that null is
     * what selects the one-time setup branch.
     */
    private View rootView;
    private ListView listView;
    private QuestionAdapter questionAdapter;
    /**
     * Filled only inside the one-time branch, so it holds exactly ten questions; the click
     * listener reads it by position, so its order must match the adapter's rows.
     */
    List<Question> questions = new ArrayList<Question>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the inflated view keeps the question list from being appended to again: running
        // the add steps twice would leave twenty entries, with rows 11 to 20 repeating the first
        // ten.
        if (rootView == null) {
            // No parent is passed, so the view is not attached here; the container attaches it
            // after onCreateView returns.
            rootView = inflater.inflate(R.layout.new_helper, null);
            Question question1 = new Question("1、小额贷款会上征信么？贷款逾期如何补救？", "http://www.loans.example/app/problem/1.html");
            Question question2 = new Question("2、小额信贷与小额贷款有什么区别？", "http://www.loans.example/app/problem/2.html");
            Question question3 = new Question("3、如何获得更高的贷款额度？", "http://www.loans.example/app/problem/3.html");
            Question question4 = new Question("4、身份证被盗用贷款该怎么办？有哪些解决方法吗？", "http://www.loans.example/app/problem/4.html");
            Question question5 = new Question("5、收入高且征信好，为什么贷款还是被拒？", "http://www.loans.example/app/problem/5.html");
            Question question6 = new Question("6、信用卡的提额技巧有哪些？", "http://www.loans.example/app/problem/6.html");
            Question question7 = new Question("7、为什么很多人选择小额贷款？", "http://www.loans.example/app/problem/7.html");
            Question question8 = new Question("8、银行是如何收取信用卡滞纳金？信用卡滞纳金如何计算？", "http://www.loans.example/app/problem/8.html");
            Question question9 = new Question("9、网络申请信用卡有哪些技巧？", "http://www.loans.example/app/problem/9.html");
            Question question10 = new Question("10、无抵押小额贷款的申请条件？无抵押小额贷款需要什么材料？", "http://www.loans.example/app/problem/10.html");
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
            // The adapter gets the same list instance the click handler reads, so row i and
            // questions.get(i) are the same question.
            questionAdapter = new QuestionAdapter(getActivity());
            questionAdapter.setQuestions(questions);
            listView = (ListView) rootView.findViewById(R.id.listView);
            listView.setAdapter(questionAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), SinglePageActivity.class);
                    // No header view is added to this ListView, so position indexes questions
                    // directly: tapping the third row (position 2) sends question 3's page
                    // address.
                    intent.putExtra("url", questions.get(position).getUrl());
                    startActivity(intent);
                }
            });
            questionAdapter.notifyDataSetChanged();
            // Each of the eight buttons from here on follows one pattern: look up the view by id
            // in the kept rootView and open SinglePageActivity with a fixed address under the
            // "url" key, the same key the question rows use.
            rootView.findViewById(R.id.anjiedankuan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SinglePageActivity.class);
                    intent.putExtra("url", "http://www.loans.example/loanTools/anjie.html");
                    startActivity(intent);
                }
            });
            rootView.findViewById(R.id.gongjijindaikuan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SinglePageActivity.class);
                    intent.putExtra("url", "http://www.loans.example/loanTools/gjj.html");
                    startActivity(intent);
                }
            });
            rootView.findViewById(R.id.zuhefangdai).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SinglePageActivity.class);
                    intent.putExtra("url", "http://www.loans.example/loanTools/zuhe.html");
                    startActivity(intent);
                }
            });
            rootView.findViewById(R.id.shangyedaikuan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SinglePageActivity.class);
                    intent.putExtra("url", "http://www.loans.example/loanTools/duibi.html");
                    startActivity(intent);
                }
            });
            rootView.findViewById(R.id.goufangnenglipinggu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SinglePageActivity.class);
                    intent.putExtra("url", "http://www.loans.example/loanTools/pinggu.html");
                    startActivity(intent);
                }
            });
            rootView.findViewById(R.id.fangwushuifei).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SinglePageActivity.class);
                    intent.putExtra("url", "http://www.loans.example/loanTools/shuifei.html");
                    startActivity(intent);
                }
            });
            rootView.findViewById(R.id.fangdaidanbao).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SinglePageActivity.class);
                    intent.putExtra("url", "http://www.loans.example/loanTools/danbao.html");
                    startActivity(intent);
                }
            });
            rootView.findViewById(R.id.zhufanggongjijin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SinglePageActivity.class);
                    intent.putExtra("url", "http://www.loans.example/loanTools/zfgjj.html");
                    startActivity(intent);
                }
            });

        }

        // On a later call the kept view may still sit in the container from the earlier pass, and
        // adding a view that already has a parent throws IllegalStateException, so it is removed
        // first.
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }

        return rootView;
    }
}
