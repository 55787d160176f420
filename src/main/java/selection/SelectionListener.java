package selection;

/**
 * Observer of a selection, as kept by app.ui.binding.ObserverSet (the observer-set form).
 */
public interface SelectionListener {
}
