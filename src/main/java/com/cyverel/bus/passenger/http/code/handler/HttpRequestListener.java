/*
 * Base response handler for the async HTTP client. On success it decodes the body into T with Gson
 * when a target class was given, or passes the raw text through otherwise, and then calls
 * onResponse. Any loading dialog it owns is dismissed on success, on failure and on finish.
 */
package com.cyverel.bus.passenger.http.code.handler;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.widget.dialog.LoadingDialog;

import org.apache.http.Header;

public abstract class HttpRequestListener<T> extends AsyncHttpResponseHandler {

    /**
     * Target type for Gson. Null selects the raw-string path in onSuccess.
     */
    private Class<T> clazz;
    private LoadingDialog mDialog;

    protected HttpRequestListener() {
    }

    public HttpRequestListener(Class<T> clazz) {
        this.clazz = clazz;
    }

    public Class<T> getClazz() {
        return clazz;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.e("http onStart");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // The body is decoded with the platform default charset, not one taken from the response
        // headers.
        String json = new String(bytes);
        LogUtil.e("success:" + json);
        dismissLoadingDialog();
        try {
            if (clazz != null) {
                Gson gson = new Gson();
                // A body that doesn't fit clazz throws here and goes to the catch, so onResponse
                // is skipped for that response.
                T t = gson.fromJson(json, clazz);
                onResponse(t);
            } else {
                // Without a target class the raw body is handed over as a String
                T t = (T) new String(bytes);
                onResponse(t);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // This also catches exceptions thrown by the subclass's onResponse, so a bug there is
            // reported as a failed request with the original status code.
            onFailure(statusCode, headers, bytes, e);
        }
    }

    public abstract void onResponse(T response);

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        dismissLoadingDialog();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LogUtil.e("onFinish");
        dismissLoadingDialog();
    }

    public void showLoadingDialog(Context context, String msg) {
        // Walk up to the top-level activity so the dialog attaches to a valid window
        Activity activity = (Activity) context;
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }

        // Only the first call creates a dialog. Later calls, even with a new message, keep the
        // existing one.
        if (mDialog == null) {
            mDialog = new LoadingDialog(activity);
            mDialog = mDialog.getDialog(activity, msg);
        }

    }

    public void dismissLoadingDialog() {
        try {
            LogUtil.e("mDialog" + mDialog);
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
