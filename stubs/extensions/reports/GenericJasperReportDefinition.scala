// Stand-in for the reports server's (host's) class of the same name: the host cannot be had.
package extensions.reports

import java.io.{File, InputStream}
import javax.sql.DataSource

import extensions.reports.generic.AbstractJasperFormField
import net.sf.jasperreports.engine.{JRParameter, JasperCompileManager, JasperExportManager, JasperFillManager, JasperReport}
import net.sf.jasperreports.engine.export.JRXlsExporter
import net.sf.jasperreports.export.{SimpleExporterInput, SimpleOutputStreamExporterOutput}
import play.api.mvc.{Action, AnyContent}
import play.api.mvc.Results._
import utils.reports.Context
import views.html.reports.generic.form

import scala.collection.JavaConverters._

/**
 * A report loaded from its .jrxml: the form's fields, the API calls and the filling and export.
 */
abstract class GenericJasperReportDefinition {

  private var jasperReport: JasperReport = _

  def load(jrxml: InputStream): Unit = {
    jasperReport = JasperCompileManager.compileReport(jrxml)
  }

  protected def createField(jrParameter: JRParameter): GenericFormField = {
    val field = new AbstractJasperFormField {}
    field.init(jrParameter)
    field
  }

  def getFields: Seq[GenericFormField] = {
    jasperReport.getParameters.toSeq.filter(p => p.isForPrompting && !p.isSystemDefined).map(createField)
  }

  def customAction(path: String): Action[AnyContent] = Action(NotFound)

  def renderFormAction: Action[AnyContent] = Action(Ok(form(getFields)))

  /**
   * The form's submit: each field's value goes through its parse, then the report is filled from
   * the context's data source.
   */
  def generateReport(format: String, values: Map[String, String], to: File): File = {
    val data = getFields.map(field => field.key -> field.parse(values.getOrElse(field.key, ""))).toMap
    generateJasperReport(format, data, Context.getDataSource, to)
  }

  protected def generateJasperReport(format: String, data: Map[String, AnyRef], dataSource: DataSource, to: File): File = {
    val connection = dataSource.getConnection
    try {
      val print = JasperFillManager.fillReport(jasperReport, new java.util.HashMap[String, AnyRef](data.asJava), connection)
      format match {
        case "pdf" => JasperExportManager.exportReportToPdfFile(print, to.getPath)
        case "xls" =>
          val exporter = new JRXlsExporter
          exporter.setExporterInput(new SimpleExporterInput(print))
          exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(to))
          exporter.exportReport()
      }
      to
    } finally {
      connection.close()
    }
  }
}
