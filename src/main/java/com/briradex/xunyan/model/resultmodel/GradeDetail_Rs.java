/*
 * Models a wealth-grade screen made of the user's current wealth value, a prompt string about the
 * next tier, and a list of ListBean tiers. Each tier has an id, a name, min and max wealth,
 * validity, reduce, a range string and an icon. The class computes nothing. The upgrade prompt
 * arrives as finished text and is not derived from now_wealth_val or the tier bounds.
 */
package com.briradex.xunyan.model.resultmodel;

import java.util.List;

public class GradeDetail_Rs {

    /**
     * now_wealth_val : 9999
     * noble_update_case : 距离下一级还差10001财富值
     */

    private int now_wealth_val;
    private String noble_update_case;
    /**
     * Null when the input has no list, and kept in input order, since nothing here sorts the tiers
     * by noble_id or by wealth.
     */
    private List<ListBean> list;

    public int getNow_wealth_val() {
        return now_wealth_val;
    }

    public void setNow_wealth_val(int now_wealth_val) {
        this.now_wealth_val = now_wealth_val;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getNoble_update_case() {
        return noble_update_case;
    }

    public void setNoble_update_case(String noble_update_case) {
        this.noble_update_case = noble_update_case;
    }

    /**
     * wealth_range is a separate string from the two int bounds and is neither parsed nor checked
     * against them; in the sample both ints are 10000 while the string reads 10000-120000.
     */
    public static class ListBean {
        /**
         * noble_id : 10001
         * name : 男爵
         * wealth_value_min : 10000
         * wealth_value_max : 10000
         * validity : 30
         * reduce : 2
         * wealth_range : 10000-120000
         */

        private int noble_id;
        private String name;
        private int wealth_value_min;
        private int wealth_value_max;
        private int validity;
        private int reduce;
        private String wealth_range;
        /**
         * Not in the sample, so it is null whenever the input leaves it out.
         */
        private String icon;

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

        public int getWealth_value_min() {
            return wealth_value_min;
        }

        public void setWealth_value_min(int wealth_value_min) {
            this.wealth_value_min = wealth_value_min;
        }

        public int getWealth_value_max() {
            return wealth_value_max;
        }

        public void setWealth_value_max(int wealth_value_max) {
            this.wealth_value_max = wealth_value_max;
        }

        public int getValidity() {
            return validity;
        }

        public void setValidity(int validity) {
            this.validity = validity;
        }

        public int getReduce() {
            return reduce;
        }

        public void setReduce(int reduce) {
            this.reduce = reduce;
        }

        public String getWealth_range() {
            return wealth_range;
        }

        public void setWealth_range(String wealth_range) {
            this.wealth_range = wealth_range;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
