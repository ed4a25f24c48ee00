/*
 * Shows an editor for six fixed-cost rows and writes every edit straight into an
 * IFixedCostsConfigurationItem. Each row has an active check box, a description, a reference
 * choice, and either a price with currency or a percentage. The constructor builds the widgets and
 * sets field options, but nothing is bound until setConfiguration runs: it fills each widget from
 * the model and only then attaches the shared listeners, so loading does not echo back into the
 * model. From then on, ItemListenerImpl handles check boxes and combo boxes and
 * DocumentListenerImpl handles the 24 text fields; both write the changed row into the model and
 * then ask the model to recompute its failure flag. The panel also listens to the model's
 * price-bracket currency and copies a new currency into all six currency fields.
 */
package de.com.lanmelor.richclient.node;

import de.com.lanmelor.core.api.IFixedCostsConfigurationItem;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The <code>FixedCostsPanel</code> class displays the panel for the entry of
 * the fixed costs.
 *
 */
public class FixedCostsPanel extends JPanel implements PropertyChangeListener {

    /**
     * The model being edited. It is null until setConfiguration runs. The status helpers and both
     * listeners read the model through this field, and the listeners are attached only inside
     * setConfiguration, so no user event can reach a null model.
     */
    private IFixedCostsConfigurationItem m_Conf;
    /**
     * One shared item listener serves all six check boxes and all six reference combo boxes. It
     * tells them apart by comparing the event source with each field by identity.
     */
    private final FixedCostsPanel.ItemListenerImpl m_ItemListener;
    /**
     * One shared document listener is registered on the documents of all 24 text fields (6
     * descriptions, 6 prices, 6 currencies, 6 percents). updateFromDocumentChange finds the row
     * and kind of value by document identity.
     */
    private final FixedCostsPanel.DocumentListenerImpl m_DocumentListener;

    /**
     * These are row positions 1 to 6. Each value selects one widget row in the switch statements
     * and is also the position handed to every getter of the configuration item, so screen row N
     * always maps to model position N.
     */
    private static final int PG1 = 1;
    private static final int PG2 = 2;
    private static final int PG3 = 3;
    private static final int PG4 = 4;
    private static final int PG5 = 5;
    private static final int PG6 = 6;

    /**
     * VORKOMMASTELLEN and NACHKOMMASTELLEN are passed, in that order, to setOptionsForDouble for
     * all six price fields in initPanel; the percent fields get the literals 3 and 2 instead.
     */
    private static final int VORKOMMASTELLEN = 8;
    private static final int NACHKOMMASTELLEN = 5;
    /**
     * Passed to setOptionsForString for all six description fields in initPanel.
     */
    private static final int TEXTLAENGE = 40;

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JCheckBox cbActive1;
    private JCheckBox cbActive2;
    private JCheckBox cbActive3;
    private JCheckBox cbActive4;
    private JCheckBox cbActive5;
    private JCheckBox cbActive6;
    /**
     * All six reference combo boxes receive the same option list in the same order. A selected
     * index therefore names the same option in every row, and the model stores it as a plain int.
     */
    private JComboBox<String> cobReference1;
    private JComboBox<String> cobReference2;
    private JComboBox<String> cobReference3;
    private JComboBox<String> cobReference4;
    private JComboBox<String> cobReference5;
    private JComboBox<String> cobReference6;
    /**
     * Read-only HTML hint below the rows. Its placeholder text from initComponents is replaced
     * with the bundle text in setConfiguration.
     */
    private JEditorPane epInfoText;
    private JLabel lbDescription;
    private JLabel lbPercent1;
    private JLabel lbPercent2;
    private JLabel lbPercent3;
    private JLabel lbPercent4;
    private JLabel lbPercent5;
    private JLabel lbPercent6;
    private JLabel lbPicture;
    private JLabel lbPictureBez;
    private JLabel lbPrice;
    private JLabel lbReference;
    private JLabel lbUnit;
    private JPanel pnlCenter;
    private JPanel pnlEast;
    private JPanel pnlFixedCosts;
    /**
     * Currency fields are disabled in every case by setFieldsStatus. Their text comes from the
     * model on load and from price-bracket currency changes in propertyChange, never from typing.
     */
    private ExtTextField tfCurrency1;
    private ExtTextField tfCurrency2;
    private ExtTextField tfCurrency3;
    private ExtTextField tfCurrency4;
    private ExtTextField tfCurrency5;
    private ExtTextField tfCurrency6;
    private ExtTextField tfDescription1;
    private ExtTextField tfDescription2;
    private ExtTextField tfDescription3;
    private ExtTextField tfDescription4;
    private ExtTextField tfDescription5;
    private ExtTextField tfDescription6;
    /**
     * Percent fields and their % labels are shown only when the row is not in reference state, the
     * opposite of the price and currency fields; setReferenceFieldsVisible switches between the
     * two.
     */
    private ExtTextField tfPercent1;
    private ExtTextField tfPercent2;
    private ExtTextField tfPercent3;
    private ExtTextField tfPercent4;
    private ExtTextField tfPercent5;
    private ExtTextField tfPercent6;
    private ExtTextField tfPrice1;
    private ExtTextField tfPrice2;
    private ExtTextField tfPrice3;
    private ExtTextField tfPrice4;
    private ExtTextField tfPrice5;
    private ExtTextField tfPrice6;

    // End of variables declaration//GEN-END:variables
    /**
     * Creates new form FixedCostsPanel
     */
    public FixedCostsPanel() {
        // initComponents must run first because it creates every widget that initPanel and, later,
        // setConfiguration touch. The two listener objects are only created here and are not
        // attached to anything until setConfiguration.
        initComponents();
        m_ItemListener = new FixedCostsPanel.ItemListenerImpl();
        m_DocumentListener = new FixedCostsPanel.DocumentListenerImpl();
        // Only ExtTextField options are set at construction; no model exists yet, so no text is
        // loaded and no listener is attached.
        initPanel();
    }

    /**
     * Initializes the form elements of the dialog.
     */
    private void initPanel() {
        // These options are applied before setConfiguration writes any model value into the
        // fields, so they are in place when the first value arrives.
        tfPrice1.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice2.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice3.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice4.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice5.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfPrice6.setOptionsForDouble(VORKOMMASTELLEN, NACHKOMMASTELLEN);
        tfDescription1.setOptionsForString(TEXTLAENGE);
        tfDescription2.setOptionsForString(TEXTLAENGE);
        tfDescription3.setOptionsForString(TEXTLAENGE);
        tfDescription4.setOptionsForString(TEXTLAENGE);
        tfDescription5.setOptionsForString(TEXTLAENGE);
        tfDescription6.setOptionsForString(TEXTLAENGE);
        // Percent fields use the fixed arguments 3 and 2 rather than the constants used for
        // prices.
        tfPercent1.setOptionsForDouble(3, 2);
        tfPercent2.setOptionsForDouble(3, 2);
        tfPercent3.setOptionsForDouble(3, 2);
        tfPercent4.setOptionsForDouble(3, 2);
        tfPercent5.setOptionsForDouble(3, 2);
        tfPercent6.setOptionsForDouble(3, 2);
    }

    /**
     * Returns the name for the property sheet from the resource bundle.
     *
     * @return The title of the panel.
     */
    @Override
    public String getName() {
        // The stored component name is not returned. Although initComponents calls
        // setName("Form"), this override returns the localized title from Bundle, so any caller
        // that asks this panel for its name gets the title instead.
        return Bundle.Enre_FixedCosts_Title();
    }

    /**
     * Binds the panel to a configuration item. The item must be non-null, and this must be called
     * before the user can edit. It stores the item, subscribes to the item's price-bracket
     * currency, and replaces the English placeholder texts with bundle texts. It then fills every
     * widget from the model, row by row, and attaches each listener only after its widget holds
     * the model value, so filling neither writes back into the model nor triggers failure checks.
     */
    protected void setConfiguration(IFixedCostsConfigurationItem iConfigurationItem) {
        // The item is stored before anything else because setFieldsStatus and
        // setReferenceFieldsVisible, called below, read the model through this field.
        this.m_Conf = iConfigurationItem;
// Set a property change listener to track when the currency is changed in the Bracket Prices tab. 
        this.m_Conf.getPriceBracketCurrency().addPropertyChangeListener(this);

// Labels
        this.lbDescription.setText(Bundle.Enre_FixedCosts_Desc());
        this.lbReference.setText(Bundle.Enre_FixedCosts_Reference());
        this.lbPrice.setText(Bundle.Enre_FixedCosts_Price());
        this.lbUnit.setText(Bundle.Enre_FixedCosts_LabelUnit());
        this.lbPictureBez.setText(Bundle.Enre_FixedCosts_LabelPictureBez());

// Group Box
        ((TitledBorder) pnlFixedCosts.getBorder()).setTitle(Bundle.Enre_FixedCosts_PanelFixedCosts());

// Info text
        this.epInfoText.setText(Bundle.Enre_FixedCosts_Infotext());

        // Active check boxes.
        this.cbActive1.setSelected(m_Conf.getFixedCostActive(PG1).getValue());
        // The check box is set from the model before the listener is added. setSelected fires an
        // ItemEvent when the state changes, which would otherwise write the same value back and
        // recompute the failure flag during loading.
        this.cbActive1.addItemListener(m_ItemListener);
        // setFieldsStatus reads the active flag from the model, not from the check box, so it
        // applies the loaded value. For an inactive row it disables the description, reference,
        // price and percent widgets, and it also decides, from the reference state, which value
        // fields are visible.
        this.setFieldsStatus(PG1);
        this.cbActive2.setSelected(m_Conf.getFixedCostActive(PG2).getValue());
        this.cbActive2.addItemListener(m_ItemListener);
        this.setFieldsStatus(PG2);
        this.cbActive3.setSelected(m_Conf.getFixedCostActive(PG3).getValue());
        this.cbActive3.addItemListener(m_ItemListener);
        this.setFieldsStatus(PG3);
        this.cbActive4.setSelected(m_Conf.getFixedCostActive(PG4).getValue());
        this.cbActive4.addItemListener(m_ItemListener);
        this.setFieldsStatus(PG4);
        this.cbActive5.setSelected(m_Conf.getFixedCostActive(PG5).getValue());
        this.cbActive5.addItemListener(m_ItemListener);
        this.setFieldsStatus(PG5);
        this.cbActive6.setSelected(m_Conf.getFixedCostActive(PG6).getValue());
        this.cbActive6.addItemListener(m_ItemListener);
        // After this call every row's enabled and visible state matches the model, before any text
        // is loaded. Writing text into disabled or hidden fields below is allowed and still shows
        // once they become enabled or visible.
        this.setFieldsStatus(PG6);

        // The description text is loaded first and the document listener attached afterwards.
        // setText replaces the content as a removal followed by an insertion, and with a listener
        // attached each step would copy the text back into the model.
        this.tfDescription1.setText(m_Conf.getDescription(PG1).getValue());
        this.tfDescription1.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfDescription2.setText(m_Conf.getDescription(PG2).getValue());
        this.tfDescription2.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfDescription3.setText(m_Conf.getDescription(PG3).getValue());
        this.tfDescription3.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfDescription4.setText(m_Conf.getDescription(PG4).getValue());
        this.tfDescription4.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfDescription5.setText(m_Conf.getDescription(PG5).getValue());
        this.tfDescription5.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfDescription6.setText(m_Conf.getDescription(PG6).getValue());
        this.tfDescription6.getDocument().addDocumentListener(this.m_DocumentListener);

        // Every option is added to all six boxes in one pass, so all six lists have the same order
        // and length. No item listener is attached yet, so the selection event a JComboBox fires
        // when its first item arrives is not heard.
        for (String option : m_Conf.getReferenceOptions()) {
            cobReference1.addItem(option);
            cobReference2.addItem(option);
            cobReference3.addItem(option);
            cobReference4.addItem(option);
            cobReference5.addItem(option);
            cobReference6.addItem(option);
        }

        // setSelectedIndex needs the stored reference to lie between -1 and the option count minus
        // 1; -1 clears the selection and anything outside that range makes JComboBox throw
        // IllegalArgumentException. For example, with three options a stored 2 selects the third
        // entry and a stored 3 throws.
        this.cobReference1.setSelectedIndex(m_Conf.getReference(PG1).getValue());
        // The listener is added after the selection so the loaded index is not written back and
        // the failure flag is not recomputed during loading.
        this.cobReference1.addItemListener(m_ItemListener);
        this.cobReference2.setSelectedIndex(m_Conf.getReference(PG2).getValue());
        this.cobReference2.addItemListener(m_ItemListener);
        this.cobReference3.setSelectedIndex(m_Conf.getReference(PG3).getValue());
        this.cobReference3.addItemListener(m_ItemListener);
        this.cobReference4.setSelectedIndex(m_Conf.getReference(PG4).getValue());
        this.cobReference4.addItemListener(m_ItemListener);
        this.cobReference5.setSelectedIndex(m_Conf.getReference(PG5).getValue());
        this.cobReference5.addItemListener(m_ItemListener);
        this.cobReference6.setSelectedIndex(m_Conf.getReference(PG6).getValue());
        this.cobReference6.addItemListener(m_ItemListener);

        // The stored price is shown in its toString form. As with the descriptions, the listener
        // is attached only after setText.
        this.tfPrice1.setText(m_Conf.getPrice(PG1).getValue().toString());
        this.tfPrice1.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfPrice2.setText(m_Conf.getPrice(PG2).getValue().toString());
        this.tfPrice2.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfPrice3.setText(m_Conf.getPrice(PG3).getValue().toString());
        this.tfPrice3.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfPrice4.setText(m_Conf.getPrice(PG4).getValue().toString());
        this.tfPrice4.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfPrice5.setText(m_Conf.getPrice(PG5).getValue().toString());
        this.tfPrice5.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfPrice6.setText(m_Conf.getPrice(PG6).getValue().toString());
        this.tfPrice6.getDocument().addDocumentListener(this.m_DocumentListener);

        // Currency is loaded per row from the model. Later changes arrive through propertyChange,
        // and because these documents are listened to, those changes also flow back into each
        // row's currency in the model.
        this.tfCurrency1.setText(this.m_Conf.getCurrency(PG1).getValue());
        this.tfCurrency1.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfCurrency2.setText(this.m_Conf.getCurrency(PG2).getValue());
        this.tfCurrency2.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfCurrency3.setText(this.m_Conf.getCurrency(PG3).getValue());
        this.tfCurrency3.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfCurrency4.setText(this.m_Conf.getCurrency(PG4).getValue());
        this.tfCurrency4.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfCurrency5.setText(this.m_Conf.getCurrency(PG5).getValue());
        this.tfCurrency5.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfCurrency6.setText(this.m_Conf.getCurrency(PG6).getValue());
        this.tfCurrency6.getDocument().addDocumentListener(this.m_DocumentListener);

        // Percent values load the same way as prices. Whether the percent field or the price field
        // is visible for each row was already decided by setFieldsStatus above.
        this.tfPercent1.setText(m_Conf.getPercent(PG1).getValue().toString());
        this.tfPercent1.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfPercent2.setText(m_Conf.getPercent(PG2).getValue().toString());
        this.tfPercent2.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfPercent3.setText(m_Conf.getPercent(PG3).getValue().toString());
        this.tfPercent3.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfPercent4.setText(m_Conf.getPercent(PG4).getValue().toString());
        this.tfPercent4.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfPercent5.setText(m_Conf.getPercent(PG5).getValue().toString());
        this.tfPercent5.getDocument().addDocumentListener(this.m_DocumentListener);
        this.tfPercent6.setText(m_Conf.getPercent(PG6).getValue().toString());
        this.tfPercent6.getDocument().addDocumentListener(this.m_DocumentListener);

    }

    /**
     * Applies one row's active flag, read from the model, to its editable widgets and refreshes
     * which value fields are visible. Callers must update the model's active flag first, as the
     * check-box handler does, because the check box itself is not consulted. The row's currency
     * field is disabled whether the row is active or not. A pos outside 1 to 6 matches no case
     * here and none in setReferenceFieldsVisible, so nothing changes.
     */
    private void setFieldsStatus(int pos) {
        final boolean status = this.m_Conf.getFixedCostActive(pos).getValue();
        // Visibility is refreshed before the enabled state is set. The two are independent, so a
        // hidden field still receives the row's enabled state and shows it once the reference
        // state makes it visible.
        this.setReferenceFieldsVisible(pos);
        switch (pos) {
            case PG1:
                this.tfDescription1.setEnabled(status);
                this.cobReference1.setEnabled(status);
                this.tfCurrency1.setEnabled(false);
                this.tfPrice1.setEnabled(status);
                this.tfPercent1.setEnabled(status);
                break;
            case PG2:
                this.tfDescription2.setEnabled(status);
                this.cobReference2.setEnabled(status);
                this.tfCurrency2.setEnabled(false);
                this.tfPrice2.setEnabled(status);
                this.tfPercent2.setEnabled(status);
                break;
            case PG3:
                this.tfDescription3.setEnabled(status);
                this.cobReference3.setEnabled(status);
                this.tfCurrency3.setEnabled(false);
                this.tfPrice3.setEnabled(status);
                this.tfPercent3.setEnabled(status);
                break;
            case PG4:
                this.tfDescription4.setEnabled(status);
                this.cobReference4.setEnabled(status);
                this.tfCurrency4.setEnabled(false);
                this.tfPrice4.setEnabled(status);
                this.tfPercent4.setEnabled(status);
                break;
            case PG5:
                this.tfDescription5.setEnabled(status);
                this.cobReference5.setEnabled(status);
                this.tfCurrency5.setEnabled(false);
                this.tfPrice5.setEnabled(status);
                this.tfPercent5.setEnabled(status);
                break;
            case PG6:
                this.tfDescription6.setEnabled(status);
                this.cobReference6.setEnabled(status);
                this.tfCurrency6.setEnabled(false);
                this.tfPrice6.setEnabled(status);
                this.tfPercent6.setEnabled(status);
                break;
        }
    }

    /**
     * Shows, for one row, either the absolute pair (price and currency) or the relative pair
     * (percent field and % label), chosen by the model's isReferenceState for that position.
     * GroupLayout honours visibility by default, so the hidden pair takes no space in the row.
     * Example: if isReferenceState(3) is true, tfPrice3 and tfCurrency3 show while tfPercent3 and
     * lbPercent3 hide; once it is false, the reverse.
     */
    private void setReferenceFieldsVisible(int pos) {
        final boolean bReferenceState = this.m_Conf.isReferenceState(pos);
        final boolean bVisiblePrice = bReferenceState;
        // The two flags are exact opposites, so each valid row shows exactly one of its two value
        // editors at a time.
        final boolean bVisiblePercent = !bReferenceState;
        switch (pos) {
            case PG1:
                // In the reference state row 1 shows a 59-wide price and a 25-wide currency;
                // otherwise it shows a 59-wide percent field and the % label, per the horizontal
                // layout.
                this.tfPrice1.setVisible(bVisiblePrice);
                this.tfCurrency1.setVisible(bVisiblePrice);
                this.tfPercent1.setVisible(bVisiblePercent);
                this.lbPercent1.setVisible(bVisiblePercent);
                break;
            case PG2:
                this.tfPrice2.setVisible(bVisiblePrice);
                this.tfCurrency2.setVisible(bVisiblePrice);
                this.tfPercent2.setVisible(bVisiblePercent);
                this.lbPercent2.setVisible(bVisiblePercent);
                break;
            case PG3:
                this.tfPrice3.setVisible(bVisiblePrice);
                this.tfCurrency3.setVisible(bVisiblePrice);
                this.tfPercent3.setVisible(bVisiblePercent);
                this.lbPercent3.setVisible(bVisiblePercent);
                break;
            case PG4:
                this.tfPrice4.setVisible(bVisiblePrice);
                this.tfCurrency4.setVisible(bVisiblePrice);
                this.tfPercent4.setVisible(bVisiblePercent);
                this.lbPercent4.setVisible(bVisiblePercent);
                break;
            case PG5:
                this.tfPrice5.setVisible(bVisiblePrice);
                this.tfCurrency5.setVisible(bVisiblePrice);
                this.tfPercent5.setVisible(bVisiblePercent);
                this.lbPercent5.setVisible(bVisiblePercent);
                break;
            case PG6:
                this.tfPrice6.setVisible(bVisiblePrice);
                this.tfCurrency6.setVisible(bVisiblePrice);
                this.tfPercent6.setVisible(bVisiblePercent);
                this.lbPercent6.setVisible(bVisiblePercent);
                break;
        }
    }

    /**
     * This runs after every model write made by the two listeners, immediately after the model's
     * setElementFailureStatus. Its body is empty here; it is protected and not final, so a
     * subclass can override it to show the recomputed failure state.
     */
    protected void updateFailureStatus() {
    }

    // Called when a property of the price bracket currency has changed.
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        /* 
         If the currency has been changed in the other tabs, we need to replace the displayed 
         currency here.
         */
        if (evt.getPropertyName().equals("Enre.PriceBrackets.Currency")) {
            // The new value is converted with toString and written into all six currency fields,
            // whatever each row's active or reference state. Each setText is a removal followed by
            // an insertion, so updateFromDocumentChange runs for both steps: it first stores an
            // empty currency when the old text was non-empty, then the new currency, for every row
            // of the model. Other property names are ignored.
            String newWaehrung = evt.getNewValue().toString();
            this.tfCurrency1.setText(newWaehrung);
            this.tfCurrency2.setText(newWaehrung);
            this.tfCurrency3.setText(newWaehrung);
            this.tfCurrency4.setText(newWaehrung);
            this.tfCurrency5.setText(newWaehrung);
            this.tfCurrency6.setText(newWaehrung);
        }
    }

    /**
     * Handles item events from the six active check boxes and the six reference combo boxes. It
     * writes the new check-box state or combo index into the matching model row, refreshes that
     * row's widgets, and then recomputes the failure state. Matching is by identity against each
     * field, so at most one branch in each group does work per event.
     */
    class ItemListenerImpl implements ItemListener {

        @Override
        public void itemStateChanged(ItemEvent evt) {
            // A change of combo box selection fires two events, DESELECTED for the old item and
            // SELECTED for the new one. getSelectedIndex already returns the new index in both, so
            // the same value is stored twice and the failure state is recomputed twice.
            if (evt.getStateChange() == ItemEvent.SELECTED || evt.getStateChange() == ItemEvent.DESELECTED) {
                final ItemSelectable item = evt.getItemSelectable();
                // Combo boxes are told apart from check boxes by type. The index, not the item
                // text, is stored, so the model works with positions in the shared option list.
                if (item instanceof JComboBox) {
                    final int index = ((JComboBox) item).getSelectedIndex();
                    if (evt.getSource() == cobReference1) {
                        m_Conf.getReference(PG1).setValue(index);
                        // Changing the reference only switches between price and percent
                        // visibility; the enabled state stays as the active flag left it.
                        setReferenceFieldsVisible(PG1);
                    }
                    if (evt.getSource() == cobReference2) {
                        m_Conf.getReference(PG2).setValue(index);
                        setReferenceFieldsVisible(PG2);
                    }
                    if (evt.getSource() == cobReference3) {
                        m_Conf.getReference(PG3).setValue(index);
                        setReferenceFieldsVisible(PG3);
                    }
                    if (evt.getSource() == cobReference4) {
                        m_Conf.getReference(PG4).setValue(index);
                        setReferenceFieldsVisible(PG4);
                    }
                    if (evt.getSource() == cobReference5) {
                        m_Conf.getReference(PG5).setValue(index);
                        setReferenceFieldsVisible(PG5);
                    }
                    if (evt.getSource() == cobReference6) {
                        m_Conf.getReference(PG6).setValue(index);
                        setReferenceFieldsVisible(PG6);
                    }
                }
                // For a check box, the model flag is written before setFieldsStatus, which reads
                // the flag back from the model. Swapping the two lines would apply the old state
                // to the row.
                if (item instanceof JCheckBox) {
                    final boolean selected = ((JCheckBox) item).isSelected();
                    if (evt.getSource() == cbActive1) {
                        m_Conf.getFixedCostActive(PG1).setValue(selected);
                        setFieldsStatus(PG1);
                    }
                    if (evt.getSource() == cbActive2) {
                        m_Conf.getFixedCostActive(PG2).setValue(selected);
                        setFieldsStatus(PG2);
                    }
                    if (evt.getSource() == cbActive3) {
                        m_Conf.getFixedCostActive(PG3).setValue(selected);
                        setFieldsStatus(PG3);
                    }
                    if (evt.getSource() == cbActive4) {
                        m_Conf.getFixedCostActive(PG4).setValue(selected);
                        setFieldsStatus(PG4);
                    }
                    if (evt.getSource() == cbActive5) {
                        m_Conf.getFixedCostActive(PG5).setValue(selected);
                        setFieldsStatus(PG5);
                    }
                    if (evt.getSource() == cbActive6) {
                        m_Conf.getFixedCostActive(PG6).setValue(selected);
                        setFieldsStatus(PG6);
                    }
                }
                // Set fixed cost item's internal failure flag.
                m_Conf.setElementFailureStatus();
                // The model recomputes its own failure flag first, and only then is the panel hook
                // called, so the hook sees the updated flag.
                updateFailureStatus();
            }
        }
    }

    /**
     * Routes insert, remove and attribute-change notifications alike to updateFromDocumentChange,
     * so typing, deleting and programmatic setText all end up there.
     */
    private class DocumentListenerImpl implements DocumentListener {

        @Override
        public void insertUpdate(DocumentEvent evt) {
            updateFromDocumentChange(evt);
        }

        @Override
        public void removeUpdate(DocumentEvent evt) {
            updateFromDocumentChange(evt);
        }

        /**
         * changedUpdate reports attribute changes rather than text changes, yet it still triggers
         * a full re-read of the field, which stores the unchanged value again.
         */
        @Override
        public void changedUpdate(DocumentEvent evt) {
            updateFromDocumentChange(evt);
        }
    };

    /**
     * Finds the field whose document fired by comparing identity against all 24 documents, and
     * copies that field's whole current text into the matching model property. It then recomputes
     * the failure state. Each keystroke therefore stores the complete text: typing 1 and then 2 in
     * tfPrice2 first stores getDoubleValue for "1", then for "12". Every comparison runs even
     * after a match, and the two closing steps run for each event.
     */
    private void updateFromDocumentChange(DocumentEvent evt) {
        if (evt.getDocument() == tfDescription1.getDocument()) {
            m_Conf.getDescription(PG1).setValue(tfDescription1.getText());
        }
        if (evt.getDocument() == tfDescription2.getDocument()) {
            m_Conf.getDescription(PG2).setValue(tfDescription2.getText());
        }
        if (evt.getDocument() == tfDescription3.getDocument()) {
            m_Conf.getDescription(PG3).setValue(tfDescription3.getText());
        }
        if (evt.getDocument() == tfDescription4.getDocument()) {
            m_Conf.getDescription(PG4).setValue(tfDescription4.getText());
        }
        if (evt.getDocument() == tfDescription5.getDocument()) {
            m_Conf.getDescription(PG5).setValue(tfDescription5.getText());
        }
        if (evt.getDocument() == tfDescription6.getDocument()) {
            m_Conf.getDescription(PG6).setValue(tfDescription6.getText());
        }
        // Price and percent fields go through ExtTextField.getDoubleValue, so the model receives a
        // number rather than text. What an empty or partly typed entry yields is decided inside
        // ExtTextField.
        if (evt.getDocument() == tfPrice1.getDocument()) {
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
        // Because setFieldsStatus keeps them disabled, currency documents change only through
        // loading and propertyChange, not through typing. The write still reaches the model, so
        // each row's currency follows the price-bracket currency.
        if (evt.getDocument() == tfCurrency1.getDocument()) {
            m_Conf.getCurrency(PG1).setValue(tfCurrency1.getText());
        }
        if (evt.getDocument() == tfCurrency2.getDocument()) {
            m_Conf.getCurrency(PG2).setValue(tfCurrency2.getText());
        }
        if (evt.getDocument() == tfCurrency3.getDocument()) {
            m_Conf.getCurrency(PG3).setValue(tfCurrency3.getText());
        }
        if (evt.getDocument() == tfCurrency4.getDocument()) {
            m_Conf.getCurrency(PG4).setValue(tfCurrency4.getText());
        }
        if (evt.getDocument() == tfCurrency5.getDocument()) {
            m_Conf.getCurrency(PG5).setValue(tfCurrency5.getText());
        }
        if (evt.getDocument() == tfCurrency6.getDocument()) {
            m_Conf.getCurrency(PG6).setValue(tfCurrency6.getText());
        }
        if (evt.getDocument() == tfPercent1.getDocument()) {
            m_Conf.getPercent(PG1).setValue(tfPercent1.getDoubleValue());
        }
        if (evt.getDocument() == tfPercent2.getDocument()) {
            m_Conf.getPercent(PG2).setValue(tfPercent2.getDoubleValue());
        }
        if (evt.getDocument() == tfPercent3.getDocument()) {
            m_Conf.getPercent(PG3).setValue(tfPercent3.getDoubleValue());
        }
        if (evt.getDocument() == tfPercent4.getDocument()) {
            m_Conf.getPercent(PG4).setValue(tfPercent4.getDoubleValue());
        }
        if (evt.getDocument() == tfPercent5.getDocument()) {
            m_Conf.getPercent(PG5).setValue(tfPercent5.getDoubleValue());
        }
        if (evt.getDocument() == tfPercent6.getDocument()) {
            m_Conf.getPercent(PG6).setValue(tfPercent6.getDoubleValue());
        }
        // Set fixed cost item's internal failure flag.
        m_Conf.setElementFailureStatus();
        // Same order as in the item listener: the model's failure flag first, then the panel hook.
        updateFailureStatus();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the whole widget tree: an image and caption on the east, and in the center a
        // titled Fixed Costs group with a header line, six rows and a hint text. The texts set
        // here are English placeholders. setConfiguration replaces the header labels, the caption,
        // the border title and the hint with bundle texts, but leaves the % labels as they are.
        pnlEast = new javax.swing.JPanel();
        lbPicture = new javax.swing.JLabel();
        lbPictureBez = new javax.swing.JLabel();
        pnlCenter = new javax.swing.JPanel();
        pnlFixedCosts = new javax.swing.JPanel();
        cbActive1 = new javax.swing.JCheckBox();
        tfDescription5 = new ExtTextField();
        cbActive3 = new javax.swing.JCheckBox();
        tfPercent1 = new ExtTextField();
        tfCurrency2 = new ExtTextField();
        lbDescription = new javax.swing.JLabel();
        tfCurrency3 = new ExtTextField();
        cbActive2 = new javax.swing.JCheckBox();
        tfCurrency4 = new ExtTextField();
        tfDescription6 = new ExtTextField();
        cobReference2 = new javax.swing.JComboBox<>();
        tfPercent2 = new ExtTextField();
        lbPrice = new javax.swing.JLabel();
        lbPercent3 = new javax.swing.JLabel();
        lbUnit = new javax.swing.JLabel();
        cobReference3 = new javax.swing.JComboBox<>();
        tfPrice3 = new ExtTextField();
        tfDescription4 = new ExtTextField();
        tfCurrency1 = new ExtTextField();
        cbActive5 = new javax.swing.JCheckBox();
        lbPercent4 = new javax.swing.JLabel();
        cobReference5 = new javax.swing.JComboBox<>();
        cobReference1 = new javax.swing.JComboBox<>();
        tfPercent6 = new ExtTextField();
        lbPercent1 = new javax.swing.JLabel();
        tfPrice4 = new ExtTextField();
        tfPercent4 = new ExtTextField();
        tfCurrency6 = new ExtTextField();
        cobReference4 = new javax.swing.JComboBox<>();
        lbPercent6 = new javax.swing.JLabel();
        cbActive4 = new javax.swing.JCheckBox();
        tfCurrency5 = new ExtTextField();
        tfDescription2 = new ExtTextField();
        tfPrice6 = new ExtTextField();
        lbReference = new javax.swing.JLabel();
        tfDescription1 = new ExtTextField();
        tfPercent5 = new ExtTextField();
        tfPrice1 = new ExtTextField();
        tfPrice5 = new ExtTextField();
        tfPrice2 = new ExtTextField();
        tfDescription3 = new ExtTextField();
        cobReference6 = new javax.swing.JComboBox<>();
        cbActive6 = new javax.swing.JCheckBox();
        lbPercent5 = new javax.swing.JLabel();
        lbPercent2 = new javax.swing.JLabel();
        tfPercent3 = new ExtTextField();
        epInfoText = new javax.swing.JEditorPane();

        // With BorderLayout, pnlEast, added at EAST, keeps its preferred width, and pnlCenter,
        // added at CENTER, receives all remaining space.
        setName("Form"); // NOI18N
        setLayout(new java.awt.BorderLayout());

        pnlEast.setName("pnlEast"); // NOI18N
        // The preferred height of 310 matches pnlCenter's. The width of 220 leaves room for the
        // 210-wide image column plus its container gaps.
        pnlEast.setPreferredSize(new java.awt.Dimension(220, 310));

        // The sketch image is loaded from the classpath while the panel is being constructed.
        // Because the path starts with a slash, Class.getResource resolves it from the classpath
        // root rather than from this class's package.
        lbPicture.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/com/lanmelor-report/ENRG_04_Fixkosten.jpg"))); // NOI18N
        lbPicture.setName("lbPicture"); // NOI18N

        lbPictureBez.setText("Sketch of the Report");
        lbPictureBez.setName("lbPictureBez"); // NOI18N

        javax.swing.GroupLayout pnlEastLayout = new javax.swing.GroupLayout(pnlEast);
        pnlEast.setLayout(pnlEastLayout);
        // The image and caption share one leading-aligned column, with the image fixed at 210
        // wide. The trailing container gap can grow without bound, so the pair stays at the left
        // edge of the east panel.
        pnlEastLayout.setHorizontalGroup(
            pnlEastLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlEastLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlEastLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbPicture, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbPictureBez))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically the caption sits below the image after an unrelated gap. The bottom gap
        // starts at 19 and grows to absorb extra height.
        pnlEastLayout.setVerticalGroup(
            pnlEastLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlEastLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbPicture)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lbPictureBez)
                .addContainerGap(19, Short.MAX_VALUE))
        );

        add(pnlEast, java.awt.BorderLayout.EAST);

        pnlCenter.setName("pnlCenter"); // NOI18N
        pnlCenter.setPreferredSize(new java.awt.Dimension(431, 310));

        // A titled border is installed here so that setConfiguration can cast the border to
        // TitledBorder and replace its title. Installing a border of any other type would make
        // that cast throw ClassCastException.
        pnlFixedCosts.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Fixed Costs")); // NOI18N
        pnlFixedCosts.setName("pnlFixedCosts"); // NOI18N

        cbActive1.setName("cbActive1"); // NOI18N

        tfDescription5.setName("tfDescription5"); // NOI18N

        cbActive3.setName("cbActive3"); // NOI18N

        tfPercent1.setName("tfPercent1"); // NOI18N

        tfCurrency2.setName("tfCurrency2"); // NOI18N

        lbDescription.setText("Description");
        lbDescription.setName("lbDescription"); // NOI18N

        tfCurrency3.setName("tfCurrency3"); // NOI18N

        cbActive2.setName("cbActive2"); // NOI18N

        tfCurrency4.setName("tfCurrency4"); // NOI18N

        tfDescription6.setName("tfDescription6"); // NOI18N

        cobReference2.setName("cobReference2"); // NOI18N

        tfPercent2.setName("tfPercent2"); // NOI18N

        lbPrice.setText("Price");
        lbPrice.setName("lbPrice"); // NOI18N

        lbPercent3.setText("%");
        lbPercent3.setName("lbPercent3"); // NOI18N

        lbUnit.setText("Unit");
        lbUnit.setName("lbUnit"); // NOI18N

        cobReference3.setName("cobReference3"); // NOI18N

        tfPrice3.setName("tfPrice3"); // NOI18N

        tfDescription4.setName("tfDescription4"); // NOI18N

        tfCurrency1.setName("tfCurrency1"); // NOI18N

        cbActive5.setName("cbActive5"); // NOI18N

        lbPercent4.setText("%");
        lbPercent4.setName("lbPercent4"); // NOI18N

        cobReference5.setName("cobReference5"); // NOI18N

        cobReference1.setName("cobReference1"); // NOI18N

        tfPercent6.setName("tfPercent6"); // NOI18N

        lbPercent1.setText("%");
        lbPercent1.setName("lbPercent1"); // NOI18N

        tfPrice4.setName("tfPrice4"); // NOI18N

        tfPercent4.setName("tfPercent4"); // NOI18N

        tfCurrency6.setName("tfCurrency6"); // NOI18N

        cobReference4.setName("cobReference4"); // NOI18N

        lbPercent6.setText("%");
        lbPercent6.setName("lbPercent6"); // NOI18N

        cbActive4.setName("cbActive4"); // NOI18N

        tfCurrency5.setName("tfCurrency5"); // NOI18N

        tfDescription2.setName("tfDescription2"); // NOI18N

        tfPrice6.setName("tfPrice6"); // NOI18N

        lbReference.setText("Reference");
        lbReference.setName("Reference"); // NOI18N

        tfDescription1.setName("tfDescription1"); // NOI18N

        tfPercent5.setName("tfPercent5"); // NOI18N

        tfPrice1.setName("tfPrice1"); // NOI18N

        tfPrice5.setName("tfPrice5"); // NOI18N

        tfPrice2.setName("tfPrice2"); // NOI18N

        tfDescription3.setName("tfDescription3"); // NOI18N

        cobReference6.setName("cobReference6"); // NOI18N

        cbActive6.setName("cbActive6"); // NOI18N

        lbPercent5.setText("%");
        lbPercent5.setName("lbPercent5"); // NOI18N

        lbPercent2.setText("%");
        lbPercent2.setName("lbPercent2"); // NOI18N

        tfPercent3.setName("tfPercent3"); // NOI18N

        // The hint pane is neither editable nor enabled, but it still shows a text cursor. Its
        // background matches the usual panel gray, and it has no border or margin, so it reads as
        // plain text inside the group.
        epInfoText.setEditable(false);
        epInfoText.setBackground(new java.awt.Color(240, 240, 240));
        epInfoText.setBorder(null);
        // The content type is set before the text, so the text is parsed as HTML. The bundle text
        // assigned later in setConfiguration is parsed the same way.
        epInfoText.setContentType("text/html"); // NOI18N
        epInfoText.setForeground(new java.awt.Color(153, 0, 0));
        epInfoText.setText("<html> <b>Hint:</b><br>The relative fixed costs (\"in percent\") always refer to all items + absolute fixed costs. </html>\r ");
        epInfoText.setCursor(new java.awt.Cursor(java.awt.Cursor.TEXT_CURSOR));
        // The disabled text color equals the dark red foreground, so the hint keeps that color
        // even though the pane is disabled.
        epInfoText.setDisabledTextColor(new java.awt.Color(153, 0, 0));
        epInfoText.setEnabled(false);
        epInfoText.setMargin(new java.awt.Insets(0, 0, 0, 0));
        epInfoText.setMinimumSize(new java.awt.Dimension(21, 21));
        epInfoText.setName("epInfoText"); // NOI18N
        // The minimum and preferred sizes are tiny on purpose: the layout below fixes the hint's
        // width at 379 and its height at 69.
        epInfoText.setPreferredSize(new java.awt.Dimension(21, 21));

        javax.swing.GroupLayout pnlFixedCostsLayout = new javax.swing.GroupLayout(pnlFixedCosts);
        pnlFixedCosts.setLayout(pnlFixedCostsLayout);
        // Horizontally the group is a sequence of columns: check boxes, descriptions with their
        // header, reference combos with their header, then one sub-row per cost row. Each sub-row
        // holds price (59), currency (25), percent (59) and the % label, with the Price and Unit
        // headers above them. The hint sits beneath the columns at a fixed width of 379.
        pnlFixedCostsLayout.setHorizontalGroup(
            pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlFixedCostsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pnlFixedCostsLayout.createSequentialGroup()
                        .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(cbActive1)
                            .addComponent(cbActive2)
                            .addComponent(cbActive3)
                            .addComponent(cbActive4)
                            .addComponent(cbActive5)
                            .addComponent(cbActive6))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(tfDescription4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(tfDescription3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(tfDescription2, javax.swing.GroupLayout.PREFERRED_SIZE, 102, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfDescription5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(tfDescription6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(lbDescription)
                            .addComponent(tfDescription1, javax.swing.GroupLayout.PREFERRED_SIZE, 102, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(cobReference6, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cobReference5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cobReference1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cobReference3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cobReference2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cobReference4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbReference))
                        .addGap(14, 14, 14)
                        .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(pnlFixedCostsLayout.createSequentialGroup()
                                .addComponent(tfPrice6, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfCurrency6, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfPercent6, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbPercent6))
                            .addGroup(pnlFixedCostsLayout.createSequentialGroup()
                                .addComponent(tfPrice5, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfCurrency5, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfPercent5, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbPercent5))
                            .addGroup(pnlFixedCostsLayout.createSequentialGroup()
                                .addComponent(tfPrice1, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfCurrency1, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfPercent1, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbPercent1))
                            .addGroup(pnlFixedCostsLayout.createSequentialGroup()
                                .addComponent(tfPrice3, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfCurrency3, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfPercent3, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbPercent3))
                            .addGroup(pnlFixedCostsLayout.createSequentialGroup()
                                .addComponent(tfPrice2, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfCurrency2, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfPercent2, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbPercent2))
                            .addGroup(pnlFixedCostsLayout.createSequentialGroup()
                                .addComponent(tfPrice4, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfCurrency4, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfPercent4, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lbPercent4))
                            .addGroup(pnlFixedCostsLayout.createSequentialGroup()
                                .addComponent(lbPrice, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(lbUnit))))
                    .addComponent(epInfoText, javax.swing.GroupLayout.PREFERRED_SIZE, 379, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(16, 16, 16))
        );

        // Forces all six description fields to one common width. Rows 1 and 2 have a preferred
        // width of 102 while the others may stretch, and linkSize gives every linked field the
        // largest preferred width among them.
        pnlFixedCostsLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {tfDescription1, tfDescription2, tfDescription3, tfDescription4, tfDescription5, tfDescription6});

        // Vertically, rows 1 to 4 are three side-by-side stacks: reference combos under their
        // header, value rows after a fixed 20-pixel gap, and check boxes with descriptions under
        // the header labels. Rows 5 and 6 follow in a second block of the same shape, then the
        // 69-high hint. Rows line up only through matching gaps and heights in each stack, so
        // changing a gap in one stack alone shifts that row out of line.
        pnlFixedCostsLayout.setVerticalGroup(
            pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlFixedCostsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pnlFixedCostsLayout.createSequentialGroup()
                        .addComponent(lbReference)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cobReference1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cobReference2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cobReference3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cobReference4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(pnlFixedCostsLayout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(tfPrice1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfCurrency1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPercent1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbPercent1))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(tfPrice2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfCurrency2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPercent2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbPercent2))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(tfPrice3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfCurrency3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPercent3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbPercent3))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(tfPrice4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfCurrency4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPercent4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbPercent4)))
                    .addGroup(pnlFixedCostsLayout.createSequentialGroup()
                        .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lbDescription)
                            .addComponent(lbPrice)
                            .addComponent(lbUnit))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(tfDescription1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cbActive1))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(cbActive2)
                            .addComponent(tfDescription2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(cbActive3)
                            .addComponent(tfDescription3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(cbActive4)
                            .addComponent(tfDescription4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pnlFixedCostsLayout.createSequentialGroup()
                        .addComponent(cobReference5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cobReference6, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(pnlFixedCostsLayout.createSequentialGroup()
                        .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(tfPrice5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfCurrency5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPercent5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbPercent5))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(tfPrice6, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfCurrency6, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tfPercent6, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lbPercent6)))
                    .addGroup(pnlFixedCostsLayout.createSequentialGroup()
                        .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(tfDescription5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cbActive5))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(pnlFixedCostsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(cbActive6)
                            .addComponent(tfDescription6, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(epInfoText, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        lbDescription.getAccessibleContext().setAccessibleName("");

        lbPercent3.getAccessibleContext().setAccessibleName("");

        lbPercent4.getAccessibleContext().setAccessibleName("");

        lbPercent1.getAccessibleContext().setAccessibleName("");

        lbPercent6.getAccessibleContext().setAccessibleName("");

        lbReference.getAccessibleContext().setAccessibleName("");

        tfPrice2.getAccessibleContext().setAccessibleName("");

        lbPercent5.getAccessibleContext().setAccessibleName("");

        lbPercent2.getAccessibleContext().setAccessibleName("");

        javax.swing.GroupLayout pnlCenterLayout = new javax.swing.GroupLayout(pnlCenter);
        pnlCenter.setLayout(pnlCenterLayout);
        // pnlFixedCosts keeps its preferred width inside pnlCenter; the trailing gap can grow
        // without bound and absorbs any extra width, so the group box does not stretch sideways.
        pnlCenterLayout.setHorizontalGroup(
            pnlCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlCenterLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pnlFixedCosts, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically the group box also keeps its preferred height; the gap below it (minimum 0,
        // preferred 19) absorbs extra height.
        pnlCenterLayout.setVerticalGroup(
            pnlCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlCenterLayout.createSequentialGroup()
                .addComponent(pnlFixedCosts, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 19, Short.MAX_VALUE))
        );

        // The center panel is added last, once all its children are laid out, and takes whatever
        // width the east panel leaves.
        add(pnlCenter, java.awt.BorderLayout.CENTER);

        getAccessibleContext().setAccessibleDescription("");
    }// </editor-fold>//GEN-END:initComponents
}
