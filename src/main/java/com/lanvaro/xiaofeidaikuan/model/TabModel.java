/*
 * Holds the settings for one tab: the tab id, the id of its ImageView, the selected and unselected
 * image resource ids, and a fragment class name stored as a plain string. The constructor fills
 * only these ids and the name. The ImageView and the current Fragment stay null until setImageView
 * and setCurrentFragment are called. There is no logic beyond getters and setters.
 */
package com.lanvaro.xiaofeidaikuan.model;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

public class TabModel {
    //tab的ID
    private int tabId;
    //tab上面的image view的id
    private int imageViewId;
    /**
     * Not set by the constructor; null until setImageView is called.
     */
    private ImageView imageView;
    //选中图片的ID
    private int selectedImageId;
    //未选中的图片ID
    private int unselectedImageId;
    //当前的Fragment
    private Fragment currentFragment;
    /**
     * Receives the constructor's fragment argument; it is only a name and nothing here turns it
     * into a Fragment instance.
     */
    private String fragementClass;

    /**
     * Takes resource ids and the class-name string only, so imageView and currentFragment start as
     * null.
     */
    public TabModel(int tabId, int imageViewId, int selectedImageId, int unselectedImageId, String fragment) {
        this.tabId = tabId;
        this.imageViewId = imageViewId;
        this.selectedImageId = selectedImageId;
        this.unselectedImageId = unselectedImageId;
        this.fragementClass = fragment;
    }

    public String getFragementClass() {
        return fragementClass;
    }

    public void setFragementClass(String fragementClass) {
        this.fragementClass = fragementClass;
    }

    public int getImageViewId() {
        return imageViewId;
    }

    public void setImageViewId(int imageViewId) {
        this.imageViewId = imageViewId;
    }

    /**
     * Returns null until setCurrentFragment has been called.
     */
    public Fragment getCurrentFragment() {

        return currentFragment;
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public int getSelectedImageId() {
        return selectedImageId;
    }

    public void setSelectedImageId(int selectedImageId) {
        this.selectedImageId = selectedImageId;
    }

    public int getUnselectedImageId() {
        return unselectedImageId;
    }

    public void setUnselectedImageId(int unselectedImageId) {
        this.unselectedImageId = unselectedImageId;
    }
}
