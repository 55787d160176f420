/*
 * A ViewModel whose only state is the BillingRepository given to its constructor, kept in the
 * final field resetAppUseCase.
 */
package com.meltetia.sponge.ui.pages.settings.reset_app;

import androidx.lifecycle.ViewModel;

import app.billing.BillingRepository;

public final class ResetAppViewModel extends ViewModel {

    public final BillingRepository resetAppUseCase;

    public ResetAppViewModel(BillingRepository resetAppUseCase) {
        super();
        this.resetAppUseCase = resetAppUseCase;
    }

}
