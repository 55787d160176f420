/*
 * Each field starts at a default: empty id and benefit, and type "inapp".
 */
package purchase

/** A product the app's server sells (get_purchasable_products): its store id, benefit and type. */
class Product {
    var id: String = ""
    var benefit: String = ""
    var type: String = "inapp"
}
