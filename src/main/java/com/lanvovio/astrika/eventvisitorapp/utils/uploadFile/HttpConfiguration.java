package com.lanvovio.astrika.eventvisitorapp.utils.uploadFile;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * What one multipart upload sends: text fields, files and the connect and read timeouts in
 * milliseconds. The callers pass no request headers.
 */
public class HttpConfiguration {
    final URL url;
    /**
     * Each value is sent as UTF-8 text. A null value goes out as the word null.
     */
    final HashMap<String, String> params;
    final ArrayList<FileField> files;
    final HttpListener listener;
    /**
     * Both timeouts are in milliseconds, and 0 means wait without limit, as HttpURLConnection
     * treats it.
     */
    final int connectTimeout;
    final int readTimeout;

    public HttpConfiguration(URL url, HashMap<String, String> params, ArrayList<FileField> files, HttpListener listener,
                             Map<String, String> headers, int connectTimeout, int readTimeout) {
        this.url = url;
        this.params = params;
        this.files = files;
        this.listener = listener;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }
}
