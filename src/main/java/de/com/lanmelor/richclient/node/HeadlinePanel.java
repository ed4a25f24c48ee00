/*
 * Swing panel that lets the user choose whether a headline shows a name, a date and an index, and
 * writes each checkbox change straight into an IHeadlineConfigurationItem. The constructor builds
 * the widgets through initComponents and creates one shared item listener. setConfiguration then
 * fills texts and checkbox states from the item and attaches the listener only after that. Every
 * accepted change stores the flag, asks the item to recompute its failure status and then calls
 * updateFailureStatus.
 */
package de.com.lanmelor.richclient.node;

import de.com.lanmelor.core.api.IHeadlineConfigurationItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class HeadlinePanel extends JPanel
{

   /**
    * Null until setConfiguration runs. The listener dereferences it, which is safe only because
    * the listener is attached inside setConfiguration after this field is set.
    */
   private IHeadlineConfigurationItem m_Conf;

   private final ItemListenerImpl m_ItemListener;


   public HeadlinePanel()
   {
      initComponents();
      // Created after initComponents but not registered here; registration happens in
      // setConfiguration once m_Conf is set.
      m_ItemListener = new ItemListenerImpl();
   }

   public String getName()
   {
      // The title text comes from Bundle, not from the component name "Form" set in
      // initComponents.
      return Bundle.Enre_Headline_Title();
   }

   protected void setConfiguration(IHeadlineConfigurationItem configurationItem)
   {
      m_Conf = configurationItem;
      // Replaces the fixed English placeholder texts set in initComponents.
      taInfoText.setText(Bundle.Enre_Headline_Infotext());
      cbShowName.setText(Bundle.Enre_Headline_ShowName());
      cbShowDate.setText(Bundle.Enre_Headline_ShowDate());
      cbShowIndex.setText(Bundle.Enre_Headline_ShowIndex());
      
      // Checkbox states are restored before the listener is added, so these setSelected calls fire
      // no events back into the configuration.
      cbShowName.setSelected(m_Conf.getShowName().getValue());
      cbShowDate.setSelected(m_Conf.getShowDate().getValue());
      cbShowIndex.setSelected(m_Conf.getShowIndex().getValue());

      cbShowName.addItemListener(m_ItemListener);
      cbShowDate.addItemListener(m_ItemListener);
      cbShowIndex.addItemListener(m_ItemListener);
      
      // Evaluates the item's failure status once for the loaded values; the listener makes the
      // same call after each change.
      m_Conf.setElementFailureStatus();
   }

   /**
    * Runs after every checkbox change, once m_Conf has recomputed its failure status; subclasses
    * can override this protected hook.
    */
   protected void updateFailureStatus()
   {

   }

   class ItemListenerImpl implements ItemListener
   {

      public void itemStateChanged(ItemEvent evt)
      {
         // Only SELECTED and DESELECTED changes pass; any other state change leaves the
         // configuration and failure status untouched.
         if (evt.getStateChange() != ItemEvent.SELECTED && evt.getStateChange() != ItemEvent.DESELECTED)
         {
            return;
         }
         ItemSelectable item = evt.getItemSelectable();
         // Falls default selektierbare Component
         if (item instanceof JCheckBox)
         {
            boolean selected;
            // Reads the checkbox's current state rather than deriving it from the event type; for
            // example, unticking cbShowDate gives false, and false is stored in getShowDate().
            selected = ((JCheckBox) item).isSelected();

            // Sources are compared by identity against the three fields, so a checkbox that is
            // none of them stores nothing.
            if (evt.getSource() == cbShowName)
            {
            	m_Conf.getShowName().setValue(selected);
            }
            if (evt.getSource() == cbShowDate)
            {
            	m_Conf.getShowDate().setValue(selected);
            }
            if (evt.getSource() == cbShowIndex)
            {
               m_Conf.getShowIndex().setValue(selected);
            }
         }
         // Reached for every selected or deselected event, even one whose item is not a JCheckBox,
         // so the failure status is refreshed after each such change.
         m_Conf.setElementFailureStatus();
         updateFailureStatus();
      }
   }

     /**
      * Builds the layout: pnlCenter in the centre holds the three checkboxes in one row above the
      * read-only info text, and pnlEast on the east side shows a fixed picture.
      */
     private void initComponents() {

        pnlCenter = new JPanel();
        cbShowDate = new JCheckBox();
        cbShowIndex = new JCheckBox();
        cbShowName = new JCheckBox();
        jScrollPane1 = new JScrollPane();
        taInfoText = new JTextArea();
        pnlEast = new JPanel();
        lbPicture = new JLabel();

        setMinimumSize(new Dimension(20, 18));
        setName("Form"); // NOI18N
        setLayout(new BorderLayout());

        pnlCenter.setName("pnlCenter"); // NOI18N

        cbShowDate.setText("Show Date");
        cbShowDate.setFocusPainted(false);
        cbShowDate.setName("cbShowDate"); // NOI18N
        cbShowDate.setVerticalAlignment(SwingConstants.TOP);

        cbShowIndex.setText("Show Index ");
        cbShowIndex.setFocusPainted(false);
        cbShowIndex.setName("cbShowIndex"); // NOI18N
        cbShowIndex.setVerticalAlignment(SwingConstants.TOP);

        cbShowName.setText("Show Name\n");
        cbShowName.setFocusPainted(false);
        cbShowName.setName("cbShowName"); // NOI18N
        cbShowName.setVerticalAlignment(SwingConstants.TOP);

        jScrollPane1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // The info text is display only: not editable, wrapping at word boundaries within 20
        // columns and 2 rows, inside a scroll pane with a black line border.
        taInfoText.setEditable(false);
        taInfoText.setBackground(new Color(240, 240, 240));
        taInfoText.setColumns(20);
        taInfoText.setFont(new Font("Tahoma", Font.PLAIN, 11)); // NOI18N
        taInfoText.setForeground(new Color(153, 0, 0));
        taInfoText.setLineWrap(true);
        taInfoText.setRows(2);
        taInfoText.setText("Select which information should appear in the header.");
        taInfoText.setWrapStyleWord(true);
        taInfoText.setAutoscrolls(false);
        taInfoText.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        taInfoText.setMargin(new Insets(10, 10, 10, 10));
        taInfoText.setName("taInfoText"); // NOI18N
        jScrollPane1.setViewportView(taInfoText);

        GroupLayout pnlCenterLayout = new GroupLayout(pnlCenter);
        pnlCenter.setLayout(pnlCenterLayout);
        // Horizontally the checkboxes get fixed widths of 130, 126 and 105 pixels. The
        // non-resizable trailing group makes the scroll pane as wide as that row plus its gaps.
        pnlCenterLayout.setHorizontalGroup(
            pnlCenterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlCenterLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlCenterLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jScrollPane1)
                    .addGroup(pnlCenterLayout.createSequentialGroup()
                        .addComponent(cbShowName, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cbShowDate, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cbShowIndex, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(11, Short.MAX_VALUE))
        );
        // Vertically the checkbox row sits 33 pixels down, aligned on the baseline, with 166
        // pixels before the info text and 28 after it.
        pnlCenterLayout.setVerticalGroup(
            pnlCenterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlCenterLayout.createSequentialGroup()
                .addGap(33, 33, 33)
                .addGroup(pnlCenterLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cbShowName)
                    .addComponent(cbShowDate)
                    .addComponent(cbShowIndex))
                .addGap(166, 166, 166)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(28, 28, 28))
        );

        add(pnlCenter, BorderLayout.CENTER);

        pnlEast.setName("pnlEast"); // NOI18N
        // Reserves 220 by 310 pixels for the picture column on the east side.
        pnlEast.setPreferredSize(new Dimension(220, 310));

        // The image is loaded as a classpath resource through this class's getResource.
        lbPicture.setIcon(new ImageIcon(getClass().getResource("/de/com/lanmelor-report/ENRG_06_Kopfzeile.jpg"))); // NOI18N
        lbPicture.setName("lbPicture"); // NOI18N

        GroupLayout pnlEastLayout = new GroupLayout(pnlEast);
        pnlEast.setLayout(pnlEastLayout);
        pnlEastLayout.setHorizontalGroup(
            pnlEastLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlEastLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbPicture)
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        pnlEastLayout.setVerticalGroup(
            pnlEastLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlEastLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbPicture)
                .addContainerGap(-1, Short.MAX_VALUE))
        );

        add(pnlEast, BorderLayout.EAST);
    }                       

   private JCheckBox cbShowDate;
   private JCheckBox cbShowIndex;
   private JCheckBox cbShowName;
   private JScrollPane jScrollPane1;
   private JLabel lbPicture;
   private JPanel pnlCenter;
   private JPanel pnlEast;
   private JTextArea taInfoText;
}
