/*
 * Looks up the options of an enumerated property as id/value pairs with one SQL query over the
 * caller's implicit JDBC connection, then copies each row into a buffer that is returned as a
 * sequence.
 */
package models.reports.itrium

case class EnumeratedPropertyOption(
    id: Long,
    value: String
)

import java.sql.Connection
import scala.collection.mutable.ListBuffer

class EnumeratedPropertyOptionComponent {

  def findByPropertyId(propertyId: Long)(implicit
      connection: Connection
  ): Iterable[EnumeratedPropertyOption] = {
    // epe_id finds elements of type 4208 whose integer property 4204 equals propertyId, and epo_id
    // takes their children through elements_link. Each option's text is property propertyId + 1
    // (e.g. 501 for 500), read from either the string or the integer table. Integers are cast to
    // text so both SELECTs match for UNION, and with no ORDER BY the row order is left to the
    // database.
    val sql: String = {
      s"""
    WITH
    epe_id AS (
      SELECT e.element_id
        FROM elements AS e
        JOIN element_properties_int AS epi
          ON e.element_id = epi.element_id
        WHERE
          e.type_id = 4208 AND
          epi.property_id = 4204 AND
          epi.value = $propertyId
    ),
    epo_id AS (
      SELECT e.element_id
        FROM elements AS e
        JOIN elements_link el
          ON e.element_id = el.child_id AND el.parent_id IN (SELECT * FROM epe_id)
    )
    SELECT eps.element_id, eps.value FROM element_properties_string eps
      WHERE eps.property_id = ${propertyId + 1} AND eps.element_id IN (SELECT * FROM epo_id)
    UNION
    SELECT epi.element_id, epi.value::text FROM element_properties_int epi
      WHERE epi.property_id = ${propertyId + 1} AND epi.element_id IN (SELECT * FROM epo_id)
    """
    }
    val statement = connection.createStatement()
    val resultSet = statement.executeQuery(sql)
    val resultListBuffer = new ListBuffer[EnumeratedPropertyOption]()
    while (resultSet.next()) {
      val id = resultSet.getInt("element_id")
      val value = resultSet.getString("value")
      resultListBuffer += EnumeratedPropertyOption(
        id,
        value
      )
    }
    statement.close()
    resultListBuffer.toSeq
  }

}
