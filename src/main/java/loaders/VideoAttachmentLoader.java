/*
 * Binds attachment data into two row layouts: it writes the name, and for files the type, into
 * text views and sets the given click and long-click listeners on the row's root view. Nothing is
 * loaded or decoded here; the caller supplies every value.
 */
package loaders;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.ListItemBinding;
import app.ui.binding.SectionBinding;

/** Fills the attachment rows of a message: audio (name) and any other file (name and type). */
public final class VideoAttachmentLoader {
    public static void bindAudioAttachment(ListItemBinding binding, Context context, Uri uri, boolean isPlaying, View.OnClickListener click, View.OnLongClickListener longClick, Object extra) {
        // Uses the uri's last path segment; a uri with no path shows empty text.
        String name = uri.getLastPathSegment();
        ((TextView) binding.thirdLine).setText(name == null ? "" : name);
        // Both listeners go on the root, so the whole row responds; passing null removes any
        // listener set earlier.
        binding.getRoot().setOnClickListener(click);
        binding.getRoot().setOnLongClickListener(longClick);
    }

    public static void bindFileAttachment(SectionBinding binding, Uri uri, String filename, String mimetype, View.OnClickListener click, View.OnLongClickListener longClick) {
        // An empty filename falls back to the uri's last segment. filename must not be null, since
        // isEmpty is called on it. The second text view gets the name and the first gets the MIME
        // type.
        String name = filename.isEmpty() ? uri.getLastPathSegment() : filename;
        ((TextView) binding.second).setText(name == null ? "" : name);
        ((TextView) binding.first).setText(mimetype);
        binding.getRoot().setOnClickListener(click);
        binding.getRoot().setOnLongClickListener(longClick);
    }
}
