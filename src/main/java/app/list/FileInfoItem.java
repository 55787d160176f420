/*
 * Value object pairing a title with a value string. Equality compares both fields and the hash
 * combines both, so items holding equal strings are interchangeable in sets and diffing. Only
 * value is null-checked at construction.
 */
package app.list;

public final class FileInfoItem {
    public final String title;
    public final String value;

    public FileInfoItem(String title, String value) {
        kotlin.jvm.internal.Intrinsics
                .checkNotNullParameter(value, "value");
        this.title = title;
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileInfoItem)) {
            return false;
        }
        FileInfoItem fileInfoItem = (FileInfoItem) other;
        String otherTitle = fileInfoItem.title;
        // areEqual treats two nulls as equal and does not throw when either side is null.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title,
                otherTitle)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value,
                fileInfoItem.value)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Title hash times 31 plus value hash; it uses the same two fields as equals, so equal
        // items hash alike.
        return this.value.hashCode() + (this.title.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces text of the form FileInfoListItem(title=…, value=…).
        StringBuilder sb = new StringBuilder("FileInfoListItem(title=");
        sb.append(this.title);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }
}
