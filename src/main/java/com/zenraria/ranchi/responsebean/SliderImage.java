/*
 * Pairs a slider id with an image value, both as Strings. Under Gson's default naming they bind to
 * the keys mobile_slider_id and mobile_slider_image, and the image is not loaded here.
 */
package com.zenraria.ranchi.responsebean;

public class SliderImage {

    String mobile_slider_id;
    String mobile_slider_image;

    public String getMobile_slider_id() {
        return mobile_slider_id;
    }

    public void setMobile_slider_id(String mobile_slider_id) {
        this.mobile_slider_id = mobile_slider_id;
    }

    public String getMobile_slider_image() {
        return mobile_slider_image;
    }

    public void setMobile_slider_image(String mobile_slider_image) {
        this.mobile_slider_image = mobile_slider_image;
    }
}
