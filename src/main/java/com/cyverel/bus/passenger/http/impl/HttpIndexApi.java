/*
 * Builds and sends the app's bus and user requests as static calls. Each request method appends an
 * endpoint path to a fixed base URL and fills a request entity from its arguments and from values
 * stored in UserPre. It then serializes the entity to JSON with Gson, runs the JSON through
 * DESUtil.encryptThreeDESECB and posts it as the single form field "data" through the inherited
 * onHttpPost. The caller's listener is handed on unchanged, so its type parameter and class decide
 * how the reply is decoded. getActicity and getNearBus post empty parameters, and getCityName
 * issues a plain GET instead of a post.
 */
package com.cyverel.bus.passenger.http.impl;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.ActivityResponse;
import com.cyverel.bus.passenger.entity.json.BCResponse;
import com.cyverel.bus.passenger.entity.json.CommResponse;
import com.cyverel.bus.passenger.entity.json.CustomerLineResponse;
import com.cyverel.bus.passenger.entity.json.DistrictResponse;
import com.cyverel.bus.passenger.entity.json.IDResponse;
import com.cyverel.bus.passenger.entity.json.NearBusLineResponse;
import com.cyverel.bus.passenger.entity.json.NearBusResponse;
import com.cyverel.bus.passenger.entity.json.SeatResponse;
import com.cyverel.bus.passenger.entity.request.RequestAD;
import com.cyverel.bus.passenger.entity.request.RequestAddCustomer;
import com.cyverel.bus.passenger.entity.request.RequestBC;
import com.cyverel.bus.passenger.entity.request.RequestBusBook;
import com.cyverel.bus.passenger.entity.request.RequestBusClasser;
import com.cyverel.bus.passenger.entity.request.RequestCustomerLine;
import com.cyverel.bus.passenger.entity.request.RequestDistrict;
import com.cyverel.bus.passenger.entity.request.RequestFreeOrder;
import com.cyverel.bus.passenger.entity.request.RequestNearBus;
import com.cyverel.bus.passenger.entity.request.RequestSeat;
import com.cyverel.bus.passenger.entity.request.RequestStation;
import com.cyverel.bus.passenger.entity.request.RequestSupportLine;
import com.cyverel.bus.passenger.http.code.api.HttpApi;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.util.DESUtil;

public class HttpIndexApi extends HttpApi {

    /**
     * Fetches one ad slot. The position argument becomes adId, sent alongside the numeric user ID.
     */
    public static void getAD(int position,HttpRequestListener<IDResponse> listener) {
        String url = "http://api.example/api/app/user/index";
        url += "/getAd.ashx";
        RequestParams params = new RequestParams();
        RequestAD requestAD = new RequestAD();
        // Only this call parses the user ID to int. A null or non-numeric stored ID throws
        // NumberFormatException here, before the try, so the exception reaches the caller and no
        // request goes out.
        requestAD.setUserId(Integer.parseInt(UserPre.getUserID()));
        requestAD.setAdId(position);
        Gson gson = new Gson();
        String json = gson.toJson(requestAD);
        try {
            // If encryption throws, the catch only prints the stack trace. onHttpPost is never
            // reached, so the listener gets no callback at all. The same holds for every encrypted
            // call below.
            json = DESUtil.encryptThreeDESECB(json);
            params.add("data", json);
            onHttpPost(url, params, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is sent with this request: no user ID, no token and no data field.
     */
    public static void getActicity(HttpRequestListener<ActivityResponse> listener) {
        String url = "http://api.example/api/app/user/index";
        url += "/getActivity.ashx";
        RequestParams params = new RequestParams();
        onHttpPost(url, params, listener);
    }


    /**
     * Looks up the districts under a parent number. The request carries neither a user ID nor a
     * token, so it doesn't depend on a stored login.
     */
    public static void getDistrict(String parentNo,HttpRequestListener<DistrictResponse> listener) {
        String url = "http://api.example/api/app/user";
        url += "/sys/getDistrict.ashx";
        RequestParams params = new RequestParams();
        RequestDistrict requestDistrict =  new RequestDistrict();
        requestDistrict.setParentNo(parentNo);
        Gson gson = new Gson();
        String json = gson.toJson(requestDistrict);
        try {
            json = DESUtil.encryptThreeDESECB(json);
            params.add("data",json);
            onHttpPost(url, params, listener);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Station search by city and keyword, sent with the stored user ID. The listener is typed
     * String, which matches the raw-body delivery of HttpSimpleRequestListener rather than Gson
     * decoding.
     */
    public static void getStation(String cityNo,String keyword,HttpRequestListener<String> listener) {
        String url = "http://api.example/api/app/user";
        url += "/bus/getStation.ashx";
        RequestParams params = new RequestParams();
        RequestStation requestStation =new RequestStation();
        requestStation.setUserId(UserPre.getUserID());
        requestStation.setCityNo(cityNo);
        requestStation.setKeyword(keyword);
        Gson gson = new Gson();
        String json = gson.toJson(requestStation);
        try {
            json = DESUtil.encryptThreeDESECB(json);
            params.add("data",json);
            onHttpPost(url, params, listener);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Nearby-line lookup. Latitude and longitude are passed through as strings, unchanged,
     * together with the city number and the stored user ID. The reply decodes into
     * NearBusLineResponse, the same type getBusClasses uses.
     */
    public static void getNearBusLine(String cityNo,String lat,String lng,HttpRequestListener<NearBusLineResponse> listener) {
        String url = "http://api.example/api/app/user";
        url += "/bus/getNearBusLine.ashx";
        RequestParams params = new RequestParams();
        RequestNearBus requestNearBus =new RequestNearBus();
        requestNearBus.setUserId(UserPre.getUserID());
        requestNearBus.setCityNo(cityNo);
        requestNearBus.setLat(lat);
        requestNearBus.setLng(lng);
        Gson gson = new Gson();
        String json = gson.toJson(requestNearBus);
        try {
            json = DESUtil.encryptThreeDESECB(json);
            params.add("data",json);
            onHttpPost(url, params, listener);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the user's bookings with the stored ID and token. getCustomerLine posts the same two
     * fields to the same endpoint but expects a CustomerLineResponse listener instead of a String
     * one.
     */
    public static void getBusBook(HttpRequestListener<String> listener) {
        String url = "http://api.example/api/app/user";
        url += "/bus/getBusBook.ashx";
        RequestParams params = new RequestParams();
        RequestBusBook requestBusBook = new RequestBusBook();
        requestBusBook.setUserId(UserPre.getUserID());
        requestBusBook.setToken(UserPre.getUserToken());
        Gson gson = new Gson();
        String json = gson.toJson(requestBusBook);
        try {
            json = DESUtil.encryptThreeDESECB(json);
            params.add("data",json);
            onHttpPost(url, params, listener);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full booking request to the endpoint that addCustomerLine also uses. Here the user ID comes
     * from the caller rather than UserPre, and city, area and both coordinate pairs are included.
     * Only the token is read from UserPre, so the caller must pass the ID that belongs to that
     * token.
     */
    public static void addBusBook(String userId,String cityNo,String areaNo,
                                  String startStationName,String endStationName,String startLng,
                                  String startLat,String endLng,String endLat,
                                  String onWorkTime,String offWorkTime
            ,HttpRequestListener<String> listener) {
        String url = "http://api.example/api/app/user";
        url += "/bus/addBusBook.ashx";
        RequestParams params = new RequestParams();
        RequestAddCustomer addCustomer = new RequestAddCustomer();
        addCustomer.setUserId(userId);
        addCustomer.setToken(UserPre.getUserToken());
        addCustomer.setCityNo(cityNo);
        addCustomer.setAreaNo(areaNo);
        addCustomer.setStartStationName(startStationName);
        addCustomer.setEndStationName(endStationName);
        addCustomer.setStartLng(startLng);
        addCustomer.setStartLat(startLat);
        addCustomer.setEndLng(endLng);
        addCustomer.setEndLat(endLat);
        addCustomer.setOnWorkTime(onWorkTime);
        addCustomer.setOffWorkTime(offWorkTime);
        Gson gson = new Gson();
        String json = gson.toJson(addCustomer);
        try {
            json = DESUtil.encryptThreeDESECB(json);
            params.add("data",json);
            onHttpPost(url, params, listener);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts empty parameters to the bus-location endpoint. The reply is decoded as NearBusResponse
     * when the listener carries that class.
     */
    public static void getNearBus(HttpRequestListener<NearBusResponse> listener) {
        String url = "http://api.example/api/app/user";
        url += "/bus/getBusLbs.ashx";
        RequestParams params = new RequestParams();
        onHttpPost(url, params, listener);
    }

    /**
     * The startOrEnd int is sent as given next to the station name and city number. This code does
     * not limit its values.
     */
    public static void getBusClasses(String cityNo,int startOrEnd,String stationName,HttpRequestListener<NearBusLineResponse> listener) {
        String url = "http://api.example/api/app/user";
        url += "/bus/getBusLine.ashx";
        RequestParams params = new RequestParams();
        RequestBusClasser classer = new RequestBusClasser();
        classer.setUserId(UserPre.getUserID());
        classer.setCityNo(cityNo);
        classer.setStartOrEnd(startOrEnd);
        classer.setStationName(stationName);
        Gson gson = new Gson();
        String json = gson.toJson(classer);
        try {
            json = DESUtil.encryptThreeDESECB(json);
            params.add("data",json);
            onHttpPost(url, params, listener);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the schedules of one line for one date. The date goes into the buyDate field, and no
     * user ID or token is attached.
     */
    public static void choiceBc(String lineId,String date,HttpRequestListener<BCResponse> listener) {
        String url = "http://api.example/api/app/user";
        url += "/bus/selBusLineJob.ashx";
        RequestParams params = new RequestParams();
        RequestBC requestBC = new RequestBC();
        requestBC.setLineId(lineId);
        requestBC.setBuyDate(date);
        Gson gson = new Gson();
        String json = gson.toJson(requestBC);
        try {
            json = DESUtil.encryptThreeDESECB(json);
            params.add("data",json);
            onHttpPost(url, params, listener);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Seat layout for one job on one date, sent as dispatchDate. Like choiceBc, the request
     * carries no user identity.
     */
    public static void choiceSeat(String jobId,String date,HttpRequestListener<SeatResponse> listener) {
        String url = "http://api.example/api/app/user";
        url += "/bus/getBusSeatDispatch.ashx";
        RequestParams params = new RequestParams();
        RequestSeat requestSeat = new RequestSeat();
        requestSeat.setJobId(jobId);
        requestSeat.setDispatchDate(date);
        Gson gson = new Gson();
        String json = gson.toJson(requestSeat);
        try {
            json = DESUtil.encryptThreeDESECB(json);
            params.add("data",json);
            onHttpPost(url, params, listener);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Places an order for one seat on a job, with the date sent as carDate. The stored user ID is
     * attached but the token is not, unlike the booking calls.
     */
    public static void freeOrder(String jobId,String seatNo,String date,
                                 HttpRequestListener<CommResponse> listener) {
        String url = "http://api.example/api/app/user";
        url += "/bus/addBusOrder.ashx";
        RequestParams params = new RequestParams();
        RequestFreeOrder freeOrder = new RequestFreeOrder();
        freeOrder.setUserId(UserPre.getUserID());
        freeOrder.setJobId(jobId);
        freeOrder.setSeatNo(seatNo);
        freeOrder.setCarDate(date);
        Gson gson = new Gson();
        String json = gson.toJson(freeOrder);
        try {
            json = DESUtil.encryptThreeDESECB(json);
            params.add("data",json);
            onHttpPost(url, params, listener);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same endpoint and the same ID-and-token pair as getBusBook, but the reply is meant to decode
     * into CustomerLineResponse.
     */
    public static void getCustomerLine(HttpRequestListener<CustomerLineResponse> listener) {
        String url = "http://api.example/api/app/user";
        url += "/bus/getBusBook.ashx";
        RequestParams params = new RequestParams();
        RequestCustomerLine requestCustomerLine = new RequestCustomerLine();
        requestCustomerLine.setUserId(UserPre.getUserID());
        requestCustomerLine.setToken(UserPre.getUserToken());
        Gson gson = new Gson();
        String json = gson.toJson(requestCustomerLine);
        try {
            json = DESUtil.encryptThreeDESECB(json);
            params.add("data",json);
            onHttpPost(url, params, listener);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical request body to getCustomerLine, sent to the hot-list endpoint instead.
     */
    public static void getCustomerLineHot(HttpRequestListener<CustomerLineResponse> listener) {
        String url = "http://api.example/api/app/user";
        url += "/bus/getBusBookHot.ashx";
        RequestParams params = new RequestParams();
        RequestCustomerLine requestCustomerLine = new RequestCustomerLine();
        requestCustomerLine.setUserId(UserPre.getUserID());
        requestCustomerLine.setToken(UserPre.getUserToken());
        Gson gson = new Gson();
        String json = gson.toJson(requestCustomerLine);
        try {
            json = DESUtil.encryptThreeDESECB(json);
            params.add("data",json);
            onHttpPost(url, params, listener);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Short form of addBusBook: only station names and work times, with the ID and token taken
     * from UserPre. City, area and coordinates are never set on the entity here.
     */
    public static void addCustomerLine(String from,String to,String onWorkTime,
                                       String offWorkTime,HttpRequestListener<CommResponse> listener) {
        String url = "http://api.example/api/app/user";
        url += "/bus/addBusBook.ashx";
        RequestParams params = new RequestParams();
        RequestAddCustomer addCustomer = new RequestAddCustomer();
        addCustomer.setUserId(UserPre.getUserID());
        addCustomer.setToken(UserPre.getUserToken());
        addCustomer.setStartStationName(from);
        addCustomer.setEndStationName(to);
        addCustomer.setOnWorkTime(onWorkTime);
        addCustomer.setOffWorkTime(offWorkTime);
        Gson gson = new Gson();
        String json = gson.toJson(addCustomer);
        try {
            json = DESUtil.encryptThreeDESECB(json);
            params.add("data",json);
            onHttpPost(url, params, listener);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The lineId argument travels in the bookId field, together with the stored user ID and token.
     */
    public static void supportLine(String lineId,HttpRequestListener<CommResponse> listener) {
        String url = "http://api.example/api/app/user";
        url += "/bus/clickBusBook.ashx";
        RequestParams params = new RequestParams();
        RequestSupportLine supportLine = new RequestSupportLine();
        supportLine.setUserId(UserPre.getUserID());
        supportLine.setToken(UserPre.getUserToken());
        supportLine.setBookId(lineId);
        Gson gson = new Gson();
        String json = gson.toJson(supportLine);
        try {
            json = DESUtil.encryptThreeDESECB(json);
            params.add("data",json);
            onHttpPost(url, params, listener);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Reverse geocoding by GET through onGet, with no encryption and no data field. Latitude and
     * longitude are concatenated unencoded into the location parameter as "lat,lng", so for
     * example lat 31.2 and lng 121.5 become location=31.2,121.5.
     */
    public static void getCityName(String lat,String lng,HttpRequestListener<String> listener) {
        // Reverse geocoding through the Baidu map API
        String url = "http://api.map.baidu.com/geocoder/v2/?ak=YOUR_BAIDU_AK&mcode=YOUR_BAIDU_MCODE&callback=renderReverse&location="
                + lat +"," + lng + "&output=json&pois=0";
        onGet(url, listener);
    }

}
