// Stand-in for the reports server's start: the host cannot be had, so this loads the sample
// report into the plug-in's ReportDefinition, points the Context at the database and serves the
// form page, the API, the assets and the report on 127.0.0.1.
package utils.reports

import java.io.{File, FileInputStream}

import extensions.reports.itrium.ReportDefinition
import org.postgresql.ds.PGSimpleDataSource
import play.api.Mode
import play.api.mvc.Results._
import play.api.routing.sird._
import play.twirl.api.Html
import play.core.server.{AkkaHttpServer, Server, ServerConfig}

import scala.concurrent.duration.Duration
import scala.concurrent.{Await, Future}

object ReportsServer {

  def setting(name: String, default: String): String = sys.env.getOrElse(name, default)

  /**
   * A ReportDefinition with the sample report loaded; the Context reads the database of the
   * settings ITRIUM_DB_URL, ITRIUM_DB_USER and ITRIUM_DB_PASSWORD.
   */
  def setUp(): ReportDefinition = {
    val dataSource = new PGSimpleDataSource
    dataSource.setURL(setting("ITRIUM_DB_URL", "jdbc:postgresql://127.0.0.1:5432/itrium"))
    dataSource.setUser(setting("ITRIUM_DB_USER", "itrium"))
    dataSource.setPassword(setting("ITRIUM_DB_PASSWORD", "itrium"))
    Context.set("itrium", dataSource)

    val definition = new ReportDefinition(new ReverseRouting)
    val jrxml = new FileInputStream("stubs/reports/sample.jrxml")
    try definition.load(jrxml) finally jrxml.close()
    definition
  }

  // The host page: jQuery (the org.webjars:jquery of pom.xml), the stylesheet injector that the form
  // calls, and the form fragment.
  private val page =
    """<!DOCTYPE html>
      |<html>
      |<head>
      |    <meta charset="utf-8">
      |    <title>Report</title>
      |    <script src="/webjars/jquery/3.7.1/jquery.min.js"></script>
      |    <script>
      |        window.ultima = {
      |            injectCSS: function (urls) {
      |                $.each(urls, function (i, url) {
      |                    $('<link rel="stylesheet">').attr('href', url).appendTo('head');
      |                });
      |            }
      |        };
      |    </script>
      |</head>
      |<body>
      |<div id="report"></div>
      |<script>$('#report').load('/form');</script>
      |</body>
      |</html>
      |""".stripMargin

  /**
   * Play's embedded server in its test mode, which runs without an application.conf.
   */
  def start(port: Int): Server = {
    val definition = setUp()
    AkkaHttpServer.fromRouterWithComponents(ServerConfig(port = Some(port), address = "127.0.0.1", mode = Mode.Test)) { components =>
      import components.{defaultActionBuilder => Action}
      implicit val executionContext = components.executionContext
      implicit val fileMimeTypes = components.fileMimeTypes

      def resource(name: String) = Action {
        if (getClass.getClassLoader.getResource(name) == null) NotFound else Ok.sendResource(name)
      }

      {
        case GET(p"/") => Action(Ok(Html(page)))
        case GET(p"/form") => definition.renderFormAction
        case p"/api/$path*" => definition.customAction(path)
        case GET(p"/assets/$file*") => resource(s"assets/$file")
        case GET(p"/webjars/$file*") => resource(s"META-INF/resources/webjars/$file")
        case POST(p"/report") => Action(components.playBodyParsers.formUrlEncoded) { request =>
          val values = request.body.map { case (key, value) => key -> value.head }
          val format = values.getOrElse("format", "pdf")
          val report = definition.generateReport(format, values, File.createTempFile("report", "." + format))
          Ok.sendFile(report, inline = false, fileName = _ => s"report.$format", onClose = () => report.delete())
        }
      }
    }
  }

  def main(args: Array[String]): Unit = {
    val server = start(setting("ITRIUM_HTTP_PORT", "9000").toInt)
    println(s"Serving on http://127.0.0.1:${server.httpPort.get}/")
    Await.ready(Future.never, Duration.Inf)
  }
}
