package app.graphql

import app.apollo.fragments.AreaFields
import app.types.ScalarType
import n0.j_2
import n0.l_2
import n0.p_2
import n0.r_2
import okio.ByteString
import p0.f_2
import p0.g_2
import p0.h_2
import p0.k_2

data class AreaListQuery(val region: String, val time: j_2<Int>) : n0.n_2<AreaListQuery.Data, AreaListQuery.Data,
    l_2.c> {
  /**
   * Marked transient so Java serialization skips it. It captures this instance's region and time.
   */
  @Transient
  private val variables: l_2.c = object : l_2.c {
    override fun b(): f_2 {
      return object : f_2 {
        override fun a(writer: g_2) {
          writer.d("region", ScalarType.ID, region)
          // time is written only when it was explicitly set, so an unset value leaves the variable
          // out entirely instead of sending null. The map in c() must apply the same rule.
          if (time.b) {
            writer.b("time", time.a)
          }
        }
      }
    }

    override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          put("region", region)
          // Same condition as the writer above, so both views of the variables stay identical.
          if (time.b) {
            put("time", time.a)
          }
        }
  }

  override fun a(): String = "e19661249e85fc816d6e55f9450651a59489ce94ab52fe87962f81364f9ef515"

  override fun c(): String = QUERY_DOCUMENT

  override fun b(): p0.m_2<Data> = ResponseMapper()

  override fun d(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: r_2): ByteString = h_2.a(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  override fun e(): l_2.c = variables

  override fun f(`data`: Data?): Data? = data

  class ResponseMapper : p0.m_2<Data> {
    override fun a(responseReader: p0.n_2): Data = Data.parse(responseReader)
  }

  override fun name(): n0.m_2 = OPERATION_NAME

  data class Data(
    val region: Region?
  ) : l_2.b_2 {
    companion object {
      val selections: Array<p_2> = arrayOf(p_2.h("region", "region", mapOf("id" to
          mapOf("kind" to "Variable","variableName" to "region")), true, null))

      fun parse(reader: p0.n_2): Data {
        // region is nullable: a missing region gives Data(null), not an exception.
        val region: Region? = reader.k(selections[0], { inp -> Region.parse(inp) })
        return Data(region)
      }
    }
  }

  data class Region(
    val `__typename`: String,
    val areas: List<Area>
  ) {
    companion object {
      val selections: Array<p_2> = arrayOf(p_2.i("__typename", "__typename",
          null, false, null), p_2.g("areas", "areas", mapOf("availableOnly" to "false",
          "time" to mapOf("kind" to "Variable","variableName" to "time")), false, null))

      fun parse(reader: p0.n_2): Region {
        val `__typename` = reader.c(Region.selections[0])!!
        val areas: List<Area> = reader.h(Region.selections[1], { listItemReader ->
            listItemReader.d({ inp -> Area.parse(inp) }) })!!.map { it!! }
        return Region(`__typename`, areas)
      }
    }
  }

  data class Area(
    val `__typename`: String,
    val fragments: Fragments
  ) {
    companion object {
      val selections: Array<p_2> = arrayOf(p_2.i("__typename", "__typename",
          null, false, null), p_2.i("__typename", "__typename", null, false, null))

      fun parse(reader: p0.n_2): Area {
        val `__typename` = reader.c(Area.selections[0])!!
        // Fragment fields are read from the same reader as the area itself, not from a nested
        // object.
        val fragments = Fragments.parse(reader)
        return Area(`__typename`, fragments)
      }
    }

    data class Fragments(
      val areaFields: AreaFields
    ) {
      companion object {
        val selections: Array<p_2> = arrayOf(p_2.e("__typename", "__typename",
            null))

        fun parse(reader: p0.n_2): Fragments {
          // If f returns null, this throws instead of yielding an area without fields.
          val areaFields = reader.f<AreaFields>(Fragments.selections[0], { inp -> AreaFields.parse(inp)
              })!!
          return Fragments(areaFields)
        }
      }
    }
  }

  companion object {
    private val QUERY_DOCUMENT: String = k_2.a("query AreaList(\$region: ID!, \$time: Int) {\n  region(id: \$region) {\n    __typename\n    areas(availableOnly: false, time: \$time) {\n      __typename\n      ...AreaFields\n    }\n  }\n}\nfragment AreaFields on Area {\n  __typename\n  id\n  name\n  note\n  isStop\n  points\n  time\n}")

    private val OPERATION_NAME: n0.m_2 = object : n0.m_2 {
      override fun name(): String = "AreaList"
    }
  }
}
