/*
 * Sends the passenger app's order, quote, invoice, payment, account and system requests to the
 * test user API, with one static method per endpoint. Nearly every method follows the same path.
 * It appends an endpoint path to the shared base URL and fills a request entity with the current
 * user ID from UserPre and its own arguments. It then turns the entity into JSON with Gson, passes
 * that JSON through DESUtil.encryptThreeDESECB, and posts the result as the single form field
 * "data" through the inherited onHttpPost, whose listener receives the typed response. The class
 * keeps no fields of its own, so the methods share no state and can be called in any order.
 */
package com.cyverel.bus.passenger.http.impl;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.BJListResponse;
import com.cyverel.bus.passenger.entity.json.BusDetailsResponse;
import com.cyverel.bus.passenger.entity.json.CityResponse;
import com.cyverel.bus.passenger.entity.json.CommResponse;
import com.cyverel.bus.passenger.entity.json.FreeBusOrderResponse;
import com.cyverel.bus.passenger.entity.json.InvoiceResponse;
import com.cyverel.bus.passenger.entity.json.LoginResponse;
import com.cyverel.bus.passenger.entity.json.MfsjResponse;
import com.cyverel.bus.passenger.entity.json.MyBusRespose;
import com.cyverel.bus.passenger.entity.json.PayResponse;
import com.cyverel.bus.passenger.entity.json.SmsResponse;
import com.cyverel.bus.passenger.entity.json.TravelOrderResponse;
import com.cyverel.bus.passenger.entity.json.VersionResponse;
import com.cyverel.bus.passenger.entity.json.ViewOrderResponse;
import com.cyverel.bus.passenger.entity.request.RequectCommon;
import com.cyverel.bus.passenger.entity.request.RequestAddInvoice;
import com.cyverel.bus.passenger.entity.request.RequestAirportOrder;
import com.cyverel.bus.passenger.entity.request.RequestBJList;
import com.cyverel.bus.passenger.entity.request.RequestBusDetail;
import com.cyverel.bus.passenger.entity.request.RequestCancleOrder;
import com.cyverel.bus.passenger.entity.request.RequestDefaultInvoice;
import com.cyverel.bus.passenger.entity.request.RequestDeleteInvoice;
import com.cyverel.bus.passenger.entity.request.RequestDriverDetail;
import com.cyverel.bus.passenger.entity.request.RequestEvaulate;
import com.cyverel.bus.passenger.entity.request.RequestFreeBC;
import com.cyverel.bus.passenger.entity.request.RequestOnPay;
import com.cyverel.bus.passenger.entity.request.RequestPrice;
import com.cyverel.bus.passenger.entity.request.RequestRebuildMobile;
import com.cyverel.bus.passenger.entity.request.RequestTravelOrder;
import com.cyverel.bus.passenger.entity.request.RequestViewOrderPrice;
import com.cyverel.bus.passenger.http.code.api.HttpApi;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.util.DESUtil;
import com.cyverel.bus.passenger.util.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HttpMyApi extends HttpApi {

    //自由约车订单信息
    public static void  getFreeBcOrder(int orderStatus,final HttpRequestListener<FreeBusOrderResponse> httpRequestListener){
        // Each endpoint URL is the same base string plus a path, and the base is written out again
        // in every method, so a host change has to be made in each one.
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/bus/getBusOrder.ashx";
        RequestParams params=new RequestParams();
        RequestFreeBC freeBC=new RequestFreeBC();
        freeBC.setUserId(UserPre.getUserID());
        freeBC.setOrderStatus(orderStatus);
        // This list request sends the stored session token from UserPre, while getSjOrder and
        // getTravelOrder put the constant "0" in the same field.
        freeBC.setToken(UserPre.getUserToken());
        freeBC.setOrderStatus(orderStatus);
        // A fresh Gson with default settings is built per call, so any entity field left null is
        // omitted from the JSON rather than written as null.
        Gson gson=new Gson();
        String data=gson.toJson(freeBC);
        // If encryption throws, the exception is only printed and onHttpPost is never reached, so
        // the listener gets no callback and the caller cannot tell that nothing was sent.
        try {
            data= DESUtil.encryptThreeDESECB(data);
            // The server receives only the encrypted JSON under the key "data"; no field is sent
            // in plain form beside it.
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //专车服务订单信息
    public static void  getSjOrder(int orderStatus,final HttpRequestListener<MfsjResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/airport/getAirportOrder.ashx";
        RequestParams params=new RequestParams();
        RequestFreeBC freeBC=new RequestFreeBC();
        freeBC.setUserId(UserPre.getUserID());
        freeBC.setOrderStatus(orderStatus);
        // The token is the constant "0" instead of the session token, so the only account-specific
        // value in this body is the user ID.
        freeBC.setToken("0");
        freeBC.setOrderStatus(orderStatus);
        Gson gson=new Gson();
        String data=gson.toJson(freeBC);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            // As in the other methods, a failure here is printed and swallowed, leaving the
            // listener without a response.
            e.printStackTrace();
        }
    }

    //取消机场接送订单
    public static void cancleAirOrder(int orderId,final HttpRequestListener<CommResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/airport/cancelAirportOrder.ashx";
        RequestParams params=new RequestParams();
        RequestCancleOrder cancleOrder=new RequestCancleOrder();
        cancleOrder.setUserId(UserPre.getUserID());
        // The order ID arrives as an int here, whereas cancleOrder and cancleFreeOrder take a
        // String and parse it before calling the same setter.
        cancleOrder.setOrderId(orderId);
        Gson gson=new Gson();
        String data=gson.toJson(cancleOrder);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取行程租车订单列表
     * @param orderStatus
     * @param httpRequestListener
     */
    public static void getTravelOrder(int orderStatus, final HttpRequestListener<TravelOrderResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/travel/getTravelOrder.ashx";
        RequestParams params=new RequestParams();
        RequestFreeBC freeBC=new RequestFreeBC();
        freeBC.setUserId(UserPre.getUserID());
        freeBC.setOrderStatus(orderStatus);
        // This is the same RequestFreeBC body as the bus-order list, with the fixed token "0" as
        // in getSjOrder; only the endpoint path and the response type differ.
        freeBC.setToken("0");
        freeBC.setOrderStatus(orderStatus);
        Gson gson=new Gson();
        String data=gson.toJson(freeBC);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取行程租车报价列表
     * @param orderId
     * @param httpRequestListener
     */
    public static void getBJList(String orderId,final HttpRequestListener<BJListResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/travel/getTravelOrderPrice.ashx";
        RequestParams params=new RequestParams();
        RequestBJList bjList=new RequestBJList();
        bjList.setUserId(UserPre.getUserID());
        // The order ID is sent as the caller's string unchanged, unlike the cancel methods, which
        // convert it to an int first.
        bjList.setOrderId(orderId);
        Gson gson=new Gson();
        String data=gson.toJson(bjList);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取车辆详情
     * @param carId
     * @param httpRequestListener
     */
    public static void getBusDetail(String carId,final HttpRequestListener<BusDetailsResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/travel/viewBus.ashx";
        RequestParams params=new RequestParams();
        RequestBusDetail busDetail=new RequestBusDetail();
        // This method sets only the car ID on its entity and is the one request here that does not
        // set the user ID.
        busDetail.setCarId(carId);
        Gson gson=new Gson();
        String data=gson.toJson(busDetail);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取司机的车辆列表
     * @param driverUserId
     * @param httpRequestListener
     */
    public static void getBusList(String driverUserId,final HttpRequestListener<MyBusRespose> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/travel/viewDriver.ashx";
        RequestParams params=new RequestParams();
        RequestDriverDetail driverDetail=new RequestDriverDetail();
        driverDetail.setUserId(UserPre.getUserID());
        // The body carries both the signed-in user's ID and the driver's user ID, and the response
        // is parsed as MyBusRespose.
        driverDetail.setDriverUserId(driverUserId);
        Gson gson=new Gson();
        String data=gson.toJson(driverDetail);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取发票列表
     * @param httpRequestListener
     */
    public static void getInvoice(final HttpRequestListener<InvoiceResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/travel/getInvoiceAddr.ashx";
        RequestParams params=new RequestParams();
        RequectCommon common=new RequectCommon();
        // RequectCommon with just the user ID is the minimal body, also used by getSms and
        // HttpTicketApi.getTicket.
        common.setUserId(UserPre.getUserID());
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

    /**
     * 添加发票地址
     * @param addrId
     * @param invoiceTitle
     * @param invoiceSubject
     * @param address
     * @param linkMan
     * @param linkPhone
     * @param isDefault
     * @param httpRequestListener
     */
    public static void addInvoice(String addrId,String invoiceTitle,String invoiceSubject,String address,String linkMan,String linkPhone,int isDefault,final HttpRequestListener<LoginResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/travel/addInvoiceAddr.ashx";
        RequestParams params=new RequestParams();
        RequestAddInvoice addInvoice=new RequestAddInvoice();
        addInvoice.setUserId(UserPre.getUserID());
        // addrId is forwarded as given; every other argument is copied into the entity field of
        // the matching name.
        addInvoice.setAddrId(addrId);
        addInvoice.setAddress(address);
        addInvoice.setInvoiceTitle(invoiceTitle);
        addInvoice.setInvoiceSubject(invoiceSubject);
        addInvoice.setLinkMan(linkMan);
        addInvoice.setLinkPhone(linkPhone);
        // isDefault is turned into its decimal string, so 1 becomes "1" and 0 becomes "0"; the
        // reply is read as a LoginResponse, not a CommResponse.
        addInvoice.setIsDefault(isDefault+"");
        Gson gson=new Gson();
        String data=gson.toJson(addInvoice);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 删除发票
     * @param addrId
     * @param httpRequestListener
     */
    public static void deleteInvoice(String addrId,final HttpRequestListener<CommResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/travel/delInvoiceAddr.ashx";
        RequestParams params=new RequestParams();
        RequestDeleteInvoice deleteInvoice=new RequestDeleteInvoice();
        // Deleting needs only the address ID and the user ID.
        deleteInvoice.setAddrId(addrId);
        deleteInvoice.setUserId(UserPre.getUserID());
        Gson gson=new Gson();
        String data=gson.toJson(deleteInvoice);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 取消订单
     * @param orderId
     * @param httpRequestListener
     */
    public static void cancleOrder(String orderId,final HttpRequestListener<CommResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/travel/cancelTravelOrder.ashx";
        RequestParams params=new RequestParams();
        RequestCancleOrder cancleOrder=new RequestCancleOrder();
        // Integer.parseInt runs before the try block, so a null or non-numeric orderId such as
        // "12a", or one past int range such as "2147483648", throws NumberFormatException out to
        // the caller and nothing is posted; "42" becomes the JSON number 42.
        cancleOrder.setOrderId(Integer.parseInt(orderId));
        cancleOrder.setUserId(UserPre.getUserID());
        Gson gson=new Gson();
        String data=gson.toJson(cancleOrder);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 取消自由约车订单
     * @param orderId
     * @param httpRequestListener
     */
    public static void cancleFreeOrder(String orderId,final HttpRequestListener<CommResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        // The body is the same as in cancleOrder, but it is posted to the bus endpoint instead of
        // the travel one.
        url+="/bus/cancelBusOrder.ashx";
        RequestParams params=new RequestParams();
        RequestCancleOrder cancleOrder=new RequestCancleOrder();
        // The same parsing rule as cancleOrder applies: a bad ID escapes as NumberFormatException
        // before the try block.
        cancleOrder.setOrderId(Integer.parseInt(orderId));
        cancleOrder.setUserId(UserPre.getUserID());
        Gson gson=new Gson();
        String data=gson.toJson(cancleOrder);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取系统信息
     * @param httpRequestListener
     */
    public static void getSms(final HttpRequestListener<SmsResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/sys/getMessage.ashx";
        RequestParams params=new RequestParams();
        RequectCommon requectCommon=new RequectCommon();
        // Only the user ID is sent, in the minimal RequectCommon body.
        requectCommon.setUserId(UserPre.getUserID());
        Gson gson=new Gson();
        String data=gson.toJson(requectCommon);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 绑定新的手机号
     * @param userName
     * @param code
     * @param httpRequestListener
     */
    public static void reBuidPhone(String userName,String code,final HttpRequestListener<LoginResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/my/rebindMobile.ashx";
        RequestParams params=new RequestParams();
        RequestRebuildMobile rebuildMobile=new RequestRebuildMobile();
        rebuildMobile.setUserId(UserPre.getUserID());
        // The userName argument is stored as the new mobile number, not as a login name, and code
        // is stored as the verification code.
        rebuildMobile.setNewMobile(userName);
        rebuildMobile.setVerifyCode(code);
        Gson gson=new Gson();
        String data=gson.toJson(rebuildMobile);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 机场接送
     * @param startTime
     * @param onArea
     * @param offArea
     * @param etBranch
     * @param userNumber
     * @param remark
     * @param httpRequestListener
     */
    public static void startReserver(String startTime,String onArea,String offArea,String etBranch,
                                     String userNumber,String remark,final HttpRequestListener<CommResponse> httpRequestListener) throws ParseException {
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/airport/addAirportOrder.ashx";
        RequestParams params=new RequestParams();
        // startTime must match "yyyy-MM-dd HH:mm"; the parse sits outside any try, so a mismatch
        // throws the declared ParseException to the caller before anything is posted.
        SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date=format.parse(startTime);
        // The single timestamp is split into separate date and time strings for the server.
        // SimpleDateFormat is lenient by default, so an input time of 25:10 rolls over to 01:10 on
        // the following day instead of failing.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        String dateTime=dateFormat.format(date);
        SimpleDateFormat timeFormat=new SimpleDateFormat("HH:mm");
        String time=timeFormat.format(date);
        RequestAirportOrder airportOrder=new RequestAirportOrder();
        airportOrder.setUserId(UserPre.getUserID());
        airportOrder.setFromAddr(onArea);
        airportOrder.setToAddr(offArea);
        airportOrder.setUseCarDate(dateTime);
        airportOrder.setUseCarTime(time);
        // etBranch is sent as the flight number, and the passenger count and remark pass through
        // as strings without checks.
        airportOrder.setFlightNumber(etBranch);
        airportOrder.setPassengerNumber(userNumber);
        airportOrder.setRemark(remark);
        Gson gson=new Gson();
        String data=gson.toJson(airportOrder);
        try {
            // Unlike the parse above, a failure from this point on is only printed and not thrown.
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 行程租车
     * @param line
     * @param brand
     * @param seatNumber
     * @param carNumber
     * @param userCarDate
     * @param returnCarDate
     * @param recvScope
     * @param isInvoice
     * @param invoiceName
     * @param invoiceSubj
     * @param fromAddr
     * @param toAddr
     * @param invoiceAddr
     * @param needService
     * @param invoiceLinkMan
     * @param invoiceLinkPhone
     * @param fromLng
     * @param fromLat
     * @param toLng
     * @param toLat
     * @param remark
     * @param returnAddr
     * @param httpRequestListener
     */
    public static void travelOrder(String line,String brand
            ,String seatNumber,String carNumber,String userCarDate,String returnCarDate,
                       int recvScope,int isInvoice,String invoiceName,String invoiceSubj,String fromAddr,
                       String toAddr,String invoiceAddr,String needService,
                       String invoiceLinkMan,String invoiceLinkPhone,
                       String fromLng,String fromLat,String toLng,String toLat,
                       String remark,String returnAddr,final HttpRequestListener<CommResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/travel/addTravelOrder.ashx";
        RequestParams params=new RequestParams();
        RequestTravelOrder travelOrder=new RequestTravelOrder();
        SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Unlike startReserver, a malformed userCarDate or returnCarDate is caught at the bottom
        // and only printed, so no request is sent and the listener gets no callback.
        try {
            Date date=format.parse(userCarDate);
            // The date and time formatters are built once and reused for both the use time and the
            // return time.
            SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
            String dateTime=dateFormat.format(date);
            SimpleDateFormat timeFormat=new SimpleDateFormat("HH:mm");
            String time=timeFormat.format(date);

            // The return timestamp uses the same pattern and the same lenient roll-over as the use
            // timestamp and is split the same way.
            Date returnDate=format.parse(returnCarDate);

            String returnDateTime=dateFormat.format(returnDate);
            String returnTime=timeFormat.format(returnDate);


            travelOrder.setUserId(UserPre.getUserID());
            travelOrder.setLine(line);
            travelOrder.setUseCarTime(time);
            travelOrder.setUseCarDate(dateTime);
            travelOrder.setReturnCarTime(returnTime);
            travelOrder.setReturnCarDate(returnDateTime);
            travelOrder.setCarBrand(brand);
            travelOrder.setSeatNumber(seatNumber);
            travelOrder.setCarNumber(carNumber);
            // The coordinates already arrive as strings; the concatenation turns a null into the
            // text "null", which Gson then writes out instead of omitting the field.
            travelOrder.setFromLat(""+fromLat);
            travelOrder.setFromLng(""+fromLng);
            travelOrder.setToLat(""+toLat);
            travelOrder.setToLng(""+toLng);
            travelOrder.setFromAddr(fromAddr);
            travelOrder.setToAddr(toAddr);
            travelOrder.setInvoiceAddr(invoiceAddr);
            travelOrder.setInvoiceLinkMan(invoiceLinkMan);
            travelOrder.setInvoiceLinkPhone(invoiceLinkPhone);
            // isInvoice and recvScope are the only numeric fields in this body, so Gson writes
            // them as JSON numbers while everything else is a string.
            travelOrder.setIsInvoice(isInvoice);
            travelOrder.setInvoiceSubj(invoiceSubj);
            travelOrder.setInvoiceName(invoiceName);
            travelOrder.setRecvScope(recvScope);
            travelOrder.setNeedService(needService);
            travelOrder.setRemark(remark);
            travelOrder.setReturnAddr(returnAddr);
            Gson gson=new Gson();
            // Serialisation and encryption happen only after both timestamps have parsed, so a bad
            // date stops the request before any JSON is built.
            String data=gson.toJson(travelOrder);
            try {
                data= DESUtil.encryptThreeDESECB(data);
                params.add("data", data);
                onHttpPost(url, params, httpRequestListener);
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * 确定开始服务
     * @param orderId
     * @param httpRequestListener
     */
    public static void startServer(String orderId,final HttpRequestListener<CommResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/travel/confirmTravelOrderSevice.ashx";
        RequestParams params=new RequestParams();
        // The RequestBJList body from getBJList (user ID plus order ID) is reused here; only the
        // endpoint differs.
        RequestBJList bjList=new RequestBJList();
        bjList.setUserId(UserPre.getUserID());
        bjList.setOrderId(orderId);
        Gson gson=new Gson();
        String data=gson.toJson(bjList);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 选择报价
     * @param orderId
     * @param priceId
     * @param httpRequestListener
     */
    public static void selectPrice(String orderId,String priceId,final HttpRequestListener<CommResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/travel/selTravelOrderPrice.ashx";
        RequestParams params=new RequestParams();
        RequestPrice requestPrice=new RequestPrice();
        requestPrice.setUserId(UserPre.getUserID());
        requestPrice.setOrderId(orderId);
        // The order ID and the chosen price ID are both sent unchanged as strings.
        requestPrice.setPriceId(priceId);
        Gson gson=new Gson();
        String data=gson.toJson(requestPrice);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取支付凭据
     * @param price
     * @param channel
     * @param orderId
     * @param httpRequestListener
     */
    public static void onPay(String price,String channel,String orderId,final HttpRequestListener<PayResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/sys/getPingCharge.ashx";
        RequestParams params=new RequestParams();
        RequestOnPay pay=new RequestOnPay();
        pay.setUserId(UserPre.getUserID());
        // price goes into the amount field exactly as the caller supplied it, with no conversion
        // or rounding here, so its units and format are the caller's responsibility.
        pay.setAmount(price);
        pay.setChannel(channel);
        pay.setOrderId(orderId);
        Gson gson=new Gson();
        String data=gson.toJson(pay);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 查看报价信息
     * @param priceId
     * @param httpRequestListener
     */
    public static void viewOrderPrice(String priceId,final HttpRequestListener<ViewOrderResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/travel/viewOrderPrice.ashx";
        RequestParams params=new RequestParams();
        RequestViewOrderPrice viewOrderPrice=new RequestViewOrderPrice();
        viewOrderPrice.setUserId(UserPre.getUserID());
        // The quote is identified by its price ID alone; no order ID is sent.
        viewOrderPrice.setPriceId(priceId);
        Gson gson=new Gson();
        String data=gson.toJson(viewOrderPrice);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 评论
     * @param orderId
     * @param star
     * @param star2
     * @param star3
     * @param content
     * @param httpRequestListener
     */
    public static void addTravelOrderComment(String orderId,float star,float star2,float star3,String content,final HttpRequestListener<CommResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/travel/addTravelOrderComment.ashx";
        RequestParams params=new RequestParams();
        RequestEvaulate evaulate=new RequestEvaulate();
        evaulate.setUserId(UserPre.getUserID());
        // The order ID is written to the log on every call, before the body is built.
        LogUtil.e("orderId"+orderId);
        evaulate.setOrderId(orderId);
        // Each rating is cast to int before becoming a string, so fractions are dropped toward
        // zero: 4.5 becomes "4" and 0.5 becomes "0".
        evaulate.setStar(""+(int) star);
        evaulate.setStar2(""+(int) star2);
        evaulate.setStar3(""+(int) star3);
        evaulate.setCommentContent(content);
        Gson gson=new Gson();
        String data=gson.toJson(evaulate);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取城市列表
     * @param httpRequestListener
     */
    public static void getCity(final HttpRequestListener<CityResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url +="/sys/getCity.ashx";
        // No body is built or encrypted, so this is the only request here posted with an empty
        // form.
        RequestParams params=new RequestParams();
        onHttpPost(url, params, httpRequestListener);
    }

    /**
     * 检测版本
     * @param httpRequestListener
     */
    public static void checkVersion(final HttpRequestListener<VersionResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/sys/getVer.ashx";
        RequestParams params=new RequestParams();
        // There is no request entity; an empty payload still goes through encryption, so the
        // "data" field is present as in the other calls.
        String data="";
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设置默认发票
     * @param addId
     * @param httpRequestListener
     */

    public static void setDefaultInvoice(String addId,final HttpRequestListener<LoginResponse> httpRequestListener){
        String url="http://test.passenger-bus.example/api/app/user";
        url+="/travel/defaultInvoiceAddr.ashx";
        RequestParams params=new RequestParams();
        RequestDefaultInvoice defaultInvoice=new RequestDefaultInvoice();
        defaultInvoice.setUserId(UserPre.getUserID());
        // addId is stored as the address ID, and the reply is parsed as a LoginResponse, as in
        // addInvoice.
        defaultInvoice.setAddrId(addId);
        Gson gson=new Gson();
        String data=gson.toJson(defaultInvoice);
        try {
            data= DESUtil.encryptThreeDESECB(data);
            params.add("data", data);
            onHttpPost(url, params, httpRequestListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
