/*
 * Drives a headless Chromium through the served form from start to finish. It fills the pass field
 * through its search dialog and two selectize controls, picks xls and submits. It then waits for
 * the download and checks that the chosen ids appear in the report's cells. The browser and driver
 * binaries are expected at fixed /usr/bin paths.
 */
package extensions.reports.itrium

import java.io.File
import java.nio.file.Files
import java.time.Duration

import org.junit.Assert._
import org.junit.Test
import org.openqa.selenium.{By, WebDriver, WebElement}
import org.openqa.selenium.chrome.{ChromeDriver, ChromeOptions}
import org.openqa.selenium.support.ui.ExpectedConditions.elementToBeClickable
import org.openqa.selenium.support.ui.WebDriverWait
import utils.reports.ReportsServer

import scala.collection.JavaConverters._

class FormInBrowserTest {

  @Test def fieldsAreFilledInABrowserAndTheirValuesReachTheReport(): Unit = {
    // Forcing the lazy definition loads the test rows before the server starts. start runs setUp
    // again against the same settings.
    Fixture.definition
    // Port 0 asks for any free port; the real port is read later from httpPort.
    val server = ReportsServer.start(0)
    val downloads = Files.createTempDirectory("downloads").toFile
    val options = new ChromeOptions().setBinary("/usr/bin/chromium").addArguments("--headless=new", "--no-sandbox",
      "--disable-gpu", "--disable-dev-shm-usage", "--disable-background-networking", "--disable-component-update",
      "--disable-sync", "--no-first-run")
    // Downloads go to a fresh temporary directory, so the report can be found there by its file
    // name.
    options.setExperimentalOption("prefs", Map[String, AnyRef]("download.default_directory" -> downloads.getPath).asJava)
    System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver")
    val driver = new ChromeDriver(options)
    try {
      val waiting = new WebDriverWait(driver, Duration.ofSeconds(20))
      // This waits up to twenty seconds for the element to become clickable and throws a
      // TimeoutException otherwise.
      def click(css: String): Unit = waiting.until[WebElement](elementToBeClickable(By.cssSelector(css))).click()
      // A selectize control is opened by clicking its input, and then the option whose data-value
      // equals the id is clicked.
      def choose(control: String, id: Int): Unit = {
        click(s"$control .selectize-input")
        click(s"$control .option[data-value='$id']")
      }
      driver.get(s"http://127.0.0.1:${server.httpPort.get}/")

      click("#PASS_ITRIUM_PASS .itrium-pass-edit")
      // The surname prefix "iv" should leave pass 200 as the first row in the dialog, because the
      // report must then show "Pass: 200".
      driver.findElement(By.cssSelector("#PASS_ITRIUM_PASS .itrium-pass-surname")).sendKeys("iv")
      click("#PASS_ITRIUM_PASS .itrium-pass-dialog-table tbody tr")
      choose("#ORG_ITRIUM_ORGANIZATION div.itrium-organization-organizations-input", 400)
      choose("#ORG_ITRIUM_ORGANIZATION div.itrium-organization-departments-input", 411)
      // The second option of the format select is xls.
      click("select[name=format] option:nth-child(2)")
      click("form button[type=submit]")

      // The server names the download "report.<format>".
      val report = new File(downloads, "report.xls")
      waiting.until[java.lang.Boolean]((_: WebDriver) => java.lang.Boolean.valueOf(report.exists))
      val cells = Fixture.xlsCells(report)
      assertTrue(cells.toString, cells.contains("Pass: 200") && cells.contains("Organization: 400/411"))
    } finally {
      // The browser quits before the server stops, and both happen even when an assertion fails.
      driver.quit()
      server.stop()
    }
  }
}
