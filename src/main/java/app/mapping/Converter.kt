/*
 * Declares one suspending call that produces Actions without taking input.
 */
package app.mapping

import app.action.Actions

interface Converter {
  suspend fun convert(): Actions
}
