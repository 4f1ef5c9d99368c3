/*
 * Models a grade response: the user's info with current and next level, plus a list of noble
 * entries. Every class implements Serializable, so the whole tree can go through Java
 * serialization as long as the List implementation held in noble is serializable too. Wealth
 * values and levels are ints here, so comparisons need no parsing. Nothing derives one field from
 * another; difference, levels and bounds are stored exactly as set.
 */
package com.briradex.xunyan.model.resultmodel;

import java.io.Serializable;
import java.util.List;

public class UserGrade_Rs implements Serializable {

    private UserinfoBean userinfo;
    /**
     * getNoble returns the stored list itself, so edits made through it change this object. The
     * list is null until set.
     */
    private List<NobleBean> noble;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public List<NobleBean> getNoble() {
        return noble;
    }

    public void setNoble(List<NobleBean> noble) {
        this.noble = noble;
    }

    public static class UserinfoBean implements Serializable{

        private String logo;
        /**
         * noble_level is an int with no range check and reads 0 when never set.
         */
        private int noble_level;
        private int wealth_value;
        /**
         * difference is stored, not computed. With wealth_value 300 and a next-level minimum of
         * 500 one might expect 200, but the field holds whatever was set, even if the numbers
         * disagree.
         */
        private int difference;
        private NextlevelBean nextlevel;
        private NowlevelBean nowlevel;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getNoble_level() {
            return noble_level;
        }

        public void setNoble_level(int noble_level) {
            this.noble_level = noble_level;
        }

        public int getWealth_value() {
            return wealth_value;
        }

        public void setWealth_value(int wealth_value) {
            this.wealth_value = wealth_value;
        }

        public int getDifference() {
            return difference;
        }

        public void setDifference(int difference) {
            this.difference = difference;
        }

        public NextlevelBean getNextlevel() {
            return nextlevel;
        }

        public void setNextlevel(NextlevelBean nextlevel) {
            this.nextlevel = nextlevel;
        }

        public NowlevelBean getNowlevel() {
            return nowlevel;
        }

        public void setNowlevel(NowlevelBean nowlevel) {
            this.nowlevel = nowlevel;
        }

        /**
         * The next level holds only a name and an int minimum wealth value.
         */
        public static class NextlevelBean implements Serializable{

            private String name;
            private int wealth_value_min;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getWealth_value_min() {
                return wealth_value_min;
            }

            public void setWealth_value_min(int wealth_value_min) {
                this.wealth_value_min = wealth_value_min;
            }
        }

        /**
         * The current level adds icon_sm to the fields of NextlevelBean.
         */
        public static class NowlevelBean implements Serializable{

            private String name;
            private int wealth_value_min;
            private String icon_sm;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getWealth_value_min() {
                return wealth_value_min;
            }

            public void setWealth_value_min(int wealth_value_min) {
                this.wealth_value_min = wealth_value_min;
            }

            public String getIcon_sm() {
                return icon_sm;
            }

            public void setIcon_sm(String icon_sm) {
                this.icon_sm = icon_sm;
            }
        }
    }

    /**
     * One noble entry. wealth_value_max is stored as given with no check against any level
     * minimum, and checked reads 0 until set.
     */
    public static class NobleBean implements Serializable{

        private int noble_id;
        private String name;
        private int wealth_value_max;
        private int checked;

        public int getWealth_value_max() {
            return wealth_value_max;
        }

        public void setWealth_value_max(int wealth_value_max) {
            this.wealth_value_max = wealth_value_max;
        }

        public int getNoble_id() {
            return noble_id;
        }

        public void setNoble_id(int noble_id) {
            this.noble_id = noble_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }
    }
}
