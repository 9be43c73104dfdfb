/*
 * BackupItemSerializer writes these as elements of a MessageBackup's parts list. All four fields
 * are nullable strings, so a null value round-trips, but each key must still be present when the
 * item is read back.
 */
package com.lordatec.messages.models;

/** One part of a backed-up MMS: its type and name, and its text or Base64 data. */
public final class BackupItem {
    public final String contentType;
    public final String name;
    public final String text;
    public final String data;

    public BackupItem(String contentType, String name, String text, String data) {
        this.contentType = contentType;
        this.name = name;
        this.text = text;
        this.data = data;
    }
}
