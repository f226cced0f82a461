/*
 * Play JSON formats that read and write Person and Pass records, mapping each case-class field to
 * a JSON key of the same name.
 */
package json.reports.itrium

import models.reports.itrium.{Person, Pass}
import play.api.libs.functional.syntax._
import play.api.libs.json.{JsPath, OFormat}

object PassJsonFormat {
  implicit val personJsonFormat: OFormat[Person] = (
    (JsPath \ "id").format[Long] and
      (JsPath \ "surname").format[String] and
      (JsPath \ "name").format[String] and
      (JsPath \ "patronymic").format[String]
    )(Person.apply, unlift(Person.unapply))

  /**
   * The nested person key uses personJsonFormat, so that val must stay declared above this one to
   * be initialized when this one is built.
   */
  implicit val passJsonFormat: OFormat[Pass] = (
    (JsPath \ "id").format[Long] and
      (JsPath \ "cardNumber").format[String] and
      (JsPath \ "pincode").format[String] and
      (JsPath \ "person").format[Person]
    )(Pass.apply, unlift(Pass.unapply))
}
