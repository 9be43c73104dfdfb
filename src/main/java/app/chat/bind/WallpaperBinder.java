/*
 * Shows square previews of wallpaper images read from the app's assets, one per path in
 * wallpapers. Each bind decodes the asset, dims it unless it is selectedWallpaper and wires a tap
 * that passes the path to onSelect.
 */
package app.chat.bind;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The thread customization's extra wallpapers: one image per asset path; the selected one is
 * dimmed less than the others. A tap hands the path to onSelect.
 */
public final class WallpaperBinder extends RecyclerView.Adapter<WallpaperBinder.ViewHolder> {
    public final Function1 onSelect;
    /**
     * No setter notifies the adapter, so callers that change wallpapers or selectedWallpaper must
     * notify it themselves.
     */
    public List<String> wallpapers = new ArrayList<>();
    public String selectedWallpaper;

    public WallpaperBinder(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // 64 dp converted to pixels; at density 2.0 that is a 128 by 128 px square.
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // CENTER_CROP fills the square and cuts off whatever overflows it.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(image);
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String path = wallpapers.get(position);
        ImageView image = (ImageView) holder.itemView;
        // The asset is decoded on every bind, and try-with-resources closes the stream even when
        // decoding throws.
        try (InputStream input = image.getContext().getAssets().open(path)) {
            image.setImageBitmap(BitmapFactory.decodeStream(input));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With selectedWallpaper null no path equals it, so every image shows at 0.6.
        image.setAlpha(path.equals(selectedWallpaper) ? 1f : 0.6f);
        image.setOnClickListener(view -> onSelect.invoke(path));
    }

    @Override
    public final int getItemCount() {
        return wallpapers.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
