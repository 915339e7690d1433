/*
 * Binds an introduction agreement page: a primary button that agrees and moves on, two underlined
 * texts for the terms and the privacy policy, and a chip row that follows the current page.
 * Setters and the observed currentPage only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later clears them under lock and updates the matching views. Bit 0x1 is a
 * currentPage change, 0x2 a new view model and 0x4 a full invalidation. Each click path logs an
 * analytics event, then launches an emitter in the view model's coroutine scope.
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
 * Binding for the introduction agreement layout. Slot 0 of the mapped array is the root
 * ConstraintLayout. Slots 1–4 are the bound views handed to IntroductionAgreementBinding. Slots 5–7 hold the
 * ids listed in sViewsWithIds.
 */
public class IntroductionAgreementBinding2 private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>,
) : IntroductionAgreementBinding(bindingComponent, root, bindings[4] as TextButtonMainHighFilledView,
    bindings[3] as TextView, bindings[2] as TextView, bindings[1] as IntroductionAgreementChipsView),
    ClickListener.ClickHandler {
  /**
   * Cached agree action. It is created the first time it is needed and then reused, with only its
   * value replaced when the view model changes.
   */
  @JvmField
  public var agreeClickFunction: AgreeClickFunction? = null

  /**
   * Starts at -1 until invalidateAll in init sets it to 0x4. It is used only inside
   * synchronized(this).
   */
  @JvmField
  public var mDirtyFlags: Long = -1

  /**
   * Attached to messageText, and reports id 1 to onClick, which launches AgreementUrlEmitter.
   */
  @JvmField
  public val termsClickListener: ClickListener

  /**
   * Attached to titleText, and reports id 2 to onClick, which launches PrivacyUrlEmitter.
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
    // Local field 0 is the currentPage ObservableInt registered in executeBindings. Any other id
    // reports no change.
    when (localFieldId) {
      0 -> return onChangeViewModelCurrentPage(`object` as ObservableInt?, fieldId)
    }
    return false
  }

  private fun onChangeViewModelCurrentPage(
    Object: ObservableInt?,
    fieldId: Int,
  ): Boolean {
    // Only a whole-object change (field 0) marks 0x1 for the chip row.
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

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // 317 is the viewModel variable id also passed to notifyPropertyChanged in setViewModel.
    if (variableId == 317) {
      setViewModel(variable as IntroductionViewModel?)
      return true
    }
    // Any other variable id changes nothing and returns false.
    return false
  }

  public override fun setViewModel(viewModel: IntroductionViewModel?): Unit {
    this.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(317)
    super.requestRebind()
  }

  /**
   * Analytics is logged before the launch. With no view model, a tap neither logs nor launches.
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
   * Flags are copied and cleared under the lock first, so a change made during this pass leaves
   * new bits and another rebind.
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
      // Re-registering slot 0 follows the current view model's currentPage, or drops the listener
      // when the view model is null.
      updateRegistration(0, viewModelCurrentPage)

      if (viewModelCurrentPage != null) {
        viewModelCurrentPageGet = viewModelCurrentPage.get()
      }
      // The agree action is refreshed only on 0x2 or 0x4 and only when a view model exists.
      // Otherwise it stays null here and the button receives null.
      if ((dirtyFlags and 0x6L) != 0L && viewModel != null) {
        viewModelOnClickAgree = agreeClickFunction
        if (viewModelOnClickAgree == null) {
          viewModelOnClickAgree = AgreeClickFunction()
          agreeClickFunction = viewModelOnClickAgree
        }
        viewModelOnClickAgree.value = viewModel
      }
    }

    if ((dirtyFlags and 0x6L) != 0L) {
      this.primaryButton.setOnClickButton(viewModelOnClickAgree)
    }
    // One-time setup on full invalidation: the button's icon and text, the two text listeners, and
    // the underlines.
    if ((dirtyFlags and 0x4L) != 0L) {
      this.primaryButton.iconDrawable = DrawableLoader.loadDrawable(this.primaryButton.getContext(), R.drawable.vector_arrow_forward)
      this.primaryButton.buttonText = this.primaryButton.getResources().getString(R.string.introduction_button_first)
      this.titleText.setOnClickListener(privacyClickListener)
      this.titleText.setUnderline()
      this.messageText.setOnClickListener(termsClickListener)
      this.messageText.setUnderline()
    }
    // Example: a currentPage of 2 selects chip index 2. A null view model or a null currentPage
    // selects 0.
    if ((dirtyFlags and 0x7L) != 0L) {
      this.agreementChips.selectedIndex = viewModelCurrentPageGet
    }
  }

  /**
   * Click action for the primary button. invoke requires value to be set, since a null value
   * throws NullPointerException; executeBindings assigns value before handing the instance to the
   * button.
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
      sViewsWithIds.put(R.id.introduction_agreement_title, 5)
      sViewsWithIds.put(R.id.introduction_agreement_image, 6)
      sViewsWithIds.put(R.id.introduction_agreement_message, 7)
    }
  }

  /**
   * The listeners are built before invalidateAll, so the first pass attaches non-null listeners to
   * both texts.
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
   * Maps an 8-slot array from the root view, placing id-only views through sViewsWithIds.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent,
      root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))
}
