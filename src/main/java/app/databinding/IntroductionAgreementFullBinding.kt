/*
 * Binds the full-screen agreement page: a primary button that agrees and advances, underlined
 * texts that launch the terms and privacy emitters, and chips that track the current page. Setters
 * and the currentPage observer only mark bits in mDirtyFlags and request a rebind. executeBindings
 * consumes the bits and touches only the views they cover: 0x1 for currentPage, 0x2 for the view
 * model, 0x4 for everything. Every click logs an analytics event, then launches its emitter in the
 * view model's scope.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.bike.ui.setOnClickButton
import app.callback.ClickListener
import app.introduction.AgreementUrlEmitter
import app.introduction.ClickNextEmitter
import app.introduction.IntroductionViewModel
import app.introduction.PrivacyUrlEmitter
import app.ui.binding.setUnderline
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView
import com.sysazo.local.bike.introduction.compose.IntroductionAgreementChipsView
import drawables.DrawableLoader
import kotlinx.coroutines.launch

/**
 * Binding for the full agreement layout. Slot 0 is the root ConstraintLayout and slots 1–4 are the
 * bound views passed to IntroductionAgreementBinding. Slots 5–9 of the 10-slot array are the id-only views in
 * sViewsWithIds.
 */
public class IntroductionAgreementFullBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>,
) : IntroductionAgreementBinding(bindingComponent, root, bindings[4] as TextButtonMainHighFilledView,
    bindings[2] as TextView, bindings[1] as TextView, bindings[3] as IntroductionAgreementChipsView),
    ClickListener.ClickHandler {
  /**
   * Reused agree action. Only its value is reassigned when the view model changes, so the button
   * keeps receiving the same instance.
   */
  @JvmField
  public var agreeClickFunction: AgreeClickFunction? = null

  /**
   * Starts with every bit set until invalidateAll in init narrows it to 0x4. Guarded by
   * synchronized(this).
   */
  @JvmField
  public var mDirtyFlags: Long = -1

  /**
   * Attached to messageText. Id 1 leads onClick to AgreementUrlEmitter.
   */
  @JvmField
  public val termsClickListener: ClickListener

  /**
   * Attached to titleText. Id 2 leads onClick to PrivacyUrlEmitter.
   */
  @JvmField
  public val privacyClickListener: ClickListener

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return if (mDirtyFlags != 0L) {
        true
      } else {
        false
      }
    }
  }

  public override fun invalidateAll(): Unit {
    synchronized(this) {
      mDirtyFlags = 4
    }
    requestRebind()
  }

  protected override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    // Slot 0 is the registered currentPage observable. Other ids return false.
    when (localFieldId) {
      0 -> return onChangeViewModelCurrentPage(`object` as ObservableInt?, fieldId)
    }
    return false
  }

  private fun onChangeViewModelCurrentPage(
    Object: ObservableInt?,
    fieldId: Int,
  ): Boolean {
    // Only a whole-object change (field 0) sets 0x1. Other field ids are ignored.
    when (fieldId) {
      // BR._all
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  /**
   * Bit 0x2 makes the next pass re-read currentPage and rebuild the agree action for the new view
   * model.
   */
  public override fun setViewModel(viewModel: IntroductionViewModel?): Unit {
    this.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(317)
    super.requestRebind()
  }

  /**
   * Without a view model a tap is ignored. Otherwise the event is logged first and the emitter is
   * launched in viewModelScope.
   */
  override fun onClick(sourceView: View?, viewId: Int): Unit {
    when (viewId) {
      1 -> {
        val viewModel = viewModel
        if (viewModel != null) {
          AnalyticsLogger.logSelectContent("\u898f\u7d04\u540c\u610f", "\u5229\u7528\u898f\u7d04")
          viewModel.viewModelScope.launch(block = AgreementUrlEmitter(viewModel))
        }
      }
      2 -> {
        val viewModel1 = viewModel
        if (viewModel1 != null) {
          AnalyticsLogger.logSelectContent("\u898f\u7d04\u540c\u610f", "\u30d7\u30e9\u30a4\u30d0\u30b7\u30fc\u30dd\u30ea\u30b7\u30fc")
          viewModel1.viewModelScope.launch(block = PrivacyUrlEmitter(viewModel1))
        }
      }
    }
  }

  /**
   * Taking and clearing the flags under the lock first means a setter called meanwhile schedules
   * another pass instead of being lost.
   */
  protected override fun executeBindings(): Unit {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModel = viewModel
    var viewModelCurrentPageGet = 0
    var viewModelOnClickAgree: AgreeClickFunction? = null

    if ((dirtyFlags and 0x7L) != 0L) {
      var viewModelCurrentPage: ObservableInt? = null
      if (viewModel != null) {
        viewModelCurrentPage = viewModel.currentPage
      }
      // Re-registering slot 0 follows the current view model's currentPage, or clears the listener
      // when the view model is null.
      updateRegistration(0, viewModelCurrentPage)

      if (viewModelCurrentPage != null) {
        viewModelCurrentPageGet = viewModelCurrentPage.get()
      }
      // With no view model, or on a 0x1-only pass, viewModelOnClickAgree stays null. On a 0x2 pass
      // without a view model, the button then receives null.
      if ((dirtyFlags and 0x6L) != 0L && viewModel != null) {
        viewModelOnClickAgree = agreeClickFunction
        if (viewModelOnClickAgree == null) {
          viewModelOnClickAgree = AgreeClickFunction()
          agreeClickFunction = viewModelOnClickAgree
        }
        viewModelOnClickAgree.value = viewModel
      }
    }

    // Static setup runs only on full invalidation, before the agree action is attached below.
    if ((dirtyFlags and 0x4L) != 0L) {
      this.primaryButton.iconDrawable = DrawableLoader.loadDrawable(this.primaryButton.getContext(), R.drawable.vector_arrow_forward)
      this.primaryButton.buttonText = this.primaryButton.getResources().getString(R.string.introduction_button_first)
      this.titleText.setOnClickListener(privacyClickListener)
      this.titleText.setUnderline()
      this.messageText.setOnClickListener(termsClickListener)
      this.messageText.setUnderline()
    }
    if ((dirtyFlags and 0x6L) != 0L) {
      this.primaryButton.setOnClickButton(viewModelOnClickAgree)
    }
    // Example: a currentPage of 1 selects chip index 1. A missing view model or currentPage falls
    // back to 0.
    if ((dirtyFlags and 0x7L) != 0L) {
      this.agreementChips.selectedIndex = viewModelCurrentPageGet
    }
  }

  /**
   * Agree action passed to the button. invoke needs value to be non-null, otherwise it throws
   * NullPointerException; executeBindings sets it before the button gets the instance.
   */
  public class AgreeClickFunction : Function0<Unit> {
    @JvmField
    public var value: IntroductionViewModel? = null

    override fun invoke(): Unit {
      val viewModel = value!!
      AnalyticsLogger.logSelectContent("\u898f\u7d04\u540c\u610f", "\u540c\u610f\u3059\u308b")
      viewModel.viewModelScope.launch(block = ClickNextEmitter(viewModel))
    }
  }

  companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      // Five layout ids fill slots 5–9 of the mapped array.
      sViewsWithIds.put(R.id.introduction_agreement_top_layout, 5)
      sViewsWithIds.put(R.id.introduction_agreement_image, 6)
      sViewsWithIds.put(R.id.introduction_agreement_title, 7)
      sViewsWithIds.put(R.id.introduction_agreement_message, 8)
      sViewsWithIds.put(R.id.introduction_agreement_bottom_layout, 9)
    }
  }

  /**
   * Both listeners exist before invalidateAll, so the first rebind attaches them to the texts.
   */
  init {
    this.primaryButton.setTag(null)
    this.titleText.setTag(null)
    this.messageText.setTag(null)
    this.agreementChips.setTag(null)
    val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout
    rootLayout.setTag(null)
    setRootTag(root)
    // listeners
    termsClickListener = ClickListener(this, 1)
    privacyClickListener = ClickListener(this, 2)
    // invalidate all
    invalidateAll()
  }

  /**
   * Builds the 10-slot array from the root, finding the id-only views by id, then calls the
   * private constructor.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent,
      root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds))
}
