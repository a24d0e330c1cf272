/*
 * Carries the beneficiary name, job card and fto values as a Serializable bean; the same three
 * names appear as fields of ConsumerRegisterComplainRequestBean.
 */
package com.zenraria.ranchi.requestbean;

import java.io.Serializable;

public class ViewComplainIndividualDataBean implements Serializable {
    String benificiary_name;
    String job_card;
    String fto;

    /**
     * Fields start null, and only the setters fill them.
     */
    public ViewComplainIndividualDataBean() {
    }

    public String getBenificiary_name() {
        return benificiary_name;
    }

    public void setBenificiary_name(String benificiary_name) {
        this.benificiary_name = benificiary_name;
    }

    public String getJob_card() {
        return job_card;
    }

    public void setJob_card(String job_card) {
        this.job_card = job_card;
    }

    public String getFto() {
        return fto;
    }

    public void setFto(String fto) {
        this.fto = fto;
    }
}
