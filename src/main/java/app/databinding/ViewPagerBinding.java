package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Minimal binding that only exposes the pager, which is fixed at construction.
 */
public abstract class ViewPagerBinding extends androidx.databinding.ViewDataBinding {

   /** Inflates dialog_questionnaire.xml, whose generated binding (QuestionnaireBinding) is this class's subclass. */
   public static ViewPagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_questionnaire, root, attachToRoot);
   }
   public ViewPagerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ViewPager2 pager) {
      super(_bindingComponent, _root, 0);
      this.pager = pager;
   }

   public static final int DEFAULT_FLAGS = 0;
   public final ViewPager2 pager;

   /** The dialog's view model, which the questionnaire dialog sets on its pager binding (no view reads it). */
   public com.sysazo.local.bike.presentation.questionnaire.QuestionnaireDialogViewModel viewModel;
}
