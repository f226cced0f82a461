/*
 * Lists elements of a given type as Element records by running a SQL query over the caller's
 * implicit JDBC connection and copying each row into a buffer. The connection is never closed
 * here, so its lifetime stays with the caller.
 */
package models.reports.itrium

case class Element(
    id: Long,
    name: String
)

import java.sql.Connection
import scala.collection.mutable.ListBuffer

class ElementComponent {

  /**
    * List elements of a type.
    * Uses a hand-crafted SQL query.
    * @param elementType Type of elements to list
    * @param useTypeHierarchy Should subtypes of elementType also be used
    * @return {id,name}
    */
  def list(elementType: Long, useTypeHierarchy: Boolean)(implicit
      connection: Connection
  ): Iterable[Element] = {
    val sql: String = {
      // With the hierarchy flag, UNION merges elements of the type itself with those whose type is
      // a direct child of it in types_link, dropping duplicate rows. The trailing ORDER BY then
      // sorts the combined result by name.
      if (useTypeHierarchy) {
        s"""
          (
            SELECT e.element_id, e.element_name FROM elements AS e WHERE e.type_id = $elementType
          ) UNION (
            SELECT e.element_id, e.element_name FROM elements AS e
            JOIN types_link AS tl
              ON e.type_id = tl.child_id
            WHERE tl.parent_id = $elementType
          )
          ORDER BY element_name ASC
        """
      } else {
        s"""
          SELECT e.element_id, e.element_name FROM elements AS e WHERE e.type_id = $elementType
          ORDER BY element_name ASC
        """
      }
    }
    val statement = connection.createStatement()
    val resultSet = statement.executeQuery(sql)
    val resultListBuffer = new ListBuffer[Element]()
    while (resultSet.next()) {
      val id = resultSet.getInt("element_id")
      val name = resultSet.getString("element_name")
      resultListBuffer += Element(
        id,
        name
      )
    }
    statement.close()
    resultListBuffer.toSeq
  }

}
