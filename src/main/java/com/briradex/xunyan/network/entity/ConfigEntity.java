/*
 * Holds a configuration snapshot as a tree of plain beans. The top level carries client,
 * app-setting, config and system-setting sections plus a few loose values, and each section is a
 * static nested class with its own fields. Every type has only the default constructor and paired
 * getters and setters, with no validation or derived values, so whatever is set comes back
 * unchanged. Accessor names copy field names exactly, underscores included (getSystem_setting,
 * getMin_version). Unset references stay null and unset booleans stay false, so calling
 * getClient().getAndroid() on a fresh instance throws a NullPointerException.
 */
package com.briradex.xunyan.network.entity;

public class ConfigEntity {

    /**
     * Null until setClient is called; nothing here builds the nested beans on its own.
     */
    private ClientBean client;
    private AppsetBean appset;
    private ConfigBean config;
    private SystemSettingBean system_setting;
    /**
     * Held as a plain String with no decoding or checks in this class.
     */
    private String aeskey;
    private String ovelang;
    /**
     * A primitive boolean, so a fresh instance reports isMaintain() as false until
     * setMaintain(true) is called.
     */
    private boolean maintain;

    public boolean isMaintain() {
        return maintain;
    }

    public void setMaintain(boolean maintain) {
        this.maintain = maintain;
    }

    public String getOvelang() {
        return ovelang;
    }

    public void setOvelang(String ovelang) {
        this.ovelang = ovelang;
    }

    public ClientBean getClient() {
        return client;
    }

    public void setClient(ClientBean client) {
        this.client = client;
    }

    public AppsetBean getAppset() {
        return appset;
    }

    public void setAppset(AppsetBean appset) {
        this.appset = appset;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public SystemSettingBean getSystem_setting() {
        return system_setting;
    }

    public void setSystem_setting(SystemSettingBean system_setting) {
        this.system_setting = system_setting;
    }

    public String getAeskey() {
        return aeskey;
    }

    public void setAeskey(String aeskey) {
        this.aeskey = aeskey;
    }

    /**
     * Groups one AndroidBean and one IosBean, either of which can be null on its own.
     */
    public static class ClientBean {

        private AndroidBean android;
        private IosBean ios;

        public IosBean getIos() {
            return ios;
        }

        public void setIos(IosBean ios) {
            this.ios = ios;
        }

        public AndroidBean getAndroid() {
            return android;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }

        public static class AndroidBean {
            /**
             * desc : 描述
             * compel : 强制升级
             * min_version:版本号处理
             */

            private String version;
            private String path;
            private String desc;
            /**
             * A primitive boolean, so a missing value reads as false, meaning not compelled.
             */
            private boolean compel;
            /**
             * Both min_version and version are kept as strings. Nothing here parses or compares
             * them, so any version ordering must be worked out by the caller.
             */
            private String min_version;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public boolean isCompel() {
                return compel;
            }

            public void setCompel(boolean compel) {
                this.compel = compel;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getMin_version() {
                return min_version;
            }

            public void setMin_version(String min_version) {
                this.min_version = min_version;
            }
        }

        /**
         * Carries only compel, version and path; unlike AndroidBean, it has no desc or
         * min_version.
         */
        public static class IosBean {

            private boolean compel;
            private String version;
            private String path;

            public boolean isCompel() {
                return compel;
            }

            public void setCompel(boolean compel) {
                this.compel = compel;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }

    /**
     * Both flags are primitive booleans that default to false when not set, whatever the sample
     * values in the note below show.
     */
    public static class AppsetBean {
        /**
         * number : true
         * userpass : true
         */

        private boolean number;
        private boolean userpass;

        public boolean isNumber() {
            return number;
        }

        public void setNumber(boolean number) {
            this.number = number;
        }

        public boolean isUserpass() {
            return userpass;
        }

        public void setUserpass(boolean userpass) {
            this.userpass = userpass;
        }
    }

    /**
     * Three independent strings with no link to one another in code; any of them may be null.
     */
    public static class ConfigBean {

        private String apiurl;
        private String apidata;
        private String apilang;

        public String getApiurl() {
            return apiurl;
        }

        public void setApiurl(String apiurl) {
            this.apiurl = apiurl;
        }

        public String getApidata() {
            return apidata;
        }

        public void setApidata(String apidata) {
            this.apidata = apidata;
        }

        public String getApilang() {
            return apilang;
        }

        public void setApilang(String apilang) {
            this.apilang = apilang;
        }
    }

    /**
     * All five settings are plain strings, stored and returned with no parsing.
     */
    public static class SystemSettingBean {
        /**
         * system_start_page : app启动启动页的相应信息,如图片地址,跳转链接,以及开屏页时间
         * system_start_star_time:广告页等待时间
         * system_start_star_page:广告页显示图片
         * system_start_star_url:广告页跳转地址
         */

        private String system_start_page;
        private String system_start_star_page;
        /**
         * The wait time is stored as a String, not a number, so a caller must convert it and
         * handle null or non-numeric text.
         */
        private String system_start_star_time;
        private String system_start_star_url;
        /**
         * Not covered by the note above; it is a plain string returned as set.
         */
        private String user_cancel_des;

        public String getSystem_start_page() {
            return system_start_page;
        }

        public void setSystem_start_page(String system_start_page) {
            this.system_start_page = system_start_page;
        }

        public String getSystem_start_star_page() {
            return system_start_star_page;
        }

        public void setSystem_start_star_page(String system_start_star_page) {
            this.system_start_star_page = system_start_star_page;
        }

        public String getSystem_start_star_time() {
            return system_start_star_time;
        }

        public void setSystem_start_star_time(String system_start_star_time) {
            this.system_start_star_time = system_start_star_time;
        }

        public String getSystem_start_star_url() {
            return system_start_star_url;
        }

        public void setSystem_start_star_url(String system_start_star_url) {
            this.system_start_star_url = system_start_star_url;
        }

        public String getUser_cancel_des() {
            return user_cancel_des;
        }

        public void setUser_cancel_des(String user_cancel_des) {
            this.user_cancel_des = user_cancel_des;
        }
    }

}
