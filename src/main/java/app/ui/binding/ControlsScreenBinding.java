/*
 * Holds the views of two different inflated screens in one binding type. The first constructor
 * fills the generic fields from a controls screen with a search bar, chips, a list, a shimmer,
 * header and footer cards and buttons, and leaves the settings fields null. The second fills the
 * named settings fields and also copies each settings view into one of the generic fields. On a
 * settings binding, those generic fields therefore hold settings cards whatever their names say.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.controls.chip.filterschip.ModeFiltersChip;
import com.meltetia.sponge.ui.controls.chip.groupbychip.ModeGroupByChip;
import com.meltetia.sponge.ui.controls.settings.navigate.NavigationCard;
import com.meltetia.sponge.ui.controls.settings.radio.RadioCard;
import com.meltetia.sponge.ui.controls.settings.toggle.SwitchCard;

public final class ControlsScreenBinding {
    /**
     * Set by both constructors. On a settings binding the names do not fit: backButton holds
     * defaultSortCard, searchBar holds accountCard and confirmButton holds themeRadioCard. Code
     * that reads these fields must know which constructor built the binding.
     */
    public final View backButton;
    public final ViewGroup searchBar;
    public final ViewGroup filtersChip;
    public final ViewGroup groupByChip;
    /**
     * Typed ViewGroup rather than RecyclerView so it can also take monthlySwitchCard; cast it back
     * before using list methods.
     */
    public final ViewGroup recyclerView;
    public final ViewGroup shimmerLayout;
    public final MaterialCardView headerCard;
    public final ViewGroup contentLayout;
    public final TextView titleText;
    public final ViewGroup footerCard;
    public final TextView subtitleText;
    public final View resetButton;
    public final View confirmButton;
    public final ViewGroup listContainer;
    public final View cancelButton;

    /**
     * The settings screen's views under the names SettingsFragment and SettingsAction read. Set
     * only by the second constructor (fragment_settings); the same objects as the fields above.
     */
    public NavigationCard accountCard;
    public SwitchCard animatedOnButtonsCard;
    public NavigationCard defaultSortCard;
    public SwitchCard inProgressSwitchCard;
    public SwitchCard mediaShareTextCard;
    public SwitchCard monthlySwitchCard;
    public SwitchCard playVideoSoundCard;
    public TextView premiumBenefitsTextView;
    public MaterialCardView premiumCardView;
    public NavigationCard randomCountCard;
    public NavigationCard resetAppCard;
    public NavigationCard restorePurchaseCard;
    public RadioCard swipeDirectionCard;
    public RadioCard themeRadioCard;
    public TextView upgradeTextView;

    /**
     * Controls-screen constructor: each view goes to the field of the same name, widened to View
     * or ViewGroup, and the settings fields stay null.
     */
    public ControlsScreenBinding(ConstraintLayout root, ImageButton backButton, ConstraintLayout searchBar, ModeFiltersChip filtersChip, ModeGroupByChip groupByChip, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, MaterialCardView headerCard, ConstraintLayout contentLayout, TextView titleText, MaterialCardView footerCard, TextView subtitleText, TextView resetButton, MaterialButton confirmButton, MaterialCardView listContainer, TextView cancelButton) {
        this.backButton = backButton;
        this.searchBar = searchBar;
        this.filtersChip = filtersChip;
        this.groupByChip = groupByChip;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.headerCard = headerCard;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.footerCard = footerCard;
        this.subtitleText = subtitleText;
        this.resetButton = resetButton;
        this.confirmButton = confirmButton;
        this.listContainer = listContainer;
        this.cancelButton = cancelButton;
    }

    /**
     * Settings-screen constructor. The generic field each view lands in follows this body, not the
     * parameter names; for example, randomCountCard goes to footerCard and resetAppCard to
     * listContainer. Five parameters are NavigationCards and five are SwitchCards, so reordering
     * arguments at a call site compiles but silently swaps cards.
     */
    public ControlsScreenBinding(ConstraintLayout root, NavigationCard accountCard, SwitchCard animatedOnButtonsCard, NavigationCard defaultSortCard, SwitchCard inProgressSwitchCard, SwitchCard mediaShareTextCard, SwitchCard monthlySwitchCard, SwitchCard playVideoSoundCard, TextView premiumBenefitsTextView, MaterialCardView premiumCardView, NavigationCard randomCountCard, NavigationCard resetAppCard, NavigationCard restorePurchaseCard, RadioCard swipeDirectionCard, RadioCard themeRadioCard, TextView upgradeTextView) {
        // These assignments compile because NavigationCard and SwitchCard are ViewGroups and
        // RadioCard is at least a View, which is why the generic fields use those base types.
        this.searchBar = accountCard;
        this.contentLayout = animatedOnButtonsCard;
        this.backButton = defaultSortCard;
        this.filtersChip = inProgressSwitchCard;
        this.groupByChip = mediaShareTextCard;
        this.recyclerView = monthlySwitchCard;
        this.shimmerLayout = playVideoSoundCard;
        this.titleText = premiumBenefitsTextView;
        this.headerCard = premiumCardView;
        this.footerCard = randomCountCard;
        this.listContainer = resetAppCard;
        this.resetButton = restorePurchaseCard;
        this.cancelButton = swipeDirectionCard;
        this.confirmButton = themeRadioCard;
        this.subtitleText = upgradeTextView;
        // The named fields keep the same references with their real types, so settings code can
        // call card methods without casting.
        this.accountCard = accountCard;
        this.animatedOnButtonsCard = animatedOnButtonsCard;
        this.defaultSortCard = defaultSortCard;
        this.inProgressSwitchCard = inProgressSwitchCard;
        this.mediaShareTextCard = mediaShareTextCard;
        this.monthlySwitchCard = monthlySwitchCard;
        this.playVideoSoundCard = playVideoSoundCard;
        this.premiumBenefitsTextView = premiumBenefitsTextView;
        this.premiumCardView = premiumCardView;
        this.randomCountCard = randomCountCard;
        this.resetAppCard = resetAppCard;
        this.restorePurchaseCard = restorePurchaseCard;
        this.swipeDirectionCard = swipeDirectionCard;
        this.themeRadioCard = themeRadioCard;
        this.upgradeTextView = upgradeTextView;
    }
}
