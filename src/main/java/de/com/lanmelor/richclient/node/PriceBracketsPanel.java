/*
 * Edits the price-bracket settings held by an IPriceBracketsConfigurationItem through a Swing form
 * of fifteen numbered rows. Each row has an active checkbox, a description, a price with a
 * currency copy, a type, a unit, a power unit and a cosPhi field. The constructor only builds and
 * configures the widgets, so setConfiguration must be called next. It stores the item in m_Conf,
 * copies its values into the widgets and only then attaches the two shared listeners. From that
 * point every user edit goes from a widget through ItemListenerImpl or DocumentListenerImpl into
 * m_Conf, followed by a failure-border refresh.
 */
package de.com.lanmelor.richclient.node;

import de.com.lanmelor.core.api.IPriceBracketsConfigurationItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Panel-Klasse für die Anzeige des ConfigurationItem für Preisklassen.
 */
public class PriceBracketsPanel extends javax.swing.JPanel {

    // Attribute.
    private IPriceBracketsConfigurationItem m_Conf;
    /**
     * One listener instance is registered on every type, unit and power-unit combo and on every
     * active checkbox. It tells them apart only by comparing the event source with each field, so
     * any new widget needs its own branch in itemStateChanged or its edits are silently ignored.
     * It is created in the constructor but registered only in setConfiguration, after the widgets
     * already hold the loaded values.
     */
    private final ItemListenerImpl m_ItemListener;
    /**
     * One listener instance is shared by tfCurrency and all description, price and cosPhi fields.
     * updateFromDocumentChange finds the edited field by comparing document identity, so the
     * listener must stay on the field's current document. It is attached in setConfiguration after
     * each initial setText, which keeps loading from writing values straight back into m_Conf or
     * sending change notifications.
     */
    private final DocumentListenerImpl m_DocumentListener;

    // Konstanten.
    public static final int PG1 = 1;
    /**
     * PG1 to PG15 are the bracket positions 1 to 15. Every per-bracket getter on m_Conf and every
     * switch statement in this class takes one of them. A position outside 1..15 matches no case,
     * so fillComboboxUnit and setDependantFieldsEnabled do nothing for it, while setFieldsStatus
     * still asks m_Conf for that position's active flag before its switch finds no case.
     */
    public static final int PG2 = 2;
    public static final int PG3 = 3;
    public static final int PG4 = 4;
    public static final int PG5 = 5;
    public static final int PG6 = 6;
    public static final int PG7 = 7;
    public static final int PG8 = 8;
    public static final int PG9 = 9;
    public static final int PG10 = 10;
    public static final int PG11 = 11;
    public static final int PG12 = 12;
    public static final int PG13 = 13;
    public static final int PG14 = 14;
    public static final int PG15 = 15;

    // Konstanten für die maximale Eingabelänge der Editfelder.
    private static final int VORKOMMASTELLEN = 8;
    /**
     * These constants are handed in pairs to ExtTextField.setOptionsForDouble in initPanel: 8 and
     * 5 go to all fifteen price fields, 1 and 2 to all fifteen cosPhi fields. Because every field
     * in a column receives the same constants, changing one value changes the whole column at
     * once. Values that m_Conf already holds are not touched by these limits.
     */
    private static final int NACHKOMMASTELLEN = 5;
    private static final int VORKOMMASTELLEN_COSPHI = 1;
    private static final int NACHKOMMASTELLEN_COSPHI = 2;
    /**
     * Passed to setOptionsForString for all fifteen description fields in initPanel; the currency
     * field uses setOptionsForCurrency instead and gets no length constant here.
     */
    private static final int TEXTLAENGE = 40;

    // Konstanten für Border der Komponenten zum anzeigen von Konfigurationsfehlern.
    public static final Border BORDER_DEFAULT = new LineBorder(Color.LIGHT_GRAY);
    /**
     * Shared border instances used by updateFailureStatus. It first resets a field to
     * BORDER_DEFAULT and then swaps in BORDER_FAILURE when m_Conf reports a failure, so a field
     * whose error was corrected turns light gray again on the next check. Both are public and
     * static, so every panel instance and any other class referring to them shares the same two
     * objects.
     */
    public static final Border BORDER_FAILURE = new LineBorder(Color.RED);


    // Variablendeklaration.
    private JCheckBox cbPriceBracketActive1;
    /**
     * Widget fields for the fifteen bracket rows, where the numeric suffix is the bracket
     * position: cbPriceBracketActive7, tfPrice7 and cobType7 all belong to PG7. The checkboxes
     * mirror getPriceBracketActive for their position. Box 1 is disabled in setConfiguration and
     * has no branch in the item listener, so bracket 1's active flag cannot be changed from this
     * panel.
     */
    private JCheckBox cbPriceBracketActive10;
    private JCheckBox cbPriceBracketActive11;
    private JCheckBox cbPriceBracketActive12;
    private JCheckBox cbPriceBracketActive13;
    private JCheckBox cbPriceBracketActive14;
    private JCheckBox cbPriceBracketActive15;
    private JCheckBox cbPriceBracketActive2;
    private JCheckBox cbPriceBracketActive3;
    private JCheckBox cbPriceBracketActive4;
    private JCheckBox cbPriceBracketActive5;
    private JCheckBox cbPriceBracketActive6;
    private JCheckBox cbPriceBracketActive7;
    private JCheckBox cbPriceBracketActive8;
    private JCheckBox cbPriceBracketActive9;
    /**
     * Type combos. All fifteen are filled from the same getTypeOptions list in the same order, so
     * a combo index means the same type in every row and is stored unchanged through
     * getType(PG).setValue.
     */
    private JComboBox<String> cobType1;
    private JComboBox<String> cobType10;
    private JComboBox<String> cobType11;
    private JComboBox<String> cobType12;
    private JComboBox<String> cobType13;
    private JComboBox<String> cobType14;
    private JComboBox<String> cobType15;
    private JComboBox<String> cobType2;
    private JComboBox<String> cobType3;
    private JComboBox<String> cobType4;
    private JComboBox<String> cobType5;
    private JComboBox<String> cobType6;
    private JComboBox<String> cobType7;
    private JComboBox<String> cobType8;
    private JComboBox<String> cobType9;
    /**
     * Unit combos. Unlike the type combos, each one is filled from its own getUnitOptions(PG)
     * list, and fillComboboxUnit clears and refills it whenever that row's type changes, so its
     * items can differ from row to row.
     */
    private JComboBox<String> cobUnit1;
    private JComboBox<String> cobUnit10;
    private JComboBox<String> cobUnit11;
    private JComboBox<String> cobUnit12;
    private JComboBox<String> cobUnit13;
    private JComboBox<String> cobUnit14;
    private JComboBox<String> cobUnit15;
    private JComboBox<String> cobUnit2;
    private JComboBox<String> cobUnit3;
    private JComboBox<String> cobUnit4;
    private JComboBox<String> cobUnit5;
    private JComboBox<String> cobUnit6;
    private JComboBox<String> cobUnit7;
    private JComboBox<String> cobUnit8;
    private JComboBox<String> cobUnit9;
    /**
     * Power-unit combos, filled from the shared getUnitPowerOptions list and stored through
     * getUnitEnergy(PG). Each is enabled only while its bracket is active and m_Conf.isUnitPower
     * reports true for that position.
     */
    private JComboBox<String> cobUnitPower1;
    private JComboBox<String> cobUnitPower10;
    private JComboBox<String> cobUnitPower11;
    private JComboBox<String> cobUnitPower12;
    private JComboBox<String> cobUnitPower13;
    private JComboBox<String> cobUnitPower14;
    private JComboBox<String> cobUnitPower15;
    private JComboBox<String> cobUnitPower2;
    private JComboBox<String> cobUnitPower3;
    private JComboBox<String> cobUnitPower4;
    private JComboBox<String> cobUnitPower5;
    private JComboBox<String> cobUnitPower6;
    private JComboBox<String> cobUnitPower7;
    private JComboBox<String> cobUnitPower8;
    private JComboBox<String> cobUnitPower9;
    /**
     * Hint pane beside the rows. It is non-editable and disabled, and its design-time HTML is
     * replaced by Bundle text when setConfiguration runs.
     */
    private JEditorPane epInfoText;
    private JLabel lbCosPhi;
    private JLabel lbCurrencyAll;
    private JLabel lbDescription;
    private JLabel lbPicture;
    private JLabel lbPictureBez;
    private JLabel lbType;
    private JLabel lbUnit;
    private JPanel pnlCenter;
    private JPanel pnlEast;
    private JPanel pnlInput;
    private JPanel pnlPriceBrackets;
    private JLabel taPrice;
    /**
     * CosPhi entry fields. Their values go to getCosPhi(PG), may also replace that element's
     * initial value in updateFromDocumentChange, and their borders are the ones
     * updateFailureStatus colors for cosPhi failures.
     */
    private ExtTextField tfCosPhi1;
    private ExtTextField tfCosPhi10;
    private ExtTextField tfCosPhi11;
    private ExtTextField tfCosPhi12;
    private ExtTextField tfCosPhi13;
    private ExtTextField tfCosPhi14;
    private ExtTextField tfCosPhi15;
    private ExtTextField tfCosPhi2;
    private ExtTextField tfCosPhi3;
    private ExtTextField tfCosPhi4;
    private ExtTextField tfCosPhi5;
    private ExtTextField tfCosPhi6;
    private ExtTextField tfCosPhi7;
    private ExtTextField tfCosPhi8;
    private ExtTextField tfCosPhi9;
    /**
     * The only editable currency field. tfCurrency1 to tfCurrency15 below are non-editable,
     * unfocusable copies next to each price; setCurrencyToFields overwrites all of them with this
     * field's text.
     */
    private ExtTextField tfCurrency;
    private ExtTextField tfCurrency1;
    private ExtTextField tfCurrency10;
    private ExtTextField tfCurrency11;
    private ExtTextField tfCurrency12;
    private ExtTextField tfCurrency13;
    private ExtTextField tfCurrency14;
    private ExtTextField tfCurrency15;
    private ExtTextField tfCurrency2;
    private ExtTextField tfCurrency3;
    private ExtTextField tfCurrency4;
    private ExtTextField tfCurrency5;
    private ExtTextField tfCurrency6;
    private ExtTextField tfCurrency7;
    private ExtTextField tfCurrency8;
    private ExtTextField tfCurrency9;
    /**
     * Description fields. Each edit stores the whole text through getDescription(PG) and sends
     * that bracket's own CHANGE_PRICEBRACKET_DESC constant.
     */
    private ExtTextField tfDescription1;
    private ExtTextField tfDescription10;
    private ExtTextField tfDescription11;
    private ExtTextField tfDescription12;
    private ExtTextField tfDescription13;
    private ExtTextField tfDescription14;
    private ExtTextField tfDescription15;
    private ExtTextField tfDescription2;
    private ExtTextField tfDescription3;
    private ExtTextField tfDescription4;
    private ExtTextField tfDescription5;
    private ExtTextField tfDescription6;
    private ExtTextField tfDescription7;
    private ExtTextField tfDescription8;
    private ExtTextField tfDescription9;
    /**
     * Price fields. Each edit stores getDoubleValue through getPrice(PG); unlike descriptions,
     * price edits send no informationHasChanged call.
     */
    private ExtTextField tfPrice1;
    private ExtTextField tfPrice10;
    private ExtTextField tfPrice11;
    private ExtTextField tfPrice12;
    private ExtTextField tfPrice13;
    private ExtTextField tfPrice14;
    private ExtTextField tfPrice15;
    private ExtTextField tfPrice2;
    private ExtTextField tfPrice3;
    private ExtTextField tfPrice4;
    private ExtTextField tfPrice5;
    private ExtTextField tfPrice6;
    private ExtTextField tfPrice7;
    private ExtTextField tfPrice8;
    private ExtTextField tfPrice9;
    // Ende Variablendeklaration

    /**
     * Konstruktor.
     */
    public PriceBracketsPanel() {
        // initComponents must run first because it creates every widget that initPanel and later
        // setConfiguration dereference; calling initPanel earlier would throw a
        // NullPointerException on the first field.
        initComponents();

        // The listeners are created here but not registered on any widget. Registration happens
        // only in setConfiguration, so m_Conf may stay null until then without any handler reading
        // it.
        m_ItemListener = new ItemListenerImpl();
        m_DocumentListener = new DocumentListenerImpl();

        // Applies input options to the text fields. It touches only widgets and never m_Conf,
        // which is why it can run in the constructor before any configuration exists.
        initPanel();
    }

    /**
     * Initialisierung des Panel.
     */
    private void initPanel() {
        // The master currency field gets the currency options. The fifteen display copies get none
        // because initComponents made them non-editable and unfocusable.
        tfCurrency.setOptionsForCurrency();
        // All fifteen price fields receive the same pair, VORKOMMASTELLEN and NACHKOMMASTELLEN, so
        // they behave alike; a single row cannot be given different limits without its own
        // constants.
        tfPrice1.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice2.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice3.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice4.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice5.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice6.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice7.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice8.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice9.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice10.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice11.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice12.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice13.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice14.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice15.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        // Descriptions get the string option with TEXTLAENGE, 40 in every row.
        tfDescription1.setOptionsForString(TEXTLAENGE);
        tfDescription2.setOptionsForString(TEXTLAENGE);
        tfDescription3.setOptionsForString(TEXTLAENGE);
        tfDescription4.setOptionsForString(TEXTLAENGE);
        tfDescription5.setOptionsForString(TEXTLAENGE);
        tfDescription6.setOptionsForString(TEXTLAENGE);
        tfDescription7.setOptionsForString(TEXTLAENGE);
        tfDescription8.setOptionsForString(TEXTLAENGE);
        tfDescription9.setOptionsForString(TEXTLAENGE);
        tfDescription10.setOptionsForString(TEXTLAENGE);
        tfDescription11.setOptionsForString(TEXTLAENGE);
        tfDescription12.setOptionsForString(TEXTLAENGE);
        tfDescription13.setOptionsForString(TEXTLAENGE);
        tfDescription14.setOptionsForString(TEXTLAENGE);
        tfDescription15.setOptionsForString(TEXTLAENGE);
        // CosPhi fields use the smaller pair, 1 and 2, instead of the price limits, so they accept
        // much shorter numbers than the price column.
        tfCosPhi1.setOptionsForDouble(VORKOMMASTELLEN_COSPHI, NACHKOMMASTELLEN_COSPHI);
        tfCosPhi2.setOptionsForDouble(VORKOMMASTELLEN_COSPHI, NACHKOMMASTELLEN_COSPHI);
        tfCosPhi3.setOptionsForDouble(VORKOMMASTELLEN_COSPHI, NACHKOMMASTELLEN_COSPHI);
        tfCosPhi4.setOptionsForDouble(VORKOMMASTELLEN_COSPHI, NACHKOMMASTELLEN_COSPHI);
        tfCosPhi5.setOptionsForDouble(VORKOMMASTELLEN_COSPHI, NACHKOMMASTELLEN_COSPHI);
        tfCosPhi6.setOptionsForDouble(VORKOMMASTELLEN_COSPHI, NACHKOMMASTELLEN_COSPHI);
        tfCosPhi7.setOptionsForDouble(VORKOMMASTELLEN_COSPHI, NACHKOMMASTELLEN_COSPHI);
        tfCosPhi8.setOptionsForDouble(VORKOMMASTELLEN_COSPHI, NACHKOMMASTELLEN_COSPHI);
        tfCosPhi9.setOptionsForDouble(VORKOMMASTELLEN_COSPHI, NACHKOMMASTELLEN_COSPHI);
        tfCosPhi10.setOptionsForDouble(VORKOMMASTELLEN_COSPHI, NACHKOMMASTELLEN_COSPHI);
        tfCosPhi11.setOptionsForDouble(VORKOMMASTELLEN_COSPHI, NACHKOMMASTELLEN_COSPHI);
        tfCosPhi12.setOptionsForDouble(VORKOMMASTELLEN_COSPHI, NACHKOMMASTELLEN_COSPHI);
        tfCosPhi13.setOptionsForDouble(VORKOMMASTELLEN_COSPHI, NACHKOMMASTELLEN_COSPHI);
        tfCosPhi14.setOptionsForDouble(VORKOMMASTELLEN_COSPHI, NACHKOMMASTELLEN_COSPHI);
        tfCosPhi15.setOptionsForDouble(VORKOMMASTELLEN_COSPHI, NACHKOMMASTELLEN_COSPHI);
    }

    /**
     * Return the name of the tab.
     *
     * @return the name of the tab
     */
    @Override
    public String getName() {
        // Returns the Bundle title rather than the stored component name. The "Form" name set in
        // initComponents is therefore never returned by this method, and callers that read
        // getName, for example to label a tab, always see the localized title.
        return Bundle.Enre_PriceBrackets_Title();
    }

    /**
     * Daten im PriceBracketsPanel setzen.
     *
     * @param iConfigurationItem Parameter
     */
    protected void setConfiguration(final IPriceBracketsConfigurationItem iConfigurationItem) {
        // Stores the item that every later handler writes to; the argument must not be null. Every
        // value read below that is unboxed or followed by toString must be non-null too, otherwise
        // a NullPointerException stops loading partway, with some rows filled and listeners
        // attached while others are not.
        m_Conf = iConfigurationItem;

        // Label.
        lbCurrencyAll.setText(Bundle.Enre_PriceBrackets_Currency());
        // The English labels built in initComponents are replaced with Bundle texts here rather
        // than in the constructor, so they are set when a configuration is loaded. The tooltips
        // and the titled border are handled the same way further down.
        lbDescription.setText(Bundle.Enre_PriceBrackets_PriceBracketsDesc());
        lbType.setText(Bundle.Enre_PriceBrackets_Type());
        lbUnit.setText(Bundle.Enre_PriceBrackets_Unit());
        lbCosPhi.setText(Bundle.Enre_PriceBrackets_CosPhi());
        lbPictureBez.setText(Bundle.Enre_PriceBrackets_PictureBez());
        taPrice.setText(Bundle.Enre_PriceBrackets_PriceUnit());

        // Title & Info-Text.
        ((TitledBorder) (pnlPriceBrackets.getBorder())).setTitle(Bundle.Enre_PriceBrackets_Title());
        // Replaces the HTML hint from initComponents with Bundle text. The title line above casts
        // the border of pnlPriceBrackets to TitledBorder, which holds because initComponents
        // installs one through BorderFactory.createTitledBorder. Putting a different border on
        // that panel would make the cast throw a ClassCastException here.
        epInfoText.setText(Bundle.Enre_PriceBrackets_Infotext());

        // Every widget follows the same order: set its state from m_Conf first, attach the
        // listener afterward. Setting the state after attaching would fire itemStateChanged during
        // loading, write the same value back and run the failure refresh for each row. getValue is
        // unboxed for setSelected, so the stored flag must not be null.
        cbPriceBracketActive1.setSelected(m_Conf.getPriceBracketActive(PG1).getValue());
        // Bracket 1 cannot be switched off from this panel, and that is why ItemListenerImpl has
        // no branch for this checkbox.
        cbPriceBracketActive1.setEnabled(false); // Preisklasse 1 ist fest
        cbPriceBracketActive1.addItemListener(m_ItemListener);
        // setFieldsStatus reads the active flag from m_Conf, not from the checkbox. It therefore
        // works even though the box was just set with no listener attached, and it enables or
        // disables the row's fields to match.
        setFieldsStatus(PG1);

        // Brackets 2 to 15 repeat the same three steps, but their checkboxes stay enabled so the
        // user can toggle them.
        cbPriceBracketActive2.setSelected(m_Conf.getPriceBracketActive(PG2).getValue());
        cbPriceBracketActive2.addItemListener(m_ItemListener);
        setFieldsStatus(PG2);

        cbPriceBracketActive3.setSelected(m_Conf.getPriceBracketActive(PG3).getValue());
        cbPriceBracketActive3.addItemListener(m_ItemListener);
        setFieldsStatus(PG3);

        cbPriceBracketActive4.setSelected(m_Conf.getPriceBracketActive(PG4).getValue());
        cbPriceBracketActive4.addItemListener(m_ItemListener);
        setFieldsStatus(PG4);

        cbPriceBracketActive5.setSelected(m_Conf.getPriceBracketActive(PG5).getValue());
        cbPriceBracketActive5.addItemListener(m_ItemListener);
        setFieldsStatus(PG5);

        cbPriceBracketActive6.setSelected(m_Conf.getPriceBracketActive(PG6).getValue());
        cbPriceBracketActive6.addItemListener(m_ItemListener);
        setFieldsStatus(PG6);

        cbPriceBracketActive7.setSelected(m_Conf.getPriceBracketActive(PG7).getValue());
        cbPriceBracketActive7.addItemListener(m_ItemListener);
        setFieldsStatus(PG7);

        cbPriceBracketActive8.setSelected(m_Conf.getPriceBracketActive(PG8).getValue());
        cbPriceBracketActive8.addItemListener(m_ItemListener);
        setFieldsStatus(PG8);

        cbPriceBracketActive9.setSelected(m_Conf.getPriceBracketActive(PG9).getValue());
        cbPriceBracketActive9.addItemListener(m_ItemListener);
        setFieldsStatus(PG9);

        cbPriceBracketActive10.setSelected(m_Conf.getPriceBracketActive(PG10).getValue());
        cbPriceBracketActive10.addItemListener(m_ItemListener);
        setFieldsStatus(PG10);

        cbPriceBracketActive11.setSelected(m_Conf.getPriceBracketActive(PG11).getValue());
        cbPriceBracketActive11.addItemListener(m_ItemListener);
        setFieldsStatus(PG11);

        cbPriceBracketActive12.setSelected(m_Conf.getPriceBracketActive(PG12).getValue());
        cbPriceBracketActive12.addItemListener(m_ItemListener);
        setFieldsStatus(PG12);

        cbPriceBracketActive13.setSelected(m_Conf.getPriceBracketActive(PG13).getValue());
        cbPriceBracketActive13.addItemListener(m_ItemListener);
        setFieldsStatus(PG13);

        cbPriceBracketActive14.setSelected(m_Conf.getPriceBracketActive(PG14).getValue());
        cbPriceBracketActive14.addItemListener(m_ItemListener);
        setFieldsStatus(PG14);

        cbPriceBracketActive15.setSelected(m_Conf.getPriceBracketActive(PG15).getValue());
        cbPriceBracketActive15.addItemListener(m_ItemListener);
        setFieldsStatus(PG15);

        // The text is set before the document listener is added. In the other order setText would
        // raise document events that store the same description again and send
        // CHANGE_PRICEBRACKET_DESC_1 while loading.
        tfDescription1.setText(m_Conf.getDescription(PG1).getValue());
        tfDescription1.getDocument().addDocumentListener(m_DocumentListener);

        tfDescription2.setText(m_Conf.getDescription(PG2).getValue());
        tfDescription2.getDocument().addDocumentListener(m_DocumentListener);

        tfDescription3.setText(m_Conf.getDescription(PG3).getValue());
        tfDescription3.getDocument().addDocumentListener(m_DocumentListener);

        tfDescription4.setText(m_Conf.getDescription(PG4).getValue());
        tfDescription4.getDocument().addDocumentListener(m_DocumentListener);

        tfDescription5.setText(m_Conf.getDescription(PG5).getValue());
        tfDescription5.getDocument().addDocumentListener(m_DocumentListener);

        tfDescription6.setText(m_Conf.getDescription(PG6).getValue());
        tfDescription6.getDocument().addDocumentListener(m_DocumentListener);

        tfDescription7.setText(m_Conf.getDescription(PG7).getValue());
        tfDescription7.getDocument().addDocumentListener(m_DocumentListener);

        tfDescription8.setText(m_Conf.getDescription(PG8).getValue());
        tfDescription8.getDocument().addDocumentListener(m_DocumentListener);

        tfDescription9.setText(m_Conf.getDescription(PG9).getValue());
        tfDescription9.getDocument().addDocumentListener(m_DocumentListener);

        tfDescription10.setText(m_Conf.getDescription(PG10).getValue());
        tfDescription10.getDocument().addDocumentListener(m_DocumentListener);

        tfDescription11.setText(m_Conf.getDescription(PG11).getValue());
        tfDescription11.getDocument().addDocumentListener(m_DocumentListener);

        tfDescription12.setText(m_Conf.getDescription(PG12).getValue());
        tfDescription12.getDocument().addDocumentListener(m_DocumentListener);

        tfDescription13.setText(m_Conf.getDescription(PG13).getValue());
        tfDescription13.getDocument().addDocumentListener(m_DocumentListener);

        tfDescription14.setText(m_Conf.getDescription(PG14).getValue());
        tfDescription14.getDocument().addDocumentListener(m_DocumentListener);

        tfDescription15.setText(m_Conf.getDescription(PG15).getValue());
        tfDescription15.getDocument().addDocumentListener(m_DocumentListener);

        // The price text comes from toString of the stored value, so that value must not be null.
        // Later edits of the field are read back through tfPrice1.getDoubleValue, not through this
        // text.
        tfPrice1.setText(m_Conf.getPrice(PG1).getValue().toString());
        tfPrice1.getDocument().addDocumentListener(m_DocumentListener);

        tfPrice2.setText(m_Conf.getPrice(PG2).getValue().toString());
        tfPrice2.getDocument().addDocumentListener(m_DocumentListener);

        tfPrice3.setText(m_Conf.getPrice(PG3).getValue().toString());
        tfPrice3.getDocument().addDocumentListener(m_DocumentListener);

        tfPrice4.setText(m_Conf.getPrice(PG4).getValue().toString());
        tfPrice4.getDocument().addDocumentListener(m_DocumentListener);

        tfPrice5.setText(m_Conf.getPrice(PG5).getValue().toString());
        tfPrice5.getDocument().addDocumentListener(m_DocumentListener);

        tfPrice6.setText(m_Conf.getPrice(PG6).getValue().toString());
        tfPrice6.getDocument().addDocumentListener(m_DocumentListener);

        tfPrice7.setText(m_Conf.getPrice(PG7).getValue().toString());
        tfPrice7.getDocument().addDocumentListener(m_DocumentListener);

        tfPrice8.setText(m_Conf.getPrice(PG8).getValue().toString());
        tfPrice8.getDocument().addDocumentListener(m_DocumentListener);

        tfPrice9.setText(m_Conf.getPrice(PG9).getValue().toString());
        tfPrice9.getDocument().addDocumentListener(m_DocumentListener);

        tfPrice10.setText(m_Conf.getPrice(PG10).getValue().toString());
        tfPrice10.getDocument().addDocumentListener(m_DocumentListener);

        tfPrice11.setText(m_Conf.getPrice(PG11).getValue().toString());
        tfPrice11.getDocument().addDocumentListener(m_DocumentListener);

        tfPrice12.setText(m_Conf.getPrice(PG12).getValue().toString());
        tfPrice12.getDocument().addDocumentListener(m_DocumentListener);

        tfPrice13.setText(m_Conf.getPrice(PG13).getValue().toString());
        tfPrice13.getDocument().addDocumentListener(m_DocumentListener);

        tfPrice14.setText(m_Conf.getPrice(PG14).getValue().toString());
        tfPrice14.getDocument().addDocumentListener(m_DocumentListener);

        tfPrice15.setText(m_Conf.getPrice(PG15).getValue().toString());
        tfPrice15.getDocument().addDocumentListener(m_DocumentListener);

        // The listener is attached after setText, so the initial currency text neither copies
        // itself into the fifteen display fields nor writes itself back into m_Conf.
        tfCurrency.setText(m_Conf.getCurrency().getValue());
        tfCurrency.setToolTipText(Bundle.Enre_PriceBrackets_Currency_ToolTip());
        tfCurrency.getDocument().addDocumentListener(m_DocumentListener);
        // The currency listener was not active when the text was set, so the display copies beside
        // each price are filled here explicitly. Without this call they would keep the "EUR" text
        // set in initComponents until the user first edits the currency.
        setCurrencyToFields(m_Conf.getCurrency().getValue());

        // Start füllen der ComboBoxen für Type.
        for (String liElement : m_Conf.getTypeOptions()) {
            // One loop fills all fifteen type combos from the same list in the same order, so
            // index i names the same type in every row. No listener is attached to these combos
            // yet, so the automatic selection of the first added item does not reach m_Conf.
            cobType1.addItem(liElement);
            cobType2.addItem(liElement);
            cobType3.addItem(liElement);
            cobType4.addItem(liElement);
            cobType5.addItem(liElement);
            cobType6.addItem(liElement);
            cobType7.addItem(liElement);
            cobType8.addItem(liElement);
            cobType9.addItem(liElement);
            cobType10.addItem(liElement);
            cobType11.addItem(liElement);
            cobType12.addItem(liElement);
            cobType13.addItem(liElement);
            cobType14.addItem(liElement);
            cobType15.addItem(liElement);
        }

        // The stored type is an index into the list just added. JComboBox.setSelectedIndex accepts
        // -1 to clear the selection and throws IllegalArgumentException for anything below -1 or
        // at or past the item count. The listener is added only afterward, so this selection is
        // not written to m_Conf.
        cobType1.setSelectedIndex(m_Conf.getType(PG1).getValue());
        cobType1.addItemListener(m_ItemListener);

        cobType2.setSelectedIndex(m_Conf.getType(PG2).getValue());
        cobType2.addItemListener(m_ItemListener);

        cobType3.setSelectedIndex(m_Conf.getType(PG3).getValue());
        cobType3.addItemListener(m_ItemListener);

        cobType4.setSelectedIndex(m_Conf.getType(PG4).getValue());
        cobType4.addItemListener(m_ItemListener);

        cobType5.setSelectedIndex(m_Conf.getType(PG5).getValue());
        cobType5.addItemListener(m_ItemListener);

        cobType6.setSelectedIndex(m_Conf.getType(PG6).getValue());
        cobType6.addItemListener(m_ItemListener);

        cobType7.setSelectedIndex(m_Conf.getType(PG7).getValue());
        cobType7.addItemListener(m_ItemListener);

        cobType8.setSelectedIndex(m_Conf.getType(PG8).getValue());
        cobType8.addItemListener(m_ItemListener);

        cobType9.setSelectedIndex(m_Conf.getType(PG9).getValue());
        cobType9.addItemListener(m_ItemListener);

        cobType10.setSelectedIndex(m_Conf.getType(PG10).getValue());
        cobType10.addItemListener(m_ItemListener);

        cobType11.setSelectedIndex(m_Conf.getType(PG11).getValue());
        cobType11.addItemListener(m_ItemListener);

        cobType12.setSelectedIndex(m_Conf.getType(PG12).getValue());
        cobType12.addItemListener(m_ItemListener);

        cobType13.setSelectedIndex(m_Conf.getType(PG13).getValue());
        cobType13.addItemListener(m_ItemListener);

        cobType14.setSelectedIndex(m_Conf.getType(PG14).getValue());
        cobType14.addItemListener(m_ItemListener);

        cobType15.setSelectedIndex(m_Conf.getType(PG15).getValue());
        cobType15.addItemListener(m_ItemListener);

        // fillComboboxUnit loads the unit list m_Conf supplies for this bracket and preselects
        // either index 0 or the default; the next line replaces that with the stored unit. The
        // unit listener is not attached yet, so neither selection is written to m_Conf or sends
        // CHANGE_PRICEBRACKET_UNIT.
        fillComboboxUnit(PG1);
        // The stored unit index must fit the list fillComboboxUnit just loaded, or
        // setSelectedIndex throws IllegalArgumentException.
        cobUnit1.setSelectedIndex(m_Conf.getUnit(PG1).getValue());
        cobUnit1.addItemListener(m_ItemListener);

        fillComboboxUnit(PG2);
        cobUnit2.setSelectedIndex(m_Conf.getUnit(PG2).getValue());
        cobUnit2.addItemListener(m_ItemListener);

        fillComboboxUnit(PG3);
        cobUnit3.setSelectedIndex(m_Conf.getUnit(PG3).getValue());
        cobUnit3.addItemListener(m_ItemListener);

        fillComboboxUnit(PG4);
        cobUnit4.setSelectedIndex(m_Conf.getUnit(PG4).getValue());
        cobUnit4.addItemListener(m_ItemListener);

        fillComboboxUnit(PG5);
        cobUnit5.setSelectedIndex(m_Conf.getUnit(PG5).getValue());
        cobUnit5.addItemListener(m_ItemListener);

        fillComboboxUnit(PG6);
        cobUnit6.setSelectedIndex(m_Conf.getUnit(PG6).getValue());
        cobUnit6.addItemListener(m_ItemListener);

        fillComboboxUnit(PG7);
        cobUnit7.setSelectedIndex(m_Conf.getUnit(PG7).getValue());
        cobUnit7.addItemListener(m_ItemListener);

        fillComboboxUnit(PG8);
        cobUnit8.setSelectedIndex(m_Conf.getUnit(PG8).getValue());
        cobUnit8.addItemListener(m_ItemListener);

        fillComboboxUnit(PG9);
        cobUnit9.setSelectedIndex(m_Conf.getUnit(PG9).getValue());
        cobUnit9.addItemListener(m_ItemListener);

        fillComboboxUnit(PG10);
        cobUnit10.setSelectedIndex(m_Conf.getUnit(PG10).getValue());
        cobUnit10.addItemListener(m_ItemListener);

        fillComboboxUnit(PG11);
        cobUnit11.setSelectedIndex(m_Conf.getUnit(PG11).getValue());
        cobUnit11.addItemListener(m_ItemListener);

        fillComboboxUnit(PG12);
        cobUnit12.setSelectedIndex(m_Conf.getUnit(PG12).getValue());
        cobUnit12.addItemListener(m_ItemListener);

        fillComboboxUnit(PG13);
        cobUnit13.setSelectedIndex(m_Conf.getUnit(PG13).getValue());
        cobUnit13.addItemListener(m_ItemListener);

        fillComboboxUnit(PG14);
        cobUnit14.setSelectedIndex(m_Conf.getUnit(PG14).getValue());
        cobUnit14.addItemListener(m_ItemListener);

        fillComboboxUnit(PG15);
        cobUnit15.setSelectedIndex(m_Conf.getUnit(PG15).getValue());
        cobUnit15.addItemListener(m_ItemListener);

        // Start füllen der ComboBoxen für UnitPower.
        for (String liElement : m_Conf.getUnitPowerOptions()) {
            // Power-unit options come from one shared list, filled into all fifteen combos in the
            // same order, exactly as with the types.
            cobUnitPower1.addItem(liElement);
            cobUnitPower2.addItem(liElement);
            cobUnitPower3.addItem(liElement);
            cobUnitPower4.addItem(liElement);
            cobUnitPower5.addItem(liElement);
            cobUnitPower6.addItem(liElement);
            cobUnitPower7.addItem(liElement);
            cobUnitPower8.addItem(liElement);
            cobUnitPower9.addItem(liElement);
            cobUnitPower10.addItem(liElement);
            cobUnitPower11.addItem(liElement);
            cobUnitPower12.addItem(liElement);
            cobUnitPower13.addItem(liElement);
            cobUnitPower14.addItem(liElement);
            cobUnitPower15.addItem(liElement);
        }

        // The index from getUnitEnergy is applied to the list from getUnitPowerOptions, so both
        // must describe the same order of entries and the index must lie inside that list.
        cobUnitPower1.setSelectedIndex(m_Conf.getUnitEnergy(PG1).getValue());
        cobUnitPower1.addItemListener(m_ItemListener);

        cobUnitPower2.setSelectedIndex(m_Conf.getUnitEnergy(PG2).getValue());
        cobUnitPower2.addItemListener(m_ItemListener);

        cobUnitPower3.setSelectedIndex(m_Conf.getUnitEnergy(PG3).getValue());
        cobUnitPower3.addItemListener(m_ItemListener);

        cobUnitPower4.setSelectedIndex(m_Conf.getUnitEnergy(PG4).getValue());
        cobUnitPower4.addItemListener(m_ItemListener);

        cobUnitPower5.setSelectedIndex(m_Conf.getUnitEnergy(PG5).getValue());
        cobUnitPower5.addItemListener(m_ItemListener);

        cobUnitPower6.setSelectedIndex(m_Conf.getUnitEnergy(PG6).getValue());
        cobUnitPower6.addItemListener(m_ItemListener);

        cobUnitPower7.setSelectedIndex(m_Conf.getUnitEnergy(PG7).getValue());
        cobUnitPower7.addItemListener(m_ItemListener);

        cobUnitPower8.setSelectedIndex(m_Conf.getUnitEnergy(PG8).getValue());
        cobUnitPower8.addItemListener(m_ItemListener);

        cobUnitPower9.setSelectedIndex(m_Conf.getUnitEnergy(PG9).getValue());
        cobUnitPower9.addItemListener(m_ItemListener);

        cobUnitPower10.setSelectedIndex(m_Conf.getUnitEnergy(PG10).getValue());
        cobUnitPower10.addItemListener(m_ItemListener);

        cobUnitPower11.setSelectedIndex(m_Conf.getUnitEnergy(PG11).getValue());
        cobUnitPower11.addItemListener(m_ItemListener);

        cobUnitPower12.setSelectedIndex(m_Conf.getUnitEnergy(PG12).getValue());
        cobUnitPower12.addItemListener(m_ItemListener);

        cobUnitPower13.setSelectedIndex(m_Conf.getUnitEnergy(PG13).getValue());
        cobUnitPower13.addItemListener(m_ItemListener);

        cobUnitPower14.setSelectedIndex(m_Conf.getUnitEnergy(PG14).getValue());
        cobUnitPower14.addItemListener(m_ItemListener);

        cobUnitPower15.setSelectedIndex(m_Conf.getUnitEnergy(PG15).getValue());
        cobUnitPower15.addItemListener(m_ItemListener);
        // Ende füllen der ComboBoxen für UnitPower.

        tfCosPhi1.setText(m_Conf.getCosPhi(PG1).getValue().toString());
        // Every cosPhi field gets the same Bundle tooltip; for tfCosPhi1 this replaces the empty
        // tooltip set in initComponents.
        tfCosPhi1.setToolTipText(Bundle.Enre_PriceBrackets_CosPhi_ToolTip());
        tfCosPhi1.getDocument().addDocumentListener(m_DocumentListener);

        tfCosPhi2.setText(m_Conf.getCosPhi(PG2).getValue().toString());
        tfCosPhi2.setToolTipText(Bundle.Enre_PriceBrackets_CosPhi_ToolTip());
        tfCosPhi2.getDocument().addDocumentListener(m_DocumentListener);

        tfCosPhi3.setText(m_Conf.getCosPhi(PG3).getValue().toString());
        tfCosPhi3.setToolTipText(Bundle.Enre_PriceBrackets_CosPhi_ToolTip());
        tfCosPhi3.getDocument().addDocumentListener(m_DocumentListener);

        tfCosPhi4.setText(m_Conf.getCosPhi(PG4).getValue().toString());
        tfCosPhi4.setToolTipText(Bundle.Enre_PriceBrackets_CosPhi_ToolTip());
        tfCosPhi4.getDocument().addDocumentListener(m_DocumentListener);

        tfCosPhi5.setText(m_Conf.getCosPhi(PG5).getValue().toString());
        tfCosPhi5.setToolTipText(Bundle.Enre_PriceBrackets_CosPhi_ToolTip());
        tfCosPhi5.getDocument().addDocumentListener(m_DocumentListener);

        tfCosPhi6.setText(m_Conf.getCosPhi(PG6).getValue().toString());
        tfCosPhi6.setToolTipText(Bundle.Enre_PriceBrackets_CosPhi_ToolTip());
        tfCosPhi6.getDocument().addDocumentListener(m_DocumentListener);

        tfCosPhi7.setText(m_Conf.getCosPhi(PG7).getValue().toString());
        tfCosPhi7.setToolTipText(Bundle.Enre_PriceBrackets_CosPhi_ToolTip());
        tfCosPhi7.getDocument().addDocumentListener(m_DocumentListener);

        tfCosPhi8.setText(m_Conf.getCosPhi(PG8).getValue().toString());
        tfCosPhi8.setToolTipText(Bundle.Enre_PriceBrackets_CosPhi_ToolTip());
        tfCosPhi8.getDocument().addDocumentListener(m_DocumentListener);

        tfCosPhi9.setText(m_Conf.getCosPhi(PG9).getValue().toString());
        tfCosPhi9.setToolTipText(Bundle.Enre_PriceBrackets_CosPhi_ToolTip());
        tfCosPhi9.getDocument().addDocumentListener(m_DocumentListener);

        tfCosPhi10.setText(m_Conf.getCosPhi(PG10).getValue().toString());
        tfCosPhi10.setToolTipText(Bundle.Enre_PriceBrackets_CosPhi_ToolTip());
        tfCosPhi10.getDocument().addDocumentListener(m_DocumentListener);

        tfCosPhi11.setText(m_Conf.getCosPhi(PG11).getValue().toString());
        tfCosPhi11.setToolTipText(Bundle.Enre_PriceBrackets_CosPhi_ToolTip());
        tfCosPhi11.getDocument().addDocumentListener(m_DocumentListener);

        tfCosPhi12.setText(m_Conf.getCosPhi(PG12).getValue().toString());
        tfCosPhi12.setToolTipText(Bundle.Enre_PriceBrackets_CosPhi_ToolTip());
        tfCosPhi12.getDocument().addDocumentListener(m_DocumentListener);

        tfCosPhi13.setText(m_Conf.getCosPhi(PG13).getValue().toString());
        tfCosPhi13.setToolTipText(Bundle.Enre_PriceBrackets_CosPhi_ToolTip());
        tfCosPhi13.getDocument().addDocumentListener(m_DocumentListener);

        tfCosPhi14.setText(m_Conf.getCosPhi(PG14).getValue().toString());
        tfCosPhi14.setToolTipText(Bundle.Enre_PriceBrackets_CosPhi_ToolTip());
        tfCosPhi14.getDocument().addDocumentListener(m_DocumentListener);

        tfCosPhi15.setText(m_Conf.getCosPhi(PG15).getValue().toString());
        tfCosPhi15.setToolTipText(Bundle.Enre_PriceBrackets_CosPhi_ToolTip());
        tfCosPhi15.getDocument().addDocumentListener(m_DocumentListener);

        // Once every value is loaded, setElementFailureStatus is called before updateFailureStatus
        // reads the hasFailure flags, so an invalid stored currency or cosPhi already shows a red
        // border when the panel first appears.
        m_Conf.setElementFailureStatus();
        updateFailureStatus();
    }

    /**
     * Befüllen der ComboBox "Unit" je nach Auswahl der ComboBox "Type".
     *
     * @param pos Position der ComboBox.
     */
    protected void fillComboboxUnit(final int pos) {
        // Rebuilds one unit combo from m_Conf.getUnitOptions for the given bracket; it is called
        // while loading and whenever that bracket's type changes. Once the combo has the item
        // listener, removing, adding and selecting items raise item events that the listener
        // stores through getUnit(pos).setValue. After a type change the stored unit therefore ends
        // at the index chosen here. A position outside PG1 to PG15 matches no case.
        switch (pos) {
            case PG1:
                // Clearing first keeps the previous type's units from mixing with the new list.
                // With the listener attached, the removal raises a DESELECTED event while the
                // combo is empty, so the unit is briefly stored as -1 before the new list arrives.
                cobUnit1.removeAllItems();
                for (String liElement : m_Conf.getUnitOptions(PG1)) {
                    cobUnit1.addItem(liElement);
                }

                // The index picked in either branch must fit the list just loaded. Index 0
                // requires at least one unit option, and the default index must be below the
                // number of options, otherwise setSelectedIndex throws IllegalArgumentException.
                if (m_Conf.isUnitUserDefinded(PG1)) {
                    // Benutzerdefinierte Unit: Index 0 wählen.
                    cobUnit1.setSelectedIndex(0);
                } else {
                    // Default Wert bei der Unit.
                    cobUnit1.setSelectedIndex(m_Conf.getUnit(PG1).getDefaultValue());
                }
                // Cases PG2 to PG15 below repeat this block, each with its own combo and position.
                break;

            case PG2:
                cobUnit2.removeAllItems();
                for (String liElement : m_Conf.getUnitOptions(PG2)) {
                    cobUnit2.addItem(liElement);
                }

                if (m_Conf.isUnitUserDefinded(PG2)) {
                    // Benutzerdefinierte Unit: Index 0 wählen.
                    cobUnit2.setSelectedIndex(0);
                } else {
                    // Default Wert bei der Unit.
                    cobUnit2.setSelectedIndex(m_Conf.getUnit(PG2).getDefaultValue());
                }
                break;

            case PG3:
                cobUnit3.removeAllItems();
                for (String liElement : m_Conf.getUnitOptions(PG3)) {
                    cobUnit3.addItem(liElement);
                }

                if (m_Conf.isUnitUserDefinded(PG3)) {
                    // Benutzerdefinierte Unit: Index 0 wählen.
                    cobUnit3.setSelectedIndex(0);
                } else {
                    // Default Wert bei der Unit.
                    cobUnit3.setSelectedIndex(m_Conf.getUnit(PG3).getDefaultValue());
                }
                break;

            case PG4:
                cobUnit4.removeAllItems();
                for (String liElement : m_Conf.getUnitOptions(PG4)) {
                    cobUnit4.addItem(liElement);
                }

                if (m_Conf.isUnitUserDefinded(PG4)) {
                    // Benutzerdefinierte Unit: Index 0 wählen.
                    cobUnit4.setSelectedIndex(0);
                } else {
                    // Default Wert bei der Unit.
                    cobUnit4.setSelectedIndex(m_Conf.getUnit(PG4).getDefaultValue());
                }
                break;

            case PG5:
                cobUnit5.removeAllItems();
                for (String liElement : m_Conf.getUnitOptions(PG5)) {
                    cobUnit5.addItem(liElement);
                }

                if (m_Conf.isUnitUserDefinded(PG5)) {
                    // Benutzerdefinierte Unit: Index 0 wählen.
                    cobUnit5.setSelectedIndex(0);
                } else {
                    // Default Wert bei der Unit.
                    cobUnit5.setSelectedIndex(m_Conf.getUnit(PG5).getDefaultValue());
                }
                break;

            case PG6:
                cobUnit6.removeAllItems();
                for (String liElement : m_Conf.getUnitOptions(PG6)) {
                    cobUnit6.addItem(liElement);
                }

                if (m_Conf.isUnitUserDefinded(PG6)) {
                    // Benutzerdefinierte Unit: Index 0 wählen.
                    cobUnit6.setSelectedIndex(0);
                } else {
                    // Default Wert bei der Unit.
                    cobUnit6.setSelectedIndex(m_Conf.getUnit(PG6).getDefaultValue());
                }
                break;

            case PG7:
                cobUnit7.removeAllItems();
                for (String liElement : m_Conf.getUnitOptions(PG7)) {
                    cobUnit7.addItem(liElement);
                }

                if (m_Conf.isUnitUserDefinded(PG7)) {
                    // Benutzerdefinierte Unit: Index 0 wählen.
                    cobUnit7.setSelectedIndex(0);
                } else {
                    // Default Wert bei der Unit.
                    cobUnit7.setSelectedIndex(m_Conf.getUnit(PG7).getDefaultValue());
                }
                break;

            case PG8:
                cobUnit8.removeAllItems();
                for (String liElement : m_Conf.getUnitOptions(PG8)) {
                    cobUnit8.addItem(liElement);
                }

                if (m_Conf.isUnitUserDefinded(PG8)) {
                    // Benutzerdefinierte Unit: Index 0 wählen.
                    cobUnit8.setSelectedIndex(0);
                } else {
                    // Default Wert bei der Unit.
                    cobUnit8.setSelectedIndex(m_Conf.getUnit(PG8).getDefaultValue());
                }
                break;

            case PG9:
                cobUnit9.removeAllItems();
                for (String liElement : m_Conf.getUnitOptions(PG9)) {
                    cobUnit9.addItem(liElement);
                }

                if (m_Conf.isUnitUserDefinded(PG9)) {
                    // Benutzerdefinierte Unit: Index 0 wählen.
                    cobUnit9.setSelectedIndex(0);
                } else {
                    // Default Wert bei der Unit.
                    cobUnit9.setSelectedIndex(m_Conf.getUnit(PG9).getDefaultValue());
                }
                break;

            case PG10:
                cobUnit10.removeAllItems();
                for (String liElement : m_Conf.getUnitOptions(PG10)) {
                    cobUnit10.addItem(liElement);
                }

                if (m_Conf.isUnitUserDefinded(PG10)) {
                    // Benutzerdefinierte Unit: Index 0 wählen.
                    cobUnit10.setSelectedIndex(0);
                } else {
                    // Default Wert bei der Unit.
                    cobUnit10.setSelectedIndex(m_Conf.getUnit(PG10).getDefaultValue());
                }
                break;

            case PG11:
                cobUnit11.removeAllItems();
                for (String liElement : m_Conf.getUnitOptions(PG11)) {
                    cobUnit11.addItem(liElement);
                }

                if (m_Conf.isUnitUserDefinded(PG11)) {
                    // Benutzerdefinierte Unit: Index 0 wählen.
                    cobUnit11.setSelectedIndex(0);
                } else {
                    // Default Wert bei der Unit.
                    cobUnit11.setSelectedIndex(m_Conf.getUnit(PG11).getDefaultValue());
                }
                break;

            case PG12:
                cobUnit12.removeAllItems();
                for (String liElement : m_Conf.getUnitOptions(PG12)) {
                    cobUnit12.addItem(liElement);
                }

                if (m_Conf.isUnitUserDefinded(PG12)) {
                    // Benutzerdefinierte Unit: Index 0 wählen.
                    cobUnit12.setSelectedIndex(0);
                } else {
                    // Default Wert bei der Unit.
                    cobUnit12.setSelectedIndex(m_Conf.getUnit(PG12).getDefaultValue());
                }
                break;

            case PG13:
                cobUnit13.removeAllItems();
                for (String liElement : m_Conf.getUnitOptions(PG13)) {
                    cobUnit13.addItem(liElement);
                }

                if (m_Conf.isUnitUserDefinded(PG13)) {
                    // Benutzerdefinierte Unit: Index 0 wählen.
                    cobUnit13.setSelectedIndex(0);
                } else {
                    // Default Wert bei der Unit.
                    cobUnit13.setSelectedIndex(m_Conf.getUnit(PG13).getDefaultValue());
                }
                break;

            case PG14:
                cobUnit14.removeAllItems();
                for (String liElement : m_Conf.getUnitOptions(PG14)) {
                    cobUnit14.addItem(liElement);
                }

                if (m_Conf.isUnitUserDefinded(PG14)) {
                    // Benutzerdefinierte Unit: Index 0 wählen.
                    cobUnit14.setSelectedIndex(0);
                } else {
                    // Default Wert bei der Unit.
                    cobUnit14.setSelectedIndex(m_Conf.getUnit(PG14).getDefaultValue());
                }
                break;

            case PG15:
                cobUnit15.removeAllItems();
                for (String liElement : m_Conf.getUnitOptions(PG15)) {
                    cobUnit15.addItem(liElement);
                }

                if (m_Conf.isUnitUserDefinded(PG15)) {
                    // Benutzerdefinierte Unit: Index 0 wählen.
                    cobUnit15.setSelectedIndex(0);
                } else {
                    // Default Wert bei der Unit.
                    cobUnit15.setSelectedIndex(m_Conf.getUnit(PG15).getDefaultValue());
                }
                break;
        }
    }

    /**
     * Update Konfigurationsfehlerstatus.
     */
    protected void updateFailureStatus() {
        // Only tfCurrency and the fifteen cosPhi fields get failure borders here; description and
        // price fields are not touched. Each field is first reset to the default, so a flag that
        // has cleared since the last call also clears the red border. It reads m_Conf, so it works
        // only after setConfiguration has run.
        tfCurrency.setBorder(BORDER_DEFAULT);
        // Worked example: if getCurrency().hasFailure() turns true after an edit, tfCurrency goes
        // from Color.LIGHT_GRAY to Color.RED; when a later edit makes it false again, the reset
        // line above returns it to light gray.
        if (m_Conf.getCurrency().hasFailure()) {
            tfCurrency.setBorder(BORDER_FAILURE);
        }

        // Same reset-then-mark pattern per cosPhi field. The flag is asked for every bracket,
        // including inactive ones whose cosPhi field is disabled, so a disabled field can still
        // show a red border.
        tfCosPhi1.setBorder(BORDER_DEFAULT);
        if (m_Conf.getCosPhi(PG1).hasFailure()) {
            tfCosPhi1.setBorder(BORDER_FAILURE);
        }

        tfCosPhi2.setBorder(BORDER_DEFAULT);
        if (m_Conf.getCosPhi(PG2).hasFailure()) {
            tfCosPhi2.setBorder(BORDER_FAILURE);
        }

        tfCosPhi3.setBorder(BORDER_DEFAULT);
        if (m_Conf.getCosPhi(PG3).hasFailure()) {
            tfCosPhi3.setBorder(BORDER_FAILURE);
        }

        tfCosPhi4.setBorder(BORDER_DEFAULT);
        if (m_Conf.getCosPhi(PG4).hasFailure()) {
            tfCosPhi4.setBorder(BORDER_FAILURE);
        }

        tfCosPhi5.setBorder(BORDER_DEFAULT);
        if (m_Conf.getCosPhi(PG5).hasFailure()) {
            tfCosPhi5.setBorder(BORDER_FAILURE);
        }

        tfCosPhi6.setBorder(BORDER_DEFAULT);
        if (m_Conf.getCosPhi(PG6).hasFailure()) {
            tfCosPhi6.setBorder(BORDER_FAILURE);
        }

        tfCosPhi7.setBorder(BORDER_DEFAULT);
        if (m_Conf.getCosPhi(PG7).hasFailure()) {
            tfCosPhi7.setBorder(BORDER_FAILURE);
        }

        tfCosPhi8.setBorder(BORDER_DEFAULT);
        if (m_Conf.getCosPhi(PG8).hasFailure()) {
            tfCosPhi8.setBorder(BORDER_FAILURE);
        }

        tfCosPhi9.setBorder(BORDER_DEFAULT);
        if (m_Conf.getCosPhi(PG9).hasFailure()) {
            tfCosPhi9.setBorder(BORDER_FAILURE);
        }

        tfCosPhi10.setBorder(BORDER_DEFAULT);
        if (m_Conf.getCosPhi(PG10).hasFailure()) {
            tfCosPhi10.setBorder(BORDER_FAILURE);
        }

        tfCosPhi11.setBorder(BORDER_DEFAULT);
        if (m_Conf.getCosPhi(PG11).hasFailure()) {
            tfCosPhi11.setBorder(BORDER_FAILURE);
        }

        tfCosPhi12.setBorder(BORDER_DEFAULT);
        if (m_Conf.getCosPhi(PG12).hasFailure()) {
            tfCosPhi12.setBorder(BORDER_FAILURE);
        }

        tfCosPhi13.setBorder(BORDER_DEFAULT);
        if (m_Conf.getCosPhi(PG13).hasFailure()) {
            tfCosPhi13.setBorder(BORDER_FAILURE);
        }

        tfCosPhi14.setBorder(BORDER_DEFAULT);
        if (m_Conf.getCosPhi(PG14).hasFailure()) {
            tfCosPhi14.setBorder(BORDER_FAILURE);
        }

        tfCosPhi15.setBorder(BORDER_DEFAULT);
        if (m_Conf.getCosPhi(PG15).hasFailure()) {
            tfCosPhi15.setBorder(BORDER_FAILURE);
        }
    }

    /**
     * ItemListener Implementierung.
     */
    class ItemListenerImpl implements ItemListener {

        /**
         * Handles item events from every type, unit and power-unit combo and from checkboxes 2 to
         * 15. Each branch first stores the new selection in m_Conf, then updates dependent
         * widgets, and the method ends by refreshing the failure borders. The branches are
         * separate ifs, but each compares the event source with a different field, so at most one
         * matches per event.
         */
        @Override
        public void itemStateChanged(final ItemEvent e) {
            // Nur SELECTED- und DESELECTED-Events werden ausgewertet.
            if ((e.getStateChange() == ItemEvent.SELECTED) || (e.getStateChange() == ItemEvent.DESELECTED)) {
                // For these widgets getItemSelectable returns the event source itself; the two
                // instanceof checks below split combo events from checkbox events.
                final ItemSelectable selectedItem = e.getItemSelectable();

                if (selectedItem instanceof JComboBox) {
                    // A combo change raises a DESELECTED event for the old item and a SELECTED
                    // event for the new one. Both read getSelectedIndex, which already holds the
                    // new choice, so a matching branch runs twice with the same index. While
                    // fillComboboxUnit has emptied a combo, the index read here is -1.
                    final int selectedIndex = ((JComboBox) selectedItem).getSelectedIndex();

                    // A type change stores the new index, rebuilds the unit list for that bracket,
                    // updates which power-unit and cosPhi fields are usable, and then notifies
                    // with the bracket's own CHANGE_PRICEBRACKET_TYP constant. fillComboboxUnit
                    // runs after setValue, so the unit options and defaults it requests from
                    // m_Conf are asked for with the new type already stored.
                    if (e.getSource() == cobType1) {
                        m_Conf.getType(PG1).setValue(selectedIndex);

                        // Befüllen der ComboBox "Unit" je nach Auswahl der ComboBox
                        // "Type".
                        fillComboboxUnit(PG1);
                        // Re-reads isUnitPower and isUnitReactive for this bracket so that the
                        // power-unit combo and cosPhi field follow the new type and the unit just
                        // chosen by fillComboboxUnit.
                        setDependantFieldsEnabled(PG1);
                        // The type notification comes last, after the unit events raised by
                        // fillComboboxUnit have already sent their CHANGE_PRICEBRACKET_UNIT
                        // notifications, so a listener on m_Conf sees the unit changes first.
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_TYP_1);
                    }

                    // Brackets 2 to 15 repeat the type branch, each with its own combo, position
                    // and CHANGE_PRICEBRACKET_TYP constant.
                    if (e.getSource() == cobType2) {
                        m_Conf.getType(PG2).setValue(selectedIndex);

                        // Befüllen der ComboBox "Unit" je nach Auswahl der ComboBox
                        // "Type".
                        fillComboboxUnit(PG2);
                        setDependantFieldsEnabled(PG2);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_TYP_2);
                    }

                    if (e.getSource() == cobType3) {
                        m_Conf.getType(PG3).setValue(selectedIndex);

                        // Befüllen der ComboBox "Unit" je nach Auswahl der ComboBox
                        // "Type".
                        fillComboboxUnit(PG3);
                        setDependantFieldsEnabled(PG3);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_TYP_3);
                    }

                    if (e.getSource() == cobType4) {
                        m_Conf.getType(PG4).setValue(selectedIndex);

                        // Befüllen der ComboBox "Unit" je nach Auswahl der ComboBox
                        // "Type".
                        fillComboboxUnit(PG4);
                        setDependantFieldsEnabled(PG4);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_TYP_4);
                    }

                    if (e.getSource() == cobType5) {
                        m_Conf.getType(PG5).setValue(selectedIndex);

                        // Befüllen der ComboBox "Unit" je nach Auswahl der ComboBox
                        // "Type".
                        fillComboboxUnit(PG5);
                        setDependantFieldsEnabled(PG5);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_TYP_5);
                    }

                    if (e.getSource() == cobType6) {
                        m_Conf.getType(PG6).setValue(selectedIndex);

                        // Befüllen der ComboBox "Unit" je nach Auswahl der ComboBox
                        // "Type".
                        fillComboboxUnit(PG6);
                        setDependantFieldsEnabled(PG6);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_TYP_6);
                    }

                    if (e.getSource() == cobType7) {
                        m_Conf.getType(PG7).setValue(selectedIndex);

                        // Befüllen der ComboBox "Unit" je nach Auswahl der ComboBox
                        // "Type".
                        fillComboboxUnit(PG7);
                        setDependantFieldsEnabled(PG7);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_TYP_7);
                    }

                    if (e.getSource() == cobType8) {
                        m_Conf.getType(PG8).setValue(selectedIndex);

                        // Befüllen der ComboBox "Unit" je nach Auswahl der ComboBox
                        // "Type".
                        fillComboboxUnit(PG8);
                        setDependantFieldsEnabled(PG8);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_TYP_8);
                    }

                    if (e.getSource() == cobType9) {
                        m_Conf.getType(PG9).setValue(selectedIndex);

                        // Befüllen der ComboBox "Unit" je nach Auswahl der ComboBox
                        // "Type".
                        fillComboboxUnit(PG9);
                        setDependantFieldsEnabled(PG9);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_TYP_9);
                    }

                    if (e.getSource() == cobType10) {
                        m_Conf.getType(PG10).setValue(selectedIndex);

                        // Befüllen der ComboBox "Unit" je nach Auswahl der ComboBox
                        // "Type".
                        fillComboboxUnit(PG10);
                        setDependantFieldsEnabled(PG10);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_TYP_10);
                    }

                    if (e.getSource() == cobType11) {
                        m_Conf.getType(PG11).setValue(selectedIndex);

                        // Befüllen der ComboBox "Unit" je nach Auswahl der ComboBox
                        // "Type".
                        fillComboboxUnit(PG11);
                        setDependantFieldsEnabled(PG11);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_TYP_11);
                    }

                    if (e.getSource() == cobType12) {
                        m_Conf.getType(PG12).setValue(selectedIndex);

                        // Befüllen der ComboBox "Unit" je nach Auswahl der ComboBox
                        // "Type".
                        fillComboboxUnit(PG12);
                        setDependantFieldsEnabled(PG12);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_TYP_12);
                    }

                    if (e.getSource() == cobType13) {
                        m_Conf.getType(PG13).setValue(selectedIndex);

                        // Befüllen der ComboBox "Unit" je nach Auswahl der ComboBox
                        // "Type".
                        fillComboboxUnit(PG13);
                        setDependantFieldsEnabled(PG13);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_TYP_13);
                    }

                    if (e.getSource() == cobType14) {
                        m_Conf.getType(PG14).setValue(selectedIndex);

                        // Befüllen der ComboBox "Unit" je nach Auswahl der ComboBox
                        // "Type".
                        fillComboboxUnit(PG14);
                        setDependantFieldsEnabled(PG14);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_TYP_14);
                    }

                    if (e.getSource() == cobType15) {
                        m_Conf.getType(PG15).setValue(selectedIndex);

                        // Befüllen der ComboBox "Unit" je nach Auswahl der ComboBox
                        // "Type".
                        fillComboboxUnit(PG15);
                        setDependantFieldsEnabled(PG15);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_TYP_15);
                    }

                    // A unit change stores the index and sends the shared CHANGE_PRICEBRACKET_UNIT
                    // constant, which does not say which bracket changed. These branches also run
                    // while fillComboboxUnit rebuilds a list, and each such run also refreshes the
                    // failure borders at the end of the method.
                    if (e.getSource() == cobUnit1) {
                        m_Conf.getUnit(PG1).setValue(selectedIndex);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_UNIT);
                    }

                    if (e.getSource() == cobUnit2) {
                        m_Conf.getUnit(PG2).setValue(selectedIndex);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_UNIT);
                    }

                    if (e.getSource() == cobUnit3) {
                        m_Conf.getUnit(PG3).setValue(selectedIndex);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_UNIT);
                    }

                    if (e.getSource() == cobUnit4) {
                        m_Conf.getUnit(PG4).setValue(selectedIndex);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_UNIT);
                    }

                    if (e.getSource() == cobUnit5) {
                        m_Conf.getUnit(PG5).setValue(selectedIndex);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_UNIT);
                    }

                    if (e.getSource() == cobUnit6) {
                        m_Conf.getUnit(PG6).setValue(selectedIndex);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_UNIT);
                    }

                    if (e.getSource() == cobUnit7) {
                        m_Conf.getUnit(PG7).setValue(selectedIndex);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_UNIT);
                    }

                    if (e.getSource() == cobUnit8) {
                        m_Conf.getUnit(PG8).setValue(selectedIndex);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_UNIT);
                    }

                    if (e.getSource() == cobUnit9) {
                        m_Conf.getUnit(PG9).setValue(selectedIndex);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_UNIT);
                    }

                    if (e.getSource() == cobUnit10) {
                        m_Conf.getUnit(PG10).setValue(selectedIndex);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_UNIT);
                    }

                    if (e.getSource() == cobUnit11) {
                        m_Conf.getUnit(PG11).setValue(selectedIndex);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_UNIT);
                    }

                    if (e.getSource() == cobUnit12) {
                        m_Conf.getUnit(PG12).setValue(selectedIndex);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_UNIT);
                    }

                    if (e.getSource() == cobUnit13) {
                        m_Conf.getUnit(PG13).setValue(selectedIndex);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_UNIT);
                    }

                    if (e.getSource() == cobUnit14) {
                        m_Conf.getUnit(PG14).setValue(selectedIndex);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_UNIT);
                    }

                    if (e.getSource() == cobUnit15) {
                        m_Conf.getUnit(PG15).setValue(selectedIndex);
                        m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_UNIT);
                    }

                    // Power-unit selections are stored through getUnitEnergy with no
                    // informationHasChanged call; only the failure refresh at the end of the
                    // method follows them.
                    if (e.getSource() == cobUnitPower1) {
                        m_Conf.getUnitEnergy(PG1).setValue(selectedIndex);
                    }

                    if (e.getSource() == cobUnitPower2) {
                        m_Conf.getUnitEnergy(PG2).setValue(selectedIndex);
                    }

                    if (e.getSource() == cobUnitPower3) {
                        m_Conf.getUnitEnergy(PG3).setValue(selectedIndex);
                    }

                    if (e.getSource() == cobUnitPower4) {
                        m_Conf.getUnitEnergy(PG4).setValue(selectedIndex);
                    }

                    if (e.getSource() == cobUnitPower5) {
                        m_Conf.getUnitEnergy(PG5).setValue(selectedIndex);
                    }

                    if (e.getSource() == cobUnitPower6) {
                        m_Conf.getUnitEnergy(PG6).setValue(selectedIndex);
                    }

                    if (e.getSource() == cobUnitPower7) {
                        m_Conf.getUnitEnergy(PG7).setValue(selectedIndex);
                    }

                    if (e.getSource() == cobUnitPower8) {
                        m_Conf.getUnitEnergy(PG8).setValue(selectedIndex);
                    }

                    if (e.getSource() == cobUnitPower9) {
                        m_Conf.getUnitEnergy(PG9).setValue(selectedIndex);
                    }

                    if (e.getSource() == cobUnitPower10) {
                        m_Conf.getUnitEnergy(PG10).setValue(selectedIndex);
                    }

                    if (e.getSource() == cobUnitPower11) {
                        m_Conf.getUnitEnergy(PG11).setValue(selectedIndex);
                    }

                    if (e.getSource() == cobUnitPower12) {
                        m_Conf.getUnitEnergy(PG12).setValue(selectedIndex);
                    }

                    if (e.getSource() == cobUnitPower13) {
                        m_Conf.getUnitEnergy(PG13).setValue(selectedIndex);
                    }

                    if (e.getSource() == cobUnitPower14) {
                        m_Conf.getUnitEnergy(PG14).setValue(selectedIndex);
                    }

                    if (e.getSource() == cobUnitPower15) {
                        m_Conf.getUnitEnergy(PG15).setValue(selectedIndex);
                    }
                }

                if (selectedItem instanceof JCheckBox) {
                    // A checkbox raises one event per toggle, not two like a combo, and isSelected
                    // already holds the state after the toggle.
                    final boolean isSelected = ((JCheckBox) selectedItem).isSelected();

                    // No branch exists for cbPriceBracketActive1, which setConfiguration disables.
                    // Each branch writes the flag to m_Conf before calling setFieldsStatus,
                    // because setFieldsStatus reads the flag from m_Conf, not from the box;
                    // swapping the two lines would apply the previous state to the row's fields.
                    if (e.getSource() == cbPriceBracketActive2) {
                        // Worked example: unticking box 4 stores false for PG4, then
                        // setFieldsStatus(PG4) disables that row's description, price, type, unit,
                        // power-unit and cosPhi widgets.
                        m_Conf.getPriceBracketActive(PG2).setValue(isSelected);
                        setFieldsStatus(PG2);
                    }

                    if (e.getSource() == cbPriceBracketActive3) {
                        m_Conf.getPriceBracketActive(PG3).setValue(isSelected);
                        setFieldsStatus(PG3);
                    }

                    if (e.getSource() == cbPriceBracketActive4) {
                        m_Conf.getPriceBracketActive(PG4).setValue(isSelected);
                        setFieldsStatus(PG4);
                    }

                    if (e.getSource() == cbPriceBracketActive5) {
                        m_Conf.getPriceBracketActive(PG5).setValue(isSelected);
                        setFieldsStatus(PG5);
                    }

                    if (e.getSource() == cbPriceBracketActive6) {
                        m_Conf.getPriceBracketActive(PG6).setValue(isSelected);
                        setFieldsStatus(PG6);
                    }

                    if (e.getSource() == cbPriceBracketActive7) {
                        m_Conf.getPriceBracketActive(PG7).setValue(isSelected);
                        setFieldsStatus(PG7);
                    }

                    if (e.getSource() == cbPriceBracketActive8) {
                        m_Conf.getPriceBracketActive(PG8).setValue(isSelected);
                        setFieldsStatus(PG8);
                    }

                    if (e.getSource() == cbPriceBracketActive9) {
                        m_Conf.getPriceBracketActive(PG9).setValue(isSelected);
                        setFieldsStatus(PG9);
                    }

                    if (e.getSource() == cbPriceBracketActive10) {
                        m_Conf.getPriceBracketActive(PG10).setValue(isSelected);
                        setFieldsStatus(PG10);
                    }

                    if (e.getSource() == cbPriceBracketActive11) {
                        m_Conf.getPriceBracketActive(PG11).setValue(isSelected);
                        setFieldsStatus(PG11);
                    }

                    if (e.getSource() == cbPriceBracketActive12) {
                        m_Conf.getPriceBracketActive(PG12).setValue(isSelected);
                        setFieldsStatus(PG12);
                    }

                    if (e.getSource() == cbPriceBracketActive13) {
                        m_Conf.getPriceBracketActive(PG13).setValue(isSelected);
                        setFieldsStatus(PG13);
                    }

                    if (e.getSource() == cbPriceBracketActive14) {
                        m_Conf.getPriceBracketActive(PG14).setValue(isSelected);
                        setFieldsStatus(PG14);
                    }

                    if (e.getSource() == cbPriceBracketActive15) {
                        m_Conf.getPriceBracketActive(PG15).setValue(isSelected);
                        setFieldsStatus(PG15);
                    }

                    // Sent after every checkbox event, whichever box it came from, with one shared
                    // constant rather than a per-bracket one.
                    m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_ID);
                }

                // Prüfe vollständig, ob es fehlerhafte Eingaben im PriceBracketsPanel
                // gibt.
                m_Conf.setElementFailureStatus();
                // Runs for every handled event, combo or checkbox alike: setElementFailureStatus
                // runs first and updateFailureStatus then repaints the borders from the resulting
                // flags. Swapping the two calls would paint borders from the flags of the previous
                // edit.
                updateFailureStatus();
            }
        }
    }

    /**
     * Setzen der Enables für die abhängigen Felder.
     *
     * @param position welche Preisgruppe
     */
    private void setDependantFieldsEnabled(final int position) {
        // Enables the power-unit combo when m_Conf.isUnitPower is true for the bracket and the
        // cosPhi field when isUnitReactive is true, so m_Conf must already hold the current type
        // and unit. The active flag is not checked here, which is why setFieldsStatus calls it
        // only for active brackets. Example: isUnitPower true and isUnitReactive false gives an
        // enabled power-unit combo and a disabled cosPhi field.
        switch (position) {
            case PG1:
                cobUnitPower1.setEnabled(m_Conf.isUnitPower(position));
                tfCosPhi1.setEnabled(m_Conf.isUnitReactive(position));
                break;

            case PG2:
                cobUnitPower2.setEnabled(m_Conf.isUnitPower(position));
                tfCosPhi2.setEnabled(m_Conf.isUnitReactive(position));
                break;

            case PG3:
                cobUnitPower3.setEnabled(m_Conf.isUnitPower(position));
                tfCosPhi3.setEnabled(m_Conf.isUnitReactive(position));
                break;

            case PG4:
                cobUnitPower4.setEnabled(m_Conf.isUnitPower(position));
                tfCosPhi4.setEnabled(m_Conf.isUnitReactive(position));
                break;

            case PG5:
                cobUnitPower5.setEnabled(m_Conf.isUnitPower(position));
                tfCosPhi5.setEnabled(m_Conf.isUnitReactive(position));
                break;

            case PG6:
                cobUnitPower6.setEnabled(m_Conf.isUnitPower(position));
                tfCosPhi6.setEnabled(m_Conf.isUnitReactive(position));
                break;

            case PG7:
                cobUnitPower7.setEnabled(m_Conf.isUnitPower(position));
                tfCosPhi7.setEnabled(m_Conf.isUnitReactive(position));
                break;

            case PG8:
                cobUnitPower8.setEnabled(m_Conf.isUnitPower(position));
                tfCosPhi8.setEnabled(m_Conf.isUnitReactive(position));
                break;

            case PG9:
                cobUnitPower9.setEnabled(m_Conf.isUnitPower(position));
                tfCosPhi9.setEnabled(m_Conf.isUnitReactive(position));
                break;

            case PG10:
                cobUnitPower10.setEnabled(m_Conf.isUnitPower(position));
                tfCosPhi10.setEnabled(m_Conf.isUnitReactive(position));
                break;

            case PG11:
                cobUnitPower11.setEnabled(m_Conf.isUnitPower(position));
                tfCosPhi11.setEnabled(m_Conf.isUnitReactive(position));
                break;

            case PG12:
                cobUnitPower12.setEnabled(m_Conf.isUnitPower(position));
                tfCosPhi12.setEnabled(m_Conf.isUnitReactive(position));
                break;

            case PG13:
                cobUnitPower13.setEnabled(m_Conf.isUnitPower(position));
                tfCosPhi13.setEnabled(m_Conf.isUnitReactive(position));
                break;

            case PG14:
                cobUnitPower14.setEnabled(m_Conf.isUnitPower(position));
                tfCosPhi14.setEnabled(m_Conf.isUnitReactive(position));
                break;

            case PG15:
                cobUnitPower15.setEnabled(m_Conf.isUnitPower(position));
                tfCosPhi15.setEnabled(m_Conf.isUnitReactive(position));
                break;
        }
    }

    /**
     * Setzen der Enables für die abhängigen Felder.
     *
     * @param position welche Preisgruppe
     */
    private void setFieldsStatus(final int position) {
        // Reads the active flag from m_Conf, so callers must store a checkbox change there first.
        // For an active bracket setDependantFieldsEnabled decides the power-unit and cosPhi
        // fields, and the switch enables description, price, type and unit. For an inactive
        // bracket all six widgets of the row are disabled.
        final boolean isSelected = m_Conf.getPriceBracketActive(position).getValue();

        // Only the active case looks at type and unit; in the inactive case the switch below turns
        // the power-unit and cosPhi fields off whatever the type is.
        if (isSelected == true) {
            // Wenn die jeweilige Preisgruppe aktiv ist, werden die Felder für den
            // CosPhi und die Power in Abhängigkeit der gewählten "Type" und "Unit" Enabled.
            setDependantFieldsEnabled(position);
        }

        // "isSelected" (ob die Preisgruppe aktiv ist) bestimmt das enable der Komponenten.
        switch (position) {
            // Bracket 1 has no description, price, type or unit lines here, so those widgets keep
            // their current enabled state. Its power-unit and cosPhi fields are disabled only if
            // m_Conf stores bracket 1 as inactive.
            case PG1:
                if (isSelected == false) {
                    // Preisgruppe 1 ist fest vorgegeben und kann nicht abgewählt werden.
                    cobUnitPower1.setEnabled(isSelected);
                    tfCosPhi1.setEnabled(isSelected);
                }
                break;

            case PG2:
                // Worked example for bracket 2: when it is inactive these four are disabled and
                // the block below disables the power unit and cosPhi, so the whole row is locked.
                // When it is active these four are enabled, and the other two keep what
                // setDependantFieldsEnabled already decided.
                tfDescription2.setEnabled(isSelected);
                tfPrice2.setEnabled(isSelected);
                cobType2.setEnabled(isSelected);
                cobUnit2.setEnabled(isSelected);

                // The power-unit and cosPhi fields are set only in the inactive case, so in the
                // active case this switch does not override the type-based decision made above.
                if (isSelected == false) {
                    cobUnitPower2.setEnabled(isSelected);
                    tfCosPhi2.setEnabled(isSelected);
                }
                break;

            case PG3:
                tfDescription3.setEnabled(isSelected);
                tfPrice3.setEnabled(isSelected);
                cobType3.setEnabled(isSelected);
                cobUnit3.setEnabled(isSelected);

                if (isSelected == false) {
                    cobUnitPower3.setEnabled(isSelected);
                    tfCosPhi3.setEnabled(isSelected);
                }
                break;

            case PG4:
                tfDescription4.setEnabled(isSelected);
                tfPrice4.setEnabled(isSelected);
                cobType4.setEnabled(isSelected);
                cobUnit4.setEnabled(isSelected);

                if (isSelected == false) {
                    cobUnitPower4.setEnabled(isSelected);
                    tfCosPhi4.setEnabled(isSelected);
                }
                break;

            case PG5:
                tfDescription5.setEnabled(isSelected);
                tfPrice5.setEnabled(isSelected);
                cobType5.setEnabled(isSelected);
                cobUnit5.setEnabled(isSelected);

                if (isSelected == false) {
                    cobUnitPower5.setEnabled(isSelected);
                    tfCosPhi5.setEnabled(isSelected);
                }
                break;

            case PG6:
                tfDescription6.setEnabled(isSelected);
                tfPrice6.setEnabled(isSelected);
                cobType6.setEnabled(isSelected);
                cobUnit6.setEnabled(isSelected);

                if (isSelected == false) {
                    cobUnitPower6.setEnabled(isSelected);
                    tfCosPhi6.setEnabled(isSelected);
                }
                break;

            case PG7:
                tfDescription7.setEnabled(isSelected);
                tfPrice7.setEnabled(isSelected);
                cobType7.setEnabled(isSelected);
                cobUnit7.setEnabled(isSelected);

                if (isSelected == false) {
                    cobUnitPower7.setEnabled(isSelected);
                    tfCosPhi7.setEnabled(isSelected);
                }
                break;

            case PG8:
                tfDescription8.setEnabled(isSelected);
                tfPrice8.setEnabled(isSelected);
                cobType8.setEnabled(isSelected);
                cobUnit8.setEnabled(isSelected);

                if (isSelected == false) {
                    cobUnitPower8.setEnabled(isSelected);
                    tfCosPhi8.setEnabled(isSelected);
                }
                break;

            case PG9:
                tfDescription9.setEnabled(isSelected);
                tfPrice9.setEnabled(isSelected);
                cobType9.setEnabled(isSelected);
                cobUnit9.setEnabled(isSelected);

                if (isSelected == false) {
                    cobUnitPower9.setEnabled(isSelected);
                    tfCosPhi9.setEnabled(isSelected);
                }
                break;

            case PG10:
                tfDescription10.setEnabled(isSelected);
                tfPrice10.setEnabled(isSelected);
                cobType10.setEnabled(isSelected);
                cobUnit10.setEnabled(isSelected);

                if (isSelected == false) {
                    cobUnitPower10.setEnabled(isSelected);
                    tfCosPhi10.setEnabled(isSelected);
                }
                break;

            case PG11:
                tfDescription11.setEnabled(isSelected);
                tfPrice11.setEnabled(isSelected);
                cobType11.setEnabled(isSelected);
                cobUnit11.setEnabled(isSelected);

                if (isSelected == false) {
                    cobUnitPower11.setEnabled(isSelected);
                    tfCosPhi11.setEnabled(isSelected);
                }
                break;

            case PG12:
                tfDescription12.setEnabled(isSelected);
                tfPrice12.setEnabled(isSelected);
                cobType12.setEnabled(isSelected);
                cobUnit12.setEnabled(isSelected);

                if (isSelected == false) {
                    cobUnitPower12.setEnabled(isSelected);
                    tfCosPhi12.setEnabled(isSelected);
                }
                break;

            case PG13:
                tfDescription13.setEnabled(isSelected);
                tfPrice13.setEnabled(isSelected);
                cobType13.setEnabled(isSelected);
                cobUnit13.setEnabled(isSelected);

                if (isSelected == false) {
                    cobUnitPower13.setEnabled(isSelected);
                    tfCosPhi13.setEnabled(isSelected);
                }
                break;

            case PG14:
                tfDescription14.setEnabled(isSelected);
                tfPrice14.setEnabled(isSelected);
                cobType14.setEnabled(isSelected);
                cobUnit14.setEnabled(isSelected);

                if (isSelected == false) {
                    cobUnitPower14.setEnabled(isSelected);
                    tfCosPhi14.setEnabled(isSelected);
                }
                break;

            case PG15:
                tfDescription15.setEnabled(isSelected);
                tfPrice15.setEnabled(isSelected);
                cobType15.setEnabled(isSelected);
                cobUnit15.setEnabled(isSelected);

                if (isSelected == false) {
                    cobUnitPower15.setEnabled(isSelected);
                    tfCosPhi15.setEnabled(isSelected);
                }
                break;
        }
    }

    /**
     * DocumentListener Implementierung.
     */
    private class DocumentListenerImpl implements DocumentListener {

        /**
         * Insert, remove and attribute-change callbacks all lead to updateFromDocumentChange, so
         * typing, deleting and pasting each store the field's full current content in m_Conf.
         */
        @Override
        public void insertUpdate(final DocumentEvent evt) {
            updateFromDocumentChange(evt);
        }

        @Override
        public void removeUpdate(final DocumentEvent evt) {
            updateFromDocumentChange(evt);
        }

        @Override
        public void changedUpdate(final DocumentEvent evt) {
            updateFromDocumentChange(evt);
        }
    }

    /**
     * Setze die Währung in alle Felder der Preise.
     *
     * @param cur die Währung
     */
    private void setCurrencyToFields(final String cur) {
        // Copies one currency text into all fifteen read-only fields beside the prices. Those
        // fields have no document listener, so these setText calls cause no further updates. It is
        // called once while loading and again on every edit of tfCurrency.
        tfCurrency1.setText(cur);
        tfCurrency2.setText(cur);
        tfCurrency3.setText(cur);
        tfCurrency4.setText(cur);
        tfCurrency5.setText(cur);
        tfCurrency6.setText(cur);
        tfCurrency7.setText(cur);
        tfCurrency8.setText(cur);
        tfCurrency9.setText(cur);
        tfCurrency10.setText(cur);
        tfCurrency11.setText(cur);
        tfCurrency12.setText(cur);
        tfCurrency13.setText(cur);
        tfCurrency14.setText(cur);
        tfCurrency15.setText(cur);
    }

    /**
     * Update alle Eingaben.
     *
     * @param evt DocumentEvent.
     */
    private void updateFromDocumentChange(final DocumentEvent evt) {
        // Finds the edited field by comparing the event's document with each field's document and
        // writes the new value to m_Conf. As in the item listener, the ifs are independent but at
        // most one document matches. It runs on every keystroke, so partial input such as a
        // half-typed number is stored as well, and each run ends with a failure-border refresh.
        if (evt.getDocument() == tfCurrency.getDocument()) {
            // Die Währung gilt für alle Preise.
            final String cur = tfCurrency.getText();
            // The currency text goes to m_Conf as it stands, even when empty. No
            // informationHasChanged call is made for it.
            m_Conf.getCurrency().setValue(cur);
            // The display copies follow the master field at once, keystroke by keystroke.
            setCurrencyToFields(cur);
        }

        // The price the user typed reaches m_Conf only through this chain of document comparisons;
        // no other code path writes prices.
        if (evt.getDocument() == tfPrice1.getDocument()) {
            // The result of getDoubleValue is stored as it is; what it gives for text it cannot
            // read is decided inside ExtTextField, not here.
            m_Conf.getPrice(PG1).setValue(tfPrice1.getDoubleValue());
        }

        if (evt.getDocument() == tfPrice2.getDocument()) {
            m_Conf.getPrice(PG2).setValue(tfPrice2.getDoubleValue());
        }

        if (evt.getDocument() == tfPrice3.getDocument()) {
            m_Conf.getPrice(PG3).setValue(tfPrice3.getDoubleValue());
        }

        if (evt.getDocument() == tfPrice4.getDocument()) {
            m_Conf.getPrice(PG4).setValue(tfPrice4.getDoubleValue());
        }

        if (evt.getDocument() == tfPrice5.getDocument()) {
            m_Conf.getPrice(PG5).setValue(tfPrice5.getDoubleValue());
        }

        if (evt.getDocument() == tfPrice6.getDocument()) {
            m_Conf.getPrice(PG6).setValue(tfPrice6.getDoubleValue());
        }

        if (evt.getDocument() == tfPrice7.getDocument()) {
            m_Conf.getPrice(PG7).setValue(tfPrice7.getDoubleValue());
        }

        if (evt.getDocument() == tfPrice8.getDocument()) {
            m_Conf.getPrice(PG8).setValue(tfPrice8.getDoubleValue());
        }

        if (evt.getDocument() == tfPrice9.getDocument()) {
            m_Conf.getPrice(PG9).setValue(tfPrice9.getDoubleValue());
        }

        if (evt.getDocument() == tfPrice10.getDocument()) {
            m_Conf.getPrice(PG10).setValue(tfPrice10.getDoubleValue());
        }

        if (evt.getDocument() == tfPrice11.getDocument()) {
            m_Conf.getPrice(PG11).setValue(tfPrice11.getDoubleValue());
        }

        if (evt.getDocument() == tfPrice12.getDocument()) {
            m_Conf.getPrice(PG12).setValue(tfPrice12.getDoubleValue());
        }

        if (evt.getDocument() == tfPrice13.getDocument()) {
            m_Conf.getPrice(PG13).setValue(tfPrice13.getDoubleValue());
        }

        if (evt.getDocument() == tfPrice14.getDocument()) {
            m_Conf.getPrice(PG14).setValue(tfPrice14.getDoubleValue());
        }

        if (evt.getDocument() == tfPrice15.getDocument()) {
            m_Conf.getPrice(PG15).setValue(tfPrice15.getDoubleValue());
        }


        // Descriptions are stored as raw text, and each change sends the bracket's own
        // CHANGE_PRICEBRACKET_DESC constant, once per keystroke.
        if (evt.getDocument() == tfDescription1.getDocument()) {
            m_Conf.getDescription(PG1).setValue(tfDescription1.getText());
            m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_DESC_1);
        }

        if (evt.getDocument() == tfDescription2.getDocument()) {
            m_Conf.getDescription(PG2).setValue(tfDescription2.getText());
            m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_DESC_2);
        }

        if (evt.getDocument() == tfDescription3.getDocument()) {
            m_Conf.getDescription(PG3).setValue(tfDescription3.getText());
            m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_DESC_3);
        }

        if (evt.getDocument() == tfDescription4.getDocument()) {
            m_Conf.getDescription(PG4).setValue(tfDescription4.getText());
            m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_DESC_4);
        }

        if (evt.getDocument() == tfDescription5.getDocument()) {
            m_Conf.getDescription(PG5).setValue(tfDescription5.getText());
            m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_DESC_5);
        }

        if (evt.getDocument() == tfDescription6.getDocument()) {
            m_Conf.getDescription(PG6).setValue(tfDescription6.getText());
            m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_DESC_6);
        }

        if (evt.getDocument() == tfDescription7.getDocument()) {
            m_Conf.getDescription(PG7).setValue(tfDescription7.getText());
            m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_DESC_7);
        }

        if (evt.getDocument() == tfDescription8.getDocument()) {
            m_Conf.getDescription(PG8).setValue(tfDescription8.getText());
            m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_DESC_8);
        }

        if (evt.getDocument() == tfDescription9.getDocument()) {
            m_Conf.getDescription(PG9).setValue(tfDescription9.getText());
            m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_DESC_9);
        }

        if (evt.getDocument() == tfDescription10.getDocument()) {
            m_Conf.getDescription(PG10).setValue(tfDescription10.getText());
            m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_DESC_10);
        }

        if (evt.getDocument() == tfDescription11.getDocument()) {
            m_Conf.getDescription(PG11).setValue(tfDescription11.getText());
            m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_DESC_11);
        }

        if (evt.getDocument() == tfDescription12.getDocument()) {
            m_Conf.getDescription(PG12).setValue(tfDescription12.getText());
            m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_DESC_12);
        }

        if (evt.getDocument() == tfDescription13.getDocument()) {
            m_Conf.getDescription(PG13).setValue(tfDescription13.getText());
            m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_DESC_13);
        }

        if (evt.getDocument() == tfDescription14.getDocument()) {
            m_Conf.getDescription(PG14).setValue(tfDescription14.getText());
            m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_DESC_14);
        }

        if (evt.getDocument() == tfDescription15.getDocument()) {
            m_Conf.getDescription(PG15).setValue(tfDescription15.getText());
            m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_DESC_15);
        }

        if (evt.getDocument() == tfCosPhi1.getDocument()) {
            // The current cosPhi value is replaced on every change, even when getDoubleValue gives
            // null; only the initial-value update below is guarded against null.
            m_Conf.getCosPhi(PG1).setValue(tfCosPhi1.getDoubleValue());

            // Der neue CosPhi wird nur dann auch als InitialValue übernommen, wenn:
            // - der bisherige Initialwert 1 ist und der neue Wert zwischen 0 und 1 liegt
            // - oder der bisherige Initialwert kleiner 1 ist und der neue Wert 1 ist
            if (tfCosPhi1.getDoubleValue() != null) {
                // Java precedence groups this as (initial == 1 and 0 < value < 1) or (initial < 1
                // and value == 1). Examples: initial 1.0, new 0.9, the first group holds and the
                // initial becomes 0.9. Initial 0.9, new 1, the second holds and the initial
                // becomes 1.0. Initial 0.9, new 0.8, neither holds, so nothing changes or is sent.
                // Initial 1.0, new 0 fails value > 0.
                if ((m_Conf.getCosPhi(PG1).getInitialValue().doubleValue() == 1.0D) && (m_Conf.getCosPhi(PG1).getValue() < 1.0D) && (m_Conf.getCosPhi(PG1).getValue() > 0.0D) ||
                        (m_Conf.getCosPhi(PG1).getInitialValue() < 1.0D) && (m_Conf.getCosPhi(PG1).getValue().doubleValue() == 1.0D)) {
                    // getDoubleValue is read again here instead of reusing the value stored above.
                    // getInitialValue must not be null, since the condition above unboxes it.
                    m_Conf.getCosPhi(PG1).setInitialValue(tfCosPhi1.getDoubleValue());
                    // The per-bracket CHANGE_PRICEBRACKET_COSPHI constant is sent only when the
                    // initial value moves, not on every cosPhi edit.
                    m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_COSPHI_1);
                }
            }
        }

        // Brackets 2 to 15 repeat the cosPhi block, each with its own field, position and
        // CHANGE_PRICEBRACKET_COSPHI constant.
        if (evt.getDocument() == tfCosPhi2.getDocument()) {
            m_Conf.getCosPhi(PG2).setValue(tfCosPhi2.getDoubleValue());

            // Der neue CosPhi wird nur dann auch als InitialValue übernommen, wenn:
            // - der bisherige Initialwert 1 ist und der neue Wert zwischen 0 und 1 liegt
            // - oder der bisherige Initialwert kleiner 1 ist und der neue Wert 1 ist
            if (tfCosPhi2.getDoubleValue() != null) {
                if ((m_Conf.getCosPhi(PG2).getInitialValue().doubleValue() == 1.0D) && (m_Conf.getCosPhi(PG2).getValue() < 1.0D) && (m_Conf.getCosPhi(PG2).getValue() > 0.0D) ||
                        (m_Conf.getCosPhi(PG2).getInitialValue() < 1.0D) && (m_Conf.getCosPhi(PG2).getValue().doubleValue() == 1.0D)) {
                    m_Conf.getCosPhi(PG2).setInitialValue(tfCosPhi2.getDoubleValue());
                    m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_COSPHI_2);
                }
            }
        }

        if (evt.getDocument() == tfCosPhi3.getDocument()) {
            m_Conf.getCosPhi(PG3).setValue(tfCosPhi3.getDoubleValue());

            // Der neue CosPhi wird nur dann auch als InitialValue übernommen, wenn:
            // - der bisherige Initialwert 1 ist und der neue Wert zwischen 0 und 1 liegt
            // - oder der bisherige Initialwert kleiner 1 ist und der neue Wert 1 ist
            if (tfCosPhi3.getDoubleValue() != null) {
                if ((m_Conf.getCosPhi(PG3).getInitialValue().doubleValue() == 1.0D) && (m_Conf.getCosPhi(PG3).getValue() < 1.0D) && (m_Conf.getCosPhi(PG3).getValue() > 0.0D) ||
                        (m_Conf.getCosPhi(PG3).getInitialValue() < 1.0D) && (m_Conf.getCosPhi(PG3).getValue().doubleValue() == 1.0D)) {
                    m_Conf.getCosPhi(PG3).setInitialValue(tfCosPhi3.getDoubleValue());
                    m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_COSPHI_3);
                }
            }
        }

        if (evt.getDocument() == tfCosPhi4.getDocument()) {
            m_Conf.getCosPhi(PG4).setValue(tfCosPhi4.getDoubleValue());

            // Der neue CosPhi wird nur dann auch als InitialValue übernommen, wenn:
            // - der bisherige Initialwert 1 ist und der neue Wert zwischen 0 und 1 liegt
            // - oder der bisherige Initialwert kleiner 1 ist und der neue Wert 1 ist
            if (tfCosPhi4.getDoubleValue() != null) {
                if ((m_Conf.getCosPhi(PG4).getInitialValue().doubleValue() == 1.0D) && (m_Conf.getCosPhi(PG4).getValue() < 1.0D) && (m_Conf.getCosPhi(PG4).getValue() > 0.0D) ||
                        (m_Conf.getCosPhi(PG4).getInitialValue() < 1.0D) && (m_Conf.getCosPhi(PG4).getValue().doubleValue() == 1.0D)) {
                    m_Conf.getCosPhi(PG4).setInitialValue(tfCosPhi4.getDoubleValue());
                    m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_COSPHI_4);
                }
            }
        }

        if (evt.getDocument() == tfCosPhi5.getDocument()) {
            m_Conf.getCosPhi(PG5).setValue(tfCosPhi5.getDoubleValue());

            // Der neue CosPhi wird nur dann auch als InitialValue übernommen, wenn:
            // - der bisherige Initialwert 1 ist und der neue Wert zwischen 0 und 1 liegt
            // - oder der bisherige Initialwert kleiner 1 ist und der neue Wert 1 ist
            if (tfCosPhi5.getDoubleValue() != null) {
                if ((m_Conf.getCosPhi(PG5).getInitialValue().doubleValue() == 1.0D) && (m_Conf.getCosPhi(PG5).getValue() < 1.0D) && (m_Conf.getCosPhi(PG5).getValue() > 0.0D) ||
                        (m_Conf.getCosPhi(PG5).getInitialValue() < 1.0D) && (m_Conf.getCosPhi(PG5).getValue().doubleValue() == 1.0D)) {
                    m_Conf.getCosPhi(PG5).setInitialValue(tfCosPhi5.getDoubleValue());
                    m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_COSPHI_5);
                }
            }
        }

        if (evt.getDocument() == tfCosPhi6.getDocument()) {
            m_Conf.getCosPhi(PG6).setValue(tfCosPhi6.getDoubleValue());

            // Der neue CosPhi wird nur dann auch als InitialValue übernommen, wenn:
            // - der bisherige Initialwert 1 ist und der neue Wert zwischen 0 und 1 liegt
            // - oder der bisherige Initialwert kleiner 1 ist und der neue Wert 1 ist
            if (tfCosPhi6.getDoubleValue() != null) {
                if ((m_Conf.getCosPhi(PG6).getInitialValue().doubleValue() == 1.0D) && (m_Conf.getCosPhi(PG6).getValue() < 1.0D) && (m_Conf.getCosPhi(PG6).getValue() > 0.0D) ||
                        (m_Conf.getCosPhi(PG6).getInitialValue() < 1.0D) && (m_Conf.getCosPhi(PG6).getValue().doubleValue() == 1.0D)) {
                    m_Conf.getCosPhi(PG6).setInitialValue(tfCosPhi6.getDoubleValue());
                    m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_COSPHI_6);
                }
            }
        }

        if (evt.getDocument() == tfCosPhi7.getDocument()) {
            m_Conf.getCosPhi(PG7).setValue(tfCosPhi7.getDoubleValue());

            // Der neue CosPhi wird nur dann auch als InitialValue übernommen, wenn:
            // - der bisherige Initialwert 1 ist und der neue Wert zwischen 0 und 1 liegt
            // - oder der bisherige Initialwert kleiner 1 ist und der neue Wert 1 ist
            if (tfCosPhi7.getDoubleValue() != null) {
                if ((m_Conf.getCosPhi(PG7).getInitialValue().doubleValue() == 1.0D) && (m_Conf.getCosPhi(PG7).getValue() < 1.0D) && (m_Conf.getCosPhi(PG7).getValue() > 0.0D) ||
                        (m_Conf.getCosPhi(PG7).getInitialValue() < 1.0D) && (m_Conf.getCosPhi(PG7).getValue().doubleValue() == 1.0D)) {
                    m_Conf.getCosPhi(PG7).setInitialValue(tfCosPhi7.getDoubleValue());
                    m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_COSPHI_7);
                }
            }
        }

        if (evt.getDocument() == tfCosPhi8.getDocument()) {
            m_Conf.getCosPhi(PG8).setValue(tfCosPhi8.getDoubleValue());

            // Der neue CosPhi wird nur dann auch als InitialValue übernommen, wenn:
            // - der bisherige Initialwert 1 ist und der neue Wert zwischen 0 und 1 liegt
            // - oder der bisherige Initialwert kleiner 1 ist und der neue Wert 1 ist
            if (tfCosPhi8.getDoubleValue() != null) {
                if ((m_Conf.getCosPhi(PG8).getInitialValue().doubleValue() == 1.0D) && (m_Conf.getCosPhi(PG8).getValue() < 1.0D) && (m_Conf.getCosPhi(PG8).getValue() > 0.0D) ||
                        (m_Conf.getCosPhi(PG8).getInitialValue() < 1.0D) && (m_Conf.getCosPhi(PG8).getValue().doubleValue() == 1.0D)) {
                    m_Conf.getCosPhi(PG8).setInitialValue(tfCosPhi8.getDoubleValue());
                    m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_COSPHI_8);
                }
            }
        }

        if (evt.getDocument() == tfCosPhi9.getDocument()) {
            m_Conf.getCosPhi(PG9).setValue(tfCosPhi9.getDoubleValue());

            // Der neue CosPhi wird nur dann auch als InitialValue übernommen, wenn:
            // - der bisherige Initialwert 1 ist und der neue Wert zwischen 0 und 1 liegt
            // - oder der bisherige Initialwert kleiner 1 ist und der neue Wert 1 ist
            if (tfCosPhi9.getDoubleValue() != null) {
                if ((m_Conf.getCosPhi(PG9).getInitialValue().doubleValue() == 1.0D) && (m_Conf.getCosPhi(PG9).getValue() < 1.0D) && (m_Conf.getCosPhi(PG9).getValue() > 0.0D) ||
                        (m_Conf.getCosPhi(PG9).getInitialValue() < 1.0D) && (m_Conf.getCosPhi(PG9).getValue().doubleValue() == 1.0D)) {
                    m_Conf.getCosPhi(PG9).setInitialValue(tfCosPhi9.getDoubleValue());
                    m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_COSPHI_9);
                }
            }
        }

        if (evt.getDocument() == tfCosPhi10.getDocument()) {
            m_Conf.getCosPhi(PG10).setValue(tfCosPhi10.getDoubleValue());

            // Der neue CosPhi wird nur dann auch als InitialValue übernommen, wenn:
            // - der bisherige Initialwert 1 ist und der neue Wert zwischen 0 und 1 liegt
            // - oder der bisherige Initialwert kleiner 1 ist und der neue Wert 1 ist
            if (tfCosPhi10.getDoubleValue() != null) {
                if ((m_Conf.getCosPhi(PG10).getInitialValue().doubleValue() == 1.0D) && (m_Conf.getCosPhi(PG10).getValue() < 1.0D) && (m_Conf.getCosPhi(PG10).getValue() > 0.0D) ||
                        (m_Conf.getCosPhi(PG10).getInitialValue() < 1.0D) && (m_Conf.getCosPhi(PG10).getValue().doubleValue() == 1.0D)) {
                    m_Conf.getCosPhi(PG10).setInitialValue(tfCosPhi10.getDoubleValue());
                    m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_COSPHI_10);
                }
            }
        }

        if (evt.getDocument() == tfCosPhi11.getDocument()) {
            m_Conf.getCosPhi(PG11).setValue(tfCosPhi11.getDoubleValue());

            // Der neue CosPhi wird nur dann auch als InitialValue übernommen, wenn:
            // - der bisherige Initialwert 1 ist und der neue Wert zwischen 0 und 1 liegt
            // - oder der bisherige Initialwert kleiner 1 ist und der neue Wert 1 ist
            if (tfCosPhi11.getDoubleValue() != null) {
                if ((m_Conf.getCosPhi(PG11).getInitialValue().doubleValue() == 1.0D) && (m_Conf.getCosPhi(PG11).getValue() < 1.0D) && (m_Conf.getCosPhi(PG11).getValue() > 0.0D) ||
                        (m_Conf.getCosPhi(PG11).getInitialValue() < 1.0D) && (m_Conf.getCosPhi(PG11).getValue().doubleValue() == 1.0D)) {
                    m_Conf.getCosPhi(PG11).setInitialValue(tfCosPhi11.getDoubleValue());
                    m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_COSPHI_11);
                }
            }
        }

        if (evt.getDocument() == tfCosPhi12.getDocument()) {
            m_Conf.getCosPhi(PG12).setValue(tfCosPhi12.getDoubleValue());

            // Der neue CosPhi wird nur dann auch als InitialValue übernommen, wenn:
            // - der bisherige Initialwert 1 ist und der neue Wert zwischen 0 und 1 liegt
            // - oder der bisherige Initialwert kleiner 1 ist und der neue Wert 1 ist
            if (tfCosPhi12.getDoubleValue() != null) {
                if ((m_Conf.getCosPhi(PG12).getInitialValue().doubleValue() == 1.0D) && (m_Conf.getCosPhi(PG12).getValue() < 1.0D) && (m_Conf.getCosPhi(PG12).getValue() > 0.0D) ||
                        (m_Conf.getCosPhi(PG12).getInitialValue() < 1.0D) && (m_Conf.getCosPhi(PG12).getValue().doubleValue() == 1.0D)) {
                    m_Conf.getCosPhi(PG12).setInitialValue(tfCosPhi12.getDoubleValue());
                    m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_COSPHI_12);
                }
            }
        }

        if (evt.getDocument() == tfCosPhi13.getDocument()) {
            m_Conf.getCosPhi(PG13).setValue(tfCosPhi13.getDoubleValue());

            // Der neue CosPhi wird nur dann auch als InitialValue übernommen, wenn:
            // - der bisherige Initialwert 1 ist und der neue Wert zwischen 0 und 1 liegt
            // - oder der bisherige Initialwert kleiner 1 ist und der neue Wert 1 ist
            if (tfCosPhi13.getDoubleValue() != null) {
                if ((m_Conf.getCosPhi(PG13).getInitialValue().doubleValue() == 1.0D) && (m_Conf.getCosPhi(PG13).getValue() < 1.0D) && (m_Conf.getCosPhi(PG13).getValue() > 0.0D) ||
                        (m_Conf.getCosPhi(PG13).getInitialValue() < 1.0D) && (m_Conf.getCosPhi(PG13).getValue().doubleValue() == 1.0D)) {
                    m_Conf.getCosPhi(PG13).setInitialValue(tfCosPhi13.getDoubleValue());
                    m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_COSPHI_13);
                }
            }
        }

        if (evt.getDocument() == tfCosPhi14.getDocument()) {
            m_Conf.getCosPhi(PG14).setValue(tfCosPhi14.getDoubleValue());

            // Der neue CosPhi wird nur dann auch als InitialValue übernommen, wenn:
            // - der bisherige Initialwert 1 ist und der neue Wert zwischen 0 und 1 liegt
            // - oder der bisherige Initialwert kleiner 1 ist und der neue Wert 1 ist
            if (tfCosPhi14.getDoubleValue() != null) {
                if ((m_Conf.getCosPhi(PG14).getInitialValue().doubleValue() == 1.0D) && (m_Conf.getCosPhi(PG14).getValue() < 1.0D) && (m_Conf.getCosPhi(PG14).getValue() > 0.0D) ||
                        (m_Conf.getCosPhi(PG14).getInitialValue() < 1.0D) && (m_Conf.getCosPhi(PG14).getValue().doubleValue() == 1.0D)) {
                    m_Conf.getCosPhi(PG14).setInitialValue(tfCosPhi14.getDoubleValue());
                    m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_COSPHI_14);
                }
            }
        }

        if (evt.getDocument() == tfCosPhi15.getDocument()) {
            m_Conf.getCosPhi(PG15).setValue(tfCosPhi15.getDoubleValue());

            // Der neue CosPhi wird nur dann auch als InitialValue übernommen, wenn:
            // - der bisherige Initialwert 1 ist und der neue Wert zwischen 0 und 1 liegt
            // - oder der bisherige Initialwert kleiner 1 ist und der neue Wert 1 ist
            if (tfCosPhi15.getDoubleValue() != null) {
                if ((m_Conf.getCosPhi(PG15).getInitialValue().doubleValue() == 1.0D) && (m_Conf.getCosPhi(PG15).getValue() < 1.0D) && (m_Conf.getCosPhi(PG15).getValue() > 0.0D) ||
                        (m_Conf.getCosPhi(PG15).getInitialValue() < 1.0D) && (m_Conf.getCosPhi(PG15).getValue().doubleValue() == 1.0D)) {
                    m_Conf.getCosPhi(PG15).setInitialValue(tfCosPhi15.getDoubleValue());
                    m_Conf.informationHasChanged(IPriceBracketsConfigurationItem.CHANGE_PRICEBRACKET_COSPHI_15);
                }
            }
        }


        // Prüfe vollständig, ob es fehlerhafte Eingaben im PriceBracketsPanel gibt.
        m_Conf.setElementFailureStatus();
        // Runs after every document change, including price and description edits, so an invalid
        // currency or cosPhi shows its red border on the same keystroke that made it invalid.
        updateFailureStatus();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every widget is created before any property or layout call uses it. The order of
        // creation has no effect on the screen; the GroupLayout groups further down alone decide
        // where each widget goes.
        pnlEast = new JPanel();
        lbPicture = new JLabel();
        lbPictureBez = new JLabel();
        pnlCenter = new JPanel();
        pnlPriceBrackets = new JPanel();
        tfCurrency = new ExtTextField();
        lbCurrencyAll = new JLabel();
        pnlInput = new JPanel();
        cobUnitPower14 = new JComboBox<>();
        cbPriceBracketActive4 = new JCheckBox();
        tfCurrency12 = new ExtTextField();
        tfDescription5 = new ExtTextField();
        cobType1 = new JComboBox<>();
        lbDescription = new JLabel();
        tfDescription8 = new ExtTextField();
        tfCosPhi12 = new ExtTextField();
        cbPriceBracketActive2 = new JCheckBox();
        tfCosPhi13 = new ExtTextField();
        tfPrice1 = new ExtTextField();
        tfCurrency11 = new ExtTextField();
        cobUnitPower12 = new JComboBox<>();
        tfDescription10 = new ExtTextField();
        cbPriceBracketActive1 = new JCheckBox();
        tfCosPhi5 = new ExtTextField();
        tfDescription3 = new ExtTextField();
        tfDescription9 = new ExtTextField();
        cobUnitPower13 = new JComboBox<>();
        tfCurrency13 = new ExtTextField();
        tfDescription6 = new ExtTextField();
        tfDescription2 = new ExtTextField();
        cobUnitPower3 = new JComboBox<>();
        cobType8 = new JComboBox<>();
        tfCurrency15 = new ExtTextField();
        tfCosPhi6 = new ExtTextField();
        cobType14 = new JComboBox<>();
        cobUnit4 = new JComboBox<>();
        cbPriceBracketActive3 = new JCheckBox();
        tfCosPhi9 = new ExtTextField();
        tfCurrency14 = new ExtTextField();
        tfCosPhi14 = new ExtTextField();
        tfDescription14 = new ExtTextField();
        tfPrice12 = new ExtTextField();
        cobUnit9 = new JComboBox<>();
        tfPrice4 = new ExtTextField();
        cobType6 = new JComboBox<>();
        cobUnitPower10 = new JComboBox<>();
        cobType12 = new JComboBox<>();
        cobUnit1 = new JComboBox<>();
        cbPriceBracketActive9 = new JCheckBox();
        cbPriceBracketActive15 = new JCheckBox();
        cbPriceBracketActive11 = new JCheckBox();
        cobUnit12 = new JComboBox<>();
        cobUnitPower4 = new JComboBox<>();
        tfPrice14 = new ExtTextField();
        cobUnit8 = new JComboBox<>();
        cobUnit14 = new JComboBox<>();
        tfCosPhi15 = new ExtTextField();
        tfCurrency9 = new ExtTextField();
        tfDescription11 = new ExtTextField();
        cbPriceBracketActive8 = new JCheckBox();
        tfCurrency3 = new ExtTextField();
        tfCurrency5 = new ExtTextField();
        cobUnit3 = new JComboBox<>();
        cobUnit10 = new JComboBox<>();
        lbType = new JLabel();
        cobUnitPower1 = new JComboBox<>();
        cobUnit2 = new JComboBox<>();
        taPrice = new JLabel();
        cbPriceBracketActive7 = new JCheckBox();
        cobUnitPower9 = new JComboBox<>();
        cobType11 = new JComboBox<>();
        cobUnitPower8 = new JComboBox<>();
        cbPriceBracketActive10 = new JCheckBox();
        cobUnitPower7 = new JComboBox<>();
        tfCosPhi3 = new ExtTextField();
        tfDescription1 = new ExtTextField();
        tfPrice13 = new ExtTextField();
        tfPrice2 = new ExtTextField();
        tfCurrency4 = new ExtTextField();
        cobUnit11 = new JComboBox<>();
        tfCurrency10 = new ExtTextField();
        tfDescription4 = new ExtTextField();
        cobType9 = new JComboBox<>();
        tfPrice7 = new ExtTextField();
        cobUnitPower6 = new JComboBox<>();
        tfCosPhi8 = new ExtTextField();
        tfCurrency6 = new ExtTextField();
        tfPrice15 = new ExtTextField();
        cobUnit13 = new JComboBox<>();
        tfCurrency7 = new ExtTextField();
        cobUnit6 = new JComboBox<>();
        cobType3 = new JComboBox<>();
        tfCosPhi7 = new ExtTextField();
        cbPriceBracketActive12 = new JCheckBox();
        cobUnit5 = new JComboBox<>();
        tfCosPhi2 = new ExtTextField();
        tfPrice6 = new ExtTextField();
        tfCurrency1 = new ExtTextField();
        tfCosPhi4 = new ExtTextField();
        tfPrice9 = new ExtTextField();
        tfCosPhi10 = new ExtTextField();
        tfPrice11 = new ExtTextField();
        tfDescription12 = new ExtTextField();
        cobType13 = new JComboBox<>();
        cobType2 = new JComboBox<>();
        cobType10 = new JComboBox<>();
        cobType15 = new JComboBox<>();
        cbPriceBracketActive5 = new JCheckBox();
        cbPriceBracketActive13 = new JCheckBox();
        tfCosPhi1 = new ExtTextField();
        cobUnit7 = new JComboBox<>();
        lbUnit = new JLabel();
        cobUnitPower15 = new JComboBox<>();
        cobUnit15 = new JComboBox<>();
        tfDescription15 = new ExtTextField();
        cobUnitPower5 = new JComboBox<>();
        tfDescription13 = new ExtTextField();
        cobType4 = new JComboBox<>();
        tfPrice10 = new ExtTextField();
        cobUnitPower11 = new JComboBox<>();
        cobType7 = new JComboBox<>();
        lbCosPhi = new JLabel();
        cbPriceBracketActive14 = new JCheckBox();
        cobType5 = new JComboBox<>();
        tfDescription7 = new ExtTextField();
        tfCurrency8 = new ExtTextField();
        cbPriceBracketActive6 = new JCheckBox();
        tfCosPhi11 = new ExtTextField();
        tfCurrency2 = new ExtTextField();
        tfPrice5 = new ExtTextField();
        tfPrice3 = new ExtTextField();
        cobUnitPower2 = new JComboBox<>();
        tfPrice8 = new ExtTextField();
        epInfoText = new JEditorPane();

        // The whole panel has a minimum of 650 by 310 and a preferred size of 820 by 400 pixels.
        // It uses a BorderLayout with the sketch on the east side and the bracket form in the
        // center.
        setMinimumSize(new Dimension(650, 310));
        // setName stores "Form", but the getName override above returns the Bundle title, so
        // callers of getName on this panel never see "Form".
        setName("Form"); // NOI18N
        setPreferredSize(new Dimension(820, 400));
        setLayout(new BorderLayout());

        pnlEast.setName("pnlEast"); // NOI18N

        // Loads the sketch picture from the classpath. If getResource returns null, the ImageIcon
        // constructor throws and the panel cannot be created, so the image must be packaged next
        // to the classes at the path named here.
        lbPicture.setIcon(new ImageIcon(getClass().getResource("/de/com/lanmelor-report/ENRG_03_Preis.jpg"))); // NOI18N
        lbPicture.setName("lbPicture"); // NOI18N

        // Placeholder caption that setConfiguration replaces with Bundle text.
        lbPictureBez.setText("Sketch of the report"); // NOI18N
        lbPictureBez.setName("lbPictureBez"); // NOI18N

        // pnlEast stacks the picture and its caption, both left-aligned. Horizontally the trailing
        // container gap absorbs any extra width.
        GroupLayout pnlEastLayout = new GroupLayout(pnlEast);
        pnlEast.setLayout(pnlEastLayout);
        pnlEastLayout.setHorizontalGroup(
            pnlEastLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlEastLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlEastLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lbPictureBez)
                    .addComponent(lbPicture))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically the bottom container gap, at least 160 pixels and free to grow, takes any
        // extra height, which keeps the picture and caption at the top.
        pnlEastLayout.setVerticalGroup(
            pnlEastLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlEastLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbPicture)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lbPictureBez)
                .addContainerGap(160, Short.MAX_VALUE))
        );

        // In the east region pnlEast gets its preferred width, and the center panel takes the
        // rest.
        add(pnlEast, BorderLayout.EAST);

        pnlCenter.setName("pnlCenter"); // NOI18N

        // This titled border is the object setConfiguration later casts to TitledBorder in order
        // to set the localized title; "Price Brackets" is visible only until then.
        pnlPriceBrackets.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Price Brackets")); // NOI18N
        pnlPriceBrackets.setName("pnlPriceBrackets"); // NOI18N
        pnlPriceBrackets.setPreferredSize(new Dimension(570, 360));

        // Design-time currency, replaced by m_Conf.getCurrency() in setConfiguration before the
        // currency listener is attached.
        tfCurrency.setText("EUR"); // NOI18N
        tfCurrency.setName("tfCurrency"); // NOI18N

        // setLabelFor links the label to tfCurrency, so mnemonics and accessibility tools treat
        // the label as belonging to that field.
        lbCurrencyAll.setLabelFor(tfCurrency);
        lbCurrencyAll.setText("Currency"); // NOI18N
        lbCurrencyAll.setName("lbCurrencyAll"); // NOI18N

        pnlInput.setName("pnlInput"); // NOI18N

        cobUnitPower14.setName("cobUnitPower14"); // NOI18N

        cbPriceBracketActive4.setName("cbPriceBracketActive4"); // NOI18N

        // Display copies such as tfCurrency12 are non-editable, borderless and unfocusable, so
        // keyboard focus skips them and only setCurrencyToFields changes their text.
        tfCurrency12.setEditable(false);
        tfCurrency12.setText("EUR"); // NOI18N
        tfCurrency12.setBorder(null);
        tfCurrency12.setFocusable(false);
        tfCurrency12.setMinimumSize(new Dimension(20, 14));
        tfCurrency12.setName("tfCurrency12"); // NOI18N
        tfCurrency12.setRequestFocusEnabled(false);

        tfDescription5.setName("tfDescription5"); // NOI18N

        cobType1.setName("cobType1"); // NOI18N

        lbDescription.setText("Description"); // NOI18N
        lbDescription.setName("lbDescription"); // NOI18N

        tfDescription8.setName("tfDescription8"); // NOI18N

        tfCosPhi12.setName("tfCosPhi12"); // NOI18N

        cbPriceBracketActive2.setName("cbPriceBracketActive2"); // NOI18N

        tfCosPhi13.setName("tfCosPhi13"); // NOI18N

        tfPrice1.setName("tfPrice1"); // NOI18N

        tfCurrency11.setEditable(false);
        tfCurrency11.setText("EUR"); // NOI18N
        tfCurrency11.setBorder(null);
        tfCurrency11.setFocusable(false);
        tfCurrency11.setMinimumSize(new Dimension(20, 14));
        tfCurrency11.setName("tfCurrency11"); // NOI18N
        tfCurrency11.setRequestFocusEnabled(false);

        cobUnitPower12.setName("cobUnitPower12"); // NOI18N

        tfDescription10.setName("tfDescription10"); // NOI18N

        cbPriceBracketActive1.setName("cbPriceBracketActive1"); // NOI18N

        tfCosPhi5.setName("tfCosPhi5"); // NOI18N

        tfDescription3.setName("tfDescription3"); // NOI18N

        tfDescription9.setName("tfDescription9"); // NOI18N

        cobUnitPower13.setName("cobUnitPower13"); // NOI18N

        tfCurrency13.setEditable(false);
        tfCurrency13.setText("EUR"); // NOI18N
        tfCurrency13.setBorder(null);
        tfCurrency13.setFocusable(false);
        tfCurrency13.setMinimumSize(new Dimension(20, 14));
        tfCurrency13.setName("tfCurrency13"); // NOI18N
        tfCurrency13.setRequestFocusEnabled(false);

        tfDescription6.setName("tfDescription6"); // NOI18N

        tfDescription2.setName("tfDescription2"); // NOI18N

        cobUnitPower3.setName("cobUnitPower3"); // NOI18N

        cobType8.setName("cobType8"); // NOI18N

        tfCurrency15.setEditable(false);
        tfCurrency15.setText("EUR"); // NOI18N
        tfCurrency15.setBorder(null);
        tfCurrency15.setFocusable(false);
        tfCurrency15.setMinimumSize(new Dimension(20, 14));
        tfCurrency15.setName("tfCurrency15"); // NOI18N
        tfCurrency15.setRequestFocusEnabled(false);

        tfCosPhi6.setName("tfCosPhi6"); // NOI18N

        cobType14.setName("cobType14"); // NOI18N

        cobUnit4.setName("cobUnit4"); // NOI18N

        cbPriceBracketActive3.setName("cbPriceBracketActive3"); // NOI18N

        tfCosPhi9.setName("tfCosPhi9"); // NOI18N

        tfCurrency14.setEditable(false);
        tfCurrency14.setText("EUR"); // NOI18N
        tfCurrency14.setBorder(null);
        tfCurrency14.setFocusable(false);
        tfCurrency14.setMinimumSize(new Dimension(20, 14));
        tfCurrency14.setName("tfCurrency14"); // NOI18N
        tfCurrency14.setRequestFocusEnabled(false);

        tfCosPhi14.setName("tfCosPhi14"); // NOI18N

        tfDescription14.setName("tfDescription14"); // NOI18N

        tfPrice12.setName("tfPrice12"); // NOI18N

        cobUnit9.setName("cobUnit9"); // NOI18N

        tfPrice4.setName("tfPrice4"); // NOI18N

        cobType6.setName("cobType6"); // NOI18N

        cobUnitPower10.setName("cobUnitPower10"); // NOI18N

        cobType12.setName("cobType12"); // NOI18N

        // cobUnit1 alone gets fixed minimum and preferred sizes of 80 by 20; the other unit combos
        // receive their width of 80 from the horizontal group and the linkSize below.
        cobUnit1.setMinimumSize(new Dimension(80, 20));
        cobUnit1.setName("cobUnit1"); // NOI18N
        cobUnit1.setPreferredSize(new Dimension(80, 20));

        cbPriceBracketActive9.setName("cbPriceBracketActive9"); // NOI18N

        cbPriceBracketActive15.setName("cbPriceBracketActive15"); // NOI18N

        cbPriceBracketActive11.setName("cbPriceBracketActive11"); // NOI18N

        cobUnit12.setName("cobUnit12"); // NOI18N

        cobUnitPower4.setName("cobUnitPower4"); // NOI18N

        tfPrice14.setName("tfPrice14"); // NOI18N

        cobUnit8.setName("cobUnit8"); // NOI18N

        cobUnit14.setName("cobUnit14"); // NOI18N

        tfCosPhi15.setName("tfCosPhi15"); // NOI18N

        tfCurrency9.setEditable(false);
        tfCurrency9.setText("EUR"); // NOI18N
        tfCurrency9.setBorder(null);
        tfCurrency9.setFocusable(false);
        tfCurrency9.setMinimumSize(new Dimension(20, 14));
        tfCurrency9.setName("tfCurrency9"); // NOI18N
        tfCurrency9.setRequestFocusEnabled(false);

        tfDescription11.setName("tfDescription11"); // NOI18N

        cbPriceBracketActive8.setName("cbPriceBracketActive8"); // NOI18N

        tfCurrency3.setEditable(false);
        tfCurrency3.setText("EUR"); // NOI18N
        tfCurrency3.setBorder(null);
        tfCurrency3.setFocusable(false);
        tfCurrency3.setMinimumSize(new Dimension(20, 14));
        tfCurrency3.setName("tfCurrency3"); // NOI18N
        tfCurrency3.setRequestFocusEnabled(false);

        tfCurrency5.setEditable(false);
        tfCurrency5.setText("EUR"); // NOI18N
        tfCurrency5.setBorder(null);
        tfCurrency5.setFocusable(false);
        tfCurrency5.setMinimumSize(new Dimension(20, 14));
        tfCurrency5.setName("tfCurrency5"); // NOI18N
        tfCurrency5.setRequestFocusEnabled(false);

        cobUnit3.setName("cobUnit3"); // NOI18N

        cobUnit10.setName("cobUnit10"); // NOI18N

        lbType.setText("Type"); // NOI18N
        lbType.setName("lbType"); // NOI18N

        cobUnitPower1.setName("cobUnitPower1"); // NOI18N

        cobUnit2.setName("cobUnit2"); // NOI18N

        taPrice.setText("Price/Unit"); // NOI18N
        taPrice.setName("taPrice"); // NOI18N

        cbPriceBracketActive7.setName("cbPriceBracketActive7"); // NOI18N

        cobUnitPower9.setName("cobUnitPower9"); // NOI18N

        cobType11.setName("cobType11"); // NOI18N

        cobUnitPower8.setName("cobUnitPower8"); // NOI18N

        cbPriceBracketActive10.setName("cbPriceBracketActive10"); // NOI18N

        cobUnitPower7.setName("cobUnitPower7"); // NOI18N

        tfCosPhi3.setName("tfCosPhi3"); // NOI18N

        tfDescription1.setName("tfDescription1"); // NOI18N

        tfPrice13.setName("tfPrice13"); // NOI18N

        tfPrice2.setName("tfPrice2"); // NOI18N

        tfCurrency4.setEditable(false);
        tfCurrency4.setText("EUR"); // NOI18N
        tfCurrency4.setBorder(null);
        tfCurrency4.setFocusable(false);
        tfCurrency4.setMinimumSize(new Dimension(20, 14));
        tfCurrency4.setName("tfCurrency4"); // NOI18N
        tfCurrency4.setRequestFocusEnabled(false);

        cobUnit11.setName("cobUnit11"); // NOI18N

        tfCurrency10.setEditable(false);
        tfCurrency10.setText("EUR"); // NOI18N
        tfCurrency10.setBorder(null);
        tfCurrency10.setFocusable(false);
        tfCurrency10.setMinimumSize(new Dimension(20, 14));
        tfCurrency10.setName("tfCurrency10"); // NOI18N
        tfCurrency10.setRequestFocusEnabled(false);

        tfDescription4.setName("tfDescription4"); // NOI18N

        cobType9.setName("cobType9"); // NOI18N

        tfPrice7.setName("tfPrice7"); // NOI18N

        cobUnitPower6.setName("cobUnitPower6"); // NOI18N

        tfCosPhi8.setName("tfCosPhi8"); // NOI18N

        tfCurrency6.setEditable(false);
        tfCurrency6.setText("EUR"); // NOI18N
        tfCurrency6.setBorder(null);
        tfCurrency6.setFocusable(false);
        tfCurrency6.setMinimumSize(new Dimension(20, 14));
        tfCurrency6.setName("tfCurrency6"); // NOI18N
        tfCurrency6.setRequestFocusEnabled(false);

        tfPrice15.setName("tfPrice15"); // NOI18N

        cobUnit13.setName("cobUnit13"); // NOI18N

        tfCurrency7.setEditable(false);
        tfCurrency7.setText("EUR"); // NOI18N
        tfCurrency7.setBorder(null);
        tfCurrency7.setFocusable(false);
        tfCurrency7.setMinimumSize(new Dimension(20, 14));
        tfCurrency7.setName("tfCurrency7"); // NOI18N
        tfCurrency7.setRequestFocusEnabled(false);

        cobUnit6.setName("cobUnit6"); // NOI18N

        cobType3.setName("cobType3"); // NOI18N

        tfCosPhi7.setName("tfCosPhi7"); // NOI18N

        cbPriceBracketActive12.setName("cbPriceBracketActive12"); // NOI18N

        cobUnit5.setName("cobUnit5"); // NOI18N

        tfCosPhi2.setName("tfCosPhi2"); // NOI18N

        tfPrice6.setName("tfPrice6"); // NOI18N

        tfCurrency1.setEditable(false);
        tfCurrency1.setText("EUR"); // NOI18N
        tfCurrency1.setBorder(null);
        tfCurrency1.setFocusable(false);
        tfCurrency1.setMinimumSize(new Dimension(20, 14));
        tfCurrency1.setName("tfCurrency1"); // NOI18N
        tfCurrency1.setRequestFocusEnabled(false);

        tfCosPhi4.setName("tfCosPhi4"); // NOI18N

        tfPrice9.setName("tfPrice9"); // NOI18N

        tfCosPhi10.setName("tfCosPhi10"); // NOI18N

        tfPrice11.setName("tfPrice11"); // NOI18N

        tfDescription12.setName("tfDescription12"); // NOI18N

        cobType13.setName("cobType13"); // NOI18N

        cobType2.setName("cobType2"); // NOI18N

        cobType10.setName("cobType10"); // NOI18N

        cobType15.setName("cobType15"); // NOI18N

        cbPriceBracketActive5.setName("cbPriceBracketActive5"); // NOI18N

        cbPriceBracketActive13.setName("cbPriceBracketActive13"); // NOI18N

        tfCosPhi1.setName("tfCosPhi1"); // NOI18N
        // The empty tooltip is overwritten with the Bundle cosPhi tooltip in setConfiguration.
        tfCosPhi1.setToolTipText("");

        cobUnit7.setName("cobUnit7"); // NOI18N

        lbUnit.setText("Unit"); // NOI18N
        lbUnit.setName("lbUnit"); // NOI18N

        cobUnitPower15.setName("cobUnitPower15"); // NOI18N

        cobUnit15.setName("cobUnit15"); // NOI18N

        tfDescription15.setName("tfDescription15"); // NOI18N

        cobUnitPower5.setName("cobUnitPower5"); // NOI18N

        tfDescription13.setName("tfDescription13"); // NOI18N

        cobType4.setName("cobType4"); // NOI18N

        tfPrice10.setName("tfPrice10"); // NOI18N

        cobUnitPower11.setName("cobUnitPower11"); // NOI18N

        cobType7.setName("cobType7"); // NOI18N

        lbCosPhi.setText("CosPhi"); // NOI18N
        lbCosPhi.setName("lbCosPhi"); // NOI18N

        cbPriceBracketActive14.setName("cbPriceBracketActive14"); // NOI18N

        cobType5.setName("cobType5"); // NOI18N

        tfDescription7.setName("tfDescription7"); // NOI18N

        tfCurrency8.setEditable(false);
        tfCurrency8.setText("EUR"); // NOI18N
        tfCurrency8.setBorder(null);
        tfCurrency8.setFocusable(false);
        tfCurrency8.setMinimumSize(new Dimension(20, 14));
        tfCurrency8.setName("tfCurrency8"); // NOI18N
        tfCurrency8.setRequestFocusEnabled(false);

        cbPriceBracketActive6.setName("cbPriceBracketActive6"); // NOI18N

        tfCosPhi11.setName("tfCosPhi11"); // NOI18N

        tfCurrency2.setEditable(false);
        tfCurrency2.setText("EUR"); // NOI18N
        tfCurrency2.setBorder(null);
        tfCurrency2.setFocusable(false);
        tfCurrency2.setMinimumSize(new Dimension(20, 14));
        tfCurrency2.setName("tfCurrency2"); // NOI18N
        tfCurrency2.setRequestFocusEnabled(false);

        tfPrice5.setName("tfPrice5"); // NOI18N

        tfPrice3.setName("tfPrice3"); // NOI18N

        cobUnitPower2.setName("cobUnitPower2"); // NOI18N

        tfPrice8.setName("tfPrice8"); // NOI18N

        // pnlInput holds the table of fifteen rows. Horizontally it is a sequence of columns:
        // active checkboxes, descriptions at 121, prices at 44 with currency copies at 28, types
        // at 92 or 93, units at 80, power units at 50 and cosPhi at 45, separated by preferred or
        // fixed gaps.
        GroupLayout pnlInputLayout = new GroupLayout(pnlInput);
        pnlInput.setLayout(pnlInputLayout);
        // Inside each parallel column group the order of components has no effect; which row a
        // widget sits in is decided only by the vertical group further down.
        pnlInputLayout.setHorizontalGroup(
            pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlInputLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbPriceBracketActive14)
                    .addComponent(cbPriceBracketActive10)
                    .addComponent(cbPriceBracketActive6)
                    .addComponent(cbPriceBracketActive15)
                    .addComponent(cbPriceBracketActive2)
                    .addComponent(cbPriceBracketActive3)
                    .addComponent(cbPriceBracketActive1)
                    .addComponent(cbPriceBracketActive4)
                    .addComponent(cbPriceBracketActive5)
                    .addComponent(cbPriceBracketActive7)
                    .addComponent(cbPriceBracketActive8)
                    .addComponent(cbPriceBracketActive11)
                    .addComponent(cbPriceBracketActive12)
                    .addComponent(cbPriceBracketActive13)
                    .addComponent(cbPriceBracketActive9))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tfDescription13, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfDescription10, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfDescription14, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfDescription1, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfDescription11, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfDescription5, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfDescription15, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfDescription6, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfDescription2, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbDescription)
                    .addComponent(tfDescription3, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfDescription4, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfDescription7, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfDescription8, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfDescription12, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfDescription9, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE))
                .addGap(11, 11, 11)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(taPrice)
                    .addGroup(pnlInputLayout.createSequentialGroup()
                        .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(tfPrice13, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPrice10, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPrice14, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPrice11, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPrice6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(tfPrice15, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPrice2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(tfPrice5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(tfPrice3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(tfPrice4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(tfPrice1, GroupLayout.DEFAULT_SIZE, 44, Short.MAX_VALUE)
                            .addComponent(tfPrice7, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPrice8, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPrice12, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPrice9, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(tfCurrency10, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(tfCurrency13, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(tfCurrency11, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(tfCurrency6, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(tfCurrency15, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(tfCurrency3, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(tfCurrency2, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(tfCurrency1, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(tfCurrency12, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(tfCurrency9, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(tfCurrency14, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                                .addComponent(tfCurrency8, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                .addComponent(tfCurrency7, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                            .addComponent(tfCurrency5, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfCurrency4, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))))
                .addGap(16, 16, 16)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cobType10, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobType13, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobType11, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobType14, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobType2, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobType15, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbType)
                    .addComponent(cobType6, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobType1, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobType4, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobType3, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobType5, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(cobType8, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobType7, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobType12, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobType9, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cobUnit13, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit11, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit4, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit6, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit14, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit5, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit15, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbUnit, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit3, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit1, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit7, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit8, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit9, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit12, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit10, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cobUnitPower13, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower11, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower2, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower14, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower15, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower1, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower3, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower4, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower5, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower6, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower7, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower8, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower9, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower12, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower10, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(tfCosPhi13, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                    .addComponent(tfCosPhi11, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                    .addComponent(tfCosPhi14, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                    .addComponent(tfCosPhi4, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                    .addComponent(tfCosPhi3, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                    .addComponent(tfCosPhi2, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                    .addComponent(tfCosPhi15, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                    .addComponent(tfCosPhi5, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                    .addComponent(tfCosPhi6, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                    .addComponent(tfCosPhi1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(tfCosPhi7, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                    .addComponent(tfCosPhi8, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                    .addComponent(tfCosPhi9, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                    .addComponent(tfCosPhi12, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                    .addComponent(tfCosPhi10, GroupLayout.DEFAULT_SIZE, 45, Short.MAX_VALUE)
                    .addComponent(lbCosPhi, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // linkSize gives every component in a group the same width, the largest preferred width
        // among them. The mixed 92 and 93 type widths and the fixed or stretchable price sizes
        // above therefore still produce even columns.
        pnlInputLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cobType1, cobType10, cobType11, cobType12, cobType13, cobType14, cobType15, cobType2, cobType3, cobType4, cobType5, cobType6, cobType7, cobType8, cobType9});

        pnlInputLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {tfDescription1, tfDescription10, tfDescription11, tfDescription12, tfDescription13, tfDescription14, tfDescription15, tfDescription2, tfDescription3, tfDescription4, tfDescription5, tfDescription6, tfDescription7, tfDescription8, tfDescription9});

        pnlInputLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {tfPrice1, tfPrice10, tfPrice11, tfPrice12, tfPrice13, tfPrice14, tfPrice15, tfPrice2, tfPrice3, tfPrice4, tfPrice5, tfPrice6, tfPrice7, tfPrice8, tfPrice9});

        pnlInputLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {tfCurrency1, tfCurrency10, tfCurrency11, tfCurrency12, tfCurrency13, tfCurrency14, tfCurrency15, tfCurrency2, tfCurrency3, tfCurrency4, tfCurrency5, tfCurrency6, tfCurrency7, tfCurrency8, tfCurrency9});

        pnlInputLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cobUnitPower1, cobUnitPower10, cobUnitPower11, cobUnitPower12, cobUnitPower13, cobUnitPower14, cobUnitPower15, cobUnitPower2, cobUnitPower3, cobUnitPower4, cobUnitPower5, cobUnitPower6, cobUnitPower7, cobUnitPower8, cobUnitPower9});

        pnlInputLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {tfCosPhi1, tfCosPhi10, tfCosPhi11, tfCosPhi12, tfCosPhi13, tfCosPhi14, tfCosPhi15, tfCosPhi2, tfCosPhi3, tfCosPhi4, tfCosPhi5, tfCosPhi6, tfCosPhi7, tfCosPhi8, tfCosPhi9});

        pnlInputLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cobUnit1, cobUnit10, cobUnit11, cobUnit12, cobUnit13, cobUnit14, cobUnit15, cobUnit2, cobUnit3, cobUnit4, cobUnit5, cobUnit6, cobUnit7, cobUnit8, cobUnit9});

        // Vertically there is a header row with the five column labels, then one parallel group
        // per bracket in order 1 to 15. Each price and its currency copy are baseline-aligned,
        // rows are separated by related gaps except a fixed 5-pixel gap between rows 3 and 4, and
        // the trailing container gap absorbs extra height.
        pnlInputLayout.setVerticalGroup(
            pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlInputLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lbDescription, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taPrice)
                    .addComponent(lbType)
                    .addComponent(lbUnit)
                    .addComponent(lbCosPhi))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbPriceBracketActive1)
                    .addComponent(tfDescription1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tfPrice1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tfCurrency1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cobType1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCosPhi1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbPriceBracketActive2)
                    .addComponent(tfDescription2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tfPrice2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tfCurrency2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cobType2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCosPhi2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbPriceBracketActive3)
                    .addComponent(tfDescription3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tfPrice3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tfCurrency3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cobType3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCosPhi3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbPriceBracketActive4)
                    .addComponent(tfDescription4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tfPrice4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tfCurrency4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cobType4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCosPhi4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbPriceBracketActive5)
                    .addComponent(tfDescription5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tfPrice5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tfCurrency5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cobType5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCosPhi5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbPriceBracketActive6)
                    .addComponent(tfDescription6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tfPrice6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tfCurrency6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cobType6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCosPhi6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbPriceBracketActive7)
                    .addComponent(tfDescription7, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tfPrice7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tfCurrency7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cobType7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCosPhi7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbPriceBracketActive8)
                    .addComponent(tfDescription8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tfPrice8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tfCurrency8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cobType8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCosPhi8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbPriceBracketActive9)
                    .addComponent(tfDescription9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tfPrice9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tfCurrency9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cobType9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCosPhi9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbPriceBracketActive10)
                    .addComponent(tfDescription10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tfPrice10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tfCurrency10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cobType10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCosPhi10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbPriceBracketActive11)
                    .addComponent(tfDescription11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tfPrice11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tfCurrency11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cobType11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCosPhi11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbPriceBracketActive12)
                    .addComponent(tfDescription12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tfPrice12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tfCurrency12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cobType12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCosPhi12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbPriceBracketActive13)
                    .addComponent(tfDescription13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tfPrice13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tfCurrency13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cobType13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCosPhi13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbPriceBracketActive14)
                    .addComponent(tfDescription14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tfPrice14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tfCurrency14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cobType14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCosPhi14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbPriceBracketActive15)
                    .addComponent(tfDescription15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlInputLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(tfPrice15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(tfCurrency15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cobType15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnit15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cobUnitPower15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(tfCosPhi15, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // All description, price and cosPhi fields share one height, so rows stay aligned even
        // though tfDescription7 asks for 20 and tfDescription1 and tfCosPhi1 use default sizes.
        pnlInputLayout.linkSize(SwingConstants.VERTICAL, new Component[] {tfCosPhi1, tfCosPhi10, tfCosPhi11, tfCosPhi12, tfCosPhi13, tfCosPhi14, tfCosPhi15, tfCosPhi2, tfCosPhi3, tfCosPhi4, tfCosPhi5, tfCosPhi6, tfCosPhi7, tfCosPhi8, tfCosPhi9, tfDescription1, tfDescription10, tfDescription11, tfDescription12, tfDescription13, tfDescription14, tfDescription15, tfDescription2, tfDescription3, tfDescription4, tfDescription5, tfDescription6, tfDescription7, tfDescription8, tfDescription9, tfPrice1, tfPrice10, tfPrice11, tfPrice12, tfPrice13, tfPrice14, tfPrice15, tfPrice2, tfPrice3, tfPrice4, tfPrice5, tfPrice6, tfPrice7, tfPrice8, tfPrice9});

        pnlInputLayout.linkSize(SwingConstants.VERTICAL, new Component[] {cobType1, cobType10, cobType11, cobType12, cobType13, cobType14, cobType15, cobType2, cobType3, cobType4, cobType5, cobType6, cobType7, cobType8, cobType9});

        pnlInputLayout.linkSize(SwingConstants.VERTICAL, new Component[] {cobUnitPower1, cobUnitPower10, cobUnitPower11, cobUnitPower12, cobUnitPower13, cobUnitPower14, cobUnitPower15, cobUnitPower2, cobUnitPower3, cobUnitPower4, cobUnitPower5, cobUnitPower6, cobUnitPower7, cobUnitPower8, cobUnitPower9});

        // Only tfCurrency13 and tfCurrency14 are linked vertically; the other currency copies keep
        // their own preferred height.
        pnlInputLayout.linkSize(SwingConstants.VERTICAL, new Component[] {tfCurrency13, tfCurrency14});

        pnlInputLayout.linkSize(SwingConstants.VERTICAL, new Component[] {cobUnit1, cobUnit10, cobUnit11, cobUnit12, cobUnit13, cobUnit14, cobUnit15, cobUnit2, cobUnit3, cobUnit4, cobUnit5, cobUnit6, cobUnit7, cobUnit8, cobUnit9});

        lbDescription.getAccessibleContext().setAccessibleName("");

        // The hint pane is non-editable and also disabled, so it takes no input;
        // setDisabledTextColor below uses the same color as the foreground, so disabling the pane
        // does not gray out its text.
        epInfoText.setEditable(false);
        epInfoText.setBackground(new Color(240, 240, 240));
        epInfoText.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // The content type must be set before the setText on the next lines, because setText
        // parses with the editor kit chosen by the content type. The later Bundle text from
        // setConfiguration is parsed the same way.
        epInfoText.setContentType("text/html"); // NOI18N
        epInfoText.setForeground(new Color(153, 0, 0));
        epInfoText.setText("<html><b>Hint:</b><br>Price brackets are created to assign them to a specific cost center.<br>CosPhi is only required for reactive power & reactive energy.<br>For power values, you can decide whether the average or maximum value is to be used. </html> ");
        epInfoText.setDisabledTextColor(new Color(153, 0, 0));
        epInfoText.setEnabled(false);
        epInfoText.setMinimumSize(new Dimension(21, 21));
        epInfoText.setName("epInfoText"); // NOI18N
        // The tiny 21 by 21 sizes matter little, because the pnlPriceBrackets layout below assigns
        // the pane 148 pixels of width and 359 of height.
        epInfoText.setPreferredSize(new Dimension(21, 21));

        // pnlPriceBrackets places the currency label and master field on a top line indented by 36
        // pixels, with pnlInput and the hint pane side by side below it; the trailing gap of at
        // least 42 absorbs extra width.
        GroupLayout pnlPriceBracketsLayout = new GroupLayout(pnlPriceBrackets);
        pnlPriceBrackets.setLayout(pnlPriceBracketsLayout);
        pnlPriceBracketsLayout.setHorizontalGroup(
            pnlPriceBracketsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlPriceBracketsLayout.createSequentialGroup()
                .addGroup(pnlPriceBracketsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pnlPriceBracketsLayout.createSequentialGroup()
                        .addGap(36, 36, 36)
                        .addComponent(lbCurrencyAll)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(tfCurrency, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                    .addGroup(pnlPriceBracketsLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(pnlInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(epInfoText, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(42, Short.MAX_VALUE))
        );
        // Vertically the currency line comes first, then pnlInput and the hint share a
        // trailing-aligned group, with 37 pixels kept free below the hint.
        pnlPriceBracketsLayout.setVerticalGroup(
            pnlPriceBracketsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlPriceBracketsLayout.createSequentialGroup()
                .addGroup(pnlPriceBracketsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lbCurrencyAll)
                    .addComponent(tfCurrency, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlPriceBracketsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pnlInput, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.TRAILING, pnlPriceBracketsLayout.createSequentialGroup()
                        .addComponent(epInfoText, GroupLayout.PREFERRED_SIZE, 359, GroupLayout.PREFERRED_SIZE)
                        .addGap(37, 37, 37)))
            )
        );

        // pnlCenter only surrounds pnlPriceBrackets with container gaps and a 5-pixel bottom gap;
        // the inner panel prefers 773 by 474 but grows with the window.
        GroupLayout pnlCenterLayout = new GroupLayout(pnlCenter);
        pnlCenter.setLayout(pnlCenterLayout);
        pnlCenterLayout.setHorizontalGroup(
            pnlCenterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlCenterLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pnlPriceBrackets, GroupLayout.DEFAULT_SIZE, 773, Short.MAX_VALUE)
                .addContainerGap())
        );
        pnlCenterLayout.setVerticalGroup(
            pnlCenterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlCenterLayout.createSequentialGroup()
                .addComponent(pnlPriceBrackets, GroupLayout.DEFAULT_SIZE, 474, Short.MAX_VALUE)
                .addGap(5, 5, 5))
        );

        // The center region of the BorderLayout takes whatever space pnlEast leaves, so the
        // bracket form grows or shrinks with the window.
        add(pnlCenter, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents
}
