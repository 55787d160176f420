package com.meltetia.sponge.ui.pages.settings.reset_app;

import androidx.lifecycle.ViewModel;

import app.billing.BillingDataSource;
import app.billing.BillingRepository;

/**
 * View model holding only the use case given to its constructor.
 */
public final class ResetAppViewModel extends ViewModel {

    public final BillingDataSource resetAppUseCase;

    /**
     * The same repository, typed, under the name resetapp.clearTutorialFlag reads (its database
     * and clearAll).
     */
    public final BillingRepository repository;

    public ResetAppViewModel(BillingRepository resetAppUseCase) {
        super();
        this.resetAppUseCase = resetAppUseCase;
        this.repository = resetAppUseCase;
    }

}
