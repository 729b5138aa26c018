package com.app.zhust36ad1zy.adapter;

import com.google.gson.annotations.SerializedName;

/** The home banner's data: one Item per page, read from the config's "banner" entries. */
public class BannerData {

    /**
     * One banner page. Gson fills each field from the config key named in its annotation and
     * leaves the field null when that key is absent.
     */
    public static class Item {
        @SerializedName("标题")
        public String title;
        /** The open mode: "内置" opens the in-app browser, anything else the system's. */
        @SerializedName("打开方式")
        public String openMode;
        /** The link. */
        @SerializedName("链接")
        public Object link;
        /** The backup links: one value or a list. */
        @SerializedName("备用链接")
        public Object backupLinks;
        /**
         * Object fields take whatever JSON shape arrives: a string, a number, a list or a map.
         */
        @SerializedName("图片")
        public Object cover;
        /** More images, tried in turn when the cover fails: one value or a list. */
        @SerializedName("备用图片")
        public Object backupImages;
    }
}
