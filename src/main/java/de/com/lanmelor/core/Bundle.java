/*
 * Supplies localized report texts: each static method looks up one fixed key in this package's
 * NetBeans resource bundle via NbBundle and returns the message for the current locale. Methods
 * with a parameter pass it into the message as its first placeholder argument. The class is
 * package-private with a private constructor, so it serves only as a static accessor within this
 * package.
 */
package de.com.lanmelor.core;

import org.openide.util.NbBundle;

class Bundle {

    static String ConfigurationItemDeviceListEnre_Title() {
        return NbBundle.getMessage(Bundle.class, "ConfigurationItemDeviceListEnre.Title");
    }

    static String Enre_Bank_BIC() {
        return NbBundle.getMessage(Bundle.class, "Enre.Bank.BIC");
    }

    static String Enre_Bank_IBAN() {
        return NbBundle.getMessage(Bundle.class, "Enre.Bank.IBAN");
    }

    static String Enre_ComparisonDay() {
        return NbBundle.getMessage(Bundle.class, "Enre.ComparisonDay");
    }

    static String Enre_ComparisonMonth() {
        return NbBundle.getMessage(Bundle.class, "Enre.ComparisonMonth");
    }

    static String Enre_ComparisonQuarter() {
        return NbBundle.getMessage(Bundle.class, "Enre.ComparisonQuarter");
    }

    static String Enre_ComparisonWeek() {
        return NbBundle.getMessage(Bundle.class, "Enre.ComparisonWeek");
    }

    static String Enre_ComparisonYear() {
        return NbBundle.getMessage(Bundle.class, "Enre.ComparisonYear");
    }

    /**
     * The day number fills the message's first placeholder; a missing key makes NbBundle throw
     * MissingResourceException, as in every other accessor here.
     */
    static String Enre_DayForMonth(Object daynumber) {
        return NbBundle.getMessage(Bundle.class, "Enre.DayForMonth", daynumber);
    }

    static String Enre_Desc() {
        return NbBundle.getMessage(Bundle.class, "Enre.Desc");
    }

    static String Enre_Email() {
        return NbBundle.getMessage(Bundle.class, "Enre.Email");
    }

    static String Enre_EnreReport_Period() {
        return NbBundle.getMessage(Bundle.class, "Enre.EnreReport.Period");
    }

    static String Enre_Fax() {
        return NbBundle.getMessage(Bundle.class, "Enre.Fax");
    }

    static String Enre_OverviewDay() {
        return NbBundle.getMessage(Bundle.class, "Enre.OverviewDay");
    }

    static String Enre_OverviewMonth() {
        return NbBundle.getMessage(Bundle.class, "Enre.OverviewMonth");
    }

    static String Enre_OverviewQuarter() {
        return NbBundle.getMessage(Bundle.class, "Enre.OverviewQuarter");
    }

    static String Enre_OverviewWeek() {
        return NbBundle.getMessage(Bundle.class, "Enre.OverviewWeek");
    }

    static String Enre_OverviewYear() {
        return NbBundle.getMessage(Bundle.class, "Enre.OverviewYear");
    }

    static String Enre_Page() {
        return NbBundle.getMessage(Bundle.class, "Enre.Page");
    }

    static String Enre_Phone() {
        return NbBundle.getMessage(Bundle.class, "Enre.Phone");
    }

    static String Enre_Timerange_WeekOfYear() {
        return NbBundle.getMessage(Bundle.class, "Enre.Timerange.WeekOfYear");
    }

    static String Enre_Title() {
        return NbBundle.getMessage(Bundle.class, "Enre.Title");
    }

    static String Enre_Total() {
        return NbBundle.getMessage(Bundle.class, "Enre.Total");
    }

    static String Enre_Website() {
        return NbBundle.getMessage(Bundle.class, "Enre.Website");
    }

    /**
     * The week number fills the message's first placeholder.
     */
    static String Enre_WeekForQuarter(Object weeknumber) {
        return NbBundle.getMessage(Bundle.class, "Enre.WeekForQuarter", weeknumber);
    }

    static String ReWi_EnergyInvoice_V2_Hint_text() {
        return NbBundle.getMessage(Bundle.class, "ReWi.EnergyInvoice.V2.Hint.text");
    }

    /**
     * Blocks instantiation because every member is static.
     */
    private Bundle() {
    }
}
