/*
 * Provides a runtime instance of the JsonNames annotation, so serializers can attach alternative
 * JSON keys to descriptor elements through pushAnnotation. It stores the key array and a kind
 * number. Every method gives the same result for either kind, and equality, hashing and text
 * depend only on the names.
 */
package dalvebex;

import java.util.Arrays;

import kotlinx.serialization.json.JsonNames;

public final class JsonNamesImpl implements JsonNames {
    public final int kind;
    public final String[] names;

    /**
     * Both branches store names the same way, so kind never changes the stored names.
     */
    public JsonNamesImpl(int kind, String[] names) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.names = names;
                return;
            default:
                this.names = names;
                return;
        }
    }

    /** The alternative JSON keys, as kotlinx's Json reads them from the annotation. */
    @Override
    public final String[] names() {
        // Returns the stored array itself, the same one handed to the constructor, so changing it
        // changes the annotation.
        return this.names;
    }

    @Override
    public Class annotationType() {
        // Reports JsonNames as the annotation type, which is how code that looks up that
        // annotation finds this object.
        return JsonNames.class;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        switch (this.kind) {
            case 0:
                if (!(other instanceof JsonNames) || !Arrays.equals(this.names, ((JsonNamesImpl) other).names)) {
                    equal = false;
                }
                return equal;
            default:
                if (!(other instanceof JsonNames) || !Arrays.equals(this.names, ((JsonNamesImpl) other).names)) {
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
                hash = Arrays.hashCode(this.names);
                break;
            default:
                hash = Arrays.hashCode(this.names);
                break;
        }
        // The array hash is XORed with a fixed constant, so equal name arrays always hash alike.
        return hash ^ 397397176;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(this.names) + ")";
            default:
                return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(this.names) + ")";
        }
    }
}
