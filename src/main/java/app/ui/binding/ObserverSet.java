package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.material.card.MaterialCardView;

import java.util.LinkedHashSet;
import java.util.Set;

import confirmdialog.ClickForwarder;
import confirmdialog.ConfirmDialogConfig;
import selection.SelectionListener;

/**
 * observers holds a LinkedHashSet only after the no-argument constructor. The other constructors
 * store a config or a view, and removeObserver would then fail its cast.
 */
public final class ObserverSet {
    public final Object observers;

    public ObserverSet() {
        this.observers = new LinkedHashSet();
    }

    /**
     * Synchronized on this instance.
     */
    public final synchronized void removeObserver(SelectionListener selectionListener) {
        ((Set) this.observers).remove(selectionListener);
    }

    public ObserverSet(ConfirmDialogConfig confirmDialogConfig) {
        this.observers = confirmDialogConfig;
    }

    /**
     * The view must be a MaterialCardView, or the cast throws.
     */
    public static ObserverSet fromView(View view) {
        return new ObserverSet((MaterialCardView) view);
    }

    public ObserverSet(Object obj) {
        this.observers = obj;
    }

    /**
     * Shows the confirmation sheet of the ConfirmDialogConfig this set holds: title, message, the
     * positive button and, when a negative label is set, the negative button (else INVISIBLE), the
     * icon when one is set, and the accent colour on the positive background and both strokes. The
     * buttons forward to the config's listeners through ClickForwarder (0 positive, 1 negative).
     */
    public final BottomSheetDialog show() {
        ConfirmDialogConfig config = (ConfirmDialogConfig) this.observers;
        BottomSheetDialog dialog = new BottomSheetDialog(config.context);
        LayoutBottomRatingPopupBinding binding = LayoutBottomRatingPopupBinding.inflate(LayoutInflater.from(config.context));
        dialog.setContentView(binding.getRoot());
        binding.titleTextView.setText(config.title);
        binding.descriptionTextView.setText(config.message);
        binding.primaryButtonTextView.setText(config.positiveLabel);
        if (config.negativeLabel == null) {
            binding.secondaryButton.setVisibility(View.INVISIBLE);
        } else {
            binding.secondaryButtonTextView.setText(config.negativeLabel);
        }
        binding.primaryButton.setCardBackgroundColor(config.accentColor);
        binding.primaryButton.setStrokeColor(config.accentColor);
        binding.secondaryButton.setStrokeColor(config.accentColor);
        if (config.iconRes != null) {
            binding.titleIconImageView.setVisibility(View.VISIBLE);
            binding.titleIconImageView.setImageResource(config.iconRes);
        }
        binding.primaryButton.setOnClickListener(new ClickForwarder(this, dialog, 0));
        binding.secondaryButton.setOnClickListener(new ClickForwarder(this, dialog, 1));
        dialog.show();
        return dialog;
    }
}
