/*
 * Represents whether a region choice is absent or present.
 */
package selection

sealed class RegionChoice {
    object Absent : RegionChoice()
    object Present : RegionChoice()
}
