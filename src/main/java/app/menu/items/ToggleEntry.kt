/*
 * One toggle with an id, a name and a mutable checked flag; equality is by reference.
 */
package app.menu.items

class ToggleEntry(val id : Int, val name : String, var checked : Boolean) {
}
