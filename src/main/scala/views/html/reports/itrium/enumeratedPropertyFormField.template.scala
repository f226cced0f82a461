/*
 * Renders a field for an enumerated property: a div with the key as its id, wrapping a text input
 * named by the same key that carries the property id and the multiple-choice flag as data
 * attributes. Both render and f delegate to apply on the singleton object.
 */
package views.html.reports.itrium

object enumeratedPropertyFormField_Scope0 {

class enumeratedPropertyFormField extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template3[String,Long,Boolean,play.twirl.api.HtmlFormat.Appendable] {

  def apply(key : String, propertyId : Long, multipleChoice: Boolean):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// For example, key "colour", propertyId 7 and false give id="colour", name="colour",
// data-propertyId="7" and data-multipleChoice="false".
Seq[Any](format.raw("\r\n"),format.raw("<div id=\""),_display_(key),format.raw("\" class=\"itrium-enumeratedProperty-field\">\r\n\t<input type=\"text\" name=\""),_display_(key),format.raw("\" data-propertyId=\""),_display_(propertyId),format.raw("\" data-multipleChoice=\""),_display_(multipleChoice),format.raw("\">\r\n</div>\r\n"))}
    }
  }

  def render(key:String,propertyId:Long,multipleChoice:Boolean): play.twirl.api.HtmlFormat.Appendable = apply(key,propertyId,multipleChoice)

  def f:((String,Long,Boolean) => play.twirl.api.HtmlFormat.Appendable) = (key,propertyId,multipleChoice) => apply(key,propertyId,multipleChoice)

  def ref: this.type = this

}

}

object enumeratedPropertyFormField extends enumeratedPropertyFormField_Scope0.enumeratedPropertyFormField
