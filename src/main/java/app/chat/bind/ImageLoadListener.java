/*
 * Glide request listener for a message's image. On failure it hides the image block and the item's
 * fourth line; on success it does nothing. Both methods return false, so Glide still carries on
 * with its default handling of the target.
 */
package app.chat.bind;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.ui.binding.ListItemBinding;
import app.ui.binding.ScrollTextBinding;

/** Loads of a message image: an image that cannot be loaded is hidden, with the play icon over it. */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final ListItemBinding binding;
    public final ScrollTextBinding imageBinding;

    public ImageLoadListener(ListItemBinding binding, ScrollTextBinding imageBinding) {
        this.binding = binding;
        this.imageBinding = imageBinding;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // GONE rather than INVISIBLE, so the image block's space collapses too.
        imageBinding.getRoot().setVisibility(View.GONE);
        binding.fourthLine.setVisibility(View.GONE);
        // false lets Glide go on to the target's own failure handling.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // false lets Glide set the loaded image on the target as usual.
        return false;
    }
}
