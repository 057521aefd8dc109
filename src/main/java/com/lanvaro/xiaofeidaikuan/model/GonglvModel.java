/*
 * Holds a guide entry read from JSON; displayed is the only field with a setter.
 */
package com.lanvaro.xiaofeidaikuan.model;

/**
 * A guide entry as it comes in JSON: a title, its description, and whether that is shown.
 */
public class GonglvModel {
    private String title;
    private String description;
    /**
     * Not set by any constructor, so it stays false unless the parsed JSON supplies it.
     */
    private boolean displayed;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isDisplayed() {
        return displayed;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }
}
