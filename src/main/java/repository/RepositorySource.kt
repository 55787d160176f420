package repository

/**
 * Marks a class as a source of the app's stored data (BillingRepository: the local sessions).
 */
interface RepositorySource
