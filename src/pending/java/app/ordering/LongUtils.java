/*
 * Declares no members; its behaviour comes entirely from LongUtilsBase.
 */
package app.ordering;

abstract class LongUtils extends LongUtilsBase  {

}
