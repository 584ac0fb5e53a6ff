/*
 * Plain holder for one picture URL, set and read through its getter and setter.
 */
package com.elnevik.features.dynamic.model;

import com.elnevik.base.model.SuperBean;

/**
 * One picture of a feed (FeedBean.pictures): the full-size URL.
 */
public class PictureBean extends SuperBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
