/*
 * Runs one GET on its own thread and reports the outcome to the caller's handler; call start() so
 * that run executes off the main thread. run builds the query from params, swaps in the base URL
 * stored in SharedPreferencesTools when one is set, and reads the whole body only for status 200.
 * The message goes out whether the request succeeded or failed with an I/O error, so the caller
 * hears back either way.
 */
package com.lanvaro.xiaofeidaikuan.http;

import android.os.Handler;
import android.os.Message;

import com.lanvaro.xiaofeidaikuan.GobyApplication;
import com.lanvaro.xiaofeidaikuan.utils.SharedPreferencesTools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends a GET with the params as its query and hands the handler a Message: what is the HTTP
 * status (-1 when no answer came) and, for 200, obj is the response body. When the setting
 * HTTP_BASE_URL holds a base URL, it replaces the scheme, host and port of the url.
 */
public class HttpGetRequest extends Thread {
    private String url;
    private HashMap<String, String> params;
    private Handler handler;

    // Every caller passes false, null, null for the last three, which change nothing here.
    public HttpGetRequest(String url, HashMap<String, String> params, Handler handler,
                          boolean unusedFlag, Object unusedFirst, Object unusedSecond) {
        this.url = url;
        this.params = params;
        this.handler = handler;
    }

    @Override
    public void run() {
        // obtainMessage binds the message to this handler, so sendMessage below delivers it on the
        // handler's own thread.
        Message message = handler.obtainMessage();
        try {
            StringBuilder query = new StringBuilder();
            // HashMap has no fixed order, so with several params their order in the query may
            // vary. Keys and values are encoded as UTF-8 form text; for example, the pair question
            // → "a b" yields "?question=a+b".
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.append(query.length() == 0 ? "?" : "&")
                        .append(URLEncoder.encode(param.getKey(), "UTF-8")).append("=")
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            // The query is either empty or starts with a question mark, so a url that already has
            // a query would get a second one.
            URL target = new URL(url + query);
            String baseUrl = SharedPreferencesTools.getInstance(GobyApplication.getGobyApplication())
                    .getValue(SharedPreferencesTools.HTTP_BASE_URL);
            if (!baseUrl.isEmpty()) {
                // getFile keeps the path and query and drops the scheme, host and port; for
                // example, path /question with query ?question=x under base B becomes B +
                // "/question?question=x".
                target = new URL(baseUrl + target.getFile());
            }
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            // getResponseCode sends the request. Any status other than 200 ends the request here,
            // with that status in what and obj left unset.
            message.what = connection.getResponseCode();
            if (message.what == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // The body is read in 4096-byte chunks until end of stream and decoded only once
                // all bytes are in, so a UTF-8 character split across two chunks still decodes
                // whole.
                for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                    body.write(buffer, 0, read);
                }
                in.close();
                message.obj = body.toString("UTF-8");
            }
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
            message.what = -1;
        }
        // This send sits outside the try, so it runs after both success and I/O failure.
        handler.sendMessage(message);
    }
}
