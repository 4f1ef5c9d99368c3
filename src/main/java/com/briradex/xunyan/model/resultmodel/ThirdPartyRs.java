package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * Bound third-party accounts: for cash (Alipay) and for login.
 */
public class ThirdPartyRs {
    private List<CashBean> cash;
    private List<LoginBean> login;

    public List<CashBean> getCash() {
        return cash;
    }

    public List<LoginBean> getLogin() {
        return login;
    }

    public static class CashBean {
        private String name;
        private String out_name;

        public String getName() {
            return name;
        }

        public String getOut_name() {
            return out_name;
        }
    }

    public static class LoginBean {
        private String name;
        private String out_name;

        public String getName() {
            return name;
        }

        public String getOut_name() {
            return out_name;
        }
    }
}
