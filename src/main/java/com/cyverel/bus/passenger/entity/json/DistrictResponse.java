package com.cyverel.bus.passenger.entity.json;

/**
 * Answer to getDistrict. The caller reads nothing of it.
 */
public class DistrictResponse extends CommResponse {
}
