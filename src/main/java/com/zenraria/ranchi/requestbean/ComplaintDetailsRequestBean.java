/*
 * Empty class with no fields, so Gson writes it as an empty JSON object.
 */
package com.zenraria.ranchi.requestbean;

public class ComplaintDetailsRequestBean {
}
