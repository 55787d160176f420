/*
 * Holds one popup: a title, an optional title icon, a message, a required primary button and an
 * optional secondary one. PopupSerializer passes a bit mask of the decoded elements. The
 * constructor rejects a mask missing bit 0, 2 or 3 and sets absent optional values to null.
 */
package dalvebex;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Popup {
    public static final PopupCompanion Companion = new PopupCompanion();
    /**
     * Only slot 1 is filled, with the TitleIcon serializer. PopupSerializer uses ButtonSerializer
     * and StringSerializer directly.
     */
    public static final KSerializer[] childSerializers = {null, TitleIcon.Companion.serializer(), null, null, null};
    public final String message;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final String title;
    public final TitleIcon titleIcon;

    public Popup(int mask, String title, TitleIcon titleIcon, String message, Button primaryButton, Button secondaryButton) {
        // title, message and primaryButton (bits 0, 2 and 3) are required.
        if (13 != (mask & 13)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 13, PopupSerializer.instance.getDescriptor());
            throw null;
        }
        this.title = title;
        if ((mask & 2) == 0) {
            this.titleIcon = null;
        } else {
            this.titleIcon = titleIcon;
        }
        this.message = message;
        this.primaryButton = primaryButton;
        if ((mask & 16) == 0) {
            this.secondaryButton = null;
        } else {
            this.secondaryButton = secondaryButton;
        }
    }
}
