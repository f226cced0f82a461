/*
 * Report form field drawn by the neyrossNodeFormField template. A submission becomes a single
 * Integer id, or stays raw text when multiple selection is on.
 */
package extensions.reports.itrium

import extensions.reports.generic.AbstractJasperFormField
import net.sf.jasperreports.engine.JRParameter
import play.twirl.api.Html
import views.html.reports.itrium._

class NeyrossNodeFormField extends AbstractJasperFormField {
  private var isMultiple: Boolean = false

  /**
   * Builds a usable field without init by copying the parameter's name and description into key
   * and title. Calling init afterwards would replace multiple with the property value, which
   * defaults to false.
   */
  def this(jrParameter: JRParameter, multiple: Boolean) = {
    this()
    keyValue = jrParameter.getName
    titleValue = jrParameter.getDescription
    this.isMultiple = multiple
  }

  override def init(jrParameter: JRParameter): Unit = {
    super.init(jrParameter)

    isMultiple = getParameterProperty(jrParameter, "ru.itrium.ultima.reports.form.field.multiple")
      .map(value => value.toBoolean).getOrElse(false)
  }

  override def render(): Html = {
    neyrossNodeFormField(key, isMultiple)
  }

  override def parse(value: String): Object = {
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
