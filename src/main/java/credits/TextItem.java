/*
 * An immutable pair of strings set once in the constructor; neither value is checked for null.
 */
package credits;

/**
 * One work listed under a credits row: its name (text) and the page it comes from (url).
 */
public final class TextItem {
    public final String text;
    public final String url;

    public TextItem(String text, String url) {
        this.text = text;
        this.url = url;
    }
}
