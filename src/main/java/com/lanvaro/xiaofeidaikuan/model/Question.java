/*
 * Pairs a question title, which QuestionAdapter shows, with the url of its page; both are fixed at
 * construction.
 */
package com.lanvaro.xiaofeidaikuan.model;

/**
 * A help question and the page that answers it.
 */
public class Question {
    private String title;
    private String url;

    public Question(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
