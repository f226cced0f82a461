/*
 * Immutable record of five string fields: three name parts, a card number and a pincode.
 */
package dto.reports.itrium

case class PassFilter(surname: String, name: String, patronymic: String, cardNumber: String, pincode: String)
