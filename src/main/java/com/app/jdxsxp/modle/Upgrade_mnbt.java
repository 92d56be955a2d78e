/*
 * Keeps one shared record of update details, with Android values (vo, url, feature, apkfile)
 * beside iOS values (iosvo, iosfeature, ipaurl). getInstanst creates the record on first call and
 * returns the same one after that. Every field, version numbers included, is a String that stays
 * null until its setter runs.
 */
package com.app.jdxsxp.modle;

public class Upgrade_mnbt {
    static private Upgrade_mnbt upgrade = null;
    private String vo;
    private String url;
    private String feature;
    private String apkfile;
    private String iosfeature;
    private String iosvo;
    private String ipaurl;

    /**
     * The class has no private constructor, so only callers that go through this method share the
     * same record.
     */
    static public Upgrade_mnbt getInstanst() {
        if (upgrade == null) {
            upgrade = new Upgrade_mnbt();
        }
        return upgrade;
    }

    public String getIosvo() {
        return iosvo;
    }

    public void setIosvo(String iosvo) {
        this.iosvo = iosvo;
    }

    public String getIpaurl() {
        return ipaurl;
    }

    public void setIpaurl(String ipaurl) {
        this.ipaurl = ipaurl;
    }

    public String getIosfeature() {
        return iosfeature;
    }

    public void setIosfeature(String iosfeature) {
        this.iosfeature = iosfeature;
    }

    public String getVo() {
        return vo;
    }

    public void setVo(String vo) {
        this.vo = vo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getApkfile() {
        return apkfile;
    }

    public void setApkfile(String apkfile) {
        this.apkfile = apkfile;
    }
}
