/*
 * Models a rank response in three parts: the user's own info with current and next level, a list
 * of nobles and a list of privileges. Every class is a plain holder whose setters store values as
 * given and whose getters return them unchanged. Lists may therefore be null or empty, and callers
 * must check before iterating. The nested classes are static, so each can be built on its own, and
 * none implements Serializable, so this tree cannot go through Java serialization. All wealth
 * values here are Strings, so comparing a user's value with a level minimum needs a parse first.
 */
package com.briradex.xunyan.model.resultmodel;

import java.util.List;

public class NobleRank_Rs {

    private UserinfoBean userinfo;
    /**
     * The getters return the stored list reference itself, so changes a caller makes to that list
     * show through this object too.
     */
    private List<NobleBean> noble;
    private List<PrivilegeBean> privilege;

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

    public List<PrivilegeBean> getPrivilege() {
        return privilege;
    }

    public void setPrivilege(List<PrivilegeBean> privilege) {
        this.privilege = privilege;
    }

    /**
     * Groups the user's own figures. nextlevel and nowlevel are separate nested objects, and each
     * is null until set.
     */
    public static class UserinfoBean {

        private String logo;
        private String noble_level;
        /**
         * wealth_value is a String while difference is an int, so arithmetic mixing them must
         * convert first. For example, Integer.parseInt("120") succeeds, while a non-numeric string
         * throws NumberFormatException.
         */
        private String wealth_value;
        /**
         * difference is stored as received, not computed from wealth_value and the next level's
         * minimum, so the three can disagree when set separately.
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

        public String getNoble_level() {
            return noble_level;
        }

        public void setNoble_level(String noble_level) {
            this.noble_level = noble_level;
        }

        public String getWealth_value() {
            return wealth_value;
        }

        public void setWealth_value(String wealth_value) {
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
         * Describes the level above the current one and, unlike NowlevelBean, has no icon_sm
         * field.
         */
        public static class NextlevelBean {

            private String name;
            private String wealth_value_min;
            private String privilege;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getWealth_value_min() {
                return wealth_value_min;
            }

            public void setWealth_value_min(String wealth_value_min) {
                this.wealth_value_min = wealth_value_min;
            }

            public String getPrivilege() {
                return privilege;
            }

            public void setPrivilege(String privilege) {
                this.privilege = privilege;
            }
        }

        /**
         * Describes the current level and adds icon_sm to the fields NextlevelBean has.
         */
        public static class NowlevelBean {

            private String name;
            private String icon_sm;
            private String wealth_value_min;
            private String privilege;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon_sm() {
                return icon_sm;
            }

            public void setIcon_sm(String icon_sm) {
                this.icon_sm = icon_sm;
            }

            public String getWealth_value_min() {
                return wealth_value_min;
            }

            public void setWealth_value_min(String wealth_value_min) {
                this.wealth_value_min = wealth_value_min;
            }

            public String getPrivilege() {
                return privilege;
            }

            public void setPrivilege(String privilege) {
                this.privilege = privilege;
            }
        }
    }

    /**
     * One entry of the noble list. checked is an int with no range enforced and reads 0 until set.
     */
    public static class NobleBean {

        /**
         * noble_id is a String here, so ids must be compared with equals rather than ==.
         */
        private String noble_id;
        private String name;
        private String icon;
        private int checked;

        public String getNoble_id() {
            return noble_id;
        }

        public void setNoble_id(String noble_id) {
            this.noble_id = noble_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }
    }

    /**
     * One entry of the privilege list. Every field except checked is a String, including ctime and
     * status, so this class does no date or state parsing.
     */
    public static class PrivilegeBean {

        private String privilege_id;
        private String name;
        private String sample_img;
        private String desc;
        private String ctime;
        private String status;
        /**
         * checked reads 0 until set and, as in NobleBean, is stored without any range check.
         */
        private int checked;

        public String getPrivilege_id() {
            return privilege_id;
        }

        public void setPrivilege_id(String privilege_id) {
            this.privilege_id = privilege_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSample_img() {
            return sample_img;
        }

        public void setSample_img(String sample_img) {
            this.sample_img = sample_img;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }
    }
}
