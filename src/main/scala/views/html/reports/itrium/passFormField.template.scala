/*
 * Renders a pass-picking field under a caller-supplied key. It holds a hidden value input named
 * key, a second hidden input named key plus "_HINT", an empty table, an add button and a search
 * dialog. The dialog has owner name inputs, card number and PIN inputs, a progress paragraph and a
 * result table with one blank row. apply assembles the markup, render and f delegate to it, and
 * the object at the end is the instance callers use.
 */
package views.html.reports.itrium

import play.twirl.api.BaseScalaTemplate
import play.twirl.api.Format

object passFormField_Scope0 {

class passFormField extends BaseScalaTemplate[play.twirl.api.HtmlFormat.Appendable,Format[play.twirl.api.HtmlFormat.Appendable]](play.twirl.api.HtmlFormat) with play.twirl.api.Template2[String,Boolean,play.twirl.api.HtmlFormat.Appendable] {

  /**
   * multipleChoice defaults to false and is written as the value of a hidden input, as the text
   * true or false, not as a data attribute. key appears three times: as the wrapper id, as the
   * value field name and as the stem of the hint field name, so with key "pass" the hint field is
   * named "pass_HINT".
   */
  def apply(key:String, multipleChoice:Boolean = false):play.twirl.api.HtmlFormat.Appendable = {
    _display_ {
      {


// The card number and PIN inputs block any keypress whose charCode is outside 48 to 57, the ASCII
// digits. Typing "7" (55) gets through, while "a" (97) is rejected.
Seq[Any](format.raw("""
"""),format.raw("""<div id=""""),_display_(key),format.raw("""" class="itrium-pass-field">
    <input class="itrium-pass-multiple-choice" type="hidden" value=""""),_display_(multipleChoice),format.raw("""">
    <input class="itrium-pass-value" type="hidden" name=""""),_display_(key),format.raw("""">
    <input class="itrium-pass-hint" type="hidden" name=""""),_display_(key),format.raw("""_HINT">
    <table class="itrium-pass-table gw-table">
        <tbody>

        </tbody>
    </table>
    <button class="button blue itrium-pass-edit">Добавить пропуск</button>
    <div class="itrium-pass-dialog">
        <div class="table form">
            <div>
                <div>
                    Владелец:
                </div>
                <div>
                    <input type="text" placeholder="Фамилия" class="itrium-pass-surname">
                    <input type="text" placeholder="Имя" class="itrium-pass-name">
                    <input type="text" placeholder="Отчество" class="itrium-pass-patronymic">
                </div>
            </div>
            <div>
                <div>
                    Пропуск:
                </div>
                <div>
                    <input type="text" placeholder="Номер карты" class="itrium-pass-cardnumber" onkeypress='return event.charCode >= 48 && event.charCode <= 57'>
                    <input placeholder="Пинкод" type="text" class="itrium-pass-pincode"  onkeypress='return event.charCode >= 48 && event.charCode <= 57'>
                </div>
            </div>
        </div>
        <p class="itrium-pass-dialog-progress">
            Выполняется поиск...
        </p>
        <table class="gw-table itrium-pass-dialog-table">
            <thead>
                <tr>
                    <th>Карта</th>
                    <th>Пинкод</th>
                    <th>Фамилия</th>
                    <th>Имя</th>
                    <th>Отчество</th>
                </tr>
            </thead>
            <tbody>
                <tr>
                    <td></td>
                    <td></td>
                    <td></td>
                    <td></td>
                    <td></td>
                </tr>
            </tbody>
        </table>
    </div>
</div>
"""))
      }
    }
  }

  // Needs both arguments, so the false default from apply is not used here.
  def render(key:String,multipleChoice:Boolean): play.twirl.api.HtmlFormat.Appendable = apply(key,multipleChoice)

  // Wraps apply as a two-argument function value.
  def f:((String,Boolean) => play.twirl.api.HtmlFormat.Appendable) = (key,multipleChoice) => apply(key,multipleChoice)

  def ref: this.type = this

}

}

/**
 * Callers use this object as the template instance.
 */
object passFormField extends passFormField_Scope0.passFormField
