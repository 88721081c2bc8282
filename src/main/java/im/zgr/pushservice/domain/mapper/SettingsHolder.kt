/*
 * Keeps an ItemModel as a private constructor property and has no other members.
 */
package im.zgr.pushservice.domain.mapper

import app.notification.ItemModel

class SettingsHolder(private val settings: ItemModel)
