/*
 * Holds six numbered fixed-cost entries, each made of six configuration Elements: an active flag,
 * a description, a reference, a price, a currency and a percent. The constructor builds all 36
 * elements with defaults, takes the currency default from the price bracket item it is given,
 * passes each element to putElementAndAddPCListener and then calls initWithDefaults. load reads
 * every value through IConfigLoader by its string key, falling back to the element's default, and
 * save writes the same keys back through IConfigSaver, so the key constants tie both directions
 * together. Callers reach one element by a position from 1 to 6 through the per-property getters,
 * which return null for any other position.
 */
package de.com.lanmelor.core.conf;

import de.com.lanmelor.core.api.IFixedCostsConfigurationItem;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * Implementierung des ConfigurationItems für Fixkosten
 */
public class FixedCostsConfigurationItemImpl
  extends AbstractConfigurationItem
  implements IFixedCostsConfigurationItem, IProvidesComponentFactory
{
  /**
   * Festkosten Aktiv
   */
  public static final String FIXEDCOST_1_ACTIVE = "Enre.FixedCosts.FixedCost1Active";

  /**
   * Festkosten Beschreibung
   */
  public static final String FIXEDCOST_1_DESC = "Enre.FixedCosts.FixedCost1Desc";
  
  /**
   * Bezug
   */
  public static final String REFERENCE_1 = "Enre.FixedCosts.Reference1";

  /**
   * Preis
   */
  public static final String PRICE_1 = "Enre.FixedCosts.Price1";

  /**
   * Währung
   */
  public static final String CURRENCY_1 = "Enre.FixedCosts.Currency1";

  /**
   * Prozent
   */
  public static final String PERCENT_1 = "Enre.FixedCosts.Percent1";
  
  /**
   * Festkosten Aktiv
   */
  public static final String FIXEDCOST_2_ACTIVE = "Enre.FixedCosts.FixedCost2Active";

  /**
   * Festkosten Beschreibung
   */
  public static final String FIXEDCOST_2_DESC = "Enre.FixedCosts.FixedCost2Desc";
  
  /**
   * Bezug
   */
  public static final String REFERENCE_2 = "Enre.FixedCosts.Reference2";
  
  /**
   * Preis
   */
  public static final String PRICE_2 = "Enre.FixedCosts.Price2";

  /**
   * Währung
   */
  public static final String CURRENCY_2 = "Enre.FixedCosts.Currency2";

  /**
   * Prozent
   */
  public static final String PERCENT_2 = "Enre.FixedCosts.Percent2";  
  
  /**
   * Festkosten Aktiv
   */
  public static final String FIXEDCOST_3_ACTIVE = "Enre.FixedCosts.FixedCost3Active";

  /**
   * Festkosten Beschreibung
   */
  public static final String FIXEDCOST_3_DESC = "Enre.FixedCosts.FixedCost3Desc";
  
  /**
   * Bezug
   */
  public static final String REFERENCE_3 = "Enre.FixedCosts.Reference3";

  /**
   * Preis
   */
  public static final String PRICE_3 = "Enre.FixedCosts.Price3";

  /**
   * Währung
   */
  public static final String CURRENCY_3 = "Enre.FixedCosts.Currency3";

  /**
   * Prozent
   */
  public static final String PERCENT_3 = "Enre.FixedCosts.Percent3";    
  
  /**
   * Festkosten Aktiv
   */
  public static final String FIXEDCOST_4_ACTIVE = "Enre.FixedCosts.FixedCost4Active";

  /**
   * Festkosten Beschreibung
   */
  public static final String FIXEDCOST_4_DESC = "Enre.FixedCosts.FixedCost4Desc";
  
  /**
   * Bezug
   */
  public static final String REFERENCE_4 = "Enre.FixedCosts.Reference4";
  
  /**
   * Preis
   */
  public static final String PRICE_4 = "Enre.FixedCosts.Price4";

  /**
   * Währung
   */
  public static final String CURRENCY_4 = "Enre.FixedCosts.Currency4";

  /**
   * Prozent
   */
  public static final String PERCENT_4 = "Enre.FixedCosts.Percent4";    
  
  /**
   * Festkosten Aktiv
   */
  public static final String FIXEDCOST_5_ACTIVE = "Enre.FixedCosts.FixedCost5Active";

  /**
   * Festkosten Beschreibung
   */
  public static final String FIXEDCOST_5_DESC = "Enre.FixedCosts.FixedCost5Desc";
  
  /**
   * Bezug
   */
  public static final String REFERENCE_5 = "Enre.FixedCosts.Reference5";

  /**
   * Preis
   */
  public static final String PRICE_5 = "Enre.FixedCosts.Price5";

  /**
   * Währung
   */
  public static final String CURRENCY_5 = "Enre.FixedCosts.Currency5";

  /**
   * Prozent
   */
  public static final String PERCENT_5 = "Enre.FixedCosts.Percent5";    

  /**
   * Festkosten Aktiv
   */
  public static final String FIXEDCOST_6_ACTIVE = "Enre.FixedCosts.FixedCost6Active";

  /**
   * Festkosten Beschreibung
   */
  public static final String FIXEDCOST_6_DESC = "Enre.FixedCosts.FixedCost6Desc";
  
  /**
   * Bezug
   */
  public static final String REFERENCE_6 = "Enre.FixedCosts.Reference6";

  /**
   * Preis
   */
  public static final String PRICE_6 = "Enre.FixedCosts.Price6";

  /**
   * Währung
   */
  public static final String CURRENCY_6 = "Enre.FixedCosts.Currency6";

  /**
   * Prozent
   */
  public static final String PERCENT_6 = "Enre.FixedCosts.Percent6";      
  
  /**
   * Standardpreis
   */
  public static final Double DEFAULT_PRICE = 10.;
  
  /**
   * Standardprozentwert
   */
  public static final Double DEFAULT_PERCENT = 19.;
  
  
  /**
   * Festkosten Aktiv
   */
  private final Element<Boolean> m_FixedCosts1Active;

  /**
   * Festkosten Beschreibung
   */
  private final Element<String> m_FixedCosts1Desc;
  
  /**
   * Bezug
   */
  private final Element<Integer> m_Reference1;
  
  /**
   * Preis
   */
  private final Element<Double> m_Price1;

  /**
   * Währung
   */
  private final Element<String> m_Currency1;

  /**
   * Prozent
   */
  private final Element<Double> m_Percent1;
  
  /**
   * Festkosten Aktiv
   */
  private final Element<Boolean> m_FixedCosts2Active;

  /**
   * Festkosten Beschreibung
   */
  private final Element<String> m_FixedCosts2Desc;
  
  /**
   * Bezug
   */
  private final Element<Integer> m_Reference2;
  
  /**
   * Preis
   */
  private final Element<Double> m_Price2;

  /**
   * Währung
   */
  private final Element<String> m_Currency2;

  /**
   * Prozent
   */
  private final Element<Double> m_Percent2;  
  
  /**
   * Festkosten Aktiv
   */
  private final Element<Boolean> m_FixedCosts3Active;

  /**
   * Festkosten Beschreibung
   */
  private final Element<String> m_FixedCosts3Desc;
  
  /**
   * Bezug
   */
  private final Element<Integer> m_Reference3;
  
  /**
   * Preis
   */
  private final Element<Double> m_Price3;

  /**
   * Währung
   */
  private final Element<String> m_Currency3;

  /**
   * Prozent
   */
  private final Element<Double> m_Percent3;  
  
  /**
   * Festkosten Aktiv
   */
  private final Element<Boolean> m_FixedCosts4Active;

  /**
   * Festkosten Beschreibung
   */
  private final Element<String> m_FixedCosts4Desc;
  
  /**
   * Bezug
   */
  private final Element<Integer> m_Reference4;
  
  /**
   * Preis
   */
  private final Element<Double> m_Price4;

  /**
   * Währung
   */
  private final Element<String> m_Currency4;

  /**
   * Prozent
   */
  private final Element<Double> m_Percent4;  
  
  /**
   * Festkosten Aktiv
   */
  private final Element<Boolean> m_FixedCosts5Active;

  /**
   * Festkosten Beschreibung
   */
  private final Element<String> m_FixedCosts5Desc;
  
  /**
   * Bezug
   */
  private final Element<Integer> m_Reference5;

  /**
   * Preis
   */
  private final Element<Double> m_Price5;

  /**
   * Währung
   */
  private final Element<String> m_Currency5;

  /**
   * Prozent
   */
  private final Element<Double> m_Percent5;  
  
  /**
   * Festkosten Aktiv
   */
  private final Element<Boolean> m_FixedCosts6Active;

  /**
   * Festkosten Beschreibung
   */
  private final Element<String> m_FixedCosts6Desc;
  
  /**
   * Bezug
   */
  private final Element<Integer> m_Reference6;

  /**
   * Preis
   */
  private final Element<Double> m_Price6;

  /**
   * Währung
   */
  private final Element<String> m_Currency6;

  /**
   * Prozent
   */
  private final Element<Double> m_Percent6;    
  
  /**
   * Konfiguration der Preisstaffel
   */
  private final PriceBracketsConfigurationItemImpl m_PriceBrackets;


  /**
   * Erzeugt das Item mit einer Referenz auf die Preisstaffel
   * 
   * @param cfgPriceBrackets
   *          die Preisstaffel
   */
  public FixedCostsConfigurationItemImpl(
      PriceBracketsConfigurationItemImpl cfgPriceBrackets)
  {
    
    // Ref auf Preisstaffel abspeichern
    m_PriceBrackets = cfgPriceBrackets;
    
    // Währung der Preisstaffel als Standardwährung holen
    String defaultCurrency = m_PriceBrackets.getCurrency().getValue();

    // Fixkosten 1 Aktiv erzeugen
    m_FixedCosts1Active = new Element<Boolean>(FIXEDCOST_1_ACTIVE);
    // Every element below gets the same value as its default, initial and current value, so the
    // three agree until load or a user changes the current value. Only entries 1 and 2 start
    // active (TRUE); entries 3 to 6 start with FALSE. By the time this runs, defaultCurrency has
    // already been read from m_PriceBrackets, so a null cfgPriceBrackets has already ended the
    // constructor with a NullPointerException.
    m_FixedCosts1Active.setDefaultValue(Boolean.TRUE);
    m_FixedCosts1Active.setInitialValue(m_FixedCosts1Active.getDefaultValue());
    m_FixedCosts1Active.setValue(m_FixedCosts1Active.getDefaultValue());

    // Fixkosten 1 Beschreibung erzeugen
    m_FixedCosts1Desc = new Element<String>(FIXEDCOST_1_DESC);
    // Each entry takes its own default description text from a separate Bundle message, one per
    // position 1 to 6. load later uses that same default as the fallback when FIXEDCOST_n_DESC is
    // missing.
    m_FixedCosts1Desc.setDefaultValue(Bundle.Enre_FixedCosts_Description1DefaultText());
    m_FixedCosts1Desc.setInitialValue(m_FixedCosts1Desc.getDefaultValue());
    m_FixedCosts1Desc.setValue(m_FixedCosts1Desc.getDefaultValue());

    // Referenz für Fixkosten 1 erzeugen
    m_Reference1 = new Element<Integer>(REFERENCE_1);
    // Entry 1 is the only one whose reference defaults to 0; entries 2 to 6 default to 1.
    // isReferenceState reports true only for 0, so with defaults it is true for position 1 and
    // false for 2 to 6. Index 0 of getReferenceOptions is the absolute label and index 1 the
    // relative label.
    m_Reference1.setDefaultValue(Integer.valueOf(0));    
    m_Reference1.setInitialValue(m_Reference1.getDefaultValue());
    m_Reference1.setValue(m_Reference1.getDefaultValue());
    
    // Preis Fixkosten 1 erzeugen
    m_Price1 = new Element<Double>(PRICE_1);
    // All six entries start from the shared DEFAULT_PRICE of 10.0. load replaces it only when the
    // stored PRICE_n text parses as a double and no earlier parse in the same try block has
    // failed.
    m_Price1.setDefaultValue(DEFAULT_PRICE);
    m_Price1.setInitialValue(m_Price1.getDefaultValue());
    m_Price1.setValue(m_Price1.getDefaultValue());

    // Währung Fixkosten 1 erzeugen
    m_Currency1 = new Element<String>(CURRENCY_1);
    // defaultCurrency is a String captured once, when this constructor runs. If the price bracket
    // currency changes later, the defaults of these six currency elements keep the old text.
    // getPriceBracketCurrency, by contrast, asks the bracket item again on every call.
    m_Currency1.setDefaultValue(defaultCurrency);
    m_Currency1.setInitialValue(m_Currency1.getDefaultValue());
    m_Currency1.setValue(m_Currency1.getDefaultValue());
    
    // Prozent erzeugen
    m_Percent1 = new Element<Double>(PERCENT_1);
    // All six percent elements start from the shared DEFAULT_PERCENT of 19.0 and follow the same
    // pattern as the price elements.
    m_Percent1.setDefaultValue(DEFAULT_PERCENT);
    m_Percent1.setInitialValue(m_Percent1.getDefaultValue());
    m_Percent1.setValue(m_Percent1.getDefaultValue());    
    
    // Fixkosten 2 Aktiv erzeugen
    m_FixedCosts2Active = new Element<Boolean>(FIXEDCOST_2_ACTIVE);
    // Entry 2 is the second and last entry that is active by default.
    m_FixedCosts2Active.setDefaultValue(Boolean.TRUE);
    m_FixedCosts2Active.setInitialValue(m_FixedCosts2Active.getDefaultValue());
    m_FixedCosts2Active.setValue(m_FixedCosts2Active.getDefaultValue());
    
    // Fixkosten 2 Beschreibung erzeugen
    m_FixedCosts2Desc = new Element<String>(FIXEDCOST_2_DESC);
    m_FixedCosts2Desc.setDefaultValue(Bundle.Enre_FixedCosts_Description2DefaultText());
    m_FixedCosts2Desc.setInitialValue(m_FixedCosts2Desc.getDefaultValue());
    m_FixedCosts2Desc.setValue(m_FixedCosts2Desc.getDefaultValue());
    
    // Referenz für Fixkosten 2 erzeugen
    m_Reference2 = new Element<Integer>(REFERENCE_2);
    // From entry 2 onward the reference default is 1, the second entry in getReferenceOptions, so
    // isReferenceState(2) is false until the value becomes 0.
    m_Reference2.setDefaultValue(Integer.valueOf(1));    
    m_Reference2.setInitialValue(m_Reference2.getDefaultValue());
    m_Reference2.setValue(m_Reference2.getDefaultValue());
    
    // Preis Fixkosten 2 erzeugen
    m_Price2 = new Element<Double>(PRICE_2);
    m_Price2.setDefaultValue(DEFAULT_PRICE);
    m_Price2.setInitialValue(m_Price2.getDefaultValue());
    m_Price2.setValue(m_Price2.getDefaultValue());

    // Währung Fixkosten 2 erzeugen
    m_Currency2 = new Element<String>(CURRENCY_2);
    m_Currency2.setDefaultValue(defaultCurrency);
    m_Currency2.setInitialValue(m_Currency2.getDefaultValue());
    m_Currency2.setValue(m_Currency2.getDefaultValue());
    
    // Prozent erzeugen
    m_Percent2 = new Element<Double>(PERCENT_2);
    m_Percent2.setDefaultValue(DEFAULT_PERCENT);
    m_Percent2.setInitialValue(m_Percent2.getDefaultValue());
    m_Percent2.setValue(m_Percent2.getDefaultValue());    
    
    // Fixkosten 3 Aktiv erzeugen
    m_FixedCosts3Active = new Element<Boolean>(FIXEDCOST_3_ACTIVE);
    // Entries 3 to 6 start inactive. Their other elements still get full defaults, so switching an
    // entry on later exposes a ready price, currency and percent.
    m_FixedCosts3Active.setDefaultValue(Boolean.FALSE);
    m_FixedCosts3Active.setInitialValue(m_FixedCosts3Active.getDefaultValue());
    m_FixedCosts3Active.setValue(m_FixedCosts3Active.getDefaultValue());
    
    // Fixkosten 3 Beschreibung erzeugen
    m_FixedCosts3Desc = new Element<String>(FIXEDCOST_3_DESC);
    // Same per-position Bundle default as for entries 1 and 2; a new entry would need its own
    // Bundle message and key constant.
    m_FixedCosts3Desc.setDefaultValue(Bundle.Enre_FixedCosts_Description3DefaultText());
    m_FixedCosts3Desc.setInitialValue(m_FixedCosts3Desc.getDefaultValue());
    m_FixedCosts3Desc.setValue(m_FixedCosts3Desc.getDefaultValue());
    
    // Referenz für Fixkosten 3 erzeugen
    m_Reference3 = new Element<Integer>(REFERENCE_3);
    m_Reference3.setDefaultValue(Integer.valueOf(1));    
    m_Reference3.setInitialValue(m_Reference3.getDefaultValue());
    m_Reference3.setValue(m_Reference3.getDefaultValue());
    
    // Preis Fixkosten 3 erzeugen
    m_Price3 = new Element<Double>(PRICE_3);
    m_Price3.setDefaultValue(DEFAULT_PRICE);
    m_Price3.setInitialValue(m_Price3.getDefaultValue());
    m_Price3.setValue(m_Price3.getDefaultValue());

    // Währung Fixkosten 3 erzeugen
    m_Currency3 = new Element<String>(CURRENCY_3);
    m_Currency3.setDefaultValue(defaultCurrency);
    m_Currency3.setInitialValue(m_Currency3.getDefaultValue());
    m_Currency3.setValue(m_Currency3.getDefaultValue());
    
    // Prozent erzeugen
    m_Percent3 = new Element<Double>(PERCENT_3);
    m_Percent3.setDefaultValue(DEFAULT_PERCENT);
    m_Percent3.setInitialValue(m_Percent3.getDefaultValue());
    m_Percent3.setValue(m_Percent3.getDefaultValue());  
    
    // Fixkosten 4 Aktiv erzeugen
    m_FixedCosts4Active = new Element<Boolean>(FIXEDCOST_4_ACTIVE);
    // Entry 4 repeats the entry 3 defaults: inactive, reference 1, DEFAULT_PRICE, bracket
    // currency, DEFAULT_PERCENT.
    m_FixedCosts4Active.setDefaultValue(Boolean.FALSE);
    m_FixedCosts4Active.setInitialValue(m_FixedCosts4Active.getDefaultValue());
    m_FixedCosts4Active.setValue(m_FixedCosts4Active.getDefaultValue());
    
    // Fixkosten 4 Beschreibung erzeugen
    m_FixedCosts4Desc = new Element<String>(FIXEDCOST_4_DESC);
    m_FixedCosts4Desc.setDefaultValue(Bundle.Enre_FixedCosts_Description4DefaultText());
    m_FixedCosts4Desc.setInitialValue(m_FixedCosts4Desc.getDefaultValue());
    m_FixedCosts4Desc.setValue(m_FixedCosts4Desc.getDefaultValue());
    
    // Referenz für Fixkosten 4 erzeugen
    m_Reference4 = new Element<Integer>(REFERENCE_4);
    m_Reference4.setDefaultValue(Integer.valueOf(1));    
    m_Reference4.setInitialValue(m_Reference4.getDefaultValue());
    m_Reference4.setValue(m_Reference4.getDefaultValue());    
    
    // Preis Fixkosten 4 erzeugen
    m_Price4 = new Element<Double>(PRICE_4);
    m_Price4.setDefaultValue(DEFAULT_PRICE);
    m_Price4.setInitialValue(m_Price4.getDefaultValue());
    m_Price4.setValue(m_Price4.getDefaultValue());

    // Währung Fixkosten 4 erzeugen
    m_Currency4 = new Element<String>(CURRENCY_4);
    m_Currency4.setDefaultValue(defaultCurrency);
    m_Currency4.setInitialValue(m_Currency4.getDefaultValue());
    m_Currency4.setValue(m_Currency4.getDefaultValue());
    
    // Prozent erzeugen
    m_Percent4 = new Element<Double>(PERCENT_4);
    m_Percent4.setDefaultValue(DEFAULT_PERCENT);
    m_Percent4.setInitialValue(m_Percent4.getDefaultValue());
    m_Percent4.setValue(m_Percent4.getDefaultValue());              
    
    // Fixkosten 5 Aktiv erzeugen
    m_FixedCosts5Active = new Element<Boolean>(FIXEDCOST_5_ACTIVE);
    // Entry 5 uses the same defaults as entries 3 and 4.
    m_FixedCosts5Active.setDefaultValue(Boolean.FALSE);
    m_FixedCosts5Active.setInitialValue(m_FixedCosts5Active.getDefaultValue());
    m_FixedCosts5Active.setValue(m_FixedCosts5Active.getDefaultValue());
    
    // Fixkosten 5 Beschreibung erzeugen
    m_FixedCosts5Desc = new Element<String>(FIXEDCOST_5_DESC);
    m_FixedCosts5Desc.setDefaultValue(Bundle.Enre_FixedCosts_Description5DefaultText());
    m_FixedCosts5Desc.setInitialValue(m_FixedCosts5Desc.getDefaultValue());
    m_FixedCosts5Desc.setValue(m_FixedCosts5Desc.getDefaultValue());
    
    // Referenz für Fixkosten 5 erzeugen
    m_Reference5 = new Element<Integer>(REFERENCE_5);
    m_Reference5.setDefaultValue(Integer.valueOf(1));    
    m_Reference5.setInitialValue(m_Reference5.getDefaultValue());
    m_Reference5.setValue(m_Reference5.getDefaultValue());    
    
    // Preis Fixkosten 5 erzeugen
    m_Price5 = new Element<Double>(PRICE_5);
    m_Price5.setDefaultValue(DEFAULT_PRICE);
    m_Price5.setInitialValue(m_Price5.getDefaultValue());
    m_Price5.setValue(m_Price5.getDefaultValue());

    // Währung Fixkosten 5 erzeugen
    m_Currency5 = new Element<String>(CURRENCY_5);
    m_Currency5.setDefaultValue(defaultCurrency);
    m_Currency5.setInitialValue(m_Currency5.getDefaultValue());
    m_Currency5.setValue(m_Currency5.getDefaultValue());
    
    // Prozent erzeugen
    m_Percent5 = new Element<Double>(PERCENT_5);
    m_Percent5.setDefaultValue(DEFAULT_PERCENT);
    m_Percent5.setInitialValue(m_Percent5.getDefaultValue());
    m_Percent5.setValue(m_Percent5.getDefaultValue());      
    
    // Fixkosten 6 Aktiv erzeugen
    m_FixedCosts6Active = new Element<Boolean>(FIXEDCOST_6_ACTIVE);
    // Entry 6 is the last position the getters accept; positions above 6 return null from every
    // getter.
    m_FixedCosts6Active.setDefaultValue(Boolean.FALSE);
    m_FixedCosts6Active.setInitialValue(m_FixedCosts6Active.getDefaultValue());
    m_FixedCosts6Active.setValue(m_FixedCosts6Active.getDefaultValue());
    
    // Fixkosten 6 Beschreibung erzeugen
    m_FixedCosts6Desc = new Element<String>(FIXEDCOST_6_DESC);
    m_FixedCosts6Desc.setDefaultValue(Bundle.Enre_FixedCosts_Description6DefaultText());
    m_FixedCosts6Desc.setInitialValue(m_FixedCosts6Desc.getDefaultValue());
    m_FixedCosts6Desc.setValue(m_FixedCosts6Desc.getDefaultValue());    
    
    // Referenz für Fixkosten 6 erzeugen
    m_Reference6 = new Element<Integer>(REFERENCE_6);
    m_Reference6.setDefaultValue(Integer.valueOf(1));    
    m_Reference6.setInitialValue(m_Reference6.getDefaultValue());
    m_Reference6.setValue(m_Reference6.getDefaultValue());    
    
    // Preis Fixkosten 6 erzeugen
    m_Price6 = new Element<Double>(PRICE_6);
    m_Price6.setDefaultValue(DEFAULT_PRICE);
    m_Price6.setInitialValue(m_Price6.getDefaultValue());
    m_Price6.setValue(m_Price6.getDefaultValue());

    // Währung Fixkosten 6 erzeugen
    m_Currency6 = new Element<String>(CURRENCY_6);
    m_Currency6.setDefaultValue(defaultCurrency);
    m_Currency6.setInitialValue(m_Currency6.getDefaultValue());
    m_Currency6.setValue(m_Currency6.getDefaultValue());

    // Prozent erzeugen
    m_Percent6 = new Element<Double>(PERCENT_6);
    m_Percent6.setDefaultValue(DEFAULT_PERCENT);
    m_Percent6.setInitialValue(m_Percent6.getDefaultValue());
    m_Percent6.setValue(m_Percent6.getDefaultValue());        
    
    // All 36 elements are handed to putElementAndAddPCListener only after each has its default,
    // initial and current value set. Adding a new element means changing the constructor, this
    // list, load, save and the matching position getter together, because none of them loop over a
    // shared collection.
    putElementAndAddPCListener(m_FixedCosts1Active);
    putElementAndAddPCListener(m_FixedCosts1Desc);
    putElementAndAddPCListener(m_Reference1);
    putElementAndAddPCListener(m_Price1);
    putElementAndAddPCListener(m_Currency1);
    putElementAndAddPCListener(m_Percent1);
    putElementAndAddPCListener(m_FixedCosts2Active);
    putElementAndAddPCListener(m_FixedCosts2Desc);
    putElementAndAddPCListener(m_Reference2);
    putElementAndAddPCListener(m_Price2);
    putElementAndAddPCListener(m_Currency2);
    putElementAndAddPCListener(m_Percent2);
    putElementAndAddPCListener(m_FixedCosts3Active);
    putElementAndAddPCListener(m_FixedCosts3Desc);
    putElementAndAddPCListener(m_Reference3);
    putElementAndAddPCListener(m_Price3);
    putElementAndAddPCListener(m_Currency3);
    putElementAndAddPCListener(m_Percent3);
    putElementAndAddPCListener(m_FixedCosts4Active);
    putElementAndAddPCListener(m_FixedCosts4Desc);
    putElementAndAddPCListener(m_Reference4);
    putElementAndAddPCListener(m_Price4);
    putElementAndAddPCListener(m_Currency4);
    putElementAndAddPCListener(m_Percent4);
    putElementAndAddPCListener(m_FixedCosts5Active);
    putElementAndAddPCListener(m_FixedCosts5Desc);
    putElementAndAddPCListener(m_Reference5);
    putElementAndAddPCListener(m_Price5);
    putElementAndAddPCListener(m_Currency5);
    putElementAndAddPCListener(m_Percent5);
    putElementAndAddPCListener(m_FixedCosts6Active);
    putElementAndAddPCListener(m_FixedCosts6Desc);
    putElementAndAddPCListener(m_Reference6);
    putElementAndAddPCListener(m_Price6);
    putElementAndAddPCListener(m_Currency6);
    putElementAndAddPCListener(m_Percent6);
    
    // initWithDefaults is inherited and is called last, after every element has been created and
    // passed to putElementAndAddPCListener.
    initWithDefaults();
  }

  /**
   * Returns whatever the price bracket item's getCurrency gives at the time of the call. The six
   * entry currencies only copied that element's value once, in the constructor.
   */
  @Override
  public Element<String> getPriceBracketCurrency()
  {
    return m_PriceBrackets.getCurrency();
  }

  /**
   * Returns localized display text from Bundle. getName returns a fixed identifier string instead.
   */
  @Override
  public String getDisplayName()
  {
    return Bundle.Enre_FixedCosts_DisplayName();
  }

  /**
   * Reads all 36 keys. For each key the fallback is the current default rendered as text, so a
   * missing PRICE_1 yields "10.0", which parses back to 10.0. Descriptions and currencies are set
   * immediately. Flags, references, prices and percents are first collected as strings and
   * converted only in the try block below.
   */
  @Override
  public void load(IConfigLoader configLoader)
  {
    // Boolean, Integer and Double defaults are turned into text with toString, so a null default
    // here would throw a NullPointerException before any lookup.
    String fixedCosts1Active = configLoader.getValue(FIXEDCOST_1_ACTIVE,
      m_FixedCosts1Active.getDefaultValue().toString());
    // String elements go in directly without parsing and use String.valueOf, so a null default
    // becomes the text "null" instead of throwing. Because they are set outside the try block,
    // descriptions and currencies are applied even when a later numeric parse fails.
    m_FixedCosts1Desc.setValue(configLoader.getValue(
      FIXEDCOST_1_DESC, String.valueOf(m_FixedCosts1Desc.getDefaultValue())));
    String reference1 = configLoader.getValue(REFERENCE_1,
      m_Reference1.getDefaultValue().toString());    
    String price1 = configLoader.getValue(PRICE_1,
      m_Price1.getDefaultValue().toString());
    // The currency fallback is the captured price bracket currency, not the bracket's current
    // value.
    m_Currency1.setValue(configLoader.getValue(CURRENCY_1,
      String.valueOf(m_Currency1.getDefaultValue())));
    String percent1 = configLoader.getValue(PERCENT_1,
      m_Percent1.getDefaultValue().toString());

    // Entries 2 to 6 repeat the entry 1 pattern with their own keys and defaults.
    String fixedCosts2Active = configLoader.getValue(FIXEDCOST_2_ACTIVE,
      m_FixedCosts2Active.getDefaultValue().toString());    
    m_FixedCosts2Desc.setValue(configLoader.getValue(
      FIXEDCOST_2_DESC, String.valueOf(m_FixedCosts2Desc.getDefaultValue())));
    String reference2 = configLoader.getValue(REFERENCE_2,
      m_Reference2.getDefaultValue().toString());
    String price2 = configLoader.getValue(PRICE_2,
      m_Price2.getDefaultValue().toString());
    m_Currency2.setValue(configLoader.getValue(CURRENCY_2,
      String.valueOf(m_Currency2.getDefaultValue())));
    String percent2 = configLoader.getValue(PERCENT_2,
      m_Percent2.getDefaultValue().toString());    
    
    String fixedCosts3Active = configLoader.getValue(FIXEDCOST_3_ACTIVE,
      m_FixedCosts3Active.getDefaultValue().toString());
    m_FixedCosts3Desc.setValue(configLoader.getValue(
      FIXEDCOST_3_DESC, String.valueOf(m_FixedCosts3Desc.getDefaultValue())));
    String reference3 = configLoader.getValue(REFERENCE_3,
      m_Reference3.getDefaultValue().toString());
    String price3 = configLoader.getValue(PRICE_3,
      m_Price3.getDefaultValue().toString());
    m_Currency3.setValue(configLoader.getValue(CURRENCY_3,
      String.valueOf(m_Currency3.getDefaultValue())));
    String percent3 = configLoader.getValue(PERCENT_3,
      m_Percent3.getDefaultValue().toString());    
    
    String fixedCosts4Active = configLoader.getValue(FIXEDCOST_4_ACTIVE,
      m_FixedCosts4Active.getDefaultValue().toString());
    m_FixedCosts4Desc.setValue(configLoader.getValue(
      FIXEDCOST_4_DESC, String.valueOf(m_FixedCosts4Desc.getDefaultValue())));
    String reference4 = configLoader.getValue(REFERENCE_4,
      m_Reference4.getDefaultValue().toString());
    String price4 = configLoader.getValue(PRICE_4,
      m_Price4.getDefaultValue().toString());
    m_Currency4.setValue(configLoader.getValue(CURRENCY_4,
      String.valueOf(m_Currency4.getDefaultValue())));
    String percent4 = configLoader.getValue(PERCENT_4,
      m_Percent4.getDefaultValue().toString());    
    
    String fixedCosts5Active = configLoader.getValue(FIXEDCOST_5_ACTIVE,
      m_FixedCosts5Active.getDefaultValue().toString());
    m_FixedCosts5Desc.setValue(configLoader.getValue(
      FIXEDCOST_5_DESC, String.valueOf(m_FixedCosts5Desc.getDefaultValue())));
    String reference5 = configLoader.getValue(REFERENCE_5,
      m_Reference5.getDefaultValue().toString());
    String price5 = configLoader.getValue(PRICE_5,
      m_Price5.getDefaultValue().toString());
    m_Currency5.setValue(configLoader.getValue(CURRENCY_5,
      String.valueOf(m_Currency5.getDefaultValue())));
    String percent5 = configLoader.getValue(PERCENT_5,
      m_Percent5.getDefaultValue().toString());    
    
    String fixedCosts6Active = configLoader.getValue(FIXEDCOST_6_ACTIVE,
      m_FixedCosts6Active.getDefaultValue().toString());
    m_FixedCosts6Desc.setValue(configLoader.getValue(
      FIXEDCOST_6_DESC, String.valueOf(m_FixedCosts6Desc.getDefaultValue())));
    String reference6 = configLoader.getValue(REFERENCE_6,
      m_Reference6.getDefaultValue().toString());
    String price6 = configLoader.getValue(PRICE_6,
      m_Price6.getDefaultValue().toString());
    m_Currency6.setValue(configLoader.getValue(CURRENCY_6,
      String.valueOf(m_Currency6.getDefaultValue())));
    String percent6 = configLoader.getValue(PERCENT_6,
      m_Percent6.getDefaultValue().toString());        
    
    // Values are applied in entry order, and within each entry as active, reference, price,
    // percent. A NumberFormatException stops the rest of the block. Example: if REFERENCE_3 holds
    // "x", entries 1 and 2 and the entry 3 active flag take their loaded values, but the entry 3
    // reference, price and percent and everything in entries 4 to 6 keep their previous values.
    try
    {
      // Boolean.parseBoolean never throws. It returns true only for "true" in any letter case, so
      // a stored "yes" or "1" loads as false.
      m_FixedCosts1Active.setValue(Boolean.parseBoolean(fixedCosts1Active));
      // Integer.parseInt rejects text such as "1.0" or an empty string with a
      // NumberFormatException, which ends the block at this point.
      m_Reference1.setValue(Integer.parseInt(reference1));      
      // Double.parseDouble accepts the "10.0" form that save writes with Double.toString, so a
      // saved value reads back unchanged.
      m_Price1.setValue(Double.parseDouble(price1));
      m_Percent1.setValue(Double.parseDouble(percent1));
      m_FixedCosts2Active.setValue(Boolean.parseBoolean(fixedCosts2Active));
      m_Reference2.setValue(Integer.parseInt(reference2));      
      m_Price2.setValue(Double.parseDouble(price2));
      m_Percent2.setValue(Double.parseDouble(percent2));
      m_FixedCosts3Active.setValue(Boolean.parseBoolean(fixedCosts3Active));
      m_Reference3.setValue(Integer.parseInt(reference3));      
      m_Price3.setValue(Double.parseDouble(price3));
      m_Percent3.setValue(Double.parseDouble(percent3));
      m_FixedCosts4Active.setValue(Boolean.parseBoolean(fixedCosts4Active));
      m_Reference4.setValue(Integer.parseInt(reference4));      
      m_Price4.setValue(Double.parseDouble(price4));
      m_Percent4.setValue(Double.parseDouble(percent4));
      m_FixedCosts5Active.setValue(Boolean.parseBoolean(fixedCosts5Active));
      m_Reference5.setValue(Integer.parseInt(reference5));      
      m_Price5.setValue(Double.parseDouble(price5));
      m_Percent5.setValue(Double.parseDouble(percent5));
      m_FixedCosts6Active.setValue(Boolean.parseBoolean(fixedCosts6Active));
      m_Reference6.setValue(Integer.parseInt(reference6));      
      m_Price6.setValue(Double.parseDouble(price6));
      m_Percent6.setValue(Double.parseDouble(percent6));
      
    }
    catch (NumberFormatException e)
    {
      // The exception is logged at WARNING and not rethrown, so load returns normally and leaves
      // the item partly updated, as described at the try block.
      Logger.getLogger(FixedCostsConfigurationItemImpl.class.getName()).log(
        Level.WARNING, "Could not parse values", e);
    }

  }
  
  /**
   * Writes the same 36 keys that load reads, so a save followed by a load restores every value.
   * Boolean, Integer and Double values are written with toString, for example 10.0 becomes "10.0".
   * A null current value in any of them throws a NullPointerException and stops the writes that
   * follow.
   */
  @Override
  public void save(IConfigSaver configSaver)
  {
    configSaver.putValue(FIXEDCOST_1_ACTIVE, m_FixedCosts1Active.getValue()
      .toString());
    // Descriptions and currencies are String elements and are passed to putValue as they are,
    // without conversion.
    configSaver.putValue(FIXEDCOST_1_DESC, m_FixedCosts1Desc.getValue());    
    configSaver.putValue(REFERENCE_1, m_Reference1.getValue().toString());
    configSaver.putValue(PRICE_1, m_Price1.getValue().toString());
    configSaver.putValue(CURRENCY_1, m_Currency1.getValue());
    configSaver.putValue(PERCENT_1, m_Percent1.getValue().toString());
    // Entries 2 to 6 write the same six keys in the same order as entry 1.
    configSaver.putValue(FIXEDCOST_2_ACTIVE, m_FixedCosts2Active.getValue()
        .toString());    
    configSaver.putValue(FIXEDCOST_2_DESC, m_FixedCosts2Desc.getValue());
    configSaver.putValue(REFERENCE_2, m_Reference2.getValue().toString());
    configSaver.putValue(PRICE_2, m_Price2.getValue().toString());
    configSaver.putValue(CURRENCY_2, m_Currency2.getValue());
    configSaver.putValue(PERCENT_2, m_Percent2.getValue().toString());    
    configSaver.putValue(FIXEDCOST_3_ACTIVE, m_FixedCosts3Active.getValue()
        .toString());
    configSaver.putValue(FIXEDCOST_3_DESC, m_FixedCosts3Desc.getValue());
    configSaver.putValue(REFERENCE_3, m_Reference3.getValue().toString());
    configSaver.putValue(PRICE_3, m_Price3.getValue().toString());
    configSaver.putValue(CURRENCY_3, m_Currency3.getValue());
    configSaver.putValue(PERCENT_3, m_Percent3.getValue().toString());    
    configSaver.putValue(FIXEDCOST_4_ACTIVE, m_FixedCosts4Active.getValue()
        .toString());
    configSaver.putValue(FIXEDCOST_4_DESC, m_FixedCosts4Desc.getValue());
    configSaver.putValue(REFERENCE_4, m_Reference4.getValue().toString());
    configSaver.putValue(PRICE_4, m_Price4.getValue().toString());
    configSaver.putValue(CURRENCY_4, m_Currency4.getValue());
    configSaver.putValue(PERCENT_4, m_Percent4.getValue().toString());    
    configSaver.putValue(FIXEDCOST_5_ACTIVE, m_FixedCosts5Active.getValue()
        .toString());
    configSaver.putValue(FIXEDCOST_5_DESC, m_FixedCosts5Desc.getValue());
    configSaver.putValue(REFERENCE_5, m_Reference5.getValue().toString());
    configSaver.putValue(PRICE_5, m_Price5.getValue().toString());
    configSaver.putValue(CURRENCY_5, m_Currency5.getValue());
    configSaver.putValue(PERCENT_5, m_Percent5.getValue().toString());    
    configSaver.putValue(FIXEDCOST_6_ACTIVE, m_FixedCosts6Active.getValue()
        .toString());
    configSaver.putValue(FIXEDCOST_6_DESC, m_FixedCosts6Desc.getValue());
    configSaver.putValue(REFERENCE_6, m_Reference6.getValue().toString());
    configSaver.putValue(PRICE_6, m_Price6.getValue().toString());
    configSaver.putValue(CURRENCY_6, m_Currency6.getValue());
    configSaver.putValue(PERCENT_6, m_Percent6.getValue().toString());        
    
  }
  
  /**
   * Returns a constant identifier, independent of locale, unlike getDisplayName.
   */
  @Override
  public String getName()
  {
    return "enreFixecCostsConfigurationItem";
  }

  /**
   * Passes this object's runtime class to SharedPluginLookup.getContext and returns the Lookup it
   * gives.
   */
  @Override
  public Lookup getComponentFactoryLookup()
  {
    return SharedPluginLookup.getContext(this.getClass());
  }

  /**
   * Builds no summary; the body is empty.
   */
  @Override
  protected void buildSummary()
  {
  }

  /**
   * Returns true whatever the elements hold, so no price, percent or reference value is rejected
   * here.
   */
  @Override
  public boolean validate()
  {
    return true;
  }

  /**
   * Returns true whatever the elements hold, the same result as validate.
   */
  @Override
  public boolean isValid()
  {
    return true;
  }

  /**
   * Sets no failure status on any element; the body is empty.
   */
  @Override
  public void setElementFailureStatus()
  {
  }

  /**
   * Maps a position from 1 to 6 to that entry's active flag element. The switch has no default
   * branch, so 0, 7 or a negative position returns null and the caller has to check for it.
   */
  @Override
  public Element<Boolean> getFixedCostActive(int pos)
  {
    Element<Boolean> fixedCostActive = null;
    
    switch(pos)
    {
      case 1:
        fixedCostActive = m_FixedCosts1Active;
        break;
      case 2:
        fixedCostActive = m_FixedCosts2Active;
        break;
      case 3:
        fixedCostActive = m_FixedCosts3Active;
        break;
      case 4:
        fixedCostActive = m_FixedCosts4Active;
        break;
      case 5:
        fixedCostActive = m_FixedCosts5Active;
        break;
      case 6:
        fixedCostActive = m_FixedCosts6Active;
        break;        
    }
    return fixedCostActive;
  }
  
  /**
   * Same position mapping as getFixedCostActive, returning the description element; any position
   * outside 1 to 6 gives null.
   */
  @Override
  public Element<String> getDescription(int pos)
  {
    Element<String> fixedCostsGroupDesc = null;
    
    switch(pos)
    {
      case 1:
        fixedCostsGroupDesc = m_FixedCosts1Desc;
        break;
      case 2:
        fixedCostsGroupDesc = m_FixedCosts2Desc;
        break;
      case 3:
        fixedCostsGroupDesc = m_FixedCosts3Desc;
        break;
      case 4:
        fixedCostsGroupDesc = m_FixedCosts4Desc;
        break;
      case 5:
        fixedCostsGroupDesc = m_FixedCosts5Desc;
        break;
      case 6:
        fixedCostsGroupDesc = m_FixedCosts6Desc;
        break;        
    }
    return fixedCostsGroupDesc;
  }
  
  /**
   * Same position mapping, returning the reference element. isReferenceState relies on this method
   * and does not check its result for null.
   */
  @Override
  public Element<Integer> getReference(int pos)
  {
    Element<Integer> reference = null;
    
    switch(pos)
    {
      case 1:
        reference = m_Reference1;
        break;
      case 2:
        reference = m_Reference2;
        break;
      case 3:
        reference = m_Reference3;
        break;
      case 4:
        reference = m_Reference4;
        break;
      case 5:
        reference = m_Reference5;
        break;
      case 6:
        reference = m_Reference6;
        break;        
    }
    return reference;
  }
  
  /**
   * Same position mapping, returning the price element; any position outside 1 to 6 gives null.
   */
  @Override
  public Element<Double> getPrice(int pos)
  {
    Element<Double> price = null;
    
    switch(pos)
    {
      case 1:
        price = m_Price1;
        break;
      case 2:
        price = m_Price2;
        break;
      case 3:
        price = m_Price3;
        break;
      case 4:
        price = m_Price4;
        break;
      case 5:
        price = m_Price5;
        break;
      case 6:
        price = m_Price6;
        break;        
    }
    return price;
  }
  
  /**
   * Returns the currency element of one entry, not the price bracket currency that
   * getPriceBracketCurrency returns; any position outside 1 to 6 gives null.
   */
  @Override
  public Element<String> getCurrency(int pos)
  {
    Element<String> currency = null;
    
    switch(pos)
    {
      case 1:
        currency = m_Currency1;
        break;
      case 2:
        currency = m_Currency2;
        break;
      case 3:
        currency = m_Currency3;
        break;
      case 4:
        currency = m_Currency4;
        break;
      case 5:
        currency = m_Currency5;
        break;
      case 6:
        currency = m_Currency6;
        break;        
    }
    return currency;
  }
  
  /**
   * Same position mapping, returning the percent element; any position outside 1 to 6 gives null.
   */
  @Override
  public Element<Double> getPercent(int pos)
  {
    Element<Double> percent = null;
    
    switch(pos)
    {
      case 1:
        percent = m_Percent1;
        break;
      case 2:
        percent = m_Percent2;
        break;
      case 3:
        percent = m_Percent3;
        break;
      case 4:
        percent = m_Percent4;
        break;
      case 5:
        percent = m_Percent5;
        break;
      case 6:
        percent = m_Percent6;
        break;        
    }
    return percent;
  }  

  /**
   * Builds a new two-element array on each call, so a caller may change the returned array without
   * affecting later calls. Index 0 holds the absolute label and index 1 the relative label,
   * matching the 0 and 1 stored as reference defaults.
   */
  @Override
  public String[] getReferenceOptions()
  {
    return new String[] { Bundle.Enre_FixedCosts_Reference_Absolut(),
        Bundle.Enre_FixedCosts_Reference_Relativ() };
  }

  /**
   * True only when the reference of the given position holds 0, the first entry of
   * getReferenceOptions. With defaults, position 1 gives true and positions 2 to 6 give false.
   */
  @Override
  public boolean isReferenceState(int pos)
  {
    // Unboxes the reference value. A position outside 1 to 6 makes getReference return null, and a
    // null element value fails on unboxing; both end in a NullPointerException.
    int iReference = getReference(pos).getValue();
    if(iReference == 0)
    {
      return true;
    }
    return false;
  }
}
