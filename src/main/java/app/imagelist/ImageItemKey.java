package app.imagelist;

import common.CoroutineResultUtils;

public final class ImageItemKey extends CoroutineResultUtils {
    public final int viewType;

    /**
     * ImageAdapter builds this with viewType 0.
     */
    public ImageItemKey(int viewType) {
        super();
        this.viewType = viewType;
    }
}
