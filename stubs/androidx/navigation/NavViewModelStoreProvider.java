// Stand-in for androidx.navigation.NavViewModelStoreProvider (navigation 2.4 and later; this build's
// navigation 2.3.5 has no such type): the view-model stores of a navigation graph's back stack
// entries. Only helpers/AppHelpers.createBackStackEntry, a copy of navigation 2.4's
// NavBackStackEntry factory, names it; it calls no member.
package androidx.navigation;

/**
 * Declares no member, unlike navigation's interface, which declares
 * getViewModelStore(backStackEntryId).
 */
public interface NavViewModelStoreProvider {
}
