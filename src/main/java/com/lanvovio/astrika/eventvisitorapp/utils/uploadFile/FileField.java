package com.lanvovio.astrika.eventvisitorapp.utils.uploadFile;

import java.io.File;

/**
 * A file sent as one part of a multipart upload, under the given field name.
 */
public class FileField {
    private final File file;
    private final String fieldName;

    /**
     * The file is held by reference. Its size and bytes are read only when the upload runs, so it
     * must still exist then.
     */
    public FileField(File file, String fieldName) {
        this.file = file;
        this.fieldName = fieldName;
    }

    public File getFile() {
        return file;
    }

    public String getFieldName() {
        return fieldName;
    }
}
