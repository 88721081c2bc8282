/*
 * Gives Gson the generic type List<CustomAction>, so the elements keep their type.
 */
package im.zgr.pushservice.domain.mapper

import app.push.model.CustomAction
import com.google.gson.reflect.TypeToken

class CustomActionListTypeToken : TypeToken<List<CustomAction>>()
