/*
 * Gson target for a wallpaper page. Either level can come back null when its key is missing, and
 * the search screen shows a different message for each case.
 */
package com.app.jdxsxp.modle;

import java.util.List;

/**
 * A page of wallpapers: value.data[] with each wallpaper's address.
 */
public class MZPicModle {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String big_pap_address;

            public String getBig_pap_address() {
                return big_pap_address;
            }
        }
    }
}
