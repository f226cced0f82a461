/*
 * Report form field for choosing an organization and its departments. Flags read from the Jasper
 * parameter properties are handed to the template, and parse splits the submitted text into an
 * OrganizationDto.
 */
package extensions.reports.itrium

import dto.reports.itrium.OrganizationDto
import extensions.reports.generic.AbstractJasperFormField
import net.sf.jasperreports.engine.JRParameter
import play.twirl.api.Html
import utils.reports.itrium.FieldProperties
import views.html.reports.itrium._

class OrganizationFormField extends AbstractJasperFormField {

  private var departmentsNotLinked: Boolean = false
  private var multipleOrganizations: Boolean = false
  /**
   * Unlike the other two flags, this one defaults to true when its property is absent.
   */
  private var multipleDepartments: Boolean = true

  /**
   * Sets up the field without init, so the two multiple flags keep their defaults.
   */
  def this(jrParameter: JRParameter, notLinked: Boolean) = {
    this()
    this.keyValue = jrParameter.getName
    this.titleValue = jrParameter.getDescription
    this.departmentsNotLinked = notLinked
  }

  def this(jrParameter: JRParameter) {
    this(jrParameter, false)
  }

  override def init(jrParameter: JRParameter): Unit = {
    super.init(jrParameter)

    departmentsNotLinked = getParameterProperty(jrParameter, FieldProperties.ORGANIZATION_NOT_LINKED)
      .map(_.toBoolean).getOrElse(false)

    multipleOrganizations = getParameterProperty(jrParameter, FieldProperties.MULTIPLE_ORGANIZATIONS)
      .map(_.toBoolean).getOrElse(false)

    multipleDepartments = getParameterProperty(jrParameter, FieldProperties.MULTIPLE_DEPARTMENTS)
      .map(_.toBoolean).getOrElse(true)
  }

  override def render(): Html = {
    organizationFormField(key, departmentsNotLinked, multipleOrganizations, multipleDepartments)
  }

  override def parse(value: String): Object = {

    // "5/12" gives ("5", "12") and "5" gives ("5", ""). Any text after a second slash is dropped,
    // and "" gives ("", "").
    val twoParts = value.split("/")
    // Only input made of slashes alone, such as "/", splits to an empty array, and it maps to
    // ("0", "").
    if (twoParts.isEmpty) {
      new OrganizationDto("0", "")
    } else if (twoParts.length == 1) {
      new OrganizationDto(twoParts(0), "")
    } else {
      new OrganizationDto(twoParts(0), twoParts(1))
    }
  }
}
