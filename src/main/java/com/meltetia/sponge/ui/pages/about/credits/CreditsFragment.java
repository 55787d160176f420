/*
 * Shows the credits list. onCreateView looks up three child views and stores them in a
 * FragmentCreditsBinding, throwing with the resource name of the first missing one; onViewCreated
 * builds a fixed two-entry list of LinkItems, each with nested TextItems, and sets it on the
 * RecyclerView through an ItemAdapter.
 */
package com.meltetia.sponge.ui.pages.about.credits;

import app.list.ItemAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.sponge.app.R;

import credits.LinkItem;
import credits.TextItem;

import java.util.List;

import androidx.fragment.app.Fragment;

import layouts.FragmentCreditsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CreditsFragment extends Fragment {

    /**
     * Null until onCreateView succeeds; onViewCreated throws UninitializedPropertyAccessException
     * if it is still null.
     */
    public FragmentCreditsBinding binding;

    public CreditsFragment() {}

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false; the inflated root becomes the binding root and is returned to the
        // framework.
        final View inflaterView = inflater.inflate(R.layout.fragment_credits, container, false);
        // id follows each lookup, so the failure message after the nested checks names the first
        // view that is missing.
        int id = R.id.credit_is_due_text_view;
        TextView creditIsDueTextView = (TextView) ViewBindings.findChildViewById(inflaterView, id);
        if (creditIsDueTextView != null) {
            id = R.id.credits_recycler_view;
            RecyclerView creditsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(inflaterView, id);
            if (creditsRecyclerView != null) {
                id = R.id.header_view;
                HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(inflaterView, id);
                if (headerView != null) {
                    ConstraintLayout root = (ConstraintLayout) inflaterView;
                    // binding is stored here and read in onViewCreated, so onViewCreated relies on onCreateView having run first.
                    binding = new FragmentCreditsBinding(root, creditIsDueTextView, creditsRecyclerView, headerView, 3);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // For example, with header_view absent, the two earlier lookups succeed, id ends as
        // R.id.header_view, and the NullPointerException message names it.
        final String resourceName = inflaterView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        {
            // Entries appear in the order given: each LinkItem has a title, a link and a list of
            // TextItems, and the second one holds two TextItems.
            List list = CollectionsKt.listOf(new LinkItem[]{
                    new LinkItem("Lucide icons", "https://lucide.dev/", CollectionsKt.listOf(new TextItem("Lucide icon library", "https://lucide.dev/icons/"))),
                    new LinkItem("Lottie Files", "https://lottiefiles.com/", CollectionsKt.listOf(new TextItem[]{
                            new TextItem("Alien star eye emoji animation", "https://lottiefiles.com/114064-alien-star-eye-emoji-animation"),
                            new TextItem("Gallery blue animation", "https://lottiefiles.com/free-animation/gallery-blue-FrhkxLigpk"),
                    })),
            });
            FragmentCreditsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The list is built anew on every onViewCreated, so recreating the view installs a new
            // adapter.
            binding.creditsRecyclerView.setAdapter(new ItemAdapter(2, list));
        }
    }

}
