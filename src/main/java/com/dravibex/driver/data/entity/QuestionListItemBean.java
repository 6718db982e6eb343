/*
 * Holds one help question with its answer text and a link, each a read-only String that stays null
 * until set.
 */
package com.dravibex.driver.data.entity;

// 常见问题
public class QuestionListItemBean {

    private String title;
    private String answer;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }

    public String getUrl() {
        return url;
    }
}
