/*
 * Renders the markup for choosing an organization and its departments under a caller-supplied key.
 * apply builds it from raw literal HTML and escaped values. render and f forward to apply so the
 * template can be used through the Template4 interface or as a function value. The singleton
 * object at the end is the instance callers reach. The three flags reach the page only as data
 * attributes, and the hidden input has a name but no value.
 */
package views.html.reports.itrium

import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format

object organizationFormField_Scope0 {

class organizationFormField extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template4[String,Boolean,Boolean,Boolean,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * key sets both the wrapper id and the hidden input name, so the element id and the form field
   * name are the same string. The default for departmentsNotLinked helps only with named
   * arguments, because the parameters after it have no defaults.
   */
  def apply(key: String, departmentsNotLinked: Boolean = false, multipleOrganizations: Boolean ,multipleDepartments: Boolean):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


Seq[Any](format.raw("""
"""),format.raw("""<div id=""""),_display_(key),format.raw("""" class="itrium-organization-field">
    <input class="itrium-organization-value" type="hidden" name=""""),_display_(key),format.raw("""">

    <input
        type="text"
        class="itrium-organization-organizations-input"
        data-multipleChoice=""""),_display_(multipleOrganizations),format.raw("""">

    <div class="itrium-organization-departments table">
        <div>
            <div>
                <label>Подразделения: </label>
            </div>
            <div>
                <input
                    type="text"
                    class="itrium-organization-departments-input"
                    data-notLinked=""""),_display_(departmentsNotLinked),format.raw(""""
                    data-multipleChoice=""""),_display_(multipleDepartments),format.raw("""">
            </div>
        </div>

    </div>
</div>
"""))
      }
    }
  }

  // All four arguments are required here, so the default from apply does not apply.
  def render(key:String,departmentsNotLinked:Boolean,multipleOrganizations:Boolean,multipleDepartments:Boolean): play.twirl.api.HtmlFormat.Appendable = apply(key,departmentsNotLinked,multipleOrganizations,multipleDepartments)

  def f:((String,Boolean,Boolean,Boolean) => play.twirl.api.HtmlFormat.Appendable) = (key,departmentsNotLinked,multipleOrganizations,multipleDepartments) => apply(key,departmentsNotLinked,multipleOrganizations,multipleDepartments)

  def ref: this.type = this

}

}

/**
 * Callers use this object as the template instance.
 */
object organizationFormField extends organizationFormField_Scope0.organizationFormField
