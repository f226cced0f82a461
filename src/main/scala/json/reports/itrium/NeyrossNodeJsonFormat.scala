/*
 * Reads and writes NeyrossNode as a JSON object with a Long id and a string name, the same shape
 * as the Element format.
 */
package json.reports.itrium

import models.reports.itrium.NeyrossNode
import play.api.libs.functional.syntax._
import play.api.libs.json._

object NeyrossNodeJsonFormat {
  implicit val neyrossNodesJsonFormat: OFormat[NeyrossNode] = (
    (JsPath \ "id").format[Long] and
      (JsPath \ "name").format[String]
    )(NeyrossNode.apply _, unlift(NeyrossNode.unapply))
}
