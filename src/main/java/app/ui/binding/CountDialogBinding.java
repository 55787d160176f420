/*
 * Holds the views of either the random-count sheet or the final-action screen in one type, and the
 * constructor chosen picks the layout. Each constructor fills one group of fields and sets the
 * other group to null, so a caller must read only the group of the layout it built. inflate builds
 * the final-action form and finds every view before constructing it, so a binding it returns has
 * no null view in its group.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.sponge.app.R;

/**
 * One binding for two layouts. The nine-view constructor binds the random-count sheet
 * (control_random_count_popup); inflate binds the final-action screen (fragment_final_action).
 * The fields of the other layout stay null.
 */
public final class CountDialogBinding {
    /**
     * The layout's top view in either form; getRoot hands it to the host.
     */
    private final View root;

    // control_random_count_popup
    public final MaterialCardView applyButton;
    public final MaterialCardView cancelCard;
    public final RadioButton option100;
    public final RadioButton optionCustom;
    public final EditText customEditText;
    public final TextView customErrorTextView;
    public final TextView primaryButtonText;
    public final RadioGroup optionsGroup;

    // fragment_final_action
    public final View contentLayout;
    public final View loadingLayout;
    public final RecyclerView recyclerView;
    public final TextView messageText;
    public final MaterialButton decideLaterButton;
    public final MaterialButton deleteButton;
    public final View multipleRequestsInfoButton;
    public final TextView trashToggle;

    /**
     * The fields are final, so every constructor must assign all sixteen, which is why the unused
     * group is set to null explicitly.
     */
    public CountDialogBinding(FrameLayout root, MaterialCardView applyButton, MaterialCardView cancelButton, RadioButton option100, RadioButton optionCustom, EditText editText, TextView errorText, TextView primaryButtonText, RadioGroup optionsGroup) {
        this.root = root;
        this.applyButton = applyButton;
        this.cancelCard = cancelButton;
        this.option100 = option100;
        this.optionCustom = optionCustom;
        this.customEditText = editText;
        this.customErrorTextView = errorText;
        this.primaryButtonText = primaryButtonText;
        this.optionsGroup = optionsGroup;

        // Final-action fields are null in this form; calling a method on one throws
        // NullPointerException.
        this.contentLayout = null;
        this.loadingLayout = null;
        this.recyclerView = null;
        this.messageText = null;
        this.decideLaterButton = null;
        this.deleteButton = null;
        this.multipleRequestsInfoButton = null;
        this.trashToggle = null;
    }

    /**
     * Final-action screen, views in the alphabetical order of their ids: content_layout,
     * decide_later_button, delete_button, loading_layout, message_text_view,
     * multiple_requests_info_button, recycler_view, trash_toggle_text_view.
     */
    public CountDialogBinding(ViewGroup root, View contentLayout, MaterialButton decideLaterButton, MaterialButton deleteButton, View loadingLayout, TextView messageText, View multipleRequestsInfoButton, RecyclerView recyclerView, TextView trashToggle) {
        this.root = root;

        // Random-count fields are null in this form.
        this.applyButton = null;
        this.cancelCard = null;
        this.option100 = null;
        this.optionCustom = null;
        this.customEditText = null;
        this.customErrorTextView = null;
        this.primaryButtonText = null;
        this.optionsGroup = null;

        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
        this.decideLaterButton = decideLaterButton;
        this.deleteButton = deleteButton;
        this.multipleRequestsInfoButton = multipleRequestsInfoButton;
        this.trashToggle = trashToggle;
    }

    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates fragment_final_action and binds it. A missing view throws and names its id.
     */
    public static CountDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the returned view is the layout's own root
        // rather than the parent, and it is added by hand only when asked. A null parent with
        // attachToParent true throws at addView.
        View view = inflater.inflate(R.layout.fragment_final_action, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id is updated before each lookup, so when a lookup fails it still holds the id of that
        // first missing view. For example, if delete_button is absent, content_layout and
        // decide_later_button are found, id is delete_button, and the message names it.
        int id = R.id.content_layout;
        // findChildViewById searches below the root, not the root itself, and returns null when
        // nothing matches.
        View contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = R.id.decide_later_button;
            // The casts assume these ids belong to views of these classes; a view of another class
            // throws ClassCastException rather than reaching the missing-view message.
            MaterialButton decideLaterButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (decideLaterButton != null) {
                id = R.id.delete_button;
                MaterialButton deleteButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (deleteButton != null) {
                    id = R.id.loading_layout;
                    View loadingLayout = ViewBindings.findChildViewById(view, id);
                    if (loadingLayout != null) {
                        id = R.id.message_text_view;
                        TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (messageText != null) {
                            id = R.id.multiple_requests_info_button;
                            View infoButton = ViewBindings.findChildViewById(view, id);
                            if (infoButton != null) {
                                id = R.id.recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (recyclerView != null) {
                                    id = R.id.trash_toggle_text_view;
                                    TextView trashToggle = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (trashToggle != null) {
                                        // The root is cast to ViewGroup, so a layout whose top
                                        // element is a plain View would throw ClassCastException
                                        // here.
                                        return new CountDialogBinding((ViewGroup) view, contentLayout, decideLaterButton, deleteButton, loadingLayout, messageText, infoButton, recyclerView, trashToggle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
