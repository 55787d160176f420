/*
 * Holds the credits screen's views together with a number handed in with them; unlike
 * RestorePurchaseBinding, it looks up no views itself.
 */
package layouts;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.meltetia.sponge.ui.controls.header.HeaderView;

/**
 * View binding of fragment_credits. type is the value the caller passes (3).
 */
public final class FragmentCreditsBinding {
    public final ConstraintLayout root;
    public final TextView creditIsDueTextView;
    public final RecyclerView creditsRecyclerView;
    public final HeaderView headerView;
    public final int type;

    /**
     * Stores the arguments as given without lookups or null checks, so the caller must pass views
     * from the inflated layout.
     */
    public FragmentCreditsBinding(ConstraintLayout root, TextView creditIsDueTextView, RecyclerView creditsRecyclerView, HeaderView headerView, int type) {
        this.root = root;
        this.creditIsDueTextView = creditIsDueTextView;
        this.creditsRecyclerView = creditsRecyclerView;
        this.headerView = headerView;
        this.type = type;
    }
}
