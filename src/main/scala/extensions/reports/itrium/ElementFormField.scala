/*
 * Report form field that reads element-type, type-hierarchy and multiple-choice settings from a
 * Jasper parameter's properties. It passes those settings to the elementFormField template to draw
 * the input, and it turns submitted text into a report value. init must run before render or
 * parse, because both read the vars it sets.
 */
package extensions.reports.itrium

import extensions.reports.generic.AbstractJasperFormField
import net.sf.jasperreports.engine.JRParameter
import play.twirl.api.Html
import utils.reports.itrium.FieldProperties
import views.html.reports.itrium._

class ElementFormField extends AbstractJasperFormField {

  private var elementType: Long = 0L

  private var isMultiple: Boolean = false

  private var useTypeHierarchy: Boolean = false

  override def init(jrParameter: JRParameter): Unit = {
    super.init(jrParameter)

    // If a property is missing, the defaults 0, false and false stay in place.
    elementType = getParameterProperty(jrParameter, FieldProperties.ELEMENT_TYPE).map(value => value.toLong).getOrElse(0L)
    useTypeHierarchy = getParameterProperty(jrParameter, FieldProperties.USE_TYPE_HIERARCHY).map(value => value.toBoolean).getOrElse(false)
    isMultiple = getParameterProperty(jrParameter, "ru.itrium.ultima.reports.form.field.multiple").map(value => value.toBoolean).getOrElse(false)
  }

  override def render(): Html = {
    elementFormField(key, elementType, useTypeHierarchy, isMultiple)
  }

  override def parse(value: String): Object = {
    // With multiple selection the raw text goes through unparsed. Otherwise "42" becomes Integer
    // 42, and input such as "abc" or "" becomes null.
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
