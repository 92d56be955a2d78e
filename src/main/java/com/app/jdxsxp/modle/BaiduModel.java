/*
 * Gson target for a Baidu picture search page. Gson fills the private fields by name from the JSON
 * keys, and a missing data key leaves getData() null, which the search screen treats like an empty
 * page.
 */
package com.app.jdxsxp.modle;

import java.util.List;

/**
 * A page of Baidu picture search results: data[] with the small picture, the picture and its page.
 */
public class BaiduModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String thumbURL;
        private String middleURL;
        private String fromURL;

        public String getThumbURL() {
            return thumbURL;
        }

        public String getMiddleURL() {
            return middleURL;
        }

        public String getFromURL() {
            return fromURL;
        }
    }
}
