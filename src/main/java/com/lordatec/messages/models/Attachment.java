/*
 * Holds one attachment's content Uri, MIME type and file name, plus optional pixel dimensions. The
 * five-argument constructor calls the three-argument one first and then sets width and height,
 * which otherwise stay 0.
 */
package com.lordatec.messages.models;

import android.net.Uri;

/** A file attached to a message. */
public final class Attachment {
    public final Uri uri;
    public final String mimetype;
    public final String filename;

    public Attachment(Uri uri, String mimetype, String filename) {
        this.uri = uri;
        this.mimetype = mimetype;
        this.filename = filename;
    }

    // Pixel size of an image or video attachment; 0 when unknown.
    public int width;
    public int height;

    public Attachment(Uri uri, String mimetype, String filename, int width, int height) {
        this(uri, mimetype, filename);
        this.width = width;
        this.height = height;
    }
}
