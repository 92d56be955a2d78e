/*
 * Shared string keys, labels and server addresses; each request address is built by appending a
 * path to one of two base addresses, UU or UU2.
 */
package com.app.jdxsxp.modle;

public class Constants {
    /**
     * Non-final, so it can be reassigned at runtime; the final String constants are instead copied
     * into calling classes at compile time.
     */
    public static String MARKETOPENKEY = "marketopenkey";
    public final static String KEY_Privce = "Privce";
    public final static String KEY_City = "city";
    public  final static String KEY_type="type";

    public final static String KEY_WEATHJSON="key_weathjson";
    // share
    public final static String SHARED_PREFERENCE = "SharedPreferences";
    public static String SHARE_USER_ID = "share_user_id";
    public static String SHARE_PWD = "share_pwd";
    // 下载
    public static String DownloadAPPName = "lqzy.apk";
    public static String SCTT="收藏详情";
    public static  String SQ="社区详情";
    public static String FTIE="修改帖子";
    public static String SPORT="修改运动";
    public static String CJ="创建运动";
    public static String SportModleListBean="SportModleListBean";

    public static String banner = "http://cdn1.example/banner_ad.json";
    public static String UU = "http://api1.example:8099";
    public static String UU2 = "http://api2.example:8099";
    /**
     * Concatenated once when the class is initialized, so reassigning UU2 later leaves this and
     * the other derived addresses unchanged.
     */
    public static String HomeUrl = UU2 + "/e/DoInfo/ecms.php?enews=GetClassList&bclassid=1";
    public static String SearchUrl = UU2 + "/e/DoInfo/ecms.php";
    /**
     * Built on UU, as are GetClassList and Fatie; the other request addresses use UU2.
     */
    public static String LOGINURL = UU + "/e/member/doaction.php";
    public static String GetClassList = UU + "/e/DoInfo/ecms.php?enews=GetClassList";
    public static String GetInfo = UU2 + "/e/DoInfo/ecms.php";
    public static String upData=UU2+"/e/extend/json/sz.php?enews=cp";


    public static String Fatie = UU + "/e/DoInfo/ecms.php";

    /**
     * Compile-time constants, inlined into callers, so changing a value requires recompiling the
     * code that uses it.
     */
    public static final String Id = "id";
    public static final String ClassId = "classid";
    public static final String PIC = "pic";
    public static final String Newstext = "Newstext";
    public static final String Title = "Title";
    public static final String TitlePic="TitlePic";
    public static final String NewsTime="NewsTime";
    public static final String UserId="UserId";
    public static final String XQType="XQType";


    //开屏广告
    public static String Splash_url1="http://cdn1.example/SplashActivity.json";
    public static String Splash_url2="http://cdn2.example/SplashActivity.json";
    public static String Splash_url3="http://cdn2.example/SplashActivit.json";
}
