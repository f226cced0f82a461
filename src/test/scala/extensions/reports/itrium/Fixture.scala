package extensions.reports.itrium

import utils.reports.{Context, ReportsServer}

import scala.io.Source

object Fixture {

  /**
   * The sample report's definition, as the stand-in host sets it up, over the test rows.
   */
  lazy val definition: ReportDefinition = {
    val definition = ReportsServer.setUp()
    val connection = Context.getDataSource.getConnection
    try {
      connection.createStatement().execute(Source.fromResource("reports/itrium/fixture.sql").mkString)
    } finally {
      connection.close()
    }
    definition
  }
}
