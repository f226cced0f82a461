/*
 * Shared helpers for the itrium tests. They provide a report definition that is loaded once over
 * the test rows, a reader that flattens an xls workbook into its non-empty cell texts, and helpers
 * that block on a Play result and read its body as text.
 */
package extensions.reports.itrium

import java.io.{File, FileInputStream}

import org.apache.poi.hssf.usermodel.HSSFWorkbook
import play.api.http.HttpEntity
import play.api.mvc.Result
import utils.reports.{Context, ReportsServer}

import scala.collection.JavaConverters._
import scala.concurrent.duration._
import scala.concurrent.{Await, Future}
import scala.io.Source

object Fixture {

  /**
   * The sample report's definition, as the stand-in host sets it up, over the test rows.
   */
  lazy val definition: ReportDefinition = {
    // setUp must run first, because it points the Context at the database; the next line takes its
    // connection from there.
    val definition = ReportsServer.setUp()
    val connection = Context.getDataSource.getConnection
    try {
      // The whole script goes to a single execute call. Because the enclosing val is lazy, the
      // script runs once, and every test class that touches definition shares these rows.
      connection.createStatement().execute(Source.fromResource("reports/itrium/fixture.sql").mkString)
    } finally {
      connection.close()
    }
    definition
  }

  /**
   * The texts of an xls report's cells, in order.
   */
  def xlsCells(file: File): Seq[String] = {
    val workbook = new HSSFWorkbook(new FileInputStream(file))
    try {
      // The loop goes through sheets, then rows, then cells, so texts keep workbook order. Blank
      // cells become "" and are dropped.
      workbook.asScala.flatMap(_.asScala).flatMap(_.asScala).map(_.toString).filter(_.nonEmpty).toSeq
    } finally {
      workbook.close()
    }
  }

  /**
   * This waits at most ten seconds and throws a TimeoutException after that.
   */
  def answer(result: Future[Result]): Result = Await.result(result, 10.seconds)

  /**
   * The cast assumes a strict body, so a streamed or chunked result fails with ClassCastException.
   * The bytes are decoded as UTF-8.
   */
  def content(result: Future[Result]): String = answer(result).body.asInstanceOf[HttpEntity.Strict].data.utf8String
}
