package com.lorvatra.filemangerpro.Data;

import d.f.e.s.b_2;

import java.util.ArrayList;
import java.util.List;

public class MoreAppList {


    @b_2("MESSAGE")
    private String mESSAGE;
    @b_2("DATA")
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


    public class DATum {

        @b_2("ID")
        private Integer iD;
        @b_2("Name")
        private String name;
        @b_2("Description")
        private String description;
        @b_2("Icon")
        private String icon;
        @b_2("IconNativ")
        private String iconNative;
        @b_2("PackageName")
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
