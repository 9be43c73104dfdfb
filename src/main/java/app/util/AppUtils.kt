/*
 * Groups stateless static helpers used across the app: list builders and normalizers,
 * single-element coroutine-context operations, color-space conversion and tinting, showing and
 * hiding the keyboard, dialog setup, opening files and conversations, permission and sideloading
 * checks, column lookup on SQLite statements, and tagged logging. The helpers share no state, and
 * each reads what it needs from the Activity, Context or preferences passed in. Some build on each
 * other. darkenColor converts through hsvToHsl and hslToHsv. openFile calls hideKeyboard, which
 * runs hide on the main thread. getColumnIndexOrThrow builds on getColumnIndex, which uses
 * columnIndexOf.
 */
package app.util

import common.ContextExtensions
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import dialogs.RadioItemsDialog
import dialogs.SideloadingDialog
import helpers.DrawableUtils
import callbacks.SplashCallback
import helpers.DelayedUpdateRunnable
import helpers.HideKeyboardRunnable
import contacts.PhoneNumber
import items.PhoneNumberItem
import mime.MimeTypes
import app.ui.binding.TextViewBinding
import com.bumptech.glide.manager.LifecycleListener
import preferences.PreferenceEditing
import com.lordatec.commons.views.MyTextView
import com.lordatec.messages.activities.ConversationDetailsActivity
import java.io.BufferedOutputStream
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToStream

/**
 * Shared helpers; [kind] selects how [hashCode] and [toString] behave.
 */
abstract class AppUtils(@JvmField val kind: Int) : LifecycleListener {

    /**
     * Both lifecycle callbacks do nothing here, so a subclass that needs work on start or stop
     * must override them.
     */
    override fun onStart() {}

    override fun onStop() {}

    /**
     * For kind 9 the hash comes from the same simple-name string that toString returns, so every
     * kind-9 instance of one subclass shares a hash. Other kinds keep the default Object hash.
     */
    override fun hashCode(): Int {
        return when (kind) {
            9 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * Kind 9 prints only the subclass's simple name. Other kinds keep the default
     * class-name-and-hash text.
     */
    override fun toString(): String {
        return when (kind) {
            9 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    companion object {

        /**
         * Always returns a new mutable list. It is empty for no arguments and otherwise a copy of
         * them, so later changes to the list leave the vararg array untouched.
         */
        @JvmStatic
        fun createArrayList(vararg os: Any?): ArrayList<Any?> {
            return if (os.isEmpty()) {
                ArrayList()
            } else {
                ArrayList<Any?>(os.asList())
            }
        }

        /**
         * Acts as get for a context of one element: it matches only when the element's own key
         * equals the requested key, and otherwise returns null.
         */
        @JvmStatic
        fun getElementByKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
            if (element.key == key) element else null

        /**
         * Converts hue, saturation and value to hue, saturation and lightness, with the hue passed
         * through unchanged.
         */
        @JvmStatic
        fun hsvToHsl(hsv: FloatArray): FloatArray {
            val h = hsv[0]
            var s = hsv[1]
            val v = hsv[2]
            // tempLightness is twice the HSL lightness. Example: (h, 0.5, 0.8) gives tempLightness
            // 1.2, s 0.4 before the division, and lightness 0.6.
            val tempLightness = (2.0f - s) * v
            s *= v
            // s * v is the chroma, and the divisor is 1 - |2L - 1| written with tempLightness =
            // 2L. In the example the divisor is 2 - 1.2 = 0.8, so saturation becomes 0.4 / 0.8 =
            // 0.5.
            s = s / (if (tempLightness < 1.0f) tempLightness else 2.0f - tempLightness)
            val l = tempLightness / 2.0f
            // Saturation is capped at 1 so the result stays in range.
            if (s > 1.0f) s = 1.0f
            return floatArrayOf(h, s, l)
        }

        /**
         * Hides the soft keyboard using the focused view's window token. When nothing has focus,
         * it uses the token of a new unattached View instead.
         */
        @JvmStatic
        fun hide(activity: Activity) {
            val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
            val focus = activity.currentFocus
            val nextFocusView = focus ?: View(activity)
            inputMethodManager.hideSoftInputFromWindow(nextFocusView.windowToken, 0)
            // After the hide request, it changes the window's soft input mode and drops focus from
            // whichever view still holds it.
            activity.window.setSoftInputMode(3)
            val current = activity.currentFocus
            current?.clearFocus()
        }

        /**
         * Adds a context to a single element. An empty plus returns the element as it is.
         * Otherwise each element of plus is added onto left with +, so one with the same key as
         * left replaces it.
         */
        @JvmStatic
        fun plusContext(left: CoroutineContext.Element, plus: CoroutineContext): CoroutineContext {
            val plusIsEmpty = plus === EmptyCoroutineContext
            return if (plusIsEmpty) left else plus.fold<CoroutineContext>(left) { acc, element ->
                acc + element
            }
        }

        /**
         * Serializes value as JSON straight into output using the given strategy; the caller owns
         * the stream.
         */
        @JvmStatic
        fun <T> writeObjects(json: Json, serializer: SerializationStrategy<T>, value: T, output: BufferedOutputStream) {
            json.encodeToStream(serializer, value, output)
        }

        /**
         * Maps entry 0..5 to entry + 1 by scanning the codes 1 to 6, and returns 1 for any other
         * entry. Example: entry 2 matches code 3, while entry 9 matches nothing and yields 1.
         */
        @JvmStatic
        fun findDir(entry: Int): Int {
            val arr = intArrayOf(1, 2, 3, 4, 5, 6)
            for (index in 0 until 6) {
                val code = arr[index]
                if (code - 1 == entry) {
                    return code
                }
            }
            return 1
        }

        /**
         * The field takes focus first so the input method attaches to it before the keyboard is
         * requested.
         */
        @JvmStatic
        fun showSoftKeyboard(activity: Activity, text: EditText) {
            text.requestFocus()
            val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
            inputMethodManager.showSoftInput(text, 1)
        }

        /**
         * Returns the first index at or after startIndex whose character appears in chars, or
         * string.length when none does. Example: "a,b" from 0 with chars "," gives 1. A startIndex
         * at or past the end comes back unchanged.
         */
        @JvmStatic
        fun indexOfAnyChar(
            startIndex: Int, string: String,
            chars: String): Int {
            var index = startIndex
            while (index < string.length && chars.indexOf(string[index]) == -1) {
                index++
            }
            return index
        }

        /**
         * Calls Looper.getMainLooper by reflection. On a runtime without that class or method it
         * returns false instead of failing, and it returns true only when a main looper object
         * exists.
         */
        @JvmStatic
        fun isMainLooperAvailable(): Boolean {
            try {
                val looperClass = Class.forName("android.os.Looper")
                val mainLooperMethod = looperClass.getDeclaredMethod("getMainLooper")
                val mainLooper = mainLooperMethod.invoke(null)
                return mainLooper != null
            } catch (e: ClassNotFoundException) {
                return false
            } catch (e: NoSuchMethodException) {
                return false
            } catch (e: IllegalAccessException) {
                return false
            } catch (e: InvocationTargetException) {
                return false
            }
        }

        /**
         * Always throws an ArithmeticException; the Nothing return type lets callers place it in
         * an expression branch.
         */
        @JvmStatic
        fun indexOverflow(): Nothing {
            throw ArithmeticException("Index overflow has happened.")
        }

        /**
         * Opens the details screen with the thread id as the "thread_id" extra. The receiver must
         * be a ComponentActivity, or the cast throws.
         */
        @JvmStatic
        fun Activity.openConversationDetails(id: Long) {
            val intent = Intent(this, ConversationDetailsActivity::class.java)
            intent.putExtra("thread_id", id)
            // Details that delete or block the conversation close with RESULT_OK: this screen,
            // the conversation's, closes with them.
            (this as ComponentActivity).activityResultRegistry.register("conversation_details", ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) finish()
            }.launch(intent)
        }

        /**
         * Returns a list view over the arguments rather than a copy, or the shared empty list when
         * no arguments are given.
         */
        @JvmStatic
        fun listOf(vararg os: Any?): List<Any?> {
            return if (os.size > 0) {
                os.asList()
            } else {
                emptyList()
            }
        }

        /**
         * Resolves one phone number and hands it to callback. A single number skips the dialog,
         * several open a radio dialog, and none shows a toast without calling callback.
         */
        @JvmStatic
        fun showPhoneNumberChooser(activity: Activity, phoneNumbers:
            java.util.ArrayList<PhoneNumber>, callback: (PhoneNumber) -> Unit) {
            if (phoneNumbers.size == 1) {
                callback(phoneNumbers.first())
                return
            } else if (phoneNumbers.size > 1) {
                val items = phoneNumbers.mapIndexed { i: Int,
                    phoneNumber: PhoneNumber ->
                    var label = phoneNumber.label
                    // Type 0 keeps the number's own label. Any other type replaces it with a
                    // string resource chosen by type, and types not listed share one resource.
                    if (phoneNumber.type != 0) {
                        val labelId = when (phoneNumber.type) {
                            1 -> 2131886586
                            2 -> 2131886833
                            3 -> 2131887467
                            4 -> 2131887468
                            5 -> 2131886587
                            6 -> 2131887005
                            12 -> 2131886757
                            else -> 2131886997
                        }
                        label = activity.getString(labelId)
                    }
                    // Each item shows "value (label)" and carries the PhoneNumber itself, which
                    // the selection callback below casts back.
                    PhoneNumberItem(i,
                    "${phoneNumber.value} ($label)", phoneNumber)
                }
                RadioItemsDialog(activity, ArrayList(items), 0) { selected ->
                    val phoneNumber = selected as PhoneNumber
                    callback(phoneNumber)
                }
            } else {
                ContextExtensions.showToast(activity, 2131886957, 0)
            }
        }

        /**
         * Gives the same result as createArrayList: a fresh mutable list, either empty or holding
         * a copy of the arguments.
         */
        @JvmStatic
        fun arrayList(vararg elements: Any?): java.util.ArrayList<Any?> {
            return if (elements.isEmpty()) {
                arrayListOf<Any?>()
            } else {
                java.util.ArrayList<Any?>(java.util.Arrays.asList(*elements))
            }
        }


        /**
         * Replaces empty and one-element lists with the shared empty list and an immutable
         * singleton. Larger lists come back as the same instance, not a copy.
         */
        @JvmStatic
        fun normalizeList(list: List<Any?>): List<Any?> {
            return when (list.size) {
                0 -> emptyList()
                1 -> singletonList(list[0])
                else -> list
            }
        }

        /**
         * Opens uri in an app that can view it, granting read permission. When no app takes the
         * given type, it retries once with the type guessed from filename, provided the guess is
         * non-empty and differs from mimetype. In the retry, mimetype equals the guess, so a
         * second failure ends in a toast rather than another retry. Any other exception shows an
         * error.
         */
        @JvmStatic
        fun Activity.openFile(uri: Uri, mimetype: String, filename: String) {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                setDataAndType(uri, mimetype.lowercase(Locale.getDefault()))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            try {
                hideKeyboard()
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val mimetypeGuessed = MimeTypes.getMimeType(filename)
                if (mimetypeGuessed.isNotEmpty() && mimetype != mimetypeGuessed) {
                    openFile(uri, mimetypeGuessed, filename)
                } else {
                    ContextExtensions.showToast(this, 2131886938, Toast.LENGTH_SHORT)
                }
            } catch (e: Exception) {
                ContextExtensions.showError(this, e)
            }
        }

        /**
         * Returns an immutable one-element list; adding or setting on it throws.
         */
        @JvmStatic
        fun singletonList(element: Any?): List<Any?> {
            return Collections.singletonList(element)
        }

        /**
         * Acts as minusKey for a single element: removing its own key leaves the empty context,
         * and any other key leaves the element as it is.
         */
        @JvmStatic
        fun minusKeyOf(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
            if (element.key == key) EmptyCoroutineContext else element

        // Parses a number, clamped to 0..Int.MAX_VALUE; falls back to defaultValue when unparsable.
        @JvmStatic
        fun parseNonNegativeInt(defaultValue: Int, value: String): Int {
            // Parsing as Long lets values past Int range clamp instead of failing; only
            // non-numbers or text outside Long range give defaultValue. Example: "3000000000"
            // gives Int.MAX_VALUE, "-5" gives 0, and "abc" gives defaultValue.
            try {
                val parsed = value.toLong()
                if (parsed > 2147483647L) {
                    return Int.MAX_VALUE
                }
                if (parsed < 0L) {
                    return 0
                }
                return parsed.toInt()
            } catch (e: NumberFormatException) {
                return defaultValue
            }
        }

        @JvmStatic
        fun setTint(drawable: Drawable, color: Int) {
            drawable.setTint(color)
        }

        /**
         * Builds, themes and shows an AlertDialog around view, and does nothing for a destroyed or
         * finishing activity. The title is a separately inflated text view, used only when titleId
         * or titleText is set; when both are set, titleText wins. The callback receives the dialog
         * last, after its buttons and background are styled.
         */
        @JvmStatic
        fun Activity.setupDialogStuff(
            view: View,
            builder: androidx.appcompat.app.AlertDialog.Builder,
            titleId: Int = 0,
            titleText: String = "",
            cancelOnTouchOutside: Boolean = true,
            callback: ((androidx.appcompat.app.AlertDialog) -> Unit)? = null
        ) {
            if (isDestroyed || isFinishing) {
                return
            }
            val textColor = com.lordatec.commons.ThemeColors.getTextColor(this)
            com.lordatec.commons.ThemeColors.getBackgroundColor(this)
            val primaryColor = com.lordatec.commons.ThemeColors.getPrimaryColor(this)
            // A ViewGroup gets the theme text color through ThemeColors. A lone MyTextView gets
            // the text color plus primary-colored links.
            if (view is ViewGroup) {
                com.lordatec.commons.ThemeColors.applyTextColor(this, view)
            } else if (view is MyTextView) {
                view.setTextColor(textColor)
                view.setLinkTextColor(primaryColor)
            }

            val binding: TextViewBinding?
            if (titleId == 0 && titleText.isEmpty()) {
                binding = null
            } else {
                // The inflated root must be a MyTextView, or the cast on the next line throws.
                val root = layoutInflater.inflate(2131492975, null, false)
                    ?: throw NullPointerException("rootView")
                val titleView = root as MyTextView
                binding = TextViewBinding(titleView, titleView, 1)
                if (titleText.isNotEmpty()) {
                    titleView.text = titleText
                } else {
                    titleView.setText(titleId)
                }
                titleView.setTextColor(textColor)
            }

            val alertDialog = builder.create()
            alertDialog.setView(view)
            // Window features must be requested before the dialog is shown, so this call comes
            // ahead of show.
            alertDialog.requestWindowFeature(1)
            alertDialog.setCustomTitle(if (binding != null) binding.textView as MyTextView else null)
            alertDialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
            if (!isFinishing) {
                alertDialog.show()
            }
            // Button colors are set after show, since the dialog's buttons exist only once it has
            // been shown.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(textColor)
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(textColor)
            alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(textColor)

            // A black-and-white theme uses a fixed drawable. Any other theme uses a drawable
            // tinted with the configured background color.
            val drawable: Drawable = if (com.lordatec.commons.ThemeColors.isBlackAndWhite(this)) {
                resources.getDrawable(2131230843, theme)
            } else {
                DrawableUtils.getColoredDrawable(resources, 2131230903, ContextExtensions.getConfig(this).backgroundColor)
            }
            alertDialog.window?.setBackgroundDrawable(drawable)
            callback?.invoke(alertDialog)
        }

        // setupDialogStuff in the form Java callers use: every argument given, mask unused.
        @JvmStatic
        fun showCustomDialog(activity: Activity, view: View, builder: androidx.appcompat.app.AlertDialog.Builder, titleId: Int, titleText: String?, cancelOnTouchOutside: Boolean, callback: ((androidx.appcompat.app.AlertDialog) -> Unit)?, mask: Int) {
            // A null titleText becomes an empty string, so in that case only titleId can supply a
            // title.
            activity.setupDialogStuff(view, builder, titleId, titleText ?: "", cancelOnTouchOutside, callback)
        }

        /**
         * Scales only the alpha channel, with rounding, and keeps red, green and blue. Example:
         * alpha 255 with factor 0.5 gives 127.5, which rounds to 128.
         */
        @JvmStatic
        fun adjustAlpha(color: Int, factor: Float): Int {
            return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color))
        }

        /**
         * Returns the builder itself when it is non-empty, so later changes to the builder show
         * through the result. An empty builder becomes the shared empty list.
         */
        @JvmStatic
        fun finishListBuilder(builder: ArrayList<Any?>): List<Any?> {
            return if (builder.size > 0) builder else emptyList()
        }

        // Remembers whether the app was sideloaded; shows a dialog when it was.
        @JvmStatic
        fun checkAppSideloading(activity: androidx.appcompat.app.AppCompatActivity): Boolean {
            val prefs = ContextExtensions.getConfig(activity).prefs
            var isSideloaded = false
            // Stored status 1 means sideloaded and 2 means not, and both are reused without
            // checking again. Any other value, including the default 0, probes a drawable resource
            // and counts a failed load as sideloaded.
            val status = prefs.getInt("app_sideloading_status", 0)
            if (status == 1) {
                isSideloaded = true
            } else if (status != 2) {
                try {
                    activity.getDrawable(2131230948)
                } catch (e: Exception) {
                    isSideloaded = true
                }
            }
            val config = ContextExtensions.getConfig(activity)
            // The result is written back as 1 or 2, so later calls skip the probe.
            PreferenceEditing.putInt(config.prefs, "app_sideloading_status", if (isSideloaded) 1 else 2)
            if (isSideloaded) {
                SideloadingDialog(activity, SplashCallback(activity, 0))
            }
            return isSideloaded
        }

        /**
         * Checks only the first count entries and throws on the first null, naming its index. A
         * count past the array's end, with no null before it, throws an index error instead.
         */
        @JvmStatic
        fun checkElementsNotNull(count: Int, array: Array<Any?>) {
            for (index in 0 until count) {
                if (array[index] == null) {
                    throw NullPointerException("at index $index")
                }
            }
        }

        // Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied.
        @JvmStatic
        fun checkPermission(context: Context, permission: String): Int {
            // The checks use this process's own pid and uid.
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            val packageName = context.packageName
            if (context.checkPermission(permission, pid, uid) == -1) {
                return -1
            }
            // A permission with no app op is decided by the plain permission check alone.
            val op = AppOpsManager.permissionToOp(permission) ?: return 0
            val targetPackage: String
            // Without a package name, the first package sharing the uid is used, and a uid with no
            // packages counts as denied.
            if (packageName == null) {
                val packages = context.packageManager.getPackagesForUid(uid)
                if (packages == null || packages.isEmpty()) {
                    return -1
                }
                targetPackage = packages[0]
            } else {
                targetPackage = packageName
            }
            val myUid = android.os.Process.myUid()
            val myPackage = context.packageName
            val mode: Int
            if (myUid == uid && Objects.equals(myPackage, targetPackage)) {
                // From API 29, the op is checked for the calling uid and, only if that allows it,
                // checked again for this uid with the context's op package. A missing
                // AppOpsManager gives mode 1, which counts as denied. Earlier versions note a
                // proxy op for the target package instead.
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOps = context.getSystemService(AppOpsManager::class.java)
                    val callingUid = Binder.getCallingUid()
                    var opMode = if (appOps == null) 1 else appOps.checkOpNoThrow(op, callingUid, targetPackage)
                    if (opMode == 0) {
                        val opPackage = context.opPackageName
                        opMode = if (appOps != null) appOps.checkOpNoThrow(op, uid, opPackage) else 1
                    }
                    mode = opMode
                } else {
                    mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, targetPackage)
                }
            } else {
                mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, targetPackage)
            }
            // Any mode other than 0 maps to -2.
            return if (mode != 0) -2 else 0
        }

        // Looks the column up by its plain name, then by its backquoted name.
        @JvmStatic
        fun getColumnIndex(stmt: androidx.sqlite.SQLiteStatement, name: String): Int {
            val index = columnIndexOf(stmt, name)
            if (index >= 0) {
                return index
            }
            val quotedIndex = columnIndexOf(stmt, "`$name`")
            if (quotedIndex >= 0) {
                return quotedIndex
            }
            // Neither the plain nor the backquoted name matched.
            return -1
        }

        /**
         * Scans linearly with an exact, case-sensitive name comparison. The first matching column
         * wins when names repeat, and -1 means no match.
         */
        @JvmStatic
        fun columnIndexOf(stmt: androidx.sqlite.SQLiteStatement, name: String): Int {
            val columnCount = stmt.getColumnCount()
            for (index in 0 until columnCount) {
                if (name == stmt.getColumnName(index)) {
                    return index
                }
            }
            return -1
        }

        // Reports the value, then again once a second while it is not 0.
        @JvmStatic
        fun countDown(seconds: Int, target: (Int) -> Unit) {
            // The first report runs immediately on the caller's thread; the next is posted to the
            // main looper one second later through DelayedUpdateRunnable. A value of 0 reports
            // once and posts nothing.
            target(seconds)
            if (seconds == 0) {
                return
            }
            Handler(Looper.getMainLooper()).postDelayed(DelayedUpdateRunnable(seconds, target, 0), 1000L)
        }

        /**
         * Starts with capacity 10, which only avoids early growth; the list itself is empty.
         */
        @JvmStatic
        fun newListBuilder(): ArrayList<Any?> {
            return ArrayList(10)
        }

        /**
         * Tags get the "TRuntime." prefix. The message is formatted only when that tag is loggable
         * at this level, so a disabled tag costs no formatting.
         */
        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            val fullTag = "TRuntime." + tag
            if (Log.isLoggable(fullTag, 3)) {
                Log.d(fullTag, String.format(format, arg))
            }
        }

        /**
         * Lowers HSL lightness by 0.08 and converts back, while black and white come back
         * unchanged. Example: lightness 0.6 becomes 0.52, and lightness 0.05 clamps to 0.
         */
        @JvmStatic
        fun darkenColor(color: Int): Int {
            var result = color
            if (color != Color.BLACK && color != Color.WHITE) {
                val hsv = FloatArray(3)
                Color.colorToHSV(color, hsv)
                val hsl = hsvToHsl(hsv)
                hsl[2] -= 8 / 100.0f
                if (hsl[2] < 0.0f) {
                    hsl[2] = 0.0f
                }
                result = Color.HSVToColor(hslToHsv(hsl))
            }
            return result
        }

        /**
         * Uses the same prefix and loggable check as logDebug, at the error level, with the
         * exception's stack trace attached.
         */
        @JvmStatic
        fun logError(tag: String, message: String, e: Exception) {
            val fullTag = "TRuntime." + tag
            if (Log.isLoggable(fullTag, 6)) {
                Log.e(fullTag, message, e)
            }
        }

        @JvmStatic
        fun Activity.getAlertDialogBuilder(): androidx.appcompat.app.AlertDialog.Builder {
            return androidx.appcompat.app.AlertDialog.Builder(this)
        }

        /**
         * Every state set maps to the same color. Any view is either enabled or not, so the first
         * two sets match every state, and the result shows color in all of them.
         */
        @JvmStatic
        fun colorStateListOf(color: Int): ColorStateList {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_pressed)
            )
            val colors = intArrayOf(color, color, color, color)
            return ColorStateList(states, colors)
        }

        /**
         * Performs the same lookup as getColumnIndex, but a miss throws an exception that lists
         * every column name the statement actually has.
         */
        @JvmStatic
        fun getColumnIndexOrThrow(stmt: androidx.sqlite.SQLiteStatement, name: String): Int {
            val index = getColumnIndex(stmt, name)
            if (index >= 0) {
                return index
            }
            val columnCount = stmt.getColumnCount()
            val columnNames = ArrayList<String>(columnCount)
            for (i in 0 until columnCount) {
                columnNames.add(stmt.getColumnName(i))
            }
            val joined = columnNames.joinToString()
            throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$joined]")
        }

        /**
         * Returns the fixed constant for colors with luminance above 0.5, and white for all
         * others, including exactly 0.5.
         */
        @JvmStatic
        fun getContrastColor(color: Int): Int {
            if (androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5) {
                return -13421773
            }
            return Color.WHITE
        }

        /**
         * An empty list gives -1.
         */
        @JvmStatic
        fun getLastIndex(list: List<*>): Int {
            return list.size - 1
        }

        /**
         * On the main thread, hide runs at once. From any other thread, a HideKeyboardRunnable for
         * this activity is posted to the main looper, since views and the input method must be
         * used there.
         */
        @JvmStatic
        fun Activity.hideKeyboard() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                hide(this)
                return
            }
            Handler(Looper.getMainLooper()).post(HideKeyboardRunnable(this, 0))
        }

        /**
         * Inverts hsvToHsl. delta is s times the distance from l to the nearer end of 0..1, value
         * is l + delta, and saturation is 2 * delta / value. Example: (h, 0.5, 0.6) gives delta
         * 0.2, value 0.8 and saturation 0.5, the input of the hsvToHsl example.
         */
        @JvmStatic
        fun hslToHsv(hsl: FloatArray): FloatArray {
            val h = hsl[0]
            val s = hsl[1]
            val l = hsl[2]
            val delta = s * (if (l < 0.5) l else 1 - l)
            val v = l + delta
            val saturation = 2.0f * delta / v
            return floatArrayOf(h, saturation, v)
        }
    }
}
