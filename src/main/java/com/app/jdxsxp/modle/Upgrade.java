/*
 * Holds one shared set of upgrade details: QR code and its link, version number, feature text,
 * file length, share text and link, vo, and a settings flag. getInstanst creates the object
 * lazily, and the private constructor stops other code from making a second one, so every reader
 * sees the values the last writer stored. setUpgrade fills every field except isSeting in one
 * call, while the single setters each change one value.
 */
package com.app.jdxsxp.modle;

public class Upgrade {
    static private Upgrade upgrade = null;
    private String qrcode;
    private String qrurl;
    private String feature;
    private int filelen;
    private int ioson;
    private String sharetext;
    private String sharelink;
    private int vo;
    private boolean isSeting;

    public int getIoson() {
        return ioson;
    }

    public void setIoson(int ioson) {
        this.ioson = ioson;
    }

    public static Upgrade getInstanst() {
        if (upgrade == null) {
            upgrade = new Upgrade();
        }
        return upgrade;
    }

    private Upgrade() {
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setqrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getQrurl() {
        return qrurl;
    }

    public void setQrurl(String qrurl) {
        this.qrurl = qrurl;
    }

    /**
     * Reads ioson, so getVersion/setVersion and getIoson/setIoson are two names for the same
     * field: after setVersion(5), getIoson() returns 5.
     */
    public int getVersion() {
        return ioson;
    }

    public void setVersion(int version) {
        this.ioson = version;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public int getFilelen() {
        return filelen;
    }

    public void setFilelen(int filelen) {
        this.filelen = filelen;
    }

    public String getSharetext() {
        return sharetext;
    }

    public void setSharetext(String sharetext) {
        this.sharetext = sharetext;
    }

    public String getSharelink() {
        return sharelink;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    /**
     * isSeting is not a parameter, so a flag set earlier survives a full refresh of the other
     * values.
     */
    public void setUpgrade(String qrcode, String qrurl, int ioson,
                           String feature, int filelen, String sharetext,
                           String sharelink, int vo) {
        this.qrcode = qrcode;
        this.qrurl = qrurl;
        this.ioson = ioson;
        this.feature = feature;
        this.filelen = filelen;
        this.sharetext = sharetext;
        this.sharelink = sharelink;
        setVo(vo);
    }

    public int getVo() {
        return vo;
    }

    public void setVo(int vo) {
        this.vo = vo;
    }

    public boolean isSeting() {
        return isSeting;
    }

    public void setSeting(boolean seting) {
        isSeting = seting;
    }
}
