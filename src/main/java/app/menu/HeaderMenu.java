/*
 * Value type for a header's menu entries. topMenuItems is always the empty list and only
 * bottomMenuItems comes from the caller, yet equals, hashCode and toString all include both lists.
 */
package app.menu;

import kotlin.collections.EmptyList;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderMenu {
    public final List bottomMenuItems;
    public final List topMenuItems;

    public HeaderMenu(List bottomMenuItems) {
        this.topMenuItems = EmptyList.INSTANCE;
        this.bottomMenuItems = bottomMenuItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HeaderMenu)) {
            return false;
        } else {
            HeaderMenu other = (HeaderMenu) o;
            if (!Intrinsics.areEqual(this.topMenuItems, other.topMenuItems)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.bottomMenuItems, other.bottomMenuItems);
            }
        }
    }

    @Override
    public int hashCode() {
        // Computed as 31 × hash(topMenuItems) + hash(bottomMenuItems). An empty list hashes to 1,
        // so the result is always 31 + hash(bottomMenuItems).
        return this.bottomMenuItems.hashCode() + (this.topMenuItems.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "HeaderMenu(topMenuItems=" + this.topMenuItems + ", bottomMenuItems=" + this.bottomMenuItems + ")";
    }
}
