package app.types

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The DateTime scalar (UserPromo.finishedAt) as a java.util.Date. The server sends ISO-8601 with
 * an offset, e.g. 2030-12-31T23:59:59+03:00.
 */
class DateTimeAdapter : CustomTypeAdapter<Date> {

    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT)

    override fun decode(value: CustomTypeValue<*>): Date = format().parse(value.value.toString())!!

    override fun encode(value: Date): CustomTypeValue<*> = CustomTypeValue.GraphQLString(format().format(value))
}
