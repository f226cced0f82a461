/*
 * Builds the Jasper report form and its JSON lookup endpoints for pass, organization, department,
 * Neyross node, enumerated-option and element data. createField maps each report parameter to a
 * form field by its name suffix or its properties. customAction routes sub-paths to private
 * actions. Each of those actions reads the data source from Context when the action is built, then
 * opens one connection per request and closes it in a finally block. generateJasperReport adds
 * export-only parameters before handing off to the parent.
 */
package extensions.reports.itrium

import java.io.File
import java.sql.Connection
import javax.inject.Inject
import javax.sql.DataSource
import dto.reports.itrium.PassFilter
import extensions.reports.{GenericFormField, GenericJasperReportDefinition}
import json.reports.itrium.EnumeratedPropertyOptionJsonFormat._
import json.reports.itrium.NeyrossNodeJsonFormat._
import json.reports.itrium.OrganizationJsonFormat._
import json.reports.itrium.PassFilterJsonFormat._
import json.reports.itrium.PassJsonFormat._
import json.reports.itrium.ElementJsonFormat._
import models.reports.itrium.{ElementComponent, EnumeratedPropertyOptionComponent, NeyrossNodeComponent, OrganizationComponent, PassComponent}
import net.sf.jasperreports.engine.JRParameter
import play.api.Logger
import play.api.libs.json.Json
import play.api.mvc.{Action, AnyContent}
import play.api.mvc.Results._
import utils.reports.{Context, ReverseRouting}
import utils.reports.itrium.FieldProperties
import views.html.reports.itrium.form

class ReportDefinition @Inject()(reverseRouting: ReverseRouting) extends GenericJasperReportDefinition {

  private val logger: Logger = Logger(this.getClass)

  /**
   * One component of each kind is made per definition instance and shared by every request its
   * actions serve.
   */
  private val passComponent = new PassComponent
  private val organizationComponent = new OrganizationComponent
  private val neyrossNodeComponent = new NeyrossNodeComponent
  private val enumeratedPropertyOptionComponent = new EnumeratedPropertyOptionComponent
  private val elementComponent = new ElementComponent

  /**
   * Name suffixes are tested before parameter properties, so a parameter whose name matches a
   * suffix gets that field even if it also carries an enumerated-property or element-type
   * property.
   */
  override protected def createField(jrParameter: JRParameter): GenericFormField = {

    if (jrParameter.getName.endsWith("ITRIUM_PASS")) {
      // None of these suffixes is a suffix of another: "X_ITRIUM_PASSES" does not end with
      // "ITRIUM_PASS". The plural names pass true and the singular names pass false.
      new PassFormField(jrParameter, false)
    } else if (jrParameter.getName.endsWith("ITRIUM_PASSES")) {
      new PassFormField(jrParameter, true)
    } else if (jrParameter.getName.endsWith("ITRIUM_ORGANIZATION")) {
      new OrganizationFormField(jrParameter)
    } else if (jrParameter.getName.endsWith("ITRIUM_ORGANIZATION_NOTLINKED")) {
      new OrganizationFormField(jrParameter, true)
    } else if (jrParameter.getName.endsWith("ITRIUM_NEYROSS_NODES")) {
      new NeyrossNodeFormField(jrParameter, true)
    } else if (jrParameter.getName.endsWith("ITRIUM_NEYROSS_NODE")) {
      new NeyrossNodeFormField(jrParameter, false)
    } else if (jrParameter.getPropertiesMap.containsProperty(FieldProperties.ENUMERATED_PROPERTY_ID)) {
      // These two field types are built with no arguments and only bound to their parameter by
      // init, so init must run before the field is returned.
      val field = new EnumeratedPropertyFormField
      field.init(jrParameter)
      field
    } else if (jrParameter.getPropertiesMap.containsProperty(FieldProperties.ELEMENT_TYPE)) {
      val field = new ElementFormField
      field.init(jrParameter)
      field
    } else {
      super.createField(jrParameter)
    }

  }

  override def customAction(path: String): Action[AnyContent] = {
    logger.debug(s"path=$path")
    // Exact paths are matched first, so "organizations" lists all organizations and never reaches
    // the prefix case below.
    path match {
      case "pass/search" => findPass
      case "organizations" => listOrganizations
      case "departments" => listDepartments
      case "neyrossNodes" => listNeyrossNodes
      case p: String if p.startsWith("organizations/") => {
        // "organizations/12/departments" splits into three parts and calls findDepartments(12).
        // split drops trailing empty parts, so a trailing slash still gives three parts. A
        // non-numeric id makes toLong throw rather than fall through to NotFound.
        val parts: Array[String] = p.split("/")
        if (parts.length == 3) {
          parts(2) match {
            case "departments" => findDepartments(parts(1).toLong)
            case _ => Action(NotFound)
          }
        } else {
          Action(NotFound)
        }
      }
      case p: String if p.startsWith("enumeratedProperties/") => {
        val parts: Array[String] = p.split("/")
        if (parts.length == 3) {
          parts(2) match {
            case "options" => listEnumeratedPropertyOptions(parts(1).toLong)
            case _ => Action(NotFound)
          }
        } else {
          Action(NotFound)
        }
      }
      case "elements" => listElements
      case _ => super.customAction(path)
    }
  }

  override def renderFormAction: Action[AnyContent] = {
    // The routing is resolved once, when the action is built, for the data source id current in
    // Context at that moment.
    val routing = reverseRouting.forDataSource(Context.getDataSourceId)
    Action { implicit request =>
      Ok(form(getFields, routing))
    }
  }

  private def findPass: Action[AnyContent] = {
    val dataSource = Context.getDataSource
    Action { implicit request =>
      // The body must be JSON that parses as a PassFilter. Either .get throws if the body is
      // missing or invalid.
      val filter: PassFilter = Json.fromJson[PassFilter](request.body.asJson.get).get
      // The connection is only opened after the filter has parsed, so a bad body never opens one.
      val connection: Connection = dataSource.getConnection
      try {
        val passes = passComponent.findPasses(filter)(connection)
        Ok(Json.toJson(passes))
      } finally {
        connection.close()
      }
    }
  }

  private def listOrganizations: Action[AnyContent] = {
    val dataSource = Context.getDataSource
    Action { implicit request =>
      val connection: Connection = dataSource.getConnection
      try {
        val organizations = organizationComponent.listOrganizations()(connection)
        Ok(Json.toJson(organizations))
      } finally {
        connection.close()
      }
    }
  }

  private def listDepartments: Action[AnyContent] = {
    val dataSource = Context.getDataSource
    Action { implicit request =>
      val connection: Connection = dataSource.getConnection
      try {
        val departments = organizationComponent.listDepartments()(connection)
        Ok(Json.toJson(departments))
      } finally {
        connection.close()
      }
    }
  }

  private def findDepartments(organizationId: Long) = {
    val dataSource = Context.getDataSource
    Action { implicit request =>
      val connection: Connection = dataSource.getConnection
      try {
        val departments = organizationComponent.findDepartments(organizationId)(connection)
        Ok(Json.toJson(departments))
      } finally {
        connection.close()
      }
    }
  }

  private def listNeyrossNodes = {
    val dataSource = Context.getDataSource
    Action { implicit request =>
      val connection: Connection = dataSource.getConnection
      try {
        val neyrossNodes = neyrossNodeComponent.listNeyrossNodes()(connection)
        Ok(Json.toJson(neyrossNodes))
      } finally {
        connection.close()
      }
    }
  }

  private def listEnumeratedPropertyOptions(propertyId: Long) = {
    val dataSource = Context.getDataSource
    Action { implicit request =>
      val connection: Connection = dataSource.getConnection
      try {
        val options = enumeratedPropertyOptionComponent.findByPropertyId(propertyId)(connection)
        Ok(Json.toJson(options))
      } finally {
        connection.close()
      }
    }
  }

  private def listElements: Action[AnyContent] = {
    val dataSource = Context.getDataSource
    Action { implicit request =>
      // A missing elementType becomes 0 and a missing useTypeHierarchy becomes false. toBoolean
      // accepts only "true" or "false" in any letter case and throws on anything else.
      val elementType = request.getQueryString("elementType").map(_.toLong).getOrElse(0L)
      val useTypeHierarchy = request.getQueryString("useTypeHierarchy").map(_.toBoolean).getOrElse(false)
      val connection: Connection = dataSource.getConnection
      try {
        val elements = elementComponent.list(elementType, useTypeHierarchy)(connection)
        Ok(Json.toJson(elements))
      } finally {
        connection.close()
      }
    }
  }

  override protected def generateJasperReport(format: String, data: Map[String, AnyRef], dataSource: DataSource, to: File): File = {
    try {
      val extraParameters = scala.collection.mutable.Map.empty[String, AnyRef]
      // spreadsheets are exported as a single unpaginated sheet
      if (format == "xls") {
        extraParameters += ("IS_IGNORE_PAGINATION" -> java.lang.Boolean.TRUE)
      }
      // In data ++ extraParameters the right side wins, so IS_IGNORE_PAGINATION here replaces any
      // value the caller passed under that key.
      super.generateJasperReport(format, data ++ extraParameters, dataSource, to)
    } catch {
      // The error is logged and then rethrown unchanged, so callers still see the failure.
      case ex:Throwable => {
        logger.error("error:", ex)
        throw ex
      }
    }
  }

}
