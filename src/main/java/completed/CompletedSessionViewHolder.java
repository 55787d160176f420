/*
 * Ties one ResetPasswordBinding to a RecyclerView row, so filling in the row reads the binding's
 * fields directly with no per-bind lookups.
 */
package completed;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ResetPasswordBinding;

/**
 * Holder of a completed session row; the binding's root card is the item view.
 */
public final class CompletedSessionViewHolder extends RecyclerView.ViewHolder {
    public final ResetPasswordBinding binding;

    public CompletedSessionViewHolder(ResetPasswordBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
