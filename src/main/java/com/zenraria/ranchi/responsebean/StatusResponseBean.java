/*
 * Adds no members of its own; everything comes from StatusBean.
 */
package com.zenraria.ranchi.responsebean;

public class StatusResponseBean extends StatusBean {
}
