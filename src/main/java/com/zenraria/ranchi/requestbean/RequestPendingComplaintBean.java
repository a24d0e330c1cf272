/*
 * Declares a request type that holds no fields and no methods.
 */
package com.zenraria.ranchi.requestbean;

public class RequestPendingComplaintBean {
}
