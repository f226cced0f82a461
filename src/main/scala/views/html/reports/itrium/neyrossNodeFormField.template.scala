/*
 * Renders an HTML form field: a div whose id is the key, holding a hidden input that carries the
 * multipleChoice flag and a text input named by the key.
 */
package views.html.reports.itrium

object neyrossNodeFormField_Scope0 {

class neyrossNodeFormField extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[String,Boolean,play.twirl.api.HtmlFormat.Appendable] {

  def apply/*1.2*/(key: String, multipleChoice: Boolean):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {

// Key values pass through _display_, which HTML-escapes them, and the Boolean prints as true or
// false.
Seq[Any](format.raw/*1.50*/("""
"""),format.raw/*3.1*/("""<div id=""""),_display_(/*3.11*/key),format.raw/*3.14*/("""" class="itrium-neyrossNode-field">
    <input class="itrium-neyrossNode-multipleChoice" type="hidden" value=""""),_display_(/*4.77*/multipleChoice),format.raw/*4.91*/("""">
    <input class="itrium-neyrossNode-input" type="text" name=""""),_display_(/*5.64*/key),format.raw/*5.67*/("""">
</div>
"""))}
  }

  def render(key:String,multipleChoice:Boolean): play.twirl.api.HtmlFormat.Appendable = apply(key,multipleChoice)

  // Exposes the template as a two-argument function for callers that take one.
  def f:((String,Boolean) => play.twirl.api.HtmlFormat.Appendable) = (key,multipleChoice) => apply(key,multipleChoice)

  def ref: this.type = this

}

}

object neyrossNodeFormField extends neyrossNodeFormField_Scope0.neyrossNodeFormField
