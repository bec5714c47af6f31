package com.evvetra.dianjian.model;

/**
 * One banner page. type 0 is a local article, type 1 a banner from the server; coverID is the
 * image path under the server address.
 */
public class BannerModel {
    private int id;
    private String title;
    private int type;
    private String coverID;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCoverID() {
        return coverID;
    }

    public void setCoverID(String coverID) {
        this.coverID = coverID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
