/*
 * Write-only converters that emit Organization and Department as objects with id and name; neither
 * type gets a Reads here, so neither can be parsed through this object.
 */
package json.reports.itrium

import models.reports.itrium.{Department, Organization}
import play.api.libs.functional.syntax._
import play.api.libs.json._

object OrganizationJsonFormat {
  implicit val organizationJsonFormat: OWrites[Organization] = (
    (JsPath \ "id").write[Long] and
      (JsPath \ "name").write[String]
    )(unlift(Organization.unapply))

  implicit val departmentJsonFormat: OWrites[Department] = (
    (JsPath \ "id").write[Long] and
      (JsPath \ "name").write[String]
    )(unlift(Department.unapply))
}
