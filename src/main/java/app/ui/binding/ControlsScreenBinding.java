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

/**
 * The fields use base view types, which lets two different layouts fill them. The field names fit
 * the first constructor. Under the second constructor they hold settings cards, so callers must go
 * by the constructor order, not by the names.
 */
public final class ControlsScreenBinding {
    public final View backButton;
    public final ViewGroup searchBar;
    public final ViewGroup filtersChip;
    public final ViewGroup groupByChip;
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
     * The root constraint layout is not stored. Text views fill resetButton and cancelButton, and
     * a MaterialCardView fills listContainer.
     */
    public ControlsScreenBinding(ConstraintLayout constraintLayout, ImageButton imageButton, ConstraintLayout constraintLayout2, ModeFiltersChip modeFiltersChip, ModeGroupByChip modeGroupByChip, RecyclerView recyclerView_value, ShimmerFrameLayout shimmerFrameLayout, MaterialCardView materialCardView, ConstraintLayout constraintLayout3, TextView textView, MaterialCardView materialCardView2, TextView textView2, TextView textView3, MaterialButton materialButton, MaterialCardView materialCardView3, TextView textView4) {
        this.backButton = imageButton;
        this.searchBar = constraintLayout2;
        this.filtersChip = modeFiltersChip;
        this.groupByChip = modeGroupByChip;
        this.recyclerView = recyclerView_value;
        this.shimmerLayout = shimmerFrameLayout;
        this.headerCard = materialCardView;
        this.contentLayout = constraintLayout3;
        this.titleText = textView;
        this.footerCard = materialCardView2;
        this.subtitleText = textView2;
        this.resetButton = textView3;
        this.confirmButton = materialButton;
        this.listContainer = materialCardView3;
        this.cancelButton = textView4;
    }

    /**
     * Navigation cards go into searchBar, backButton, footerCard, listContainer and resetButton.
     * Switch cards go into contentLayout, filtersChip, groupByChip, recyclerView and
     * shimmerLayout. Radio cards go into cancelButton and confirmButton. The root is not stored.
     */
    public ControlsScreenBinding(ConstraintLayout constraintLayout, NavigationCard navigationCard, SwitchCard switchCard, NavigationCard navigationCard2, SwitchCard switchCard2, SwitchCard switchCard3, SwitchCard switchCard4, SwitchCard switchCard5, TextView textView, MaterialCardView materialCardView, NavigationCard navigationCard3, NavigationCard navigationCard4, NavigationCard navigationCard5, RadioCard radioCard, RadioCard radioCard2, TextView textView2) {
        this.searchBar = navigationCard;
        this.contentLayout = switchCard;
        this.backButton = navigationCard2;
        this.filtersChip = switchCard2;
        this.groupByChip = switchCard3;
        this.recyclerView = switchCard4;
        this.shimmerLayout = switchCard5;
        this.titleText = textView;
        this.headerCard = materialCardView;
        this.footerCard = navigationCard3;
        this.listContainer = navigationCard4;
        this.resetButton = navigationCard5;
        this.cancelButton = radioCard;
        this.confirmButton = radioCard2;
        this.subtitleText = textView2;
        this.accountCard = navigationCard;
        this.animatedOnButtonsCard = switchCard;
        this.defaultSortCard = navigationCard2;
        this.inProgressSwitchCard = switchCard2;
        this.mediaShareTextCard = switchCard3;
        this.monthlySwitchCard = switchCard4;
        this.playVideoSoundCard = switchCard5;
        this.premiumBenefitsTextView = textView;
        this.premiumCardView = materialCardView;
        this.randomCountCard = navigationCard3;
        this.resetAppCard = navigationCard4;
        this.restorePurchaseCard = navigationCard5;
        this.swipeDirectionCard = radioCard;
        this.themeRadioCard = radioCard2;
        this.upgradeTextView = textView2;
    }
}
