package com.lanvovio.astrika.eventvisitorapp.utils.uploadFile;

/**
 * Hears how a multipart upload goes; every call comes on the main thread.
 */
public interface HttpListener {
    /**
     * HttpPoster always passes 0 as requestId.
     */
    void onStartTransfer(int requestId);

    /**
     * Both counts are bytes of the files only; the text fields are not counted.
     */
    void onProgress(int totalData, int completed);

    void onFailure(int requestId, long errorCode);

    void onResponse(int requestId, int responseCode, String result);
}
