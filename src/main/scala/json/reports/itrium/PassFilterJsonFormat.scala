/*
 * JSON format for PassFilter with five string fields, all required on read, so a body missing any
 * key fails with a JsError instead of defaulting to empty.
 */
package json.reports.itrium

import _root_.dto.reports.itrium.PassFilter
import play.api.libs.functional.syntax._
import play.api.libs.json._

object PassFilterJsonFormat {
  implicit val passFilterJsonFormat: OFormat[PassFilter] = (
    (JsPath \ "surname").format[String] and
      (JsPath \ "name").format[String] and
      (JsPath \ "patronymic").format[String] and
      (JsPath \ "cardNumber").format[String] and
      (JsPath \ "pincode").format[String]
    )(PassFilter.apply _, unlift(PassFilter.unapply))
}
