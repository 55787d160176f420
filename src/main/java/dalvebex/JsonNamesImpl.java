package dalvebex;

import java.util.Arrays;

import re.t_2;

public final class JsonNamesImpl implements t_2 {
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

    @Override
    public Class annotationType() {
        return t_2.class;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        switch (this.kind) {
            case 0:
                // Equality compares only the names arrays. Instances that differ only in kind are
                // equal.
                if (!(obj instanceof t_2) || !Arrays.equals(this.names, ((JsonNamesImpl) ((t_2) obj)).names)) {
                    equal = false;
                }
                return equal;
            default:
                if (!(obj instanceof t_2) || !Arrays.equals(this.names, ((JsonNamesImpl) ((t_2) obj)).names)) {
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
                return android.support.v4.media.a_2.i("@kotlinx.serialization.json.JsonNames(names=", Arrays.toString(this.names), ")");
            default:
                return android.support.v4.media.a_2.i("@kotlinx.serialization.json.JsonNames(names=", Arrays.toString(this.names), ")");
        }
    }
}
