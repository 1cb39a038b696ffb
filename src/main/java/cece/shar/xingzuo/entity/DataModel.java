package cece.shar.xingzuo.entity;

import java.io.Serializable;

/**
 * One article: a short title and its text. Serializable, because it travels in an Intent to the
 * detail screen.
 */
public class DataModel implements Serializable {
    private final String title;
    private final String content;

    public DataModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
