/*
 * Sets up a scrollable tab bar over a ViewPager with one TabDebetItemFragment page per loan
 * category, passing each page its category id and title through arguments. The view, page list and
 * title list are built once and kept; on later onCreateView calls only a new Find_tab_Adapter is
 * attached, and the current page index is carried over. list_fragment and list_title are filled in
 * the same loop, so index i in both refers to the same category.
 */
package com.lanvaro.xiaofeidaikuan.defaultfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvaro.xiaofeidaikuan.R;
import com.lanvaro.xiaofeidaikuan.adapter.Find_tab_Adapter;
import com.lanvaro.xiaofeidaikuan.model.NewCategory;

import java.util.ArrayList;
import java.util.List;

public class TabDebetFragment extends Fragment {
    private View view;
    private TabLayout tab_FindFragment_title;
    private ViewPager vp_FindFragment_pager;
    private FragmentPagerAdapter fAdapter;
    private List<Fragment> list_fragment;                         //定义要装fragment的列表
    private List<String> list_title;                             //tab名的列表
    /**
     * Filled by initCategory, which appends and never clears, so it must run just once; the
     * one-time view branch guarantees that.
     */
    List<NewCategory> categories = new ArrayList<NewCategory>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view is null only before the first call, so this branch runs initControls once per
        // fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.tabdebts, null);
            initControls();
        } else {
            // The child manager is new each time this fragment is added again, so the kept pager
            // gets an adapter on it.
            int current = vp_FindFragment_pager.getCurrentItem();
            fAdapter = new Find_tab_Adapter(getChildFragmentManager(), list_fragment, list_title);
            vp_FindFragment_pager.setAdapter(fAdapter);
            vp_FindFragment_pager.setCurrentItem(current);
        }
        // The kept view can still have its earlier parent; it is detached so the container can add
        // it without an IllegalStateException.
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeView(view);
        }

        return view;
    }

    private void initCategory() {
        // Each entry's long id later becomes its page's "id" argument, and the order here sets tab
        // order: this first entry is tab 0 with id 10.
        NewCategory quanbudaikuan = new NewCategory("海量贷款产品", "全部贷款", 10L, R.drawable.daikuan_quanbu_icon);
        categories.add(quanbudaikuan);
        NewCategory xiaoejiedai = new NewCategory("8000元以内，无门槛", "小额借款", 2L, R.drawable.daikuan_xiaoe_icon);
        categories.add(xiaoejiedai);
        NewCategory daedaikuan = new NewCategory("最高20万，通过效率高", "大额借款", 4L, R.drawable.daikuan_dae_icon);
        categories.add(daedaikuan);
        NewCategory jisudaikuan = new NewCategory("一键搞定贷款，1分钟即可完成申请", "极速借款", 3L, R.drawable.daikuan_jisu_icon);
        categories.add(jisudaikuan);
        NewCategory shangbanzudaikuan = new NewCategory("月入五千，白领专属", "白领贷", 5L, R.drawable.daikuan_bailing_icon);
        categories.add(shangbanzudaikuan);
        NewCategory xueshengdaikuan = new NewCategory("无需抵押，无需担保人", "学生贷", 8L, R.drawable.xueshengdai);
        categories.add(xueshengdaikuan);
        NewCategory xinyongdaikuan = new NewCategory("审批一天，放宽三天", "信用贷", 6L, R.drawable.daikuan_xinyong_icon);
        categories.add(xinyongdaikuan);
        NewCategory gongjijindaikuan = new NewCategory("公积金贷，金额达到20万", "公积金贷", 9L, R.drawable.daikuan_gongjijin_icon);
        categories.add(gongjijindaikuan);
    }

    private void initControls() {
        initCategory();
        tab_FindFragment_title = (TabLayout) view.findViewById(R.id.tab_FindFragment_title);
        vp_FindFragment_pager = (ViewPager) view.findViewById(R.id.vp_FindFragment_pager);
        list_fragment = new ArrayList<>();                         //定义要装fragment的列表
        list_title = new ArrayList<>();
        for (NewCategory category : categories) {
            //创建一个fragment
            TabDebetItemFragment tabDebetItemFragment = new TabDebetItemFragment();
            //创建一个bundle
            Bundle allBundle = new Bundle();
            // The id goes in as a string, e.g. 10L becomes "10"; TabDebetItemFragment reads it
            // back with getString and sends it as categoryId.
            allBundle.putString("id", String.valueOf(category.getId()));
            allBundle.putString("title", category.getTitle());
            tabDebetItemFragment.setArguments(allBundle);
            list_fragment.add(tabDebetItemFragment);
            list_title.add(category.getTitle());
        }
        // Scrollable mode lets all eight tabs keep their own width instead of being squeezed into
        // the bar.
        tab_FindFragment_title.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (String title : list_title) {
            tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(title));
        }


        //创建ViewPager适配器
        fAdapter = new Find_tab_Adapter(getChildFragmentManager(), list_fragment, list_title);
        vp_FindFragment_pager.setAdapter(fAdapter);
        //TabLayout加载viewpager
        tab_FindFragment_title.setupWithViewPager(vp_FindFragment_pager);
        vp_FindFragment_pager.setCurrentItem(0);
    }
}
