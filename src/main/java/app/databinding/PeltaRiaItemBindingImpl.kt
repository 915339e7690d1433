/*
 * Binds a spot list item to a Spot, a tag list, a category icon, a button type and a click
 * listener. Part of that data is forwarded into four included bindings: three gas-price rows and a
 * button. Each setter stores its value, sets one bit in dirtyFlags under synchronized(this) and
 * requests a rebind. executeBindings snapshots and clears the bits, updates only the views whose
 * bits are set, then runs the included bindings. invalidateAll sets 0x400, which every mask
 * contains, and invalidates the included bindings, so the first pass after construction fills
 * every view.
 */
package app.databinding

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.setDistanceWithSuffix
import app.ui.binding.setVisible
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.FuelPrice
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.SpotDetail
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType
import com.sysazo.local.bike.presentation.spotdetail.setSpotDetailTagList
import com.sysazo.local.bike.presentation.widget.spot.SpotDetailTag

/**
 * Slot indexes follow the INCLUDES table and the order from mapBindings; slots 2 and 8 are claimed
 * in init as distanceText and tagList rather than passed to the base class.
 */
class PeltaRiaItemBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    views: Array<Any?>
) : PeltaRiaItemBinding(
    component,
    root,
    views[13] as IconItemBinding?,
    views[12] as IconItemBinding?,
    views[11] as IconItemBinding?,
    views[6] as TextView?,
    views[4] as TextView?,
    views[5] as ConstraintLayout?,
    views[14] as AbstractPeltaRiaButtonBinding?,
    views[1] as ImageView?,
    views[3] as TextView?,
    views[10] as LinearLayout?,
    views[7] as HorizontalScrollView?,
    views[9] as LinearLayout?,
    views[15] as View?
) {

    companion object {
        /**
         * Tells mapBindings which slots hold included layouts so it can create their bindings; it
         * is built once and shared by every instance.
         */
        private val INCLUDES: IncludedLayouts

        /**
         * There are sixteen view slots; slot 15 is the tenant list button. The root (slot 0)
         * includes quick_go_btn into slot 14, and
         * slot 5 includes three gas-price rows into slots 11, 12 and 13. These match the casts
         * passed to the base constructor.
         */
        init {
            INCLUDES = IncludedLayouts(16)
            INCLUDES.setIncludes(
                0, arrayOf("quick_go_btn"), intArrayOf(14), intArrayOf(R.layout.quick_go_btn)
            )
            INCLUDES.setIncludes(
                5,
                arrayOf("item_spot_search_gas_price", "item_spot_search_gas_price", "item_spot_search_gas_price"),
                intArrayOf(11, 12, 13),
                intArrayOf(
                    R.layout.item_spot_search_gas_price, R.layout.item_spot_search_gas_price, R.layout.item_spot_search_gas_price
                )
            )
        }
    }

    /**
     * Bits: 0x1 to 0x8 field changes, 0x10 tags, 0x20 spot, 0x40 button type, 0x100 click
     * listener, 0x200 category icon, 0x400 full invalidation. The value stays -1 until init calls
     * invalidateAll.
     */
    var dirtyFlags: Long = -1L
    /**
     * Held here because the base class does not take them; both are assigned in init from slots 2
     * and 8.
     */
    val distanceText: TextView
    val tagList: LinearLayout

    /**
     * mapBindings fills 16 slots and uses INCLUDES to inflate the included layouts; no views are
     * looked up by id.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, mapBindings(component, root, 16, INCLUDES, null))

    /**
     * Pending if this binding has dirty bits or any of the four included bindings has pending
     * work; checks stop at the first true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return if (gasPriceRegular.hasPendingBindings()) {
            true
        } else if (gasPriceHighOctane.hasPendingBindings()) {
            true
        } else if (gasPriceDiesel.hasPendingBindings()) {
            true
        } else if (peltaRiaButton.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Included bindings keep their own flags, so they are invalidated separately before the rebind
     * request.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x400L
        }
        gasPriceRegular.invalidateAll()
        gasPriceHighOctane.invalidateAll()
        gasPriceDiesel.invalidateAll()
        peltaRiaButton.invalidateAll()
        requestRebind()
    }

    /**
     * Handles slots 0 to 3, setting bit 1 shl localFieldId when the change is BR._all; any other
     * field id or slot returns false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    true
                } else {
                    false
                }
            }
            1 -> {
                return if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    true
                } else {
                    false
                }
            }
            2 -> {
                return if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    true
                } else {
                    false
                }
            }
            3 -> {
                return if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
                    true
                } else {
                    false
                }
            }
        }
        return false
    }

    /**
     * Passes the same owner to each of the four included bindings as well as to this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        gasPriceRegular.setLifecycleOwner(lifecycleOwner)
        gasPriceHighOctane.setLifecycleOwner(lifecycleOwner)
        gasPriceDiesel.setLifecycleOwner(lifecycleOwner)
        peltaRiaButton.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Every setter follows one pattern: store the value, set its own bit (0x40 here), notify
     * property observers, and request a rebind. The value reaches the views only in
     * executeBindings.
     */
    override fun setButtonType(Value: PeltaRiaButtonType?) {
        this.mButtonType = Value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun setOnClickListener(Value: View.OnClickListener?) {
        this.mOnClickListener = Value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    override fun setSpot(Value: Spot?) {
        this.mSpot = Value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(252)
        super.requestRebind()
    }

    override fun setCategoryIcon(Value: Int?) {
        this.mCategoryIcon = Value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        notifyPropertyChanged(255)
        super.requestRebind()
    }

    override fun setTags(Value: List<SpotDetailTag>?) {
        this.mTags = Value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(273)
        super.requestRebind()
    }

    /**
     * All fields are read once after the snapshot, so a setter running mid-pass affects only the
     * next pass.
     */
    override fun executeBindings() {
        var localDirtyFlags = 0L
        synchronized(this) {
            localDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        val tagsVar = mTags
        val spot = mSpot
        val buttonType = this.mButtonType
        val clickListener = this.mOnClickListener
        val categoryIconRes = mCategoryIcon
        val tagsDirty = localDirtyFlags and 0x410L
        var fuelPriceVisible = true
        // Example: dirty tags with two entries gives true; a null or empty list, or tags not
        // dirty, gives false.
        val hasTagsVar = tagsDirty != 0L && (tagsVar?.size ?: 0) > 0
        // Spot bit 0x20 or full invalidation 0x400. Every spot-derived value is read only inside a
        // spotDirty check, so the else branch just fills placeholders for definite assignment.
        val spotDirty = localDirtyFlags and 0x420L
        val spotName: String?
        val distanceVisible: Boolean
        val addressVisible: Boolean
        val categoryVisible: Boolean
        val oilPriceDiesel: Int?
        val categoryName: String?
        val oilPriceRegular: Int?
        val oilPriceHigh: Int?
        val addressName: String?
        val spotDistance: Int?
        if (spotDirty != 0L) {
            val priorDetail: SpotDetail?
            if (spot != null) {
                addressName = spot.addressName
                spotDistance = spot.distance
                categoryName = spot.categoryName()
                priorDetail = spot.priorDetail()
                spotName = spot.name
            } else {
                spotName = null
                addressName = null
                spotDistance = null
                categoryName = null
                priorDetail = null
            }
            // A null address counts as not empty, so the view stays visible with null text; only
            // an empty string hides it. The category follows the same rule.
            val addressEmpty = addressName?.isEmpty() ?: false
            distanceVisible = spotDistance != null
            val categoryEmpty = categoryName?.isEmpty() ?: false
            // Prices come from the spot's prior detail; if that or its fuelPrice is null, the
            // price row is hidden and all three counts become null.
            val gasPrice: FuelPrice? = priorDetail?.fuelPrice
            addressVisible = !addressEmpty
            categoryVisible = !categoryEmpty
            if (gasPrice == null) {
                fuelPriceVisible = false
            }
            if (gasPrice != null) {
                oilPriceDiesel = gasPrice.diesel
                oilPriceHigh = gasPrice.highOctance
                oilPriceRegular = gasPrice.regular
            } else {
                oilPriceHigh = null
                oilPriceDiesel = null
                oilPriceRegular = null
            }
        } else {
            fuelPriceVisible = false
            addressVisible = false
            distanceVisible = false
            categoryVisible = false
            oilPriceHigh = null
            addressName = null
            spotDistance = null
            spotName = null
            oilPriceDiesel = null
            oilPriceRegular = null
            categoryName = null
        }
        // Each mask pairs its own bit with 0x400, e.g. 0x500 is the click-listener bit 0x100 plus
        // full invalidation.
        val buttonTypeDirty = localDirtyFlags and 0x440L
        val clickListenerDirty = localDirtyFlags and 0x500L
        val categoryIconDirty = localDirtyFlags and 0x600L
        if (spotDirty != 0L) {
            this.gasPriceDiesel.setCount(oilPriceDiesel)
            this.gasPriceHighOctane.setCount(oilPriceHigh)
            this.gasPriceRegular.setCount(oilPriceRegular)
            setVisible(distanceText, distanceVisible)
            distanceText.setDistanceWithSuffix(spotDistance, null)
            TextViewBindingAdapter.setText(addressText, addressName)
            setVisible(addressText, addressVisible)
            TextViewBindingAdapter.setText(categoryText, categoryName)
            setVisible(categoryText, categoryVisible)
            setVisible(fuelPriceLayout, fuelPriceVisible)
            TextViewBindingAdapter.setText(nameText, spotName)
        }
        // Fixed content is set only on full invalidation: the three price-row icons, plus hiding
        // priceLayout and priceDivider.
        if (localDirtyFlags and 0x400L != 0L) {
            this.gasPriceDiesel.setIcon(AppCompatResources.getDrawable(this.root.context, R.drawable.icon_gas_price_type_diesel))
            this.gasPriceHighOctane.setIcon(AppCompatResources.getDrawable(this.root.context, R.drawable.icon_gas_price_type_high_octane))
            this.gasPriceRegular.setIcon(AppCompatResources.getDrawable(root.context, R.drawable.icon_gas_price_type_regular))
            setVisible(this.priceLayout, false)
            setVisible(this.priceDivider, false)
        }
        // The tag views are rebuilt from the list, and the scroller is hidden whenever this block
        // runs with a null or empty list.
        if (tagsDirty != 0L) {
            setSpotDetailTagList(this.tagList, tagsVar, null)
            setVisible(this.tagScroll, hasTagsVar)
        }
        // Button type and click listener go to the included button binding, which applies them in
        // its own pass below.
        if (buttonTypeDirty != 0L) {
            this.peltaRiaButton.setButtonType(buttonType)
        }
        if (clickListenerDirty != 0L) {
            this.peltaRiaButton.setClickListener(clickListener)
        }
        if (categoryIconDirty != 0L) {
            val imageView = categoryIcon
            val drawable = AppCompatResources.getDrawable(imageView.context, R.drawable.ic_category_none)
            // a missing or zero resource id falls back to the default category icon
            if (categoryIconRes != null && categoryIconRes != 0) {
                imageView.setImageResource(categoryIconRes)
            } else {
                imageView.setImageDrawable(drawable)
            }
        }
        // Included bindings run last, after this pass has pushed counts, icons, type and listener
        // into them, so they show this pass's values.
        executeBindingsOn(this.gasPriceRegular)
        executeBindingsOn(this.gasPriceHighOctane)
        executeBindingsOn(this.gasPriceDiesel)
        executeBindingsOn(this.peltaRiaButton)
    }

    /**
     * Contained bindings must be registered and every view claimed before invalidateAll schedules
     * the first pass.
     */
    init {
        // included layouts rebind together with this binding
        setContainedBinding(this.gasPriceDiesel)
        setContainedBinding(this.gasPriceHighOctane)
        setContainedBinding(this.gasPriceRegular)
        (views[0] as ConstraintLayout).setTag(null)
        this.distanceText = views[2] as TextView
        this.distanceText.setTag(null)
        this.tagList = views[8] as LinearLayout
        this.tagList.setTag(null)
        this.addressText.setTag(null)
        this.categoryText.setTag(null)
        this.fuelPriceLayout.setTag(null)
        setContainedBinding(this.peltaRiaButton)
        this.categoryIcon.setTag(null)
        this.nameText.setTag(null)
        this.priceLayout.setTag(null)
        this.tagScroll.setTag(null)
        this.priceDivider.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
