/*
 * Holds one process-wide set of app settings: ad on/off switches, ad placement IDs, default
 * picture and link addresses, and share text. Each value starts from the literal default written
 * in its field. getSplashModle creates the instance lazily on first call and returns that same
 * object afterwards, so a value stored through any setter is seen by every later caller of the
 * getter. Nothing here checks, parses or persists the values, and the switch fields are free text,
 * so their "open" default means something only to code that compares against it.
 */
package com.app.jdxsxp.modle;

import java.util.ArrayList;
import java.util.List;

public class SplashModle {

    /**
     * Null until the first getSplashModle call; after that it keeps pointing at the one shared
     * instance.
     */
    static private SplashModle splashModle = null;

    /**
     * The first call builds the instance with every field at its default; later calls return it
     * unchanged, so settings written by one caller are read back by all others.
     */
    public static SplashModle getSplashModle() {
        if (splashModle == null) {
            splashModle = new SplashModle();
        }
        return splashModle;
    }

    /**
     * Kept as text, so a caller comparing versions has to parse it, because string order would put
     * "100" before "61".
     */
    private String verson = "61"; // 参数控制版本
    private String homead = "open"; // 首页插屏
    private String hbad = "open"; // hb广告
    private String bannerad = "open"; // banner广告
    /**
     * All four ID fields start with the same value "11" and differ only once setters give them
     * their own.
     */
    private String appid = "11"; // ADID
    private String splashposid = "11"; // ADID
    private String bannerposid = "11"; // ADID
    private String Interposid = "11"; // ADID
    private String classroomad = "open"; // 教室广告
    private String starad = "open"; // 名人广告
    private String home_gg_fugai = "open"; // 首页覆盖
    private String class_gg_fugai = "open"; // 教室覆盖
    private String star_gg_fugai = "open"; // 名人覆盖
    /**
     * These four switches share the "open" default of the ad switches above and are only stored
     * and returned here.
     */
    private String opena = "open";
    private String openb = "open";
    private String openc = "open";
    private String opend = "open";
    /**
     * The three per-section picture fields and homepicfg start with the same image address, and
     * each can be replaced on its own through its setter.
     */
    private String star_pic_mr = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2655678890,3288158044&fm=27&gp=0.jpg";
    private String class_pic_mr = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2655678890,3288158044&fm=27&gp=0.jpg";
    private String home_pic_mr = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2655678890,3288158044&fm=27&gp=0.jpg";
    private String homepicfg = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2655678890,3288158044&fm=27&gp=0.jpg";
    /**
     * adurl and shareurl start with the same link, but they are separate fields, so setting one
     * leaves the other unchanged.
     */
    private String adurl = "http://a.vmall.com/app/C100172531?shareTo=com.tencent.mobileqq&shareFrom=appmarket&accountId=890086000102082536";
    private String sharepic = "http://appimg.hicloud.com/hwmarket/files/application/icon144/de536c62346040f1a83964839de1e4dc.png";
    private String sharetext = "美女图片App是一款贴心的图片、美女视频浏览软件，汇集了精致极品美女图片、美女视频";
    private String shareurl = "http://a.vmall.com/app/C100172531?shareTo=com.tencent.mobileqq&shareFrom=appmarket&accountId=890086000102082536";

    private String loadsuccess = "success";
    /**
     * Starts as an empty mutable list owned by the singleton.
     */
    private List<Integer> arr = new ArrayList<>();

    public String getVerson() {
        return verson;
    }

    public void setVerson(String verson) {
        this.verson = verson;
    }

    public String getHomead() {
        return homead;
    }

    public void setHomead(String homead) {
        this.homead = homead;
    }

    public String getHbad() {
        return hbad;
    }

    public void setHbad(String hbad) {
        this.hbad = hbad;
    }

    public String getBannerad() {
        return bannerad;
    }

    public void setBannerad(String bannerad) {
        this.bannerad = bannerad;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getSplashposid() {
        return splashposid;
    }

    public void setSplashposid(String splashposid) {
        this.splashposid = splashposid;
    }

    public String getBannerposid() {
        return bannerposid;
    }

    public void setBannerposid(String bannerposid) {
        this.bannerposid = bannerposid;
    }

    public String getInterposid() {
        return Interposid;
    }

    /**
     * The parameter is lower-case and the field upper-case, so the plain assignment reaches the
     * field without needing this.
     */
    public void setInterposid(String interposid) {
        Interposid = interposid;
    }

    public String getClassroomad() {
        return classroomad;
    }

    public void setClassroomad(String classroomad) {
        this.classroomad = classroomad;
    }

    public String getStarad() {
        return starad;
    }

    public void setStarad(String starad) {
        this.starad = starad;
    }

    public String getHome_gg_fugai() {
        return home_gg_fugai;
    }

    public void setHome_gg_fugai(String home_gg_fugai) {
        this.home_gg_fugai = home_gg_fugai;
    }

    public String getClass_gg_fugai() {
        return class_gg_fugai;
    }

    public void setClass_gg_fugai(String class_gg_fugai) {
        this.class_gg_fugai = class_gg_fugai;
    }

    public String getStar_gg_fugai() {
        return star_gg_fugai;
    }

    public void setStar_gg_fugai(String star_gg_fugai) {
        this.star_gg_fugai = star_gg_fugai;
    }

    public String getOpena() {
        return opena;
    }

    public void setOpena(String opena) {
        this.opena = opena;
    }

    public String getOpenb() {
        return openb;
    }

    public void setOpenb(String openb) {
        this.openb = openb;
    }

    public String getOpenc() {
        return openc;
    }

    public void setOpenc(String openc) {
        this.openc = openc;
    }

    public String getOpend() {
        return opend;
    }

    public void setOpend(String opend) {
        this.opend = opend;
    }

    public String getStar_pic_mr() {
        return star_pic_mr;
    }

    public void setStar_pic_mr(String star_pic_mr) {
        this.star_pic_mr = star_pic_mr;
    }

    public String getClass_pic_mr() {
        return class_pic_mr;
    }

    public void setClass_pic_mr(String class_pic_mr) {
        this.class_pic_mr = class_pic_mr;
    }

    public String getHome_pic_mr() {
        return home_pic_mr;
    }

    public void setHome_pic_mr(String home_pic_mr) {
        this.home_pic_mr = home_pic_mr;
    }

    public String getHomepicfg() {
        return homepicfg;
    }

    public void setHomepicfg(String homepicfg) {
        this.homepicfg = homepicfg;
    }

    public String getAdurl() {
        return adurl;
    }

    public void setAdurl(String adurl) {
        this.adurl = adurl;
    }

    public String getSharepic() {
        return sharepic;
    }

    public void setSharepic(String sharepic) {
        this.sharepic = sharepic;
    }

    public String getSharetext() {
        return sharetext;
    }

    public void setSharetext(String sharetext) {
        this.sharetext = sharetext;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getLoadsuccess() {
        return loadsuccess;
    }

    public void setLoadsuccess(String loadsuccess) {
        this.loadsuccess = loadsuccess;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes what every other caller
     * sees.
     */
    public List<Integer> getArr() {
        return arr;
    }

    /**
     * Replaces the list reference outright, so passing null makes later getArr calls return null.
     */
    public void setArr(List<Integer> arr) {
        this.arr = arr;
    }
}
