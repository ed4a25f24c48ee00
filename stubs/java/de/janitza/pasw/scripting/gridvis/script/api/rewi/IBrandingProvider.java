// Stand-in for the GridVis host API: the branding of the program (service in the default Lookup).
package de.janitza.pasw.scripting.gridvis.script.api.rewi;

public interface IBrandingProvider {

    String getBranding();
}
