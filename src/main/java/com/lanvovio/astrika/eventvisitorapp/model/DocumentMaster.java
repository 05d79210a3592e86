/*
 * Describes one document: title, description, active flag, an absolute path, relative paths for
 * the front and back sides, a last-modified date and a DocumentType. It is parcelled as a single
 * Bundle. The id and date are written only when non-null and are read back only when their keys
 * exist, so null survives the round trip. The docType travels as its integer id and is mapped back
 * with DocumentType.fromInt.
 */
package com.lanvovio.astrika.eventvisitorapp.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class DocumentMaster implements Parcelable {

    private Long documentId;
    private boolean active;
    private String title;
    private String documentPath;
    private String relativePath;
    private String relativePathBackSide;
    private String description;
    private Date lastModifiedOn;
    private DocumentType docType;

    public String getRelativePathBackSide() {
        return relativePathBackSide;
    }

    public void setRelativePathBackSide(String relativePathBackSide) {
        this.relativePathBackSide = relativePathBackSide;
    }

    /**
     * getDocumentid/setDocumentid and getDocumentId/setDocumentId read and write the same
     * documentId field.
     */
    public Long getDocumentid() {
        return documentId;
    }

    public void setDocumentid(Long documentId) {
        this.documentId = documentId;
    }

    /**
     * Boxes the primitive active field. This pair shares that field with
     * isActive/setActive(boolean).
     */
    public Boolean getActive() {
        return active;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDocumentPath() {
        return documentPath;
    }

    public void setDocumentPath(String documentPath) {
        this.documentPath = documentPath;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getLastModifiedOn() {
        return lastModifiedOn;
    }

    public void setLastModifiedOn(Date lastModifiedOn) {
        this.lastModifiedOn = lastModifiedOn;
    }

    public DocumentType getDocType() {
        return docType;
    }

    public void setDocType(DocumentType docType) {
        this.docType = docType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        // Skipping the key for a null id lets readFromBundle tell "no id" apart from an id of 0.
        if(documentId!=null)
            bundle.putLong("documentId", documentId);
        bundle.putBoolean("active", active);
        bundle.putString("title", title);
        bundle.putString("documentPath", documentPath);
        bundle.putString("relativePath", relativePath);
        bundle.putString("relativePathBackSide",relativePathBackSide);
        bundle.putString("description", description);
        if(lastModifiedOn!=null)
            bundle.putLong("lastModifiedOn", lastModifiedOn.getTime());
        // docType is stored as its integer id and must be non-null, because getId() is called
        // without a check.
        bundle.putInt("docType", docType.getId());
        dest.writeBundle(bundle);
    }

    public static final Creator<DocumentMaster> CREATOR = new Creator<DocumentMaster>() {
        @Override
        public DocumentMaster createFromParcel(Parcel p) {
            return new DocumentMaster(p);
        }

        @Override
        public DocumentMaster[] newArray(int size) {
            return new DocumentMaster[size];
        }


    };

    protected DocumentMaster(Parcel p) {
        readFromBundle(p);
    }


    private void readFromBundle(Parcel p) {
        Bundle data = p.readBundle();
        // The class loader is set before values are read from the Bundle.
        data.setClassLoader(getClass().getClassLoader());

        if (data != null) {
            // Without this check, getLong would turn a missing id into 0.
            if(data.containsKey("documentId"))
                documentId = data.getLong("documentId");
            active = data.getBoolean("active");
            title = data.getString("title");
            documentPath = data.getString("documentPath");
            relativePath = data.getString("relativePath");
            relativePathBackSide = data.getString("relativePathBackSide");
            description = data.getString("description");
            // containsKey keeps a missing date as null, not the epoch.
            if(data.containsKey("lastModifiedOn"))
                lastModifiedOn = new Date(data.getLong("lastModifiedOn"));
            // Reverses the getId() mapping used in writeToParcel.
            docType = DocumentType.fromInt(data.getInt("docType"));
        }
    }

}
