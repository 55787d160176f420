/*
 * User identified by id alone. equals, hashCode and toString use only id, so changing the mutable
 * displayName never changes equality or hash, and hashCode requires a non-null id.
 */
package app.user;

import kotlin.jvm.internal.Intrinsics;

public final class User {
    public final String id;
    public String displayName;

    public User(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof User)) {
            return false;
        } else {
            User other = (User) o;
            return Intrinsics.areEqual(this.id, other.id);
        }
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return util.StringConcat.appendAndGet(new StringBuilder("User(id="), this.id, ")");
    }
}
