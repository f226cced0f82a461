/*
 * Calls PassComponent.findPasses on a connection from the Context after the Fixture has loaded its
 * rows. It compares the (id, cardNumber) pairs that come back.
 */
package models.reports.itrium

import dto.reports.itrium.PassFilter
import extensions.reports.itrium.Fixture
import org.junit.Assert._
import org.junit.Test
import utils.reports.Context

class PassComponentTest {

  // This runs in every test instance, but the lazy definition sets up the data only once.
  Fixture.definition

  private def find(filter: PassFilter): Seq[(Long, String)] = {
    val connection = Context.getDataSource.getConnection
    try {
      // The connection is passed in explicitly, and this helper closes it.
      new PassComponent().findPasses(filter)(connection).map(pass => pass.id -> pass.cardNumber).toSeq
    } finally {
      connection.close()
    }
  }

  @Test def cardNumberIsSearchedAsHexAndReturnedInDecimal(): Unit = {
    assertEquals(Seq(201L -> "6699"), find(PassFilter("", "", "", "6699", "")))
  }

  @Test def pincodeAndNamePrefixesFilter(): Unit = {
    assertEquals(Seq(201L -> "6699"), find(PassFilter("", "", "", "", "5678")))
    // Lower-case and mixed-case prefixes both match pass 201 here.
    assertEquals(Seq(201L -> "6699"), find(PassFilter("petr", "PE", "petrovich", "", "")))
    // Criteria combine: surname "iva" together with pincode 5678 matches nothing.
    assertEquals(Seq(), find(PassFilter("iva", "", "", "", "5678")))
  }

  @Test def unparsableCardNumberMatchesNoPass(): Unit = {
    // "12x" yields no rows rather than an error, even though the surname "Iv" alone would match.
    assertEquals(Seq(), find(PassFilter("Iv", "", "", "12x", "")))
  }
}
