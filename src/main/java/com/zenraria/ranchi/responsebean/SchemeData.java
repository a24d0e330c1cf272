/*
 * Describes one scheme with four String fields that have no @SerializedName. Under Gson's default
 * naming they bind to keys spelled exactly scheme_id, schemes_name, schemes_status and
 * scheme_image. The names mix scheme_ and schemes_ prefixes, and renaming a field so that they
 * match would stop it reading its key.
 */
package com.zenraria.ranchi.responsebean;

import java.io.Serializable;

public class SchemeData implements Serializable {

    String scheme_id;
    String schemes_name;
    String schemes_status;
    String scheme_image;

    public String getScheme_id() {
        return scheme_id;
    }

    public void setScheme_id(String scheme_id) {
        this.scheme_id = scheme_id;
    }

    public String getSchemes_name() {
        return schemes_name;
    }

    public void setSchemes_name(String schemes_name) {
        this.schemes_name = schemes_name;
    }

    public String getSchemes_status() {
        return schemes_status;
    }

    public void setSchemes_status(String schemes_status) {
        this.schemes_status = schemes_status;
    }

    public String getScheme_image() {
        return scheme_image;
    }

    public void setScheme_image(String scheme_image) {
        this.scheme_image = scheme_image;
    }
}
