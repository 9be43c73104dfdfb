/*
 * The two message kinds. BackupTypeSerializer writes them lower-cased, as "sms" and "mms".
 */
package com.lordatec.messages.models;

/** What a backed-up message is. */
public enum BackupType {
    SMS,
    MMS
}
