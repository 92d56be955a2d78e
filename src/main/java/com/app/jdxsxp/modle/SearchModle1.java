/*
 * Gson target for a 360 search page. SearchAdapter1 shows img, and link holds the result's page.
 * getList() is null when the key is absent.
 */
package com.app.jdxsxp.modle;

import java.util.List;

/**
 * A page of 360 picture search results: list[] with the picture and its page.
 */
public class SearchModle1 {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String img;
        private String link;

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }
    }
}
