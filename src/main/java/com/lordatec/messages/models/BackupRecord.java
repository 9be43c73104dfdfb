/*
 * Immutable snapshot of one SMS. BackupRecordSerializer writes it field by field and rebuilds it
 * by passing the decoded values to this constructor in parameter order.
 */
package com.lordatec.messages.models;

/** One SMS as exported: its row in the SMS provider. */
public final class BackupRecord {
    public final int subscriptionId;
    public final String address;
    public final String body;
    public final long date;
    public final long dateSent;
    public final int locked;
    public final String protocol;
    public final int read;
    public final int status;
    public final int type;
    public final String serviceCenter;
    /**
     * The constructor does not take this field, so the serializer lists it last. It is written to
     * JSON so that BackupSerializer can pick this class on read. On read its value is dropped,
     * because the value array is cut to the constructor's parameter count.
     */
    public final BackupType backupType = BackupType.SMS;

    public BackupRecord(int subscriptionId, String address, String body, long date, long dateSent, int locked, String protocol, int read, int status, int type, String serviceCenter) {
        this.subscriptionId = subscriptionId;
        this.address = address;
        this.body = body;
        this.date = date;
        this.dateSent = dateSent;
        this.locked = locked;
        this.protocol = protocol;
        this.read = read;
        this.status = status;
        this.type = type;
        this.serviceCenter = serviceCenter;
    }
}
