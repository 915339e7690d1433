/*
 * Main-screen actions: toast by resource id, update dialog, app-open ad, next screen.
 */
package app.mainvm;

public interface MainTaskView {

    void showToast(int messageResId);

    void showUpdateDialog();

    void startNextScreen();

    void showAppOpenAd();
}
