/*
 * Holds a set of string settings with built-in defaults, shared through one lazily created
 * instance returned by getOpen. Every field starts with a value, so reading a field before any
 * setter runs gives its default rather than null. Switch-like fields take string values such as
 * "open"/"close", "0"/"1" and "no" instead of booleans. A setter called on the shared instance
 * changes what every later getOpen caller reads.
 */
package com.app.jdxsxp.modle;

public class OpenModle1 {
    private String splashtext="1";
    /**
     * splashimage and adurl default to the same search address, with adurl carrying extra query
     * parameters.
     */
    private String splashimage="http://api-theme.meizu.com/wallpapers/public/search?os=23&mzos=5.0&screen_size=1080x1920&language=zh-CN&locale=cn&country=&imei=000000000000000&sn=000000000000&device_model=M1%20E&firmware=Flyme%205.2.1.2Y&v=5.2.41&vc=22&net=wifi&max=30&q=";
    private String sharepic="http://img.example/share.jpg";
    private String adimg="https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2655678890,3288158044&fm=27&gp=0.jpg";
    private String adurl="http://api-theme.meizu.com/wallpapers/public/search?os=23&mzos=5.0&screen_size=1080x1920&language=zh-CN&locale=cn&country=&imei=000000000000000&sn=000000000000&device_model=M1%20E&firmware=Flyme%205.2.1.2Y&v=5.2.41&vc=22&net=wifi&max=30&q=美女&start=";
    private String sharetext="完";
    /**
     * Letter-named switches a to h: a and c default to "open", the rest to "0".
     */
    private String opena="open";
    private String openb="0";
    private String openc="open";
    private String opend="0";
    private String opene="0";
    private String openf="0";
    private String openg="0";
    private String loadsuccess="1";
    private String openh="0";
     /**
      * Holds a whole share message with a link inside it, not a bare address.
      */
     private String shareurl="我在小米发现一款美女图片精选壁纸app，分享给你：http://app.mi.com/details?id=com.app.jianshennannv";
    /**
     * yybsh defaults to "open"; the three ad switches that follow default to "close".
     */
    private String yybsh="open";
    private String classroomad="close";
    private String starad="close";
    private String homead="close";
    /**
     * Default picture addresses for three sections of the app.
     */
    private String star_pic_mr="http://img.example/star.jpg";
    private String class_pic_mr="http://img.example/class.jpg";
    private String home_pic_mr="http://img.example/home.jpg";
    private String home_gg_fugai="no";
    private String class_gg_fugai="no";
    private String star_gg_fugai="no";


    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all callers share one set of values.
     */
    public static OpenModle1 getOpen() {
        if (open == null) {
            open = new OpenModle1();
            return open;
        } else {
            return open;
        }
    }

    /**
     * Starts null, so the first getOpen call creates the instance. Objects built elsewhere with
     * new OpenModle1() are separate and are never returned by getOpen.
     */
    private static OpenModle1 open = null;

    public String gethome_gg_fugai() {
        return home_gg_fugai;
    }

    public void sethome_gg_fugai(String home_gg_fugai) {
        this.home_gg_fugai = home_gg_fugai;
    }

    public String gethome_pic_mr() {
        return home_pic_mr;
    }

    public void sethome_pic_mr(String home_pic_mr) {
        this.home_pic_mr = home_pic_mr;
    }

    public String getclass_pic_mr() {
        return class_pic_mr;
    }

    public void setclass_pic_mr(String class_pic_mr) {
        this.class_pic_mr = class_pic_mr;
    }

    public String getstar_pic_mr() {
        return star_pic_mr;
    }

    public void setstar_pic_mr(String star_pic_mr) {
        this.star_pic_mr = star_pic_mr;
    }

    public  String getstar_gg_fugai() {
        return star_gg_fugai;
    }

    public  void setstar_gg_fugai(String star_gg_fugai) {
        this.star_gg_fugai = star_gg_fugai;
    }

    public  String getclass_gg_fugai() {
        return class_gg_fugai;
    }

    public  void setclass_gg_fugai(String class_gg_fugai) {
        this.class_gg_fugai = class_gg_fugai;
    }

    public String getStarad() {
        return starad;
    }

    public void setStarad(String starad) {
        this.starad = starad;
    }

    /**
     * loadsuccess defaults to "1"; like every setter here, setLoadsuccess accepts any string,
     * including null.
     */
    public String getLoadsuccess() {
        return loadsuccess;
    }

    public void setLoadsuccess(String loadsuccess) {
        this.loadsuccess = loadsuccess;
    }

    public String getHomead() {
        return homead;
    }

    public void setHomead(String homead) {
        this.homead = homead;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getClassroomad() {
        return classroomad;
    }

    public void setClassroomad(String classroomad) {
        this.classroomad = classroomad;
    }

    public String getYybsh() {
        return yybsh;
    }

    public void setYybsh(String yybsh) {
        this.yybsh = yybsh;
    }

    public String getSplashtext() {
        return splashtext;
    }

    public void setSplashtext(String splashtext) {
        this.splashtext = splashtext;
    }

    public String getAdurl() {
        return adurl;
    }

    public void setAdurl(String adurl) {
        this.adurl = adurl;
    }

    public String getSharetext() {
        return sharetext;
    }

    public void setAdimg(String adimg) {
        this.adimg = adimg;
    }

    public String getAdimg() {
        return adimg;
    }

    public void setSharetext(String sharetext) {
        this.sharetext = sharetext;
    }

    public String getSharepic() {
        return sharepic;
    }

    public void setSharepic(String sharepic) {
        this.sharepic = sharepic;
    }

    public String getSplashimage() {
        return splashimage;
    }

    public void setSplashimage(String splashimage) {
        this.splashimage = splashimage;
    }

    /**
     * The switch accessors only read and write their own field and do not check that a value is
     * one of the forms the defaults use.
     */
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

    public String getOpene() {
        return opene;
    }

    public void setOpene(String opene) {
        this.opene = opene;
    }

    public String getOpenf() {
        return openf;
    }

    public void setOpenf(String openf) {
        this.openf = openf;
    }

    public String getOpeng() {
        return openg;
    }

    public void setOpeng(String openg) {
        this.openg = openg;
    }

    public String getOpenh() {
        return openh;
    }

    public void setOpenh(String openh) {
        this.openh = openh;
    }
}
