/*
 * Sends one multipart/form-data POST on a background thread and relays its course to an
 * HttpListener on the main thread. doInBackground writes each text field, then streams each file
 * in chunks, publishing (total, done) byte counts; a lone -1 published before that stands for the
 * start. onProgressUpdate tells the two kinds of update apart, and onPostExecute turns the
 * returned status into onResponse for 2xx or onFailure otherwise, with result holding the body
 * read back.
 */
package com.lanvovio.astrika.eventvisitorapp.utils.uploadFile;

import android.os.AsyncTask;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Posts one HttpConfiguration as multipart/form-data in the background and reports to its listener on
 * the main thread: the start, the progress of the files, then the reply or the failure (-1 when the
 * request could not be sent, else the HTTP status).
 */
public class HttpPoster extends AsyncTask<HttpConfiguration, Integer, Integer> {
    /**
     * Built once when the class loads, so every upload in one process uses the same boundary text,
     * and that text must not occur inside any field or file content.
     */
    private static final String BOUNDARY = "----EventVisitorBoundary" + System.currentTimeMillis();
    private static final String LINE = "\r\n";

    private HttpListener listener;
    /**
     * Reply body, written on the background thread and read in onPostExecute; it stays null when
     * an IOException ends the request.
     */
    private String result;

    @Override
    protected Integer doInBackground(HttpConfiguration... configurations) {
        HttpConfiguration config = configurations[0];
        listener = config.listener;
        // A single -1 marks the start; onProgressUpdate checks values[0] for it, while byte
        // progress comes as two values.
        publishProgress(-1);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) config.url.openConnection();
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            for (Map.Entry<String, String> param : config.params.entrySet()) {
                out.writeBytes("--" + BOUNDARY + LINE);
                out.writeBytes("Content-Disposition: form-data; name=\"" + param.getKey() + "\"" + LINE + LINE);
                out.write(String.valueOf(param.getValue()).getBytes("UTF-8"));
                out.writeBytes(LINE);
            }
            // Sum of all file lengths, so progress covers every file: files of 1000 and 3000 bytes
            // give a total of 4000, and done reaches 1000 after the first file.
            int total = 0;
            for (FileField field : config.files) {
                total += (int) field.getFile().length();
            }
            int done = 0;
            byte[] buffer = new byte[8192];
            for (FileField field : config.files) {
                String name = field.getFile().getName();
                // Content type from the file's extension; the part header falls back to
                // application/octet-stream when the extension is unknown.
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(name));
                out.writeBytes("--" + BOUNDARY + LINE);
                out.writeBytes("Content-Disposition: form-data; name=\"" + field.getFieldName() + "\"; filename=\"" + name + "\"" + LINE);
                out.writeBytes("Content-Type: " + (type != null ? type : "application/octet-stream") + LINE + LINE);
                InputStream in = new FileInputStream(field.getFile());
                try {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        publishProgress(total, done);
                    }
                } finally {
                    in.close();
                }
                out.writeBytes(LINE);
            }
            // A boundary followed by -- ends the multipart body, and the response code is asked
            // for only after the stream is closed.
            out.writeBytes("--" + BOUNDARY + "--" + LINE);
            out.flush();
            out.close();

            int status = connection.getResponseCode();
            // For codes of 400 and above the body comes from the error stream, which may be null,
            // hence the check below.
            InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (body != null) {
                int read;
                while ((read = body.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                body.close();
            }
            result = bytes.toString("UTF-8");
            return status;
        } catch (IOException e) {
            // -1 means no status came back, and onPostExecute passes it to onFailure.
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (values[0] == -1) {
            listener.onStartTransfer(0);
        } else {
            listener.onProgress(values[0], values[1]);
        }
    }

    @Override
    protected void onPostExecute(Integer status) {
        if (status >= 200 && status < 300) {
            listener.onResponse(0, status, result);
        } else {
            listener.onFailure(0, status);
        }
    }
}
