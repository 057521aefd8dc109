/*
 * Serializable holder for one string value, read and written through a getter and a setter.
 */
package com.lanvaro.xiaofeidaikuan.model;

import java.io.Serializable;

public class News implements Serializable{
    private String zixun;

    public String getZixun() {
        return zixun;
    }

    public void setZixun(String zixun) {
        this.zixun = zixun;
    }
}
