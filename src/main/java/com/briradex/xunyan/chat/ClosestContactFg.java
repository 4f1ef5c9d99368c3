package com.briradex.xunyan.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.GiftNotificationActivity;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.chat.model.ClosestContact;
import com.briradex.xunyan.chat.realm.ClosestContact_realm;
import com.briradex.xunyan.eventbus.ClosestContactEvent;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;

import io.realm.Realm;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 最近联系人：本地数据库里的会话卡片，置顶的在前，其余按最后消息时间倒序
 */
public class ClosestContactFg extends BaseFg {
    private static WeakReference<ClosestContactFg> closestContactFg;

    private View view;
    RecyclerView mRecyclerview;
    private MessageAdapter adapter;
    private List<ClosestContact> contactList = new ArrayList<>();

    public static WeakReference<ClosestContactFg> getInatance() {
        if (closestContactFg == null || closestContactFg.get() == null) {
            closestContactFg = new WeakReference<>(new ClosestContactFg());
        }
        return closestContactFg;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosestContactEvent(ClosestContactEvent event) {
        switch (event.getInstruct()) {
            case 2://新卡片
                addCard(event.getClosestContact());
                break;
            case 4://删除
                deleteCard(event.getItemPoi());
                break;
            case 5://置顶/取消置顶
                stickCard(event.getItemPoi());
                break;
            case ClosestContactEvent.UPDATE_UNREAD_MSG_TO_REALM_SUCCEED:
            case ClosestContactEvent.GET_LIST_BY_REALM_SUCCEED:
            case ClosestContactEvent.NOTIFY_GET_DATA_BY_REALM:
                getContactsByRealm();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_closest_contact, null);
        mRecyclerview = (RecyclerView) view.findViewById(R.id.mRecyclerview);
        EventUtils.retisterEvent(this);
        initData();
        return view;
    }

    @Override
    public void initData() {
        adapter = new MessageAdapter(getActivity(), R.layout.item_closest_contact, contactList);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setAdapter(adapter);
        MessageAdapter.addOnClickListenner(new MessageAdapter.OnClickListnner() {
            @Override
            public void onClick(int poi) {
                openCard(poi);
            }
        });
        getContactsByRealm();
    }

    @Override
    public void onResume() {
        super.onResume();
        getContactsByRealm();
    }

    private void getContactsByRealm() {
        if (adapter == null) return;
        contactList.clear();
        Realm realm = MyApplicaiton.get().getRealm();
        try {
            for (ClosestContact_realm card : realm.where(ClosestContact_realm.class).findAll()) {
                contactList.add(toContact(card));
            }
        } finally {
            realm.close();
        }
        sortAndShow();
    }

    private static ClosestContact toContact(ClosestContact_realm card) {
        ClosestContact contact = new ClosestContact(card.getMsg_id(), card.getId(), card.getUnread_message_num(),
                card.getLast_send_time(), card.getTitle(), card.getLogo(), card.getLast_msg(), card.getMsg_type(),
                card.getType(), card.getIs_private(), card.getLast_send_time_int(), card.getFriend_auth_icon(),
                card.getFriend_sex_icon(), card.getFriend_sex_name(), card.getIs_friend());
        contact.setStick(card.isStick());
        return contact;
    }

    private void sortAndShow() {
        Collections.sort(contactList, new Comparator<ClosestContact>() {
            @Override
            public int compare(ClosestContact a, ClosestContact b) {
                if (a.isStick() != b.isStick()) return a.isStick() ? -1 : 1;
                return Long.compare(b.getLast_send_time_int(), a.getLast_send_time_int());
            }
        });
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * 会话卡片先显示出来，数据库由发送方保存
     */
    private void addCard(ClosestContact card) {
        if (card == null || adapter == null) return;
        for (int i = 0; i < contactList.size(); i++) {
            ClosestContact old = contactList.get(i);
            if (old.getMsg_id() != null && old.getMsg_id().equals(card.getMsg_id())) {
                card.setStick(old.isStick());
                card.setUnread_message_num(old.getUnread_message_num() + card.getUnread_message_num());
                contactList.remove(i);
                break;
            }
        }
        contactList.add(card);
        sortAndShow();
    }

    private void deleteCard(int poi) {
        if (poi < 0 || poi >= contactList.size()) return;
        final ClosestContact card = contactList.remove(poi);
        writeCard(card.getMsg_id(), new CardChange() {
            @Override
            public void change(Realm realm) {
                realm.where(ClosestContact_realm.class).equalTo("msg_id", card.getMsg_id()).findAll().deleteAllFromRealm();
            }
        });
        adapter.notifyDataSetChanged();
    }

    private void stickCard(int poi) {
        if (poi < 0 || poi >= contactList.size()) return;
        final ClosestContact card = contactList.get(poi);
        card.setStick(!card.isStick());
        writeCard(card.getMsg_id(), new CardChange() {
            @Override
            public void change(Realm realm) {
                for (ClosestContact_realm row : realm.where(ClosestContact_realm.class).equalTo("msg_id", card.getMsg_id()).findAll()) {
                    row.setStick(card.isStick());
                }
            }
        });
        sortAndShow();
    }

    private interface CardChange {
        void change(Realm realm);
    }

    private void writeCard(String msgId, final CardChange cardChange) {
        if (msgId == null) return;
        Realm realm = MyApplicaiton.get().getRealm();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    cardChange.change(realm);
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * 系统类卡片进入通知列表（system 1，system_gift 2），其余进入聊天
     */
    private void openCard(int poi) {
        if (poi < 0 || poi >= contactList.size()) return;
        ClosestContact card = contactList.get(poi);
        String type = card.getType() == null ? "" : card.getType();
        if (type.equals("system") || type.equals("system_gift")) {
            Intent intent = new Intent(getActivity(), GiftNotificationActivity.class);
            intent.putExtra("msg_type", type.equals("system") ? 1 : 2);
            startActivity(intent);
        } else {
            String chatType = "0".equals(card.getIs_friend()) ? "gift_chat" : "friends_list";
            CommonUtil.get().goChattingActivity(getActivity(), chatType, card.getId(), card.getTitle(), card.getLogo(), card.getFriend_auth_icon());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unRetisterEvent(this);
        adapter = null;
    }
}
