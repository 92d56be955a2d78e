/*
 * Gson target for a Sogou search page. SearchSougouAdapter shows pic_url, and page_url holds the
 * result's page. getItems() is null when the key is absent.
 */
package com.app.jdxsxp.modle;

import java.util.List;

/**
 * A page of Sogou picture search results: items[] with the picture and its page.
 */
public class SouGouModel {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String pic_url;
        private String page_url;

        public String getPic_url() {
            return pic_url;
        }

        public String getPage_url() {
            return page_url;
        }
    }
}
