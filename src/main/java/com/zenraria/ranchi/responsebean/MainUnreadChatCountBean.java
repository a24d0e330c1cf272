/*
 * Groups UnreadChatCountBean entries, each a count paired with a sender_id. The list field has no
 * @SerializedName, so Gson's default naming looks for the key unreadChatCountBeanList, and the
 * list stays null until filled or set.
 */
package com.zenraria.ranchi.responsebean;

import java.io.Serializable;
import java.util.List;

public class MainUnreadChatCountBean implements Serializable {

    List<UnreadChatCountBean> unreadChatCountBeanList;

    public List<UnreadChatCountBean> getUnreadChatCountBeanList() {
        return unreadChatCountBeanList;
    }

    public void setUnreadChatCountBeanList(List<UnreadChatCountBean> unreadChatCountBeanList) {
        this.unreadChatCountBeanList = unreadChatCountBeanList;
    }
}
