package com.cyverel.bus.passenger.entity.request;

/**
 * 改变电话号码请求
 */
public class RequestRebuildPhone extends RequectCommon{

}
