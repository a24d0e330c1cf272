/*
 * Declares no fields or methods, so it carries no data.
 */
package com.zenraria.ranchi.responsebean;

public class FCMResponseBean {
}
