/*
 * Renders the HTML fragment for the Itrium report form from a sequence of GenericFormField values
 * and a PartialReverseRouting. apply joins scoped CSS, the output of the shared
 * views.html.reports.generic.form, an inline script that builds window.itrium.config.urls, and
 * script tags into one HtmlFormat.Appendable. The class sits inside two nested scope objects, and
 * the top-level object form extends it, so callers write form(fields, routes). render and f pass
 * straight to apply. Nothing is kept between calls, so each render depends only on its two
 * arguments.
 */
package views.html.reports.itrium

import utils.reports.PartialReverseRouting
import extensions.reports.GenericFormField

/**
 * Wraps the template class; callers use the singleton at the end of this file.
 */
object form_Scope0 {

/**
 * The only member here is the template class. The object at the end of the file reaches it by the
 * path form_Scope0.form_Scope1.form, so renaming either scope object or the class means changing
 * that extends clause as well. Because the class sits inside these objects, its name does not
 * clash with the top-level object form in the same package.
 */
object form_Scope1 {

/**
 * Renders the Itrium report form. It emits scoped styles, then the shared generic form for the
 * fields, then a client-side config of API URLs, then the selectize library and the per-field
 * scripts.
 */
class form extends play.twirl.api.BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,play.twirl.api.Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[Seq[GenericFormField],PartialReverseRouting,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * Every API and asset URL comes from routes, and none is written as a literal path in the
   * markup. Values passed through _display_ are HTML-escaped by HtmlFormat.
   */
  def apply/*1.2*/(fields: Seq[GenericFormField],
            routes: PartialReverseRouting):play.twirl.api.HtmlFormat.Appendable = {
    // _display_ appends the pieces of this Seq in order into one HtmlFormat.Appendable. format.raw
    // pieces go in as written, while routed URLs and the generic form's result go in through
    // _display_. Every CSS and JavaScript brace is its own raw piece, so the text is still one
    // contiguous stylesheet and script. In the config, DEPARTMENTS_OF_ORGANIZATION and
    // ENUMERATED_PROPERTY_OPTIONS put the literal token __ID__ into the routed URL and swap it in
    // the browser. For example, id 7 turns ".../organizations/__ID__/departments" into
    // ".../organizations/7/departments", provided getApiUrl keeps the token unchanged.
    // ELEMENTS_BY_TYPE adds its two parameters to the end of the elements URL, joined with "&".
    _display_ {

// Browsers run non-async scripts in document order. So window.itrium is assigned and the selectize
// CSS is queued before the script tags below run. jquery-selectize.js also loads before the field
// scripts, so they can use it when they load.
Seq[Any](format.raw/*3.1*/("""
"""),format.raw/*5.1*/("""<div id="reports-itrium-form">
    <style type="text/css" scoped>
        #reports-itrium-form * """),format.raw/*7.31*/("""{"""),format.raw/*7.32*/("""}"""),format.raw/*7.33*/("""
        """),format.raw/*8.9*/(""".itrium-pass-dialog """),format.raw/*8.29*/("""{"""),format.raw/*8.30*/("""
            """),format.raw/*9.13*/("""display: none;
            width: 570px;
            max-height: 500px;
        """),format.raw/*12.9*/("""}"""),format.raw/*12.10*/("""
        """),format.raw/*13.9*/(""".itrium-pass-dialog input """),format.raw/*13.35*/("""{"""),format.raw/*13.36*/("""
            """),format.raw/*14.13*/("""width: 150px;
        """),format.raw/*15.9*/("""}"""),format.raw/*15.10*/("""
        """),format.raw/*16.9*/(""".itrium-pass-dialog-progress """),format.raw/*16.38*/("""{"""),format.raw/*16.39*/("""
            """),format.raw/*17.13*/("""display: none;
        """),format.raw/*18.9*/("""}"""),format.raw/*18.10*/("""
        """),format.raw/*19.9*/(""".itrium-pass-dialog-table """),format.raw/*19.35*/("""{"""),format.raw/*19.36*/("""
            """),format.raw/*20.13*/("""width: 570px;
            display: none;
        """),format.raw/*22.9*/("""}"""),format.raw/*22.10*/("""
        """),format.raw/*23.9*/(""".itrium-pass-dialog-table.gw-table tr """),format.raw/*23.47*/("""{"""),format.raw/*23.48*/("""
            """),format.raw/*24.13*/("""line-height: inherit;
            cursor: pointer;
        """),format.raw/*26.9*/("""}"""),format.raw/*26.10*/("""
        """),format.raw/*27.9*/(""".itrium-pass-dialog-table tr:hover td """),format.raw/*27.47*/("""{"""),format.raw/*27.48*/("""
            """),format.raw/*28.13*/("""background-color: #EEE;
        """),format.raw/*29.9*/("""}"""),format.raw/*29.10*/("""
        """),format.raw/*30.9*/(""".itrium-pass-remove """),format.raw/*30.29*/("""{"""),format.raw/*30.30*/("""
            """),format.raw/*31.13*/("""cursor: pointer;
        """),format.raw/*32.9*/("""}"""),format.raw/*32.10*/("""
        """),format.raw/*33.9*/(""".itrium-pass-table """),format.raw/*33.28*/("""{"""),format.raw/*33.29*/("""
            """),format.raw/*34.13*/("""display: none;
            margin-bottom: 10px;
        """),format.raw/*36.9*/("""}"""),format.raw/*36.10*/("""
        """),format.raw/*37.9*/(""".itrium-pass-table.gw-table tr """),format.raw/*37.40*/("""{"""),format.raw/*37.41*/("""
            """),format.raw/*38.13*/("""line-height: inherit;
        """),format.raw/*39.9*/("""}"""),format.raw/*39.10*/("""
        """),format.raw/*40.9*/(""".itrium-organization-departments """),format.raw/*40.42*/("""{"""),format.raw/*40.43*/("""
            """),format.raw/*41.13*/("""margin-top: 10px;
        """),format.raw/*42.9*/("""}"""),format.raw/*42.10*/("""
        """),format.raw/*43.9*/(""".itrium-organization-departments > div > div:first-child """),format.raw/*43.66*/("""{"""),format.raw/*43.67*/("""
            """),format.raw/*44.13*/("""padding-right: 10px;
        """),format.raw/*45.9*/("""}"""),format.raw/*45.10*/("""
        """),format.raw/*46.9*/(""".selectize-input,
        .selectize-input.has-items """),format.raw/*47.36*/("""{"""),format.raw/*47.37*/("""
            """),format.raw/*48.13*/("""min-height: 30px;
            width: 100%;
            max-width: 465px;
            padding: 3px 5px 0px !important;
            vertical-align: middle;
        """),format.raw/*53.9*/("""}"""),format.raw/*53.10*/("""
        """),format.raw/*54.9*/(""".itrium-organization-departments .selectize-input,
        .itrium-organization-departments .selectize-input.has-items """),format.raw/*55.69*/("""{"""),format.raw/*55.70*/("""
            """),format.raw/*56.13*/("""width: 350px;
        """),format.raw/*57.9*/("""}"""),format.raw/*57.10*/("""
        """),format.raw/*58.9*/(""".itrium-neyrossNode-field .selectize-input,
        .itrium-neyrossNode-field .selectize-input.has-items """),format.raw/*59.62*/("""{"""),format.raw/*59.63*/("""
            """),format.raw/*60.13*/("""width: 350px;
        """),format.raw/*61.9*/("""}"""),format.raw/*61.10*/("""
        """),format.raw/*62.9*/(""".itrium-accessPoint-field .selectize-input,
        .itrium-accessPoint-field .selectize-input.has-items """),format.raw/*63.63*/("""{"""),format.raw/*63.64*/("""
        """),format.raw/*64.9*/("""width: 350px;
        """),format.raw/*65.9*/("""}"""),format.raw/*65.10*/("""
        """),format.raw/*66.9*/(""".selectize-input input """),format.raw/*66.32*/("""{"""),format.raw/*66.33*/("""
            """),format.raw/*67.13*/("""height: auto;
        """),format.raw/*68.9*/("""}"""),format.raw/*68.10*/("""
    """),format.raw/*69.5*/("""</style>
    """),_display_(/*70.6*/views/*70.11*/.html.reports.generic.form(fields)),format.raw/*70.46*/("""
    """),format.raw/*71.5*/("""<script type="text/javascript">
        window.itrium = """),format.raw/*72.25*/("""{"""),format.raw/*72.26*/("""
            """),format.raw/*73.13*/("""config: """),format.raw/*73.21*/("""{"""),format.raw/*73.22*/("""
                """),format.raw/*74.17*/("""urls: """),format.raw/*74.23*/("""{"""),format.raw/*74.24*/("""
                    """),format.raw/*75.21*/("""SEARCH_FOR_PASS: """"),_display_(/*75.39*/routes/*75.45*/.getApiUrl("pass/search")),format.raw/*75.70*/("""",
                    ALL_ORGANIZATIONS: """"),_display_(/*76.42*/routes/*76.48*/.getApiUrl("organizations")),format.raw/*76.75*/("""",
                    DEPARTMENTS_OF_ORGANIZATION: function(id) """),format.raw/*77.63*/("""{"""),format.raw/*77.64*/("""
                        """),format.raw/*78.25*/("""return """"),_display_(/*78.32*/routes/*78.38*/.getApiUrl("organizations/__ID__/departments")),format.raw/*78.84*/("""".replace("__ID__", id);
                    """),format.raw/*79.21*/("""}"""),format.raw/*79.22*/(""",
                    ALL_DEPARTMENTS: """"),_display_(/*80.41*/routes/*80.47*/.getApiUrl("departments")),format.raw/*80.72*/("""",
                    ACCESS_POINTS: """"),_display_(/*81.38*/routes/*81.44*/.getApiUrl("accessPoints")),format.raw/*81.70*/("""",
                    NEYROSS_NODES: """"),_display_(/*82.38*/routes/*82.44*/.getApiUrl("neyrossNodes")),format.raw/*82.70*/("""",
                    ENUMERATED_PROPERTY_OPTIONS: function(propertyId) """),format.raw/*83.72*/("""{"""),format.raw/*83.73*/("""
                        """),format.raw/*84.25*/("""return """"),_display_(/*84.32*/routes/*84.38*/.getApiUrl("enumeratedProperties/__ID__/options")),format.raw/*84.87*/("""".replace("__ID__", propertyId);
                    """),format.raw/*85.21*/("""}"""),format.raw/*85.22*/(""",
                    ELEMENTS_BY_TYPE: function(elementType, useTypeHierarchy) """),format.raw/*86.78*/("""{"""),format.raw/*86.79*/("""
                        """),format.raw/*87.25*/("""return """"),_display_(/*87.32*/routes/*87.38*/.getApiUrl("elements")),format.raw/*87.60*/("""" + "&elementType=" + elementType + "&useTypeHierarchy=" + useTypeHierarchy;
                    """),format.raw/*88.21*/("""}"""),format.raw/*88.22*/("""
                """),format.raw/*89.17*/("""}"""),format.raw/*89.18*/("""
            """),format.raw/*90.13*/("""}"""),format.raw/*90.14*/("""
        """),format.raw/*91.9*/("""}"""),format.raw/*91.10*/(""";
        window.ultima.injectCSS([
            """"),_display_(/*93.14*/routes/*93.20*/.getResourceUrl("assets/reports/itrium/lib/jquery-selectize.css")),format.raw/*93.85*/(""""
        ]);
    </script>

    <script type="text/javascript" src=""""),_display_(/*97.42*/routes/*97.48*/.getResourceUrl("assets/reports/itrium/lib/jquery-selectize.js")),format.raw/*97.112*/(""""></script>
    <script type="text/javascript" src=""""),_display_(/*98.42*/routes/*98.48*/.getResourceUrl("assets/reports/itrium/js/neyrossNodeFormField.js")),format.raw/*98.115*/(""""></script>
    <script type="text/javascript" src=""""),_display_(/*99.42*/routes/*99.48*/.getResourceUrl("assets/reports/itrium/js/organizationFormField.js")),format.raw/*99.116*/(""""></script>
    <script type="text/javascript" src=""""),_display_(/*100.42*/routes/*100.48*/.getResourceUrl("assets/reports/itrium/js/passFormField.js")),format.raw/*100.109*/(""""></script>
    <script type="text/javascript" src=""""),_display_(/*101.42*/routes/*101.48*/.getResourceUrl("assets/reports/itrium/js/enumeratedPropertyFormField.js")),format.raw/*101.123*/(""""></script>
    <script type="text/javascript" src=""""),_display_(/*102.42*/routes/*102.48*/.getResourceUrl("assets/reports/itrium/js/elementFormField.js")),format.raw/*102.111*/(""""></script>
</div>"""))}
  }

  // Same as apply; this is the fixed-arity render entry point.
  def render(fields:Seq[GenericFormField],routes:PartialReverseRouting): play.twirl.api.HtmlFormat.Appendable = apply(fields,routes)

  // Exposes apply as a function value, for places that take the template as a function.
  def f:((Seq[GenericFormField],PartialReverseRouting) => play.twirl.api.HtmlFormat.Appendable) = (fields,routes) => apply(fields,routes)

  // Returns this same instance with its singleton type.
  def ref: this.type = this

}

}
}

/**
 * The instance callers use, as form(fields, routes).
 */
object form extends form_Scope0.form_Scope1.form
