package de.com.lanmelor.richclient.node;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Expanded JComboBox
 */

public class ExtComboBox <E> extends JComboBox<E> implements IChangeManager {
 
    protected boolean       changeReact = true;
    protected boolean       noChange    = false;
    protected int           popupWidth;
    protected boolean           popupAutoWidth = false;
    
    /**
     * Standard Constructor
     */

    public ExtComboBox() {
        super();
        // This replaces the look-and-feel UI with ExtComboBoxUI. A later updateUI call, as on a
        // look-and-feel switch, installs the default UI again.
        setUI(new ExtComboBoxUI());
        popupWidth      = 0;
    }
 
     /*
      * Konstruktor
      */

    public ExtComboBox(ComboBoxModel aModel) {
        super(aModel);
        setUI(new ExtComboBoxUI());
        popupWidth      = 0;
    }
 
     /*
      * Konstruktor
      */

    public ExtComboBox(E[] items) {
        // Items passed here go straight into the model, not through addItem, so popupWidth stays 0
        // and is not widened for them.
        super(items);
        setUI(new ExtComboBoxUI());
        popupWidth      = 0;
    }
 
     /*
      * Konstruktor
      */

    public ExtComboBox(Vector items) {
        super(items);
        setUI(new ExtComboBoxUI());
        popupWidth      = 0;
    }

    /*
     * Setzt, ob bei einer Änderung reagiert werden soll
     * (Gesperrt werden soll, wenn das Setzen des Index evtl. standardmäßig
     * einen Neuzeichenbefehl absetzt)
     * @param value     Reagieren (false/true)
     */
    
    @Override
    public void setChangeReact(boolean value) {
        changeReact     = value;
    }
    
     /*
      * Reagieren bei Änderungen
      * @return      Reagieren (false/true)
      */

    @Override
    public boolean isChangeReact() {
        return changeReact;
    }

     /*
      * Kein Reagieren bei Änderungen
      * @param value     KeinReagieren (false/true)
      */

    @Override
    public void setNoChange(boolean value) {
        noChange        = value;
    }
    
     /*
      * Kein Reagieren bei Änderungen
      * @return      KeinReagieren (false/true)
      */

    @Override
    public boolean isNoChange() {
        return noChange;
    }
    
    
     /*
      * Setzt den Index ohne dass ein Neuzeichnen ausgelöst wird
      * @param anIndex Der interne Index
      */

    public void setSelectedIndexWithoutChange(int anIndex) {
        // After this call the flag is always true, whatever it held before. Index -1 clears the
        // selection, and any other index outside the list makes setSelectedIndex throw
        // IllegalArgumentException.
        setChangeReact(false);
        setSelectedIndex(anIndex);
        setChangeReact(true);
    }
    
     /*
      * Setzt das Objekt ohne dass ein Neuzeichnen ausgelöst wird
      * @param anObject das Objekt
      */

    public void setSelectedItemWithoutChange(E anObject) {
        setChangeReact(false);
        setSelectedItem(anObject);
        setChangeReact(true);
    }
    
    /**
     * Entfernt alle Items und setzt die Popup-Breite zurueck
     */

    @Override
    public void removeAllItems() {

        super.removeAllItems();
        // The width only grows in addItem, so it is reset here for the next set of items.
        setPopupWidth(0);
    }
    
    /**
     * Adds the item and widens the popup width if needed
     * @param item      Item to add to the ComboBox
     */

    @Override
    public void addItem(E item) {
        super.addItem(item);
        // The box's preferred size grows with its widest item. For example, items measuring 80,
        // 120 and 100 pixels, added in turn, leave popupWidth at 120.
        final Dimension d = getPreferredSize();

        if (d.width > getPopupWidth()) {
            setPopupWidth(d.width);
        }
    }
        
    /**
     * Sets whether the popup width adapts automatically
     * @param value      True or False
     */

    public void setPopupAutoWidth(boolean value) {
        popupAutoWidth = value;
    }
    
    /**
     * Fragt ab, ob die Popup-Breite automatisch angepasst wird
     * @return      automatische Breite oder nicht
     */

    public boolean showPopupAutoWidth() {
        return popupAutoWidth;
    }

     /*
      * Liefert Popup-Breite
      * @return                 Popupfenster-Breite
      */

    private int getPopupWidth() {
        return popupWidth;
    }

     /*
      * Setzt Popup-Breite
      * @param width Breite des Popups
      */

    public void setPopupWidth(int width) {
        popupWidth = width;
    }
    
    /**
     * Liefert die Groesse des Popups
     * @return die Groesse des Popups
     */

    public Dimension getPopupSize() {
        final Dimension size = getSize();
        Dimension pSize;

        if (showPopupAutoWidth()) {
            // With auto width the stored width is raised to at least the box width and kept, so
            // this getter changes state. For a 100x20 box, popupWidth 60 becomes 100 and yields
            // 100x20, while 150 yields 150x20.
            if ((popupWidth < 1) || (popupWidth < size.width)) {
                popupWidth      = size.width;
            }

            pSize   = new Dimension(popupWidth, size.height);
        }
        else {
            pSize   = new Dimension(size);
        }

        return pSize;
    }

}
