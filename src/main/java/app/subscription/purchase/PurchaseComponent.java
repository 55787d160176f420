package app.subscription.purchase;

/**
 * PurchaseSubscriptionActivity's injector at the activity level. The activity's @Inject fields are
 * set through app.di.entry.MembersInjection, which the activity component serves.
 */
public interface PurchaseComponent
{
}
