/*
 * Exercises ReportDefinition directly, without HTTP. It covers the field class chosen for each
 * report parameter, the form markup, the JSON API reached through customAction, and pdf and xls
 * generation over the fixture rows.
 */
package extensions.reports.itrium

import java.io.File
import java.nio.file.Files

import org.junit.Assert._
import org.junit.Test
import Fixture.{answer, content}
import play.api.http.Status.NOT_FOUND
import play.api.libs.json.{JsValue, Json}
import play.api.mvc.{AnyContent, Request}
import play.api.test.FakeRequest

class ReportDefinitionTest {

  private val definition = Fixture.definition

  /**
   * The path is relative to /api/. The default FakeRequest has no body and no query string.
   */
  private def call(path: String, request: Request[AnyContent] = FakeRequest()) = definition.customAction(path)(request)

  /**
   * \\ collects every "name" value at any depth, in document order.
   */
  private def names(path: String, request: Request[AnyContent] = FakeRequest()): Seq[String] =
    (Json.parse(content(call(path, request))) \\ "name").map(_.as[String])

  private def report(format: String, values: Map[String, String]): File =
    definition.generateReport(format, values, File.createTempFile("report", "." + format))

  @Test def formHasAFieldForEachParameter(): Unit = {
    // NAME_PREFIX gets the base anonymous AbstractJasperFormField, whose simple name is "". The
    // field order follows the report's parameter order.
    val fields = definition.getFields.map(field => field.key -> field.getClass.getSimpleName)
    assertEquals(Seq(
      "PASS_ITRIUM_PASS" -> "PassFormField",
      "PASSES_ITRIUM_PASSES" -> "PassFormField",
      "ORG_ITRIUM_ORGANIZATION" -> "OrganizationFormField",
      "ANY_ITRIUM_ORGANIZATION_NOTLINKED" -> "OrganizationFormField",
      "NODE_ITRIUM_NEYROSS_NODE" -> "NeyrossNodeFormField",
      "ELEMENT" -> "ElementFormField",
      "OPTION" -> "EnumeratedPropertyFormField",
      "NAME_PREFIX" -> ""), fields)

    // The rendered form must carry each field's data attributes, the API URLs built with the data
    // source and the field scripts.
    val html = content(definition.renderFormAction(FakeRequest()))
    Seq("""<div id="PASSES_ITRIUM_PASSES" class="itrium-pass-field">""",
      """data-notLinked="true"""",
      """data-elementType="900"""",
      """data-useTypeHierarchy="true"""",
      """data-propertyId="700"""",
      """<input type="text" name="NAME_PREFIX">""",
      """SEARCH_FOR_PASS: "/api/pass/search?dataSource=itrium"""",
      """src="/assets/reports/itrium/js/elementFormField.js"""").foreach(part => assertTrue(part, html.contains(part)))
  }

  @Test def searchesPasses(): Unit = {
    // Only the pincode is set; empty strings leave the other criteria open.
    val filter = Json.obj("surname" -> "", "name" -> "", "patronymic" -> "", "cardNumber" -> "", "pincode" -> "1234")
    val passes = Json.parse(content(call("pass/search", FakeRequest().withJsonBody(filter))))
    assertEquals(Json.parse(
      """[{"id":200,"cardNumber":"255","pincode":"1234",
        |"person":{"id":100,"surname":"Ivanov","name":"Ivan","patronymic":"Ivanovich"}}]""".stripMargin), passes)
  }

  @Test def listsOrganizations(): Unit = {
    assertEquals(Seq("Org A", "Org B"), names("organizations"))
  }

  @Test def listsAllDepartments(): Unit = {
    assertEquals(Seq("Dept A1", "Dept A1a", "Dept B1"), names("departments"))
  }

  /**
   * Dept A1a sits below Dept A1, so departments nested more than one level under organization 400
   * are listed too.
   */
  @Test def listsDepartmentsBelowAnOrganizationAtAnyDepth(): Unit = {
    assertEquals(Seq("Dept A1", "Dept A1a"), names("organizations/400/departments"))
  }

  @Test def listsNodesWithoutTheExcludedType(): Unit = {
    assertEquals(Seq("Node 1"), names("neyrossNodes"))
  }

  @Test def listsOptionsFromTheNextPropertyAsText(): Unit = {
    // The options are compared as a set of serialized objects, so their order does not matter. The
    // value "5" comes back as a string.
    val options = Json.parse(content(call("enumeratedProperties/700/options"))).as[Seq[JsValue]].map(_.toString).toSet
    assertEquals(Set("""{"id":601,"value":"red"}""", """{"id":602,"value":"5"}"""), options)
  }

  @Test def listsElementsWithAndWithoutDirectSubtypes(): Unit = {
    // The elements call reads elementType and useTypeHierarchy from the request's query string,
    // while customAction receives only "elements".
    def request(hierarchy: String) = FakeRequest("GET", s"/api/elements?dataSource=itrium&elementType=900&useTypeHierarchy=$hierarchy")
    assertEquals(Seq("Alpha", "Beta"), names("elements", request("true")))
    assertEquals(Seq("Alpha"), names("elements", request("false")))
  }

  @Test def otherPathsAreNotFound(): Unit = {
    // Paths with no matching API route, including an organization id without a further segment,
    // answer 404.
    assertEquals(NOT_FOUND, answer(call("organizations/5")).header.status)
    assertEquals(NOT_FOUND, answer(call("accessPoints")).header.status)
  }

  @Test def reportIsFilledFromTheParsedValues(): Unit = {
    // OPTION "x" is not an integer, so its parse gives null and the report prints "Option: null".
    val values = Map("PASS_ITRIUM_PASS" -> "200", "PASSES_ITRIUM_PASSES" -> "200,201",
      "ORG_ITRIUM_ORGANIZATION" -> "400/410,411", "ANY_ITRIUM_ORGANIZATION_NOTLINKED" -> "401/412",
      "NODE_ITRIUM_NEYROSS_NODE" -> "501", "ELEMENT" -> "911", "OPTION" -> "x", "NAME_PREFIX" -> "Dept")
    // A PDF file starts with the bytes %PDF, read here as ISO-8859-1.
    assertEquals("%PDF", new String(Files.readAllBytes(report("pdf", values).toPath).take(4), "ISO-8859-1"))
    // After the parameter echoes come the department names that begin with the prefix "Dept",
    // followed by a single page footer.
    assertEquals(Seq("Pass: 200", "Passes: 200,201", "Organization: 400/410,411", "Organization, any department: 401/412",
      "Node: 501", "Element: 911", "Option: null", "Names beginning with: Dept", "Dept A1", "Dept A1a", "Dept B1", "Page 1"),
      Fixture.xlsCells(report("xls", values)))
  }

  @Test def xlsIsNotPaginated(): Unit = {
    // Even with an empty prefix, which lists all departments, the xls output carries only one
    // "Page" cell.
    assertEquals(Seq("Page 1"), Fixture.xlsCells(report("xls", Map("NAME_PREFIX" -> ""))).filter(_.startsWith("Page ")))
  }

  /**
   * "docx" matches no case in the export's format match, so the MatchError propagates to the
   * caller.
   */
  @Test(expected = classOf[MatchError]) def generationFailureReachesTheCaller(): Unit = {
    report("docx", Map.empty)
  }
}
