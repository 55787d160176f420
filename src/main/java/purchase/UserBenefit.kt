/*
 * Starts with empty ids, status "active" and Timestamp(0) until its fields are assigned.
 */
package purchase

import time.Timestamp

/** A benefit the signed-in user holds (get_user_benefits): its id, last order, status and grant time. */
class UserBenefit {
    var id: String = ""
    var orderId: String = ""
    var status: String = "active"
    var allocatedAt: Timestamp = Timestamp(0)
}
