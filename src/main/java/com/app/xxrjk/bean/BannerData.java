/*
 * A plain holder for one carousel page's four strings, set and read through its accessors. No
 * field has a default value, so any unset field reads as null.
 */
package com.app.xxrjk.bean;

/** One home-carousel page: its image, link, title and the kind of link (desc). */
public class BannerData {

    private String imagePath;
    private String url;
    private String title;
    private String desc;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
