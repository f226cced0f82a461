// Stand-in for the reports server's (host's) class of the same name: the host cannot be had.
package extensions.reports

import play.twirl.api.Html

/**
 * A field of a report's form. Its value is submitted under key and turned into the report
 * parameter's value by parse.
 */
trait GenericFormField {

  def key: String

  def title: String

  def render(): Html

  def parse(value: String): AnyRef
}
