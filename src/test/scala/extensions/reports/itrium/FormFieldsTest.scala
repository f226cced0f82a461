/*
 * Checks how each itrium form field's parse turns submitted text into a report parameter value.
 * Each field is initialised from a bare design parameter that carries only a name and the multiple
 * flag.
 */
package extensions.reports.itrium

import dto.reports.itrium.OrganizationDto
import extensions.reports.generic.AbstractJasperFormField
import net.sf.jasperreports.engine.design.JRDesignParameter
import org.junit.Assert._
import org.junit.Test

class FormFieldsTest {

  private def initialized[F <: AbstractJasperFormField](field: F, multiple: Boolean): F = {
    val parameter = new JRDesignParameter
    parameter.setName("VALUE")
    // init reads this property, and the flag decides whether parse converts to an Integer or
    // leaves the text as it is.
    parameter.getPropertiesMap.setProperty("ru.itrium.ultima.reports.form.field.multiple", multiple.toString)
    field.init(parameter)
    field
  }

  private def fields(multiple: Boolean): Seq[AbstractJasperFormField] = Seq(new PassFormField, new NeyrossNodeFormField,
    new ElementFormField, new EnumeratedPropertyFormField).map(initialized(_, multiple))

  @Test def singleValueIsAnIntegerOrNull(): Unit = {
    fields(multiple = false).foreach { field =>
      assertEquals(Integer.valueOf(12), field.parse("12"))
      // Text that is not an integer, such as "12a", gives null rather than throwing.
      assertNull(field.parse("12a"))
    }
  }

  @Test def multipleValuesPassThrough(): Unit = {
    fields(multiple = true).foreach(field => assertEquals("12,13", field.parse("12,13")))
  }

  @Test def organizationValueSplitsOnSlash(): Unit = {
    val field = initialized(new OrganizationFormField, multiple = false)
    def parts(value: String) = {
      val dto = field.parse(value).asInstanceOf[OrganizationDto]
      (dto.getOrganizations, dto.getDepartments)
    }
    assertEquals(("1,2", "5,6"), parts("1,2/5,6"))
    assertEquals(("1", ""), parts("1/"))
    // With "/", both parts are empty: the organization part becomes "0" while the department part
    // stays "".
    assertEquals(("0", ""), parts("/"))
  }
}
