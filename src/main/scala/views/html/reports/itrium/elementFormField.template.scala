/*
 * Renders an element picker: a div whose id is the key, holding a text input named by the same
 * key, with the element type, the type-hierarchy flag and the multiple-choice flag written as data
 * attributes. The object at the end is the shared instance, and render and f both hand their
 * arguments to apply, so all three give the same markup.
 */
package views.html.reports.itrium

object elementFormField_Scope0 {

class elementFormField extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with _root_.play.twirl.api.Template4[String,Long,Boolean,Boolean,play.twirl.api.HtmlFormat.Appendable] {

  def apply(key : String, elementType : Long, useTypeHierarchy: Boolean, multipleChoice: Boolean):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// Values pass through _display_ for HTML escaping, while the fixed markup is written raw; for
// example, elementType 42 with multipleChoice true gives data-elementType="42" and
// data-multipleChoice="true".
Seq[Any](format.raw("\r\n"),format.raw("<div id=\""),_display_(key),format.raw("\" class=\"itrium-element-field\">\r\n\t<input\r\n\t\ttype=\"text\" name=\""),_display_(key),format.raw("\"\r\n\t\tdata-elementType=\""),_display_(elementType),format.raw("\"\r\n\t\tdata-useTypeHierarchy=\""),_display_(useTypeHierarchy),format.raw("\"\r\n\t\tdata-multipleChoice=\""),_display_(multipleChoice),format.raw("\">\r\n</div>\r\n"))}
    }
  }

  def render(key:String,elementType:Long,useTypeHierarchy:Boolean,multipleChoice:Boolean): play.twirl.api.HtmlFormat.Appendable = apply(key,elementType,useTypeHierarchy,multipleChoice)

  def f:((String,Long,Boolean,Boolean) => play.twirl.api.HtmlFormat.Appendable) = (key,elementType,useTypeHierarchy,multipleChoice) => apply(key,elementType,useTypeHierarchy,multipleChoice)

  def ref: this.type = this

}

}

object elementFormField extends elementFormField_Scope0.elementFormField
