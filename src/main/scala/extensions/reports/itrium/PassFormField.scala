/*
 * Jasper report form field that renders passFormField and converts submitted text either to the
 * raw string (multiple mode) or to a boxed Integer.
 */
package extensions.reports.itrium

import extensions.reports.generic.AbstractJasperFormField
import net.sf.jasperreports.engine.JRParameter
import play.twirl.api.Html
import views.html.reports.itrium._

class PassFormField extends AbstractJasperFormField {
  private var isMultiple = false

  def this(jrParameter: JRParameter, multiple: Boolean) {
    this()
    keyValue = jrParameter.getName
    titleValue = jrParameter.getDescription
    isMultiple = multiple
  }

  override def init(jrParameter: JRParameter): Unit = {
    super.init(jrParameter)

    // Missing property means single; a value other than true/false in any case makes toBoolean
    // throw.
    isMultiple = getParameterProperty(jrParameter, "ru.itrium.ultima.reports.form.field.multiple")
      .map(v => v.toBoolean)
      .getOrElse(false)
  }

  override def render(): Html = {
    passFormField(key, isMultiple)
  }

  override def parse(value: String): AnyRef = {
    if (isMultiple) {
      value
    } else {
      // Any parse failure, such as "abc" or null input, yields null; "42" yields Integer 42.
      try {
        Integer.valueOf(value)
      } catch {
        case _: Throwable => null
      }
    }
  }
}
