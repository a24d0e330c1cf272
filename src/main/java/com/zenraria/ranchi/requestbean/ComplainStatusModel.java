/*
 * Immutable pair of a status name and its id, both set once in the constructor and only read
 * afterwards.
 */
package com.zenraria.ranchi.requestbean;

public class ComplainStatusModel {

    private String status_name;
    private String status_id;

    public ComplainStatusModel(String status_name, String status_id) {
        this.status_name = status_name;
        this.status_id = status_id;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getStatus_id() {
        return status_id;
    }
}
