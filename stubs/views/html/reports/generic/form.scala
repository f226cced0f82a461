// Stand-in for the reports server's (host's) template of the same name: the host cannot be had.
package views.html.reports.generic

import extensions.reports.GenericFormField
import play.twirl.api.{Html, HtmlFormat}

/**
 * Each field's title and markup in a form that posts to the report route with a format.
 */
object form {

  def apply(fields: Seq[GenericFormField]): Html = {
    val rows = fields.map { field =>
      s"<div><label>${HtmlFormat.escape(Option(field.title).getOrElse(field.key))}</label>${field.render()}</div>"
    }
    Html(rows.mkString("""<form method="post" action="/report">""", "\n",
      """<select name="format"><option>pdf</option><option>xls</option></select>
        |<button type="submit">OK</button></form>""".stripMargin))
  }
}
