/*
 * Holds one loan category, with every value fixed at construction.
 */
package com.lanvaro.xiaofeidaikuan.model;

/**
 * A loan category: the line under its title, its title, the id the server knows it by, and its
 * icon drawable.
 */
public class NewCategory {
    private String subTitle;
    private String title;
    /**
     * NewCategoryAdapter returns this as the row's item id, in place of the position.
     */
    private long id;
    /**
     * A drawable resource id, which the adapter passes to setImageResource.
     */
    private int icon;

    public NewCategory(String subTitle, String title, long id, int icon) {
        this.subTitle = subTitle;
        this.title = title;
        this.id = id;
        this.icon = icon;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public long getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }
}
