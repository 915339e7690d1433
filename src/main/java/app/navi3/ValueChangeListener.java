/*
 * Callback interface whose single method receives the new boolean toggle state.
 */
package app.navi3;

public interface ValueChangeListener {
    public void onValueChanged(boolean isToggled);
}
