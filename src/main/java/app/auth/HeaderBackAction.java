package app.auth;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The header's back button on the sign-in and account screens after the first: back to the
 * previous screen of the graph. (The start screen's back leaves the flow: AuthStartResultSupplier.)
 */
public final class HeaderBackAction implements Function0<Unit> {
    public final Fragment fragment;

    public HeaderBackAction(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        NavHostFragment.findNavController(this.fragment).popBackStack();
        return Unit.INSTANCE;
    }
}
