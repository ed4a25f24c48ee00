/*
 * Tests the invoice report end to end by building settings, running the host and reading back what
 * it writes. Each test starts from settings(), changes some keys, and run() stores them in a file
 * for a new GridVisHost, which loads the configuration items, executes the report and returns the
 * written file. Expected figures come from m_History over the period that the last run's
 * TimePeriodConfigItem reports, so start(), end() and the position helpers work only after run().
 * Output is read back with POI from sheet "EnRe", where positions() maps header labels to cells,
 * or with PDFBox, and numbers are compared through assertNear's relative tolerance. The default
 * time zone is Europe/Berlin for the whole class and is restored afterwards.
 */
package de.com.lanmelor.core;

import de.com.lanmelor.core.conf.GraphicConfigurationItemImpl;
import de.com.lanmelor.core.conf.InformationConfigurationItemImpl;
import de.com.lanmelor.core.conf.OptionsOverviewConfigurationItemImpl;
import de.com.lanmelor.core.conf.PositionsConfigurationItemImpl;
import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.configurationitems.ConfigurationItemOutputFile;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.measure.api.IMeasurePoint;

import gridvis.host.GridVisHost;
import gridvis.host.HistoricalData;
import gridvis.host.SimValue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.ConditionalFormatting;
import org.apache.poi.ss.usermodel.DataBarFormatting;
import org.apache.poi.ss.usermodel.ExtendedColor;
import org.apache.poi.ss.usermodel.Header;
import org.apache.poi.ss.usermodel.Picture;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Shape;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.SheetConditionalFormatting;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The invoice as Enre.execute writes it: items loaded by the host stand-in from a settings file, figures
 * expected from the host's historical data over last month, the written file read back with POI or PDFBox.
 */
class EnreReportTest {

    /**
     * Column labels written into the header by settings(); positions() keys each row's cells by
     * these texts, so they must stay distinct from one another and from any other text in the
     * sheet.
     */
    private static final String POS = "No.";
    private static final String CC = "Cost centre";
    private static final String AMOUNT = "Amount";
    private static final String START = "Start";
    private static final String END = "End";
    private static final String PRICE = "Price";
    private static final String UNIT = "Unit";
    private static final String TOTAL = "Sum";

    /**
     * JUnit gives each test a fresh directory, so the settings file and "invoice.*" outputs start
     * empty, and the Override and Modify tests see only the file oldFile() writes.
     */
    @TempDir
    Path m_Dir;

    private static TimeZone s_TimeZone;

    /**
     * Replaced on every run(); start(), end() and positionsItem() read from it, so they reflect
     * the settings of the latest run only.
     */
    private GridVisHost m_Host;
    /**
     * Source of every expected figure: getEnergy and getValues are queried over start()..end() of
     * the latest run and compared with the written cells.
     */
    private final HistoricalData m_History = new HistoricalData();

    /** The recorded hours are whole UTC hours: a zone with whole-hour offsets keeps the period on them. */
    @BeforeAll
    static void setZone() {
        // Saved before the switch so that resetZone can put the JVM back as it found it.
        s_TimeZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
    }

    @AfterAll
    static void resetZone() {
        // Restoring the zone keeps Berlin from leaking into test classes that run later in the
        // same JVM.
        TimeZone.setDefault(s_TimeZone);
    }

    @Test
    void positionsCarryAmountsPricesAndTotalsInTheirUnits() throws Exception {
        // Position fields, as the assertions use them: a device number, the cost centre, the price
        // bracket number, the measured value, an optional reference value, a threshold flag, the
        // threshold and the unit.
        final Properties p = settings();
        p.setProperty("positions0", "1;E1 kWh;1;1/Active.Energy;;false;0;kWh");
        p.setProperty("positions1", "2;E2 MWh;2;2/Active.Energy;;false;0;MWh");
        p.setProperty("positions2", "1;P1 max;3;1/Active.Power;;false;0;kW");
        p.setProperty("positions3", "2;P2 avg;4;2/Active.Power;;false;0;kW");
        p.setProperty("positions4", "1;Q1 cos phi;5;1/Reactive.Energy;1/Active.Energy;false;0;kvarh");
        final List<Map<String, Cell>> rows = positions(sheet(run(p)));

        // Energy is divided by 1000 for kWh and by 1000000 for MWh, so the history's figures are
        // in Wh and W; the third field picks the bracket whose price and unit appear in the row.
        assertPosition(row(rows, "E1 kWh"), energy(0) / 1000, 0.10, "EUR/kWh");
        assertPosition(row(rows, "E2 MWh"), energy(1) / 1000000, 95.0, "EUR/MWh");
        // Bracket 3 has its max flag at 1, so the largest hourly maximum inside the period is
        // billed.
        assertPosition(row(rows, "P1 max"), hourly(2, true) / 1000, 12.0, "EUR/kW");
        // the average bracket bills the largest hourly average of the period
        assertPosition(row(rows, "P2 avg"), hourly(3, false) / 1000, 8.0, "EUR/kW");
        // reactive energy above the allowance tan(phi) * active energy; tan(acos 0.95) = 0.3287, taken to two places
        final double reactive = energy(4) - 0.33 * energyOf(reference(4));
        // The expected amount is only meaningful above the allowance; this pins the test data to
        // that case instead of comparing against a negative figure.
        assertTrue(reactive > 0);
        assertPosition(row(rows, "Q1 cos phi"), reactive / 1000, 0.05, "EUR/kvarh");
    }

    @Test
    void fixedCostsAbsoluteAndInPercentAddUpToTheTotal() throws Exception {
        final Properties p = settings();
        p.setProperty("positions0", "1;E1;1;1/Active.Energy;;false;0;kWh");
        fixedCost(p, 1, "Base fee", 0, 12.5, 0);
        fixedCost(p, 2, "VAT", 1, 0, 19.0);
        final Sheet sheet = sheet(run(p));

        // Bracket 1 charges 0.10 per kWh. For positions of 100 the VAT is 0.19 * 112.5 = 21.375,
        // and the total is 133.875.
        final double positions = energy(0) / 1000 * 0.10;
        final double vat = 0.19 * (positions + 12.5);
        assertNear(12.5, valueRightOf(sheet, "Base fee:"));
        // The label is the description, the percent as String.valueOf prints it, and "%:".
        assertNear(vat, valueRightOf(sheet, "VAT 19.0%:"));
        assertNear(positions + 12.5 + vat, valueRightOf(sheet, Bundle.Enre_Total()));
    }

    @Test
    void positionsAreSortedByCostCentreAmountOrTotal() throws Exception {
        final Properties p = settings();
        // device 1 uses most energy, device 3 least; B pays ten times the price of A and C
        p.setProperty("positions0", "2;A;1;2/Active.Energy;;false;0;kWh");
        p.setProperty("positions1", "3;B;6;3/Active.Energy;;false;0;kWh");
        p.setProperty("positions2", "1;C;1;1/Active.Energy;;false;0;kWh");
        // Sorting 0 orders by cost centre name, 1 by amount from largest, and 2 by total from
        // largest. B comes first in the last case because its tenfold price outweighs its smaller
        // energy.
        final String[][] expected = {{"A", "B", "C"}, {"C", "A", "B"}, {"B", "C", "A"}};
        for (int sorting = 0; sorting < 3; sorting++) {
            p.setProperty(OptionsOverviewConfigurationItemImpl.SORTING, String.valueOf(sorting));
            final List<Map<String, Cell>> rows = positions(sheet(run(p)));
            final String[] order = rows.stream().map(r -> r.get(CC).getStringCellValue()).toArray(String[]::new);
            assertArrayEquals(expected[sorting], order, "sorting " + sorting);
            // Numbers in the position column are reassigned 1..n in the written order, whatever
            // device number the position string starts with.
            for (int i = 0; i < rows.size(); i++) {
                assertEquals(i + 1, rows.get(i).get(POS).getNumericCellValue());
            }
        }
    }

    @Test
    void hiddenColumnsAndTotalsAreLeftOutShownStartAndEndValuesWritten() throws Exception {
        final Properties p = settings();
        p.setProperty("positions0", "1;E1;1;1/Active.Energy;;false;0;kWh");
        p.setProperty("positions1", "1;P1;3;1/Active.Power;;false;0;kW");
        p.setProperty(OptionsOverviewConfigurationItemImpl.POSITION_ACTIVE, "false");
        p.setProperty(OptionsOverviewConfigurationItemImpl.PRICE_ACTIVE, "false");
        p.setProperty(OptionsOverviewConfigurationItemImpl.UNIT_ACTIVE, "false");
        p.setProperty(OptionsOverviewConfigurationItemImpl.TOTAL_ACTIVE, "false");
        p.setProperty(OptionsOverviewConfigurationItemImpl.STARTVALUE_ACTIVE, "true");
        p.setProperty(OptionsOverviewConfigurationItemImpl.ENDVALUE_ACTIVE, "true");
        fixedCost(p, 1, "Base fee", 0, 12.5, 0);
        final Sheet sheet = sheet(run(p));
        final List<Map<String, Cell>> rows = positions(sheet);

        // Labels come from the header row only, so this set holds exactly the columns left
        // visible.
        assertEquals(Set.of(CC, AMOUNT, START, END), rows.get(0).keySet());
        // the cost centre takes the freed room up to the amount
        final Cell cc = rows.get(0).get(CC);
        assertEquals(0, cc.getColumnIndex());
        // A merged region on the cost centre's row must start at column 0 and end just before the
        // amount column.
        assertTrue(sheet.getMergedRegions().stream().anyMatch(m -> m.isInRange(cc.getRowIndex(), 0)
                && m.getLastColumn() == rows.get(0).get(AMOUNT).getColumnIndex() - 1));
        // counter readings at the period's ends, in kWh; none for a power value
        final IValue energy = measured(0);
        // Period times are in nanoseconds, so the epoch in milliseconds is scaled by 1000000; the
        // readings are the energy counted from that epoch up to each end of the period.
        final long epochNs = SimValue.EPOCH_MS * 1000000L;
        assertNear(m_History.getEnergy(energy, epochNs, start()) / 1000, rows.get(0).get(START).getNumericCellValue());
        assertNear(m_History.getEnergy(energy, epochNs, end()) / 1000, rows.get(0).get(END).getNumericCellValue());
        // Row 1 is the power position, which has no counter reading, so its start and end cells
        // stay blank.
        assertEquals(CellType.BLANK, rows.get(1).get(START).getCellType());
        assertEquals(CellType.BLANK, rows.get(1).get(END).getCellType());
        assertNull(find(sheet, "Base fee:"));
        assertNull(find(sheet, Bundle.Enre_Total()));
    }

    @Test
    void dataBarsAndChartsArePlaced() throws Exception {
        final Properties p = settings();
        p.setProperty("positions0", "1;E1;1;1/Active.Energy;;true;1000;kWh");
        p.setProperty("positions1", "3;E3;1;3/Active.Energy;;true;1000000;kWh");
        p.setProperty("positions2", "1;Q1;5;1/Reactive.Energy;1/Active.Energy;false;0;kvarh");
        p.setProperty(GraphicConfigurationItemImpl.BAR_IN_TABLE_SEL, "true");
        p.setProperty(GraphicConfigurationItemImpl.BAR_GRAPH_SEL, "true");
        p.setProperty(GraphicConfigurationItemImpl.BAR_GRAPH_TIME_SEL, "true");
        final Sheet sheet = sheet(run(p));
        final List<Map<String, Cell>> rows = positions(sheet);

        final SheetConditionalFormatting scf = sheet.getSheetConditionalFormatting();
        assertEquals(3, scf.getNumConditionalFormattings());
        final Map<String, DataBarFormatting> bars = new HashMap<>();
        for (int i = 0; i < scf.getNumConditionalFormattings(); i++) {
            final ConditionalFormatting cf = scf.getConditionalFormattingAt(i);
            // Each formatting covers a single row; the cost centre text in that row keys its bar
            // in the map.
            final int row = cf.getFormattingRanges()[0].getFirstRow();
            assertEquals(rows.get(0).get(AMOUNT).getColumnIndex(), cf.getFormattingRanges()[0].getFirstColumn());
            bars.put(sheet.getRow(row).getCell(rows.get(0).get(CC).getColumnIndex()).getStringCellValue(),
                    cf.getRule(0).getDataBarFormatting());
        }
        // all bars scaled to the largest position, in kWh rounded up
        assertEquals(Math.ceil(energy(0) / 1000), bars.get("E3").getMaxThreshold().getValue().doubleValue());
        // red over an active threshold, else blue
        assertArrayEquals(new byte[]{(byte) 180, 0, 0}, rgb(bars.get("E1")));
        assertArrayEquals(new byte[]{39, 106, (byte) 137}, rgb(bars.get("E3")));
        assertArrayEquals(new byte[]{39, 106, (byte) 137}, rgb(bars.get("Q1")));

        // a bar chart and a comparison chart per position without reference value
        int pictures = 0;
        for (Shape shape : sheet.getDrawingPatriarch()) {
            pictures += shape instanceof Picture ? 1 : 0;
        }
        // E1 and E3 each get a bar chart and a comparison chart, which makes 4; Q1 has a reference
        // value and adds none.
        assertEquals(4, pictures);
    }

    @Test
    void xlsAndPdfAreWritten() throws Exception {
        final Properties p = settings();
        p.setProperty("positions0", "1;Main feed energy;1;1/Active.Energy;;false;0;kWh");
        p.setProperty("positions1", "3;Office energy;1;3/Active.Energy;;false;0;kWh");

        p.setProperty(ConfigurationItemOutputFile.EXTENSION, ".xls");
        final Path xls = run(p);
        assertTrue(xls.toString().endsWith(".xls"));
        try (Workbook wb = WorkbookFactory.create(xls.toFile())) {
            // WorkbookFactory picks the workbook class from the file's content, so HSSF proves the
            // file is in the old binary format and not just named .xls.
            assertInstanceOf(HSSFWorkbook.class, wb);
            assertNear(energy(0) / 1000, row(positions(wb.getSheet("EnRe")), "Main feed energy").get(AMOUNT)
                    .getNumericCellValue());
        }

        p.setProperty(ConfigurationItemOutputFile.EXTENSION, ".pdf");
        final Path pdf = run(p);
        try (PDDocument doc = Loader.loadPDF(pdf.toFile())) {
            final String text = new PDFTextStripper().getText(doc);
            assertTrue(text.contains("Main feed energy"), text);
            assertTrue(text.contains("Office energy"), text);
            // The PDF check relies on text only: both cost centres and the localized period label
            // must survive the conversion.
            assertTrue(text.contains(Bundle.Enre_EnreReport_Period()), text);
        }
    }

    @Test
    void overrideReplacesTheFileKeepingTheTemplateHeader() throws Exception {
        final Properties p = settings();
        p.setProperty("positions0", "1;E1;1;1/Active.Energy;;false;0;kWh");
        // Must run before run() because it writes the same invoice.xlsx that settings() targets.
        oldFile();
        try (Workbook wb = WorkbookFactory.create(run(p).toFile())) {
            assertEquals(1, wb.getNumberOfSheets());
            final Header header = wb.getSheet("EnRe").getHeader();
            assertTrue(header.getLeft().endsWith("&F"), header.getLeft());
            assertTrue(header.getCenter().endsWith("&D"), header.getCenter());
            assertTrue(header.getRight().contains("&P"), header.getRight());
        }
    }

    @Test
    void modifyAddsASheetWhoseHeaderIsSwitchedOffWhileTheOldSheetKeepsItsOwn() throws Exception {
        final Properties p = settings();
        p.setProperty("positions0", "1;E1;1;1/Active.Energy;;false;0;kWh");
        p.setProperty(ConfigurationItemOutputFile.FILE_ACTION, "Modify");
        p.setProperty(InformationConfigurationItemImpl.SHOW_FILE_NAME, "false");
        p.setProperty(InformationConfigurationItemImpl.SHOW_DATE, "false");
        p.setProperty(InformationConfigurationItemImpl.SHOW_PAGE_NUMBER, "false");
        oldFile();
        try (Workbook wb = WorkbookFactory.create(run(p).toFile())) {
            assertEquals(2, wb.getNumberOfSheets());
            assertEquals("Old", wb.getSheetName(0));
            assertEquals("EnRe", wb.getSheetName(1));
            assertEquals("kept", wb.getSheet("Old").getRow(0).getCell(0).getStringCellValue());
            final Header oldHeader = wb.getSheet("Old").getHeader();
            assertEquals("Old left|Old centre|Old right",
                    oldHeader.getLeft() + "|" + oldHeader.getCenter() + "|" + oldHeader.getRight());
            final Header newHeader = wb.getSheet("EnRe").getHeader();
            assertEquals("||", newHeader.getLeft() + "|" + newHeader.getCenter() + "|" + newHeader.getRight());
            assertFalse(positions(wb.getSheet("EnRe")).isEmpty());
        }
    }

    @Test
    void informationBlockPrintsWhatIsSwitchedOnAndTheLogo() throws Exception {
        final Properties p = settings();
        p.setProperty("positions0", "1;E1;1;1/Active.Energy;;false;0;kWh");
        p.setProperty(InformationConfigurationItemImpl.SHOW_SENDER, "true");
        p.setProperty(InformationConfigurationItemImpl.SENDER_1, "Stadtwerke Nord");
        p.setProperty(InformationConfigurationItemImpl.SHOW_PHONE, "true");
        p.setProperty(InformationConfigurationItemImpl.PHONE, "0641 123");
        p.setProperty(InformationConfigurationItemImpl.SHOW_BANK, "true");
        p.setProperty(InformationConfigurationItemImpl.BANK, "Nordbank");
        p.setProperty(InformationConfigurationItemImpl.IBAN, "DE00 1234");
        p.setProperty(InformationConfigurationItemImpl.RECIPIENT_1, "Hall 7");
        p.setProperty(InformationConfigurationItemImpl.TEXTFIELD, "Thank you");
        p.setProperty(InformationConfigurationItemImpl.SHOW_LOGO, "true");
        // A tiny 4 x 2 PNG, base64-encoded into the LOGO setting, is enough to prove a picture is
        // embedded.
        final BufferedImage logo = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(logo, "png", png);
        p.setProperty(InformationConfigurationItemImpl.LOGO, Base64.getEncoder().encodeToString(png.toByteArray()));
        Sheet sheet = sheet(run(p));

        assertNotNull(find(sheet, "Stadtwerke Nord"));
        // Phone label and number must share a row.
        assertEquals(find(sheet, Bundle.Enre_Phone() + ":").getRowIndex(), find(sheet, "0641 123").getRowIndex());
        // Bank name and IBAN go to the centre of the page footer, not to a cell.
        assertTrue(sheet.getFooter().getCenter().contains("Nordbank " + Bundle.Enre_Bank_IBAN() + ": DE00 1234"),
                sheet.getFooter().getCenter());
        assertNotNull(find(sheet, "Hall 7\n\n\n"));
        assertNotNull(find(sheet, "Thank you"));
        // With only the logo as an image, it must be the first shape in the drawing.
        assertTrue(sheet.getDrawingPatriarch().iterator().next() instanceof Picture, "logo");

        // SHOW_RECIPIENT was never set in the first run, so the recipient was shown by default;
        // only this explicit false hides it.
        p.setProperty(InformationConfigurationItemImpl.SHOW_RECIPIENT, "false");
        p.setProperty(InformationConfigurationItemImpl.SHOW_TEXTFIELD, "false");
        sheet = sheet(run(p));
        assertNull(find(sheet, "Hall 7\n\n\n"));
        assertNull(find(sheet, "Thank you"));
    }

    /** Yesterday, last week, quarter and year in UTC with weeks from Sunday: slots of the comparison table. */
    @Test
    void comparisonChartTablesHaveASlotPerHourDayWeekOrMonth() throws Exception {
        // UTC and the US locale make weeks begin on Sunday and give English day and month names.
        // The finally block restores Berlin, the class setting, not the JVM's original zone.
        final Locale locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
        try {
            final Properties p = settings();
            p.setProperty("positions0", "1;E1;1;1/Active.Energy;;false;0;kWh");
            p.setProperty(GraphicConfigurationItemImpl.BAR_GRAPH_TIME_SEL, "true");
            final String[] ranges = {"Yesterday", "LastWeek", "LastQuarter", "LastYear"};
            // Expected label of the first slot for each range: the hour "00", a weekday, the week
            // label for quarter 1, or a month.
            final String[] first = {"00", "Sunday", Bundle.Enre_WeekForQuarter(1), "January"};
            for (int i = 0; i < ranges.length; i++) {
                p.setProperty(TimePeriodConfigItem.SELECTED_TIME_RANGE, ranges[i]);
                final Sheet sheet = sheet(run(p));
                final Cell header = find(sheet, "Timerange");
                // Nanoseconds to milliseconds, the unit weeks() and quarterBefore() take.
                final long start = start() / 1000000;
                // Yesterday has 24 hour slots, last week 7 days and last year 12 months. For the
                // quarter the table has as many slots as the larger week count of the period and
                // of the three months before it.
                final int[] slots = {24, 7, Math.max(weeks(start, end() / 1000000), weeks(quarterBefore(start), start)), 12};
                int count = 0;
                // Counts consecutive text cells below "Timerange" in its column, stopping at a
                // missing row or at the first cell that is not text.
                for (Row row = sheet.getRow(header.getRowIndex() + 1); row != null && row.getCell(header.getColumnIndex())
                        .getCellType() == CellType.STRING; row = sheet.getRow(row.getRowNum() + 1)) {
                    count++;
                }
                assertEquals(slots[i], count, ranges[i]);
                assertEquals(first[i], sheet.getRow(header.getRowIndex() + 1).getCell(header.getColumnIndex())
                        .getStringCellValue(), ranges[i]);
                if (i == 1) {
                    // For last week, column 12 of the header row must hold the week-of-year label,
                    // a week number and a four-digit year.
                    final String week = sheet.getRow(header.getRowIndex()).getCell(12).getStringCellValue();
                    assertTrue(week.matches(Bundle.Enre_Timerange_WeekOfYear() + " \\d+ \\d{4}"), week);
                }
            }
        } finally {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
            Locale.setDefault(locale);
        }
    }

    // ---- settings and run ----

    /** Last month, .xlsx with Override, own column labels, six price brackets, no fixed costs. */
    private Properties settings() {
        // Each test changes its own copy, so positions and switches added by one test never reach
        // another.
        final Properties p = new Properties();
        p.setProperty(TimePeriodConfigItem.SELECTED_TIME_RANGE, "LastMonth");
        // The name is given without an extension; run() writes invoice plus the EXTENSION value.
        p.setProperty(ConfigurationItemOutputFile.FILE_NAME, m_Dir.resolve("invoice").toString());
        p.setProperty(ConfigurationItemOutputFile.EXTENSION, ".xlsx");
        p.setProperty(ConfigurationItemOutputFile.FILE_ACTION, "Override");
        // Own column labels, so positions() can locate columns without depending on localized
        // defaults.
        p.setProperty(OptionsOverviewConfigurationItemImpl.POSITION_DESCRIPTION, POS);
        p.setProperty(OptionsOverviewConfigurationItemImpl.COSTCENTRE_DESCRIPTION, CC);
        p.setProperty(OptionsOverviewConfigurationItemImpl.POSITIONVALUE_DESCRIPTION, AMOUNT);
        p.setProperty(OptionsOverviewConfigurationItemImpl.STARTVALUE_DESCRIPTION, START);
        p.setProperty(OptionsOverviewConfigurationItemImpl.ENDVALUE_DESCRIPTION, END);
        p.setProperty(OptionsOverviewConfigurationItemImpl.PRICE_DESCRIPTION, PRICE);
        p.setProperty(OptionsOverviewConfigurationItemImpl.UNIT_DESCRIPTION, UNIT);
        p.setProperty(OptionsOverviewConfigurationItemImpl.TOTAL_DESCRIPTION, TOTAL);
        // type: 0 active energy, 1 reactive energy, 3 active power; unit index 1 = k, 2 = M; 1 = maximum
        bracket(p, 1, 0, 1, 0, "0.10", "1.0");
        // Bracket 6 at 1.00 is ten times bracket 1 and serves B in the sorting test.
        bracket(p, 2, 0, 2, 0, "95.0", "1.0");
        bracket(p, 3, 3, 1, 1, "12.0", "1.0");
        bracket(p, 4, 3, 1, 0, "8.0", "1.0");
        bracket(p, 5, 1, 1, 0, "0.05", "0.95");
        bracket(p, 6, 0, 1, 0, "1.00", "1.0");
        // Every fixed cost starts off, so totals hold only positions until fixedCost enables one.
        for (int i = 1; i <= 6; i++) {
            p.setProperty("Enre.FixedCosts.FixedCost" + i + "Active", "false");
        }
        return p;
    }

    private static void bracket(Properties p, int n, int type, int unit, int max, String price, String cosPhi) {
        // Each bracket n has its own keys; UnitEnergy carries the flag passed as max, choosing
        // between hourly maximum and hourly average for power.
        p.setProperty("Enre.PriceBrackets.PriceBracket" + n + "Active", "true");
        p.setProperty("Enre.PriceBrackets.Typ" + n, String.valueOf(type));
        p.setProperty("Enre.PriceBrackets.Unit" + n, String.valueOf(unit));
        p.setProperty("Enre.PriceBrackets.UnitEnergy" + n, String.valueOf(max));
        p.setProperty("Enre.PriceBrackets.Price" + n, price);
        p.setProperty("Enre.PriceBrackets.CosPhi" + n, cosPhi);
    }

    /** @param reference 0 absolute price, 1 percent */
    private static void fixedCost(Properties p, int n, String label, int reference, double price, double percent) {
        // Both price and percent are always written; reference decides which one the report
        // applies. String.valueOf(19.0) gives "19.0", which the VAT label then shows.
        p.setProperty("Enre.FixedCosts.FixedCost" + n + "Active", "true");
        p.setProperty("Enre.FixedCosts.FixedCost" + n + "Desc", label);
        p.setProperty("Enre.FixedCosts.Reference" + n, String.valueOf(reference));
        p.setProperty("Enre.FixedCosts.Price" + n, String.valueOf(price));
        p.setProperty("Enre.FixedCosts.Percent" + n, String.valueOf(percent));
    }

    /** An existing output file with a sheet "Old" carrying its own header. */
    private void oldFile() throws Exception {
        // The path matches FILE_NAME plus ".xlsx" from settings(), so the next run finds it as the
        // existing output.
        try (XSSFWorkbook wb = new XSSFWorkbook();
             OutputStream out = Files.newOutputStream(m_Dir.resolve("invoice.xlsx"))) {
            final Sheet sheet = wb.createSheet("Old");
            sheet.createRow(0).createCell(0).setCellValue("kept");
            sheet.getHeader().setLeft("Old left");
            sheet.getHeader().setCenter("Old centre");
            sheet.getHeader().setRight("Old right");
            wb.write(out);
        }
    }

    /** Writes the settings, lets the host create and load the items and execute Enre; @return the written file */
    private Path run(Properties p) throws Exception {
        final Path settings = m_Dir.resolve("enre.properties");
        try (Writer writer = Files.newBufferedWriter(settings, StandardCharsets.UTF_8)) {
            // A null comment still stores one date line at the top; Properties escapes the values,
            // so labels with spaces survive.
            p.store(writer, null);
        }
        // A new host on every call reloads all items from the file just stored. The device list
        // path is relative, so tests must run with the project directory as working directory.
        m_Host = new GridVisHost(Paths.get("stubs/data/devices.csv"), settings);
        return m_Host.execute();
    }

    // ---- expected figures from the host's data ----

    private long start() {
        // Start of the selected range in nanoseconds, recomputed by the item; start() and end()
        // are called repeatedly and must agree within one test.
        return ((TimePeriodConfigItem) m_Host.getConfigurationItem(TimePeriodConfigItem.class)).calculateStartTime();
    }

    private long end() {
        return ((TimePeriodConfigItem) m_Host.getConfigurationItem(TimePeriodConfigItem.class)).calculateEndTime();
    }

    private PositionsConfigurationItemImpl positionsItem() {
        return (PositionsConfigurationItemImpl) m_Host.getConfigurationItem(PositionsConfigurationItemImpl.class);
    }

    private IValue measured(int position) {
        // Index 0 is the "positions0" entry, in the order the properties define the positions, not
        // the order of the sheet.
        return positionsItem().getMeasuredValue(position).getValue();
    }

    private IValue reference(int position) {
        return positionsItem().getReferenceValue(position).getValue();
    }

    private double energy(int position) {
        return energyOf(measured(position));
    }

    private double energyOf(IValue value) {
        // Energy inside the period in the history's base unit (Wh or varh); callers scale it to k
        // or M.
        return m_History.getEnergy(value, start(), end());
    }

    /** @return the largest hourly maximum or average of the hours inside the period */
    private double hourly(int position, boolean max) {
        // Starting at 0 means non-positive readings never win, and a period without any complete
        // interval yields 0.
        double result = 0;
        for (IMeasurePoint mp : m_History.getValues(measured(position), start(), end())) {
            // Intervals that only overlap the period's edges are skipped; only those fully inside
            // count.
            if (mp.getStartDate() >= start() && mp.getEndDate() <= end()) {
                result = Math.max(result, max ? mp.getMax() : mp.getAvg());
            }
        }
        return result;
    }

    /** @return the number of week slots from start to end (ms): the days up to the first day of the week, then weeks */
    private static int weeks(long start, long end) {
        // The default Calendar carries the default zone and locale, so the UTC and US settings of
        // the comparison test decide the first day of the week.
        final Calendar day = Calendar.getInstance();
        day.setTimeInMillis(start);
        int weeks = 1;
        // The start day opens slot 1; each later day before end that is the first day of the week
        // opens another. Starting on a Wednesday and ending two weeks later passes two Sundays, so
        // 3.
        for (day.add(Calendar.DAY_OF_YEAR, 1); day.getTimeInMillis() < end; day.add(Calendar.DAY_OF_YEAR, 1)) {
            weeks += day.get(Calendar.DAY_OF_WEEK) == day.getFirstDayOfWeek() ? 1 : 0;
        }
        return weeks;
    }

    private static long quarterBefore(long start) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(start);
        // Three calendar months earlier in the default zone, so the start of a quarter becomes the
        // start of the quarter before it.
        cal.add(Calendar.MONTH, -3);
        return cal.getTimeInMillis();
    }

    // ---- reading the file ----

    private static Sheet sheet(Path file) throws Exception {
        try (InputStream in = Files.newInputStream(file)) {
            // Gives null if the file has no sheet named "EnRe"; every caller expects the report
            // sheet to be there.
            return WorkbookFactory.create(in).getSheet("EnRe");
        }
    }

    /** @return the position rows below the header row, each as column label to cell */
    private static List<Map<String, Cell>> positions(Sheet sheet) {
        // The header row is the row of the first cell whose text equals CC; every label found
        // there becomes a key.
        final Cell ccHeader = find(sheet, CC);
        final Map<String, Integer> columns = new HashMap<>();
        for (Cell cell : sheet.getRow(ccHeader.getRowIndex())) {
            // Blank and non-text header cells are skipped, so hidden columns, which leave no
            // label, never become keys.
            if (cell.getCellType() == CellType.STRING && !cell.getStringCellValue().isEmpty()) {
                columns.put(cell.getStringCellValue(), cell.getColumnIndex());
            }
        }
        final List<Map<String, Cell>> rows = new ArrayList<>();
        for (int r = ccHeader.getRowIndex() + 1; ; r++) {
            final Row row = sheet.getRow(r);
            final Cell cc = row == null ? null : row.getCell(ccHeader.getColumnIndex());
            // Rows are read until one is missing or its cost centre cell is not non-empty text,
            // which ends the table before any totals or fixed costs.
            if (cc == null || cc.getCellType() != CellType.STRING || cc.getStringCellValue().isEmpty()) {
                return rows;
            }
            final Map<String, Cell> map = new HashMap<>();
            // A label whose column has no cell in this row maps to null.
            columns.forEach((label, column) -> map.put(label, row.getCell(column)));
            rows.add(map);
        }
    }

    private static Map<String, Cell> row(List<Map<String, Cell>> rows, String costCentre) {
        // An AssertionError names the missing cost centre, so a lost position fails clearly.
        return rows.stream().filter(r -> costCentre.equals(r.get(CC).getStringCellValue())).findFirst()
                .orElseThrow(() -> new AssertionError("no position " + costCentre));
    }

    /** @return the first cell holding the text, or null */
    private static Cell find(Sheet sheet, String text) {
        // Scans in row order, then column order, so the topmost and then leftmost match wins.
        for (Row row : sheet) {
            for (Cell cell : row) {
                if (cell.getCellType() == CellType.STRING && text.equals(cell.getStringCellValue())) {
                    return cell;
                }
            }
        }
        return null;
    }

    /** @return the first number to the right of the label in its row */
    private static double valueRightOf(Sheet sheet, String label) {
        final Cell cell = find(sheet, label);
        // Row cells iterate in column order, so the nearest numeric cell right of the label is
        // returned.
        for (Cell c : sheet.getRow(cell.getRowIndex())) {
            if (c.getColumnIndex() > cell.getColumnIndex() && c.getCellType() == CellType.NUMERIC) {
                return c.getNumericCellValue();
            }
        }
        throw new AssertionError("no value right of " + label);
    }

    private static byte[] rgb(DataBarFormatting bar) {
        // getRGB may include an alpha byte; keeping the last three bytes compares only red, green
        // and blue.
        final byte[] argb = ((ExtendedColor) bar.getColor()).getRGB();
        return Arrays.copyOfRange(argb, argb.length - 3, argb.length);
    }

    private static void assertPosition(Map<String, Cell> row, double amount, double price, String unit) {
        // Amount and total go through the tolerance, while the price must match the bracket's
        // figure exactly; the expected total is amount times price.
        assertNear(amount, row.get(AMOUNT).getNumericCellValue());
        assertEquals(price, row.get(PRICE).getNumericCellValue());
        assertEquals(unit, row.get(UNIT).getStringCellValue());
        assertNear(amount * price, row.get(TOTAL).getNumericCellValue());
    }

    /** Equal to a millionth: the report's period ends a millisecond early and it keeps prices as float. */
    private static void assertNear(double expected, double actual) {
        // The relative part scales with the value, for example 1234.5 allows about 0.0012, and the
        // 1e-9 keeps an expected zero from demanding bit-exact equality.
        assertEquals(expected, actual, Math.abs(expected) * 1e-6 + 1e-9);
    }
}
