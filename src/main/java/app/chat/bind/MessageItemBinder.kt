/*
 * Styles one list row from the item it was built with, and is run as a (View, Int) function each
 * time a row view is bound. Message items get the full path: selection state, bubble side and
 * colours, then one child view per attachment. Every other supported item type gets only text
 * size, colour, an icon or visibility changes. Row views may be reused, so each branch resets what
 * an earlier bind could have left: constraints, layout rules, typeface, compound drawables and
 * attachment children. Clicks and long presses are forwarded to the MessageCallbacks given to the
 * constructor.
 */
package app.chat.bind

import actions.ClickListener
import actions.MessageCallbacks
import common.ContextExtensions
import app.ui.binding.ListItemBinding
import app.ui.binding.ScrollTextBinding
import app.ui.binding.SectionBinding
import app.util.AppUtils
import com.lordatec.messages.R
import items.CaptionListItem
import items.ListItem
import items.MessageListItem
import items.ProgressListItem
import items.TextListItem
import items.TimestampListItem
import items.ToggleListItem
import listeners.AttachmentListener
import loaders.VideoAttachmentLoader
import mime.MimeTypes
import tint.TintUtils

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.lordatec.commons.ContextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * The item and style are fixed at construction, so each item needs its own binder; the Int
 * position passed to invoke plays no part in the result.
 */
class MessageItemBinder(
    private val item: ListItem,
    private val style: ItemStyle,
    private val callbacks: MessageCallbacks
) : (View, Int) -> Unit {

    override fun invoke(itemView: View, position: Int) {
        // Non-message items are matched by subtype below; a ListItem of any other kind ends in
        // NoWhenBranchMatchedException rather than being left unstyled.
        when (item is MessageListItem) {
            false -> when {
                item is TextListItem -> {
                    (itemView as TextView).run {
                        // COMPLEX_UNIT_PX takes style.textSize as raw pixels, so no sp or density
                        // scaling is applied here or in the other setTextSize calls.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize)
                        setTextColor(style.textColor)
                    }
                }

                item is ToggleListItem -> {
                    val isChecked = (item as ToggleListItem).checked
                    (ScrollTextBinding.bindRelative(itemView).contentView as ImageView).run {
                        // A checked toggle shows the task-alt drawable and an unchecked one the
                        // empty radio drawable; either way it is then tinted with the text colour.
                        setImageResource(if (isChecked) R.drawable.baseline_task_alt_black_24 else R.drawable.outline_radio_button_unchecked_black_24)
                        TintUtils.applyColorFilter(this, style.textColor)
                    }
                }

                item is CaptionListItem -> {
                    (itemView as TextView).run {
                        // Captions are four pixels smaller than body text, for example 40 px body
                        // text gives 36 px captions; the colour is not set here.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize - 4)
                    }
                }

                item is TimestampListItem -> {
                    (item as TimestampListItem).run {
                        val binding = SectionBinding.bindRelative(itemView)
                        val dateText = binding.first as TextView
                        // The item stores seconds, so it is multiplied by 1000 to get the
                        // milliseconds passed to formatDateTime; the two false flags are passed
                        // through unchanged.
                        val dateTime = ContextExtensions.formatDateTime(
                            seconds * 1000L,
                            dateText.context,
                            false,
                            false
                        )
                        dateText.run {
                            text = dateTime
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize)
                            setTextColor(style.textColor)
                        }
                        val statusIcon = binding.second as ImageView
                        // One flag, showDetails, controls both the status icon and the status
                        // text, so they are always shown or hidden together.
                        statusIcon.visibility = if (style.showDetails) View.VISIBLE else View.GONE
                        val statusText = binding.third as TextView
                        statusText.visibility = if (style.showDetails) View.VISIBLE else View.GONE
                        // With details hidden, the status text and the icon tint keep whatever an
                        // earlier bind gave them, but neither is visible.
                        if (style.showDetails) {
                            statusText.text = text
                            // The status text uses the colour that AppUtils.getContrastColor
                            // derives from the text colour, while the icon is tinted with the text
                            // colour itself.
                            statusText.setTextColor(AppUtils.getContrastColor(style.textColor))
                            TintUtils.applyColorFilter(statusIcon, style.textColor)
                        }
                    }
                }

                item is ProgressListItem -> {
                    (ScrollTextBinding.bindLinear(itemView).contentView as CircularProgressIndicator).run {
                        // Only the indicator colour is set here; the progress itself is left as
                        // the view has it.
                        setIndicatorColor(style.indicatorColor)
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }

            true -> {
                // This cast always succeeds, because this branch runs only when the item is a
                // MessageListItem.
                val message = item as MessageListItem

                val context = style.activity
                val inflater = style.inflater

                message.run {
                    val binding = ListItemBinding.bindConstraint(itemView)
                    val playIcon = binding.fourthLine as ImageView
                    val messageHolder = binding.titleView as RelativeLayout
                    val attachmentsHolder = binding.iconView as LinearLayout
                    val row = binding.thirdLine as ConstraintLayout

                    // Selection is checked by looking up message.hashCode() in selectedIds, so two
                    // messages with equal hash codes are selected or cleared together.
                    row.isSelected = style.selectedIds.contains(message.hashCode())

                    val attachment = message.attachment
                    val bubble = binding.secondLine as AppCompatTextView
                    bubble.text = text
                    bubble.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize)
                    // Empty text hides the bubble, yet the listeners, background and colours below
                    // are still set, so the bubble is ready if the text changes.
                    bubble.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                    bubble.run {
                        // The bubble's long press passes 0 and its click passes 10 with the
                        // message; the image attachments below pass 1 for their long press.
                        setOnLongClickListener(LongClickListener(0, callbacks))
                        setOnClickListener(ClickListener(callbacks, 10, message))

                        // isSent() picks the side: sent messages are pinned to the start of the
                        // row, received ones to the end, and each path undoes the other's layout.
                        if (message.isSent()) {
                            // The opposite side is cleared before connecting because the row is
                            // reused; a holder left pinned to both parent sides would sit centered
                            // instead of at one edge.
                            ConstraintSet().apply {
                                clone(row)
                                clear(messageHolder.id, ConstraintSet.END)
                                connect(messageHolder.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                                // clear() drops the margin too: a reused row gets back the layout's.
                                setMargin(messageHolder.id, ConstraintSet.START, context.resources.getDimensionPixelSize(R.dimen.thread_message_margin))
                                applyTo(row)
                            }
                            // A reused received row still aligns the text to the end.
                            layoutParams = (layoutParams as RelativeLayout.LayoutParams).apply { removeRule(RelativeLayout.ALIGN_PARENT_END) }

                            // Sent bubbles use the text colour from the style and the theme colour
                            // for links.
                            background = ContextUtils.getDrawableCompat(context, R.drawable.rounded_sent_message)
                            setTextColor(style.textColor)
                            setLinkTextColor(ContextUtils.getThemeColor(context))
                            // A reused received row may still be italic with the highlight icon.
                            typeface = Typeface.DEFAULT
                            setCompoundDrawables(null, null, null, null)
                        } else {
                            // Received messages mirror the sent case: the start constraint from a
                            // previous bind is dropped and the holder is pinned to the end.
                            ConstraintSet().apply {
                                clone(row)
                                clear(messageHolder.id, ConstraintSet.START)
                                connect(messageHolder.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                                setMargin(messageHolder.id, ConstraintSet.END, context.resources.getDimensionPixelSize(R.dimen.thread_message_margin))
                                applyTo(row)
                            }

                            // Received bubbles use one colour for text, links and the highlight
                            // icon: the contrast colour derived from the theme colour.
                            val color = AppUtils.getContrastColor(ContextUtils.getThemeColor(context))
                            (layoutParams as RelativeLayout.LayoutParams).let { params ->
                                params.removeRule(RelativeLayout.END_OF)
                                // END_OF is removed and ALIGN_PARENT_END added, and the params are
                                // assigned back so the bubble is laid out again with the new
                                // rules.
                                params.addRule(RelativeLayout.ALIGN_PARENT_END)
                                layoutParams = params
                            }
                            background = ContextUtils.getDrawableCompat(context, R.drawable.rounded_received_message)
                            setTextColor(color)
                            setLinkTextColor(color)

                            // A highlighted received message is drawn in italics with a lightbulb
                            // in the end (right) compound slot; otherwise both are cleared, since
                            // the view may be reused.
                            when (message.highlighted) {
                                true -> {
                                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
                                    setCompoundDrawables(
                                        null,
                                        null,
                                        ContextUtils.getDrawableCompat(context, R.drawable.ic_lightbulb_24px)?.also {
                                            // mutate() gives this drawable its own state, so the
                                            // colour filter does not tint other drawables loaded
                                            // from the same resource.
                                            it.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
                                            // setCompoundDrawables needs explicit bounds, so the
                                            // icon is sized as a square one text line tall.
                                            it.setBounds(0, 0, lineHeight, lineHeight)
                                        },
                                        null
                                    )
                                }

                                false -> {
                                    typeface = Typeface.DEFAULT
                                    setCompoundDrawables(
                                        null,
                                        null,
                                        null,
                                        null
                                    )
                                }
                            }
                        }
                    }
                    // A null attachment and an empty attachment list both end with the attachment
                    // area and the play icon hidden.
                    attachment?.let { at ->
                        if (at.attachments.isNullOrEmpty()) {
                            // Here the holder is only hidden; views added by an earlier bind stay
                            // inside it.
                            attachmentsHolder.visibility = View.GONE
                            playIcon.visibility = View.GONE
                        } else {
                            attachmentsHolder.visibility = View.VISIBLE
                            // Views from an earlier bind are removed first, so a reused row does
                            // not pile up attachment views.
                            attachmentsHolder.removeAllViews()
                            at.attachments.forEach { a ->
                                val mimetype = a.mimetype
                                when {
                                    // Images and videos share one path: a shaped image view loaded
                                    // through Glide. A video differs only in the play icon set at
                                    // the end of the loop.
                                    MimeTypes.isImage(mimetype) || MimeTypes.isVideo(mimetype) -> {
                                        val maxWidth = style.maxWidth
                                        val uri = a.uri
                                        val imageRoot = inflater.inflate(2131492999, null, false)
                                            ?: throw NullPointerException("rootView")
                                        val imageView = imageRoot as ShapeableImageView
                                        // The same image view is both root and content of this
                                        // binding, so the click and long-press listeners below
                                        // land on one view.
                                        val imageBinding = ScrollTextBinding(imageView, imageView, 6)
                                        attachmentsHolder.addView(imageView)

                                        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                                        // Only a height strictly greater than the width counts as
                                        // portrait; a square image takes the FitCenter path.
                                        val isPortrait = a.height > a.width
                                        val transformation = if (isPortrait) CenterCrop() else FitCenter()

                                        // DiskCacheStrategy.RESOURCE caches the decoded and
                                        // transformed result, and the transparent placeholder
                                        // leaves the slot empty until the load finishes.
                                        val requestOptions = RequestOptions()
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .placeholder(colorDrawable)
                                            .transform(transformation)

                                        // The load is tied to the row's context, and
                                        // ImageLoadListener gets both the row binding and the
                                        // image binding.
                                        val request = Glide.with(binding.root.context)
                                            .load(uri)
                                            .apply(requestOptions)
                                            .listener(
                                                ImageLoadListener(
                                                    binding,
                                                    imageBinding
                                                )
                                            )

                                        var size =
                                            Size(/* width = */ a.width, /* height = */ a.height)
                                        // Only images wider than maxWidth are scaled, keeping the
                                        // aspect ratio: width 2000, height 1000 and maxWidth 500
                                        // give a ratio of 4 and a size of 500 by 250. Narrower
                                        // images keep their own size.
                                        if (size.width > maxWidth) {
                                            val scaledHeight =
                                                size.height / (size.width / maxWidth)

                                            size =
                                                Size(
                                                    maxWidth.toInt(),
                                                    scaledHeight.toInt()
                                                )
                                        }

                                        // Portrait images are loaded as a square of the scaled width
                                        val sizedRequest = if (isPortrait) {
                                            // A 1000 by 2000 portrait with maxWidth 500 scales to
                                            // 500 by 1000, then is requested at 500 by 500 and
                                            // cropped to fit by CenterCrop.
                                            request.override(
                                                /* width = */ size.width,
                                                /* height = */ size.width
                                            )
                                        } else {
                                            request.override(
                                                /* width = */ size.width,
                                                /* height = */ size.height
                                            )
                                        }

                                        // Any exception thrown by into() is caught and dropped, so
                                        // binding goes on and the listeners below are still
                                        // attached.
                                        try {
                                            sizedRequest.into(imageView)
                                        } catch (e: Exception) {

                                        }

                                        // A tap on the image forwards the style, callbacks,
                                        // message, uri, mimetype and attachment to
                                        // ImageClickListener.
                                        imageBinding.contentView.setOnClickListener(
                                            ImageClickListener(
                                                style, callbacks,
                                                message, uri,
                                                mimetype, a,
                                                0
                                            )
                                        )
                                        imageBinding.root.setOnLongClickListener(
                                            LongClickListener(
                                                1,
                                                callbacks
                                            )
                                        )
                                    }

                                    MimeTypes.isAudio(mimetype) -> {
                                        val uri = a.uri
                                        // Audio attachments inflate their own layout with no
                                        // parent; the view is bound completely before it is added
                                        // to the holder.
                                        val itemSubBinding = ListItemBinding.bind(
                                            inflater.inflate(
                                                R.layout.audio_attachment_item_layout,
                                                null,
                                                false
                                            )
                                        )

                                        // Audio goes through
                                        // VideoAttachmentLoader.bindAudioAttachment with a click
                                        // listener that carries the message and uri, and an
                                        // AttachmentCallback that passes 0.
                                        VideoAttachmentLoader.bindAudioAttachment(
                                            itemSubBinding,
                                            context,
                                            uri,
                                            false,
                                            AttachmentListener(
                                                style, callbacks, message,
                                                uri, 2
                                            ),
                                            AttachmentCallback(
                                                callbacks,
                                                0
                                            ),
                                            null
                                        )

                                        attachmentsHolder.addView(itemSubBinding.root)
                                    }

                                    else /* any file */ -> {
                                        val uri = a.uri
                                        // Every mimetype that is not image, video or audio ends up
                                        // here as a file row showing the attachment's filename and
                                        // mimetype.
                                        val itemSubBinding = SectionBinding.bindLinear(
                                            inflater.inflate(
                                                R.layout.file_attachment_item_layout,
                                                null,
                                                false
                                            )
                                        )

                                        // File rows get a FileAttachmentClickListener with the
                                        // full attachment data, and an AttachmentCallback that
                                        // passes 1, where the audio path passes 0.
                                        VideoAttachmentLoader.bindFileAttachment(
                                            itemSubBinding,
                                            uri,
                                            a.filename,
                                            a.mimetype,
                                            FileAttachmentClickListener(
                                                style, callbacks, message,
                                                uri, mimetype, a
                                            ),
                                            AttachmentCallback(
                                                callbacks,
                                                1
                                            )
                                        )
                                        attachmentsHolder.addView(itemSubBinding.root)
                                    }
                                }
                                // This is set on every pass of the loop, so the last attachment's
                                // mimetype decides whether the play icon shows.
                                playIcon.visibility =
                                    if (mimetype.startsWith("video/")) View.VISIBLE else View.GONE
                            }
                        }

                    } ?: run {
                        // As in the empty-list case, only visibility changes, so child views from
                        // an earlier bind stay in the hidden holder.
                        attachmentsHolder.visibility = View.GONE
                        playIcon.visibility = View.GONE

                    }
                }
            }
        }
    }
}
