/*
 * Supplies ViewPager2 with a fixed set of onboarding pages from the static PAGES table. Each page
 * view is inflated once per holder, the holder caches its three child views, and binding copies
 * one row of resource ids into them. Both getItemCount and getPageCount return the table's length,
 * so adding a row adds a page.
 */
package onboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sponge.app.R;

/**
 * The onboarding pages shown by the ViewPager2: one picture, title and description each, in a
 * fixed order. The last page is the one with the start button (PageChangeCallback).
 */
public final class OnboardingPagerAdapter extends RecyclerView.Adapter<OnboardingPagerAdapter.PageViewHolder> {

    /** Image, title and description of each page, in page order. */
    public static final int[][] PAGES = {
            {R.drawable.onboarding_page_swipe, R.string.onboarding_swipe_title, R.string.onboarding_swipe_description},
            {R.drawable.onboarding_page_sessions, R.string.onboarding_sessions_title, R.string.onboarding_sessions_description},
            {R.drawable.onboarding_page_trash, R.string.onboarding_trash_title, R.string.onboarding_trash_description},
    };

    /**
     * A static twin of getItemCount, usable without an adapter instance.
     */
    public static int getPageCount() {
        return PAGES.length;
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the pager's RecyclerView attaches the page view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_onboarding_page, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        // position indexes PAGES directly and stays within 0..length-1 because getItemCount
        // returns PAGES.length; each row is ordered image, title, description.
        int[] page = PAGES[position];
        holder.image.setImageResource(page[0]);
        holder.title.setText(page[1]);
        holder.description.setText(page[2]);
    }

    @Override
    public int getItemCount() {
        return PAGES.length;
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView description;

        /**
         * Looks the views up once per holder, so rebinding does no lookups.
         */
        public PageViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.onboarding_page_image_view);
            this.title = view.findViewById(R.id.onboarding_page_title_text_view);
            this.description = view.findViewById(R.id.onboarding_page_description_text_view);
        }
    }
}
