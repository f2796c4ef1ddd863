/*
 * Request pairing a city number with a search keyword, both strings kept exactly as set, plus
 * RequectCommon's fields.
 */
package com.cyverel.bus.passenger.entity.request;

public class RequestStation extends RequectCommon {

    private String cityNo;

    private String keyword;

    public String getCityNo() {
        return cityNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
