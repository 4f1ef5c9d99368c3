/*
 * Pairs an int command code with either a group name or one chosen GroupList_Rs.ListBean,
 * depending on the constructor used; the other field stays null.
 */
package com.briradex.xunyan.eventbus;

import com.briradex.xunyan.chat.model.GroupList_Rs;

/**
 * Description 选择群消息
 */

public class ChooseGroupEvent {
    private GroupList_Rs.ListBean listBean;  //被选中 do不同选中方法的时候处理
    private int instruct; //指令
    private String groupName;

    /**
     * A bare null name is ambiguous with the ListBean overload and needs a cast.
     */
    public ChooseGroupEvent(int instruct, String groupName) {
        this.instruct = instruct;
        this.groupName = groupName;
    }

    public ChooseGroupEvent(int instruct, GroupList_Rs.ListBean listBean) {
        this.instruct = instruct;
        this.listBean = listBean;
    }

    public int getInstruct() {
        return instruct;
    }


    public GroupList_Rs.ListBean getListBean() {
        return listBean;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
