/*
 * Holds one loan product filled from JSON by field name; it has only getters, so its values come
 * only from the parsed data.
 */
package com.lanvaro.xiaofeidaikuan.model;

/**
 * A loan product as the products server sends it in JSON.
 */
public class Product {
    /**
     * The product tests compare lists by this id, and a tapped row passes it, as text, in the
     * productId extra of the page it opens.
     */
    private long id;
    private String title;
    private String interest;
    private String amount;
    private String description;
    private String interestDisplay;
    private String amountDisplay;
    // comma-separated, for example "热门,门槛低"
    private String tags;
    // image URL
    private String icon;
    private String url;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getInterest() {
        return interest;
    }

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getInterestDisplay() {
        return interestDisplay;
    }

    public String getAmountDisplay() {
        return amountDisplay;
    }

    public String getTags() {
        return tags;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
