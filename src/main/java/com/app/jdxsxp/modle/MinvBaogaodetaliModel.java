/*
 * Gson target for an album page: each entry pairs a picture address with its name, and
 * getPic_total() is null when the key is absent.
 */
package com.app.jdxsxp.modle;

import java.util.List;

/**
 * The pictures of one album: pic_total[] with each picture's address and name.
 */
public class MinvBaogaodetaliModel {
    private List<PicTotalBean> pic_total;

    public List<PicTotalBean> getPic_total() {
        return pic_total;
    }

    public static class PicTotalBean {
        private String pic_url;
        private String pic_name;

        public String getPic_url() {
            return pic_url;
        }

        public String getPic_name() {
            return pic_name;
        }
    }
}
