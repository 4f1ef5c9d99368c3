package com.briradex.xunyan.model.resultmodel;

import com.briradex.xunyan.model.general.Pager;
import java.util.List;

/**
 * A page of the blacklist.
 */
public class GetBlackFriends_Rs {
    private List<BlackFriend_Rs> list;
    private Pager page;

    public List<BlackFriend_Rs> getList() {
        return list;
    }

    public Pager getPage() {
        return page;
    }
}
