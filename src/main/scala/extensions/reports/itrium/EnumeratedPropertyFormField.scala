/*
 * Report form field for choosing values of one enumerated property. init reads the property id and
 * a multiple flag from the Jasper parameter, render hands them with the key to the template, and
 * parse converts the submitted text.
 */
package extensions.reports.itrium

import extensions.reports.generic.AbstractJasperFormField
import net.sf.jasperreports.engine.JRParameter
import play.twirl.api.Html
import utils.reports.itrium.FieldProperties
import views.html.reports.itrium._

class EnumeratedPropertyFormField extends AbstractJasperFormField {

  private var propertyId: Long = 0L

  private var isMultiple: Boolean = false

  override def init(jrParameter: JRParameter): Unit = {
    super.init(jrParameter)

    // When the property is absent, the id stays 0.
    propertyId = getParameterProperty(jrParameter, FieldProperties.ENUMERATED_PROPERTY_ID)
      .map(value => value.toLong).getOrElse(0L)

    isMultiple = getParameterProperty(jrParameter, "ru.itrium.ultima.reports.form.field.multiple")
      .map(value => value.toBoolean).getOrElse(false)
  }

  override def render(): Html = {
    enumeratedPropertyFormField(key, propertyId, isMultiple)
  }

  override def parse(value: String): Object = {
    // A single choice is parsed to an Integer, and unparseable input yields null rather than an
    // exception.
    if (isMultiple)
      value
    else
      try {
        Integer.valueOf(value)
      } catch {
        case _: Throwable => null
      }

  }
}
