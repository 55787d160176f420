package dalvebex;

import java.util.Arrays;

import kotlinx.serialization.json.JsonNames;

public final class JsonNamesImpl implements JsonNames {
    public final int kind;
    public final String[] names;

    /**
     * Both branches store strArr the same way, so kind never changes the stored names.
     */
    public JsonNamesImpl(int i, String[] strArr) {
        this.kind = i;
        switch (i) {
            case 1:
                this.names = strArr;
                return;
            default:
                this.names = strArr;
                return;
        }
    }

    /** The alternative JSON keys, as kotlinx's Json reads them from the annotation. */
    @Override
    public final String[] names() {
        return this.names;
    }

    @Override
    public Class annotationType() {
        return JsonNames.class;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        switch (this.kind) {
            case 0:
                // Equality compares only the names arrays. Instances that differ only in kind are
                // equal.
                if (!(obj instanceof JsonNames) || !Arrays.equals(this.names, ((JsonNamesImpl) ((JsonNames) obj)).names)) {
                    equal = false;
                }
                return equal;
            default:
                if (!(obj instanceof JsonNames) || !Arrays.equals(this.names, ((JsonNamesImpl) ((JsonNames) obj)).names)) {
                    equal = false;
                }
                return equal;
        }
    }

    @Override
    public int hashCode() {
        int hash;
        switch (this.kind) {
            case 0:
                // The hash depends only on names, matching equals, and is XORed with a fixed
                // constant.
                hash = Arrays.hashCode(this.names);
                break;
            default:
                hash = Arrays.hashCode(this.names);
                break;
        }
        return hash ^ 397397176;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Arrays.toString renders {"title_icon"} as [title_icon] inside the annotation
                // text.
                return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(this.names) + ")";
            default:
                return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(this.names) + ")";
        }
    }
}
