/*
 * Binds a folder edit view model to a form with a folder icon field, a type field, a name field, a
 * register button, a loading overlay and an included toolbar binding. Each observable field the
 * view model exposes is registered under its own local id, and a change to local id n ORs bit 1
 * shl n into dirtyFlags. Bit 1024 marks a new view model and bit 2048 a full invalidation.
 * executeBindings rereads only the fields whose own bit, or bit 1024 or 2048, is set, applies them
 * to the views and then runs the toolbar's pending bindings. Typing in the name field flows back
 * into the view model through folderNameListener.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import app.bike.ui.setOnClickButton
import app.callback.ClickListener
import app.ui.binding.setupImeDoneAction
import app.ui.binding.setStartAndEndDrawables
import app.ui.binding.setEndDrawable
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.presentation.lanrazo.editfolder.MyFolderEditViewModel
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.ui.binding.setTextResource
import app.ui.binding.setVisibleIfNotNull

class MyFolderEditBinding2 private constructor(f: DataBindingComponent?, view: View, os: Array<Any?>) : MyFolderEditBinding(f, view, os[6] as TextButtonMainHighFilledView, os[3] as TextInputEditText, os[2] as TextInputEditText, os[8] as ToolbarBinding), ClickListener.ClickHandler {
  @JvmField
  var registerCallback: RegisterCallback? = null

  // Two-way binding: writes the edited folder name back into the view model
  @JvmField
  val folderNameListener: InverseBindingListener = object : InverseBindingListener {
    // This runs on each text change of secondInput once the watcher is installed on a full
    // invalidation. Setting folderName fires local id 7, so the next pass writes that text back
    // into secondInput.
    override fun onChange() {
      val text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput)
      val model = viewModel
      if (model != null) {
        val folderName = model.folderName
        if (folderName != null) {
          folderName.set(text)
        }
      }
    }
  }

  @JvmField
  var dirtyFlags: Long = -1L

  @JvmField
  val folderNameLayout: TextInputLayout

  @JvmField
  val folderTypeLayout: TextInputLayout

  @JvmField
  val folderNameInput: TextInputEditText

  @JvmField
  val loadingContainer: FrameLayout

  @JvmField
  val iconClickListener: ClickListener

  @JvmField
  val dataTypeClickListener: ClickListener

  /**
   * There are nine view slots, and slot 8 holds the toolbar binding declared in sIncludes.
   */
  constructor(f: DataBindingComponent?, view: View) : this(f, view, ViewDataBinding.mapBindings(f, view, 9, sIncludes, null))

  init {
    (os[0] as ConstraintLayout).setTag(null)
    this.folderNameLayout = os[1] as TextInputLayout
    this.folderNameLayout.setTag(null)
    this.folderTypeLayout = os[4] as TextInputLayout
    this.folderTypeLayout.setTag(null)
    this.folderNameInput = os[5] as TextInputEditText
    this.folderNameInput.setTag(null)
    this.loadingContainer = os[7] as FrameLayout
    this.loadingContainer.setTag(null)
    this.actionButton.setTag(null)
    this.firstInput.setTag(null)
    this.secondInput.setTag(null)
    val toolbarBinding: ViewDataBinding? = this.toolbar
    if (toolbarBinding != null) {
        setContainedBinding(toolbarBinding)
    }
    setRootTag(view)
    this.iconClickListener = ClickListener(this, 1)
    this.dataTypeClickListener = ClickListener(this, 2)
    invalidateAll()
  }

  /**
   * This also reports pending work in the toolbar, because its bindings run at the end of this
   * binding's pass.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true
    }
    return false
  }

  override fun invalidateAll(): Unit {
    synchronized(this) {
        // 2048 falls inside every mask executeBindings tests, so each field is reread and each
        // view is set. The toolbar is invalidated separately because it keeps its own flags.
        dirtyFlags = 2048L
    }
    this.toolbar.invalidateAll()
    requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // Local id n maps to bit 1 shl n, and it is accepted only for fieldId 0. For example,
    // folderName is local id 7, so its change ORs in 128, which the 0xc80 mask later picks up.
    when (localFieldId) {
      0 -> {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
      }
      1 -> {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        return true
      }
      2 -> {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        return true
      }
      3 -> {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        return true
      }
      4 -> {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16L
        }
        return true
      }
      5 -> {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32L
        }
        return true
      }
      6 -> {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 64L
        }
        return true
      }
      7 -> {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 128L
        }
        return true
      }
      8 -> {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 256L
        }
        return true
      }
      9 -> {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 512L
        }
        return true
      }
    }
    return false
  }

  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): Unit {
    super.setLifecycleOwner(lifecycleOwner)
    // The included toolbar binding gets the same lifecycle owner as this binding.
    this.toolbar.setLifecycleOwner(lifecycleOwner)
  }

  override fun onClick(view: View, id: Int): Unit {
    // Id 1 comes from iconClickListener on firstInput, and id 2 comes from dataTypeClickListener
    // on folderNameInput. A null view model makes either click do nothing.
    when (id) {
      1 -> {
        val model = viewModel
        if (model != null) {
            model.onClickFolderIcon()
        }
      }
      2 -> {
        val model = viewModel
        if (model != null) {
            model.onClickDataType()
        }
      }
    }
  }

  override fun setViewModel(ViewModel: MyFolderEditViewModel?): Unit {
    this.viewModel = ViewModel
    synchronized(this) {
        dirtyFlags = dirtyFlags or 1024L
    }
    notifyPropertyChanged(317)
    requestRebind()
  }

  override fun executeBindings(): Unit {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val viewModel = viewModel
    var myFolderName: String? = null
    var registerButtonEnabled = false
    var editTextArrowDownResId = 0
    var editFolderIconDrawable: Int? = null
    var onClickRegister: RegisterCallback? = null
    var titleResId = 0
    var myFolderTypeVisible = false
    var folderNameText: String? = null
    var editFolderIcon: Int? = null
    var loading = false
    var toolbarTitle: String? = null
    var isNewFolder = false
    var buttonTextResId: Int? = null
    // 0xffd covers every bit from 1 to 2048 except 2, so any registered field change, a new view
    // model or a full invalidation enters this block.
    if ((dirtyFlags and 0xffdL) != 0L) {
        val baseFlags = dirtyFlags and 0xc01L
        if (baseFlags != 0L) {
            val baseMyFolder: ObservableField<*>? = viewModel?.baseMyFolder
            updateRegistration(0, baseMyFolder)
            // A null field and a null folder both leave myFolderName null.
            val myFolder = baseMyFolder?.get() as MyFolder?
            myFolderName = myFolder?.folderName
            val hasFolder = myFolder != null
            if (baseFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hasFolder) 32768L else 16384L)
            }
            // isNewFolder follows the name, while hasFolder follows the object, so the two can
            // differ. A folder with a null name gets the edit title in the toolbar but the
            // new-folder hint and placeholder.
            isNewFolder = myFolderName == null
            toolbarTitle = if (hasFolder) {
                root.resources.getString(R.string.my_folder_edit_title)
            } else {
                root.resources.getString(R.string.my_folder_edit_new_folder)
            }
            if ((dirtyFlags and 0xc01L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isNewFolder) 139264L else 69632L)
            }
        }
        if ((dirtyFlags and 0xc04L) != 0L) {
            val buttonText: ObservableField<*>? = viewModel?.buttonText
            updateRegistration(2, buttonText)
            // This holds a string resource id or null, which is handed unchanged to the action
            // button.
            buttonTextResId = buttonText?.get() as Int?
        }
        if ((dirtyFlags and 0xc08L) != 0L) {
            val registerButtonEnabledField: ObservableBoolean? = viewModel?.isRegisterButtonEnabled
            updateRegistration(3, registerButtonEnabledField)
            registerButtonEnabled = registerButtonEnabledField?.get() ?: false
        }
        if ((dirtyFlags and 0xc10L) != 0L) {
            val editFolderIconDrawableField: ObservableField<*>?
            if (viewModel != null) {
                editFolderIconDrawableField = viewModel.editFolderIconDrawable
                editTextArrowDownResId = viewModel.editTextArrowDownResId
            } else {
                editFolderIconDrawableField = null
                editTextArrowDownResId = 0
            }
            updateRegistration(4, editFolderIconDrawableField)
            editFolderIconDrawable = editFolderIconDrawableField?.get() as Int?
        }
        // With a null view model no callback is set up, so the button receives a null click
        // action.
        if ((dirtyFlags and 0xc00L) != 0L && viewModel != null) {
            // reuse one callback instance and point it at the current view model
            var callback = registerCallback
            if (callback == null) {
                callback = RegisterCallback()
                registerCallback = callback
            }
            callback.value = viewModel
            onClickRegister = callback
        }
        if ((dirtyFlags and 0xc20L) != 0L) {
            val myFolderTypeField: ObservableField<*>? = viewModel?.myFolderType
            updateRegistration(5, myFolderTypeField)
            val myFolderType = myFolderTypeField?.get() as MyFolderType?
            titleResId = myFolderType?.titleResId ?: 0
        }
        if ((dirtyFlags and 0xc40L) != 0L) {
            val myFolderTypeVisibleField: ObservableBoolean? = viewModel?.isMyFolderTypeVisible
            updateRegistration(6, myFolderTypeVisibleField)
            myFolderTypeVisible = myFolderTypeVisibleField?.get() ?: false
        }
        if ((dirtyFlags and 0xc80L) != 0L) {
            val folderNameField: ObservableField<*>? = viewModel?.folderName
            updateRegistration(7, folderNameField)
            folderNameText = folderNameField?.get() as String?
        }
        if ((dirtyFlags and 0xd00L) != 0L) {
            val editFolderIconField: ObservableField<*>? = viewModel?.editFolderIcon
            updateRegistration(8, editFolderIconField)
            editFolderIcon = editFolderIconField?.get() as Int?
        }
        if ((dirtyFlags and 0xe00L) != 0L) {
            val searchStatusField: ObservableField<*>? = viewModel?.searchStatus
            updateRegistration(9, searchStatusField)
            // loading is true only for SearchStatus.Loading, and a null at any level gives false.
            loading = (searchStatusField?.get() as SearchStatus?) == SearchStatus.Loading
        }
    }
    val baseFlags = dirtyFlags and 0xc01L
    var folderNameHint: String? = null
    var folderNamePlaceholder: String? = null
    if (baseFlags != 0L) {
        // A new folder shows resource strings, while an existing folder shows its own current name
        // as both hint and placeholder.
        folderNameHint = if (isNewFolder) {
            folderNameLayout.resources.getString(R.string.my_folder_name)
        } else {
            myFolderName
        }
        folderNamePlaceholder = if (isNewFolder) {
            folderNameLayout.resources.getString(R.string.my_folder_edit_folder_name_hint)
        } else {
            myFolderName
        }
    }
    if (baseFlags != 0L) {
        this.folderNameLayout.setHint(folderNameHint)
        this.folderNameLayout.setPlaceholderText(folderNamePlaceholder)
        this.toolbar.setTitle(toolbarTitle)
    }
    if ((dirtyFlags and 0xc40L) != 0L) {
        setVisibleIfNotNull(this.folderTypeLayout, myFolderTypeVisible)
    }
    // Only invalidateAll sets bit 2048, so the click listeners, the IME action and the text
    // watcher are attached once per full invalidation rather than on every pass.
    if ((dirtyFlags and 0x800L) != 0L) {
        this.folderNameInput.setOnClickListener(this.dataTypeClickListener)
        this.firstInput.setOnClickListener(this.iconClickListener)
        setupImeDoneAction(this.secondInput)
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.folderNameListener)
    }
    if ((dirtyFlags and 0xc20L) != 0L) {
        // titleResId is passed to setText as a resource id, so the type field shows the type's
        // title string.
        this.folderNameInput.setText(titleResId)
    }
    if ((dirtyFlags and 0xc00L) != 0L) {
        this.folderNameInput.setEndDrawable(editTextArrowDownResId)
        this.actionButton.setOnClickButton(onClickRegister)
        // The toolbar receives the same view model whenever this binding gets a new one.
        this.toolbar.setViewModel(viewModel)
    }
    if ((dirtyFlags and 0xe00L) != 0L) {
        setVisibleIfNotNull(this.loadingContainer, loading)
    }
    if ((dirtyFlags and 0xc08L) != 0L) {
        this.actionButton.buttonEnabled = registerButtonEnabled
    }
    if ((dirtyFlags and 0xc04L) != 0L) {
        this.actionButton.textResId = buttonTextResId
    }
    if ((dirtyFlags and 0xd00L) != 0L) {
        setTextResource(this.firstInput, editFolderIcon)
    }
    if ((dirtyFlags and 0xc10L) != 0L) {
        setStartAndEndDrawables(this.firstInput, editFolderIconDrawable, editTextArrowDownResId)
    }
    if ((dirtyFlags and 0xc80L) != 0L) {
        // This is the return leg of the two-way binding on secondInput.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, folderNameText)
    }
    // This runs after the title and view model are pushed into the toolbar, so the toolbar's pass
    // sees them.
    executeBindingsOn(this.toolbar)
  }

  public companion object {
    @JvmField
    val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(9)

    init {
        sIncludes.setIncludes(0, arrayOf("toolbar"), intArrayOf(8), intArrayOf(R.layout.toolbar))
    }
  }

  /**
   * This is the click action for the register button. value must be set before invoke, and
   * executeBindings sets it before handing the instance to the button.
   */
  public class RegisterCallback : () -> Unit {
    @JvmField
    var value: MyFolderEditViewModel? = null

    public override fun invoke() {
      value!!.onClickRegister()
    }
  }
}
