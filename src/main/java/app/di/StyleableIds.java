package app.di;

import com.sponge.app.R;

// Attribute id arrays for styleable resources.
public abstract class StyleableIds {
    /**
     * Every array here lists its ids in ascending numeric order.
     */
    public static final int[] windowBackgroundAttrs = {16843087};

    public static final int[] toolbarAttrs = {R.attr.headerButtonMode, R.attr.headerTitle};
    public static final int[] chipAttrs = {R.attr.navigationPremium, R.attr.navigationSubtitle, R.attr.navigationTitle};
    public static final int[] cardAttrs = {R.attr.option1Text, R.attr.option2Text, R.attr.option3Text, R.attr.radioTitle};
    public static final int[] switchAttrs = {R.attr.sectionTitle};
    public static final int[] buttonAttrs = {R.attr.switchPremium, R.attr.switchSubtitle, R.attr.switchTitle};
    public static final int[] dialogAttrs = {16843296, R.attr.fieldDisabled, R.attr.fieldTitle, R.attr.fieldHint, R.attr.fieldErrorInvisible, R.attr.fieldMandatory, R.attr.fieldShake, R.attr.fieldUserEditable};
}
