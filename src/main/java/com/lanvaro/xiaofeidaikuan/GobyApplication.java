/*
 * Builds the three fixed filter lists once, at process start: careers, loan amounts and loan
 * periods. Each entry pairs a shown label with the code sent to the server. A static field holds
 * the running instance, so code without a Context, such as HttpGetRequest's thread, can reach the
 * application. The getters hand out the lists themselves, so a selected flag set on an entry by
 * one screen is seen by every other reader.
 */
package com.lanvaro.xiaofeidaikuan;

import android.app.Application;

import com.lanvaro.xiaofeidaikuan.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the fixed filter lists of the product screen. The first amount and
 * period entries, with an empty code, mean any.
 */
public class GobyApplication extends Application {
    /**
     * Assigned in onCreate, so getGobyApplication returns null until the application has been
     * created.
     */
    private static GobyApplication gobyApplication;
    private List<FilterModel> careers = new ArrayList<>();
    private List<FilterModel> amountFilters = new ArrayList<>();
    private List<FilterModel> periodFilters = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        gobyApplication = this;

        // Careers have no catch-all entry, and list index i carries code i+1; for example, index 1
        // is the student entry with code 2, which the product test taps.
        FilterModel shangbanzu = new FilterModel("上班族", "1");
        careers.add(shangbanzu);
        FilterModel xuesheng = new FilterModel("学生", "2");
        careers.add(xuesheng);
        FilterModel ziyouzhiye = new FilterModel("自由职业", "3");
        careers.add(ziyouzhiye);
        FilterModel qiyezhu = new FilterModel("企业主", "4");
        careers.add(qiyezhu);

        // List order is the order the amount spinner shows. Past the first entry, index i carries
        // code i, so selecting position 2 sends code 2.
        FilterModel buxianjine = new FilterModel("金额不限", "");
        amountFilters.add(buxianjine);
        FilterModel liangqianyixia = new FilterModel("2000元以下", "1");
        amountFilters.add(liangqianyixia);
        FilterModel yiwanyinei = new FilterModel("2000-1万元", "2");
        amountFilters.add(yiwanyinei);
        FilterModel wuwanyinei = new FilterModel("1万-5万元", "3");
        amountFilters.add(wuwanyinei);
        FilterModel wuwanyishang = new FilterModel("5万元以上", "4");
        amountFilters.add(wuwanyishang);

        // Period entries follow the same layout as the amounts, with index i past the first
        // carrying code i.
        FilterModel buxianqixian = new FilterModel("期限不限", "");
        periodFilters.add(buxianqixian);
        FilterModel yigeyue = new FilterModel("1个月以内", "1");
        periodFilters.add(yigeyue);
        FilterModel liugeyue = new FilterModel("1-6个月", "2");
        periodFilters.add(liugeyue);
        FilterModel yinian = new FilterModel("6-12个月", "3");
        periodFilters.add(yinian);
        FilterModel yinianyishang = new FilterModel("12个月以上", "4");
        periodFilters.add(yinianyishang);
    }

    public static GobyApplication getGobyApplication() {
        return gobyApplication;
    }

    public List<FilterModel> getCareers() {
        return careers;
    }

    public List<FilterModel> getAmountFilters() {
        return amountFilters;
    }

    public List<FilterModel> getPeriodFilters() {
        return periodFilters;
    }
}
