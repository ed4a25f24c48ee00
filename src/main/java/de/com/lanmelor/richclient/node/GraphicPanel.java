/*
 * Swing panel that edits a configuration item's graphic options: whether a bar chart appears in
 * the cost center overview, and whether and how an additional bar graph is shown. setConfiguration
 * must be called once after construction. It stores the item, copies the item's values into the
 * widgets, and attaches one shared item listener to each widget after its value is loaded. From
 * then on, user changes flow through ItemListenerImpl into the item's values and recompute its
 * failure status. Property change events from the item go through propertyChange to the three set
 * methods, which enable, disable or reset options.
 */
package de.com.lanmelor.richclient.node;

import de.com.lanmelor.core.api.IGraphicConfigurationItem;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

/**
 * Listens to its own configuration item for property changes, registered in setConfiguration, and
 * reacts only to the three property names checked in propertyChange.
 */
public class GraphicPanel extends javax.swing.JPanel
    implements PropertyChangeListener{

    /**
     * config item for this configuration panel
     */
    private IGraphicConfigurationItem m_Conf;

    /**
     * ItemListener
     */
    private final ItemListenerImpl m_ItemListener;

    /**
     * flag if a time range with offset is configured
     */
    private boolean m_TimeRangeOffset = false;

    /**
     * Creates new form GraphicPanel
     */
    public GraphicPanel() {
        // Creates all widgets and layouts first; setConfiguration and the listener use these
        // fields, which are null until this runs.
        initComponents();
        // The listener is only created here and is attached to widgets in setConfiguration. That
        // method also sets m_Conf, which the handler uses without a null check.
        m_ItemListener = new ItemListenerImpl();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        // Returns the bundle title, not the name "Form" passed to setName in initComponents, so
        // every caller of getName gets the title.
        return Bundle.Enre_Graphic_Title();
    }


    /**
     * sets an config item for this panel
     *
     * @param iConfigurationItem config item for this panel
     */
    protected void setConfiguration(final IGraphicConfigurationItem iConfigurationItem) {

        // iConfigurationItem must not be null, since it is dereferenced right away; every later
        // read and write in this class goes to this stored item.
        m_Conf = iConfigurationItem;
        // Registers this panel as the item's property change listener, the source of the events
        // handled in propertyChange.
        m_Conf.addPropertyChangeListenerToPanel(this);

        /* graphic position overview */
        lbGraphicPositionOverview.setText(Bundle.Enre_Graphic_GraphicOverview());
        lbPictureBez.setText(Bundle.Enre_Graphic_LabelPictureBez());
        // Each widget is loaded with setSelected before its addItemListener call, so its own
        // initial state is not written back to the item.
        rbNoGraphic.setSelected(m_Conf.getNoGraphicSel().getValue());
        rbNoGraphic.setText(Bundle.Enre_Graphic_RadiobuttonNoGraphic());
        rbNoGraphic.addItemListener(m_ItemListener);
        // rbBarInTable shares a button group with rbNoGraphic, whose listener is already attached.
        // If rbNoGraphic was selected, selecting this button deselects it and fires a DESELECTED
        // event that writes false to the no-graphic value and recomputes the failure status.
        rbBarInTable.setSelected(m_Conf.getBarInTableSel().getValue());
        rbBarInTable.setText(Bundle.Enre_Graphic_RadiobuttonBarInTable());
        rbBarInTable.addItemListener(m_ItemListener);

        /* additional graphic */
        rbNoGraphic2.setSelected(m_Conf.getNoGraphic2Sel().getValue());
        rbNoGraphic2.setText(Bundle.Enre_Graphic_RadiobuttonNoGraphic());
        rbNoGraphic2.addItemListener(m_ItemListener);
        // Same effect in the second group: selecting rbBarGraph can deselect rbNoGraphic2, whose
        // attached listener writes that change to the item.
        rbBarGraph.setSelected(m_Conf.getBarGraphSel().getValue());
        rbBarGraph.setText(Bundle.Enre_Graphic_RadiobuttonBarInTable());
        rbBarGraph.addItemListener(m_ItemListener);
        // The highest value checkbox is usable only while rbBarGraph is selected; the listener
        // keeps the same rule on later changes.
        cbHighestValue.setEnabled(rbBarGraph.isSelected());
        rbBarGraphTime.setSelected(m_Conf.getBarGraphTimeSel().getValue());
        rbBarGraphTime.setText(Bundle.Enre_Graphic_RadiobuttonBarGraphTimecomp());
        rbBarGraphTime.addItemListener(m_ItemListener);
        // The comparison mode combo box follows the same rule: it is usable only while the period
        // comparison option is selected.
        cobComparisonMode.setEnabled(rbBarGraphTime.isSelected());
        // The checkbox keeps its stored value even while disabled.
        cbHighestValue.setSelected(m_Conf.getHighestValue().getValue());
        cbHighestValue.setText(Bundle.Enre_Graphic_CheckboxHighesValue());
        cbHighestValue.addItemListener(m_ItemListener);
        ((TitledBorder)(pnlBarGraphConsumptionTable.getBorder())).
                setTitle(Bundle.Enre_Graphic_PanelBarGraphAndConsumption());
        ((TitledBorder)(pnlBarGraphCostCenter.getBorder())).
                setTitle(Bundle.Enre_Graphic_PanelBarGraphCostCenter());
        taBarGraphConsumptionTable.setText(Bundle.Enre_Graphic_AdditionalGraphic());

        /* comparison mode */
        for(String option : m_Conf.getComparisonModeOptions()) {
            // Options are added before the listener is attached. The first addItem on an empty
            // JComboBox selects that entry, which would otherwise be written to the item as the
            // comparison mode.
            cobComparisonMode.addItem(option);
        }

        // The stored comparison mode is an index into the options list, so the option order and
        // the stored value must agree. JComboBox.setSelectedIndex accepts -1, which clears the
        // selection, up to the option count minus one, and throws IllegalArgumentException outside
        // that range. Example: with three options, only 0, 1, 2 or -1 are valid.
        cobComparisonMode.setSelectedIndex(m_Conf.getComparisonMode().getValue());
        // Attached after the stored index is selected, so loading the value does not fire a write.
        cobComparisonMode.addItemListener(m_ItemListener);

        /* infotext */
        epInfoText.setText(Bundle.Enre_Graphic_Infotext());

        /* set special panel changes */
        setBarGraphInTable();

        // Runs last, so the failure status reflects all loaded values and any reset made by
        // setBarGraphInTable. The additional graphic section is adjusted only later, when
        // TimeRangeUserDefined or TimeRangeHasOffset events arrive.
        m_Conf.setElementFailureStatus();
    }


    /**
     * hook to refresh the failure status display; does nothing in this panel
     */
    protected void updateFailureStatus() {
    }


    /**
     * Each property name has its own check, so one event triggers at most one reaction and other
     * names are ignored. The two time range events must carry a non-null Boolean new value, since
     * it is cast and unboxed.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {

        /**
         * trigger for the bar in table option of the cost center overview
         */
        if(evt.getPropertyName().equals("SelectedPriceBracket")) {

            // A price bracket change re-evaluates useOnlyOneUnit, which decides whether the cost
            // center graphic options are editable.
            setBarGraphInTable();
        }

        /**
         * trigger for the display in additional graphic
         */
        if(evt.getPropertyName().equals("TimeRangeUserDefined")) {

            // True locks the additional graphic to no graphic; false re-enables the options while
            // respecting a stored time offset.
            setBarGraph((boolean) evt.getNewValue());
        }

        /**
         * trigger for the display in additional graphic time
         */
        if(evt.getPropertyName().equals("TimeRangeHasOffset")) {

            // setBarGraphTime stores the offset state and setBarGraph reads it back, so this event
            // and TimeRangeUserDefined can arrive in either order.
            setBarGraphTime((boolean) evt.getNewValue());
        }
    }


    /**
     * sets the possible option in the section "Graphics" in cost center overview
     */
    private void setBarGraphInTable() {

        // Example: when useOnlyOneUnit returns true, both options become editable and keep their
        // current selection; when it returns false, no graphic is forced and both buttons are
        // locked.
        if(m_Conf.useOnlyOneUnit()) {

            // Re-enabling keeps the current selection and does not restore a bar option that was
            // forced off earlier.
            rbNoGraphic.setEnabled(true);
            rbBarInTable.setEnabled(true);
        } else {

            // This runs with the listener attached. If the bar option was selected, the item
            // receives false for it and true for no graphic, and the failure status is recomputed.
            // If no graphic was already selected, nothing fires.
            rbNoGraphic.setSelected(true);
            rbNoGraphic.setEnabled(false);
            rbBarInTable.setEnabled(false);
        }
    }


    /**
     * sets the possible option in the section "Additional Graphic" in cost center overview
     *
     * @param isTimerangeUserdefined flag if the time range is a user defined period
     */
    private void setBarGraph(boolean isTimerangeUserdefined) {

        /* time range is a user defined period */
        if(isTimerangeUserdefined) {

            // Forcing no graphic deselects whichever other option was selected. The listener
            // writes both changes to the item and also disables the dependent checkbox or combo
            // box.
            rbNoGraphic2.setSelected(true);
            rbNoGraphic2.setEnabled(false);
            rbBarGraphTime.setEnabled(false);
            rbBarGraph.setEnabled(false);
        } else {

            rbNoGraphic2.setEnabled(true);

            // A stored time offset keeps the period comparison option disabled even after the user
            // defined period ends. Example: TimeRangeHasOffset true, then TimeRangeUserDefined
            // false, leaves rbBarGraphTime disabled while no graphic and bar graph are enabled
            // again.
            if(!m_TimeRangeOffset) {

                rbBarGraphTime.setEnabled(true);
            }

            rbBarGraph.setEnabled(true);
        }
    }


    /**
     * sets the possible option in the section "Additional Graphic" in cost center overview
     * if a time range with offset is configured
     *
     * @param hasTimerangeOffset flag if the time has an offset
     */
    private void setBarGraphTime(boolean hasTimerangeOffset) {

        // Example: true disables the period comparison option and its combo box, and switches to
        // no graphic if that option was selected; false re-enables the option only when rbBarGraph
        // is enabled.
        if(hasTimerangeOffset) {

            // Remembered for setBarGraph, which must not re-enable the period comparison option
            // while an offset exists.
            m_TimeRangeOffset = true;

            rbBarGraphTime.setEnabled(false);
            cobComparisonMode.setEnabled(false);

            // A disabled option must not stay chosen. Selecting no graphic deselects the period
            // comparison button, and the listener then writes false for it and true for no
            // graphic, and disables the combo box again.
            if(rbBarGraphTime.isSelected()) {
                rbNoGraphic2.setSelected(true);
            }
        } else {

            m_TimeRangeOffset = false;

            // rbBarGraph is disabled only by setBarGraph(true), so a false offset received during
            // a user defined period leaves the option disabled until setBarGraph(false) enables
            // it.
            rbBarGraphTime.setEnabled(rbBarGraph.isEnabled()); // both stay disabled for a user defined period

            // The combo box is re-enabled only if the period comparison option is still selected,
            // which matches the listener's rule.
            if(rbBarGraphTime.isSelected()) {
                cobComparisonMode.setEnabled(true);
            }
        }
    }








    /**
     * One handler serves all seven editable widgets. It tells them apart by widget type and event
     * source, copies the widget's current state into the matching item value, then recomputes the
     * failure status. Switching a radio button within a group produces two events, DESELECTED for
     * the old button and SELECTED for the new one, so the item receives both the false and the
     * true value.
     */
    class ItemListenerImpl implements ItemListener {

        /**
         * {@inheritDoc}
         */
        @Override
        public void itemStateChanged(ItemEvent evt) {

            // Only SELECTED and DESELECTED changes pass; any other state change returns before
            // touching the item or the failure status.
            if(evt.getStateChange() != ItemEvent.SELECTED && evt.getStateChange() != ItemEvent.DESELECTED) {

                return;
            }

            /* get the selectable item */
            ItemSelectable item = evt.getItemSelectable();

            /* check for radio button */
            if(item instanceof JRadioButton) {

                // The value written is the button's current selection, read from the widget rather
                // than from the event.
                boolean selected = ((JRadioButton)item).isSelected();

                /* radio button di NO GRAPHIC */
                if(evt.getSource() == rbNoGraphic) {
                    m_Conf.getNoGraphicSel().setValue(selected);
                }

                /* radio button BAR GRAPHIC WITH CONS/COMS */
                if(evt.getSource() == rbBarInTable) {
                    m_Conf.getBarInTableSel().setValue(selected);
                }

                /* radio button di NO GRAPHIC */
                if(evt.getSource() == rbNoGraphic2) {
                    m_Conf.getNoGraphic2Sel().setValue(selected);
                }

                /* radio button BAR GRAPH */
                if(evt.getSource() == rbBarGraph) {

                    m_Conf.getBarGraphSel().setValue(selected);
                    // Keeps the highest value checkbox usable only while the bar graph option is
                    // selected; the checkbox's stored value is left unchanged when it is disabled.
                    cbHighestValue.setEnabled(selected);
                }

                /* radio button BAR GRAPH WITH PERIOD COMPARISON */
                if(evt.getSource() == rbBarGraphTime) {

                    m_Conf.getBarGraphTimeSel().setValue(selected);
                    // Same rule for the comparison mode combo box and the period comparison
                    // option.
                    cobComparisonMode.setEnabled(selected);
                }
            }

            /* check for combo box */
            if(item instanceof JComboBox) {

                // Both the DESELECTED event for the old entry and the SELECTED event for the new
                // one read the same current index, so the item receives that index twice. If no
                // entry is selected, -1 is written.
                int index = ((JComboBox)item).getSelectedIndex();

                /* combo box comparison mode */
                if(evt.getSource() == cobComparisonMode) {
                    m_Conf.getComparisonMode().setValue(index);
                }
            }

            /* check for check box */
            if(item instanceof  JCheckBox) {

                boolean selected = ((JCheckBox)item).isSelected();

                /* check box highest value */
                if(evt.getSource() == cbHighestValue) {

                    m_Conf.getHighestValue().setValue(selected);
                }
            }

            // Runs for every event that passed the state check, even one whose source matched no
            // branch, and is followed by the updateFailureStatus hook.
            m_Conf.setElementFailureStatus();
            updateFailureStatus();
        }
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // The two button groups make each section's radio buttons mutually exclusive, which
        // produces the paired DESELECTED and SELECTED events the item listener handles.
        bgpGraphicPosition = new javax.swing.ButtonGroup();
        bgpAdditionGraphic = new javax.swing.ButtonGroup();
        pnlCenter = new javax.swing.JPanel();
        pnlBarGraphCostCenter = new javax.swing.JPanel();
        lbGraphicPositionOverview = new javax.swing.JLabel();
        rbBarInTable = new javax.swing.JRadioButton();
        rbNoGraphic = new javax.swing.JRadioButton();
        spInfoText = new javax.swing.JScrollPane();
        epInfoText = new javax.swing.JEditorPane();
        pnlBarGraphConsumptionTable = new javax.swing.JPanel();
        rbBarGraphTime = new javax.swing.JRadioButton();
        rbBarGraph = new javax.swing.JRadioButton();
        cobComparisonMode = new javax.swing.JComboBox<String>();
        cbHighestValue = new javax.swing.JCheckBox();
        rbNoGraphic2 = new javax.swing.JRadioButton();
        spBarGraphConsumptionTable = new javax.swing.JScrollPane();
        taBarGraphConsumptionTable = new javax.swing.JTextArea();
        pnlEast = new javax.swing.JPanel();
        lbPicture = new javax.swing.JLabel();
        lbPictureBez = new javax.swing.JLabel();

        setMinimumSize(new java.awt.Dimension(700, 350));
        setName("Form"); // NOI18N
        setPreferredSize(new java.awt.Dimension(700, 350));
        // pnlCenter holds the two titled option panels stacked vertically; pnlEast shows the
        // picture and its caption on the east side.
        setLayout(new java.awt.BorderLayout());

        pnlCenter.setName("pnlCenter"); // NOI18N

        // setConfiguration casts getBorder to TitledBorder to replace this title, so the border
        // must stay a TitledBorder; the same holds for pnlBarGraphConsumptionTable.
        pnlBarGraphCostCenter.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Bar graph cost center overview"));
        pnlBarGraphCostCenter.setName("pnlBarGraphCostCenter"); // NOI18N

        // setConfiguration replaces the texts set in this method for labels, buttons, the
        // checkbox, the text area and the info pane with bundle texts.
        lbGraphicPositionOverview.setText("Should a bar chart be displayed in the cost center overview?");
        lbGraphicPositionOverview.setName("lbGraphicPositionOverview"); // NOI18N

        bgpGraphicPosition.add(rbBarInTable);
        rbBarInTable.setText("Show");
        rbBarInTable.setFocusPainted(false);
        rbBarInTable.setName("rbBarInTable"); // NOI18N

        bgpGraphicPosition.add(rbNoGraphic);
        rbNoGraphic.setText("Not show");
        rbNoGraphic.setFocusPainted(false);
        rbNoGraphic.setName("rbNoGraphic"); // NOI18N

        spInfoText.setBorder(null);
        spInfoText.setName("spInfoText"); // NOI18N

        // The info pane is read-only and disabled, so it takes no focus or input. Its disabled
        // text color equals its foreground, so the hint keeps its color.
        epInfoText.setEditable(false);
        epInfoText.setBackground(new java.awt.Color(240, 240, 240));
        epInfoText.setBorder(null);
        // The html content type makes the pane render the tags in its text.
        epInfoText.setContentType("text/html");
        epInfoText.setForeground(new java.awt.Color(153, 0, 0));
        epInfoText.setText("<html><b>Hint:</b><br>Optional display of a bar chart of comparable consumption values within the cost center overview</html>");
        epInfoText.setDisabledTextColor(new java.awt.Color(153, 0, 0));
        epInfoText.setEnabled(false);
        epInfoText.setName("epInfoText"); // NOI18N
        spInfoText.setViewportView(epInfoText);

        javax.swing.GroupLayout pnlBarGraphCostCenterLayout = new javax.swing.GroupLayout(pnlBarGraphCostCenter);
        pnlBarGraphCostCenter.setLayout(pnlBarGraphCostCenterLayout);
        pnlBarGraphCostCenterLayout.setHorizontalGroup(
            pnlBarGraphCostCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlBarGraphCostCenterLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlBarGraphCostCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbGraphicPositionOverview, javax.swing.GroupLayout.DEFAULT_SIZE, 421, Short.MAX_VALUE)
                    .addGroup(pnlBarGraphCostCenterLayout.createSequentialGroup()
                        .addGroup(pnlBarGraphCostCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(rbBarInTable)
                            .addComponent(rbNoGraphic))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(spInfoText, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
        );
        pnlBarGraphCostCenterLayout.setVerticalGroup(
            pnlBarGraphCostCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlBarGraphCostCenterLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbGraphicPositionOverview)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbNoGraphic)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(rbBarInTable)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(spInfoText, javax.swing.GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                .addContainerGap())
        );

        lbGraphicPositionOverview.getAccessibleContext().setAccessibleName("");

        pnlBarGraphConsumptionTable.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Bar graph & consumption table"));
        pnlBarGraphConsumptionTable.setName("pnlBarGraphConsumptionTable"); // NOI18N

        bgpAdditionGraphic.add(rbBarGraphTime);
        rbBarGraphTime.setText("Display with period comparison");
        rbBarGraphTime.setFocusPainted(false);
        rbBarGraphTime.setName("rbBarGraphTime"); // NOI18N

        bgpAdditionGraphic.add(rbBarGraph);
        rbBarGraph.setText("Show");
        rbBarGraph.setFocusPainted(false);
        rbBarGraph.setName("rbBarGraph"); // NOI18N

        cobComparisonMode.setName("cobComparisonMode"); // NOI18N

        cbHighestValue.setText("Highlight MAX value");
        cbHighestValue.setName("cbHighestValue"); // NOI18N

        bgpAdditionGraphic.add(rbNoGraphic2);
        rbNoGraphic2.setText("Not show");
        rbNoGraphic2.setFocusPainted(false);
        rbNoGraphic2.setName("rbNoGraphic2"); // NOI18N

        spBarGraphConsumptionTable.setBorder(null);
        spBarGraphConsumptionTable.setName("spBarGraphConsumptionTable"); // NOI18N

        // A read-only, borderless text area with word wrapping, so long texts break at word
        // boundaries instead of scrolling sideways.
        taBarGraphConsumptionTable.setEditable(false);
        taBarGraphConsumptionTable.setBackground(new java.awt.Color(240, 240, 240));
        taBarGraphConsumptionTable.setColumns(20);
        taBarGraphConsumptionTable.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        taBarGraphConsumptionTable.setLineWrap(true);
        taBarGraphConsumptionTable.setRows(2);
        taBarGraphConsumptionTable.setText("Should a consumption overview & a bar chart of the total consumption be placed at the end of the report?");
        taBarGraphConsumptionTable.setWrapStyleWord(true);
        taBarGraphConsumptionTable.setBorder(null);
        taBarGraphConsumptionTable.setName("taBarGraphConsumptionTable"); // NOI18N
        spBarGraphConsumptionTable.setViewportView(taBarGraphConsumptionTable);

        javax.swing.GroupLayout pnlBarGraphConsumptionTableLayout = new javax.swing.GroupLayout(pnlBarGraphConsumptionTable);
        pnlBarGraphConsumptionTable.setLayout(pnlBarGraphConsumptionTableLayout);
        // rbBarGraphTime and the 194 pixel wide combo box share one row, and cbHighestValue is
        // indented by 21 pixels beneath the bar graph option.
        pnlBarGraphConsumptionTableLayout.setHorizontalGroup(
            pnlBarGraphConsumptionTableLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlBarGraphConsumptionTableLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlBarGraphConsumptionTableLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(spBarGraphConsumptionTable)
                    .addGroup(pnlBarGraphConsumptionTableLayout.createSequentialGroup()
                        .addGroup(pnlBarGraphConsumptionTableLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(rbNoGraphic2)
                            .addComponent(rbBarGraph)
                            .addGroup(pnlBarGraphConsumptionTableLayout.createSequentialGroup()
                                .addComponent(rbBarGraphTime)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(cobComparisonMode, javax.swing.GroupLayout.PREFERRED_SIZE, 194, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(pnlBarGraphConsumptionTableLayout.createSequentialGroup()
                                .addGap(21, 21, 21)
                                .addComponent(cbHighestValue)))
                        .addGap(0, 49, Short.MAX_VALUE)))
                .addContainerGap())
        );
        pnlBarGraphConsumptionTableLayout.setVerticalGroup(
            pnlBarGraphConsumptionTableLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlBarGraphConsumptionTableLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(spBarGraphConsumptionTable, javax.swing.GroupLayout.PREFERRED_SIZE, 37, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rbNoGraphic2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(rbBarGraph)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cbHighestValue, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlBarGraphConsumptionTableLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cobComparisonMode, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rbBarGraphTime))
                .addContainerGap())
        );

        javax.swing.GroupLayout pnlCenterLayout = new javax.swing.GroupLayout(pnlCenter);
        pnlCenter.setLayout(pnlCenterLayout);
        pnlCenterLayout.setHorizontalGroup(
            pnlCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlCenterLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(pnlBarGraphCostCenter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pnlBarGraphConsumptionTable, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(17, Short.MAX_VALUE))
        );
        pnlCenterLayout.setVerticalGroup(
            pnlCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlCenterLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pnlBarGraphCostCenter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pnlBarGraphConsumptionTable, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        add(pnlCenter, java.awt.BorderLayout.CENTER);

        pnlEast.setName("pnlEast"); // NOI18N

        // The image must be on the classpath at this resource path; getResource returns null when
        // it is not found.
        lbPicture.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/com/lanmelor-report/ENRG_08_Grafik.jpg"))); // NOI18N
        lbPicture.setName("lbPicture"); // NOI18N

        lbPictureBez.setText("Sketch of the Report");
        lbPictureBez.setName("lbPictureBez"); // NOI18N

        javax.swing.GroupLayout pnlEastLayout = new javax.swing.GroupLayout(pnlEast);
        pnlEast.setLayout(pnlEastLayout);
        pnlEastLayout.setHorizontalGroup(
            pnlEastLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlEastLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlEastLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lbPicture)
                    .addComponent(lbPictureBez))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        pnlEastLayout.setVerticalGroup(
            pnlEastLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlEastLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbPicture)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lbPictureBez)
                .addContainerGap(85, Short.MAX_VALUE))
        );

        add(pnlEast, java.awt.BorderLayout.EAST);
    }


    // form components
    private javax.swing.ButtonGroup bgpAdditionGraphic;
    /**
     * bgpGraphicPosition groups rbNoGraphic and rbBarInTable; bgpAdditionGraphic groups
     * rbNoGraphic2, rbBarGraph and rbBarGraphTime.
     */
    private javax.swing.ButtonGroup bgpGraphicPosition;
    private javax.swing.JCheckBox cbHighestValue;
    /**
     * Its selected index is the comparison mode value stored in the item.
     */
    private javax.swing.JComboBox<String> cobComparisonMode;
    private javax.swing.JEditorPane epInfoText;
    private javax.swing.JLabel lbGraphicPositionOverview;
    private javax.swing.JLabel lbPicture;
    private javax.swing.JLabel lbPictureBez;
    private javax.swing.JPanel pnlBarGraphConsumptionTable;
    private javax.swing.JPanel pnlBarGraphCostCenter;
    private javax.swing.JPanel pnlCenter;
    private javax.swing.JPanel pnlEast;
    private javax.swing.JRadioButton rbBarGraph;
    private javax.swing.JRadioButton rbBarGraphTime;
    private javax.swing.JRadioButton rbBarInTable;
    private javax.swing.JRadioButton rbNoGraphic;
    private javax.swing.JRadioButton rbNoGraphic2;
    private javax.swing.JScrollPane spBarGraphConsumptionTable;
    private javax.swing.JScrollPane spInfoText;
    private javax.swing.JTextArea taBarGraphConsumptionTable;
}
