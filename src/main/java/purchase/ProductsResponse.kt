/*
 * Starts with no products and no update advised until its fields are assigned.
 */
package purchase

/** What get_purchasable_products answers: the products on sale and whether an app update is advised. */
class ProductsResponse {
    var products: List<Product> = emptyList()
    var recommendUpdate: Boolean = false
}
