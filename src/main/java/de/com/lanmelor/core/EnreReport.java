/*
 * Builds an energy cost report in an Aspose Cells workbook. For each configured position it reads
 * energy, power or counter values from the historical providers over the configured time range,
 * converts them into the price bracket's unit and prices them. It writes one table row per
 * position, then fixed and percentage costs, a grand total and optional charts. execute fixes the
 * call order: the named styles, the column layout in listOptions and the sorted listPositions must
 * exist before any write step. The write steps share m_RowId as a row cursor and break pages from
 * the rows-per-page count. The running sums filled while positions are written feed the percentage
 * costs and the total.
 */
package de.com.lanmelor.core;

import com.aspose.cells.BorderType;
import com.aspose.cells.CellArea;
import com.aspose.cells.CellBorderType;
import com.aspose.cells.Cells;
import com.aspose.cells.DataBar;
import com.aspose.cells.FormatCondition;
import com.aspose.cells.FormatConditionCollection;
import com.aspose.cells.FormatConditionType;
import com.aspose.cells.HyperlinkCollection;
import com.aspose.cells.PageSetup;
import com.aspose.cells.Style;
import com.aspose.cells.TextAlignmentType;
import com.aspose.cells.Worksheet;

import de.com.lanmelor.core.conf.CategoryType;
import de.com.lanmelor.core.conf.FixedCostsConfigurationItemImpl;
import de.com.lanmelor.core.conf.GraphicConfigurationItemImpl;
import de.com.lanmelor.core.conf.InformationConfigurationItemImpl;
import de.com.lanmelor.core.conf.OptionsOverviewConfigurationItemImpl;
import de.com.lanmelor.core.conf.PositionsConfigurationItemImpl;
import de.com.lanmelor.core.conf.PriceBracketsConfigurationItemImpl;
import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.value.core.api.IValue;
import de.janitza.pasw.value.core.api.tag.ITag;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalEnergyProvider;
import de.janitza.pasw.value.core.historical.api.provider.IHistoricalMeasuresProvider;
import de.janitza.pasw.value.core.measure.api.IMeasureList;
import de.janitza.pasw.value.core.measure.api.IMeasurePoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import org.netbeans.api.project.Project;

/**
 * Works on the inherited workbook, template, page size and paging helpers. Sums and the row cursor
 * are only set at construction, so one instance serves one execute call.
 */
public class EnreReport extends AsposeCellsReport {

    /**
     * Names under which initStyles registers workbook styles; the write methods fetch them back
     * with getNamedStyle, so each name links the style definition to every cell that uses it.
     */
    static final String HEADER_STYLE_CENTER = "HeaderStyleCenter";
    static final String HEADER_STYLE_RIGHT = "HeaderStyleRight";
    static final String HEADER_STYLE_LEFT = "HeaderStyleLeft";
    static final String CELL_STYLE_RIGHT = "CellStyleRight";
    static final String CELL_STYLE_CENTER = "CellStyleCenter";
    static final String CELL_STYLE_AMOUNT_WITH_CUR = "CellStyleAmountCur";
    static final String CELL_STYLE_AMOUNT = "CellStyleAmount";
    static final String CELL_STYLE_LEFT = "CellStyleLeft";
    static final String CELL_STYLE_COUNT = "CellStyleCount";
    static final String BORDER_TOP_STYLE = "BorderTopStyle";
    static final String BORDER_LEFT_STYLE = "BorderLeftStyle";
    static final String BORDER_BOTTOM_STYLE = "BorderBottomStyle";
    static final String BORDER_RIGHT_STYLE = "BorderRightStyle";

    final IHistoricalEnergyProvider m_HistoricalEnergyProv;
    final IHistoricalMeasuresProvider m_HistoricalMeasuresProv;
    /**
     * Range bounds after dividing the configured times by 1000000; Date reads them as milliseconds
     * for the period line, and every provider query multiplies them by 1000000 again.
     */
    long m_Start;
    long m_End;
    /**
     * Derived from the time range by TimerangeHelper and passed only to the chart classes.
     */
    int m_ReportType = 0;

    final ConfigurationItemDeviceListEnre m_Devices;
    final InformationConfigurationItemImpl m_Information;
    final OptionsOverviewConfigurationItemImpl m_OptionsOverview;
    final FixedCostsConfigurationItemImpl m_FixedCosts;
    final PriceBracketsConfigurationItemImpl m_PriceBrackets;
    final GraphicConfigurationItemImpl m_Graphic;
    final PositionsConfigurationItemImpl m_Positions;
    final TimePeriodConfigItem m_Timerange;

    /**
     * Column layout copied from the T_P_ constants in initConsts: m_PosLeft and m_PosRight bound
     * the position table, the others locate the address block and the fixed-cost label and amount
     * cells.
     */
    private int m_PosLeft = 0;
    private int m_PosRight = 0;
    private int m_ColRecipient = 0;
    private int m_ColSender = 0;
    private int m_ColSenderPart2 = 0;
    private int m_ColFixedCosts = 0;
    private int m_ColFixedCostsPart2 = 0;
    /**
     * Read from the options overview; besides the total column it decides whether fixed costs and
     * the total line are written at all.
     */
    boolean m_ShowTotal = true;

    /**
     * Output sheet, its cells and the first template sheet that layout rows are copied from;
     * initWorkbook sets all three before any write step.
     */
    Worksheet m_Worksheet = null;
    Cells m_Cells = null;
    Worksheet m_TemplateWorksheet = null;

    /**
     * Row cursor shared by every write method; each one advances it past what it wrote, and page
     * breaks are derived from it.
     */
    int m_RowId = 0;
    /**
     * Running totals: position totals come from writePositionRow, absolute and percentage fixed
     * costs from writeFixedCosts, and writeTotal adds all three.
     */
    double m_SumPositions = 0.0;
    double m_SumFixedCosts = 0.0;
    double m_SumRelativeCosts = 0.0;

    final String m_Currency;
    /**
     * listOptions holds the visible table columns from initOptions; listPositions holds the
     * computed rows from initPositions, reordered by sortPositions.
     */
    List<OptionDataHolder> listOptions;
    List<PositionDataHolder> listPositions;
    /**
     * Day-level format used for both ends of the period line.
     */
    final SimpleDateFormat m_SDF = new SimpleDateFormat("dd.MM.yyyy"); // NOI18N

    /**
     * Stores the configuration and reads the currency and the show-total flag once; the currency
     * is later built into number formats and the unit column text.
     */
    public EnreReport(IHistoricalEnergyProvider histEnergyProv,
                      IHistoricalMeasuresProvider histMeasuresProv,
                      Project project,
                      ConfigurationItemDeviceListEnre cfgDevices,
                      PriceBracketsConfigurationItemImpl cfgPriceBrackets,
                      FixedCostsConfigurationItemImpl cfgFixedCosts,
                      PositionsConfigurationItemImpl cfgPositions,
                      InformationConfigurationItemImpl cfgInformation,
                      OptionsOverviewConfigurationItemImpl cfgOptionsOverview,
                      GraphicConfigurationItemImpl      cfgGraphic,
                      TimePeriodConfigItem cfgTimerange,
                      String outputFilename,
                      FileAction fileAction) {
        super(project, outputFilename, fileAction);

        m_HistoricalEnergyProv = histEnergyProv;
        m_HistoricalMeasuresProv = histMeasuresProv;

        m_Timerange = cfgTimerange;
        // Integer division drops any remainder below 1000000, which the later multiplication does
        // not restore.
        m_Start = m_Timerange.calculateStartTime() / 1000000L;
        // Subtracting 1 puts the end one unit, a millisecond as Date reads it, before the
        // calculated end time.
        m_End = m_Timerange.calculateEndTime() / 1000000L - 1;
        m_ReportType = TimerangeHelper.getReportTypeForTimeRange(cfgTimerange);
        m_Devices = cfgDevices;
        m_Information = cfgInformation;
        m_OptionsOverview = cfgOptionsOverview;
        m_FixedCosts = cfgFixedCosts;
        m_PriceBrackets = cfgPriceBrackets;
        m_Graphic = cfgGraphic;
        m_Positions = cfgPositions;

        // The currency string is used as a literal suffix in number formats, so it must be set
        // before initStyles runs.
        m_Currency = cfgPriceBrackets.getCurrency().getValue();
        m_ShowTotal = m_OptionsOverview.getShowTotal().getValue();
    }

    @Override
    public void execute(final List<IValue> values) throws Exception {

        // Must come before initWorkbook, which reads m_Template and adds the output sheet to
        // m_Workbook.
        openWorkbook("/de/com/lanmelor-report/template.xlsx"); // NOI18N

        // initConsts must precede initOptions, which starts from m_PosLeft and m_PosRight;
        // initStyles must precede every write step that looks up named styles; initPositions must
        // precede sortPositions.
        initConsts();
        initWorkbook();
        initStyles();
        initOptions();
        initPositions();
        sortPositions();
        writeInformation();
        writePositionHeader();
        // writePositions fills m_SumPositions and stores each position's row, which
        // writeFixedCosts, writeTotal and the table data bars read, so these steps keep this
        // order.
        writePositions();
        writeFixedCosts();
        writeTotal();
        writeGraphics();

        closeWorkbook();
    }

    private void initConsts() {

        // Page height in rows that getPositionRowsLeft uses to decide where a page ends.
        setRowsPerPage(T_P_ROWS_PER_PAGE);

        m_PosLeft = T_P_POSLEFT;
        m_PosRight = T_P_POSRIGHT;
        m_ColRecipient = T_P_COL_RECIPIENT;
        m_ColSender = T_P_COL_SENDER;
        m_ColSenderPart2 = T_P_COL_SENDER_PART_2;
        m_ColFixedCosts = T_P_COL_FIXEDCOSTS;
        m_ColFixedCostsPart2 = T_P_COL_FIXEDCOSTS_PART_2;
    }

    private void initWorkbook() throws Exception {

        // Only the first template sheet is used as a source of layout rows.
        m_TemplateWorksheet = m_Template.getWorksheets().get(0);

        m_Worksheet = m_Workbook.getWorksheets().add("EnRe"); // NOI18N
        // Copying the template sheet carries over its page setup, including header and footer
        // parts; deleteRows then removes 999 rows of copied content starting at row 0, so later
        // content arrives only through copyRows.
        m_Worksheet.copy(m_TemplateWorksheet);

        m_Worksheet.getCells().deleteRows(0, 999);
        m_Cells = m_Worksheet.getCells();

        final PageSetup pageSetup = m_Worksheet.getPageSetup();

        // Header sections 0, 1 and 2 are the left, centre and right parts; a null text clears the
        // part inherited from the template when the user turned that item off.
        if (!m_Information.getShowFileName().getValue()) {
            pageSetup.setHeader(0, null);
        }
        if (!m_Information.getShowDate().getValue()) {
            pageSetup.setHeader(1, null);
        }
        if (!m_Information.getShowPageNumber().getValue()) {
            pageSetup.setHeader(2, null);
        }
        if (m_Information.getShowBank().getValue()) {
            // The codes before the bank text select Arial at 8 points for the centre footer
            // section.
            pageSetup.setFooter(1,
                    "&\"Arial\"&8" + m_Information.getBank().getValue() // NOI18N
                    + " " + Bundle.Enre_Bank_IBAN() + ": " + m_Information.getIBAN().getValue() // NOI18N
                    + " " + Bundle.Enre_Bank_BIC() + ": " + m_Information.getBIC().getValue()); // NOI18N
        }

    }

    /**
     * Registers every named style the write steps use. The currency format shows two decimals with
     * the currency as a literal suffix: with currency EUR, 1234.5 appears as 1,234.50 EUR and -3
     * as -3.00 EUR.
     */
    private void initStyles() {

        final Style headerStyle = m_Workbook.createStyle();
        headerStyle.getFont().setBold(true);
        headerStyle.setShrinkToFit(true);
        headerStyle.setHorizontalAlignment(TextAlignmentType.CENTER);
        headerStyle.setName(HEADER_STYLE_CENTER);

        final Style headerStyleRight = m_Workbook.createStyle();
        headerStyleRight.getFont().setBold(true);
        headerStyleRight.setShrinkToFit(true);
        headerStyleRight.setHorizontalAlignment(TextAlignmentType.RIGHT);
        headerStyleRight.setName(HEADER_STYLE_RIGHT);

        final Style headerStyleLeft = m_Workbook.createStyle();
        headerStyleLeft.getFont().setBold(true);
        headerStyleLeft.setShrinkToFit(true);
        headerStyleLeft.setHorizontalAlignment(TextAlignmentType.LEFT);
        headerStyleLeft.setName(HEADER_STYLE_LEFT);

        final Style cellStyleRight = m_Workbook.createStyle();
        cellStyleRight.setShrinkToFit(true);
        cellStyleRight.setHorizontalAlignment(TextAlignmentType.RIGHT);
        cellStyleRight.setName(CELL_STYLE_RIGHT);

        final Style cellStyleCenter = m_Workbook.createStyle();
        cellStyleCenter.setShrinkToFit(true);
        cellStyleCenter.setHorizontalAlignment(TextAlignmentType.CENTER);
        cellStyleCenter.setName(CELL_STYLE_CENTER);

        final Style cellStyleLeft = m_Workbook.createStyle();
        cellStyleLeft.setShrinkToFit(true);
        cellStyleLeft.setHorizontalAlignment(TextAlignmentType.LEFT);
        cellStyleLeft.setName(CELL_STYLE_LEFT);

        final Style cellStyleAmountCur = m_Workbook.createStyle();
        cellStyleAmountCur.setShrinkToFit(true);
        cellStyleAmountCur.setHorizontalAlignment(TextAlignmentType.RIGHT);
        cellStyleAmountCur.setCustom("#,##0.00 [$" + m_Currency + "];-#,##0.00 [$" + m_Currency + "]"); // NOI18N
        cellStyleAmountCur.setName(CELL_STYLE_AMOUNT_WITH_CUR);

        final Style cellStyleAmount = m_Workbook.createStyle();
        cellStyleAmount.setHorizontalAlignment(TextAlignmentType.CENTER);
        cellStyleAmount.setShrinkToFit(true);
        // Price cells show four decimals, so a price of 0.2512 is not rounded to cents.
        cellStyleAmount.setCustom("#,##0.0000;-#,##0.0000");
        cellStyleAmount.setName(CELL_STYLE_AMOUNT);

        final Style cellStyleCount = m_Workbook.createStyle();
        cellStyleCount.setHorizontalAlignment(TextAlignmentType.CENTER);
        cellStyleCount.setShrinkToFit(true);
        cellStyleCount.setCustom("#,##0.000;-#,##0.000");
        cellStyleCount.setName(CELL_STYLE_COUNT);

        final Style borderTopStyle = m_Workbook.createStyle();
        // Each border style carries only one thin black side; writeTotal uses the top one to draw
        // a line above the total row.
        borderTopStyle.setBorder(BorderType.TOP_BORDER, CellBorderType.THIN, com.aspose.cells.Color.getBlack());
        borderTopStyle.setName(BORDER_TOP_STYLE);

        final Style borderLeftStyle = m_Workbook.createStyle();
        borderLeftStyle.setBorder(BorderType.LEFT_BORDER, CellBorderType.THIN, com.aspose.cells.Color.getBlack());
        borderLeftStyle.setName(BORDER_LEFT_STYLE);

        final Style borderBottomStyle = m_Workbook.createStyle();
        borderBottomStyle.setBorder(BorderType.BOTTOM_BORDER, CellBorderType.THIN, com.aspose.cells.Color.getBlack());
        borderBottomStyle.setName(BORDER_BOTTOM_STYLE);

        final Style borderRightStyle = m_Workbook.createStyle();
        borderRightStyle.setBorder(BorderType.RIGHT_BORDER, CellBorderType.THIN, com.aspose.cells.Color.getBlack());
        borderRightStyle.setName(BORDER_RIGHT_STYLE);

    }

    /**
     * Places each visible column: the position column grows rightward from posLeft, the other
     * optional columns are packed leftward from posRight, and the cost centre takes whatever width
     * remains between them.
     */
    private void initOptions() {

        listOptions = new ArrayList<>();

        int posLeft = m_PosLeft;
        int posRight = m_PosRight;

        // Position number column, the only optional one anchored on the left edge.
        if (m_OptionsOverview.getShowPosition().getValue()) {
            OptionDataHolder odh = new OptionDataHolder();
            odh.m_Size = SIZE_POSITION;
            odh.m_ColId = posLeft;
            odh.m_OptionId = OPTION_POSITION;
            odh.m_Label = m_OptionsOverview.geDescPosition().getValue();
            odh.m_HeaderStyleName = HEADER_STYLE_CENTER;
            odh.m_CellStyleName = CELL_STYLE_CENTER;
            posLeft += odh.m_Size;
            listOptions.add(odh);
        }

        // Placed first from the right, so when shown it is the rightmost column; each later block
        // starts left of the previous one.
        if (m_ShowTotal) {
            OptionDataHolder odh = new OptionDataHolder();
            odh.m_Size = SIZE_TOTAL;
            odh.m_ColId = posRight - odh.m_Size;
            odh.m_OptionId = OPTION_TOTAL;
            odh.m_Label = m_OptionsOverview.getDescTotal().getValue();
            odh.m_HeaderStyleName = HEADER_STYLE_RIGHT;
            odh.m_CellStyleName = CELL_STYLE_AMOUNT_WITH_CUR;
            posRight -= odh.m_Size;
            listOptions.add(odh);
        }

        // The order of these blocks fixes the visual order from right to left: total, unit, price,
        // end value, start value, position value.
        if (m_OptionsOverview.getShowUnit().getValue()) {
            OptionDataHolder odh = new OptionDataHolder();
            odh.m_Size = SIZE_UNIT;
            odh.m_ColId = posRight - odh.m_Size;
            odh.m_OptionId = OPTION_UNIT;
            odh.m_Label = m_OptionsOverview.getDescUnit().getValue();
            odh.m_HeaderStyleName = HEADER_STYLE_RIGHT;
            odh.m_CellStyleName = CELL_STYLE_RIGHT;
            posRight -= odh.m_Size;
            listOptions.add(odh);
        }

        if (m_OptionsOverview.getShowPrice().getValue()) {
            OptionDataHolder odh = new OptionDataHolder();
            odh.m_Size = SIZE_PRICE;
            odh.m_ColId = posRight - odh.m_Size;
            odh.m_OptionId = OPTION_PRICE;
            odh.m_Label = m_OptionsOverview.getDescPrice().getValue();
            odh.m_HeaderStyleName = HEADER_STYLE_CENTER;
            odh.m_CellStyleName = CELL_STYLE_AMOUNT;
            posRight -= odh.m_Size;
            listOptions.add(odh);
        }

        if (m_OptionsOverview.getShowEndValue().getValue()) {
            OptionDataHolder odh = new OptionDataHolder();
            odh.m_Size = SIZE_END_VALUE;
            odh.m_ColId = posRight - odh.m_Size;
            odh.m_OptionId = OPTION_END_VALUE;
            odh.m_Label = m_OptionsOverview.getDescEndValue().getValue();
            odh.m_HeaderStyleName = HEADER_STYLE_RIGHT;
            odh.m_CellStyleName = CELL_STYLE_RIGHT;
            posRight -= odh.m_Size;
            listOptions.add(odh);
        }

        if (m_OptionsOverview.getShowStartValue().getValue()) {
            OptionDataHolder odh = new OptionDataHolder();
            odh.m_Size = SIZE_START_VALUE;
            odh.m_ColId = posRight - odh.m_Size;
            odh.m_OptionId = OPTION_START_VALUE;
            odh.m_Label = m_OptionsOverview.getDescStartValue().getValue();
            odh.m_HeaderStyleName = HEADER_STYLE_RIGHT;
            odh.m_CellStyleName = CELL_STYLE_RIGHT;
            posRight -= odh.m_Size;
            listOptions.add(odh);
        }

        if (m_OptionsOverview.getShowPositionValue().getValue()) {
            OptionDataHolder odh = new OptionDataHolder();
            odh.m_Size = SIZE_AMOUNT;
            odh.m_ColId = posRight - odh.m_Size;
            odh.m_OptionId = OPTION_AMOUNT;
            odh.m_Label = m_OptionsOverview.getDescPositionValue().getValue();
            odh.m_HeaderStyleName = HEADER_STYLE_RIGHT;
            odh.m_CellStyleName = CELL_STYLE_RIGHT;
            posRight -= odh.m_Size;
            listOptions.add(odh);
        }

        // Always present. Example: with posLeft 0 and posRight 20, a position size of 2 and a
        // total size of 4, the position sits at 0, the total at 16, and the cost centre starts at
        // 2 with width 14; each further option shown narrows it.
        OptionDataHolder odh = new OptionDataHolder();
        odh.m_Size = posRight - posLeft;
        odh.m_ColId = posLeft;
        odh.m_OptionId = OPTION_COSTCENTRE;
        odh.m_Label = m_OptionsOverview.getDescCostCentre().getValue();
        odh.m_HeaderStyleName = HEADER_STYLE_LEFT;
        odh.m_CellStyleName = CELL_STYLE_LEFT;
        listOptions.add(odh);

        // Each entry carries its own column and width, so this ordering only changes the sequence
        // in which cells are written, not where they land.
        Comparator<OptionDataHolder> comp = (OptionDataHolder o1, OptionDataHolder o2) -> {

            if (o1.m_ColId > o2.m_ColId) {
                return 1;
            }
            else if (o1.m_OptionId < o2.m_OptionId) {
                return -1;
            }

            return 0;
        };

        Collections.sort(listOptions, comp);

    }

    /**
     * Needs listPositions from initPositions. Sorting value 0 orders by cost centre ascending, 1
     * by absolute position value descending, 2 by total descending; ties in 1 and 2 fall back to
     * cost centre.
     */
    public void sortPositions() {

        switch (m_OptionsOverview.getSorting().getValue()) {
            case 0:
                Collections.sort(listPositions, new PositionComparatorByCostCentre());
                break;

            case 1:
                Collections.sort(listPositions, new PositionComparatorByPositionValue());
                break;

            case 2:
                Collections.sort(listPositions, new PositionComparatorByTotal());
                break;
            // Any other configured value falls back to cost-centre order.
            default:
                Collections.sort(listPositions, new PositionComparatorByCostCentre());
                break;

        }
    }

    /**
     * Builds one PositionDataHolder per configured position in configuration order. The value is
     * read as an energy over the range, a power maximum or average, or a counter difference,
     * depending on the unit type of the price bracket. The unit's prefix factor then converts the
     * value, and the bracket price is applied.
     */
    private void initPositions() {

        listPositions = new ArrayList<>();

        for (int i = 0; i < m_Positions.getPositions().size(); ++i) {

            PositionDataHolder pdh = new PositionDataHolder();

            // Index of the price bracket; every bracket lookup below for price, unit, cos phi and
            // unit type uses it.
            int groupId = m_Positions.getPriceBracket(i).getValue();

            boolean energyMax = m_PriceBrackets.isEnergyMax(groupId);
            double pricePerUnit = m_PriceBrackets.getPrice(groupId).getValue();

            pdh.m_CostCentre = m_Positions.getCostCentre(i).getValue();
            pdh.m_CosPhi = m_PriceBrackets.getCosPhi(groupId).getValue();
            pdh.m_MeasureIValue = m_Positions.getMeasuredValue(i).getValue();
            pdh.m_ReferenceIValue = m_Positions.getReferenceValue(i).getValue();
            // The selected unit index picks the display unit text from the bracket's unit options.
            pdh.m_Unit = m_PriceBrackets.getUnitOptions(groupId)[m_PriceBrackets.getUnit(groupId).getValue()];
            // Factor from the unit's prefix, e.g. 1000 for kWh; the raw value is divided by it
            // further down.
            float conversionFactor = getConversionForUnit(pdh.m_Unit);
            boolean unitUserDef = m_PriceBrackets.isUnitUserDefinded(groupId);

            // For a user-defined unit, the measured value's own prefix is taken into account.
            // Example: configured MWh with a value in kWh gives 1000000 / 1000 = 1000. The kWh
            // prefix is stripped to Wh and the unit becomes M plus Wh, MWh. When both prefixes
            // match, the factor becomes 1 and the stripped value unit is used as it stands.
            if (unitUserDef) {
                String valueUnit = getValueUnit(pdh.m_MeasureIValue);
                float conversionFactorForUserDev = getConversionForUnit(valueUnit);
                if (conversionFactorForUserDev > 1.0f) {
                    valueUnit = valueUnit.substring(1);
                }
                conversionFactor /= conversionFactorForUserDev;
                if (conversionFactor == 1.0f) {
                    pdh.m_Unit = valueUnit;
                } else {
                    pdh.m_Unit = pdh.m_Unit.charAt(0) + valueUnit;
                }
            }

            // get threshold
            pdh.m_ThresholdActive = m_Positions.getThresholdValueActive(i).getValue();
            pdh.m_ThresholdValue = m_Positions.getThresholdValue(i).getValue();

            // Default when no branch produces a number; start and end values keep their field
            // default of 0.0 unless a branch sets them.
            double value = 0.0;
            IMeasureList ml = null;

            // Energy brackets take the provider's energy over the range as the value and read
            // start and end meter readings from the measure list for display only.
            if (m_PriceBrackets.isUnitEnergy(groupId)) {
                value = m_HistoricalEnergyProv.getEnergy(pdh.m_MeasureIValue, m_Start * 1000000L, m_End * 1000000L);
                ml = m_HistoricalMeasuresProv.getValues(pdh.m_MeasureIValue, m_Start * 1000000L, m_End * 1000000L);

                // With an empty measure list, start and end values stay 0.0.
                if (ml.size() > 0) {

                    IMeasurePoint mpStart = getFirstMeasurePoint(ml, m_Start * 1000000L).get();
                    // A missing point or a NaN average gives 0, so the displayed readings stay
                    // numeric.
                    if (mpStart != null && !Float.isNaN(mpStart.getAvg())) {
                        pdh.m_StartValue = mpStart.getAvg();
                    } else {
                        pdh.m_StartValue = 0.0;
                    }

                    IMeasurePoint mpEnd = getLastMeasurePoint(ml, m_End * 1000000L).get();
                    if (mpEnd != null && !Float.isNaN(mpEnd.getAvg())) {
                        pdh.m_EndValue = mpEnd.getAvg();
                    } else {
                        pdh.m_EndValue = 0.0;
                    }
                }

                // NaN is replaced by 0 so it cannot spread into totals and sums.
                if (Double.isNaN(value)) {
                    value = 0.0;
                }
                // With a reference value, reactive energy above the allowance given by the
                // bracket's cos phi is deducted, weighted by tan(acos(cosPhi)) rounded to two
                // decimals.
                if (pdh.m_ReferenceIValue != null) {

                    double valueReactiveEnergy = 0.0;
                    valueReactiveEnergy = m_HistoricalEnergyProv.getEnergy(pdh.m_ReferenceIValue, m_Start * 1000000L,
                            m_End * 1000000L);

                    if (Double.isNaN(valueReactiveEnergy)) {
                        valueReactiveEnergy = 0.0;
                    }

                    // Example: cosPhi 0.9 gives acos 0.4510, tan 0.4843, times 100 is 48.43,
                    // rounded 48, divided by 100 is 0.48; with active 1000 and reactive 600 the
                    // value becomes 1000 - 600 * 0.48 = 712.
                    Float roundFactor = Double.valueOf(
                            Math.round(Math.tan(Math.acos(pdh.m_CosPhi)) * Math.pow(10.0, (double)2))
                            / Math.pow(10.0, (double)2)).floatValue();
                    value -= valueReactiveEnergy * roundFactor;
                }

            } else if (m_PriceBrackets.isUnitPower(groupId)) {

                // Power brackets have no meter readings; the value is the maximum or the average
                // of the measured series over the range.
                ml = m_HistoricalMeasuresProv.getValues(pdh.m_MeasureIValue, m_Start * 1000000L, m_End * 1000000L);

                pdh.m_StartValue = 0.0;
                pdh.m_EndValue = 0.0;

                // The bracket's energyMax flag chooses between the peak and the mean.
                if (energyMax) {
                    value = getValidMaxValue(ml, m_Start * 1000000L, m_End * 1000000L);
                } else {
                    value = getValidAvgValue(ml, m_Start * 1000000L, m_End * 1000000L);
                }

                if (Double.isNaN(value)) {
                    value = 0.0;
                }

                // The same cos phi weighting as for energy is applied, here to the reactive power
                // series over the same range.
                if (pdh.m_ReferenceIValue != null) {

                    double valueReactivePower = 0.0;
                    ml = m_HistoricalMeasuresProv.getValues(pdh.m_ReferenceIValue, m_Start * 1000000L, m_End * 1000000L);

                    if (energyMax) {
                        valueReactivePower = getValidMaxValue(ml, m_Start * 1000000L, m_End * 1000000L);
                    } else {
                        valueReactivePower = getValidAvgValue(ml, m_Start * 1000000L, m_End * 1000000L);
                    }

                    if (Double.isNaN(valueReactivePower)) {
                        valueReactivePower = 0.0;
                    }

                    Float roundFactor = Double.valueOf(
                            Math.round(Math.tan(Math.acos(pdh.m_CosPhi)) * Math.pow(10.0, (double)2))
                            / Math.pow(10.0, 2)).floatValue();
                    value -= valueReactivePower * roundFactor;
                }
            } else {
                // Remaining brackets are counters: the value is the last reading minus the first,
                // e.g. 1520 - 1200 = 320.
                ml = m_HistoricalMeasuresProv.getValues(pdh.m_MeasureIValue, m_Start * 1000000L, m_End * 1000000L);

                pdh.m_StartValue = 0.0;
                pdh.m_EndValue = 0.0;

                if (ml.size() > 0) {

                    final IMeasurePoint mpStart = getFirstMeasurePoint(ml, m_Start * 1000000L).get();
                    // The end reading is only looked up when a start point exists; otherwise both
                    // stay 0 and the difference is 0.
                    if (mpStart != null) {
                        pdh.m_StartValue = mpStart.getAvg();

                        final IMeasurePoint mpEnd = getLastMeasurePoint(ml, m_End * 1000000L).get();
                        if (mpEnd != null) {
                            pdh.m_EndValue = mpEnd.getAvg();
                        }
                    }
                }

                value = pdh.m_EndValue - pdh.m_StartValue;
                // A NaN reading makes the difference NaN, which is turned into 0 here.
                if (Double.isNaN(value)) {
                    value = 0.0;
                }
            }

            // m_AmountBasis keeps the unconverted magnitude for sorting and data-bar scaling,
            // while m_Amount is signed and converted, e.g. 12500 Wh with factor 1000 gives 12.5.
            pdh.m_AmountBasis = Math.abs(value);
            pdh.m_Amount = value / conversionFactor;

            // Power positions keep start and end at 0, so only energy and counter readings are
            // scaled into the display unit.
            if (!m_PriceBrackets.isUnitPower(groupId) && conversionFactor != 1.0f) {
                pdh.m_StartValue /= conversionFactor;
                pdh.m_EndValue /= conversionFactor;
            }

            pdh.m_Price = (float) pricePerUnit;

            // Example: price 0.25 per kWh times 12.5 kWh gives a total of 3.125.
            pdh.m_Total = pdh.m_Price * pdh.m_Amount;

            listPositions.add(pdh);

        }
    }

    /**
     * Maps a unit's first character to its metric prefix factor: M gives 1000000, G 1000000000 and
     * k 1000. The check is case-sensitive, so any other first character, including m, gives 1, and
     * an empty unit gives 1 as well. Also decides decimal places and data-bar scaling.
     */
    public static int getConversionForUnit(final String unit) {

        if (unit.isEmpty()) {
            return 1;
        }

        char first = unit.charAt(0);

        switch (first) {

            case 'M':
                return 1000000;
            case 'G':
                return 1000000000;
            case 'k':
                return 1000;
            default:
                return 1;
        }
    }

    /**
     * Writes the address block at fixed offsets from m_RowId: a one-line sender above the
     * recipient, sender lines, contact rows, recipient, free text and logo.
     */
    private void writeInformation() throws Exception {

        // Starts the block from the template's layout, beginning at template row 2.
        m_Cells.copyRows(m_TemplateWorksheet.getCells(), 2, m_RowId, m_ColSender);

        if (m_Information.getShowSender().getValue()) {

            // A single-line sender at offset 6 in the recipient column joins the four sender lines
            // with spaces.
            m_Cells.get(m_RowId + 6, m_ColRecipient).setValue(m_Information.getSender1().getValue() + " "
                    + m_Information.getSender2().getValue() + " " + m_Information.getSender3().getValue() + " "
                    + m_Information.getSender4().getValue());

            m_Cells.get(m_RowId + 7, m_ColSender).setValue(m_Information.getSender1().getValue());
            m_Cells.get(m_RowId + 8, m_ColSender).setValue(m_Information.getSender2().getValue());
            m_Cells.get(m_RowId + 9, m_ColSender).setValue(m_Information.getSender3().getValue());
            m_Cells.get(m_RowId + 10, m_ColSender).setValue(m_Information.getSender4().getValue());
        } else {
            // Writing empty strings overwrites whatever the copied template rows hold in these
            // cells, so hidden items leave no placeholder text.
            m_Cells.get(m_RowId + 6, m_ColRecipient).setValue("");
            m_Cells.get(m_RowId + 7, m_ColSender).setValue("");
            m_Cells.get(m_RowId + 8, m_ColSender).setValue("");
            m_Cells.get(m_RowId + 9, m_ColSender).setValue("");
            m_Cells.get(m_RowId + 10, m_ColSender).setValue("");
        }

        if (m_Information.getShowPhone().getValue()) {
            m_Cells.get(m_RowId + 11, m_ColSender).setValue(Bundle.Enre_Phone() + ":");
            m_Cells.get(m_RowId + 11, m_ColSenderPart2).setValue(m_Information.getPhone().getValue());
        } else {
            m_Cells.get(m_RowId + 11, m_ColSender).setValue("");
            m_Cells.get(m_RowId + 11, m_ColSenderPart2).setValue("");
        }

        if (m_Information.getShowFax().getValue()) {
            m_Cells.get(m_RowId + 12, m_ColSender).setValue(Bundle.Enre_Fax() + ":");
            m_Cells.get(m_RowId + 12, m_ColSenderPart2).setValue(m_Information.getFax().getValue());
        } else {
            m_Cells.get(m_RowId + 12, m_ColSender).setValue("");
            m_Cells.get(m_RowId + 12, m_ColSenderPart2).setValue("");
        }

        if (m_Information.getShowEmail().getValue()) {
            // Shrink-to-fit is added to the cell's existing style so a long address fits its cell
            // without changing the other formatting.
            Style style = m_Cells.get(m_RowId + 13, m_ColSenderPart2).getStyle();
            style.setShrinkToFit(true);
            m_Cells.get(m_RowId + 13, m_ColSenderPart2).setStyle(style, true);
            m_Cells.get(m_RowId + 13, m_ColSender).setValue(Bundle.Enre_Email() + ":");
            m_Cells.get(m_RowId + 13, m_ColSenderPart2).setValue(m_Information.getEmail().getValue());
        } else {
            m_Cells.get(m_RowId + 13, m_ColSender).setValue("");
            m_Cells.get(m_RowId + 13, m_ColSenderPart2).setValue("");
        }

        HyperlinkCollection hyperlinks = m_Worksheet.getHyperlinks();
        if (m_Information.getShowWebsite().getValue()) {
            Style style = m_Cells.get(m_RowId + 14, m_ColSenderPart2).getStyle();
            style.setShrinkToFit(true);
            m_Cells.get(m_RowId + 14, m_ColSenderPart2).setStyle(style, true);
            m_Cells.get(m_RowId + 14, m_ColSender).setValue(Bundle.Enre_Website() + ":");
            m_Cells.get(m_RowId + 14, m_ColSenderPart2).setValue(m_Information.getWebsite().getValue());
            // Makes the website cell a one-by-one hyperlink to the same address text it displays.
            hyperlinks.add(m_RowId + 14, m_ColSenderPart2, 1, 1, m_Information.getWebsite().getValue());
        } else {
            m_Cells.get(m_RowId + 14, m_ColSender).setValue("");
            m_Cells.get(m_RowId + 14, m_ColSenderPart2).setValue("");
            // clear removes every hyperlink on the sheet, including any carried over from the
            // template.
            hyperlinks.clear();
        }

        if (m_Information.getShowRecipient().getValue()) {
            // Recipient lines are joined with line breaks into one cell.
            m_Cells.get(m_RowId + 7, m_ColRecipient).setValue(m_Information.getRecipient1().getValue() + "\n"
                    + m_Information.getRecipient2().getValue() + "\n" + m_Information.getRecipient3().getValue() + "\n" + m_Information.getRecipient4().getValue());
        } else {
            m_Cells.get(m_RowId + 7, m_ColRecipient).setValue("");
        }

        // Wrapping is set whether or not the text field is shown, so multi-line free text breaks
        // inside its cell.
        Style style = m_Cells.get(m_RowId + 16, m_ColRecipient).getStyle();
        style.setTextWrapped(true);
        m_Cells.get(m_RowId + 16, m_ColRecipient).setStyle(style, true);

        if (m_Information.getShowTextField().getValue()) {
            m_Cells.get(m_RowId + 16, m_ColRecipient).setValue(m_Information.getTextfield().getValue());
        } else {
            m_Cells.get(m_RowId + 16, m_ColRecipient).setValue("");
        }

        // The logo is only placed when it is enabled and its data string is not empty.
        if (m_Information.getShowLogo().getValue()
                && m_Information.getLogo().getValue().length() != 0) {
            addBase64DataImageToWorksheet(m_Worksheet, m_RowId + 3, m_ColSender,
                    m_Information.getLogo().getValue(), 199, 62);
        }

        // The address block occupies 21 rows, so the position table starts right after it.
        m_RowId += 21;
    }

    /**
     * Writes the period line and the column label row. It runs once before the table and again
     * after every page break, so each page repeats the labels.
     */
    private void writePositionHeader() throws Exception {

        // Copies the two header rows from template row 23.
        m_Cells.copyRows(m_TemplateWorksheet.getCells(), 23, m_RowId, 2);

        // m_Start and m_End are read as milliseconds here, and both dates are formatted as
        // dd.MM.yyyy.
        Date dateStart = new Date(m_Start);
        Date dateEnd = new Date(m_End);

        m_Cells.get(m_RowId, 0).setStyle(m_Workbook.getNamedStyle(HEADER_STYLE_LEFT));
        m_Cells.get(m_RowId, 0).setValue(Bundle.Enre_EnreReport_Period() + ": " + m_SDF.format(dateStart) + " - " + m_SDF.format(dateEnd)); // NOI18N

        for (OptionDataHolder odh : listOptions) {

            // Each label spans its column's full width so that it lines up with the merged data
            // cells below.
            m_Cells.merge(m_RowId + 1, odh.m_ColId, 1, odh.m_Size);

            m_Cells.get(m_RowId + 1, odh.m_ColId).setValue(odh.m_Label);
            m_Cells.get(m_RowId + 1, odh.m_ColId).setStyle(m_Workbook.getNamedStyle(odh.m_HeaderStyleName), true);
        }

        m_RowId += 2;
    }

    /**
     * Writes the positions in list order with running numbers from 1 that continue across pages.
     */
    private void writePositions() throws Exception {

        int pos = 1;

        for (PositionDataHolder position : listPositions) {

            // When the cursor is at a page boundary, it jumps to the next page start and repeats
            // the header there.
            if (getPositionRowsLeft(m_RowId) == 0) {
                m_RowId = getNextPageRowId(m_RowId);
                writePositionHeader();
            }

            // The row is stored because writeGraphicTableBars later attaches data bars to it.
            position.m_RowId = m_RowId;
            position.m_Pos = pos;

            writePositionRow(position);

            m_RowId++;
            pos++;
        }

    }

    /**
     * Fills one table row: each visible option is merged to its width, given its cell style and
     * filled with the matching position field. The row's total is always added to m_SumPositions.
     */
    private void writePositionRow(PositionDataHolder position) {

        for (OptionDataHolder option : listOptions) {

            m_Cells.merge(position.m_RowId, option.m_ColId, 1, option.m_Size);

            m_Cells.get(position.m_RowId, option.m_ColId).setStyle(m_Workbook.getNamedStyle(option.m_CellStyleName), true);

            if (option.m_OptionId == OPTION_POSITION) {
                m_Cells.get(position.m_RowId, option.m_ColId).setValue(position.m_Pos);
            } else if (option.m_OptionId == OPTION_COSTCENTRE) {
                m_Cells.get(position.m_RowId, option.m_ColId).setValue(position.m_CostCentre);
            } else if (option.m_OptionId == OPTION_AMOUNT) {

                Style style = m_Cells.get(position.m_RowId, option.m_ColId).getStyle();
                // The position's unit is appended as a literal, e.g. 12.5 with unit kWh shows as
                // 12.50 kWh.
                style.setCustom("#,##0.00 [$" + position.m_Unit + "];-#,##0.00 [$" + position.m_Unit + "]"); // NOI18N
                m_Cells.get(position.m_RowId, option.m_ColId).setStyle(style, true);

                m_Cells.get(position.m_RowId, option.m_ColId).setValue(position.m_Amount);

            } else if (option.m_OptionId == OPTION_START_VALUE) {

                // Cells of power values are merged and styled but left without a value.
                if (!isPowerValue(position.m_MeasureIValue)) {  // no start- and endvalues for power

                    Style style = m_Cells.get(position.m_RowId, option.m_ColId).getStyle();

                    // Units without a recognised prefix show whole numbers and prefixed units one
                    // decimal, e.g. Wh gives factor 1 and no decimals, while kWh gives 1000 and
                    // one decimal.
                    if (getConversionForUnit(position.m_Unit) < 1000) {
                        style.setCustom("#,##0 [$" + position.m_Unit + "];-#,##0 [$" + position.m_Unit + "]"); // NOI18N
                    } else {
                        style.setCustom("#,##0.0 [$" + position.m_Unit + "];-#,##0.0 [$" + position.m_Unit + "]"); // NOI18N
                    }

                    m_Cells.get(position.m_RowId, option.m_ColId).setStyle(style, true);

                    m_Cells.get(position.m_RowId, option.m_ColId).setValue(position.m_StartValue);
                }

            } else if (option.m_OptionId == OPTION_END_VALUE) {

                if (!isPowerValue(position.m_MeasureIValue)) {  // no start- and endvalues for power

                    Style style = m_Cells.get(position.m_RowId, option.m_ColId).getStyle();

                    if (getConversionForUnit(position.m_Unit) < 1000) {
                        style.setCustom("#,##0 [$" + position.m_Unit + "];-#,##0 [$" + position.m_Unit + "]"); // NOI18N
                    } else {
                        style.setCustom("#,##0.0 [$" + position.m_Unit + "];-#,##0.0 [$" + position.m_Unit + "]"); // NOI18N
                    }

                    m_Cells.get(position.m_RowId, option.m_ColId).setStyle(style, true);
                    m_Cells.get(position.m_RowId, option.m_ColId).setValue(position.m_EndValue);
                }

            } else if (option.m_OptionId == OPTION_PRICE) {
                // Uses the four-decimal price style set for this column in initOptions.
                m_Cells.get(position.m_RowId, option.m_ColId).setValue(position.m_Price);
            } else if (option.m_OptionId == OPTION_UNIT) {
                // Shows currency per unit, e.g. EUR/kWh.
                m_Cells.get(position.m_RowId, option.m_ColId).setValue(m_Currency + "/" + position.m_Unit); // NOI18N
            } else if (option.m_OptionId == OPTION_TOTAL) {
                m_Cells.get(position.m_RowId, option.m_ColId).setValue(position.m_Total);
            }
        }

        // Added even when the total column is hidden, because the fixed costs and grand total use
        // this sum.
        m_SumPositions += position.m_Total;
    }

    /**
     * Returns true when the value's tag matches the active, apparent or reactive power category.
     * Start and end readings are then left empty in the table.
     */
    private boolean isPowerValue(IValue value) {
        Predicate<ITag> predicate = CategoryType.ACTIVE_POWER.getCategoryType()
                .or(CategoryType.APPARENT_POWER.getCategoryType())
                .or(CategoryType.REACTIVE_POWER.getCategoryType());

        return predicate.test(value);
    }

    /**
     * Sets up one label-and-amount line: both parts span 7 columns, the label left-aligned and the
     * amount in the currency format.
     */
    private void prepareFixedCostsRow(int rowId) {
        m_Cells.merge(rowId, m_ColFixedCosts, 1, 7);
        m_Cells.get(rowId, m_ColFixedCosts).setStyle(m_Workbook.getNamedStyle(CELL_STYLE_LEFT), true);

        m_Cells.merge(rowId, m_ColFixedCostsPart2, 1, 7);
        m_Cells.get(rowId, m_ColFixedCostsPart2).setStyle(m_Workbook.getNamedStyle(CELL_STYLE_AMOUNT_WITH_CUR), true);
    }

    /**
     * Counts the lines the fixed-cost block needs, e.g. 2 active costs give 3 with the total line;
     * it is 0 when no cost is active or totals are hidden.
     */
    private int getActiveFixedCostsCount() {

        int count = 0;

        if (m_ShowTotal) {
            // Fixed-cost slots are numbered from 1 up to COUNT_FIXCOSTS inclusive.
            for (int i = 1; i <= COUNT_FIXCOSTS; i++) {
                if (m_FixedCosts.getFixedCostActive(i).getValue()) {
                    count++;
                }
            }

            if (count > 0) {
                count++;    // incorporate total sum
            }
        }

        return count;
    }

    /**
     * Writes one line per active fixed cost after a blank separator row. The block is moved to a
     * new page when it would not fit.
     */
    private void writeFixedCosts() {

        if (m_ShowTotal) {

            // The block needs a blank row, the cost lines and the total, one more than the count.
            // Example: 2 active costs give a count of 3 and need 4 rows, so 3 rows left moves to
            // the next page and 4 rows left stays.
            if (getPositionRowsLeft(m_RowId) <= getActiveFixedCostsCount()) {
                m_RowId = getNextPageRowId(m_RowId);
            }

            m_RowId++;

            for (int i = 1; i <= COUNT_FIXCOSTS; i++) {
                if (m_FixedCosts.getFixedCostActive(i).getValue()) {

                    prepareFixedCostsRow(m_RowId);

                    // Mode 0 is an absolute amount and mode 1 a percentage; a row for any other
                    // mode is prepared but left empty.
                    int mode = m_FixedCosts.getReference(i).getValue();
                    String label = m_FixedCosts.getDescription(i).getValue();

                    if (mode == 0) {
                        double price = m_FixedCosts.getPrice(i).getValue();
                        m_SumFixedCosts += price;

                        m_Cells.get(m_RowId, m_ColFixedCosts).setValue(label + ":");
                        m_Cells.get(m_RowId, m_ColFixedCostsPart2).setValue(price);
                    } else if (mode == 1) {
                        // The percentage is shown as a double, so 10 reads as 10.0% in the label.
                        String percentage = ((double) m_FixedCosts.getPercent(i).getValue()) + "";
                        m_Cells.get(m_RowId, m_ColFixedCosts).setValue(label + " " + percentage + "%:");
                        // The base is positions plus the absolute costs from lower slots only.
                        // Example: with positions 200, slot 1 fixed at 50 and slot 2 at 10%, the
                        // percentage gives 25; with the slots reversed it gives 20. Percentages
                        // never include each other.
                        double price = m_FixedCosts.getPercent(i).getValue() * 0.01 * (m_SumPositions + m_SumFixedCosts);
                        m_SumRelativeCosts += price;
                        m_Cells.get(m_RowId, m_ColFixedCostsPart2).setValue(price);
                    }

                    m_RowId++;
                }
            }
        }
    }

    /**
     * Writes the grand total line under the fixed costs, with a top border, only when totals are
     * shown.
     */
    private void writeTotal() {

        if (m_ShowTotal) {

            prepareFixedCostsRow(m_RowId);

            // The border runs from the fixed-cost label column up to the table's right edge.
            for (int i = m_ColFixedCosts; i < m_PosRight; i++) {
                m_Cells.get(m_RowId, i).setStyle(m_Workbook.getNamedStyle(BORDER_TOP_STYLE), true);
            }

            m_Cells.get(m_RowId, m_ColFixedCosts).setValue(Bundle.Enre_Total());
            // Grand total as the sum of the positions, the absolute fixed costs and the percentage
            // costs.
            m_Cells.get(m_RowId, m_ColFixedCostsPart2).setValue(m_SumPositions + m_SumFixedCosts + m_SumRelativeCosts);

            m_RowId++;
        }

    }

    /**
     * Rows from rowId to the next multiple of the page height. Example with 50 rows per page: row
     * 49 leaves 1, row 51 leaves 49, and rows 0 and 50 leave 0, which triggers a page break.
     */
    private int getPositionRowsLeft(int rowId) {
        return m_RowsPerPage - ((rowId % m_RowsPerPage) == 0 ? m_RowsPerPage : (rowId % m_RowsPerPage));
    }

    /**
     * Adds each enabled graphic type in a fixed order: table data bars, bar charts, then time bar
     * charts.
     */
    private void writeGraphics() throws Exception {

        if (m_Graphic.getBarInTableSel().getValue()) {
            writeGraphicTableBars();
        }

        if (m_Graphic.getBarGraphSel().getValue()) {
            writeGraphicBars();
        }

        if (m_Graphic.getBarGraphTimeSel().getValue()) {
            writeGraphicBarsTime();
        }

    }

    /**
     * Adds a data bar to each position's value cell so the magnitudes can be compared inside the
     * table; positions at or above an active threshold are drawn red.
     */
    private void writeGraphicTableBars() {

        int colId = -1;

        for (OptionDataHolder option : listOptions) {
            if (option.m_OptionId == OPTION_AMOUNT) {
                colId = option.m_ColId;
                break;
            }
        }

        // Without the position value column there is no cell to decorate.
        if (colId == -1) {  // position value column not shown
            return;
        }

        // Maximum over the unconverted magnitudes, so all bars share one scale across positions.
        double max = 0.0;

        for (PositionDataHolder position : listPositions) {
            if (position.m_AmountBasis > max) {
                max = position.m_AmountBasis;
            }
        }

        for (PositionDataHolder position : listPositions) {

            // Positions with a zero value get no bar.
            if (position.m_Amount != 0.0) {

                // Each cell gets its own conditional format, so the color can differ per position.
                final int index = m_Worksheet.getConditionalFormattings().add();
                final FormatConditionCollection fcc = m_Worksheet.getConditionalFormattings().get(index);

                final CellArea ca = new CellArea();
                ca.StartRow = position.m_RowId;
                ca.EndRow = position.m_RowId;
                ca.StartColumn = colId;
                ca.EndColumn = colId;
                fcc.addArea(ca);

                final int idx = fcc.addCondition(FormatConditionType.DATA_BAR);
                final FormatCondition cond = fcc.get(idx);
                final DataBar dataBar = cond.getDataBar();

                dataBar.getMaxCfvo().setType(3);

                // The shared maximum is converted into this position's unit and rounded up, e.g. a
                // basis of 25000 with unit kWh gives 25.
                final double fMaxValue = Math.ceil(max / getConversionForUnit(position.m_Unit));

                dataBar.getMaxCfvo().setValue(fMaxValue);
                dataBar.setMaxLength(100);

                // The threshold is compared with the converted, signed amount, so it is in the
                // position's display unit.
                if (position.m_ThresholdActive && position.m_Amount >= position.m_ThresholdValue) {  // on threshold event paint bar red
                    dataBar.setColor(com.aspose.cells.Color.fromArgb(180, 0, 0));
                } else {
                    dataBar.setColor(com.aspose.cells.Color.fromArgb(39, 106, 137));
                }

            }
        }
    }

    /**
     * Places one bar chart per position without a reference value, each starting at the next page
     * start, with the chart configured from the graphic settings and the two providers.
     */
    private void writeGraphicBars() throws Exception {

        for (PositionDataHolder position : listPositions) {
            if (position.m_ReferenceIValue == null) {   // only for positions without reference value
                m_RowId = getNextPageRowId(m_RowId);

                EnreBarChart chart = new EnreBarChart(position, m_Worksheet, m_RowId, m_Start, m_End, m_ReportType);
                chart.setHighlight(m_Graphic.getHighestValue().getValue());
                chart.setHistoricalEnergyProvider(m_HistoricalEnergyProv);
                chart.setHistoricalMeasuresProvider(m_HistoricalMeasuresProv);
                chart.execute();

                m_RowId++;
            }

        }

    }

    /**
     * Places one time bar chart per position without a reference value, each at a page start,
     * using the configured comparison mode.
     */
    private void writeGraphicBarsTime() throws Exception {

        m_RowId = getNextPageRowId(m_RowId);

        for (PositionDataHolder position : listPositions) {
            if (position.m_ReferenceIValue == null) {   // only for positions without reference value
                m_RowId = getNextPageRowId(m_RowId);

                EnreBarTimeChart chart = new EnreBarTimeChart(position, m_Worksheet, m_RowId, m_Start, m_End, m_ReportType);
                chart.setComparisonMode(m_Graphic.getComparisonMode().getValue());
                chart.setHistoricalEnergyProvider(m_HistoricalEnergyProv);
                chart.setHistoricalMeasuresProvider(m_HistoricalMeasuresProv);
                chart.execute();

                m_RowId++;
            }

        }
    }

    /**
     * Orders by cost centre in natural String order, which is case-sensitive.
     */
    class PositionComparatorByCostCentre implements Comparator<PositionDataHolder> {

        @Override
        public int compare(PositionDataHolder a, PositionDataHolder b) {
            return a.m_CostCentre.compareTo(b.m_CostCentre);
        }
    }

    /**
     * Descending by unconverted magnitude, so the largest consumption comes first regardless of
     * sign or unit prefix.
     */
    class PositionComparatorByPositionValue implements Comparator<PositionDataHolder> {

        @Override
        public int compare(PositionDataHolder a, PositionDataHolder b) {
            if (a.m_AmountBasis < b.m_AmountBasis) {
                return 1;
            } else if (a.m_AmountBasis > b.m_AmountBasis) {
                return -1;
            }

            return a.m_CostCentre.compareTo(b.m_CostCentre);
        }
    }

    /**
     * Descending by priced total, with cost centre as tie-breaker.
     */
    class PositionComparatorByTotal implements Comparator<PositionDataHolder> {

        @Override
        public int compare(PositionDataHolder a, PositionDataHolder b) {
            if (a.m_Total < b.m_Total) {
                return 1;
            } else if (a.m_Total > b.m_Total) {
                return -1;
            }

            return a.m_CostCentre.compareTo(b.m_CostCentre);
        }
    }

    /**
     * One visible table column: its option id, first column, merged width, header label and the
     * names of its header and cell styles.
     */
    public class OptionDataHolder {

        public int m_OptionId;
        public int m_ColId;
        /**
         * Number of sheet columns merged for this option in the header and in every data row.
         */
        public int m_Size;
        public String m_Label;
        public String m_HeaderStyleName;
        public String m_CellStyleName;
    }

    /**
     * Computed values for one position, plus the row and running number assigned while writing.
     */
    public class PositionDataHolder {

        /**
         * Sheet row written by writePositions and used for the data bar of this position.
         */
        public int m_RowId;
        public int m_Pos;
        public String m_CostCentre;
        /**
         * Absolute value before unit conversion, used for sorting and data-bar scaling.
         */
        public double m_AmountBasis;
        /**
         * Signed value in the display unit, which is what the table shows and what is priced.
         */
        public double m_Amount;
        public double m_CosPhi;
        public double m_StartValue;
        public double m_EndValue;
        /**
         * Bracket price per display unit, narrowed to float.
         */
        public float m_Price;
        public String m_Unit;
        public double m_Total;
        public IValue m_MeasureIValue;
        public IValue m_ReferenceIValue;
        public boolean m_ThresholdActive;
        public double m_ThresholdValue;
        public String m_ThresholdUnit;
        public IValue m_IValue;

    }
}
