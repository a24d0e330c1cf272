/*
 * Holds one uid string, null until setUid assigns a value.
 */
package com.zenraria.ranchi.requestbean;

public class GetOwnInfoRequestBean {
    String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
