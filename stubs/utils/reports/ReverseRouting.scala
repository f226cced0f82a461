// Stand-in for the reports server's (host's) class of the same name: the host cannot be had.
package utils.reports

class ReverseRouting {

  def forDataSource(dataSourceId: String): PartialReverseRouting = new PartialReverseRouting(dataSourceId)
}
