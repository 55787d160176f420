/*
 * Holds a file-info row's binding, whose root layout becomes the RecyclerView item view, so the
 * adapter can fill its texts.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaStoreLoader;

public final class FileInfoViewHolder extends RecyclerView.ViewHolder {
    public final MediaStoreLoader binding;

    public FileInfoViewHolder(MediaStoreLoader binding) {
        super(binding.getRootLayout());
        this.binding = binding;
    }
}
