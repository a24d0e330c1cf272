/*
 * Carries a complaint id, a citizen id and a list of image strings for one request.
 */
package com.zenraria.ranchi.responsebean;

import java.util.ArrayList;
import java.util.List;

public class ConsumerComplaintImageRequestBean {
    String complain_id;
    String citizen_id;
    /**
     * The list starts empty rather than null, and the getter returns this same list, so adding to
     * it changes the bean; the setter stores the given list without copying and may set it to
     * null.
     */
    List<String> complain_image = new ArrayList<String>();

    public String getComplain_id() {
        return complain_id;
    }

    public void setComplain_id(String complain_id) {
        this.complain_id = complain_id;
    }

    public String getCitizen_id() {
        return citizen_id;
    }

    public void setCitizen_id(String citizen_id) {
        this.citizen_id = citizen_id;
    }

    public List<String> getComplain_image() {
        return complain_image;
    }

    public void setComplain_image(List<String> complain_image) {
        this.complain_image = complain_image;
    }
}
