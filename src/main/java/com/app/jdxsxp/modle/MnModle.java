/*
 * Gson target for the built-in lists. ForumAdapter1 shows each entry's picture and title. videoUrl
 * is filled only where the JSON has it, so getVideoUrl() is null for other entries. A missing
 * result or aa key leaves the matching getter null.
 */
package com.app.jdxsxp.modle;

import java.util.List;

/**
 * The built-in lists of Constant: result.aa[] with a title, a picture and, for videos, the page.
 */
public class MnModle {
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
            private String title;
            private String pictureUrl;
            private String videoUrl;

            public String getTitle() {
                return title;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
