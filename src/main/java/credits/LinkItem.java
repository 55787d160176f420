/*
 * Fixed at construction and never changed. links keeps the list reference it was given, and as a
 * raw List nothing checks that its elements are TextItem.
 */
package credits;

import java.util.List;

/**
 * A row of the credits screen: a source (text) with its website (url) and the works used from it
 * (links, a list of TextItem).
 */
public final class LinkItem {
    public final String text;
    public final String url;
    public final List links;

    public LinkItem(String text, String url, List links) {
        this.text = text;
        this.url = url;
        this.links = links;
    }
}
