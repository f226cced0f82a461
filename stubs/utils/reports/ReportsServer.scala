// Stand-in for the reports server's start: the host cannot be had, so this loads the sample
// report into the plug-in's ReportDefinition and points the Context at the database.
package utils.reports

import java.io.FileInputStream

import extensions.reports.itrium.ReportDefinition
import org.postgresql.ds.PGSimpleDataSource

object ReportsServer {

  def setting(name: String, default: String): String = sys.env.getOrElse(name, default)

  /**
   * A ReportDefinition with the sample report loaded; the Context reads the database of the
   * settings ITRIUM_DB_URL, ITRIUM_DB_USER and ITRIUM_DB_PASSWORD.
   */
  def setUp(): ReportDefinition = {
    val dataSource = new PGSimpleDataSource
    dataSource.setURL(setting("ITRIUM_DB_URL", "jdbc:postgresql://127.0.0.1:5432/itrium"))
    dataSource.setUser(setting("ITRIUM_DB_USER", "itrium"))
    dataSource.setPassword(setting("ITRIUM_DB_PASSWORD", "itrium"))
    Context.set("itrium", dataSource)

    val definition = new ReportDefinition(new ReverseRouting)
    val jrxml = new FileInputStream("stubs/reports/sample.jrxml")
    try definition.load(jrxml) finally jrxml.close()
    definition
  }
}
