// Stand-in for the GridVis host API: a value id that cannot be turned back into a value.
package de.janitza.pasw.value.core.persistence;

public class UnmarshalException extends Exception {

    public UnmarshalException(String message) {
        super(message);
    }
}
