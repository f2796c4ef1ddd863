package com.cyverel.bus.passenger.entity.json;

/**
 * One message (content and push time), as kept on the phone.
 */
public class SmsResponse {

    private String msgContent;
    private String pushTime;

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }
}
