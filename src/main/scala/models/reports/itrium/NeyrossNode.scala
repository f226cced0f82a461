/*
 * Lists, sorted by name, each element linked as a child of any element of type 8571, leaving out
 * elements of type 8928. It uses a fixed SQL query over the caller's implicit JDBC connection.
 */
package models.reports.itrium

case class NeyrossNode(
    id: Long,
    name: String
)

import java.sql.Connection
import scala.collection.mutable.ListBuffer

class NeyrossNodeComponent {

  /**
    * List the child elements of type-8571 elements, excluding elements of type 8928.
    * @return {id,name}
    */
  def listNeyrossNodes()(implicit connection: Connection): Iterable[
    NeyrossNode
  ] = {
    val sql: String = {
      "SELECT e.element_id,e.element_name FROM elements AS e JOIN elements_link AS el ON e.element_id = el.child_id AND e.type_id <> 8928 WHERE el.parent_id IN (SELECT element_id FROM elements WHERE type_id = 8571) ORDER BY e.element_name ASC"
    }
    val statement = connection.createStatement()
    val resultSet = statement.executeQuery(sql)
    val resultListBuffer = new ListBuffer[NeyrossNode]()
    // An element linked under several type-8571 parents is added once per link, since the join
    // does not deduplicate rows.
    while (resultSet.next()) {
      val id = resultSet.getInt("element_id")
      val name = resultSet.getString("element_name")
      resultListBuffer += NeyrossNode(
        id,
        name
      )
    }
    statement.close()
    resultListBuffer.toSeq
  }

}
