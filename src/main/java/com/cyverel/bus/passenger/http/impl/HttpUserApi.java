/*
 * Sends the app's user account requests: registration, login, password reset and change,
 * verification codes, avatar upload, company and real-name checks, and update-status queries. Each
 * method follows one path. It appends an endpoint path to a common base address and fills a
 * request object or map. It turns that into JSON with Gson and encrypts the JSON with
 * DESUtil.encryptThreeDESECB. It puts the result in a single form field named data and hands it to
 * the inherited onHttpPost with the caller's listener. Methods that act for the current user read
 * the ID from UserPre rather than taking it as a parameter, so a user must be stored there first.
 */
package com.cyverel.bus.passenger.http.impl;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.CodeResponse;
import com.cyverel.bus.passenger.entity.json.LoginResponse;
import com.cyverel.bus.passenger.entity.json.MessageResponse;
import com.cyverel.bus.passenger.entity.json.RegistResponse;
import com.cyverel.bus.passenger.entity.request.RequestCode;
import com.cyverel.bus.passenger.entity.request.RequestEditPwd;
import com.cyverel.bus.passenger.entity.request.RequestQyrz;
import com.cyverel.bus.passenger.entity.request.RequestRegist;
import com.cyverel.bus.passenger.entity.request.RequestSmrz;
import com.cyverel.bus.passenger.entity.request.RequestUplod;
import com.cyverel.bus.passenger.entity.request.RequestUser;
import com.cyverel.bus.passenger.http.code.api.HttpApi;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.util.DESUtil;
import com.cyverel.bus.passenger.util.LogUtil;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

/**
 * Every method is static and returns void, so the caller learns the outcome only through the
 * listener passed in.
 */
public class HttpUserApi extends HttpApi {

    //注册
    public static void register(String userName, String password, String verifyCode,int sex,
                                HttpRequestListener<RegistResponse> httpRequestListener) {

        String url = "http://test.passenger.example/api/app/user";
        url += "/login/userReg.ashx";
        RequestParams param = new RequestParams();
        RequestRegist regist=new RequestRegist();
        regist.setUserName(userName);
        regist.setVerifyCode(verifyCode);
        regist.setPassword(password);
        regist.setSex(sex);
        // Gson writes the object's fields by name and by default leaves out fields that are null,
        // so the JSON holds the values set above plus any non-null defaults of the request class.
        String data = new Gson().toJson(regist);

        try {
            // If encryption throws, the catch only prints the stack trace and onHttpPost is
            // skipped, so the listener gets no callback for this call. The same pattern repeats in
            // the methods below, except uploadAvatar.
            data= DESUtil.encryptThreeDESECB(data);
            // The server receives one form field, data, holding the encrypted JSON; the individual
            // values are not sent as separate fields.
            param.add("data", data);
            onHttpPost(url, param, httpRequestListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //用户登录
    public static void login(String userName, String password, HttpRequestListener<LoginResponse> httpRequestListener) {

        String url = "http://test.passenger.example/api/app/user";
        url += "/login/userLogin.ashx";
        RequestParams param = new RequestParams();
        RequestUser user = new RequestUser();
        user.setUserName(userName);
        user.setPassword(password);
        String data = new Gson().toJson(user);

        try {
            data= DESUtil.encryptThreeDESECB(data);
            param.add("data", data);
            onHttpPost(url, param, httpRequestListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //用户忘记密码
    public static void forgotPwd(String useName, String password, String verifyCode,
                                 HttpRequestListener<LoginResponse> httpRequestListener) {
        String url = "http://test.passenger.example/api/app/user";
        url += "/login/forgotPwd.ashx";
        RequestParams param = new RequestParams();
        // Reuses the registration request class but sets no sex, so Gson writes whatever that
        // field holds by default, or omits it if it is null.
        RequestRegist regist=new RequestRegist();
        regist.setUserName(useName);
        regist.setPassword(password);
        regist.setVerifyCode(verifyCode);
        String data = new Gson().toJson(regist);

        try {
            data= DESUtil.encryptThreeDESECB(data);
            param.add("data", data);
            onHttpPost(url, param, httpRequestListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //获取验证码
    public static void getCode(String useName, HttpRequestListener<CodeResponse> httpRequestListener) {
        String url = "http://test.passenger.example/api/app/user";
        url += "/sys/getVerifyCode.ashx";
        RequestParams param = new RequestParams();
        RequestCode code=new RequestCode();
        // The user name argument is sent as the mobile number of the code request.
        code.setMobile(useName);
        String data = new Gson().toJson(code);

        try {
            data= DESUtil.encryptThreeDESECB(data);
            param.add("data", data);
            onHttpPost(url, param, httpRequestListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //修改密码
    public static void editPwd(String oldPwd, String newPwd, HttpRequestListener<LoginResponse> httpRequestListener) {
        String url = "http://test.passenger.example/api/app/user";
        url += "/my/changePwd.ashx";
        RequestParams params = new RequestParams();
        RequestEditPwd pwd = new RequestEditPwd();
        LogUtil.e("editPwd_userPwd"+ UserPre.getUserID());
        // The stored user ID goes through Integer.valueOf before being set on the request, unlike
        // submitQyrz and submitSmrz, which pass it as read.
        pwd.setUserId(Integer.valueOf(UserPre.getUserID()));
        pwd.setOldPwd(oldPwd);
        pwd.setNewPwd(newPwd);
        String data=new Gson().toJson(pwd);
        try {
            data=DESUtil.encryptThreeDESECB(data);
            params.add("data",data);
            onHttpPost(url,params,httpRequestListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //上传头像
    public static void uploadAvatar(String imgUrl, HttpRequestListener<LoginResponse> httpRequestListener) {
        LogUtil.e("img" + imgUrl);
        File mPhotoFile = null;
        try {
            // new File(URI) needs an absolute file: URI. When the string cannot be parsed, the
            // catch leaves mPhotoFile null. Other URI forms make File throw
            // IllegalArgumentException, which this catch does not handle.
            mPhotoFile = new File(new URI(imgUrl));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        LogUtil.e("mPhotoFile"+mPhotoFile);
        String url = "http://test.passenger.example/api/app/user";
        url += "/my/uploadHeadPic.ashx";
        RequestParams params = new RequestParams();
        RequestUplod uplod=new RequestUplod();
        uplod.setPlatform("");
        uplod.setUserId(Integer.valueOf(UserPre.getUserID()));
        String data=new Gson().toJson(uplod);
            try {
                data=DESUtil.encryptThreeDESECB(data);
                params.add("data",data);
                // The file is attached beside the encrypted data field, which makes RequestParams
                // send the request as a multipart upload.
                params.put("image",mPhotoFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        // This post sits outside the try, so, unlike the other methods, it is sent even when
        // encryption or attaching the image throws. It then carries whatever fields were added
        // before the failure.
        onHttpPost(url,params,httpRequestListener);
    }

    //企业认证
    public static void submitQyrz(String trueName, String idCard, String corpName, String corpCode,
                                  String legalName, String legalIDCard,
                                  HttpRequestListener<LoginResponse> httpRequestListener) {
        String url="http://test.passenger.example/api/app/user";
        url+="/my/checkCorpUser.ashx";
        RequestParams params =new RequestParams();
        RequestQyrz qyrz=new RequestQyrz();
        qyrz.setUserId(UserPre.getUserID());
        qyrz.setCorpCode(corpCode);
        qyrz.setCorpName(corpName);
        qyrz.setIdCard(idCard);
        qyrz.setLegalIDCard(legalIDCard);
        qyrz.setLegalName(legalName);
        qyrz.setTrueName(trueName);
        String data=new Gson().toJson(qyrz);
        try {
            data=DESUtil.encryptThreeDESECB(data);
            params.add("data",data);
            onHttpPost(url,params,httpRequestListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //实名认证
    public static  void submitSmrz(String trueName, String idCard,
                                   HttpRequestListener<LoginResponse> httpRequestListener) {
        String url="http://test.passenger.example/api/app/user";
        url+="/my/checkTrueName.ashx";
        RequestParams params =new RequestParams();
        RequestSmrz smrz=new RequestSmrz();
        smrz.setUserId(UserPre.getUserID());
        smrz.setTrueName(trueName);
        smrz.setIdCard(idCard);
        String data=new Gson().toJson(smrz);
        try {
            data=DESUtil.encryptThreeDESECB(data);
            params.add("data",data);
            onHttpPost(url,params,httpRequestListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //app更新信息查询
    public static void messageState(HttpRequestListener<MessageResponse> httpRequestListener) {
        String url="http://test.passenger.example/api/app/user";
        url+="/sys/getUpdateStatus.ashx";
        RequestParams param=new RequestParams();
        // A map is serialized instead of a request class; for a user ID of 12, Gson produces
        // {"userId":12} before encryption.
        Map<String,Integer> map=new HashMap<>();
        map.put("userId",Integer.valueOf(UserPre.getUserID()));
        String data=new Gson().toJson(map);
        try {
            data=DESUtil.encryptThreeDESECB(data);
            param.add("data",data);
            onHttpPost(url,param,httpRequestListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //app更新已读状态设置
    public static void setMessageState(int bizType, HttpRequestListener<MessageResponse> httpRequestListener) {
        String url="http://test.passenger.example/api/app/user";
        url+="/sys/setUpdateStatus.ashx";
        RequestParams param=new RequestParams();
        Map<String,Integer> map=new HashMap<>();
        map.put("userId",Integer.valueOf(UserPre.getUserID()));
        // For user 12 and bizType 3 the JSON is {"userId":12,"bizType":3} or the same keys in
        // another order, since the order follows HashMap iteration, not insertion.
        map.put("bizType",bizType);
        String data=new Gson().toJson(map);
        try {
            data=DESUtil.encryptThreeDESECB(data);
            param.add("data",data);
            onHttpPost(url,param,httpRequestListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
