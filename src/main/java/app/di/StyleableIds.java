/*
 * Groups attribute id arrays for styled views. Code reading styled attributes finds each value by
 * its position in an array, so reordering an array shifts those positions.
 */
package app.di;

import com.sponge.app.R;

// Attribute id arrays for styleable resources.
public abstract class StyleableIds {
    public static final int[] textAttrs = {android.R.attr.text};

    public static final int[] headerViewAttrs = {R.attr.headerButtonMode, R.attr.headerTitle};
    public static final int[] navigationCardAttrs = {R.attr.navigationPremium, R.attr.navigationSubtitle, R.attr.navigationTitle};
    public static final int[] radioCardAttrs = {R.attr.option1Text, R.attr.option2Text, R.attr.option3Text, R.attr.radioTitle};
    public static final int[] settingsSectionAttrs = {R.attr.sectionTitle};
    public static final int[] switchCardAttrs = {R.attr.switchPremium, R.attr.switchSubtitle, R.attr.switchTitle};
    /**
     * Mixes one platform attribute with app attributes. In listed order, inputType is at index 0,
     * fieldDisabled at 1, fieldTitle at 2, and so on up to fieldUserEditable at 7.
     */
    public static final int[] textFieldAttrs = {android.R.attr.inputType, R.attr.fieldDisabled, R.attr.fieldTitle, R.attr.fieldHint, R.attr.fieldErrorInvisible, R.attr.fieldMandatory, R.attr.fieldShake, R.attr.fieldUserEditable};
}
