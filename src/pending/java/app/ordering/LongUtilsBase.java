/*
 * Declares no members of its own; it only extends LongBase.
 */
package app.ordering;

abstract class LongUtilsBase extends LongBase{

}
