/*
 * Immutable snapshot of one MMS. MessageBackupSerializer rebuilds it by passing the decoded values
 * to this constructor positionally, in the order declared here.
 */
package com.lordatec.messages.models;

import java.util.List;

/** One MMS as exported: its row in the MMS provider with its parts and addresses. */
public final class MessageBackup {
    public final String creator;
    public final String contentType;
    public final int deliveryReport;
    public final long date;
    public final long dateSent;
    public final int locked;
    public final int messageType;
    public final int messageBox;
    public final int read;
    public final int readReport;
    public final int seen;
    public final int textOnly;
    public final int status;
    public final int subjectCharset;
    public final int subscriptionId;
    public final String transactionId;
    /**
     * Serialized as a JSON array through BackupItemSerializer. The list is stored as passed, not
     * copied, so later changes by the caller show through.
     */
    public final List<BackupItem> parts;
    /**
     * Each entry's type tells sender from recipient. An empty list round-trips as [].
     */
    public final List<BackupEntry> addresses;
    /**
     * The constructor does not take this field. It is written so that BackupSerializer can tell an
     * MMS from an SMS on read, and the value read back is dropped when the constructor is called.
     */
    public final BackupType backupType = BackupType.MMS;

    public MessageBackup(String creator, String contentType, int deliveryReport, long date, long dateSent, int locked, int messageType, int messageBox, int read, int readReport, int seen, int textOnly, int status, int subjectCharset, int subscriptionId, String transactionId, List<BackupItem> parts, List<BackupEntry> addresses) {
        this.creator = creator;
        this.contentType = contentType;
        this.deliveryReport = deliveryReport;
        this.date = date;
        this.dateSent = dateSent;
        this.locked = locked;
        this.messageType = messageType;
        this.messageBox = messageBox;
        this.read = read;
        this.readReport = readReport;
        this.seen = seen;
        this.textOnly = textOnly;
        this.status = status;
        this.subjectCharset = subjectCharset;
        this.subscriptionId = subscriptionId;
        this.transactionId = transactionId;
        this.parts = parts;
        this.addresses = addresses;
    }
}
