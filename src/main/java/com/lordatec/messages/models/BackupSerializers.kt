/*
 * Converts backup models to JSON and back with hand-written kotlinx.serialization serializers that
 * work by reflection over public fields. BackupModelSerializer turns a list of (field name, child
 * serializer) pairs into a class descriptor. It reads each field with Class.getField when writing
 * and calls the class's single constructor when reading. The per-class objects supply these lists,
 * and MessageBackupSerializer nests the item and entry serializers for its parts and addresses.
 * BackupSerializer sits on top: on write it dispatches each list element by its runtime class, and
 * on read by its backupType string.
 */
package com.lordatec.messages.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A backup model as a JSON object: one element per public field, named as the field and written
 * with its child serializer. The elements come in constructor order, then the fields the
 * constructor does not take (backupType); every element must be present when read back.
 */
abstract class BackupModelSerializer<T : Any>(val type: Class<T>, val children: List<Pair<String, KSerializer<*>>>) : KSerializer<T> {
    /**
     * Element indices follow the children list, so index i in both serialize and deserialize
     * always means children[i]. Reordering the list changes the JSON key order and, on read, the
     * order of the constructor arguments.
     */
    override val descriptor = buildClassSerialDescriptor(type.name) {
        children.forEach { (name, child) -> element(name, child.descriptor) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: T) = encoder.encodeStructure(descriptor) {
        // Each field is looked up by name with Class.getField, so the name must match a public
        // field exactly or the write throws NoSuchFieldException. The unchecked cast means the
        // field's runtime value must fit the child serializer, for example a boxed Integer for
        // Int.serializer().
        children.forEachIndexed { index, (name, child) ->
            encodeSerializableElement(descriptor, index, child as KSerializer<Any?>, type.getField(name).get(value))
        }
    }

    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        // Values are stored by element index, so JSON keys may arrive in any order. With the
        // default Json configuration, a key that is not a listed element fails the read.
        val values = arrayOfNulls<Any>(children.size)
        // Presence is tracked separately from the values because a nullable element can
        // legitimately decode to null.
        val read = BooleanArray(children.size)
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // The listed child serializer decodes each value, so a wrong JSON type fails the read,
            // for example a string under "date".
            values[index] = decodeSerializableElement(descriptor, index, children[index].second)
            read[index] = true
        }
        // Any listed element missing from the object fails the read with its name. For example, a
        // BackupEntry object without "charset" throws instead of producing an entry with 0.
        val missing = read.indexOfFirst { !it }
        if (missing >= 0) throw SerializationException("Field '${children[missing].first}' is required for type ${type.name}")
        // single() requires exactly one public constructor, since Class.getConstructors returns
        // only public ones.
        val constructor = type.constructors.single()
        // The value array is cut to the constructor's parameter count, which drops trailing fields
        // such as backupType. For example, BackupRecord has 12 children and 11 parameters, so the
        // decoded backupType is discarded and the class sets its own value.
        type.cast(constructor.newInstance(*values.copyOf(constructor.parameterCount)))
    }
}

/** BackupType as its serial name: "sms" or "mms". */
object BackupTypeSerializer : KSerializer<BackupType> {
    override val descriptor = PrimitiveSerialDescriptor(BackupType::class.java.name, PrimitiveKind.STRING)

    /**
     * Writes the lower-cased enum name, so SMS is written as "sms".
     */
    override fun serialize(encoder: Encoder, value: BackupType) = encoder.encodeString(value.name.lowercase())

    override fun deserialize(decoder: Decoder): BackupType {
        val name = decoder.decodeString()
        // The match is exact on the lower-cased name, so "SMS" or " sms" in a file is rejected
        // with an exception.
        return BackupType.values().firstOrNull { it.name.lowercase() == name } ?: throw SerializationException("Unknown backup type $name")
    }
}

/**
 * Children must list the constructor parameters in the same order, because the constructor is
 * called positionally with the decoded values.
 */
object BackupItemSerializer : BackupModelSerializer<BackupItem>(BackupItem::class.java, listOf(
    "contentType" to String.serializer().nullable, "name" to String.serializer().nullable,
    "text" to String.serializer().nullable, "data" to String.serializer().nullable))

object BackupEntrySerializer : BackupModelSerializer<BackupEntry>(BackupEntry::class.java, listOf(
    "address" to String.serializer().nullable, "type" to Int.serializer(), "charset" to Int.serializer()))

/**
 * backupType comes last because BackupRecord's constructor does not take it.
 */
object BackupRecordSerializer : BackupModelSerializer<BackupRecord>(BackupRecord::class.java, listOf(
    "subscriptionId" to Int.serializer(), "address" to String.serializer().nullable, "body" to String.serializer().nullable,
    "date" to Long.serializer(), "dateSent" to Long.serializer(), "locked" to Int.serializer(),
    "protocol" to String.serializer().nullable, "read" to Int.serializer(), "status" to Int.serializer(),
    "type" to Int.serializer(), "serviceCenter" to String.serializer().nullable, "backupType" to BackupTypeSerializer))

/**
 * parts and addresses nest the item and entry serializers as JSON arrays. backupType comes last,
 * as for records.
 */
object MessageBackupSerializer : BackupModelSerializer<MessageBackup>(MessageBackup::class.java, listOf(
    "creator" to String.serializer().nullable, "contentType" to String.serializer().nullable, "deliveryReport" to Int.serializer(),
    "date" to Long.serializer(), "dateSent" to Long.serializer(), "locked" to Int.serializer(),
    "messageType" to Int.serializer(), "messageBox" to Int.serializer(), "read" to Int.serializer(),
    "readReport" to Int.serializer(), "seen" to Int.serializer(), "textOnly" to Int.serializer(),
    "status" to Int.serializer(), "subjectCharset" to Int.serializer(), "subscriptionId" to Int.serializer(),
    "transactionId" to String.serializer().nullable, "parts" to ListSerializer(BackupItemSerializer),
    "addresses" to ListSerializer(BackupEntrySerializer), "backupType" to BackupTypeSerializer))

/**
 * One message of a backup file: an SMS (BackupRecord) or an MMS (MessageBackup), told apart by
 * its "backupType". A backup file is a JSON list of them, read and written with [JSON] and [LIST].
 */
object BackupSerializer : KSerializer<Any> {
    // This descriptor declares no elements. Reading and writing both delegate to the per-class
    // serializers, so it only names the type.
    override val descriptor = buildClassSerialDescriptor("com.lordatec.messages.models.Backup")

    // The default Json configuration, exposed as a static field so Java callers can reach it.
    @JvmField val JSON = Json

    // Serializer for a whole backup file: a JSON array whose elements each go through this object.
    @JvmField val LIST = ListSerializer(this)

    // Anything that is not a MessageBackup is cast to BackupRecord, so any other type fails with
    // ClassCastException rather than SerializationException.
    override fun serialize(encoder: Encoder, value: Any) = when (value) {
        is MessageBackup -> encoder.encodeSerializableValue(MessageBackupSerializer, value)
        else -> encoder.encodeSerializableValue(BackupRecordSerializer, value as BackupRecord)
    }

    override fun deserialize(decoder: Decoder): Any {
        // Works only with a JSON decoder. The whole object is read first so its backupType can be
        // inspected before a serializer is chosen.
        val element = (decoder as JsonDecoder).decodeJsonElement()
        // The same element is decoded a second time by the chosen serializer. A missing or unknown
        // backupType, or an element that is not an object, makes the read fail.
        return when (element.jsonObject["backupType"]?.jsonPrimitive?.content) {
            "sms" -> decoder.json.decodeFromJsonElement(BackupRecordSerializer, element)
            "mms" -> decoder.json.decodeFromJsonElement(MessageBackupSerializer, element)
            else -> throw SerializationException("Not a message backup: $element")
        }
    }
}
