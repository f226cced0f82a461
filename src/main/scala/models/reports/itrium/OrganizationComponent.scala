/*
 * Reads organizations and departments from the elements table over a caller-supplied JDBC
 * connection, choosing rows by type_id and returning them sorted by name. The two list methods run
 * one flat query each, while findDepartments follows elements_link from an organization down to
 * its children, one query per visited element.
 */
package models.reports.itrium

import java.sql.Connection

import play.api.Logger

import scala.collection.mutable.ListBuffer

class OrganizationComponent() {
  private val logger: Logger = Logger(this.getClass)

  def listOrganizations()(implicit connection: Connection): Iterable[Organization] = {
    val sql = "SELECT element_id,element_name FROM elements WHERE type_id = 4241 ORDER BY element_name ASC"
    val statement = connection.createStatement()
    val resultSet = statement.executeQuery(sql)

    val organizationListBuffer = ListBuffer[Organization]()

    while (resultSet.next()) {
      // getInt reads the id as a 32-bit value, which is widened to Long for the record.
      val id = resultSet.getInt("element_id")
      val name = resultSet.getString("element_name")

      organizationListBuffer += Organization(id, name)
    }
    statement.close()

    organizationListBuffer.toSeq
  }

  def listDepartments()(implicit connection: Connection): Iterable[Department] = {
    val sql = "SELECT element_id,element_name FROM elements WHERE type_id = 4242 ORDER BY element_name ASC"
    val statement = connection.createStatement()
    val resultSet = statement.executeQuery(sql)

    val departmentListBuffer = ListBuffer[Department]()

    while (resultSet.next()) {
      val id = resultSet.getInt("element_id")
      val name = resultSet.getString("element_name")

      departmentListBuffer += Department(id, name)
    }
    statement.close()

    departmentListBuffer.toSeq
  }

  def findDepartments(organizationId: Long)(implicit connection: Connection): Iterable[Department] = {
    val result = ListBuffer[Department]()

    // Collects all departments below the given element, descending recursively
    def findChildren(parentId: Long): Unit = {
      // Only department-typed children match, so a child of any other type, and everything beneath
      // it, is never visited.
      val sql = "SELECT element_id,element_name FROM elements AS e " +
        "JOIN elements_link AS l ON e.element_id = l.child_id WHERE l.parent_id = " +
        parentId + " AND e.type_id = 4242"

      val statement = connection.createStatement()
      val resultSet = statement.executeQuery(sql)
      val children = ListBuffer[Department]()

      while (resultSet.next()) {
        children += Department(resultSet.getLong("element_id"), resultSet.getString("element_name"))
      }
      // Closing the statement before recursing keeps at most one of this method's statements open
      // at a time.
      statement.close()

      children.foreach { d =>
        result += d
        findChildren(d.id)
      }
    }

    findChildren(organizationId)

    // Sorting flattens the tree into one name-ordered list across all levels, e.g. [Sales,
    // Accounts] becomes [Accounts, Sales].
    result.sortWith(_.name < _.name).toSeq
  }
}
