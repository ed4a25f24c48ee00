package de.com.lanmelor.richclient.node;

/**
 * Two flags control automatic failure detection of a GUI component: setChangeReact(true) enables
 * it, and setNoChange(true) disables it.
 */
public interface IChangeManager {


    /**
     * Sets the flag which enables/disables automatic failure detection for
     * this Component(GUI)
     *
     * @param updateFailureDisplay set to true to enable failure detection
     */
    void setChangeReact(boolean updateFailureDisplay);


    /**
     * Queries the failure detection status for this Component (GUI)
     * @return true if this Component (GUI) react on changes
     */
    boolean isChangeReact();


    /**
     * Sets the flag which disables automatic failure detection for
     * this Component(GUI)
     *
     * @param noStatusUpdate set to true if you want to disable failure detection
     */
    void setNoChange(boolean noStatusUpdate);


    /**
     * Queries the failure detection status for this Component(GUI)
     * @return true if failure detection is disabled for this Component(GUI)
     */
    boolean isNoChange();

}
