/*
 * Holds one entry's title, introduction and content as plain strings. It implements Serializable,
 * so a whole entry can be put into an Intent or Bundle as one value. No field is checked or
 * defaulted, so any of them may be null.
 */
package com.belvevia.teleprompter.entitys;

import java.io.Serializable;

// One entry of an assets/text file.
public class TextEntity implements Serializable {
    private String title;
    private String introduce;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
