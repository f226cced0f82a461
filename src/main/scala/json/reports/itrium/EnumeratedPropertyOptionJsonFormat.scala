/*
 * Play JSON format for EnumeratedPropertyOption as an object with a Long id and a string value;
 * reading yields a JsError if either key is missing.
 */
package json.reports.itrium

import models.reports.itrium.EnumeratedPropertyOption
import play.api.libs.functional.syntax._
import play.api.libs.json._

object EnumeratedPropertyOptionJsonFormat {
  implicit val enumeratedPropertyOptionJsonFormat: OFormat[EnumeratedPropertyOption] = (
    (JsPath \ "id").format[Long] and
      (JsPath \ "value").format[String]
    )(EnumeratedPropertyOption.apply _, unlift(EnumeratedPropertyOption.unapply))
}
