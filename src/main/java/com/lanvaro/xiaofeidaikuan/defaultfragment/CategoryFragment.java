/*
 * Shows a fixed list of eight loan categories and opens CategoryProductActivity for the one
 * tapped, passing that entry's id and title. The view is built only on the first onCreateView,
 * where the click listener is attached and initCategory fills categories and gives it to the
 * adapter. Later calls return the same view.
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

import com.lanvaro.xiaofeidaikuan.CategoryProductActivity;
import com.lanvaro.xiaofeidaikuan.R;
import com.lanvaro.xiaofeidaikuan.adapter.NewCategoryAdapter;
import com.lanvaro.xiaofeidaikuan.model.NewCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment {

    private View view;
    private ListView listView;
    private NewCategoryAdapter categoryAdapter;
    /**
     * Filled only by initCategory, which runs once per view. The click listener reads it by list
     * position, so entries must stay in the order given to the adapter.
     */
    List<NewCategory> categories = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is kept in a field and built once per fragment instance, so returning to this
        // fragment keeps the list and does not add the eight entries a second time.
        if (view == null) {
            view = inflater.inflate(R.layout.newcategory, null);
            categoryAdapter = new NewCategoryAdapter(getActivity());
            listView = (ListView) view.findViewById(R.id.listView);
            listView.setAdapter(categoryAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(CategoryFragment.this.getActivity(), CategoryProductActivity.class);
                    // Both extras come from the entry at the tapped position: id as a long, title
                    // as a String.
                    intent.putExtra("id", categories.get(position).getId());
                    intent.putExtra("title", categories.get(position).getTitle());
                    startActivity(intent);
                }
            });
            initCategory();
        }

        // A reused view may still be attached to the container it had before, and a View can have
        // only one parent. It is detached here so the new container can add it.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    private void initCategory() {

        // Each entry is built from two display strings, a long and an icon drawable. The order of
        // the adds here is the order rows are looked up by position when tapped.
        NewCategory quanbudaikuan = new NewCategory("海量贷款产品",
                "全部贷款", 10l, R.drawable.daikuan_quanbu_icon);
        categories.add(quanbudaikuan);

        NewCategory xiaoejiedai = new NewCategory("8000元以内，无门槛",
                "小额借款", 2l, R.drawable.daikuan_xiaoe_icon);
        categories.add(xiaoejiedai);

        NewCategory daedaikuan = new NewCategory("最高20万，通过效率高",
                "大额借款", 4l, R.drawable.daikuan_dae_icon);
        categories.add(daedaikuan);

        NewCategory jisudaikuan = new NewCategory("一键搞定贷款，1分钟即可完成申请",
                "极速借款", 3l, R.drawable.daikuan_jisu_icon);
        categories.add(jisudaikuan);

        NewCategory shangbanzudaikuan = new NewCategory("月入五千，白领专属",
                "白领贷", 5l, R.drawable.daikuan_bailing_icon);
        categories.add(shangbanzudaikuan);

        NewCategory xueshengdaikuan = new NewCategory("无需抵押，无需担保人",
                "学生贷", 8l, R.drawable.xueshengdai);
        categories.add(xueshengdaikuan);

        NewCategory xinyongdaikuan = new NewCategory("审批一天，放宽三天",
                "信用贷", 6l, R.drawable.daikuan_xinyong_icon);
        categories.add(xinyongdaikuan);

        NewCategory gongjijindaikuan = new NewCategory("公积金贷，金额达到20万",
                "公积金贷", 9l, R.drawable.daikuan_gongjijin_icon);
        categories.add(gongjijindaikuan);

        // The adapter is passed the same list object the click listener indexes, and
        // notifyDataSetChanged redraws the rows with the eight entries.
        categoryAdapter.setCategories(categories);
        categoryAdapter.notifyDataSetChanged();
    }

}
