/*
 * Wraps the phone's SMS, MMS and contacts providers for the messaging screens. It reads contact
 * events, thread messages, MMS part text, contact photos and contacts, writes and updates SMS
 * rows, and sends SMS and MMS. Most queries go through ContextExtensions.queryCursor with a row
 * handler that appends into a list owned by the calling method, which then reads or returns that
 * list. Sending SMS first inserts or updates a provider row and hands its URI to the shared
 * MessageSender, so a failure can mark that same row. RefreshEvent posts on EventBus tell the
 * lists to reload, and letter avatars drawn here serve as Glide placeholder and error images.
 */
package messaging

import collectors.ContactSectionLabel
import com.lordatec.commons.models.SimpleContact
import com.lordatec.messages.R
import com.lordatec.messages.models.Attachment
import com.lordatec.messages.receivers.MmsSentReceiver
import exceptions.SmsException
import common.ContextExtensions
import handlers.MmsCursorHandler
import helpers.MessagingUtils
import senders.MessageSender
import app.models.RefreshEvent
import org.greenrobot.eventbus.EventBus
import app.util.AppUtils
import contacts.PhoneNumber
import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.icu.text.BreakIterator
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Telephony
import android.telephony.PhoneNumberUtils
import android.util.SparseArray
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.klinker.android.send_message.Message
import com.klinker.android.send_message.Settings
import com.klinker.android.send_message.Transaction
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import kotlin.math.abs

/**
 * Keeps only appContext between calls; every method reaches the content resolver, resources or
 * Glide through it. The one other shared state is the MessageSender singleton, created on the
 * first SMS send.
 */
class MessagingRepository(val appContext: Context) {

    /**
     * Asks the contacts Data table for event rows of type birthday (data2 = 3) or anniversary
     * (data2 = 1), and returns whatever ContactEventCollector put in the array. The array is empty
     * when no rows match.
     */
    fun loadContactEvents(isBirthday: Boolean): SparseArray<Any> {
        val contactId = SparseArray<Any>()
        ContextExtensions.queryCursor(
            appContext,
            ContactsContract.Data.CONTENT_URI,
            arrayOf("raw_contact_id", "data1"),
            "mimetype = ? AND data2 = ?",
            arrayOf("vnd.android.cursor.item/contact_event", if (isBirthday) "3" else "1"),
            null,
            false,
            ContactEventCollector(contactId, 9),
        )
        return contactId
    }

    /**
     * Opens the part's stream, hands it to itemMap and casts the result to String; use closes the
     * stream after itemMap returns. An IOException on open or read, or a null stream, gives an
     * empty string.
     */
    fun readMmsPartText(partId: Long, itemMap: (InputStream) -> Any?): String {
        val partUri =
            if (BackgroundExecutor.isQPlus()) {
                Telephony.Mms.Part.CONTENT_URI.buildUpon().appendPath(partId.toString()).build()
            } else {
                Uri.parse("content://mms/part/$partId")
            }
        val inputStream = try {
            appContext.contentResolver.openInputStream(partUri)
        } catch (e: IOException) {
            return ""
        } ?: return ""

        return try {
            inputStream.use { itemMap(it) as String }
        } catch (e: IOException) {
            ""
        }
    }

    /**
     * Runs three passes: the ids of threads with at least one message, oldest first, then SMS rows
     * per thread, then MMS rows per thread. The callback runs once, on the caller's thread, with
     * all SMS entries followed by all MMS entries, not merged by date. If both flags are false it
     * gets an empty list.
     */
    fun loadThreadMessages(includeSms: Boolean, includeMms: Boolean, callback: (List<Any>) -> Unit) {
        val list = ArrayList<Any>()
        ContextExtensions.queryCursor(
            appContext,
            Uri.parse("${Telephony.Threads.CONTENT_URI}?simple=true"),
            arrayOf("_id"),
            "message_count > 0",
            null,
            "date ASC",
            true,
            ContactSectionLabel(list, 5),
        )

        // Each entry the handler added must be a Number holding a thread id, or the cast throws
        // ClassCastException here.
        val threadIds = list.map { (it as Number).toLong() }

        val smsList = ArrayList<Any>()
        if (includeSms) {
            // One provider query per thread, so the number of calls grows with the thread count.
            threadIds.forEach { id ->
                ContextExtensions.queryCursor(
                    appContext,
                    Telephony.Sms.CONTENT_URI,
                    arrayOf(
                        "sub_id",
                        "address",
                        "body",
                        "date",
                        "date_sent",
                        "locked",
                        "protocol",
                        "read",
                        "status",
                        "type",
                        "service_center",
                    ),
                    "thread_id = ?",
                    arrayOf(id.toString()),
                    null,
                    false,
                    ContactSectionLabel(smsList, 6),
                )
            }
        }

        val mmsList = ArrayList<Any>()
        if (includeMms) {
            // MmsCursorHandler gets this repository along with the list it appends to.
            threadIds.forEach { id ->
                ContextExtensions.queryCursor(
                    appContext,
                    Telephony.Mms.CONTENT_URI,
                    arrayOf(
                        "_id",
                        "creator",
                        "ct_t",
                        "d_rpt",
                        "date",
                        "date_sent",
                        "locked",
                        "m_type",
                        "msg_box",
                        "read",
                        "rr",
                        "seen",
                        "text_only",
                        "st",
                        "sub_cs",
                        "sub_id",
                        "tr_id",
                    ),
                    "thread_id = ?",
                    arrayOf(id.toString()),
                    null,
                    false,
                    MmsCursorHandler(this, mmsList, 0),
                )
            }
        }

        // SMS entries come first, then MMS entries, each group in thread order.
        callback(smsList + mmsList)
    }

    /**
     * Picks the first user-perceived character that holds anything besides marks, separators,
     * control or format characters, upper-cases it, and draws it centred on a circle whose colour
     * comes from the name's hash. Example: for " élan" the space cluster is skipped and "é"
     * becomes "É". A name of only spaces, or an empty one, falls back to "A".
     */
    fun createLetterAvatar(name: String): Bitmap {
        // Grapheme-cluster iteration keeps a letter together with its combining accents, or a
        // multi-code-point emoji, as one piece.
        val characterInstance = BreakIterator.getCharacterInstance(Locale.ROOT)
        characterInstance.setText(name)

        var charCheckPos = characterInstance.first()
        var charCheckNextPos = characterInstance.next()
        var firstLetter: String? = null

        while (true) {
            // next() returns BreakIterator.DONE (-1) past the last boundary, which ends the loop
            // with firstLetter still null.
            if (charCheckNextPos == -1) break

            val cluster = name.substring(charCheckPos, charCheckNextPos)
            var hasLetter = false
            if (!cluster.isBlank()) {
                cluster.codePoints().forEach { code ->
                    when (Character.getType(code)) {
                        // Types 6, 7 and 8 are non-spacing, enclosing and combining spacing marks.
                        // Types 12 to 16 are space, line and paragraph separators, control and
                        // format characters. Any other type counts as a letter, including digits,
                        // punctuation and symbols, so "1abc" gives "1".
                        6, 7, 8 -> Unit
                        12, 13, 14, 15, 16 -> Unit
                        else -> hasLetter = true
                    }
                }
            }

            if (hasLetter) {
                firstLetter = cluster
                break
            }

            charCheckPos = charCheckNextPos
            charCheckNextPos = characterInstance.next()
        }

        val upperCase = firstLetter?.uppercase(Locale.getDefault()) ?: "A"
        val dimension = appContext.resources.getDimension(R.dimen.default_avatar_size).toInt()
        val bitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888)
        val view = TextView(appContext)
        view.layout(0, 0, dimension, dimension)

        val canvas = Canvas(bitmap)
        // The same name always gives the same colour. For example, with 10 colours a hash of 1234
        // picks index 4.
        val avatarColor = BackgroundExecutor.avatarColors[abs(name.hashCode()) % BackgroundExecutor.avatarColors.size]
        val paint = Paint().apply {
            color = (avatarColor as Number).toLong().toInt()
            isAntiAlias = true
        }

        val radius = dimension.toFloat() / 2f
        canvas.drawCircle(radius, radius, radius, paint)

        val textPaint = Paint().apply {
            color = AppUtils.getContrastColor(paint.color)
            textAlign = Paint.Align.CENTER
            // The font size is half the bitmap width.
            textSize = radius
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        // The baseline y is the centre minus the midpoint of ascent and descent, which puts the
        // glyph's vertical middle at the centre. Example: height 100, ascent -40 and descent 10
        // give y = 50 + 15 = 65.
        canvas.drawText(
            upperCase,
            canvas.width / 2f,
            (canvas.height / 2) - ((textPaint.descent() + textPaint.ascent()) / 2),
            textPaint,
        )
        view.draw(canvas)
        return bitmap
    }

    /**
     * For more than one address, an extra row of type 2 (sent) holding all addresses joined by "|"
     * is written to the shared thread. Each address then gets its own row of type 4 (outbox) and
     * is sent separately. A send failure marks that address's row type 5 (failed), posts a refresh
     * and rethrows, so later addresses are not sent. When originalMessageId is non-null, each
     * insertSms call updates that existing row instead of adding one.
     */
    fun sendSmsToRecipients(text: String, addresses: Set<String>, phoneId: Int, isEncodingUnicode: Boolean, originalMessageId: Long?) {
        val context = appContext
        if (addresses.size > 1) {
            val threadId = try {
                Telephony.Threads.getOrCreateThreadId(context, addresses.toSet())
            } catch (e: Exception) {
                // If the thread lookup fails, 0 is used, and insertSms still writes it because
                // only -1 is left out.
                0L
            }

            insertSms(
                phoneId = phoneId,
                dest = addresses.joinToString("|"),
                text = text,
                date = System.currentTimeMillis(),
                threadId = threadId,
                status = 0,
                type = 2,
                messageId = originalMessageId,
            )
        }

        for (address in addresses) {
            val threadId = MessagingUtils.getThreadId(context, address)
            // Status -1 leaves the status column out of the row.
            val messageUri = insertSms(phoneId, address, text, System.currentTimeMillis(), threadId, -1, 4, originalMessageId)
            try {
                val application = context.applicationContext as Application
                // MessageSender is created once with the application context and reused by all
                // later sends.
                if (MessageSender.instance == null) {
                    MessageSender.instance = MessageSender(19, application)
                }
                val sender = MessageSender.instance!!
                sender.sendMessage(phoneId, address, text, isEncodingUnicode, messageUri)
            } catch (e: Exception) {
                updateMessageType(messageUri, 5)
                EventBus.getDefault().post(RefreshEvent())
                throw e
            }
        }
        // The lists show the new rows: the Home tab its snippet or new thread, the thread screen
        // its outbox row.
        EventBus.getDefault().post(RefreshEvent())
    }

    /**
     * Builds a row with read and seen set to 1. The sentinels -1 for phoneId, status and threadId,
     * and 0 for type, leave those columns out. With messageId, the existing row with that _id is
     * updated and its URI returned; without it, a new row is inserted. A provider exception, zero
     * updated rows or a null insert result each throw SmsException(-2).
     */
    fun insertSms(
        phoneId: Int,
        dest: String,
        text: String,
        date: Long,
        threadId: Long,
        status: Int,
        type: Int,
        messageId: Long?,
    ): Uri {
        val contentValues = ContentValues().apply {
            put("address", dest)
            put("date", date)
            put("read", 1)
            put("seen", 1)
            put("body", text)
            if (phoneId != -1) {
                put("sub_id", phoneId)
            }
            if (status != -1) {
                put("status", status)
            }
            if (type != 0) {
                put("type", type)
            }
            if (threadId != -1L) {
                put("thread_id", threadId)
            }
        }

        return try {
            if (messageId != null) {
                val idArg = messageId.toLong().toString()
                if (appContext.contentResolver.update(Telephony.Sms.CONTENT_URI, contentValues, "_id = ?", arrayOf(idArg)) > 0) {
                    Uri.parse("${Telephony.Sms.CONTENT_URI}/$messageId")
                } else {
                    null
                }
            } else {
                appContext.contentResolver.insert(Telephony.Sms.CONTENT_URI, contentValues)
            }
        } catch (e: Exception) {
            throw SmsException(-2)
        } ?: throw SmsException(-2)
    }

    /**
     * With a URI, only that row's type changes. Without one, the first row returned by the outbox
     * query gets the new type, and an empty outbox changes nothing. Errors go to
     * ContextExtensions.showError instead of being thrown.
     */
    fun updateMessageType(uri: Uri?, type: Int) {
        val context = appContext
        val contentResolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put("type", type)
        }

        if (uri != null) {
            try {
                contentResolver.update(uri, contentValues, null, null)
            } catch (e: Exception) {
                ContextExtensions.showError(context, e)
            }
            return
        }

        val cursorQuery = try {
            contentResolver.query(Telephony.Sms.Outbox.CONTENT_URI, null, null, null, null)
        } catch (e: Exception) {
            ContextExtensions.showError(context, e)
            null
        } ?: return

        try {
            cursorQuery.use {
                if (it.moveToFirst()) {
                    contentResolver.update(
                        Telephony.Sms.Outbox.CONTENT_URI,
                        contentValues,
                        "_id = ?",
                        arrayOf(it.getString(it.getColumnIndex("_id")).toString()),
                    )
                }
            }
        } catch (e: Exception) {
            ContextExtensions.showError(context, e)
        }
    }

    /**
     * Returns at once when appContext is a destroyed or finishing Activity. The given placeholder,
     * or a letter avatar for placeholderName, shows while loading and on error. The image is
     * centre-cropped then circle-cropped, and decoded resources are disk cached. An
     * IllegalArgumentException from the Glide call is swallowed.
     */
    fun loadAvatarInto(
        path: String,
        imageView: ImageView,
        placeholderName: String,
        placeholder: Drawable?,
    ) {
        val activity = appContext as? Activity
        if (activity != null && (activity.isDestroyed || activity.isFinishing)) return

        val drawable = placeholder ?: BitmapDrawable(appContext.resources, createLetterAvatar(placeholderName))
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(drawable)
            .centerCrop()

        try {
            Glide.with(appContext).`as`(Drawable::class.java).load(path).transition(DrawableTransitionOptions.withCrossFade()).placeholder(drawable)
                .apply(requestOptions)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView)
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Looks the number up through PhoneLookup and returns the first match's photo URI. No
     * permission, no match, a null column, a null cursor or any exception all give "".
     */
    fun getContactPhotoPath(number: String): String {
        if (!ContextExtensions.hasPermission(appContext, 5)) return ""
        // Encoding keeps characters such as '+' and '#' from breaking the path segment.
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        return try {
            appContext.contentResolver.query(uri, arrayOf("photo_uri"), null, null, null)?.use {
                if (it.moveToFirst()) {
                    com.lordatec.commons.CursorUtils.getStringValue(it, "photo_uri") ?: ""
                } else {
                    ""
                }
            }.orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Builds one Message for all recipients, attaches at most one media part, and sends it with no
     * thread id. If reading the attachment fails, the error is reported and the message still goes
     * out as text only. A failed send is reported, not thrown.
     */
    fun sendMms(text: String, list: List<String>, attachment: Attachment?, settings: Settings, originalMessageId: Long?) {
        val context = appContext
        val transaction = Transaction(context, settings)
        val message = Message(text, list.toTypedArray())

        if (attachment != null) {
            try {
                context.contentResolver.openInputStream(attachment.uri)?.use { inputStream ->
                    val bytesFromStream = MessagingUtils.readStreamBytes(inputStream)
                    val mimetype = attachment.mimetype
                    val lowerCase = mimetype.lowercase()
                    // A text/plain attachment, matched case-insensitively, is sent as
                    // application/txt. Other attachments keep their original type string.
                    val sentMimetype = if (lowerCase == "text/plain") "application/txt" else attachment.mimetype
                    val filename = attachment.filename
                    message.addMedia(bytesFromStream, sentMimetype, filename)
                }
            } catch (e: Exception) {
                ContextExtensions.showError(context, e)
            } catch (e2: Error) {
                ContextExtensions.showErrorMessage(context, e2.localizedMessage ?: context.getString(R.string.unknown_error_message))
            }
        }

        // The broadcast sent after the MMS carries originalMessageId, so the receiver can tie it
        // to the row being resent.
        val intent = Intent(context, MmsSentReceiver::class.java).apply {
            putExtra("original_message_id", originalMessageId)
        }

        transaction.setExplicitBroadcastForSentMms(intent)

        try {
            transaction.sendNewMessage(message, Transaction.NO_THREAD_ID)
        } catch (e: Exception) {
            ContextExtensions.showError(context, e)
        }
    }

    // The phone's contacts that have a number, each with all its numbers, ordered by name.
    fun getAvailableContacts(): ArrayList<SimpleContact> {
        // Keyed by contact_id so that each contact's rows merge into one entry; the sort at the
        // end sets the final order.
        val contacts = LinkedHashMap<Int, SimpleContact>()
        if (!ContextExtensions.hasPermission(appContext, 5)) return ArrayList()
        val projection = arrayOf("contact_id", "display_name", "photo_uri", "data1", "data2", "data3", "data4")
        try {
            appContext.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, "display_name ASC")?.use {
                while (it.moveToNext()) {
                    // Rows without a number (column 3, data1) are skipped.
                    val number = it.getString(3) ?: continue
                    // Column 6 is data4, the provider's normalized number; when it is null, the
                    // number is normalized here.
                    val normalizedNumber = it.getString(6) ?: PhoneNumberUtils.normalizeNumber(number)
                    // The first row of a contact creates it, with the display name falling back to
                    // the number and the photo to "". Columns 4 and 5 are data2 and data3 of each
                    // number.
                    val contact = contacts.getOrPut(it.getInt(0)) { SimpleContact(it.getInt(0), it.getString(1) ?: number, it.getString(2) ?: "", ArrayList()) }
                    contact.phoneNumbers.add(PhoneNumber(number, it.getInt(4), it.getString(5) ?: "", normalizedNumber))
                }
            }
        } catch (e: Exception) {
        }
        // Uses SimpleContact's own ordering. If an exception stops the query early, the contacts
        // gathered so far are still returned.
        return ArrayList(contacts.values.sorted())
    }
}
