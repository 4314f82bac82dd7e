/*
 * Holds one title string for a list row. name starts non-null but can later be set to null.
 */
package quareza.kn_s7aby

class ticket_details(name: String) {

    var name: String? = name
}
