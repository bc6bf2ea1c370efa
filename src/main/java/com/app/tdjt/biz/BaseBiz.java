/*
 * Runs a GET of SERVER_URL plus a path on a new thread, then parses the body on the main thread
 * and dispatches it. Code 0 goes to onSuccess; any other code goes to onFail with msg. A body that
 * cannot be parsed, including an IOException's text, goes to onFail with code -1.
 */
package com.app.tdjt.biz;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * @desc: 服务器请求：后台线程请求，主线程回调。code 为 0 时成功，否则失败
 */
public abstract class BaseBiz {
    public static final String SERVER_URL = "http://localhost:8089/";

    protected void get(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String answer;
                try (InputStream in = new URL(SERVER_URL + path).openStream()) {
                    // The \\A delimiter matches only at the start of input, so next() returns the
                    // whole body as one string.
                    answer = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                } catch (IOException e) {
                    answer = e.toString(); // not JSON: reaches onFail with code -1
                }
                final String body = answer;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A JSONException thrown from a subclass's onSuccess is also caught
                            // below, so a malformed data field reaches onFail with the raw body
                            // and -1.
                            JSONObject json = new JSONObject(body);
                            if (json.getInt("code") == 0) {
                                onSuccess(json);
                            } else {
                                onFail(json.getString("msg"), json.getInt("code"));
                            }
                        } catch (JSONException e) {
                            onFail(body, -1);
                        }
                    }
                });
            }
        }).start();
    }

    protected abstract void onSuccess(JSONObject json) throws JSONException;

    protected abstract void onFail(String errMsg, int errCode);
}
