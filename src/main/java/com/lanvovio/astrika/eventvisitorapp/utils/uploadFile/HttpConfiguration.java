package com.lanvovio.astrika.eventvisitorapp.utils.uploadFile;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * What one multipart upload sends: text fields, files, extra request headers (may be null) and the
 * connect and read timeouts in milliseconds.
 */
public class HttpConfiguration {
    final URL url;
    final HashMap<String, String> params;
    final ArrayList<FileField> files;
    final HttpListener listener;
    final Map<String, String> headers;
    final int connectTimeout;
    final int readTimeout;

    public HttpConfiguration(URL url, HashMap<String, String> params, ArrayList<FileField> files, HttpListener listener,
                             Map<String, String> headers, int connectTimeout, int readTimeout) {
        this.url = url;
        this.params = params;
        this.files = files;
        this.listener = listener;
        this.headers = headers;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }
}
