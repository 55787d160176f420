/*
 * Stores the TrashedMediaRepository passed to its constructor in a public final field and declares
 * no other behaviour.
 */
package com.meltetia.sponge.ui.pages.trash;

import app.continuation.TrashedMediaRepository;

import androidx.lifecycle.ViewModel;

public final class TrashViewModel extends ViewModel {
    public final TrashedMediaRepository repository;

    public TrashViewModel(TrashedMediaRepository repository) {
        this.repository = repository;
    }

}
