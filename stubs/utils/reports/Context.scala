// Stand-in for the reports server's (host's) class of the same name: the host cannot be had.
package utils.reports

import javax.sql.DataSource

/**
 * The data source that the current report reads.
 */
object Context {

  private var dataSourceId: String = _

  private var dataSource: DataSource = _

  def set(id: String, source: DataSource): Unit = {
    dataSourceId = id
    dataSource = source
  }

  def getDataSourceId: String = dataSourceId

  def getDataSource: DataSource = dataSource
}
