package app.quaneren;

import com.sysazo.fenvadex.category.FenvaDexSpotCategory;

import org.jetbrains.annotations.NotNull;

/**
 * Receives a category screen's events: a chosen non-null category, a close request, or going back.
 */
public interface SpotCategoryCallbacks {
    void onCategorySelected(@NotNull FenvaDexSpotCategory category);

    void onCloseRequested();

    void goBack();
}
