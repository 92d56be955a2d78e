/*
 * Serializable record of one entry: six strings set together by the constructor, each with its own
 * getter and setter, plus a selection flag that starts false and changes only through setSelected.
 */
package com.app.jdxsxp.modle;

import java.io.Serializable;

public class CollectModel implements Serializable{
    /**
     * A fixed id keeps serialized instances readable after the class is recompiled, as long as the
     * fields stay compatible; changing it makes previously serialized data fail to load.
     */
    private static final long serialVersionUID = -9170076849605121159L;
   /**
    * Not a constructor argument, so every new instance starts unselected.
    */
   boolean isSelected;
    String aid;
    String favaid;
    String title;
    String newstext;
    String classid;
    String favatime;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public CollectModel(String aid,
     String favaid,
     String title,
     String newstext,
     String classid,
     String favatime) {
        this.aid = aid;
        this.favaid = favaid;
        this.title = title;
        this.newstext = newstext;
        this.classid = classid;
        this.favatime = favatime;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setFavaid(String favaid) {
        this.favaid = favaid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNewstext(String newstext) {
        this.newstext = newstext;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setFavatime(String favatime) {
        this.favatime = favatime;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }



    public String getAid() {
        return aid;
    }

    public String getFavaid() {
        return favaid;
    }

    public String getTitle() {
        return title;
    }

    public String getNewstext() {
        return newstext;
    }

    public String getClassid() {
        return classid;
    }

    public String getFavatime() {
        return favatime;
    }
}
