/*
 * Binds a GuidanceBaseViewModel to four GuidePointDistanceView text views, a frame and two side
 * panels. Setters and observable callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings then snapshots the bits, re-reads and re-registers only the observables whose
 * bits are set, so their later changes come back through onFieldChange, and writes the values to
 * the views. The first and third views take the large size and formatted distance, the second and
 * fourth the medium size and unit text. Color, background, gravity and bold go to all four.
 */
package app.navi.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import com.sysazo.naviparts.view.navi.widget.GuidePointDistanceView;
import app.navi.guidance.GuidanceBaseViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class GuidePointBinding extends QuadDistanceBinding {

  // --- fields ---
  
  public final FrameLayout frame;
  public final LinearLayout leftPanel;
  public final LinearLayout rightPanel;

  /**
   * Pending-change bits: 0x1 to 0x100 follow local slots 0 to 8 in onFieldChange order, 0x200 is
   * highlighted, 0x400 visible, 0x800 distanceInfo and 0x1000 a full rebind. 0x2000 and 0x4000 are
   * set only inside executeBindings. The field starts at -1, with all bits set, until the
   * constructor's invalidateAll replaces it with 0x1000.
   */
  public long dirtyFlags = -1;
  
  // --- public methods ---
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x1000 is in every mask executeBindings tests except 0x4000, and
      // it reaches that one by way of the visible check.
      dirtyFlags = 4096;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings, so each case casts
    // the object to the type registered there. An unknown slot returns false and schedules no
    // rebind.
    switch(localFieldId) {
      case 0 :
        return onChangeDistanceInfoTextColor((ObservableInt) object, fieldId);
      case 1 :
        return onChangeDistanceInfoTextSizeLarge((ObservableInt) object, fieldId);
      case 2 :
        return onChangeDistanceInfoBackgroundColor((ObservableInt) object, fieldId);
      case 3 :
        return onChangeDistanceInfoIsEnabled((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeDistanceInfoTextSizeMedium((ObservableInt) object, fieldId);
      case 5 :
        return onChangeDistanceInfoDistance((ObservableInt) object, fieldId);
      case 6 :
        return onChangeDistanceInfoIconSize((ObservableInt) object, fieldId);
      case 7 :
        return onChangeDistanceInfoIsVisible((ObservableBoolean) object, fieldId);
      case 8 :
        return onChangeDistanceInfoIsExpanded((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  
  @Override
  public void setVisible(final Boolean visible) {
    // Bit 0x400 feeds the frame-visibility mask 0x1c08. When visible is true, it also leads to the
    // isEnabled read.
    this.visible = visible;
    synchronized(this) {
      dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(83);
    requestRebind();
  }

  @Override
  public void setHighlighted(final Boolean highlighted) {
    // Bit 0x200 reaches only the two side panels, through mask 0x1200.
    this.highlighted = highlighted;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(84);
    requestRebind();
  }

  @Override
  public void setDistanceInfo(final GuidanceBaseViewModel distanceInfo) {
    // Bit 0x800 is in every distanceInfo mask. A new model therefore re-reads every observable
    // (isEnabled only while visible is true), and updateRegistration moves each listener from the
    // old model's fields to the new ones.
    this.distanceInfo = distanceInfo;
    synchronized(this) {
      dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(317);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // Copies and clears the bits under the lock. A change that arrives while the views are being
    // written sets fresh bits and triggers another pass instead of being wiped unseen.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;

      this.dirtyFlags = 0;
    }

    final Boolean highlighted = this.highlighted;
    final boolean highlightedUnbox;
    // safeUnbox turns a null Boolean into false, so a null or false highlighted makes
    // highlightedUnbox true. For example, null gives true to the right panel while the raw null
    // goes to the left panel.
    if ((dirtyFlags & 0x1200L) != 0) {
      highlightedUnbox = !ViewDataBinding.safeUnbox(highlighted);
    } else {
      highlightedUnbox = false;
    }

    final Boolean visible = this.visible;
    final boolean visibleUnbox;
    // 0x1c08 joins visible, distanceInfo, isEnabled and the full bit. The outcome is recorded as
    // 0x4000 when visible is true and 0x2000 when it is false, and only 0x4000 opens the isEnabled
    // block below.
    if ((dirtyFlags & 0x1c08L) != 0) {
      visibleUnbox = ViewDataBinding.safeUnbox(visible);
      if ((dirtyFlags & 0x1c08L) != 0) {
        if (visibleUnbox) {
          dirtyFlags |= 0x4000L;
        } else {
          dirtyFlags |= 0x2000L;
        }
      }
    } else {
      visibleUnbox = false;
    }

    final GuidanceBaseViewModel distanceInfo = this.distanceInfo;

    // These defaults are used when distanceInfo or one of its observables is null. A dirty group
    // then writes 0 or false to its views rather than keeping the old value.
    int distanceInfoTextColor = 0;
    int distanceInfoTextSizeLarge = 0;
    int distanceInfoBackgroundColor = 0;
    int distanceInfoTextSizeMedium = 0;
    int distanceInfoDistance = 0;
    boolean distanceInfoIsExpanded = false;
    int distanceInfoIconSize = 0;
    boolean distanceInfoIsVisible = false;
    boolean distanceInfoIsEnabled = false;

    // 0x19f7 covers every distanceInfo-related bit except isEnabled (0x8), which is handled under
    // 0x4000.
    if ((dirtyFlags & 0x19f7L) != 0L) {
      if ((dirtyFlags & 0x1801L) != 0) {
        final ObservableInt textColor;
        if (distanceInfo != null) {
          textColor = distanceInfo.getTextColor();
        } else {
          textColor = null;
        }
        // Passing null when distanceInfo is null drops the listener on the previous slot-0
        // observable. The other slots follow the same pattern.
        updateRegistration(0, textColor);
        // The observed value is not the color itself: it goes through ContextCompat.getColor first. When
        // textColor is missing or holds 0, the call is skipped and the color stays 0.
        final int textColorRes = textColor != null ? textColor.get() : 0;
        if (textColorRes != 0) {
          distanceInfoTextColor = androidx.core.content.ContextCompat.getColor(this.getRoot().getContext(), textColorRes);
        }
      }
      if ((dirtyFlags & 0x1802L) != 0) {
        final ObservableInt textSizeLarge;
        if (distanceInfo != null) {
          textSizeLarge = distanceInfo.getTextSizeLarge();
        } else {
          textSizeLarge = null;
        }
        updateRegistration(1, textSizeLarge);
        if (textSizeLarge != null) {
          distanceInfoTextSizeLarge = textSizeLarge.get();
        }
      }
      if ((dirtyFlags & 0x1804L) != 0) {
        final ObservableInt backgroundColor;
        if (distanceInfo != null) {
          backgroundColor = distanceInfo.getBackgroundColor();
        } else {
          backgroundColor = null;
        }
        updateRegistration(2, backgroundColor);
        if (backgroundColor != null) {
          distanceInfoBackgroundColor = backgroundColor.get();
        }
      }
      if ((dirtyFlags & 0x1810L) != 0) {
        final ObservableInt textSizeMedium;
        if (distanceInfo != null) {
          textSizeMedium = distanceInfo.getTextSizeMedium();
        } else {
          textSizeMedium = null;
        }
        updateRegistration(4, textSizeMedium);
        if (textSizeMedium != null) {
          distanceInfoTextSizeMedium = textSizeMedium.get();
        }
      }
      // distance and isExpanded are read together because both feed setFormattedDistance. The
      // distance value read here is reused by the unit text under 0x1820, a subset of 0x1920.
      if ((dirtyFlags & 0x1920L) != 0) {
        final ObservableInt distance;
        final ObservableBoolean isExpanded;
        if (distanceInfo != null) {
          distance = distanceInfo.getDistance();
          isExpanded = distanceInfo.isExpanded();
        } else {
          isExpanded = null;
          distance = null;
        }
        updateRegistration(5, distance);
        updateRegistration(8, isExpanded);
        if (distance != null) {
          distanceInfoDistance = distance.get();
        }
        if (isExpanded != null) {
          distanceInfoIsExpanded = isExpanded.get();
        }
      }
      if ((dirtyFlags & 0x1840L) != 0) {
        final ObservableInt iconSize;
        if (distanceInfo != null) {
          iconSize = distanceInfo.getIconSize();
        } else {
          iconSize = null;
        }
        updateRegistration(6, iconSize);
        if (iconSize != null) {
          distanceInfoIconSize = iconSize.get();
        }
      }
      if ((dirtyFlags & 0x1880L) != 0) {
        final ObservableBoolean isVisible;
        if (distanceInfo != null) {
          isVisible = distanceInfo.isVisible();
        } else {
          isVisible = null;
        }
        updateRegistration(7, isVisible);
        if (isVisible != null) {
          distanceInfoIsVisible = isVisible.get();
        }
      }
    }
    // Reached only when visible is true. Otherwise slot 3 is not re-registered in this pass and
    // distanceInfoIsEnabled stays false.
    if ((dirtyFlags & 0x4000L) != 0) {
      final ObservableBoolean isEnabled;
      if (distanceInfo != null) {
        isEnabled = distanceInfo.isEnabled();
      } else {
        isEnabled = null;
      }
      updateRegistration(3, isEnabled);
      if (isEnabled != null) {
        distanceInfoIsEnabled = isEnabled.get();
      }
    }
    
    // The frame flag is visible AND isEnabled. For example, visible true with isEnabled false
    // gives false, and visible false gives false without isEnabled being read.
    final boolean manualIsEnabled =
        (dirtyFlags & 0x1c08L) != 0L && visibleUnbox ? distanceInfoIsEnabled : false;
    
    if ((dirtyFlags & 0x1804L) != 0) {
      ViewBindings.setBackgroundResourceOrClear(this.firstDistanceView, distanceInfoBackgroundColor);
      ViewBindings.setBackgroundResourceOrClear(this.secondDistanceView, distanceInfoBackgroundColor);
      ViewBindings.setBackgroundResourceOrClear(this.thirdDistanceView, distanceInfoBackgroundColor);
      ViewBindings.setBackgroundResourceOrClear(this.fourthDistanceView, distanceInfoBackgroundColor);
    }
    if ((dirtyFlags & 0x1840L) != 0) {
      this.firstDistanceView.setGravity(distanceInfoIconSize);
      this.secondDistanceView.setGravity(distanceInfoIconSize);
      this.thirdDistanceView.setGravity(distanceInfoIconSize);
      this.fourthDistanceView.setGravity(distanceInfoIconSize);
    }
    if ((dirtyFlags & 0x1801L) != 0) {
      this.firstDistanceView.setTextColor(distanceInfoTextColor);
      this.secondDistanceView.setTextColor(distanceInfoTextColor);
      this.thirdDistanceView.setTextColor(distanceInfoTextColor);
      this.fourthDistanceView.setTextColor(distanceInfoTextColor);
    }
    // The large size goes to the first and third views only; the second and fourth take the medium
    // size under 0x1810.
    if ((dirtyFlags & 0x1802L) != 0) {
      TextViewBindings.setTextSizeRes(this.firstDistanceView, distanceInfoTextSizeLarge);
      TextViewBindings.setTextSizeRes(this.thirdDistanceView, distanceInfoTextSizeLarge);
    }
    // The model's isVisible observable drives the bold state of all four views.
    if ((dirtyFlags & 0x1880L) != 0) {
      TextViewBindings.setBold(this.firstDistanceView, distanceInfoIsVisible);
      TextViewBindings.setBold(this.secondDistanceView, distanceInfoIsVisible);
      TextViewBindings.setBold(this.thirdDistanceView, distanceInfoIsVisible);
      TextViewBindings.setBold(this.fourthDistanceView, distanceInfoIsVisible);
    }
    // Runs on a distance (0x20) or isExpanded (0x100) change. isExpanded affects only the first
    // and third views' formatting.
    if ((dirtyFlags & 0x1920L) != 0) {
      TextViewBindings.setFormattedDistance(this.firstDistanceView, distanceInfoDistance,
                                            distanceInfoIsExpanded, true);
      TextViewBindings.setFormattedDistance(this.thirdDistanceView, distanceInfoDistance,
                                            distanceInfoIsExpanded, true);
    }
    if ((dirtyFlags & 0x1810L) != 0) {
      TextViewBindings.setTextSizeRes(this.secondDistanceView, distanceInfoTextSizeMedium);
      TextViewBindings.setTextSizeRes(this.fourthDistanceView, distanceInfoTextSizeMedium);
    }
    // Tests 0x20 but not 0x100, so an isExpanded change leaves the second and fourth views
    // untouched.
    if ((dirtyFlags & 0x1820L) != 0L) {
      TextViewBindings.setDistanceOrKmUnit(this.secondDistanceView, distanceInfoDistance);
      TextViewBindings.setDistanceOrKmUnit(this.fourthDistanceView, distanceInfoDistance);
    }
    if ((dirtyFlags & 0x1c08L) != 0L) {
      ViewBindings.setVisibleIfNotNull(this.frame, manualIsEnabled);
    }
    if ((dirtyFlags & 0x1200L) != 0) {
      // The left panel gets the raw Boolean, which may be null, and the right panel gets its
      // unboxed negation. The two receive opposite values except when highlighted is null.
      ViewBindings.setVisibleIfNotNull(this.leftPanel, highlighted);
      ViewBindings.setVisibleIfNotNull(this.rightPanel, highlightedUnbox);
    }
  }
  
  // --- private methods ---
  
  private boolean onChangeDistanceInfoTextColor(final ObservableInt textColor,
                                                final int fieldId) {
    // Only a change reported with fieldId 0 marks the bit. Other ids return false, so no rebind is
    // requested. The eight handlers below follow the same rule, each with its own bit.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDistanceInfoTextSizeLarge(final ObservableInt textSizeLarge,
                                                    final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDistanceInfoBackgroundColor(final ObservableInt backgroundColor,
                                                      final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDistanceInfoIsEnabled(final ObservableBoolean isEnabled,
                                                final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDistanceInfoTextSizeMedium(final ObservableInt textSizeMedium,
                                                     final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDistanceInfoDistance(final ObservableInt distance, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDistanceInfoIconSize(final ObservableInt iconSize, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDistanceInfoIsVisible(final ObservableBoolean isVisible,
                                                final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeDistanceInfoIsExpanded(final ObservableBoolean isExpanded,
                                                 final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  // --- constructor ---
  
  public GuidePointBinding(final DataBindingComponent bindingComponent, final View root) {
    // mapBindings walks the inflated layout and returns 7 views in index order, which the private
    // constructor picks out by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  // Receives the layout's views, mapped once by the public constructor.
  private GuidePointBinding(final DataBindingComponent bindingComponent, final View root,
                            final Object[] bindings) {
    // Index 5 and 6 are the first and second distance views, 2 and 3 the third and fourth, 0 the
    // frame, and 1 and 4 the left and right panels.
    super(bindingComponent, root,
          (GuidePointDistanceView) bindings[5],
          (GuidePointDistanceView) bindings[6],
          (GuidePointDistanceView) bindings[2],
          (GuidePointDistanceView) bindings[3]);
    
    // Each view's tag, by which mapBindings located it, is cleared once the view is stored.
    this.firstDistanceView.setTag(null);
    this.secondDistanceView.setTag(null);
    this.thirdDistanceView.setTag(null);
    this.fourthDistanceView.setTag(null);
    this.frame = (FrameLayout) bindings[0];
    this.frame.setTag(null);
    this.leftPanel = (LinearLayout) bindings[1];
    this.leftPanel.setTag(null);
    this.rightPanel = (LinearLayout) bindings[4];
    this.rightPanel.setTag(null);
    // setRootTag ties the root view to this binding. invalidateAll then sets 0x1000 so the first
    // executeBindings writes every view.
    setRootTag(root);
    invalidateAll();
  }
}
