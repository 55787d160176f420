/*
 * Each mode carries its radio position; 0 to 2 here equal the ordinals, while the stored value is
 * the name.
 */
package theme;

/**
 * The app theme chosen in the settings, stored by name under theme_mode ("SYSTEM" when unset).
 * index is the position of its radio button on the settings screen.
 */
public enum ThemeMode {
    SYSTEM(0),
    LIGHT(1),
    DARK(2);

    public final int index;

    ThemeMode(int index) {
        this.index = index;
    }
}
