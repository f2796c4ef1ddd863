/*
 * Setters-only rating request for one order, with the user id inherited from RequectCommon.
 */
package com.cyverel.bus.passenger.entity.request;

/**
 * Rates a finished travel order.
 */
public class RequestEvaulate extends RequectCommon {

    private String orderId;
    /**
     * star, star2 and star3 are three separate ratings held as Strings; no range is checked here.
     */
    private String star;
    private String star2;
    private String star3;
    private String commentContent;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setStar2(String star2) {
        this.star2 = star2;
    }

    public void setStar3(String star3) {
        this.star3 = star3;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
