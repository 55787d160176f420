package app.billing

import analytics.AnalyticsSupport
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.HttpsCallableResult
import com.google.firebase.functions.functions
import com.google.android.gms.tasks.Task
import connection.ConnectionException
import com.meltetia.sponge.data.db.SpongeDatabase
import entity.SessionEntity
import kotlinx.coroutines.tasks.await
import mapper.SessionMapper
import purchase.Product
import purchase.ProductsResponse
import purchase.UserBenefit
import repository.RepositorySource
import session.PendingSession
import session.SessionStatus
import time.Timestamp
import java.net.UnknownHostException
import java.util.Date

/**
 * Wraps the local session table and the Firebase callable functions that handle products, benefits
 * and Play Store purchases.
 */
class BillingRepository(val database: SpongeDatabase) : BillingDataSource, RepositorySource {

    // Use this method to get the sessions with a given status from local database
    fun getSessionsByStatus(status: SessionStatus): ArrayList<PendingSession> {
        val sessionEntities: List<SessionEntity> = database.sessionDao().getSessionsByStatus(status)

        // Entities that the mapper turns into null are dropped, so the result can be shorter than
        // the table query.
        return sessionEntities.mapNotNull { entity ->
            SessionMapper.toPendingSession(entity)
        } as ArrayList<PendingSession>
    }

    override suspend fun getPurchasableProducts(): ProductsResponse {
        val functions = Firebase.functions
        val data = hashMapOf(
                "platform" to "Android",
                "app_version_name" to "2.0.7",
                "app_version_code" to 38,
                "app_id" to "com.example.app",
                "version" to 1
        )
        val products = functions
                .getHttpsCallable("get_purchasable_products")
                .call(data)
                .awaitConnected().run {
                    this.data.toString()
                    AnalyticsSupport.log()
                    val result = this.data as HashMap<String, Any>

                    // Only the first entry of "products" is used, and an empty list leaves
                    // productData null.
                    val productData = (result["products"] as List<HashMap<String, String>>)
                            .getOrNull(0)

                    val product = productData?.let {
                        Product().apply {
                            id = it["id"].toString()
                            // Defaults apply only when the key is absent: the benefit becomes
                            // empty and the type becomes "inapp".
                            benefit = it.getOrDefault("benefit", "")
                            type = it.getOrDefault("type", "inapp")
                        }
                    }

                    // A response with no products becomes an empty list rather than a null entry.
                    val productList = if (product == null) {
                        emptyList<Product>()
                    } else {
                        listOf(product)
                    }

                    ProductsResponse().apply {
                        this.products = productList
                        // When the server omits recommendUpdate, it is read as false.
                        recommendUpdate = result.getOrDefault("recommendUpdate", false) as Boolean
                    }
                }

        return products
    }

    override suspend fun getUserBenefits(): List<UserBenefit> {
        val currentUser = FirebaseAuth.getInstance().currentUser
        // With no signed-in user, the callable is not invoked at all.
        if (currentUser == null) {
            return emptyList()
        }
        val functions = Firebase.functions
        val data = hashMapOf(
                "platform" to "Android",
                "app_version_name" to "2.0.7",
                "app_version_code" to 38,
                "app_id" to "com.example.app",
                "version" to 1
        )
        val benefits = functions
                .getHttpsCallable("get_user_benefits")
                .call(data)
                .await().run {
                    this.data.toString()
                    AnalyticsSupport.log()

                    // This return leaves getUserBenefits itself, not just the run block, so a null
                    // payload yields an empty list.
                    val documentData = this.data ?: return emptyList()
                    val result = documentData as ArrayList<HashMap<String, Any>>
                    val list = result.map {
                        UserBenefit().apply {
                            this.id = it.getOrDefault("id", "").toString()
                            this.orderId = it.getOrDefault("last_order_id", "").toString()
                            // A benefit with no status field is treated as "active".
                            this.status = it.getOrDefault("status", "active").toString()
                            val allocateTimeData = it.getOrDefault("allocated_at", HashMap<String, Long>())
                                    as HashMap<String, Long>
                            // allocated_at is read as a map holding "_seconds". For example,
                            // {"_seconds": 120} gives Timestamp(120), and a missing field gives
                            // Timestamp(0).
                            this.allocatedAt = Timestamp(allocateTimeData.getOrDefault("_seconds", 0L))
                        }
                    }
                    list
                }

        return benefits
    }

    suspend fun restorePurchase(transactionId: String, productId: String) {
        val functions = Firebase.functions
        // The caller's transactionId is sent as "token" and productId as "sku". The result is
        // discarded, and a failed call surfaces as an exception from await.
        val data = hashMapOf(
                "packageName" to "com.example.app",
                "sku" to productId,
                "token" to transactionId,
                "platform" to "Android",
                "app_version_name" to "2.0.7",
                "app_version_code" to 38,
                "app_id" to "com.example.app",
                "version" to 1
        )
        functions
                .getHttpsCallable("playstore_purchase_restore")
                .call(data)
                .await().run {
                    this.data.toString()
                    AnalyticsSupport.log()
                }
    }

    suspend fun updatePurchase(transactionId: String, productId: String) {
        val functions = Firebase.functions
        val data = hashMapOf(
                "packageName" to "com.example.app",
                "sku" to productId,
                "token" to transactionId,
                "platform" to "Android",
                "app_version_name" to "2.0.7",
                "app_version_code" to 38,
                "app_id" to "com.example.app",
                "version" to 1
        )
        functions
                .getHttpsCallable("playstore_purchase_update")
                .call(data)
                .await().run {
                    this.data.toString()
                    AnalyticsSupport.log()
                }
    }

    // Use this method to update a session's time spent and update time in local database
    fun updateSessionTimestamps(sessionId: Long, timeSpent: Long) {
        // The update time is always set to the current time, not supplied by the caller.
        database
                .sessionDao()
                .updateSessionTimestamps(sessionId, timeSpent, Date())
    }

    // Use this method to insert a session into local database
    fun insertSession(pendingSession: PendingSession): Long {
        val session = pendingSession.run {
            SessionEntity(
                    id = this.id,
                    timeSpent = this.timeSpent,
                    keepCount = this.keepCount,
                    deleteCount = this.deleteCount,
                    skipCount = this.skipCount,
                    moveCount = this.moveCount,
                    status = this.status,
                    createdAt = this.createdAt,
                    updatedAt = this.updatedAt,
                    cleaningType = this.cleaningType,
                    mediaStoreBucketDisplayName = this.bucketDisplayName,
                    mediaStoreBucketId = this.bucketId,
                    month = this.month,
                    year = this.year,
                    deleteSize = this.deleteSize,
                    sortImagesBy = this.sortImagesBy,
                    randomSize = this.randomSize,
            )
        }.apply {
            this.createdAt = Date()
            this.updatedAt = Date()
            // Whatever id and timestamps the pending session carried are replaced, so each insert
            // is stamped with the current time and always passes id 0.
            id = 0
        }

        return database.sessionDao().insertSession(session)
    }

    /**
     * The dependency graph builds this store under two bindings, kind 0 (the local store) and kind
     * 1 (the session source of the session repository); both are the same store.
     */
    constructor(database: SpongeDatabase, kind: Int) : this(database)

    // Use this method to get one session from local database, or null when there is none
    fun getSession(sessionId: Long): PendingSession? {
        val entity = database.sessionDao().getSessionById(sessionId) ?: return null
        return SessionMapper.toPendingSession(entity)
    }

    // Use this method to mark a session as used now, without adding time spent
    fun updateSessionTimestamps(sessionId: Long) {
        updateSessionTimestamps(sessionId, 0L)
    }

    // Use this method to store the total size of a session's deletions
    fun updateSessionSize(sessionId: Long, size: Long) {
        database.sessionDao().updateSessionSize(sessionId, size)
    }

    // Use this method to change a session's status, for example to COMPLETE
    fun updateSessionStatus(sessionId: Long, status: SessionStatus) {
        database.sessionDao().updateStatus(sessionId, status, Date())
    }

    // Use this method to delete a session
    fun deleteSession(sessionId: Long) {
        database.sessionDao().deleteSession(sessionId)
    }

    // Use this method to delete a session in which no item was kept, skipped, deleted or moved
    fun deleteSessionIfEmpty(sessionId: Long) {
        database.sessionDao().deleteSessionIfEmpty(sessionId)
    }

    // Use this method to delete every session and every stored review (reset of the app)
    fun clearAll() {
        database.sessionDao().deleteAll()
        database.mediaReviewDao().deleteAll()
    }
}

/**
 * The callable's result. A server that cannot be reached (its host lookup fails, as the
 * subscription details screen tells it) is a ConnectionException, which the purchase screen shows
 * as no connection.
 */
private suspend fun Task<HttpsCallableResult>.awaitConnected(): HttpsCallableResult = try {
    await()
} catch (e: FirebaseFunctionsException) {
    throw if (e.code == FirebaseFunctionsException.Code.INTERNAL && e.cause is UnknownHostException) ConnectionException(e) else e
}
