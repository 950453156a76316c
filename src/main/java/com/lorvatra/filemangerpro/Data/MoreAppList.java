/*
 * Holds the app list response that Gson fills from JSON: the keys MESSAGE and DATA map onto
 * MoreAppList, and each DATA element becomes a DATum carrying ID, Name, Description, Icon,
 * IconNativ and PackageName. SplashActivity declares its static appList with DATum elements.
 */
package com.lorvatra.filemangerpro.Data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MoreAppList {


    @SerializedName("MESSAGE")
    private String mESSAGE;
    @SerializedName("DATA")
    private List<DATum> dATA = new ArrayList<DATum>();

    public List<DATum> getDATA() {
        return dATA;
    }

    public void setDATA(List<DATum> dATA) {
        this.dATA = dATA;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }


    /**
     * DATum is an inner class, not a static one, so each instance is tied to an enclosing
     * MoreAppList.
     */
    public class DATum {

        /**
         * Boxed Integer, so a missing ID reads as null rather than 0.
         */
        @SerializedName("ID")
        private Integer iD;
        @SerializedName("Name")
        private String name;
        @SerializedName("Description")
        private String description;
        @SerializedName("Icon")
        private String icon;
        /**
         * The JSON key is IconNativ, spelled without the final e of the field name.
         */
        @SerializedName("IconNativ")
        private String iconNative;
        @SerializedName("PackageName")
        private String packageName;

        public Integer getID() {
            return iD;
        }

        public void setID(Integer iD) {
            this.iD = iD;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIconNative() {
            return iconNative;
        }

        public void setIconNative(String iconNative) {
            this.iconNative = iconNative;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

    }
}
