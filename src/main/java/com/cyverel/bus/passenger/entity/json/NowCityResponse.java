/*
 * Gson target for the reverse geocoder's answer; only result.addressComponent.city is mapped and
 * every other key is ignored.
 */
package com.cyverel.bus.passenger.entity.json;

/**
 * The reverse geocoder's answer (JSON inside its callback wrapper).
 */
public class NowCityResponse {

    private Result result;

    /**
     * Each level can be null when its key is missing, so check getResult and then
     * getAddressComponent before reading the city.
     */
    public Result getResult() {
        return result;
    }

    public static class Result {

        private AddressComponent addressComponent;

        public AddressComponent getAddressComponent() {
            return addressComponent;
        }

        public static class AddressComponent {

            private String city;

            public String getCity() {
                return city;
            }
        }
    }
}
