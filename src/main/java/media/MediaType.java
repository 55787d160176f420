/*
 * Tells images and videos apart; every MediaItem carries one of these two values.
 */
package media;

/**
 * Kind of a MediaStore item. The order is stored: ReviewConverterHolder.mediaTypeToString and
 * MediaStoreLoader.getMediaUri map ordinal 0 to images and 1 to videos.
 */
public enum MediaType {
    IMAGE,
    VIDEO
}
