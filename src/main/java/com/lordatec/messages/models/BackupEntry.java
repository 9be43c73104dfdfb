/*
 * BackupEntrySerializer reads and writes these as the addresses list of a MessageBackup. All three
 * fields are stored exactly as given, charset included, with no conversion.
 */
package com.lordatec.messages.models;

/** One address of a backed-up MMS (type 137 sender, 151 recipient). */
public final class BackupEntry {
    public final String address;
    public final int type;
    public final int charset;

    public BackupEntry(String address, int type, int charset) {
        this.address = address;
        this.type = type;
        this.charset = charset;
    }
}
