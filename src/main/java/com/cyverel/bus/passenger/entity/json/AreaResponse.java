package com.cyverel.bus.passenger.entity.json;

/**
 * A picked place (name, address and coordinates), kept as JSON in UserPre.getArea().
 */
public class AreaResponse {

    private String area;
    private String address;
    private String lag;
    private String lng;

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getLag() {
        return lag;
    }

    public String getLng() {
        return lng;
    }
}
