/*
 * Holds a configuration response carrying two API addresses, api_web and api_file. They are
 * reachable both through the top-level url list and through unify.url, and each level has its own
 * timess number. UnifyBean wraps a timess and a list of UrlBean. UrlBeanX has the same two string
 * fields as UrlBean but is a separate type, so entries cannot move between the two lists without
 * copying. Field names follow the keys in the sample, so renaming one stops a name-based JSON
 * mapper from filling it.
 */
package com.briradex.xunyan.model.resultmodel;

import java.util.List;

public class BaseUrlModel {


    /**
     * timess : 1537842573
     * unify : {"timess":100000,"url":[{"api_web":"","api_file":""}]}
     */

    private int timess;
    /**
     * Stays null unless set or read from input that has a "unify" object, so getUnify().getUrl()
     * needs a null check at both levels.
     */
    private UnifyBean unify;
    /**
     * This key is not in the sample above, so the list is null whenever the response has no
     * top-level "url".
     */
    private List<UrlBeanX> url;

    public int getTimess() {
        return timess;
    }

    public void setTimess(int timess) {
        this.timess = timess;
    }

    public UnifyBean getUnify() {
        return unify;
    }

    public void setUnify(UnifyBean unify) {
        this.unify = unify;
    }

    public List<UrlBeanX> getUrl() {
        return url;
    }

    public void setUrl(List<UrlBeanX> url) {
        this.url = url;
    }

    public static class UnifyBean {
        /**
         * timess : 100000
         * url : [{"api_web":"","api_file":""}]
         */

        private int timess;
        /**
         * May be null or empty, and nothing here picks an entry, so which index to read is left to
         * the caller.
         */
        private List<UrlBean> url;

        public int getTimess() {
            return timess;
        }

        public void setTimess(int timess) {
            this.timess = timess;
        }

        public List<UrlBean> getUrl() {
            return url;
        }

        public void setUrl(List<UrlBean> url) {
            this.url = url;
        }

        public static class UrlBean {
            /**
             * api_web :
             * api_file :
             */

            private String api_web;
            private String api_file;

            public String getApi_web() {
                return api_web;
            }

            public void setApi_web(String api_web) {
                this.api_web = api_web;
            }

            public String getApi_file() {
                return api_file;
            }

            public void setApi_file(String api_file) {
                this.api_file = api_file;
            }
        }
    }
    public static class UrlBeanX {

        private String api_web;
        private String api_file;

        public String getApi_web() {
            return api_web;
        }

        public void setApi_web(String api_web) {
            this.api_web = api_web;
        }

        public String getApi_file() {
            return api_file;
        }

        public void setApi_file(String api_file) {
            this.api_file = api_file;
        }
    }
}
