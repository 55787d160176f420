package app.ui.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import java.util.LinkedHashSet;
import java.util.Set;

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
}
