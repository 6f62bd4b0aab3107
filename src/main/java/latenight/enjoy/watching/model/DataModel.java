/*
 * Mutable bean of five strings with no validation; every field is null until its setter runs. The
 * fields must stay Serializable for the Intent extra to carry the entry.
 */
package latenight.enjoy.watching.model;

import java.io.Serializable;

/**
 * One entry of the app's database (carmodel or taximodel); goes through an Intent to its detail.
 */
public class DataModel implements Serializable {

    private String title;
    private String content;
    /**
     * Image location that the detail screen hands to Glide.
     */
    private String img;
    private String type;
    /**
     * Optional subtitle; when it is empty, the detail screen shows type instead.
     */
    private String des;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
