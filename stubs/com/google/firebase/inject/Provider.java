// Stand-in for com.google.firebase.inject.Provider (firebase-components): a lazily provided
// component. Only the library copy in app/di/ServiceProvider names it (code nothing starts).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
