/*
 * Fetches the current user's tickets by posting the user ID, turned into JSON by Gson and passed
 * through DESUtil.encryptThreeDESECB, as the "data" form field to the ticket endpoint.
 */
package com.cyverel.bus.passenger.http.impl;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.TicketResponse;
import com.cyverel.bus.passenger.entity.request.RequectCommon;
import com.cyverel.bus.passenger.http.code.api.HttpApi;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.util.DESUtil;

public class HttpTicketApi extends HttpApi {

    public static void getTicket(final HttpRequestListener<TicketResponse> httpRequestListener){
        String url= "http://test.passenger-bus.example/api/app/user";
        url+="/bus/getTicket.ashx";
        RequestParams params=new RequestParams();
        RequectCommon common=new RequectCommon();
        // The ID is read once from UserPre. If encryption throws, the error is only printed and
        // the listener is never called.
        String userID=UserPre.getUserID();
        common.setUserId(userID);
        Gson gson=new Gson();
        String data=gson.toJson(common);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
