/*
 * Declares a request type with no fields and no superclass of its own.
 */
package com.cyverel.bus.passenger.entity.request;

public class RequestLineBus {

}
