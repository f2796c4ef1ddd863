/*
 * Passes a null class, so the base listener skips Gson and delivers the raw response body as a
 * String.
 */
package com.cyverel.bus.passenger.http.code.handler;

public abstract class HttpSimpleRequestListener extends HttpRequestListener<String> {


    protected HttpSimpleRequestListener() {
        super(null);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public abstract void onResponse(String response);

}
