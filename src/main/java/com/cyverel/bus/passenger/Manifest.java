/*
 * Holds the custom push-message permission name as a compile-time string constant.
 */
package com.cyverel.bus.passenger;

public final class Manifest
{
	public static final class permission
	{
		public static final String JPUSH_MESSAGE = "com.cyverel.bus.passenger.permission.JPUSH_MESSAGE";
	}
}
