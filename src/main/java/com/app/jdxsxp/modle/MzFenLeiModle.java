/*
 * Gson target for the built-in categories: MeizuFlAdapter shows each entry's iconn picture with
 * its name as the caption. A missing result or aa key leaves the matching getter null.
 */
package com.app.jdxsxp.modle;

import java.util.List;

/**
 * The built-in category lists of HomeFragment: result.aa[] with each category's name and picture.
 */
public class MzFenLeiModle {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<AaBean> aa;

        public List<AaBean> getAa() {
            return aa;
        }

        public static class AaBean {
            private String iconn;
            private String name;

            public String getIconn() {
                return iconn;
            }

            public String getName() {
                return name;
            }
        }
    }
}
