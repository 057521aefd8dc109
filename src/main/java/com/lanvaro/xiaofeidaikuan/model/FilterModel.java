/*
 * Holds one filter choice: a shown label, a code for the server, and a selected flag that can be
 * changed.
 */
package com.lanvaro.xiaofeidaikuan.model;

/**
 * One filter choice: the words shown, the code sent to the server, and whether it is chosen.
 */
public class FilterModel {
    private String filterValue;
    private String filterCode;
    /**
     * Starts false. The application's lists share their entries with every screen, so a flag set
     * here is seen by all of them.
     */
    private boolean selected;

    public FilterModel(String filterValue, String filterCode) {
        this.filterValue = filterValue;
        this.filterCode = filterCode;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public String getFilterCode() {
        return filterCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
