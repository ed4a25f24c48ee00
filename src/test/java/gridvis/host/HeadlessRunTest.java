/*
 * Checks the windowless run from start to end. It writes settings into a properties file in a
 * temporary folder and builds a GridVisHost from a device CSV and that file. It then checks the
 * export script's name, description, preview and formats. It calls runHeadless and expects exit
 * code 0 and the written path on standard output. Last, it opens the workbook with POI and
 * compares each position's kWh and cost and the invoice total against values recomputed from
 * HistoricalData over the host's own time period and positions.
 */
package gridvis.host;

import de.com.lanmelor.core.conf.PositionsConfigurationItemImpl;
import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The start without a window (--run): the script found, settings file in, invoice out. */
class HeadlessRunTest {

    /**
     * JUnit gives each test a fresh folder, so both the settings file and the invoice land in a
     * known place that the later path check can rebuild.
     */
    @TempDir
    Path m_Dir;

    @Test
    void runWritesTheInvoiceOfTheSettingsFile() throws Exception {
        final Properties p = settings();
        // The bar graph option is switched on so that the drawing check at the end of the test has
        // a chart to find.
        p.setProperty("Enre.Graphic.BarGraphSel", "true");
        final GridVisHost host = host(p);
        final IDataExportProperties rewi = host.getScript().getReWiProperties();
        assertEquals("Energy Invoice", rewi.getDisplayName());
        assertFalse(rewi.getDescription().isEmpty());
        assertTrue(rewi.getPreview().getWidth(null) > 0, "preview");
        // The list is compared in order, so reordering the supported formats fails the test.
        assertEquals(List.of(".xlsx", ".xls", ".pdf"),
                rewi.getSupportedFormats().stream().map(FileExtensionDescription::getExtension).toList());
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        assertEquals(0, GridVisHost.runHeadless(host, new PrintStream(out, true), System.err));

        // The configured file name has no extension, so the test expects the run to append .xlsx
        // to it.
        final Path written = m_Dir.resolve("invoice.xlsx");
        assertEquals(written.toAbsolutePath().toString(), out.toString().trim());
        // Reading the items back from the host makes the expected values use the same time range
        // and positions that the run used.
        final TimePeriodConfigItem time = (TimePeriodConfigItem) host.getConfigurationItem(TimePeriodConfigItem.class);
        final PositionsConfigurationItemImpl positions =
                (PositionsConfigurationItemImpl) host.getConfigurationItem(PositionsConfigurationItemImpl.class);
        final HistoricalData history = new HistoricalData();
        // Starts at 25.0, the price of the one active fixed cost, so the expected total includes
        // the base fee.
        double expectedTotal = 25.0;
        try (Workbook wb = WorkbookFactory.create(written.toFile())) {
            final Sheet sheet = wb.getSheet("EnRe");
            for (int i = 0; i < 2; i++) {
                // Dividing by 1000 scales the history value to the kWh shown in the sheet, e.g.
                // 12345 becomes 12.345.
                final double kWh = history.getEnergy(positions.getMeasuredValue(i).getValue(),
                        time.calculateStartTime(), time.calculateEndTime()) / 1000;
                final List<Double> numbers = numbersOfRow(sheet, (String) positions.getCostCentre(i).getValue());
                // The second number in the row is the energy and the last number is the cost at
                // 0.1 per kWh. The 0.005 tolerance allows for rounding to cents.
                assertEquals(kWh, numbers.get(1), 0.005);
                assertEquals(kWh * 0.1, numbers.get(numbers.size() - 1), 0.005);
                expectedTotal += kWh * 0.1;
            }
            final List<Double> total = numbersOfRow(sheet, "Total");
            // The tolerance is wider here because two rounded costs and the fee add up.
            assertEquals(expectedTotal, total.get(total.size() - 1), 0.01);
            // Any shape on the sheet's drawing counts as the bar chart.
            assertTrue(sheet.getDrawingPatriarch().iterator().hasNext(), "bar chart");
        }
    }

    private Properties settings() {
        final Properties p = new Properties();
        p.setProperty("TimePeriodConfigItem.SelectedTimeRange", "LastMonth");
        p.setProperty("ConfigurationItemDeviceList.SelectedDevices", "1,2");
        // The base name without an extension, resolved inside the temporary folder.
        p.setProperty("ConfigurationItemOutputFile.FileName", m_Dir.resolve("invoice").toString());
        p.setProperty("Enre.FixedCosts.FixedCost1Active", "true");
        p.setProperty("Enre.FixedCosts.FixedCost1Desc", "Base fee");
        p.setProperty("Enre.FixedCosts.Reference1", "0");
        p.setProperty("Enre.FixedCosts.Price1", "25.0");
        p.setProperty("Enre.FixedCosts.FixedCost2Active", "false");
        // The cost centre that positions.getCostCentre returns for each line is later searched for
        // as cell text.
        p.setProperty("positions0", "1;Main feed;1;1/Active.Energy;;false;0;kWh");
        p.setProperty("positions1", "2;Production hall;1;2/Active.Energy;;false;0;kWh");
        return p;
    }

    private GridVisHost host(Properties p) throws Exception {
        final Path file = m_Dir.resolve("enre.properties");
        try (Writer writer = Files.newBufferedWriter(file)) {
            p.store(writer, null);
        }
        // The CSV path is relative, so the test must run with the project root as its working
        // directory.
        return new GridVisHost(Paths.get("stubs/data/devices.csv"), file);
    }

    /** @return the numbers of the first row with numbers whose text cell holds the label */
    private static List<Double> numbersOfRow(Sheet sheet, String label) {
        // Rows are scanned top to bottom, so the first row that matches wins.
        for (Row row : sheet) {
            final List<Double> numbers = new ArrayList<>();
            boolean found = false;
            for (Cell cell : row) {
                if (cell.getCellType() == CellType.NUMERIC) {
                    numbers.add(cell.getNumericCellValue());
                } else if (cell.getCellType() == CellType.STRING && label.equals(cell.getStringCellValue().trim())) {
                    found = true;
                }
            }
            // Rows that hold the label but no numbers, such as headings, are skipped.
            if (found && !numbers.isEmpty()) {
                return numbers;
            }
        }
        // Failing with the label names which row the sheet lacks.
        throw new AssertionError("no row " + label);
    }
}
