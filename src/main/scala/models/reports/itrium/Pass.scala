/*
 * Searches an entity-property store for people who match a pass filter and rebuilds their passes,
 * with card numbers decoded back to decimal. findPasses first builds one parameterized query for
 * person element ids. Each filter criterion appends an `AND element_id IN` subquery and adds its
 * bind value in the same order. For each person found, fetchPerson reads the name properties and
 * findPassesForPerson lists the passes that reference that person. fetchPass then reads each
 * pass's pincode and card number. Every query runs on the caller's implicit connection, which this
 * code does not close.
 */
package models.reports.itrium

import java.math.BigInteger
import java.sql.Connection

import dto.reports.itrium.PassFilter
import play.api.Logger
import scala.collection.mutable.ListBuffer

/**
 * Any name property missing from the store stays null here, because fetchPerson starts each field
 * as null.
 */
case class Person(id: Long, surname: String, name: String, patronymic: String)

/**
 * cardNumber holds the decimal form of the stored hex value; it is empty when no card or no card
 * value is found, as is pincode when none is stored.
 */
case class Pass(id: Long, cardNumber: String, pincode: String, person: Person)

class PassComponent {
  private val logger = Logger(this.getClass)

  def findPasses(filter: PassFilter)(implicit connection: Connection): Iterable[Pass] = {
    // 1. find all element ids that match
    val sqlQueryBuilder = new ListBuffer[String]
    // Values are bound by position, so their order must follow the order in which `?` placeholders
    // are appended to the query.
    val sqlParameters = new ListBuffer[String]
    sqlQueryBuilder += "SELECT element_id FROM elements WHERE type_id = 4206"

    // construct sql query
    {
      // find exact card number if specified
      if (filter.cardNumber != null && filter.cardNumber.nonEmpty) {
        try {
          // card number is stored HEX-encoded
          val cardNumberBig: BigInteger = new BigInteger(filter.cardNumber)
          // The input is read as base 10 and written as upper-case hex, e.g. "4660" becomes
          // "1234".
          val cardNumberHex = cardNumberBig.toString(16).toUpperCase

          // Chains from a matching hex card value (6364) to its card element, to the passes
          // referencing that card (4201), to the person each pass references (4202).
          sqlQueryBuilder +=
            s""" AND element_id IN (
              |  SELECT value FROM element_properties_ref AS person_ref WHERE person_ref.property_id = 4202 AND person_ref.element_id IN (
              |    SELECT element_id FROM element_properties_ref AS card_ref WHERE card_ref.property_id = 4201 AND card_ref.value IN (
              |      SELECT element_id FROM element_properties_string WHERE property_id = 6364 AND value = ?
              |    )
              |  )
              |)
         """.stripMargin
          sqlParameters += cardNumberHex

        } catch {
          // An unparsable card number logs a warning and matches no pass.
          case e: Throwable =>
            logger.warn(s"failed to parse card number '${filter.cardNumber}'?", e)
            // No bind value is added here, so the remaining placeholders stay aligned with their
            // values.
            sqlQueryBuilder += " AND FALSE"
        }
      }

      // exact pincode is specified
      if (filter.pincode != null && filter.pincode.nonEmpty) {
        // Matches the pincode stored on a pass (4214), then takes the person that pass references
        // (4202).
        sqlQueryBuilder +=
          s""" AND element_id IN (
            |  SELECT value FROM element_properties_ref AS person_ref WHERE person_ref.property_id = 4202 AND person_ref.element_id IN (
            |    SELECT element_id FROM element_properties_string AS pin WHERE pin.property_id = 4214 AND pin.value = ?
            |  )
            |)
         """.stripMargin
        sqlParameters += filter.pincode
      }

      // surname
      if (filter.surname != null && filter.surname.nonEmpty) {
        // This is a case-insensitive prefix match, so "iva" matches "Ivanov".
        sqlQueryBuilder += stringPropertyFilter(4234, filter.surname)
        sqlParameters += filter.surname
      }

      // name
      if (filter.name != null && filter.name.nonEmpty) {
        sqlQueryBuilder += stringPropertyFilter(4235, filter.name)
        sqlParameters += filter.name
      }

      // patronymic
      if (filter.patronymic != null && filter.patronymic.nonEmpty) {
        sqlQueryBuilder += stringPropertyFilter(4236, filter.patronymic)
        sqlParameters += filter.patronymic
      }

      // The cap applies to persons, not passes; a person with several passes yields all of them.
      sqlQueryBuilder += " LIMIT 100"
    }

    val statement = connection.prepareStatement(sqlQueryBuilder.mkString(""))
    sqlParameters.zipWithIndex.foreach { case (value, index) =>
      // JDBC parameter indexes start at 1.
      statement.setString(index + 1, value)
    }
    val resultSet = statement.executeQuery()

    var elementIds = new ListBuffer[Long]
    while (resultSet.next()) {
      elementIds += resultSet.getLong("element_id")
    }
    statement.close()

    logger.debug(s"found elements $elementIds; fetching information")

    // 2. construct Pass objects
    val passes = new ListBuffer[Pass]
    // Each person costs one query for names and one for the pass list, and each pass then costs up
    // to three more queries.
    elementIds.foreach(elementId => {
      val person = fetchPerson(elementId)
      passes ++= findPassesForPerson(person)
    })
    passes.toSeq
  }

  private def stringPropertyFilter(propertyId: Long, pattern: String): String =
    // ILIKE is PostgreSQL's case-insensitive LIKE. The bound value gets '%' appended, so any '%'
    // or '_' inside it also acts as a wildcard.
    s" AND element_id IN (SELECT element_id FROM element_properties_string WHERE property_id = $propertyId and value ILIKE (? || '%'))"

  private def fetchPerson(personId: Long)(implicit connection: Connection): Person = {
    val query = s"SELECT property_id, value FROM element_properties_string WHERE element_id = $personId AND property_id IN (4234, 4235, 4236)"
    val statement = connection.createStatement()
    val resultSet = statement.executeQuery(query)

    var surname: String = null
    var name: String = null
    var patronymic: String = null
    while (resultSet.next()) {
      val propertyValue = resultSet.getString("value")
      // The SQL restricts rows to the three ids matched below. If a property appears twice, the
      // last row read wins.
      resultSet.getLong("property_id") match {
        case 4234 =>
          surname = propertyValue
        case 4235 =>
          name = propertyValue
        case 4236 =>
          patronymic = propertyValue
      }
    }
    statement.close()
    Person(personId, surname, name, patronymic)
  }

  private def fetchPass(passId: Long, person: Person)(implicit connection: Connection): Pass = {
    // pincode
    val pincode = {
      val query = s"SELECT value FROM element_properties_string WHERE element_id = $passId AND property_id = 4214"
      val statement = connection.createStatement()
      val resultSet = statement.executeQuery(query)
      try {
        // Only the first row is used; with no row the pincode is empty.
        if (resultSet.next()) {
          resultSet.getString("value")
        } else ""
      } finally statement.close()
    }

    val cardNumber = {
      val query = s"SELECT value FROM element_properties_ref WHERE element_id = $passId AND property_id = 4201"
      val statement = connection.createStatement()
      val resultSet = statement.executeQuery(query)
      val cardIdOption = if (resultSet.next()) Some(resultSet.getLong("value")) else None
      statement.close()
      cardIdOption match {
        case Some(cardId) =>
          // fetch HEX-encoded card number
          val query = s"SELECT value FROM element_properties_string WHERE element_id = $cardId AND property_id = 6364"
          val statement = connection.createStatement()
          val resultSet = statement.executeQuery(query)
          try {
            if (resultSet.next()) {
              // This reverses the encoding used in findPasses, e.g. hex "1234" becomes "4660".
              new BigInteger(resultSet.getString("value"), 16).toString
            } else ""
          } finally statement.close()
        case None => ""
      }
    }

    Pass(id = passId, cardNumber = cardNumber, pincode = pincode, person = person)
  }

  private def findPassesForPerson(person: Person)(implicit connection: Connection): Iterable[Pass] = {
    // Passes link to their person through the reference property 4202, which is the same link the
    // search subqueries follow.
    val query = s"SELECT element_id FROM element_properties_ref WHERE value = ${person.id} AND property_id = 4202"
    val statement = connection.createStatement()
    val resultSet = statement.executeQuery(query)
    var passIds = new ListBuffer[Long]
    while (resultSet.next()) {
      passIds += resultSet.getLong("element_id")
    }
    statement.close()

    passIds.map(fetchPass(_, person))
  }
}
