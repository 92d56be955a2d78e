/*
 * Carries the picture viewer's settings from a search screen to ImagePagerActivity1, filled step
 * by step through Builder. list and fromurllist are read together by index, so they must be the
 * same length. When one list serves as both, each page's source equals its picture and
 * ImageDetailFragment1 hides the source button.
 */
package com.app.jdxsxp.pictureview;

import java.util.ArrayList;

/**
 * What the picture viewer shows: the pictures, their source pages, the first picture, the
 * download folder, the placeholder and whether the indicator and the download button show.
 */
public class PictureConfig {
    public ArrayList<String> list;
    public ArrayList<String> fromurllist;
    public int position;
    public int resId;
    public boolean needDownload;
    /**
     * Defaults to true; the other flags start false and the numbers start at zero.
     */
    public boolean mIsShowNumber = true;
    public String path;

    public static class Builder {
        /**
         * Every setter writes into this one instance and build() returns it, so using a Builder
         * again after build() changes the config it already returned.
         */
        private PictureConfig config = new PictureConfig();

        /**
         * Pictures without source pages: each picture stands as its own page.
         */
        public Builder setListData(ArrayList<String> list) {
            return setListData(list, list);
        }

        public Builder setListData(ArrayList<String> list, ArrayList<String> fromurllist) {
            config.list = list;
            config.fromurllist = fromurllist;
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setDownloadPath(String path) {
            config.path = path;
            return this;
        }

        public Builder setIsShowNumber(boolean isShowNumber) {
            config.mIsShowNumber = isShowNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            config.needDownload = needDownload;
            return this;
        }

        public Builder setPlacrHolder(int resId) {
            config.resId = resId;
            return this;
        }

        public PictureConfig build() {
            return config;
        }
    }
}
