/*
 * Drives the onboarding pager's buttons. The next controls move one page on with a smooth scroll,
 * and every path that cannot move on, or any other kind, ends onboarding through the fragment.
 */
package onboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.meltetia.sponge.ui.pages.onboarding.OnboardingFragment;

/**
 * The onboarding controls, by kind: 0 skip and 3 start now finish onboarding; 1 (next text) and
 * 2 (next arrow) turn to the next page, and finish onboarding on the last page.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final OnboardingFragment fragment;
    public final int kind;

    public OnboardingClickListener(OnboardingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 1:
            case 2:
                ViewPager2 pager = this.fragment.getBinding().onboardingViewPager;
                RecyclerView.Adapter adapter = pager.getAdapter();
                // For example, with three pages: at index 1, next is 2, which is below 3, so the
                // pager turns; at index 2, next is 3, which is not below 3, so onboarding
                // completes. A missing adapter also completes.
                int next = pager.getCurrentItem() + 1;
                if (adapter != null && next < adapter.getItemCount()) {
                    pager.setCurrentItem(next, true);
                    return;
                }
                this.fragment.completeOnboarding();
                return;
            default:
                // 0 (skip) and 3 (start now).
                this.fragment.completeOnboarding();
        }
    }
}
