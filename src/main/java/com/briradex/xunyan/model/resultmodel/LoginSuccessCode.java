package com.briradex.xunyan.model.resultmodel;

/**
 * The login answer (okcode, mobile_login, user_login, third-party login); same fields as LoginCode_Rs.
 */
public class LoginSuccessCode extends LoginCode_Rs {
}
