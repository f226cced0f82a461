/*
 * Play JSON format that reads and writes Element as an object with a required Long id and string
 * name.
 */
package json.reports.itrium

import models.reports.itrium.Element
import play.api.libs.functional.syntax._
import play.api.libs.json._

object ElementJsonFormat {
  implicit val elementJsonFormat: OFormat[Element] = (
    (JsPath \ "id").format[Long] and
      (JsPath \ "name").format[String]
    )(Element.apply _, unlift(Element.unapply))
}
