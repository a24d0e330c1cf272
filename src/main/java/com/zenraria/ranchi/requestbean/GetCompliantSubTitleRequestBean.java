/*
 * Carries a single title_id string, null until setTitle_id assigns it.
 */
package com.zenraria.ranchi.requestbean;

public class GetCompliantSubTitleRequestBean {

    String title_id;

    public String getTitle_id() {
        return title_id;
    }

    public void setTitle_id(String title_id) {
        this.title_id = title_id;
    }
}
