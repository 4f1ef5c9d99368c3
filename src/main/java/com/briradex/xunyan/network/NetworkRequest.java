/*
 * Routes each server call through the shared NetWorkMethods singleton and hands its answer back to
 * an OnResultListnner supplied by the caller. Every request method passes a fixed first string, a
 * fixed action string and the caller's BaseObjectModel to startRequest3, and registers an
 * anonymous ResultChangeListenner for the reply. Nearly all of those callbacks forward to
 * onNotWorkResult, tagged SUCCEED or ERROR. That helper picks the listener method and then hides
 * the progress bar when the listener is a BaseActivity. The methods are static with package
 * visibility, so callers sit in the same package, and no per-call state is kept beyond the
 * listener each callback captures.
 */
package com.briradex.xunyan.network;

import com.briradex.xunyan.activity.BaseActivity;
import com.briradex.xunyan.model.requestmodel.BaseObjectModel;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.LogUtils;

/**
 * Has no instance fields and every member is static, so callers use the methods directly and never
 * need an instance.
 */
public class NetworkRequest {


    /**
     * Sends the model under "reg" / "user_edit" and reports back through listnner. The parameter
     * is final so the anonymous callback below can capture it. Each call captures its own
     * listener, so two overlapping calls never deliver to each other's listener.
     */
    static void editUserInfo2(BaseObjectModel objectModel, final OnResultListnner listnner) {

        // Any value startRequest3 returns is not used. The method returns at once, and the outcome
        // reaches this class only later, through one of the two callback methods below.
        NetWorkMethods.get().startRequest3("reg", "user_edit", objectModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                // Both the parsed response and the raw reply text go on, so a listener can still
                // parse the raw text itself if it needs more than BaseRespose exposes.
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                // The raw text is passed along on the error path too, but onNotWorkResult drops
                // it, so the listener's onError sees only the parsed response.
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });

    }

    /**
     * Sends "chat" / "chat_createPrivateTeam". SUCCEED or ERROR is chosen purely by which
     * NetWorkMethods callback fires; nothing in the reply is inspected here.
     */
    static void createPrivateRoom2(BaseObjectModel objectModel, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("chat", "chat_createPrivateTeam", objectModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });

    }


    /**
     * Sends "chat" / "chat_joinPrivateTeam". Like its neighbours it returns before any reply
     * exists. If listnner is null, the request still goes out and the reply is discarded.
     */
    static void addFriendToPrivate2(BaseObjectModel objectModel, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("chat", "chat_joinPrivateTeam", objectModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });

    }


    /**
     * Sends "chat" / "chat_autoCreateOrCheckTeam". objectModel is not checked here; whatever the
     * caller filled in is handed to startRequest3 as is.
     */
    static void comeInPrivateRoom2(BaseObjectModel objectModel, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("chat", "chat_autoCreateOrCheckTeam", objectModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });

    }


    /**
     * Sends "chat" / "chat_joinTeam". The listener is invoked from inside the NetWorkMethods
     * callback, so it runs on whatever thread that class delivers results on.
     */
    static void removeGroup2(BaseObjectModel objectModel, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("chat", "chat_joinTeam", objectModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });

    }


    /**
     * Sends "chat" / "chat_closePrivateFriend". A BaseActivity passed as listnner gets its
     * progress bar hidden after onSucceed or onError returns, so the activity need not hide it
     * itself.
     */
    static void closePrivateRoom2(BaseObjectModel objectModel, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("chat", "chat_closePrivateFriend", objectModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });

    }


    /**
     * Sends "gifts" / "reject". The gift requests that follow share the "gifts" first argument and
     * differ only in the action string passed to startRequest3.
     */
    static void notGetGift(BaseObjectModel objectModel, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("gifts", "reject", objectModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });

    }

    /**
     * Sends "gifts" / "collect". An exception thrown from the listener's onSucceed propagates out
     * of onNotWorkResult before hideProgressBar is reached.
     */
    static void startReceiveGift(BaseObjectModel objectModel, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("gifts", "collect", objectModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });

    }


    /**
     * Sends "gifts" / "gift". Any list in the reply must be read by the listener from the response
     * or responseStr, because nothing here parses or stores it.
     */
    static void startGetGiftGoodsList(BaseObjectModel objectModel, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("gifts", "gift", objectModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });

    }


    /**
     * Sends "gifts" / "release". This, startgiveGift ("gift_send") and startPrivateSendGift
     * ("private_send") are three separate actions, even though their bodies are identical.
     */
    static void startSendGifts(BaseObjectModel objectModel, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("gifts", "release", objectModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });

    }

    /**
     * Sends "gifts" / "gift_return". The body is the same two-callback wrapper used throughout, so
     * a new action is added by copying this shape with a new pair of strings.
     */
    static void backGift(BaseObjectModel objectModel, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("gifts", "gift_return", objectModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });
    }

    /**
     * Sends "user" / "change_phone". From here on the parameter is named listener, but it plays
     * the same role as listnner above.
     */
    static void startChangePhoneNumber(BaseObjectModel objectModel, final OnResultListnner listener) {

        NetWorkMethods.get().startRequest3("user", "change_phone", objectModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "system" / "setFeedback". Success means only that NetWorkMethods called onResult;
     * nothing here checks the reply's content before reporting it.
     */
    static void startSubmitFeedbackProblem(BaseObjectModel objectModel, final OnResultListnner listener) {

        NetWorkMethods.get().startRequest3("system", "setFeedback", objectModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }

    /**
     * Sends "chat" / "chat_getSysMsg". It is the only request here that logs the raw reply before
     * forwarding it.
     */
    static void startGiftNotification(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("chat", "chat_getSysMsg", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                // The log call comes first, so it happens even if the listener later throws. The
                // error path below logs nothing.
                LogUtils.d("startGiftNotification", "responseStr===" + responseStr);
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {

                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }

    /**
     * Sends "pay" / "user_bind". startGetThirdPartyBindState sends the same action under "user",
     * so the first argument is what tells the two requests apart.
     */
    static void startThirdPartyLogin(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("pay", "user_bind", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {

                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {

                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }

    /**
     * Sends "pay" / "account_login". The reply is forwarded untouched, so any data in it that must
     * outlive the call has to be saved by the listener.
     */
    static void startThirdAccountLogin(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("pay", "account_login", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {

                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {

                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }

    /**
     * Sends "user" / "get_bind". On error the listener receives only the parsed response, so a
     * caller that needs the server's message must read it from the BaseRespose.
     */
    static void startThirdPartyBindState(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("user", "get_bind", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {

                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {

                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }

    /**
     * Sends "user" / "user_bind". Like every wrapper here it has no return value, so a caller that
     * needs the reply must wait for onSucceed.
     */
    static void startGetThirdPartyBindState(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("user", "user_bind", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {

                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {

                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "pay" / "unbind". A null listener is allowed: the request still goes out and its reply
     * is dropped by onNotWorkResult.
     */
    static void startUnbindThirdParty(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("pay", "unbind", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {

                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {

                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }

    /**
     * Sends "face" / "id_check". The other "face" requests (checkFace, close_find, check_image,
     * ai_find) follow the same forwarding path.
     */
    static void startSubmitCertify(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("face", "id_check", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {

                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {

                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }

    /**
     * Sends "user" / "set_cover". Although it sits among the "face" requests, its first argument
     * is "user".
     */
    static void startSetFaceCover(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("user", "set_cover", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {

                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {

                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "face" / "checkFace". Whether the outcome counts as success is decided by which
     * callback NetWorkMethods calls, not by anything this method reads in the reply.
     */
    static void startFaceDetection(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("face", "checkFace", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {

                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {

                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "face" / "close_find". Both callbacks end in onNotWorkResult, so each reply that
     * NetWorkMethods delivers reaches the listener through exactly one of onSucceed or onError.
     */
    static void startCloseFindMe(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("face", "close_find", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {

                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {

                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }

    /**
     * Sends "user" / "promoteReg" but never uses listener. A BaseActivity passed in therefore gets
     * no onSucceed, no onError and no hideProgressBar from this request.
     */
    static void startcCheckPromote(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("user", "promoteReg", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                // Neither the response nor responseStr is examined on either path; each callback
                // only writes a fixed log message, so the outcome shows up only in the log.
                LogUtils.showLog("推广提交成功");
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                LogUtils.showLog("推广提交失败");
            }
        });
    }


    /**
     * Sends "noble" / "nobleFind", the only request here with the "noble" first argument.
     */
    static void startgetGrade(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("noble", "nobleFind", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });

    }


    /**
     * Sends "gifts" / "gift_send". The model alone decides what is sent; this method adds no
     * fields to it.
     */
    static void startgiveGift(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("gifts", "gift_send", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });

    }


    /**
     * Sends "gifts" / "private_send". It is a separate action from "gift_send" above, so callers
     * choose between the two by method.
     */
    static void startPrivateSendGift(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("gifts", "private_send", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });

    }

    /**
     * Sends "reg" / "chatuserdatapass". Neither path logs anything here, unlike
     * startGiftNotification.
     */
    static void startUpdataPassWord(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("reg", "chatuserdatapass", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });

    }


    /**
     * Sends "user" / "user_pass_edit". Both its first argument and its action differ from those of
     * startUpdataPassWord above.
     */
    static void startChangePwd(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("user", "user_pass_edit", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });

    }

    /**
     * Sends "chat" / "chat_get_msg". Any paging or filter values must already be set in
     * obejcetModel by the caller.
     */
    static void startGetChatMsgListByHttp(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("chat", "chat_get_msg", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "chat" / "chat_say". The send is reported as successful only when NetWorkMethods
     * routes the reply to onResult.
     */
    static void startSendMsgByHttp(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("chat", "chat_say", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "numbers" / "numbers", with the same string as both arguments.
     */
    static void startGetNumber(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("numbers", "numbers", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }

    /**
     * Sends "numbers" / "setnum", under the same first argument as startGetNumber.
     */
    static void startCommitNumber(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("numbers", "setnum", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }

    /**
     * Sends "reg" / "user_info". The user data comes back only through onSucceed, and nothing is
     * cached in this class.
     */
    static void startGetUserInfo(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("reg", "user_info", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }

    /**
     * The "user" counterpart of editUserInfo2. Both send action "user_edit", so the first argument
     * decides which request the server gets.
     */
    static void startDditUserInfo(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("user", "user_edit", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "reg" / "regcode". Each call issues a fresh request; this class does no throttling or
     * duplicate checking.
     */
    static void startGetMobileCode(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("reg", "regcode", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "reg" / "okcode". The listener decides what an accepted or rejected reply means;
     * onNotWorkResult only separates the two callback paths.
     */
    static void startCommitMobileCode(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("reg", "okcode", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "reg" / "reg", the same string twice, like the "numbers" and "pay" pairs elsewhere.
     */
    static void startCommitRegisterCode(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("reg", "reg", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "reg" / "bind_account". Calling it twice sends two requests, and each reply goes to
     * the listener captured by its own call.
     */
    static void startBindAccount(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("reg", "bind_account", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "reg" / "mobile_login". It is distinct from startUserLogin, which uses the "login"
     * first argument.
     */
    static void startMobileLogin(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("reg", "mobile_login", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "chat" / "chat_delRecord". This method touches no local data; it only sends the
     * request and forwards the reply.
     */
    static void startdeleteChatRecord(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("chat", "chat_delRecord", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "user" / "invitation". The model is passed through unchanged and nothing is added to
     * the reply before it reaches the listener.
     */
    static void startInviteRewards(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("user", "invitation", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "system" / "push_get". Its neighbour startPushSet sends "push_set" under the same
     * first argument.
     */
    static void startgetMsgPushSetting(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("system", "push_get", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }

    /**
     * Sends "system" / "push_set". The values come from obejcetModel, and no local copy is updated
     * here on success.
     */
    static void startPushSet(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("system", "push_set", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "user" / "cancel". This method clears no local state, so any follow-up on success is
     * left to the listener.
     */
    static void startUserCancel(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("user", "cancel", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "reg" / "grouplist". startGroupsByHttp uses a different pair under "chat".
     */
    static void startGroupList(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("reg", "grouplist", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "user" / "invite_back". Its listener gets the same SUCCEED/ERROR split as every other
     * forwarding request.
     */
    static void startInviteBack(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("user", "invite_back", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }

    /**
     * Sends "chat" / "chat_get_friend_or_group_list". The combined list, if any, is left for the
     * listener to parse.
     */
    static void startGroupsByHttp(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("chat", "chat_get_friend_or_group_list", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "chat" / "chat_get_page_black_friend". Paging values, if the action uses them, must
     * already be set in the model.
     */
    static void startBlackFriends(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("chat", "chat_get_page_black_friend", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "chat" / "chat_remove_black_friend". The related request startaddFriendToBlackList
     * sends "chat_pull_black_friend".
     */
    static void startRemoveBlackFriend(BaseObjectModel obejcetModel, final OnResultListnner listener) {
        NetWorkMethods.get().startRequest3("chat", "chat_remove_black_friend", obejcetModel, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listener);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listener);
            }
        });
    }


    /**
     * Sends "pay" / "pay_ration". From here on the parameters are named requestObject and
     * listnner; the behaviour is unchanged.
     */
    static void startPayRation(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("pay", "pay_ration", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });

    }

    /**
     * Sends "pay" / "get_coins". The reply is delivered as is; no amount is read or kept in this
     * class.
     */
    static void startGetCoins(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("pay", "get_coins", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });

    }

    /**
     * Sends "pay" / "auth". It returns before the server answers, so the caller must not expect
     * any authorisation state once this call returns.
     */
    static void startAuthorizationLogin(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("pay", "auth", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });

    }

    /**
     * Sends "gifts" / "gift_list_detail". This action is different from "gift_detail" and
     * "myget_detail" below.
     */
    static void startGiftDetail(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("gifts", "gift_list_detail", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });

    }

    /**
     * Sends "gifts" / "gift_hello". Its body is identical to the other gift wrappers apart from
     * the action string.
     */
    static void startGiftHello(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("gifts", "gift_hello", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });

    }

    /**
     * Sends "gifts" / "gift_get". This is a separate action from "collect" in startReceiveGift.
     */
    static void startGiftGet(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("gifts", "gift_get", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });

    }


    /**
     * Sends "login" / "user_login", the only request with the "login" first argument.
     */
    static void startUserLogin(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("login", "user_login", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });

    }

    /**
     * Sends "gifts" / "gift_detail". Keep it apart from "gift_list_detail" and "myget_detail" when
     * changing callers.
     */
    static void startGiftMyDetail(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("gifts", "gift_detail", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });
    }

    /**
     * Sends "gifts" / "myget_detail". The reply goes to listnner unchanged.
     */
    static void startMyGetDetail(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("gifts", "myget_detail", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });
    }

    /**
     * Sends "pay" / "pay", the same string twice. Its outcome only reports how this request went;
     * any later status has to be fetched through startPayStatus.
     */
    static void startPay(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("pay", "pay", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });
    }

    /**
     * Sends "pay" / "pay_status". Each call is a single query; no polling or retry happens in this
     * class.
     */
    static void startPayStatus(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("pay", "pay_status", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });
    }

    /**
     * Sends "pay" / "order_detail". Any identifiers must already be in requestObject.
     */
    static void startOrderDetail(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("pay", "order_detail", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });
    }

    /**
     * Sends "pay" / "order_list". Its neighbour startOrderDetail uses "order_detail" under the
     * same first argument.
     */
    static void startOrderList(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("pay", "order_list", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });
    }

    /**
     * Sends "pay" / "cash_list". Its neighbour startCash sends "cash" under the same first
     * argument.
     */
    static void startCashList(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("pay", "cash_list", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });
    }

    /**
     * Sends "pay" / "cash". Success is signalled only by the onResult path of NetWorkMethods.
     */
    static void startCash(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("pay", "cash", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });
    }

    /**
     * Sends "face" / "check_image". Any image data or reference travels inside requestObject;
     * nothing here reads or changes it.
     */
    static void startCheckImage(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("face", "check_image", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });
    }


    /**
     * Sends "gifts" / "home". Like the other gift requests, it returns immediately and reports
     * through the listener.
     */
    static void startHomeGift(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("gifts", "home", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });
    }


    /**
     * Sends "chat" / "chat_del_friend". No local friend list is updated here.
     */
    static void startDeleteFriend(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("chat", "chat_del_friend", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });
    }


    /**
     * Sends "chat" / "chat_pull_black_friend". startRemoveBlackFriend sends
     * "chat_remove_black_friend".
     */
    static void startaddFriendToBlackList(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("chat", "chat_pull_black_friend", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });
    }


    /**
     * Sends "face" / "ai_find". Any results are read by the listener from the response.
     */
    static void startFindPeopleByAi(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("face", "ai_find", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });
    }


    /**
     * Sends "user" / "live_home". Its neighbour startdouyinSendVideo uses "live_save" under the
     * same first argument.
     */
    static void startDouyinHome(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("user", "live_home", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });
    }


    /**
     * Sends "user" / "live_save". It is the last request wrapper, and like the others it ends in
     * onNotWorkResult on both paths.
     */
    static void startdouyinSendVideo(BaseObjectModel requestObject, final OnResultListnner listnner) {

        NetWorkMethods.get().startRequest3("user", "live_save", requestObject, new NetWorkMethods.ResultChangeListenner() {
            @Override
            public void onResult(BaseRespose response, String responseStr) {
                onNotWorkResult(SUCCEED, response, responseStr, listnner);
            }

            @Override
            public void onError(BaseRespose response, String responseStr) {
                onNotWorkResult(ERROR, response, responseStr, listnner);

            }
        });
    }


    /**
     * Tag passed to onNotWorkResult for replies that came through onResult. The field is not
     * final, so the comparison there uses whatever value it holds at call time. With the values 1
     * and 0, a type of 1 reaches onSucceed.
     */
    private static int SUCCEED = 1;
    /**
     * Tag for the error path. onNotWorkResult only tests for SUCCEED, so this value, or any int
     * other than SUCCEED's, lands in onError; for example both 0 and 7 go to listener.onError.
     */
    private static int ERROR = 0;


    /**
     * The single exit point for every forwarding callback. It does nothing when listener is null;
     * otherwise it calls one listener method and then, if the listener is a BaseActivity, hides
     * that activity's progress bar. The order matters: the listener runs while the bar is still
     * shown.
     */
    private static void onNotWorkResult(int type, BaseRespose respose, String resposeStr, OnResultListnner listener) {
        // A null listener skips everything, including hideProgressBar, because there is no
        // activity to reach.
        if (listener != null) {
            // Compares against the current value of SUCCEED. For example, with SUCCEED at 1, a
            // type of 1 calls onSucceed and a type of 0 falls to the else branch.
            if (type == SUCCEED) {
                listener.onSucceed(respose, resposeStr);
            } else {
                // resposeStr is dropped here because the error method of the interface takes only
                // the parsed response.
                listener.onError(respose);
            }
            // Runs after the listener callback. A listener that is not a BaseActivity keeps
            // control of its own progress UI.
            if (listener instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) listener;
                // Called on both outcomes, so a screen that showed its progress bar before the
                // request sees it hidden whichever way the reply went, unless the listener threw
                // first.
                activity.hideProgressBar();
            }
        }
    }


    /**
     * Callback contract for the callers of these requests. A caller that implements it and also
     * extends BaseActivity gets its progress bar hidden after each forwarded reply.
     */
    public interface OnResultListnner {

        /**
         * Receives the parsed response together with the raw reply text, on the success path only.
         */
        void onSucceed(BaseRespose respose, String resposeStr);

        /**
         * Receives only the parsed response; the raw text given to the error callback never
         * reaches this method.
         */
        void onError(BaseRespose respose);
    }
}
