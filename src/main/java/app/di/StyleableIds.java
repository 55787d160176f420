package app.di;

// Attribute id arrays for styleable resources.
public abstract class StyleableIds {
    /**
     * Every array here lists its ids in ascending numeric order.
     */
    public static final int[] windowBackgroundAttrs = {16843087};

    public static final int[] toolbarAttrs = {2130903116, 2130904356};
    public static final int[] chipAttrs = {2130903663, 2130903955, 2130903956};
    public static final int[] cardAttrs = {2130903985, 2130903986, 2130903987, 2130904059};
    public static final int[] switchAttrs = {2130904094};
    public static final int[] buttonAttrs = {2130903664, 2130904216, 2130904217};
    public static final int[] dialogAttrs = {16843296, 2130903452, 2130903548, 2130903620, 2130903695, 2130903828, 2130904103, 2130904413};
}
