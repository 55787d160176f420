/*
 * Adjusts the onboarding controls each time the pager settles on a page, reading the page count
 * from the pager's adapter through the fragment binding.
 */
package paging;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.meltetia.sponge.ui.pages.onboarding.OnboardingFragment;

/**
 * Onboarding page changes (kind 1): the last page shows the start button in place of skip and
 * next; the other pages show skip and next.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final OnboardingFragment fragment;
    public final int kind;

    public PageChangeCallback(OnboardingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        RecyclerView.Adapter adapter = this.fragment.getBinding().onboardingViewPager.getAdapter();
        // With three pages the last index is 2: position 2 hides skip and next and shows start,
        // while positions 0 and 1 do the reverse. A null adapter counts as not last.
        boolean lastPage = adapter != null && position == adapter.getItemCount() - 1;
        int controls = lastPage ? View.INVISIBLE : View.VISIBLE;
        this.fragment.getBinding().skipTextView.setVisibility(controls);
        this.fragment.getBinding().nextTextView.setVisibility(controls);
        this.fragment.getBinding().nextArrowImageView.setVisibility(controls);
        // INVISIBLE keeps the space of skip and next in the layout, while GONE removes the start
        // button's space.
        this.fragment.getBinding().startNowButton.setVisibility(lastPage ? View.VISIBLE : View.GONE);
    }
}
