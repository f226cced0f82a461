// Stand-in for the reports server's (host's) class of the same name: the host cannot be had.
package extensions.reports.generic

import extensions.reports.GenericFormField
import net.sf.jasperreports.engine.JRParameter
import play.twirl.api.{Html, HtmlFormat}

/**
 * A form field built from a report parameter. As it stands it is the host's plain text field.
 */
abstract class AbstractJasperFormField extends GenericFormField {

  protected var keyValue: String = _

  protected var titleValue: String = _

  override def key: String = keyValue

  override def title: String = titleValue

  def init(jrParameter: JRParameter): Unit = {
    keyValue = jrParameter.getName
    titleValue = jrParameter.getDescription
  }

  protected def getParameterProperty(jrParameter: JRParameter, name: String): Option[String] = {
    Option(jrParameter.getPropertiesMap.getProperty(name))
  }

  override def render(): Html = {
    Html(s"""<input type="text" name="${HtmlFormat.escape(key)}">""")
  }

  override def parse(value: String): AnyRef = value
}
