// Stand-in for the GridVis host API: what to do with an existing output file.
package de.janitza.pasw.configurationitems.spi;

public enum FileAction {
    /** delete the existing file and write a new one */
    Override,
    /** open the existing file and add to it */
    Modify
}
