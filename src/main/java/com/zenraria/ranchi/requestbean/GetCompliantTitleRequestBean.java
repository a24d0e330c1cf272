/*
 * Carries one scheme_id string in a Serializable bean; the no-arg constructor leaves it null until
 * setScheme_id is called.
 */
package com.zenraria.ranchi.requestbean;

import java.io.Serializable;

public class GetCompliantTitleRequestBean implements Serializable {


    String scheme_id;

    public GetCompliantTitleRequestBean() {
    }

    public String getScheme_id() {
        return scheme_id;
    }

    public void setScheme_id(String scheme_id) {
        this.scheme_id = scheme_id;
    }

}
