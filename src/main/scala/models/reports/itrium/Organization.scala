/*
 * Plain records pairing an id with a display name.
 */
package models.reports.itrium

case class Organization(id: Long,
                        name: String)

case class Department(id: Long,
                      name: String)
