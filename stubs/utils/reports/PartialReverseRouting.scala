// Stand-in for the reports server's (host's) class of the same name: the host cannot be had.
package utils.reports

import java.net.URLEncoder

/**
 * URLs of one data source's API and of the assets. An API URL already carries a query string, so
 * that more parameters are appended with "&".
 */
class PartialReverseRouting(dataSourceId: String) {

  def getApiUrl(path: String): String = s"/api/$path?dataSource=${URLEncoder.encode(dataSourceId, "UTF-8")}"

  def getResourceUrl(path: String): String = s"/$path"
}
