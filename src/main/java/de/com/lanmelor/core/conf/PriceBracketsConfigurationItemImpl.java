/*
 * Holds the settings of fifteen numbered price brackets plus one currency shared by all of them,
 * with each setting kept in its own keyed Element. The constructor builds every Element with equal
 * default, initial and current values and hands all of them to the base class. load reads them by
 * key from an IConfigLoader, and save writes them under the same keys to an IConfigSaver. Callers
 * reach a bracket through getters that accept positions 1 to 15, and they get unit labels, tag
 * predicates and type checks from the bracket's stored type code. setElementFailureStatus flags a
 * blank currency and out-of-range cos phi values, and validate and isValid then report those
 * flags.
 */
package de.com.lanmelor.core.conf;

import de.com.lanmelor.core.api.IPriceBracketsConfigurationItem;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;
import de.janitza.pasw.value.core.api.tag.ITag;

import java.util.ArrayList;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * Implements the bracket getters of IPriceBracketsConfigurationItem and, through
 * getComponentFactoryLookup, IProvidesComponentFactory, while extending AbstractConfigurationItem
 * for element handling and property change support. Every bracket setting lives in its own final
 * field, not in an array. A sixteenth bracket would therefore need a key block, seven fields,
 * their construction and registration, lines in load and save, a case in every position switch and
 * in informationHasChanged, and a larger COUNT_PRICEBACKET.
 */
public class PriceBracketsConfigurationItemImpl extends AbstractConfigurationItem implements IPriceBracketsConfigurationItem, IProvidesComponentFactory
{
  /**
   * Storage keys for bracket 1. Each key has two uses: it names the Element built in the
   * constructor, and it is the key that load reads and save writes. Renaming a key therefore
   * changes where the value is stored, and load no longer reads values saved under the old key.
   * Each of the fifteen bracket blocks follows this pattern, with the bracket number inside the
   * key.
   */
  public static final String PRICEBRACKET_1_ACTIVE = "Enre.PriceBrackets.PriceBracket1Active";
  public static final String PRICEBRACKET_1_DESC   = "Enre.PriceBrackets.PriceBracket1Desc";
  public static final String PRICE_1               = "Enre.PriceBrackets.Price1";
  /**
   * The currency key carries no bracket number, because one currency Element serves all fifteen
   * brackets. It sits in the bracket 1 block, is built between bracket 1's price and type in the
   * constructor, and is loaded and saved alongside bracket 1. Apart from the cos phi Elements, it
   * is the only Element checked by validate and isValid.
   */
  public static final String  CURRENCY                = "Enre.PriceBrackets.Currency";
  public static final String TYPE_1                = "Enre.PriceBrackets.Typ1";
  public static final String UNIT_1                = "Enre.PriceBrackets.Unit1";
  public static final String UNITENERGY_1          = "Enre.PriceBrackets.UnitEnergy1";
  public static final String COSPHI_1              = "Enre.PriceBrackets.CosPhi1";

  /**
   * Bracket 2's keys differ from bracket 1's only in the number, and there is no currency key; the
   * same holds for brackets 3 to 15. The position getters further down map the number 2 to the
   * fields built from these keys.
   */
  public static final String PRICEBRACKET_2_ACTIVE = "Enre.PriceBrackets.PriceBracket2Active";
  public static final String PRICEBRACKET_2_DESC   = "Enre.PriceBrackets.PriceBracket2Desc";
  public static final String PRICE_2               = "Enre.PriceBrackets.Price2";
  public static final String TYPE_2                = "Enre.PriceBrackets.Typ2";
  public static final String UNIT_2                = "Enre.PriceBrackets.Unit2";
  public static final String UNITENERGY_2          = "Enre.PriceBrackets.UnitEnergy2";
  public static final String COSPHI_2              = "Enre.PriceBrackets.CosPhi2";

  public static final String PRICEBRACKET_3_ACTIVE = "Enre.PriceBrackets.PriceBracket3Active";
  public static final String PRICEBRACKET_3_DESC   = "Enre.PriceBrackets.PriceBracket3Desc";
  public static final String PRICE_3               = "Enre.PriceBrackets.Price3";
  public static final String TYPE_3                = "Enre.PriceBrackets.Typ3";
  public static final String UNIT_3                = "Enre.PriceBrackets.Unit3";
  public static final String UNITENERGY_3          = "Enre.PriceBrackets.UnitEnergy3";
  public static final String COSPHI_3              = "Enre.PriceBrackets.CosPhi3";

  public static final String PRICEBRACKET_4_ACTIVE = "Enre.PriceBrackets.PriceBracket4Active";
  public static final String PRICEBRACKET_4_DESC   = "Enre.PriceBrackets.PriceBracket4Desc";
  public static final String PRICE_4               = "Enre.PriceBrackets.Price4";
  public static final String TYPE_4                = "Enre.PriceBrackets.Typ4";
  public static final String UNIT_4                = "Enre.PriceBrackets.Unit4";
  public static final String UNITENERGY_4          = "Enre.PriceBrackets.UnitEnergy4";
  public static final String COSPHI_4              = "Enre.PriceBrackets.CosPhi4";

  public static final String PRICEBRACKET_5_ACTIVE = "Enre.PriceBrackets.PriceBracket5Active";
  public static final String PRICEBRACKET_5_DESC   = "Enre.PriceBrackets.PriceBracket5Desc";
  public static final String PRICE_5               = "Enre.PriceBrackets.Price5";
  public static final String TYPE_5                = "Enre.PriceBrackets.Typ5";
  public static final String UNIT_5                = "Enre.PriceBrackets.Unit5";
  public static final String UNITENERGY_5          = "Enre.PriceBrackets.UnitEnergy5";
  public static final String COSPHI_5              = "Enre.PriceBrackets.CosPhi5";

  public static final String PRICEBRACKET_6_ACTIVE = "Enre.PriceBrackets.PriceBracket6Active";
  public static final String PRICEBRACKET_6_DESC   = "Enre.PriceBrackets.PriceBracket6Desc";
  public static final String PRICE_6               = "Enre.PriceBrackets.Price6";
  public static final String TYPE_6                = "Enre.PriceBrackets.Typ6";
  public static final String UNIT_6                = "Enre.PriceBrackets.Unit6";
  public static final String UNITENERGY_6          = "Enre.PriceBrackets.UnitEnergy6";
  public static final String COSPHI_6              = "Enre.PriceBrackets.CosPhi6";

  public static final String PRICEBRACKET_7_ACTIVE = "Enre.PriceBrackets.PriceBracket7Active";
  public static final String PRICEBRACKET_7_DESC   = "Enre.PriceBrackets.PriceBracket7Desc";
  public static final String PRICE_7               = "Enre.PriceBrackets.Price7";
  public static final String TYPE_7                = "Enre.PriceBrackets.Typ7";
  public static final String UNIT_7                = "Enre.PriceBrackets.Unit7";
  public static final String UNITENERGY_7          = "Enre.PriceBrackets.UnitEnergy7";
  public static final String COSPHI_7              = "Enre.PriceBrackets.CosPhi7";

  public static final String PRICEBRACKET_8_ACTIVE = "Enre.PriceBrackets.PriceBracket8Active";
  public static final String PRICEBRACKET_8_DESC   = "Enre.PriceBrackets.PriceBracket8Desc";
  public static final String PRICE_8               = "Enre.PriceBrackets.Price8";
  public static final String TYPE_8                = "Enre.PriceBrackets.Typ8";
  public static final String UNIT_8                = "Enre.PriceBrackets.Unit8";
  public static final String UNITENERGY_8          = "Enre.PriceBrackets.UnitEnergy8";
  public static final String COSPHI_8              = "Enre.PriceBrackets.CosPhi8";

  public static final String PRICEBRACKET_9_ACTIVE = "Enre.PriceBrackets.PriceBracket9Active";
  public static final String PRICEBRACKET_9_DESC   = "Enre.PriceBrackets.PriceBracket9Desc";
  public static final String PRICE_9               = "Enre.PriceBrackets.Price9";
  public static final String TYPE_9                = "Enre.PriceBrackets.Typ9";
  public static final String UNIT_9                = "Enre.PriceBrackets.Unit9";
  public static final String UNITENERGY_9          = "Enre.PriceBrackets.UnitEnergy9";
  public static final String COSPHI_9              = "Enre.PriceBrackets.CosPhi9";

  /**
   * From bracket 10 on the numbers have two digits, so the keys grow longer, but the naming scheme
   * is unchanged. The wider alignment of these declarations has no effect on their values.
   */
  public static final String PRICEBRACKET_10_ACTIVE      = "Enre.PriceBrackets.PriceBracket10Active";
  public static final String PRICEBRACKET_10_DESC        = "Enre.PriceBrackets.PriceBracket10Desc";
  public static final String PRICE_10                    = "Enre.PriceBrackets.Price10";
  public static final String TYPE_10                     = "Enre.PriceBrackets.Typ10";
  public static final String UNIT_10                     = "Enre.PriceBrackets.Unit10";
  public static final String UNITENERGY_10               = "Enre.PriceBrackets.UnitEnergy10";
  public static final String COSPHI_10                   = "Enre.PriceBrackets.CosPhi10";

  public static final String PRICEBRACKET_11_ACTIVE      = "Enre.PriceBrackets.PriceBracket11Active";
  public static final String PRICEBRACKET_11_DESC        = "Enre.PriceBrackets.PriceBracket11Desc";
  public static final String PRICE_11                    = "Enre.PriceBrackets.Price11";
  public static final String TYPE_11                     = "Enre.PriceBrackets.Typ11";
  public static final String UNIT_11                     = "Enre.PriceBrackets.Unit11";
  public static final String UNITENERGY_11               = "Enre.PriceBrackets.UnitEnergy11";
  public static final String COSPHI_11                   = "Enre.PriceBrackets.CosPhi11";

  public static final String PRICEBRACKET_12_ACTIVE      = "Enre.PriceBrackets.PriceBracket12Active";
  public static final String PRICEBRACKET_12_DESC        = "Enre.PriceBrackets.PriceBracket12Desc";
  public static final String PRICE_12                    = "Enre.PriceBrackets.Price12";
  public static final String TYPE_12                     = "Enre.PriceBrackets.Typ12";
  public static final String UNIT_12                     = "Enre.PriceBrackets.Unit12";
  public static final String UNITENERGY_12               = "Enre.PriceBrackets.UnitEnergy12";
  public static final String COSPHI_12                   = "Enre.PriceBrackets.CosPhi12";

  public static final String PRICEBRACKET_13_ACTIVE      = "Enre.PriceBrackets.PriceBracket13Active";
  public static final String PRICEBRACKET_13_DESC        = "Enre.PriceBrackets.PriceBracket13Desc";
  public static final String PRICE_13                    = "Enre.PriceBrackets.Price13";
  public static final String TYPE_13                     = "Enre.PriceBrackets.Typ13";
  public static final String UNIT_13                     = "Enre.PriceBrackets.Unit13";
  public static final String UNITENERGY_13               = "Enre.PriceBrackets.UnitEnergy13";
  public static final String COSPHI_13                   = "Enre.PriceBrackets.CosPhi13";

  public static final String PRICEBRACKET_14_ACTIVE      = "Enre.PriceBrackets.PriceBracket14Active";
  public static final String PRICEBRACKET_14_DESC        = "Enre.PriceBrackets.PriceBracket14Desc";
  public static final String PRICE_14                    = "Enre.PriceBrackets.Price14";
  public static final String TYPE_14                     = "Enre.PriceBrackets.Typ14";
  public static final String UNIT_14                     = "Enre.PriceBrackets.Unit14";
  public static final String UNITENERGY_14               = "Enre.PriceBrackets.UnitEnergy14";
  public static final String COSPHI_14                   = "Enre.PriceBrackets.CosPhi14";

  public static final String PRICEBRACKET_15_ACTIVE      = "Enre.PriceBrackets.PriceBracket15Active";
  public static final String PRICEBRACKET_15_DESC        = "Enre.PriceBrackets.PriceBracket15Desc";
  public static final String PRICE_15                    = "Enre.PriceBrackets.Price15";
  public static final String TYPE_15                     = "Enre.PriceBrackets.Typ15";
  public static final String UNIT_15                     = "Enre.PriceBrackets.Unit15";
  public static final String UNITENERGY_15               = "Enre.PriceBrackets.UnitEnergy15";
  public static final String COSPHI_15                   = "Enre.PriceBrackets.CosPhi15";

  /**
   * Starting price of every bracket, used in the constructor as default, initial and current
   * value. When load reads a price key, it offers this value as the text "0.1". It is a boxed
   * Double because the price Elements hold Double values.
   */
  public static final Double DEFAULT_PRICE     = Double.valueOf(0.1d);
  /**
   * Starting cos phi of every bracket. The value 1.0 passes setElementFailureStatus, which flags
   * only 0.0 and values above 1.0, so a freshly built item carries no cos phi failure. When load
   * reads a cos phi key, this default is offered as the text "1.0".
   */
  public static final Double DEFAULT_COSPHI    = Double.valueOf(1.0d);

  /**
   * Codes stored in each bracket's type Element. They run from 0 to 6 in the same order as the
   * labels returned by getTypeOptions, so a stored code is also the index of its label in that
   * array; for example, code 3 selects the fourth label, the active power one. getUnitOptions,
   * getPredicateForUnit and the isUnit checks all branch on these codes.
   */
  private static final int TYPE_ACTIVE_ENERGY      = 0;
  private static final int TYPE_REACTIVE_ENERGY    = 1;
  private static final int TYPE_APPARENT_ENERGY    = 2;
  private static final int TYPE_ACTIVE_POWER       = 3;
  private static final int TYPE_REACTIVE_POWER     = 4;
  private static final int TYPE_APPARENT_POWER     = 5;
  /**
   * No case label matches code 6. getUnitOptions and getPredicateForUnit reach it through their
   * default branch, and only isUnitUserDefinded compares against it directly.
   */
  private static final int TYPE_USERDEFINED        = 6;

  /**
   * Number of brackets walked by getAllPriceBrackets and getActivePriceBrackets, which pass
   * positions 1 up to this count to the switch-based getters. Those getters have cases only for 1
   * to 15, so raising the count without adding cases would make them return null Elements.
   */
  private static final int COUNT_PRICEBACKET = 15;

  /**
   * Bracket 1's active flag is the only Element created in its declaration; all others are
   * assigned in the constructor body. Field initializers run after super() and before the rest of
   * the constructor, so this Element already exists when the constructor sets its defaults.
   */
  private final Element<Boolean> m_PriceBracket1Active = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_1_ACTIVE);
  /**
   * Description text of bracket 1. getAllPriceBrackets and getActivePriceBrackets return
   * description values like this one rather than bracket numbers.
   */
  private final Element<String>  m_PriceBracket1Desc;
  /**
   * Price of bracket 1, held as a Double. save writes it through toString, and load parses it back
   * with Double.parseDouble, so stored text with a decimal comma, such as "0,25", fails to parse.
   */
  private final Element<Double>  m_Price1;
  /**
   * The single currency Element shared by all brackets, which is why getCurrency takes no
   * position. setElementFailureStatus flags it when its text is empty or contains only whitespace.
   */
  private final Element<String>  m_Currency;
  /**
   * Type code of bracket 1, one of the TYPE_ constants. getUnitOptions, getPredicateForUnit and
   * the isUnit checks all start from getType(pos).getValue(), so changing this value changes which
   * unit labels and which tag predicate the bracket yields.
   */
  private final Element<Integer> m_Type1;
  /**
   * Unit setting of bracket 1, an integer that starts at 1. getUnitOptions offers four labels per
   * type, in the order base, k, M, G.
   */
  private final Element<Integer> m_Unit1;
  /**
   * Second unit setting of bracket 1, starting at 0. isEnergyMax is true only when this value is
   * 1. getUnitPowerOptions lists two labels, AVG first and MAX second, so the value 1 corresponds
   * to the position of the MAX label.
   */
  private final Element<Integer> m_UnitEnergy1;
  /**
   * Cos phi of bracket 1. It is the only bracket setting whose initial value load also overwrites,
   * and setElementFailureStatus checks it against an allowed range.
   */
  private final Element<Double>  m_CosPhi1;

  /**
   * Bracket 2's fields repeat bracket 1's set without a currency field, and brackets 3 to 15 below
   * do the same. All are final and are assigned exactly once in the constructor, as the language
   * requires for final fields.
   */
  private final Element<Boolean> m_PriceBracket2Active;
  private final Element<String>  m_PriceBracket2Desc;
  private final Element<Double>  m_Price2;
  private final Element<Integer> m_Type2;
  private final Element<Integer> m_Unit2;
  private final Element<Integer> m_UnitEnergy2;
  private final Element<Double>  m_CosPhi2;

  private final Element<Boolean> m_PriceBracket3Active;
  private final Element<String>  m_PriceBracket3Desc;
  private final Element<Double>  m_Price3;
  private final Element<Integer> m_Type3;
  private final Element<Integer> m_Unit3;
  private final Element<Integer> m_UnitEnergy3;
  private final Element<Double>  m_CosPhi3;

  private final Element<Boolean> m_PriceBracket4Active;
  private final Element<String>  m_PriceBracket4Desc;
  private final Element<Double>  m_Price4;
  private final Element<Integer> m_Type4;
  private final Element<Integer> m_Unit4;
  private final Element<Integer> m_UnitEnergy4;
  private final Element<Double>  m_CosPhi4;

  private final Element<Boolean> m_PriceBracket5Active;
  private final Element<String>  m_PriceBracket5Desc;
  private final Element<Double>  m_Price5;
  private final Element<Integer> m_Type5;
  private final Element<Integer> m_Unit5;
  private final Element<Integer> m_UnitEnergy5;
  private final Element<Double>  m_CosPhi5;

  private final Element<Boolean> m_PriceBracket6Active;
  private final Element<String>  m_PriceBracket6Desc;
  private final Element<Double>  m_Price6;
  private final Element<Integer> m_Type6;
  private final Element<Integer> m_Unit6;
  private final Element<Integer> m_UnitEnergy6;
  private final Element<Double>  m_CosPhi6;

  private final Element<Boolean> m_PriceBracket7Active;
  private final Element<String>  m_PriceBracket7Desc;
  private final Element<Double>  m_Price7;
  private final Element<Integer> m_Type7;
  private final Element<Integer> m_Unit7;
  private final Element<Integer> m_UnitEnergy7;
  private final Element<Double>  m_CosPhi7;

  private final Element<Boolean> m_PriceBracket8Active;
  private final Element<String>  m_PriceBracket8Desc;
  private final Element<Double>  m_Price8;
  private final Element<Integer> m_Type8;
  private final Element<Integer> m_Unit8;
  private final Element<Integer> m_UnitEnergy8;
  private final Element<Double>  m_CosPhi8;

  private final Element<Boolean> m_PriceBracket9Active;
  private final Element<String>  m_PriceBracket9Desc;
  private final Element<Double>  m_Price9;
  private final Element<Integer> m_Type9;
  private final Element<Integer> m_Unit9;
  private final Element<Integer> m_UnitEnergy9;
  private final Element<Double>  m_CosPhi9;

  private final Element<Boolean> m_PriceBracket10Active;
  private final Element<String>  m_PriceBracket10Desc;
  private final Element<Double>  m_Price10;
  private final Element<Integer> m_Type10;
  private final Element<Integer> m_Unit10;
  private final Element<Integer> m_UnitEnergy10;
  private final Element<Double>  m_CosPhi10;

  private final Element<Boolean> m_PriceBracket11Active;
  private final Element<String>  m_PriceBracket11Desc;
  private final Element<Double>  m_Price11;
  private final Element<Integer> m_Type11;
  private final Element<Integer> m_Unit11;
  private final Element<Integer> m_UnitEnergy11;
  private final Element<Double>  m_CosPhi11;

  private final Element<Boolean> m_PriceBracket12Active;
  private final Element<String>  m_PriceBracket12Desc;
  private final Element<Double>  m_Price12;
  private final Element<Integer> m_Type12;
  private final Element<Integer> m_Unit12;
  private final Element<Integer> m_UnitEnergy12;
  private final Element<Double>  m_CosPhi12;

  private final Element<Boolean> m_PriceBracket13Active;
  private final Element<String>  m_PriceBracket13Desc;
  private final Element<Double>  m_Price13;
  private final Element<Integer> m_Type13;
  private final Element<Integer> m_Unit13;
  private final Element<Integer> m_UnitEnergy13;
  private final Element<Double>  m_CosPhi13;

  private final Element<Boolean> m_PriceBracket14Active;
  private final Element<String>  m_PriceBracket14Desc;
  private final Element<Double>  m_Price14;
  private final Element<Integer> m_Type14;
  private final Element<Integer> m_Unit14;
  private final Element<Integer> m_UnitEnergy14;
  private final Element<Double>  m_CosPhi14;

  /**
   * Bracket 15 is the last set; COUNT_PRICEBACKET and every position switch stop at this number.
   */
  private final Element<Boolean> m_PriceBracket15Active;
  private final Element<String>  m_PriceBracket15Desc;
  private final Element<Double>  m_Price15;
  private final Element<Integer> m_Type15;
  private final Element<Integer> m_Unit15;
  private final Element<Integer> m_UnitEnergy15;
  private final Element<Double>  m_CosPhi15;

  /**
   * Builds all 106 Elements (seven for each of fifteen brackets, plus the currency) in bracket
   * order and gives each the same default, initial and current value. It then registers every
   * Element with the base class and finally calls initWithDefaults. The order matters: an Element
   * must exist before it is registered, and registration comes before initWithDefaults, so moving
   * a phase earlier would pass null or unregistered Elements to the base class.
   */
  public PriceBracketsConfigurationItemImpl()
  {
    // The base constructor runs first, then field initializers such as bracket 1's active flag,
    // then the rest of this body.
    super();

    // Only bracket 1 starts active; brackets 2 to 15 start inactive. With these defaults,
    // getActivePriceBrackets on a fresh item returns a single entry, bracket 1's description.
    m_PriceBracket1Active.setDefaultValue(Boolean.valueOf(true));
    // Each Element's default is copied into its initial and current values by reading back
    // getDefaultValue, so the three values always start out equal.
    m_PriceBracket1Active.setInitialValue(m_PriceBracket1Active.getDefaultValue());
    m_PriceBracket1Active.setValue(m_PriceBracket1Active.getDefaultValue());

    // Default descriptions come from the Bundle message class, one message per bracket number, so
    // the starting labels follow the resource bundle rather than a literal in this class.
    m_PriceBracket1Desc = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_1_DESC);
    m_PriceBracket1Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description1DefaultText());
    m_PriceBracket1Desc.setInitialValue(m_PriceBracket1Desc.getDefaultValue());
    m_PriceBracket1Desc.setValue(m_PriceBracket1Desc.getDefaultValue());

    // All fifteen prices start at DEFAULT_PRICE, 0.1.
    m_Price1 = new Element<>(PriceBracketsConfigurationItemImpl.PRICE_1);
    m_Price1.setDefaultValue(DEFAULT_PRICE);
    m_Price1.setInitialValue(m_Price1.getDefaultValue());
    m_Price1.setValue(m_Price1.getDefaultValue());

    // Currency is built here, inside the bracket 1 group, with its default text taken from the
    // Bundle message class. It is created only once and is shared by every bracket.
    m_Currency = new Element<>(PriceBracketsConfigurationItemImpl.CURRENCY);
    m_Currency.setDefaultValue(Bundle.Enre_PriceBrackets_Currency());
    m_Currency.setInitialValue(m_Currency.getDefaultValue());
    m_Currency.setValue(m_Currency.getDefaultValue());

    // Every bracket starts with type TYPE_ACTIVE_ENERGY, code 0. Until that changes,
    // getUnitOptions offers the Wh, kWh, MWh and GWh labels, and getPredicateForUnit returns the
    // active energy predicate.
    m_Type1 = new Element<>(PriceBracketsConfigurationItemImpl.TYPE_1);
    m_Type1.setDefaultValue(Integer.valueOf(TYPE_ACTIVE_ENERGY));
    m_Type1.setInitialValue(m_Type1.getDefaultValue());
    m_Type1.setValue(m_Type1.getDefaultValue());

    // Every bracket's unit setting starts at 1.
    m_Unit1 = new Element<>(PriceBracketsConfigurationItemImpl.UNIT_1);
    m_Unit1.setDefaultValue(Integer.valueOf(1));
    m_Unit1.setInitialValue(m_Unit1.getDefaultValue());
    m_Unit1.setValue(m_Unit1.getDefaultValue());

    // The literal 0 is autoboxed to an Integer, giving the same kind of value as the
    // Integer.valueOf calls used for the other integer defaults. Every bracket's second unit
    // setting starts at 0, so isEnergyMax stays false until the value becomes 1.
    m_UnitEnergy1 = new Element<>(PriceBracketsConfigurationItemImpl.UNITENERGY_1);
    m_UnitEnergy1.setDefaultValue(0);
    m_UnitEnergy1.setInitialValue(m_UnitEnergy1.getDefaultValue());
    m_UnitEnergy1.setValue(m_UnitEnergy1.getDefaultValue());

    // Every bracket's cos phi starts at DEFAULT_COSPHI, 1.0, which lies inside the range accepted
    // by setElementFailureStatus.
    m_CosPhi1 = new Element<>(PriceBracketsConfigurationItemImpl.COSPHI_1);
    m_CosPhi1.setDefaultValue(DEFAULT_COSPHI);
    m_CosPhi1.setInitialValue(m_CosPhi1.getDefaultValue());
    m_CosPhi1.setValue(m_CosPhi1.getDefaultValue());

    // From bracket 2 on, the active flag defaults to false. Otherwise each block repeats bracket
    // 1's construction with its own keys and its own Bundle description message.
    m_PriceBracket2Active = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_2_ACTIVE);
    m_PriceBracket2Active.setDefaultValue(Boolean.valueOf(false));
    m_PriceBracket2Active.setInitialValue(m_PriceBracket2Active.getDefaultValue());
    m_PriceBracket2Active.setValue(m_PriceBracket2Active.getDefaultValue());

    m_PriceBracket2Desc = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_2_DESC);
    m_PriceBracket2Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description2DefaultText());
    m_PriceBracket2Desc.setInitialValue(m_PriceBracket2Desc.getDefaultValue());
    m_PriceBracket2Desc.setValue(m_PriceBracket2Desc.getDefaultValue());

    m_Price2 = new Element<>(PriceBracketsConfigurationItemImpl.PRICE_2);
    m_Price2.setDefaultValue(DEFAULT_PRICE);
    m_Price2.setInitialValue(m_Price2.getDefaultValue());
    m_Price2.setValue(m_Price2.getDefaultValue());

    m_Type2 = new Element<>(PriceBracketsConfigurationItemImpl.TYPE_2);
    m_Type2.setDefaultValue(Integer.valueOf(TYPE_ACTIVE_ENERGY));
    m_Type2.setInitialValue(m_Type2.getDefaultValue());
    m_Type2.setValue(m_Type2.getDefaultValue());

    m_Unit2 = new Element<>(PriceBracketsConfigurationItemImpl.UNIT_2);
    m_Unit2.setDefaultValue(Integer.valueOf(1));
    m_Unit2.setInitialValue(m_Unit2.getDefaultValue());
    m_Unit2.setValue(m_Unit2.getDefaultValue());

    m_UnitEnergy2 = new Element<>(PriceBracketsConfigurationItemImpl.UNITENERGY_2);
    m_UnitEnergy2.setDefaultValue(0);
    m_UnitEnergy2.setInitialValue(m_UnitEnergy2.getDefaultValue());
    m_UnitEnergy2.setValue(m_UnitEnergy2.getDefaultValue());

    m_CosPhi2 = new Element<>(PriceBracketsConfigurationItemImpl.COSPHI_2);
    m_CosPhi2.setDefaultValue(DEFAULT_COSPHI);
    m_CosPhi2.setInitialValue(m_CosPhi2.getDefaultValue());
    m_CosPhi2.setValue(m_CosPhi2.getDefaultValue());

    m_PriceBracket3Active = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_3_ACTIVE);
    m_PriceBracket3Active.setDefaultValue(Boolean.valueOf(false));
    m_PriceBracket3Active.setInitialValue(m_PriceBracket3Active.getDefaultValue());
    m_PriceBracket3Active.setValue(m_PriceBracket3Active.getDefaultValue());

    m_PriceBracket3Desc = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_3_DESC);
    m_PriceBracket3Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description3DefaultText());
    m_PriceBracket3Desc.setInitialValue(m_PriceBracket3Desc.getDefaultValue());
    m_PriceBracket3Desc.setValue(m_PriceBracket3Desc.getDefaultValue());

    m_Price3 = new Element<>(PriceBracketsConfigurationItemImpl.PRICE_3);
    m_Price3.setDefaultValue(DEFAULT_PRICE);
    m_Price3.setInitialValue(m_Price3.getDefaultValue());
    m_Price3.setValue(m_Price3.getDefaultValue());

    m_Type3 = new Element<>(PriceBracketsConfigurationItemImpl.TYPE_3);
    m_Type3.setDefaultValue(Integer.valueOf(TYPE_ACTIVE_ENERGY));
    m_Type3.setInitialValue(m_Type3.getDefaultValue());
    m_Type3.setValue(m_Type3.getDefaultValue());

    m_Unit3 = new Element<>(PriceBracketsConfigurationItemImpl.UNIT_3);
    m_Unit3.setDefaultValue(Integer.valueOf(1));
    m_Unit3.setInitialValue(m_Unit3.getDefaultValue());
    m_Unit3.setValue(m_Unit3.getDefaultValue());

    m_UnitEnergy3 = new Element<>(PriceBracketsConfigurationItemImpl.UNITENERGY_3);
    m_UnitEnergy3.setDefaultValue(0);
    m_UnitEnergy3.setInitialValue(m_UnitEnergy3.getDefaultValue());
    m_UnitEnergy3.setValue(m_UnitEnergy3.getDefaultValue());

    m_CosPhi3 = new Element<>(PriceBracketsConfigurationItemImpl.COSPHI_3);
    m_CosPhi3.setDefaultValue(DEFAULT_COSPHI);
    m_CosPhi3.setInitialValue(m_CosPhi3.getDefaultValue());
    m_CosPhi3.setValue(m_CosPhi3.getDefaultValue());

    m_PriceBracket4Active = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_4_ACTIVE);
    m_PriceBracket4Active.setDefaultValue(Boolean.valueOf(false));
    m_PriceBracket4Active.setInitialValue(m_PriceBracket4Active.getDefaultValue());
    m_PriceBracket4Active.setValue(m_PriceBracket4Active.getDefaultValue());

    m_PriceBracket4Desc = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_4_DESC);
    m_PriceBracket4Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description4DefaultText());
    m_PriceBracket4Desc.setInitialValue(m_PriceBracket4Desc.getDefaultValue());
    m_PriceBracket4Desc.setValue(m_PriceBracket4Desc.getDefaultValue());

    m_Price4 = new Element<>(PriceBracketsConfigurationItemImpl.PRICE_4);
    m_Price4.setDefaultValue(DEFAULT_PRICE);
    m_Price4.setInitialValue(m_Price4.getDefaultValue());
    m_Price4.setValue(m_Price4.getDefaultValue());

    m_Type4 = new Element<>(PriceBracketsConfigurationItemImpl.TYPE_4);
    m_Type4.setDefaultValue(Integer.valueOf(TYPE_ACTIVE_ENERGY));
    m_Type4.setInitialValue(m_Type4.getDefaultValue());
    m_Type4.setValue(m_Type4.getDefaultValue());

    m_Unit4 = new Element<>(PriceBracketsConfigurationItemImpl.UNIT_4);
    m_Unit4.setDefaultValue(Integer.valueOf(1));
    m_Unit4.setInitialValue(m_Unit4.getDefaultValue());
    m_Unit4.setValue(m_Unit4.getDefaultValue());

    m_UnitEnergy4 = new Element<>(PriceBracketsConfigurationItemImpl.UNITENERGY_4);
    m_UnitEnergy4.setDefaultValue(0);
    m_UnitEnergy4.setInitialValue(m_UnitEnergy4.getDefaultValue());
    m_UnitEnergy4.setValue(m_UnitEnergy4.getDefaultValue());

    m_CosPhi4 = new Element<>(PriceBracketsConfigurationItemImpl.COSPHI_4);
    m_CosPhi4.setDefaultValue(DEFAULT_COSPHI);
    m_CosPhi4.setInitialValue(m_CosPhi4.getDefaultValue());
    m_CosPhi4.setValue(m_CosPhi4.getDefaultValue());

    m_PriceBracket5Active = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_5_ACTIVE);
    m_PriceBracket5Active.setDefaultValue(Boolean.valueOf(false));
    m_PriceBracket5Active.setInitialValue(m_PriceBracket5Active.getDefaultValue());
    m_PriceBracket5Active.setValue(m_PriceBracket5Active.getDefaultValue());

    m_PriceBracket5Desc = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_5_DESC);
    m_PriceBracket5Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description5DefaultText());
    m_PriceBracket5Desc.setInitialValue(m_PriceBracket5Desc.getDefaultValue());
    m_PriceBracket5Desc.setValue(m_PriceBracket5Desc.getDefaultValue());

    m_Price5 = new Element<>(PriceBracketsConfigurationItemImpl.PRICE_5);
    m_Price5.setDefaultValue(DEFAULT_PRICE);
    m_Price5.setInitialValue(m_Price5.getDefaultValue());
    m_Price5.setValue(m_Price5.getDefaultValue());

    m_Type5 = new Element<>(PriceBracketsConfigurationItemImpl.TYPE_5);
    m_Type5.setDefaultValue(Integer.valueOf(TYPE_ACTIVE_ENERGY));
    m_Type5.setInitialValue(m_Type5.getDefaultValue());
    m_Type5.setValue(m_Type5.getDefaultValue());

    m_Unit5 = new Element<>(PriceBracketsConfigurationItemImpl.UNIT_5);
    m_Unit5.setDefaultValue(Integer.valueOf(1));
    m_Unit5.setInitialValue(m_Unit5.getDefaultValue());
    m_Unit5.setValue(m_Unit5.getDefaultValue());

    m_UnitEnergy5 = new Element<>(PriceBracketsConfigurationItemImpl.UNITENERGY_5);
    m_UnitEnergy5.setDefaultValue(0);
    m_UnitEnergy5.setInitialValue(m_UnitEnergy5.getDefaultValue());
    m_UnitEnergy5.setValue(m_UnitEnergy5.getDefaultValue());

    m_CosPhi5 = new Element<>(PriceBracketsConfigurationItemImpl.COSPHI_5);
    m_CosPhi5.setDefaultValue(DEFAULT_COSPHI);
    m_CosPhi5.setInitialValue(m_CosPhi5.getDefaultValue());
    m_CosPhi5.setValue(m_CosPhi5.getDefaultValue());

    m_PriceBracket6Active = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_6_ACTIVE);
    m_PriceBracket6Active.setDefaultValue(Boolean.valueOf(false));
    m_PriceBracket6Active.setInitialValue(m_PriceBracket6Active.getDefaultValue());
    m_PriceBracket6Active.setValue(m_PriceBracket6Active.getDefaultValue());

    m_PriceBracket6Desc = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_6_DESC);
    m_PriceBracket6Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description6DefaultText());
    m_PriceBracket6Desc.setInitialValue(m_PriceBracket6Desc.getDefaultValue());
    m_PriceBracket6Desc.setValue(m_PriceBracket6Desc.getDefaultValue());

    m_Price6 = new Element<>(PriceBracketsConfigurationItemImpl.PRICE_6);
    m_Price6.setDefaultValue(DEFAULT_PRICE);
    m_Price6.setInitialValue(m_Price6.getDefaultValue());
    m_Price6.setValue(m_Price6.getDefaultValue());

    m_Type6 = new Element<>(PriceBracketsConfigurationItemImpl.TYPE_6);
    m_Type6.setDefaultValue(Integer.valueOf(TYPE_ACTIVE_ENERGY));
    m_Type6.setInitialValue(m_Type6.getDefaultValue());
    m_Type6.setValue(m_Type6.getDefaultValue());

    m_Unit6 = new Element<>(PriceBracketsConfigurationItemImpl.UNIT_6);
    m_Unit6.setDefaultValue(Integer.valueOf(1));
    m_Unit6.setInitialValue(m_Unit6.getDefaultValue());
    m_Unit6.setValue(m_Unit6.getDefaultValue());

    m_UnitEnergy6 = new Element<>(PriceBracketsConfigurationItemImpl.UNITENERGY_6);
    m_UnitEnergy6.setDefaultValue(0);
    m_UnitEnergy6.setInitialValue(m_UnitEnergy6.getDefaultValue());
    m_UnitEnergy6.setValue(m_UnitEnergy6.getDefaultValue());

    m_CosPhi6 = new Element<>(PriceBracketsConfigurationItemImpl.COSPHI_6);
    m_CosPhi6.setDefaultValue(DEFAULT_COSPHI);
    m_CosPhi6.setInitialValue(m_CosPhi6.getDefaultValue());
    m_CosPhi6.setValue(m_CosPhi6.getDefaultValue());

    m_PriceBracket7Active = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_7_ACTIVE);
    m_PriceBracket7Active.setDefaultValue(Boolean.valueOf(false));
    m_PriceBracket7Active.setInitialValue(m_PriceBracket7Active.getDefaultValue());
    m_PriceBracket7Active.setValue(m_PriceBracket7Active.getDefaultValue());

    m_PriceBracket7Desc = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_7_DESC);
    m_PriceBracket7Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description7DefaultText());
    m_PriceBracket7Desc.setInitialValue(m_PriceBracket7Desc.getDefaultValue());
    m_PriceBracket7Desc.setValue(m_PriceBracket7Desc.getDefaultValue());

    m_Price7 = new Element<>(PriceBracketsConfigurationItemImpl.PRICE_7);
    m_Price7.setDefaultValue(DEFAULT_PRICE);
    m_Price7.setInitialValue(m_Price7.getDefaultValue());
    m_Price7.setValue(m_Price7.getDefaultValue());

    m_Type7 = new Element<>(PriceBracketsConfigurationItemImpl.TYPE_7);
    m_Type7.setDefaultValue(Integer.valueOf(TYPE_ACTIVE_ENERGY));
    m_Type7.setInitialValue(m_Type7.getDefaultValue());
    m_Type7.setValue(m_Type7.getDefaultValue());

    m_Unit7 = new Element<>(PriceBracketsConfigurationItemImpl.UNIT_7);
    m_Unit7.setDefaultValue(Integer.valueOf(1));
    m_Unit7.setInitialValue(m_Unit7.getDefaultValue());
    m_Unit7.setValue(m_Unit7.getDefaultValue());

    m_UnitEnergy7 = new Element<>(PriceBracketsConfigurationItemImpl.UNITENERGY_7);
    m_UnitEnergy7.setDefaultValue(0);
    m_UnitEnergy7.setInitialValue(m_UnitEnergy7.getDefaultValue());
    m_UnitEnergy7.setValue(m_UnitEnergy7.getDefaultValue());

    m_CosPhi7 = new Element<>(PriceBracketsConfigurationItemImpl.COSPHI_7);
    m_CosPhi7.setDefaultValue(DEFAULT_COSPHI);
    m_CosPhi7.setInitialValue(m_CosPhi7.getDefaultValue());
    m_CosPhi7.setValue(m_CosPhi7.getDefaultValue());

    m_PriceBracket8Active = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_8_ACTIVE);
    m_PriceBracket8Active.setDefaultValue(Boolean.valueOf(false));
    m_PriceBracket8Active.setInitialValue(m_PriceBracket8Active.getDefaultValue());
    m_PriceBracket8Active.setValue(m_PriceBracket8Active.getDefaultValue());

    m_PriceBracket8Desc = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_8_DESC);
    m_PriceBracket8Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description8DefaultText());
    m_PriceBracket8Desc.setInitialValue(m_PriceBracket8Desc.getDefaultValue());
    m_PriceBracket8Desc.setValue(m_PriceBracket8Desc.getDefaultValue());

    m_Price8 = new Element<>(PriceBracketsConfigurationItemImpl.PRICE_8);
    m_Price8.setDefaultValue(DEFAULT_PRICE);
    m_Price8.setInitialValue(m_Price8.getDefaultValue());
    m_Price8.setValue(m_Price8.getDefaultValue());

    m_Type8 = new Element<>(PriceBracketsConfigurationItemImpl.TYPE_8);
    m_Type8.setDefaultValue(Integer.valueOf(TYPE_ACTIVE_ENERGY));
    m_Type8.setInitialValue(m_Type8.getDefaultValue());
    m_Type8.setValue(m_Type8.getDefaultValue());

    m_Unit8 = new Element<>(PriceBracketsConfigurationItemImpl.UNIT_8);
    m_Unit8.setDefaultValue(Integer.valueOf(1));
    m_Unit8.setInitialValue(m_Unit8.getDefaultValue());
    m_Unit8.setValue(m_Unit8.getDefaultValue());

    m_UnitEnergy8 = new Element<>(PriceBracketsConfigurationItemImpl.UNITENERGY_8);
    m_UnitEnergy8.setDefaultValue(0);
    m_UnitEnergy8.setInitialValue(m_UnitEnergy8.getDefaultValue());
    m_UnitEnergy8.setValue(m_UnitEnergy8.getDefaultValue());

    m_CosPhi8 = new Element<>(PriceBracketsConfigurationItemImpl.COSPHI_8);
    m_CosPhi8.setDefaultValue(DEFAULT_COSPHI);
    m_CosPhi8.setInitialValue(m_CosPhi8.getDefaultValue());
    m_CosPhi8.setValue(m_CosPhi8.getDefaultValue());

    m_PriceBracket9Active = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_9_ACTIVE);
    m_PriceBracket9Active.setDefaultValue(Boolean.valueOf(false));
    m_PriceBracket9Active.setInitialValue(m_PriceBracket9Active.getDefaultValue());
    m_PriceBracket9Active.setValue(m_PriceBracket9Active.getDefaultValue());

    m_PriceBracket9Desc = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_9_DESC);
    m_PriceBracket9Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description9DefaultText());
    m_PriceBracket9Desc.setInitialValue(m_PriceBracket9Desc.getDefaultValue());
    m_PriceBracket9Desc.setValue(m_PriceBracket9Desc.getDefaultValue());

    m_Price9 = new Element<>(PriceBracketsConfigurationItemImpl.PRICE_9);
    m_Price9.setDefaultValue(DEFAULT_PRICE);
    m_Price9.setInitialValue(m_Price9.getDefaultValue());
    m_Price9.setValue(m_Price9.getDefaultValue());

    m_Type9 = new Element<>(PriceBracketsConfigurationItemImpl.TYPE_9);
    m_Type9.setDefaultValue(Integer.valueOf(TYPE_ACTIVE_ENERGY));
    m_Type9.setInitialValue(m_Type9.getDefaultValue());
    m_Type9.setValue(m_Type9.getDefaultValue());

    m_Unit9 = new Element<>(PriceBracketsConfigurationItemImpl.UNIT_9);
    m_Unit9.setDefaultValue(Integer.valueOf(1));
    m_Unit9.setInitialValue(m_Unit9.getDefaultValue());
    m_Unit9.setValue(m_Unit9.getDefaultValue());

    m_UnitEnergy9 = new Element<>(PriceBracketsConfigurationItemImpl.UNITENERGY_9);
    m_UnitEnergy9.setDefaultValue(0);
    m_UnitEnergy9.setInitialValue(m_UnitEnergy9.getDefaultValue());
    m_UnitEnergy9.setValue(m_UnitEnergy9.getDefaultValue());

    m_CosPhi9 = new Element<>(PriceBracketsConfigurationItemImpl.COSPHI_9);
    m_CosPhi9.setDefaultValue(DEFAULT_COSPHI);
    m_CosPhi9.setInitialValue(m_CosPhi9.getDefaultValue());
    m_CosPhi9.setValue(m_CosPhi9.getDefaultValue());

    // Brackets 10 to 15 are built the same way, using the two-digit keys.
    m_PriceBracket10Active = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_10_ACTIVE);
    m_PriceBracket10Active.setDefaultValue(Boolean.valueOf(false));
    m_PriceBracket10Active.setInitialValue(m_PriceBracket10Active.getDefaultValue());
    m_PriceBracket10Active.setValue(m_PriceBracket10Active.getDefaultValue());

    m_PriceBracket10Desc = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_10_DESC);
    m_PriceBracket10Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description10DefaultText());
    m_PriceBracket10Desc.setInitialValue(m_PriceBracket10Desc.getDefaultValue());
    m_PriceBracket10Desc.setValue(m_PriceBracket10Desc.getDefaultValue());

    m_Price10 = new Element<>(PriceBracketsConfigurationItemImpl.PRICE_10);
    m_Price10.setDefaultValue(DEFAULT_PRICE);
    m_Price10.setInitialValue(m_Price10.getDefaultValue());
    m_Price10.setValue(m_Price10.getDefaultValue());

    m_Type10 = new Element<>(PriceBracketsConfigurationItemImpl.TYPE_10);
    m_Type10.setDefaultValue(Integer.valueOf(TYPE_ACTIVE_ENERGY));
    m_Type10.setInitialValue(m_Type10.getDefaultValue());
    m_Type10.setValue(m_Type10.getDefaultValue());

    m_Unit10 = new Element<>(PriceBracketsConfigurationItemImpl.UNIT_10);
    m_Unit10.setDefaultValue(Integer.valueOf(1));
    m_Unit10.setInitialValue(m_Unit10.getDefaultValue());
    m_Unit10.setValue(m_Unit10.getDefaultValue());

    m_UnitEnergy10 = new Element<>(PriceBracketsConfigurationItemImpl.UNITENERGY_10);
    m_UnitEnergy10.setDefaultValue(0);
    m_UnitEnergy10.setInitialValue(m_UnitEnergy10.getDefaultValue());
    m_UnitEnergy10.setValue(m_UnitEnergy10.getDefaultValue());

    m_CosPhi10 = new Element<>(PriceBracketsConfigurationItemImpl.COSPHI_10);
    m_CosPhi10.setDefaultValue(DEFAULT_COSPHI);
    m_CosPhi10.setInitialValue(m_CosPhi10.getDefaultValue());
    m_CosPhi10.setValue(m_CosPhi10.getDefaultValue());

    m_PriceBracket11Active = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_11_ACTIVE);
    m_PriceBracket11Active.setDefaultValue(Boolean.valueOf(false));
    m_PriceBracket11Active.setInitialValue(m_PriceBracket11Active.getDefaultValue());
    m_PriceBracket11Active.setValue(m_PriceBracket11Active.getDefaultValue());

    m_PriceBracket11Desc = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_11_DESC);
    m_PriceBracket11Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description11DefaultText());
    m_PriceBracket11Desc.setInitialValue(m_PriceBracket11Desc.getDefaultValue());
    m_PriceBracket11Desc.setValue(m_PriceBracket11Desc.getDefaultValue());

    m_Price11 = new Element<>(PriceBracketsConfigurationItemImpl.PRICE_11);
    m_Price11.setDefaultValue(DEFAULT_PRICE);
    m_Price11.setInitialValue(m_Price11.getDefaultValue());
    m_Price11.setValue(m_Price11.getDefaultValue());

    m_Type11 = new Element<>(PriceBracketsConfigurationItemImpl.TYPE_11);
    m_Type11.setDefaultValue(Integer.valueOf(TYPE_ACTIVE_ENERGY));
    m_Type11.setInitialValue(m_Type11.getDefaultValue());
    m_Type11.setValue(m_Type11.getDefaultValue());

    m_Unit11 = new Element<>(PriceBracketsConfigurationItemImpl.UNIT_11);
    m_Unit11.setDefaultValue(Integer.valueOf(1));
    m_Unit11.setInitialValue(m_Unit11.getDefaultValue());
    m_Unit11.setValue(m_Unit11.getDefaultValue());

    m_UnitEnergy11 = new Element<>(PriceBracketsConfigurationItemImpl.UNITENERGY_11);
    m_UnitEnergy11.setDefaultValue(0);
    m_UnitEnergy11.setInitialValue(m_UnitEnergy11.getDefaultValue());
    m_UnitEnergy11.setValue(m_UnitEnergy11.getDefaultValue());

    m_CosPhi11 = new Element<>(PriceBracketsConfigurationItemImpl.COSPHI_11);
    m_CosPhi11.setDefaultValue(DEFAULT_COSPHI);
    m_CosPhi11.setInitialValue(m_CosPhi11.getDefaultValue());
    m_CosPhi11.setValue(m_CosPhi11.getDefaultValue());

    m_PriceBracket12Active = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_12_ACTIVE);
    m_PriceBracket12Active.setDefaultValue(Boolean.valueOf(false));
    m_PriceBracket12Active.setInitialValue(m_PriceBracket12Active.getDefaultValue());
    m_PriceBracket12Active.setValue(m_PriceBracket12Active.getDefaultValue());

    m_PriceBracket12Desc = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_12_DESC);
    m_PriceBracket12Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description12DefaultText());
    m_PriceBracket12Desc.setInitialValue(m_PriceBracket12Desc.getDefaultValue());
    m_PriceBracket12Desc.setValue(m_PriceBracket12Desc.getDefaultValue());

    m_Price12 = new Element<>(PriceBracketsConfigurationItemImpl.PRICE_12);
    m_Price12.setDefaultValue(DEFAULT_PRICE);
    m_Price12.setInitialValue(m_Price12.getDefaultValue());
    m_Price12.setValue(m_Price12.getDefaultValue());

    m_Type12 = new Element<>(PriceBracketsConfigurationItemImpl.TYPE_12);
    m_Type12.setDefaultValue(Integer.valueOf(TYPE_ACTIVE_ENERGY));
    m_Type12.setInitialValue(m_Type12.getDefaultValue());
    m_Type12.setValue(m_Type12.getDefaultValue());

    m_Unit12 = new Element<>(PriceBracketsConfigurationItemImpl.UNIT_12);
    m_Unit12.setDefaultValue(Integer.valueOf(1));
    m_Unit12.setInitialValue(m_Unit12.getDefaultValue());
    m_Unit12.setValue(m_Unit12.getDefaultValue());

    m_UnitEnergy12 = new Element<>(PriceBracketsConfigurationItemImpl.UNITENERGY_12);
    m_UnitEnergy12.setDefaultValue(0);
    m_UnitEnergy12.setInitialValue(m_UnitEnergy12.getDefaultValue());
    m_UnitEnergy12.setValue(m_UnitEnergy12.getDefaultValue());

    m_CosPhi12 = new Element<>(PriceBracketsConfigurationItemImpl.COSPHI_12);
    m_CosPhi12.setDefaultValue(DEFAULT_COSPHI);
    m_CosPhi12.setInitialValue(m_CosPhi12.getDefaultValue());
    m_CosPhi12.setValue(m_CosPhi12.getDefaultValue());

    m_PriceBracket13Active = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_13_ACTIVE);
    m_PriceBracket13Active.setDefaultValue(Boolean.valueOf(false));
    m_PriceBracket13Active.setInitialValue(m_PriceBracket13Active.getDefaultValue());
    m_PriceBracket13Active.setValue(m_PriceBracket13Active.getDefaultValue());

    m_PriceBracket13Desc = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_13_DESC);
    m_PriceBracket13Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description13DefaultText());
    m_PriceBracket13Desc.setInitialValue(m_PriceBracket13Desc.getDefaultValue());
    m_PriceBracket13Desc.setValue(m_PriceBracket13Desc.getDefaultValue());

    m_Price13 = new Element<>(PriceBracketsConfigurationItemImpl.PRICE_13);
    m_Price13.setDefaultValue(DEFAULT_PRICE);
    m_Price13.setInitialValue(m_Price13.getDefaultValue());
    m_Price13.setValue(m_Price13.getDefaultValue());

    m_Type13 = new Element<>(PriceBracketsConfigurationItemImpl.TYPE_13);
    m_Type13.setDefaultValue(Integer.valueOf(TYPE_ACTIVE_ENERGY));
    m_Type13.setInitialValue(m_Type13.getDefaultValue());
    m_Type13.setValue(m_Type13.getDefaultValue());

    m_Unit13 = new Element<>(PriceBracketsConfigurationItemImpl.UNIT_13);
    m_Unit13.setDefaultValue(Integer.valueOf(1));
    m_Unit13.setInitialValue(m_Unit13.getDefaultValue());
    m_Unit13.setValue(m_Unit13.getDefaultValue());

    m_UnitEnergy13 = new Element<>(PriceBracketsConfigurationItemImpl.UNITENERGY_13);
    m_UnitEnergy13.setDefaultValue(0);
    m_UnitEnergy13.setInitialValue(m_UnitEnergy13.getDefaultValue());
    m_UnitEnergy13.setValue(m_UnitEnergy13.getDefaultValue());

    m_CosPhi13 = new Element<>(PriceBracketsConfigurationItemImpl.COSPHI_13);
    m_CosPhi13.setDefaultValue(DEFAULT_COSPHI);
    m_CosPhi13.setInitialValue(m_CosPhi13.getDefaultValue());
    m_CosPhi13.setValue(m_CosPhi13.getDefaultValue());

    m_PriceBracket14Active = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_14_ACTIVE);
    m_PriceBracket14Active.setDefaultValue(Boolean.valueOf(false));
    m_PriceBracket14Active.setInitialValue(m_PriceBracket14Active.getDefaultValue());
    m_PriceBracket14Active.setValue(m_PriceBracket14Active.getDefaultValue());

    m_PriceBracket14Desc = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_14_DESC);
    m_PriceBracket14Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description14DefaultText());
    m_PriceBracket14Desc.setInitialValue(m_PriceBracket14Desc.getDefaultValue());
    m_PriceBracket14Desc.setValue(m_PriceBracket14Desc.getDefaultValue());

    m_Price14 = new Element<>(PriceBracketsConfigurationItemImpl.PRICE_14);
    m_Price14.setDefaultValue(DEFAULT_PRICE);
    m_Price14.setInitialValue(m_Price14.getDefaultValue());
    m_Price14.setValue(m_Price14.getDefaultValue());

    m_Type14 = new Element<>(PriceBracketsConfigurationItemImpl.TYPE_14);
    m_Type14.setDefaultValue(Integer.valueOf(TYPE_ACTIVE_ENERGY));
    m_Type14.setInitialValue(m_Type14.getDefaultValue());
    m_Type14.setValue(m_Type14.getDefaultValue());

    m_Unit14 = new Element<>(PriceBracketsConfigurationItemImpl.UNIT_14);
    m_Unit14.setDefaultValue(Integer.valueOf(1));
    m_Unit14.setInitialValue(m_Unit14.getDefaultValue());
    m_Unit14.setValue(m_Unit14.getDefaultValue());

    m_UnitEnergy14 = new Element<>(PriceBracketsConfigurationItemImpl.UNITENERGY_14);
    m_UnitEnergy14.setDefaultValue(0);
    m_UnitEnergy14.setInitialValue(m_UnitEnergy14.getDefaultValue());
    m_UnitEnergy14.setValue(m_UnitEnergy14.getDefaultValue());

    m_CosPhi14 = new Element<>(PriceBracketsConfigurationItemImpl.COSPHI_14);
    m_CosPhi14.setDefaultValue(DEFAULT_COSPHI);
    m_CosPhi14.setInitialValue(m_CosPhi14.getDefaultValue());
    m_CosPhi14.setValue(m_CosPhi14.getDefaultValue());

    // Bracket 15 passes the literal false, which is autoboxed to the same Boolean value the other
    // brackets get from Boolean.valueOf(false).
    m_PriceBracket15Active = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_15_ACTIVE);
    m_PriceBracket15Active.setDefaultValue(false);
    m_PriceBracket15Active.setInitialValue(m_PriceBracket15Active.getDefaultValue());
    m_PriceBracket15Active.setValue(m_PriceBracket15Active.getDefaultValue());

    m_PriceBracket15Desc = new Element<>(PriceBracketsConfigurationItemImpl.PRICEBRACKET_15_DESC);
    m_PriceBracket15Desc.setDefaultValue(Bundle.Enre_PriceBrackets_Description15DefaultText());
    m_PriceBracket15Desc.setInitialValue(m_PriceBracket15Desc.getDefaultValue());
    m_PriceBracket15Desc.setValue(m_PriceBracket15Desc.getDefaultValue());

    m_Price15 = new Element<>(PriceBracketsConfigurationItemImpl.PRICE_15);
    m_Price15.setDefaultValue(DEFAULT_PRICE);
    m_Price15.setInitialValue(m_Price15.getDefaultValue());
    m_Price15.setValue(m_Price15.getDefaultValue());

    m_Type15 = new Element<>(PriceBracketsConfigurationItemImpl.TYPE_15);
    m_Type15.setDefaultValue(Integer.valueOf(TYPE_ACTIVE_ENERGY));
    m_Type15.setInitialValue(m_Type15.getDefaultValue());
    m_Type15.setValue(m_Type15.getDefaultValue());

    m_Unit15 = new Element<>(PriceBracketsConfigurationItemImpl.UNIT_15);
    m_Unit15.setDefaultValue(Integer.valueOf(1));
    m_Unit15.setInitialValue(m_Unit15.getDefaultValue());
    m_Unit15.setValue(m_Unit15.getDefaultValue());

    m_UnitEnergy15 = new Element<>(PriceBracketsConfigurationItemImpl.UNITENERGY_15);
    m_UnitEnergy15.setDefaultValue(0);
    m_UnitEnergy15.setInitialValue(m_UnitEnergy15.getDefaultValue());
    m_UnitEnergy15.setValue(m_UnitEnergy15.getDefaultValue());

    m_CosPhi15 = new Element<>(PriceBracketsConfigurationItemImpl.COSPHI_15);
    m_CosPhi15.setDefaultValue(DEFAULT_COSPHI);
    m_CosPhi15.setInitialValue(m_CosPhi15.getDefaultValue());
    m_CosPhi15.setValue(m_CosPhi15.getDefaultValue());

    // Every Element goes through the base class method putElementAndAddPCListener, in the same
    // bracket order as the fields. An Element left out of this list would still be loaded and
    // saved by this class, but it would skip the base class's element handling.
    putElementAndAddPCListener(m_PriceBracket1Active);
    putElementAndAddPCListener(m_PriceBracket1Desc);
    putElementAndAddPCListener(m_Price1);
    // The currency is registered only once, in the bracket 1 group; every later group registers
    // seven Elements.
    putElementAndAddPCListener(m_Currency);
    putElementAndAddPCListener(m_Type1);
    putElementAndAddPCListener(m_Unit1);
    putElementAndAddPCListener(m_UnitEnergy1);
    putElementAndAddPCListener(m_CosPhi1);

    putElementAndAddPCListener(m_PriceBracket2Active);
    putElementAndAddPCListener(m_PriceBracket2Desc);
    putElementAndAddPCListener(m_Price2);
    putElementAndAddPCListener(m_Type2);
    putElementAndAddPCListener(m_Unit2);
    putElementAndAddPCListener(m_UnitEnergy2);
    putElementAndAddPCListener(m_CosPhi2);

    putElementAndAddPCListener(m_PriceBracket3Active);
    putElementAndAddPCListener(m_PriceBracket3Desc);
    putElementAndAddPCListener(m_Price3);
    putElementAndAddPCListener(m_Type3);
    putElementAndAddPCListener(m_Unit3);
    putElementAndAddPCListener(m_UnitEnergy3);
    putElementAndAddPCListener(m_CosPhi3);

    putElementAndAddPCListener(m_PriceBracket4Active);
    putElementAndAddPCListener(m_PriceBracket4Desc);
    putElementAndAddPCListener(m_Price4);
    putElementAndAddPCListener(m_Type4);
    putElementAndAddPCListener(m_Unit4);
    putElementAndAddPCListener(m_UnitEnergy4);
    putElementAndAddPCListener(m_CosPhi4);

    putElementAndAddPCListener(m_PriceBracket5Active);
    putElementAndAddPCListener(m_PriceBracket5Desc);
    putElementAndAddPCListener(m_Price5);
    putElementAndAddPCListener(m_Type5);
    putElementAndAddPCListener(m_Unit5);
    putElementAndAddPCListener(m_UnitEnergy5);
    putElementAndAddPCListener(m_CosPhi5);

    putElementAndAddPCListener(m_PriceBracket6Active);
    putElementAndAddPCListener(m_PriceBracket6Desc);
    putElementAndAddPCListener(m_Price6);
    putElementAndAddPCListener(m_Type6);
    putElementAndAddPCListener(m_Unit6);
    putElementAndAddPCListener(m_UnitEnergy6);
    putElementAndAddPCListener(m_CosPhi6);

    putElementAndAddPCListener(m_PriceBracket7Active);
    putElementAndAddPCListener(m_PriceBracket7Desc);
    putElementAndAddPCListener(m_Price7);
    putElementAndAddPCListener(m_Type7);
    putElementAndAddPCListener(m_Unit7);
    putElementAndAddPCListener(m_UnitEnergy7);
    putElementAndAddPCListener(m_CosPhi7);

    putElementAndAddPCListener(m_PriceBracket8Active);
    putElementAndAddPCListener(m_PriceBracket8Desc);
    putElementAndAddPCListener(m_Price8);
    putElementAndAddPCListener(m_Type8);
    putElementAndAddPCListener(m_Unit8);
    putElementAndAddPCListener(m_UnitEnergy8);
    putElementAndAddPCListener(m_CosPhi8);

    putElementAndAddPCListener(m_PriceBracket9Active);
    putElementAndAddPCListener(m_PriceBracket9Desc);
    putElementAndAddPCListener(m_Price9);
    putElementAndAddPCListener(m_Type9);
    putElementAndAddPCListener(m_Unit9);
    putElementAndAddPCListener(m_UnitEnergy9);
    putElementAndAddPCListener(m_CosPhi9);

    putElementAndAddPCListener(m_PriceBracket10Active);
    putElementAndAddPCListener(m_PriceBracket10Desc);
    putElementAndAddPCListener(m_Price10);
    putElementAndAddPCListener(m_Type10);
    putElementAndAddPCListener(m_Unit10);
    putElementAndAddPCListener(m_UnitEnergy10);
    putElementAndAddPCListener(m_CosPhi10);

    putElementAndAddPCListener(m_PriceBracket11Active);
    putElementAndAddPCListener(m_PriceBracket11Desc);
    putElementAndAddPCListener(m_Price11);
    putElementAndAddPCListener(m_Type11);
    putElementAndAddPCListener(m_Unit11);
    putElementAndAddPCListener(m_UnitEnergy11);
    putElementAndAddPCListener(m_CosPhi11);

    putElementAndAddPCListener(m_PriceBracket12Active);
    putElementAndAddPCListener(m_PriceBracket12Desc);
    putElementAndAddPCListener(m_Price12);
    putElementAndAddPCListener(m_Type12);
    putElementAndAddPCListener(m_Unit12);
    putElementAndAddPCListener(m_UnitEnergy12);
    putElementAndAddPCListener(m_CosPhi12);

    putElementAndAddPCListener(m_PriceBracket13Active);
    putElementAndAddPCListener(m_PriceBracket13Desc);
    putElementAndAddPCListener(m_Price13);
    putElementAndAddPCListener(m_Type13);
    putElementAndAddPCListener(m_Unit13);
    putElementAndAddPCListener(m_UnitEnergy13);
    putElementAndAddPCListener(m_CosPhi13);

    putElementAndAddPCListener(m_PriceBracket14Active);
    putElementAndAddPCListener(m_PriceBracket14Desc);
    putElementAndAddPCListener(m_Price14);
    putElementAndAddPCListener(m_Type14);
    putElementAndAddPCListener(m_Unit14);
    putElementAndAddPCListener(m_UnitEnergy14);
    putElementAndAddPCListener(m_CosPhi14);

    // Bracket 15 completes the registration, so 106 Elements in total pass through
    // putElementAndAddPCListener.
    putElementAndAddPCListener(m_PriceBracket15Active);
    putElementAndAddPCListener(m_PriceBracket15Desc);
    putElementAndAddPCListener(m_Price15);
    putElementAndAddPCListener(m_Type15);
    putElementAndAddPCListener(m_Unit15);
    putElementAndAddPCListener(m_UnitEnergy15);
    putElementAndAddPCListener(m_CosPhi15);

    // initWithDefaults, inherited from the base class, is called only after every Element has been
    // registered, as the last step of construction.
    initWithDefaults();
  }

  /**
   * Returns this item's localized name from the Bundle message class; the result does not depend
   * on any Element value.
   */
  @Override
  public String getDisplayName()
  {
    return Bundle.Enre_PriceBrackets_DisplayName();
  }

  /**
   * The override has an empty body, so calling it reads and changes no Element of this item.
   */
  @Override
  protected void buildSummary()
  {
  }

  /**
   * Reads all settings back by key in two phases. First it fetches every value as text, passing
   * the Element's default as text too; descriptions and currency are assigned right away because
   * they are strings. Then it parses the numeric and boolean texts inside one try block. A
   * NumberFormatException stops at the first bad value: assignments made before it stay,
   * everything after it keeps its earlier value, and the problem is only logged. load does not
   * call setElementFailureStatus, so it does not recompute the failure flags.
   */
  @Override
  public void load(IConfigLoader configLoader)
  {
    // Text fetched for bracket 1's active flag. The default passed with it is "true" for bracket 1
    // and "false" for the other brackets, produced by String.valueOf on the Boolean default.
    String l_Bracket1Active = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_1_ACTIVE, String.valueOf(m_PriceBracket1Active.getDefaultValue()));
    // Descriptions need no parsing, so they are set here, outside the try block, and a parse
    // failure further down never undoes them.
    m_PriceBracket1Desc.setValue(configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_1_DESC, String.valueOf(m_PriceBracket1Desc.getDefaultValue())));
    String l_Price1 = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICE_1, String.valueOf(m_Price1.getDefaultValue()));
    // Currency is also set immediately as text, before any parsing, so it is loaded even when one
    // of bracket 1's numeric values fails to parse.
    m_Currency.setValue(configLoader.getValue(PriceBracketsConfigurationItemImpl.CURRENCY, String.valueOf(m_Currency.getDefaultValue())));
    String l_Type1 = configLoader.getValue(PriceBracketsConfigurationItemImpl.TYPE_1, String.valueOf(m_Type1.getDefaultValue()));
    String l_Unit1 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNIT_1, String.valueOf(m_Unit1.getDefaultValue()));
    String l_UnitEnergy1 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNITENERGY_1, String.valueOf(m_UnitEnergy1.getDefaultValue()));
    // Cos phi is fetched as text as well; its default is offered as "1.0", the text form of
    // DEFAULT_COSPHI.
    String l_CosPhi1 = configLoader.getValue(PriceBracketsConfigurationItemImpl.COSPHI_1, String.valueOf(m_CosPhi1.getDefaultValue()));

    String l_Bracket2Active = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_2_ACTIVE, String.valueOf(m_PriceBracket2Active.getDefaultValue()));
    m_PriceBracket2Desc.setValue(configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_2_DESC, String.valueOf(m_PriceBracket2Desc.getDefaultValue())));
    String l_Price2 = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICE_2, String.valueOf(m_Price2.getDefaultValue()));
    String l_Type2 = configLoader.getValue(PriceBracketsConfigurationItemImpl.TYPE_2, String.valueOf(m_Type2.getDefaultValue()));
    String l_Unit2 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNIT_2, String.valueOf(m_Unit2.getDefaultValue()));
    String l_UnitEnergy2 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNITENERGY_2, String.valueOf(m_UnitEnergy2.getDefaultValue()));
    String l_CosPhi2 = configLoader.getValue(PriceBracketsConfigurationItemImpl.COSPHI_2, String.valueOf(m_CosPhi2.getDefaultValue()));

    String l_Bracket3Active = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_3_ACTIVE, String.valueOf(m_PriceBracket3Active.getDefaultValue()));
    m_PriceBracket3Desc.setValue(configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_3_DESC, String.valueOf(m_PriceBracket3Desc.getDefaultValue())));
    String l_Price3 = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICE_3, String.valueOf(m_Price3.getDefaultValue()));
    String l_Type3 = configLoader.getValue(PriceBracketsConfigurationItemImpl.TYPE_3, String.valueOf(m_Type3.getDefaultValue()));
    String l_Unit3 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNIT_3, String.valueOf(m_Unit3.getDefaultValue()));
    String l_UnitEnergy3 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNITENERGY_3, String.valueOf(m_UnitEnergy3.getDefaultValue()));
    String l_CosPhi3 = configLoader.getValue(PriceBracketsConfigurationItemImpl.COSPHI_3, String.valueOf(m_CosPhi3.getDefaultValue()));

    String l_Bracket4Active = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_4_ACTIVE, String.valueOf(m_PriceBracket4Active.getDefaultValue()));
    m_PriceBracket4Desc.setValue(configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_4_DESC, String.valueOf(m_PriceBracket4Desc.getDefaultValue())));
    String l_Price4 = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICE_4, String.valueOf(m_Price4.getDefaultValue()));
    String l_Type4 = configLoader.getValue(PriceBracketsConfigurationItemImpl.TYPE_4, String.valueOf(m_Type4.getDefaultValue()));
    String l_Unit4 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNIT_4, String.valueOf(m_Unit4.getDefaultValue()));
    String l_UnitEnergy4 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNITENERGY_4, String.valueOf(m_UnitEnergy4.getDefaultValue()));
    String l_CosPhi4 = configLoader.getValue(PriceBracketsConfigurationItemImpl.COSPHI_4, String.valueOf(m_CosPhi4.getDefaultValue()));

    String l_Bracket5Active = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_5_ACTIVE, String.valueOf(m_PriceBracket5Active.getDefaultValue()));
    m_PriceBracket5Desc.setValue(configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_5_DESC, String.valueOf(m_PriceBracket5Desc.getDefaultValue())));
    String l_Price5 = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICE_5, String.valueOf(m_Price5.getDefaultValue()));
    String l_Type5 = configLoader.getValue(PriceBracketsConfigurationItemImpl.TYPE_5, String.valueOf(m_Type5.getDefaultValue()));
    String l_Unit5 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNIT_5, String.valueOf(m_Unit5.getDefaultValue()));
    String l_UnitEnergy5 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNITENERGY_5, String.valueOf(m_UnitEnergy5.getDefaultValue()));
    String l_CosPhi5 = configLoader.getValue(PriceBracketsConfigurationItemImpl.COSPHI_5, String.valueOf(m_CosPhi5.getDefaultValue()));

    String l_Bracket6Active = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_6_ACTIVE, String.valueOf(m_PriceBracket6Active.getDefaultValue()));
    m_PriceBracket6Desc.setValue(configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_6_DESC, String.valueOf(m_PriceBracket6Desc.getDefaultValue())));
    String l_Price6 = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICE_6, String.valueOf(m_Price6.getDefaultValue()));
    String l_Type6 = configLoader.getValue(PriceBracketsConfigurationItemImpl.TYPE_6, String.valueOf(m_Type6.getDefaultValue()));
    String l_Unit6 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNIT_6, String.valueOf(m_Unit6.getDefaultValue()));
    String l_UnitEnergy6 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNITENERGY_6, String.valueOf(m_UnitEnergy6.getDefaultValue()));
    String l_CosPhi6 = configLoader.getValue(PriceBracketsConfigurationItemImpl.COSPHI_6, String.valueOf(m_CosPhi6.getDefaultValue()));

    String l_Bracket7Active = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_7_ACTIVE, String.valueOf(m_PriceBracket7Active.getDefaultValue()));
    m_PriceBracket7Desc.setValue(configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_7_DESC, String.valueOf(m_PriceBracket7Desc.getDefaultValue())));
    String l_Price7 = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICE_7, String.valueOf(m_Price7.getDefaultValue()));
    String l_Type7 = configLoader.getValue(PriceBracketsConfigurationItemImpl.TYPE_7, String.valueOf(m_Type7.getDefaultValue()));
    String l_Unit7 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNIT_7, String.valueOf(m_Unit7.getDefaultValue()));
    String l_UnitEnergy7 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNITENERGY_7, String.valueOf(m_UnitEnergy7.getDefaultValue()));
    String l_CosPhi7 = configLoader.getValue(PriceBracketsConfigurationItemImpl.COSPHI_7, String.valueOf(m_CosPhi7.getDefaultValue()));

    String l_Bracket8Active = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_8_ACTIVE, String.valueOf(m_PriceBracket8Active.getDefaultValue()));
    m_PriceBracket8Desc.setValue(configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_8_DESC, String.valueOf(m_PriceBracket8Desc.getDefaultValue())));
    String l_Price8 = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICE_8, String.valueOf(m_Price8.getDefaultValue()));
    String l_Type8 = configLoader.getValue(PriceBracketsConfigurationItemImpl.TYPE_8, String.valueOf(m_Type8.getDefaultValue()));
    String l_Unit8 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNIT_8, String.valueOf(m_Unit8.getDefaultValue()));
    String l_UnitEnergy8 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNITENERGY_8, String.valueOf(m_UnitEnergy8.getDefaultValue()));
    String l_CosPhi8 = configLoader.getValue(PriceBracketsConfigurationItemImpl.COSPHI_8, String.valueOf(m_CosPhi8.getDefaultValue()));

    String l_Bracket9Active = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_9_ACTIVE, String.valueOf(m_PriceBracket9Active.getDefaultValue()));
    m_PriceBracket9Desc.setValue(configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_9_DESC, String.valueOf(m_PriceBracket9Desc.getDefaultValue())));
    String l_Price9 = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICE_9, String.valueOf(m_Price9.getDefaultValue()));
    String l_Type9 = configLoader.getValue(PriceBracketsConfigurationItemImpl.TYPE_9, String.valueOf(m_Type9.getDefaultValue()));
    String l_Unit9 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNIT_9, String.valueOf(m_Unit9.getDefaultValue()));
    String l_UnitEnergy9 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNITENERGY_9, String.valueOf(m_UnitEnergy9.getDefaultValue()));
    String l_CosPhi9 = configLoader.getValue(PriceBracketsConfigurationItemImpl.COSPHI_9, String.valueOf(m_CosPhi9.getDefaultValue()));

    String l_Bracket10Active = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_10_ACTIVE, String.valueOf(m_PriceBracket10Active.getDefaultValue()));
    m_PriceBracket10Desc.setValue(configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_10_DESC, String.valueOf(m_PriceBracket10Desc.getDefaultValue())));
    String l_Price10 = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICE_10, String.valueOf(m_Price10.getDefaultValue()));
    String l_Type10 = configLoader.getValue(PriceBracketsConfigurationItemImpl.TYPE_10, String.valueOf(m_Type10.getDefaultValue()));
    String l_Unit10 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNIT_10, String.valueOf(m_Unit10.getDefaultValue()));
    String l_UnitEnergy10 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNITENERGY_10, String.valueOf(m_UnitEnergy10.getDefaultValue()));
    String l_CosPhi10 = configLoader.getValue(PriceBracketsConfigurationItemImpl.COSPHI_10, String.valueOf(m_CosPhi10.getDefaultValue()));

    String l_Bracket11Active = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_11_ACTIVE, String.valueOf(m_PriceBracket11Active.getDefaultValue()));
    m_PriceBracket11Desc.setValue(configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_11_DESC, String.valueOf(m_PriceBracket11Desc.getDefaultValue())));
    String l_Price11 = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICE_11, String.valueOf(m_Price11.getDefaultValue()));
    String l_Type11 = configLoader.getValue(PriceBracketsConfigurationItemImpl.TYPE_11, String.valueOf(m_Type11.getDefaultValue()));
    String l_Unit11 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNIT_11, String.valueOf(m_Unit11.getDefaultValue()));
    String l_UnitEnergy11 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNITENERGY_11, String.valueOf(m_UnitEnergy11.getDefaultValue()));
    String l_CosPhi11 = configLoader.getValue(PriceBracketsConfigurationItemImpl.COSPHI_11, String.valueOf(m_CosPhi11.getDefaultValue()));

    String l_Bracket12Active = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_12_ACTIVE, String.valueOf(m_PriceBracket12Active.getDefaultValue()));
    m_PriceBracket12Desc.setValue(configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_12_DESC, String.valueOf(m_PriceBracket12Desc.getDefaultValue())));
    String l_Price12 = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICE_12, String.valueOf(m_Price12.getDefaultValue()));
    String l_Type12 = configLoader.getValue(PriceBracketsConfigurationItemImpl.TYPE_12, String.valueOf(m_Type12.getDefaultValue()));
    String l_Unit12 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNIT_12, String.valueOf(m_Unit12.getDefaultValue()));
    String l_UnitEnergy12 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNITENERGY_12, String.valueOf(m_UnitEnergy12.getDefaultValue()));
    String l_CosPhi12 = configLoader.getValue(PriceBracketsConfigurationItemImpl.COSPHI_12, String.valueOf(m_CosPhi12.getDefaultValue()));

    String l_Bracket13Active = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_13_ACTIVE, String.valueOf(m_PriceBracket13Active.getDefaultValue()));
    m_PriceBracket13Desc.setValue(configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_13_DESC, String.valueOf(m_PriceBracket13Desc.getDefaultValue())));
    String l_Price13 = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICE_13, String.valueOf(m_Price13.getDefaultValue()));
    String l_Type13 = configLoader.getValue(PriceBracketsConfigurationItemImpl.TYPE_13, String.valueOf(m_Type13.getDefaultValue()));
    String l_Unit13 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNIT_13, String.valueOf(m_Unit13.getDefaultValue()));
    String l_UnitEnergy13 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNITENERGY_13, String.valueOf(m_UnitEnergy13.getDefaultValue()));
    String l_CosPhi13 = configLoader.getValue(PriceBracketsConfigurationItemImpl.COSPHI_13, String.valueOf(m_CosPhi13.getDefaultValue()));

    String l_Bracket14Active = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_14_ACTIVE, String.valueOf(m_PriceBracket14Active.getDefaultValue()));
    m_PriceBracket14Desc.setValue(configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_14_DESC, String.valueOf(m_PriceBracket14Desc.getDefaultValue())));
    String l_Price14 = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICE_14, String.valueOf(m_Price14.getDefaultValue()));
    String l_Type14 = configLoader.getValue(PriceBracketsConfigurationItemImpl.TYPE_14, String.valueOf(m_Type14.getDefaultValue()));
    String l_Unit14 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNIT_14, String.valueOf(m_Unit14.getDefaultValue()));
    String l_UnitEnergy14 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNITENERGY_14, String.valueOf(m_UnitEnergy14.getDefaultValue()));
    String l_CosPhi14 = configLoader.getValue(PriceBracketsConfigurationItemImpl.COSPHI_14, String.valueOf(m_CosPhi14.getDefaultValue()));

    // The same seven reads repeat for every bracket up to 15. Only the description is applied when
    // it is read; the other six texts wait for the parse phase below.
    String l_Bracket15Active = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_15_ACTIVE, String.valueOf(m_PriceBracket15Active.getDefaultValue()));
    m_PriceBracket15Desc.setValue(configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_15_DESC, String.valueOf(m_PriceBracket15Desc.getDefaultValue())));
    String l_Price15 = configLoader.getValue(PriceBracketsConfigurationItemImpl.PRICE_15, String.valueOf(m_Price15.getDefaultValue()));
    String l_Type15 = configLoader.getValue(PriceBracketsConfigurationItemImpl.TYPE_15, String.valueOf(m_Type15.getDefaultValue()));
    String l_Unit15 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNIT_15, String.valueOf(m_Unit15.getDefaultValue()));
    String l_UnitEnergy15 = configLoader.getValue(PriceBracketsConfigurationItemImpl.UNITENERGY_15, String.valueOf(m_UnitEnergy15.getDefaultValue()));
    String l_CosPhi15 = configLoader.getValue(PriceBracketsConfigurationItemImpl.COSPHI_15, String.valueOf(m_CosPhi15.getDefaultValue()));

    // All parsing shares one try block. It goes in bracket order and, within a bracket, in the
    // order active, price, type, unit, second unit, cos phi. Example: if bracket 3's stored price
    // is "abc", brackets 1 and 2 get their loaded values and bracket 3 gets only its active flag.
    // Bracket 3's remaining settings and all of brackets 4 to 15 keep what they held before, which
    // on a fresh item are the constructor defaults.
    try
    {
      // Boolean.parseBoolean never throws. Only "true", in any letter case, gives true; every
      // other text, including null, gives false.
      m_PriceBracket1Active.setValue(Boolean.parseBoolean(l_Bracket1Active));
      // Double.parseDouble accepts texts such as "0.1" or "1.0E-2". It throws
      // NumberFormatException for texts such as "0,1" or an empty string, which sends control to
      // the catch block.
      m_Price1.setValue(Double.parseDouble(l_Price1));
      // Integer.parseInt rejects decimal texts such as "1.0" and texts with surrounding spaces, so
      // a type code must be stored as a plain integer such as "3".
      m_Type1.setValue(Integer.parseInt(l_Type1));
      m_Unit1.setValue(Integer.parseInt(l_Unit1));
      m_UnitEnergy1.setValue(Integer.parseInt(l_UnitEnergy1));
      m_CosPhi1.setValue(Double.parseDouble(l_CosPhi1));
      // Cos phi is the only setting whose initial value is also replaced with the loaded number;
      // the other Elements keep the constructor default as their initial value after a load. The
      // text is parsed a second time here and gives the same number as the setValue call before
      // it.
      m_CosPhi1.setInitialValue(Double.parseDouble(l_CosPhi1));

      m_PriceBracket2Active.setValue(Boolean.parseBoolean(l_Bracket2Active));
      m_Price2.setValue(Double.parseDouble(l_Price2));
      m_Type2.setValue(Integer.parseInt(l_Type2));
      m_Unit2.setValue(Integer.parseInt(l_Unit2));
      m_UnitEnergy2.setValue(Integer.parseInt(l_UnitEnergy2));
      m_CosPhi2.setValue(Double.parseDouble(l_CosPhi2));
      m_CosPhi2.setInitialValue(Double.parseDouble(l_CosPhi2));

      m_PriceBracket3Active.setValue(Boolean.parseBoolean(l_Bracket3Active));
      m_Price3.setValue(Double.parseDouble(l_Price3));
      m_Type3.setValue(Integer.parseInt(l_Type3));
      m_Unit3.setValue(Integer.parseInt(l_Unit3));
      m_UnitEnergy3.setValue(Integer.parseInt(l_UnitEnergy3));
      m_CosPhi3.setValue(Double.parseDouble(l_CosPhi3));
      m_CosPhi3.setInitialValue(Double.parseDouble(l_CosPhi3));

      m_PriceBracket4Active.setValue(Boolean.parseBoolean(l_Bracket4Active));
      m_Price4.setValue(Double.parseDouble(l_Price4));
      m_Type4.setValue(Integer.parseInt(l_Type4));
      m_Unit4.setValue(Integer.parseInt(l_Unit4));
      m_UnitEnergy4.setValue(Integer.parseInt(l_UnitEnergy4));
      m_CosPhi4.setValue(Double.parseDouble(l_CosPhi4));
      m_CosPhi4.setInitialValue(Double.parseDouble(l_CosPhi4));

      m_PriceBracket5Active.setValue(Boolean.parseBoolean(l_Bracket5Active));
      m_Price5.setValue(Double.parseDouble(l_Price5));
      m_Type5.setValue(Integer.parseInt(l_Type5));
      m_Unit5.setValue(Integer.parseInt(l_Unit5));
      m_UnitEnergy5.setValue(Integer.parseInt(l_UnitEnergy5));
      m_CosPhi5.setValue(Double.parseDouble(l_CosPhi5));
      m_CosPhi5.setInitialValue(Double.parseDouble(l_CosPhi5));

      m_PriceBracket6Active.setValue(Boolean.parseBoolean(l_Bracket6Active));
      m_Price6.setValue(Double.parseDouble(l_Price6));
      m_Type6.setValue(Integer.parseInt(l_Type6));
      m_Unit6.setValue(Integer.parseInt(l_Unit6));
      m_UnitEnergy6.setValue(Integer.parseInt(l_UnitEnergy6));
      m_CosPhi6.setValue(Double.parseDouble(l_CosPhi6));
      m_CosPhi6.setInitialValue(Double.parseDouble(l_CosPhi6));

      m_PriceBracket7Active.setValue(Boolean.parseBoolean(l_Bracket7Active));
      m_Price7.setValue(Double.parseDouble(l_Price7));
      m_Type7.setValue(Integer.parseInt(l_Type7));
      m_Unit7.setValue(Integer.parseInt(l_Unit7));
      m_UnitEnergy7.setValue(Integer.parseInt(l_UnitEnergy7));
      m_CosPhi7.setValue(Double.parseDouble(l_CosPhi7));
      m_CosPhi7.setInitialValue(Double.parseDouble(l_CosPhi7));

      m_PriceBracket8Active.setValue(Boolean.parseBoolean(l_Bracket8Active));
      m_Price8.setValue(Double.parseDouble(l_Price8));
      m_Type8.setValue(Integer.parseInt(l_Type8));
      m_Unit8.setValue(Integer.parseInt(l_Unit8));
      m_UnitEnergy8.setValue(Integer.parseInt(l_UnitEnergy8));
      m_CosPhi8.setValue(Double.parseDouble(l_CosPhi8));
      m_CosPhi8.setInitialValue(Double.parseDouble(l_CosPhi8));

      m_PriceBracket9Active.setValue(Boolean.parseBoolean(l_Bracket9Active));
      m_Price9.setValue(Double.parseDouble(l_Price9));
      m_Type9.setValue(Integer.parseInt(l_Type9));
      m_Unit9.setValue(Integer.parseInt(l_Unit9));
      m_UnitEnergy9.setValue(Integer.parseInt(l_UnitEnergy9));
      m_CosPhi9.setValue(Double.parseDouble(l_CosPhi9));
      m_CosPhi9.setInitialValue(Double.parseDouble(l_CosPhi9));

      m_PriceBracket10Active.setValue(Boolean.parseBoolean(l_Bracket10Active));
      m_Price10.setValue(Double.parseDouble(l_Price10));
      m_Type10.setValue(Integer.parseInt(l_Type10));
      m_Unit10.setValue(Integer.parseInt(l_Unit10));
      m_UnitEnergy10.setValue(Integer.parseInt(l_UnitEnergy10));
      m_CosPhi10.setValue(Double.parseDouble(l_CosPhi10));
      m_CosPhi10.setInitialValue(Double.parseDouble(l_CosPhi10));

      m_PriceBracket11Active.setValue(Boolean.parseBoolean(l_Bracket11Active));
      m_Price11.setValue(Double.parseDouble(l_Price11));
      m_Type11.setValue(Integer.parseInt(l_Type11));
      m_Unit11.setValue(Integer.parseInt(l_Unit11));
      m_UnitEnergy11.setValue(Integer.parseInt(l_UnitEnergy11));
      m_CosPhi11.setValue(Double.parseDouble(l_CosPhi11));
      m_CosPhi11.setInitialValue(Double.parseDouble(l_CosPhi11));

      m_PriceBracket12Active.setValue(Boolean.parseBoolean(l_Bracket12Active));
      m_Price12.setValue(Double.parseDouble(l_Price12));
      m_Type12.setValue(Integer.parseInt(l_Type12));
      m_Unit12.setValue(Integer.parseInt(l_Unit12));
      m_UnitEnergy12.setValue(Integer.parseInt(l_UnitEnergy12));
      m_CosPhi12.setValue(Double.parseDouble(l_CosPhi12));
      m_CosPhi12.setInitialValue(Double.parseDouble(l_CosPhi12));

      m_PriceBracket13Active.setValue(Boolean.parseBoolean(l_Bracket13Active));
      m_Price13.setValue(Double.parseDouble(l_Price13));
      m_Type13.setValue(Integer.parseInt(l_Type13));
      m_Unit13.setValue(Integer.parseInt(l_Unit13));
      m_UnitEnergy13.setValue(Integer.parseInt(l_UnitEnergy13));
      m_CosPhi13.setValue(Double.parseDouble(l_CosPhi13));
      m_CosPhi13.setInitialValue(Double.parseDouble(l_CosPhi13));

      m_PriceBracket14Active.setValue(Boolean.parseBoolean(l_Bracket14Active));
      m_Price14.setValue(Double.parseDouble(l_Price14));
      m_Type14.setValue(Integer.parseInt(l_Type14));
      m_Unit14.setValue(Integer.parseInt(l_Unit14));
      m_UnitEnergy14.setValue(Integer.parseInt(l_UnitEnergy14));
      m_CosPhi14.setValue(Double.parseDouble(l_CosPhi14));
      m_CosPhi14.setInitialValue(Double.parseDouble(l_CosPhi14));

      // Bracket 15 is parsed last, so a parse failure anywhere earlier leaves it with its previous
      // values.
      m_PriceBracket15Active.setValue(Boolean.parseBoolean(l_Bracket15Active));
      m_Price15.setValue(Double.parseDouble(l_Price15));
      m_Type15.setValue(Integer.parseInt(l_Type15));
      m_Unit15.setValue(Integer.parseInt(l_Unit15));
      m_UnitEnergy15.setValue(Integer.parseInt(l_UnitEnergy15));
      m_CosPhi15.setValue(Double.parseDouble(l_CosPhi15));
      m_CosPhi15.setInitialValue(Double.parseDouble(l_CosPhi15));
    }
    catch(NumberFormatException e)
    {
      // The exception is logged at WARNING level and swallowed, and load returns normally. Its
      // caller therefore cannot distinguish a partial load from a complete one.
      Logger.getLogger(PriceBracketsConfigurationItemImpl.class.getName()).log(Level.WARNING, "Could not parse values", e);
    }
  }

  /**
   * Writes every setting under the same keys that load reads, in bracket order, with the currency
   * in the bracket 1 group. Booleans and numbers go through toString, which yields texts such as
   * "true", "0.1", "3" and "1.0". Boolean.parseBoolean, Double.parseDouble and Integer.parseInt
   * accept these texts, so each value written here parses again in load.
   */
  @Override
  public void save(IConfigSaver configSaver)
  {
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_1_ACTIVE, m_PriceBracket1Active.getValue().toString());
    // Descriptions and the currency are already Strings, so they are written unchanged.
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_1_DESC, m_PriceBracket1Desc.getValue());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICE_1, m_Price1.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.CURRENCY, m_Currency.getValue());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.TYPE_1, m_Type1.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNIT_1, m_Unit1.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNITENERGY_1, m_UnitEnergy1.getValue().toString());
    // Only the current cos phi value is written; its initial value, which load also sets, is not
    // stored under a separate key.
    configSaver.putValue(PriceBracketsConfigurationItemImpl.COSPHI_1, m_CosPhi1.getValue().toString());

    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_2_ACTIVE, m_PriceBracket2Active.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_2_DESC, m_PriceBracket2Desc.getValue());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICE_2, m_Price2.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.TYPE_2, m_Type2.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNIT_2, m_Unit2.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNITENERGY_2, m_UnitEnergy2.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.COSPHI_2, m_CosPhi2.getValue().toString());

    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_3_ACTIVE, m_PriceBracket3Active.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_3_DESC, m_PriceBracket3Desc.getValue());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICE_3, m_Price3.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.TYPE_3, m_Type3.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNIT_3, m_Unit3.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNITENERGY_3, m_UnitEnergy3.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.COSPHI_3, m_CosPhi3.getValue().toString());

    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_4_ACTIVE, m_PriceBracket4Active.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_4_DESC, m_PriceBracket4Desc.getValue());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICE_4, m_Price4.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.TYPE_4, m_Type4.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNIT_4, m_Unit4.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNITENERGY_4, m_UnitEnergy4.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.COSPHI_4, m_CosPhi4.getValue().toString());

    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_5_ACTIVE, m_PriceBracket5Active.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_5_DESC, m_PriceBracket5Desc.getValue());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICE_5, m_Price5.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.TYPE_5, m_Type5.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNIT_5, m_Unit5.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNITENERGY_5, m_UnitEnergy5.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.COSPHI_5, m_CosPhi5.getValue().toString());

    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_6_ACTIVE, m_PriceBracket6Active.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_6_DESC, m_PriceBracket6Desc.getValue());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICE_6, m_Price6.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.TYPE_6, m_Type6.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNIT_6, m_Unit6.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNITENERGY_6, m_UnitEnergy6.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.COSPHI_6, m_CosPhi6.getValue().toString());

    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_7_ACTIVE, m_PriceBracket7Active.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_7_DESC, m_PriceBracket7Desc.getValue());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICE_7, m_Price7.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.TYPE_7, m_Type7.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNIT_7, m_Unit7.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNITENERGY_7, m_UnitEnergy7.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.COSPHI_7, m_CosPhi7.getValue().toString());

    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_8_ACTIVE, m_PriceBracket8Active.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_8_DESC, m_PriceBracket8Desc.getValue());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICE_8, m_Price8.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.TYPE_8, m_Type8.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNIT_8, m_Unit8.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNITENERGY_8, m_UnitEnergy8.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.COSPHI_8, m_CosPhi8.getValue().toString());

    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_9_ACTIVE, m_PriceBracket9Active.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_9_DESC, m_PriceBracket9Desc.getValue());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICE_9, m_Price9.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.TYPE_9, m_Type9.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNIT_9, m_Unit9.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNITENERGY_9, m_UnitEnergy9.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.COSPHI_9, m_CosPhi9.getValue().toString());

    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_10_ACTIVE, m_PriceBracket10Active.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_10_DESC, m_PriceBracket10Desc.getValue());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICE_10, m_Price10.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.TYPE_10, m_Type10.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNIT_10, m_Unit10.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNITENERGY_10, m_UnitEnergy10.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.COSPHI_10, m_CosPhi10.getValue().toString());

    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_11_ACTIVE, m_PriceBracket11Active.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_11_DESC, m_PriceBracket11Desc.getValue());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICE_11, m_Price11.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.TYPE_11, m_Type11.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNIT_11, m_Unit11.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNITENERGY_11, m_UnitEnergy11.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.COSPHI_11, m_CosPhi11.getValue().toString());

    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_12_ACTIVE, m_PriceBracket12Active.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_12_DESC, m_PriceBracket12Desc.getValue());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICE_12, m_Price12.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.TYPE_12, m_Type12.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNIT_12, m_Unit12.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNITENERGY_12, m_UnitEnergy12.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.COSPHI_12, m_CosPhi12.getValue().toString());

    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_13_ACTIVE, m_PriceBracket13Active.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_13_DESC, m_PriceBracket13Desc.getValue());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICE_13, m_Price13.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.TYPE_13, m_Type13.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNIT_13, m_Unit13.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNITENERGY_13, m_UnitEnergy13.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.COSPHI_13, m_CosPhi13.getValue().toString());

    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_14_ACTIVE, m_PriceBracket14Active.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_14_DESC, m_PriceBracket14Desc.getValue());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICE_14, m_Price14.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.TYPE_14, m_Type14.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNIT_14, m_Unit14.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNITENERGY_14, m_UnitEnergy14.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.COSPHI_14, m_CosPhi14.getValue().toString());

    // Bracket 15 is written last. save writes all 106 keys on every call, whether a bracket is
    // active or not.
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_15_ACTIVE, m_PriceBracket15Active.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICEBRACKET_15_DESC, m_PriceBracket15Desc.getValue());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.PRICE_15, m_Price15.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.TYPE_15, m_Type15.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNIT_15, m_Unit15.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.UNITENERGY_15, m_UnitEnergy15.getValue().toString());
    configSaver.putValue(PriceBracketsConfigurationItemImpl.COSPHI_15, m_CosPhi15.getValue().toString());
  }

  /**
   * Returns a fixed name string that does not depend on the display name or on any setting.
   */
  @Override
  public String getName()
  {
    return "enrePriceBracketConfigurationItem";
  }

  /**
   * Returns the lookup that SharedPluginLookup.getContext gives for this object's runtime class.
   * Because getClass() yields the actual class, a subclass would be looked up under its own class.
   */
  @Override
  public Lookup getComponentFactoryLookup()
  {
    return SharedPluginLookup.getContext(getClass());
  }

  /**
   * Returns true only when neither the currency nor any of the fifteen cos phi Elements carries a
   * failure flag. It reads the flags without computing them, so its answer reflects whichever call
   * last set them, such as setElementFailureStatus. Price, type and both unit settings never
   * affect the result.
   */
  @Override
  public boolean validate()
  {
    return !m_Currency.hasFailure() &&
        !m_CosPhi1.hasFailure() &&
        !m_CosPhi2.hasFailure() &&
        !m_CosPhi3.hasFailure() &&
        !m_CosPhi4.hasFailure() &&
        !m_CosPhi5.hasFailure() &&
        !m_CosPhi6.hasFailure() &&
        !m_CosPhi7.hasFailure() &&
        !m_CosPhi8.hasFailure() &&
        !m_CosPhi9.hasFailure() &&
        !m_CosPhi10.hasFailure() &&
        !m_CosPhi11.hasFailure() &&
        !m_CosPhi12.hasFailure() &&
        !m_CosPhi13.hasFailure() &&
        !m_CosPhi14.hasFailure() &&
        !m_CosPhi15.hasFailure();
  }

  /**
   * Runs the same sixteen checks as validate and gives the same answer for the same flags. A
   * change to either method's checks needs the same change in the other to keep their answers
   * equal.
   */
  @Override
  public boolean isValid()
  {
    return !m_Currency.hasFailure() &&
        !m_CosPhi1.hasFailure() &&
        !m_CosPhi2.hasFailure() &&
        !m_CosPhi3.hasFailure() &&
        !m_CosPhi4.hasFailure() &&
        !m_CosPhi5.hasFailure() &&
        !m_CosPhi6.hasFailure() &&
        !m_CosPhi7.hasFailure() &&
        !m_CosPhi8.hasFailure() &&
        !m_CosPhi9.hasFailure() &&
        !m_CosPhi10.hasFailure() &&
        !m_CosPhi11.hasFailure() &&
        !m_CosPhi12.hasFailure() &&
        !m_CosPhi13.hasFailure() &&
        !m_CosPhi14.hasFailure() &&
        !m_CosPhi15.hasFailure();
  }


 /**
  * Recomputes the failure flags that validate and isValid read. Each checked Element is reset
  * first and flagged only if its current value breaks the rule, so a value corrected since the
  * last call loses its flag. Only the currency and the fifteen cos phi Elements are checked, each
  * flagged with an empty message text.
  */
 @Override
  public void setElementFailureStatus()
  {
    m_Currency.resetFailure();
    // A currency such as "EUR" passes. Both "" and "   " are flagged, since trimming the spaces
    // leaves an empty text.
    if (m_Currency.getValue().isEmpty()
        || m_Currency.getValue().trim().isEmpty())
    {
      // The message passed with the flag is empty, so only the flag itself carries information.
      m_Currency.setFailure(true, "");

    }
    // The cos phi rule skips a null value and flags a value that equals 0.0 or is greater than
    // 1.0. Examples: 0.9 and 1.0 pass, while 0.0 and 1.05 are flagged.
    m_CosPhi1.resetFailure();
    // The null test comes first, and because of &&, doubleValue and the range checks run only when
    // a value is present.
    if (m_CosPhi1.getValue() != null
        && (m_CosPhi1.getValue().doubleValue() == 0.0 ||
           (m_CosPhi1.getValue().doubleValue() > 1.0)))
    {
       m_CosPhi1.setFailure(true, "");
    }

    // Brackets 2 to 15 repeat the same reset and check on their own cos phi Element, and no
    // bracket's result depends on another's.
    m_CosPhi2.resetFailure();
    if (m_CosPhi2.getValue() != null
        && (m_CosPhi2.getValue().doubleValue() == 0.0 ||
           (m_CosPhi2.getValue().doubleValue() > 1.0)))
    {
       m_CosPhi2.setFailure(true, "");
    }

    m_CosPhi3.resetFailure();
    if (m_CosPhi3.getValue() != null
        && (m_CosPhi3.getValue().doubleValue() == 0.0 ||
           (m_CosPhi3.getValue().doubleValue() > 1.0)))
    {
       m_CosPhi3.setFailure(true, "");
    }

    m_CosPhi4.resetFailure();
    if (m_CosPhi4.getValue() != null
        && (m_CosPhi4.getValue().doubleValue() == 0.0 ||
           (m_CosPhi4.getValue().doubleValue() > 1.0)))
    {
       m_CosPhi4.setFailure(true, "");
    }

    m_CosPhi5.resetFailure();
    if (m_CosPhi5.getValue() != null
        && (m_CosPhi5.getValue().doubleValue() == 0.0 ||
           (m_CosPhi5.getValue().doubleValue() > 1.0)))
    {
       m_CosPhi5.setFailure(true, "");
    }

    m_CosPhi6.resetFailure();
    if (m_CosPhi6.getValue() != null
        && (m_CosPhi6.getValue().doubleValue() == 0.0 ||
           (m_CosPhi6.getValue().doubleValue() > 1.0)))
    {
       m_CosPhi6.setFailure(true, "");
    }

    m_CosPhi7.resetFailure();
    if (m_CosPhi7.getValue() != null
        && (m_CosPhi7.getValue().doubleValue() == 0.0 ||
           (m_CosPhi7.getValue().doubleValue() > 1.0)))
    {
       m_CosPhi7.setFailure(true, "");
    }

    m_CosPhi8.resetFailure();
    if (m_CosPhi8.getValue() != null
        && (m_CosPhi8.getValue().doubleValue() == 0.0 ||
           (m_CosPhi8.getValue().doubleValue() > 1.0)))
    {
       m_CosPhi8.setFailure(true, "");
    }

    m_CosPhi9.resetFailure();
    if (m_CosPhi9.getValue() != null
        && (m_CosPhi9.getValue().doubleValue() == 0.0 ||
           (m_CosPhi9.getValue().doubleValue() > 1.0)))
    {
       m_CosPhi9.setFailure(true, "");
    }

    m_CosPhi10.resetFailure();
    if (m_CosPhi10.getValue() != null
        && (m_CosPhi10.getValue().doubleValue() == 0.0 ||
           (m_CosPhi10.getValue().doubleValue() > 1.0)))
    {
       m_CosPhi10.setFailure(true, "");
    }

    m_CosPhi11.resetFailure();
    if (m_CosPhi11.getValue() != null
        && (m_CosPhi11.getValue().doubleValue() == 0.0 ||
           (m_CosPhi11.getValue().doubleValue() > 1.0)))
    {
       m_CosPhi11.setFailure(true, "");
    }

    m_CosPhi12.resetFailure();
    if (m_CosPhi12.getValue() != null
        && (m_CosPhi12.getValue().doubleValue() == 0.0 ||
           (m_CosPhi12.getValue().doubleValue() > 1.0)))
    {
       m_CosPhi12.setFailure(true, "");
    }

    m_CosPhi13.resetFailure();
    if (m_CosPhi13.getValue() != null
        && (m_CosPhi13.getValue().doubleValue() == 0.0 ||
           (m_CosPhi13.getValue().doubleValue() > 1.0)))
    {
       m_CosPhi13.setFailure(true, "");
    }

    m_CosPhi14.resetFailure();
    if (m_CosPhi14.getValue() != null
        && (m_CosPhi14.getValue().doubleValue() == 0.0 ||
           (m_CosPhi14.getValue().doubleValue() > 1.0)))
    {
       m_CosPhi14.setFailure(true, "");
    }

    // Bracket 15 is checked last. Once this method ends, the flag of every checked Element matches
    // its current value.
    m_CosPhi15.resetFailure();
    if (m_CosPhi15.getValue() != null
        && (m_CosPhi15.getValue().doubleValue() == 0.0 ||
           (m_CosPhi15.getValue().doubleValue() > 1.0)))
    {
       m_CosPhi15.setFailure(true, "");
    }
  }

  /**
   * Maps a bracket position to its active flag Element. Positions 1 to 15 select a field; any
   * other number, such as 0 or 16, matches no case and returns null, so callers must stay within 1
   * to 15 before calling getValue. The same position rule applies to every position getter below.
   */
  @Override
  public Element<Boolean> getPriceBracketActive(int pos)
  {
    // null is what the method returns when the switch finds no matching case.
    Element<Boolean>    PriceBracketActive = null;

    switch(pos)
    {
      case 1:
        PriceBracketActive = m_PriceBracket1Active;
        break;
      case 2:
        PriceBracketActive = m_PriceBracket2Active;
        break;
      case 3:
        PriceBracketActive = m_PriceBracket3Active;
        break;
      case 4:
        PriceBracketActive = m_PriceBracket4Active;
        break;
      case 5:
        PriceBracketActive = m_PriceBracket5Active;
        break;
      case 6:
        PriceBracketActive = m_PriceBracket6Active;
        break;
      case 7:
        PriceBracketActive = m_PriceBracket7Active;
        break;
      case 8:
        PriceBracketActive = m_PriceBracket8Active;
        break;
      case 9:
        PriceBracketActive = m_PriceBracket9Active;
        break;
      case 10:
        PriceBracketActive = m_PriceBracket10Active;
        break;
      case 11:
        PriceBracketActive = m_PriceBracket11Active;
        break;
      case 12:
        PriceBracketActive = m_PriceBracket12Active;
        break;
      case 13:
        PriceBracketActive = m_PriceBracket13Active;
        break;
      case 14:
        PriceBracketActive = m_PriceBracket14Active;
        break;
      case 15:
        PriceBracketActive = m_PriceBracket15Active;
        break;
    }
    return PriceBracketActive;
  }

  /**
   * Returns a bracket's description Element, the text that getAllPriceBrackets and
   * getActivePriceBrackets collect; positions outside 1 to 15 give null.
   */
  @Override
  public Element<String> getDescription(int pos)
  {
    Element<String>    PriceBracketDesc = null;

    switch(pos)
    {
      case 1:
        PriceBracketDesc = m_PriceBracket1Desc;
        break;
      case 2:
        PriceBracketDesc = m_PriceBracket2Desc;
        break;
      case 3:
        PriceBracketDesc = m_PriceBracket3Desc;
        break;
      case 4:
        PriceBracketDesc = m_PriceBracket4Desc;
        break;
      case 5:
        PriceBracketDesc = m_PriceBracket5Desc;
        break;
      case 6:
        PriceBracketDesc = m_PriceBracket6Desc;
        break;
      case 7:
        PriceBracketDesc = m_PriceBracket7Desc;
        break;
      case 8:
        PriceBracketDesc = m_PriceBracket8Desc;
        break;
      case 9:
        PriceBracketDesc = m_PriceBracket9Desc;
        break;
      case 10:
        PriceBracketDesc = m_PriceBracket10Desc;
        break;
      case 11:
        PriceBracketDesc = m_PriceBracket11Desc;
        break;
      case 12:
        PriceBracketDesc = m_PriceBracket12Desc;
        break;
      case 13:
        PriceBracketDesc = m_PriceBracket13Desc;
        break;
      case 14:
        PriceBracketDesc = m_PriceBracket14Desc;
        break;
      case 15:
        PriceBracketDesc = m_PriceBracket15Desc;
        break;
    }
    return PriceBracketDesc;
  }

  /**
   * Returns a bracket's Double price Element; positions outside 1 to 15 give null. The field
   * itself is returned, so setting its value changes what save writes next.
   */
  @Override
  public Element<Double> getPrice(int pos)
  {
    Element<Double>    price = null;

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
      case 7:
        price = m_Price7;
        break;
      case 8:
        price = m_Price8;
        break;
      case 9:
        price = m_Price9;
        break;
      case 10:
        price = m_Price10;
        break;
      case 11:
        price = m_Price11;
        break;
      case 12:
        price = m_Price12;
        break;
      case 13:
        price = m_Price13;
        break;
      case 14:
        price = m_Price14;
        break;
      case 15:
        price = m_Price15;
        break;
    }
    return price;
  }

  /**
   * Returns the one currency Element shared by every bracket, which is why no position is needed.
   */
  @Override
  public Element<String> getCurrency()
  {
    return m_Currency;
  }

  /**
   * Returns a bracket's type code Element. getUnitOptions, isUnitUserDefinded, isUnitPower,
   * isUnitEnergy, getPredicateForUnit and isUnitReactive all call this and then getValue directly.
   * For them, a position outside 1 to 15 gives null here, and the getValue call then fails.
   */
  @Override
  public Element<Integer> getType(int pos)
  {
    Element<Integer>    type = null;

    switch(pos)
    {
      case 1:
        type = m_Type1;
        break;
      case 2:
        type = m_Type2;
        break;
      case 3:
        type = m_Type3;
        break;
      case 4:
        type = m_Type4;
        break;
      case 5:
        type = m_Type5;
        break;
      case 6:
        type = m_Type6;
        break;
      case 7:
        type = m_Type7;
        break;
      case 8:
        type = m_Type8;
        break;
      case 9:
        type = m_Type9;
        break;
      case 10:
        type = m_Type10;
        break;
      case 11:
        type = m_Type11;
        break;
      case 12:
        type = m_Type12;
        break;
      case 13:
        type = m_Type13;
        break;
      case 14:
        type = m_Type14;
        break;
      case 15:
        type = m_Type15;
        break;
    }
    return type;
  }

  /**
   * Returns a bracket's unit Element; positions outside 1 to 15 give null.
   */
  @Override
  public Element<Integer> getUnit(int pos)
  {
    Element<Integer>    unit = null;

    switch(pos)
    {
      case 1:
        unit = m_Unit1;
        break;
      case 2:
        unit = m_Unit2;
        break;
      case 3:
        unit = m_Unit3;
        break;
      case 4:
        unit = m_Unit4;
        break;
      case 5:
        unit = m_Unit5;
        break;
      case 6:
        unit = m_Unit6;
        break;
      case 7:
        unit = m_Unit7;
        break;
      case 8:
        unit = m_Unit8;
        break;
      case 9:
        unit = m_Unit9;
        break;
      case 10:
        unit = m_Unit10;
        break;
      case 11:
        unit = m_Unit11;
        break;
      case 12:
        unit = m_Unit12;
        break;
      case 13:
        unit = m_Unit13;
        break;
      case 14:
        unit = m_Unit14;
        break;
      case 15:
        unit = m_Unit15;
        break;
    }
    return unit;
  }

  /**
   * Returns a bracket's second unit Element, the one isEnergyMax compares with 1; positions
   * outside 1 to 15 give null.
   */
  @Override
  public Element<Integer> getUnitEnergy(int pos)
  {
    Element<Integer> unitEnergy = null;

    switch(pos)
    {
      case 1:
        unitEnergy = m_UnitEnergy1;
        break;
      case 2:
        unitEnergy = m_UnitEnergy2;
        break;
      case 3:
        unitEnergy = m_UnitEnergy3;
        break;
      case 4:
        unitEnergy = m_UnitEnergy4;
        break;
      case 5:
        unitEnergy = m_UnitEnergy5;
        break;
      case 6:
        unitEnergy = m_UnitEnergy6;
        break;
      case 7:
        unitEnergy = m_UnitEnergy7;
        break;
      case 8:
        unitEnergy = m_UnitEnergy8;
        break;
      case 9:
        unitEnergy = m_UnitEnergy9;
        break;
      case 10:
        unitEnergy = m_UnitEnergy10;
        break;
      case 11:
        unitEnergy = m_UnitEnergy11;
        break;
      case 12:
        unitEnergy = m_UnitEnergy12;
        break;
      case 13:
        unitEnergy = m_UnitEnergy13;
        break;
      case 14:
        unitEnergy = m_UnitEnergy14;
        break;
      case 15:
        unitEnergy = m_UnitEnergy15;
        break;
    }
    return unitEnergy;
  }

  /**
   * Returns a bracket's cos phi Element, whose value setElementFailureStatus range-checks;
   * positions outside 1 to 15 give null.
   */
  @Override
  public Element<Double> getCosPhi(int pos)
  {
    Element<Double> cosPhi = null;

    switch(pos)
    {
      case 1:
        cosPhi = m_CosPhi1;
        break;
      case 2:
        cosPhi = m_CosPhi2;
        break;
      case 3:
        cosPhi = m_CosPhi3;
        break;
      case 4:
        cosPhi = m_CosPhi4;
        break;
      case 5:
        cosPhi = m_CosPhi5;
        break;
      case 6:
        cosPhi = m_CosPhi6;
        break;
      case 7:
        cosPhi = m_CosPhi7;
        break;
      case 8:
        cosPhi = m_CosPhi8;
        break;
      case 9:
        cosPhi = m_CosPhi9;
        break;
      case 10:
        cosPhi = m_CosPhi10;
        break;
      case 11:
        cosPhi = m_CosPhi11;
        break;
      case 12:
        cosPhi = m_CosPhi12;
        break;
      case 13:
        cosPhi = m_CosPhi13;
        break;
      case 14:
        cosPhi = m_CosPhi14;
        break;
      case 15:
        cosPhi = m_CosPhi15;
        break;
    }
    return cosPhi;
  }

  /**
   * Builds a new array of seven localized type labels on every call. The labels follow the order
   * of the TYPE_ codes 0 to 6, so the label at index n describes type code n.
   */
  @Override
  public String[] getTypeOptions()
  {
    return new String[]{Bundle.Enre_PriceBrackets_Type_ActiveEnergy(),
        Bundle.Enre_PriceBrackets_Type_ReactiveEnergy(),
        Bundle.Enre_PriceBrackets_Type_ApparentEnergy(),
        Bundle.Enre_PriceBrackets_Type_ActivePower(),
        Bundle.Enre_PriceBrackets_Type_ReactivePower(),
        Bundle.Enre_PriceBrackets_Type_ApparentPower(),
        Bundle.Enre_PriceBrackets_Type_UserDefined()};
  }

  /**
   * Picks four unit labels for a bracket from its current type code. Energy types get watt-hour
   * style labels, power types get watt style labels, and the user-defined type gets generic unit
   * labels. Each list runs base, k, M, G. A new array is built on every call, so after a type
   * change the caller must call again to get the matching labels.
   */
  @Override
  public String[] getUnitOptions(int pos)
  {
    String strUnit[];

    // The type is read on every call, so the labels always follow the bracket's current type. pos
    // must be 1 to 15, because getType returns null for any other position.
    int iType = getType(pos).getValue();

    switch (iType)
    {
      // Energy
      case TYPE_ACTIVE_ENERGY:
        // The trailing comma before the closing brace adds no element, so every array in this
        // switch has exactly four entries.
        strUnit = new String[]{Bundle.Enre_PriceBrackets_Unit_Wh(),
          Bundle.Enre_PriceBrackets_Unit_kWh(),
          Bundle.Enre_PriceBrackets_Unit_MWh(),
          Bundle.Enre_PriceBrackets_Unit_GWh(),};
        break;
      case TYPE_REACTIVE_ENERGY:
        strUnit = new String[]{Bundle.Enre_PriceBrackets_Unit_Varh(),
          Bundle.Enre_PriceBrackets_Unit_kVarh(),
          Bundle.Enre_PriceBrackets_Unit_MVarh(),
          Bundle.Enre_PriceBrackets_Unit_GVarh(),};
        break;
      case TYPE_APPARENT_ENERGY:
        strUnit = new String[]{Bundle.Enre_PriceBrackets_Unit_VAh(),
          Bundle.Enre_PriceBrackets_Unit_kVAh(),
          Bundle.Enre_PriceBrackets_Unit_MVAh(),
          Bundle.Enre_PriceBrackets_Unit_GVAh(),};
        break;

      // Power
      case TYPE_ACTIVE_POWER:
        // Power labels have no hour suffix. When a bracket's type moves from an energy code to a
        // power code, this method returns different labels, while the stored unit integer stays
        // the same.
        strUnit = new String[]{Bundle.Enre_PriceBrackets_Unit_W(),
          Bundle.Enre_PriceBrackets_Unit_kW(),
          Bundle.Enre_PriceBrackets_Unit_MW(),
          Bundle.Enre_PriceBrackets_Unit_GW(),};
        break;
      case TYPE_REACTIVE_POWER:
        strUnit = new String[]{Bundle.Enre_PriceBrackets_Unit_Var(),
          Bundle.Enre_PriceBrackets_Unit_kVar(),
          Bundle.Enre_PriceBrackets_Unit_MVar(),
          Bundle.Enre_PriceBrackets_Unit_GVar(),};
        break;
      case TYPE_APPARENT_POWER:
        strUnit = new String[]{Bundle.Enre_PriceBrackets_Unit_VA(),
          Bundle.Enre_PriceBrackets_Unit_kVA(),
          Bundle.Enre_PriceBrackets_Unit_MVA(),
          Bundle.Enre_PriceBrackets_Unit_GVA(),};
        break;

        //UserDefined
      default:
        // The default branch covers TYPE_USERDEFINED and any code outside 0 to 6, such as 9; both
        // get the generic unit labels.
        strUnit = new String[]{Bundle.Enre_PriceBrackets_Unit_Unit(),
          Bundle.Enre_PriceBrackets_Unit_kUnit(),
          Bundle.Enre_PriceBrackets_Unit_MUnit(),
          Bundle.Enre_PriceBrackets_Unit_GUnit(),};
        break;
    }
    return strUnit;
  }

  /**
   * Returns two labels, AVG then MAX, which are the same for every bracket. Index 1 holds the MAX
   * label, and isEnergyMax is true when a bracket's second unit setting equals 1.
   */
  @Override
  public String[] getUnitPowerOptions()
  {
    String strUnit[];

    strUnit = new String[]{Bundle.Enre_PriceBrackets_Unit_Leistung_AVG(),
                           Bundle.Enre_PriceBrackets_Unit_Leistung_MAX()};

    return strUnit;
  }

  /**
   * True only when the bracket's type is reactive energy (code 1) or reactive power (code 4); the
   * five other codes give false.
   */
  @Override
  public boolean isUnitReactive(int pos)
  {
    boolean bReactiv = false;

    // Position 0 returns false before getType is called, since getType has no case for 0 and would
    // return null. Only 0 is handled this way; every other position goes on to getType, as in the
    // sibling methods.
    if(pos == 0) // WITHOUT ZERO!
    {
      return false;
    }

    int iType = getType(pos).getValue();

    if (iType == TYPE_REACTIVE_ENERGY || iType == TYPE_REACTIVE_POWER)
    {
      bReactiv = true;
    }
    return bReactiv;
  }

  /**
   * True only when the bracket's type code is exactly 6, TYPE_USERDEFINED.
   */
  @Override
  public boolean isUnitUserDefinded(int pos)
  {
    boolean bUserDefined = false;
    int iType = getType(pos).getValue();

    if (iType == TYPE_USERDEFINED)
    {
      bUserDefined = true;
    }
    return bUserDefined;
  }

  /**
   * True for the three power codes 3, 4 and 5; the energy codes and code 6 give false. For any
   * type code, at most one of isUnitPower, isUnitEnergy and isUnitUserDefinded is true.
   */
  @Override
  public boolean isUnitPower(int pos)
  {
    boolean bPower = false;
    int iType = getType(pos).getValue();

    if (iType == TYPE_ACTIVE_POWER || iType == TYPE_REACTIVE_POWER || iType == TYPE_APPARENT_POWER)
    {
      bPower = true;
    }
    return bPower;
  }

  /**
   * True for the three energy codes 0, 1 and 2, the same codes for which getUnitOptions returns
   * watt-hour style labels.
   */
  @Override
  public boolean isUnitEnergy(int pos)
  {
    boolean bEnergy = false;
    int iType = getType(pos).getValue();

    if (iType == TYPE_ACTIVE_ENERGY || iType == TYPE_APPARENT_ENERGY || iType == TYPE_REACTIVE_ENERGY)
    {
      bEnergy = true;
    }
    return bEnergy;
  }

  /**
   * Turns a bracket's type code into a Predicate over ITag taken from this package's CategoryType
   * enum. Each of the six measured types has its own entry, and every other code falls to
   * CONSUMPTION. The predicate is chosen from the current type on every call, so a type change
   * shows up in the next call.
   */
  @Override
  public Predicate<ITag> getPredicateForUnit(int pos)
  {
   Predicate<ITag> predicate;

    int iType = getType(pos).getValue();

    switch (iType)
    {
    case TYPE_ACTIVE_ENERGY:
      predicate = CategoryType.ACTIVE_ENERGY.getCategoryType();
      break;
    case TYPE_REACTIVE_ENERGY:
      predicate = CategoryType.REACTIVE_ENERGY.getCategoryType();
      break;
    case TYPE_APPARENT_ENERGY:
      predicate = CategoryType.APPARENT_ENERGY.getCategoryType();
      break;
    case TYPE_ACTIVE_POWER:
      predicate = CategoryType.ACTIVE_POWER.getCategoryType();
      break;
    case TYPE_REACTIVE_POWER:
      predicate = CategoryType.REACTIVE_POWER.getCategoryType();
      break;
    case TYPE_APPARENT_POWER:
      predicate = CategoryType.APPARENT_POWER.getCategoryType();
      break;
    // The default branch covers code 6 and any out-of-range code; both map to the CONSUMPTION
    // category.
    default: // TYPE_USERDEFINED
      predicate = CategoryType.CONSUMPTION.getCategoryType();
    }
    return predicate;
  }

  /**
   * True only when the bracket's second unit setting equals 1. The Integer is unboxed for the
   * comparison, so the default 0 gives false.
   */
  @Override
  public boolean isEnergyMax(int pos)
  {
    return getUnitEnergy(pos).getValue() == 1;
  }

  /**
   * Fires a property change event whose name depends on the kind number, with null for both old
   * and new value. Kind 0 fires "PriceBrackets" and kind 1 fires "PriceBracketsUnit". Kinds 2 to
   * 16 fire "PriceBracketsCosPhi" followed by kind minus 1, kinds 17 to 31 fire "PriceBracketsTyp"
   * followed by kind minus 16, and kinds 32 to 46 fire "PriceBracketsDesc" followed by kind minus
   * 31. Any other kind fires nothing.
   */
  @Override
  public void informationHasChanged(int iKind)
  {
    switch (iKind)
    {
    case 0:
      // Kind 0 uses the general name "PriceBrackets", which is not tied to any bracket number.
      getPropertyChangeSupport().firePropertyChange("PriceBrackets", null, null);
      break;
    case 1:
      // Kind 1 reports unit changes under a single name, with no bracket number.
      getPropertyChangeSupport().firePropertyChange("PriceBracketsUnit", null, null);
      break;
    // Example: kind 2 is bracket 1's cos phi, kind 9 is bracket 8's, and kind 16 is bracket 15's.
    case 2:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi1", null, null);
      break;
    case 3:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi2", null, null);
      break;
    case 4:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi3", null, null);
      break;
    case 5:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi4", null, null);
      break;
    case 6:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi5", null, null);
      break;
    case 7:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi6", null, null);
      break;
    case 8:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi7", null, null);
      break;
    case 9:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi8", null, null);
      break;
    case 10:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi9", null, null);
      break;
    case 11:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi10", null, null);
      break;
    case 12:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi11", null, null);
      break;
    case 13:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi12", null, null);
      break;
    case 14:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi13", null, null);
      break;
    case 15:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi14", null, null);
      break;
    case 16:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsCosPhi15", null, null);
      break;
    // Example: kind 17 is bracket 1's type and kind 20 is bracket 4's. Listeners must match the
    // "Typ" spelling used in these names.
    case 17:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp1", null, null);
      break;
    case 18:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp2", null, null);
      break;
    case 19:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp3", null, null);
      break;
    case 20:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp4", null, null);
      break;
    case 21:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp5", null, null);
      break;
    case 22:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp6", null, null);
      break;
    case 23:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp7", null, null);
      break;
    case 24:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp8", null, null);
      break;
    case 25:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp9", null, null);
      break;
    case 26:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp10", null, null);
      break;
    case 27:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp11", null, null);
      break;
    case 28:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp12", null, null);
      break;
    case 29:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp13", null, null);
      break;
    case 30:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp14", null, null);
      break;
    case 31:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsTyp15", null, null);
      break;
    // Example: kind 32 is bracket 1's description and kind 40 is bracket 9's.
    case 32:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc1", null, null);
      break;
    case 33:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc2", null, null);
      break;
    case 34:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc3", null, null);
      break;
    case 35:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc4", null, null);
      break;
    case 36:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc5", null, null);
      break;
    case 37:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc6", null, null);
      break;
    case 38:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc7", null, null);
      break;
    case 39:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc8", null, null);
      break;
    case 40:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc9", null, null);
      break;
    case 41:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc10", null, null);
      break;
    case 42:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc11", null, null);
      break;
    case 43:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc12", null, null);
      break;
    case 44:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc13", null, null);
      break;
    case 45:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc14", null, null);
      break;
    case 46:
      getPropertyChangeSupport().firePropertyChange("PriceBracketsDesc15", null, null);
      break;
    }
  }

  /**
   * Returns a new array with every bracket's description, active or not, where index i holds
   * bracket i+1; index 0 is bracket 1 and index 14 is bracket 15.
   */
  @Override
  public String[] getAllPriceBrackets()
  {
    String[] sAllPriceBrackets = new String[COUNT_PRICEBACKET];

    // The bound i <= length-1 is the same as i < length, so the loop visits indexes 0 to 14 and
    // passes positions 1 to 15 to getDescription.
    for(int i=0; i <= (sAllPriceBrackets.length-1); i++)
    {
      sAllPriceBrackets[i] = getDescription(i+1).getValue();
    }
    return sAllPriceBrackets;
  }

  /**
   * Returns the descriptions of active brackets only, in ascending bracket order and without gaps.
   * Example: with brackets 1, 4 and 9 active, the result has three entries at indexes 0, 1 and 2,
   * so an index in this array is not a bracket position. With no bracket active, the result is an
   * empty array rather than null.
   */
  @Override
  public String[] getActivePriceBrackets()
  {
    ArrayList<String> sActiveDescription = new ArrayList<>();

    // iCount always equals the list's size, because it is incremented exactly once for each add.
    int iCount = 0;
    for (int i=1; i <= COUNT_PRICEBACKET; i++)
    {
      // Each active flag is unboxed with booleanValue, and only a true flag adds the bracket's
      // description.
      if (getPriceBracketActive(i).getValue().booleanValue() == true)
      {
        sActiveDescription.add(getDescription(i).getValue());
        iCount++;
      }
    }
    // The array is sized from the count, so it has no trailing null entries.
    String[] PriceBrackets = new String[iCount];

    // Copies the list into the array in insertion order, which keeps the ascending bracket order
    // from the first loop.
    int iPos = 0;
    for(String sDescription : sActiveDescription)
    {
      PriceBrackets[iPos] = sDescription;
      iPos++;
    }
    return PriceBrackets;
  }
}
