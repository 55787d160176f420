package app.menu;

/**
 * What the header's left button does. The ordinal is the value of HeaderView's buttonMode attribute
 * (attrs.xml lists the same order); an unset attribute means DISABLED.
 */
public enum HeaderButtonMode {
    /** Finishes the host activity. */
    CLOSE,
    /** Calls the header's back listener. */
    BACK,
    /** No button; the title gets margins on both sides instead. */
    DISABLED,
    /** Shows or hides the top menu list. */
    MENU
}
