// Working replacement for afinal's FinalHttp download (afinal is served by no registry): download()
// fetches the url (passed through the app's host setting, HttpApi.url) over HttpURLConnection on a
// background thread into the target file, and reports onLoading(count, current), then onSuccess(file)
// or onFailure(error, HTTP status or 0, message) on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.cyverel.bus.passenger.http.code.api.HttpApi;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FinalHttp {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returns nothing and keeps no handle on the worker thread, unlike afinal, whose download
     * hands back an HttpHandler the caller can use to stop the transfer; here a started download
     * always runs until it finishes or fails.
     */
    public void download(final String url, final String target, final AjaxCallBack<File> callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(HttpApi.url(url)).openConnection();
                    final int status = connection.getResponseCode();
                    if (status >= 300) {
                        final String message = connection.getResponseMessage();
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(new IOException("HTTP " + status + " " + message), status, message);
                            }
                        });
                        return;
                    }
                    final long count = connection.getContentLengthLong();
                    File file = new File(target);
                    long current = 0;
                    long lastReport = 0;
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            long now = SystemClock.uptimeMillis();
                            if (now - lastReport >= 1000) {
                                lastReport = now;
                                reportLoading(callBack, count, current);
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    if (current > 0) {
                        reportLoading(callBack, count, current);
                    }
                    final File done = file;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(done);
                        }
                    });
                } catch (final IOException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e, 0, e.getMessage());
                        }
                    });
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    private void reportLoading(final AjaxCallBack<File> callBack, final long count, final long current) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(count, current);
            }
        });
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }
}
