// Stand-in for the GridVis host API: which parts (number, unit) a formatted value shows.
package de.janitza.pasw.format.core.format.api.specs;

public interface IPartFormatSpec {

    void setValuePartVisible(boolean visible);

    void setPostfixPartVisible(boolean visible);
}
