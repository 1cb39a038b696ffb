/*
 * Describes one record made of an id and eight text fields. It extends LitePal's LitePalSupport so
 * it can be stored through that library, and it implements Serializable for Java serialization.
 */
package cece.shar.xingzuo.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class RecordModel extends LitePalSupport implements Serializable {
    /**
     * The id is a long that starts at 0, and the text fields start as null because, unlike the
     * Policy models, they have no defaults.
     */
    private long id;
    private String date;
    private String title;
    private String place;
    private String content;
    private String timeToday;
    private String dateLunar;
    private String man;
    private String time;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getDateLunar() { return dateLunar; }

    public long getId() {
        return id;
    }

    public String getMan() {
        return man;
    }

    public String getPlace() {
        return place;
    }

    public String getTime() {
        return time;
    }

    public String getTimeToday() {
        return timeToday;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters here store any value, including null, without checks, so code that reads a field
     * must allow for null.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateLunar(String dateLunar) { this.dateLunar = dateLunar; }

    public void setId(long id) { this.id = id; }

    public void setMan(String man) {
        this.man = man;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeToday(String timeToday) {
        this.timeToday = timeToday;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
