/*
 * Abstract binding for a search result state with a retry button, a title and a subtitle fixed at
 * construction. It holds four variables (retry callback, error type, search status and text), each
 * in a public field with a getter. The setters that store them and rebind are left to a subclass.
 * With a local field count of 0 it registers no observables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView;
import com.sysazo.local.bike.data.SearchErrorType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.widget.loadinglayout.LoadingRetryCallback;

public abstract class SearchResultBinding extends androidx.databinding.ViewDataBinding {
  public LoadingRetryCallback mRetryCallback;

  public SearchErrorType mErrorType;

  public SearchStatus mSearchStatus;

  public String mText;

  @NonNull
  public final TextButtonMainHighFilledView retryButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Views are assigned in parameter order retryButton, subtitle, title. subtitle and title share a
   * type, so swapping them compiles but binds the wrong views.
   */
  public SearchResultBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root,
      TextButtonMainHighFilledView retryButton, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, 0);
    this.retryButton = retryButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setText(@Nullable String text);

  public String getText() {
    return mText;
  }

  public abstract void setErrorType(@Nullable SearchErrorType errorType);

  public SearchErrorType getErrorType() {
    return mErrorType;
  }

  public abstract void setRetryCallback(@Nullable LoadingRetryCallback retryCallback);

  public LoadingRetryCallback getRetryCallback() {
    return mRetryCallback;
  }

  public abstract void setSearchStatus(@Nullable SearchStatus searchStatus);

  public SearchStatus getSearchStatus() {
    return mSearchStatus;
  }
}
