/*
 * Shows the distance, direction and background for a reroute target held by a RerouteMapViewModel,
 * and animates the reroute distance view in and out. Five observables of the view model sit in
 * slots 0 to 4, each marking one dirty bit; setSuggestState marks 32 and invalidateAll 64.
 * executeBindings derives extra bits as it goes: 256 when a target guide point exists, which
 * allows the reroute-visible flag to be read, and 1024 when that flag holds, which allows the
 * overlay flag to be read. Those chained reads decide the animated visibility, while the image,
 * text and background follow their own masks.
 */
package app.navi.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.sysazo.naviparts.view.navi.widget.GuidePointDirectionImageView;
import com.sysazo.naviparts.view.navi.widget.GuidePointDistanceView;
import com.sysazo.naviparts.view.navi.widget.RealtimeRerouteDistanceView;

import app.navi.guidance.GuideImageBindings;
import app.navi.guidance.RerouteMapViewModel;
import app.guidepoint.GuidePoint;
import com.sysazo.local.bike.R;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public final class GuidePointDistanceBinding extends RouteGuideBinding2 {
    /**
     * Starts at -1, then the constructor's invalidateAll sets 64. Bits: 1 target guide point, 2
     * target distance, 4 reroute-visible flag, 8 background id, 16 overlay flag, 32 suggestState,
     * 64 everything. Bits 128, 256, 512 and 1024 exist only in executeBindings' local copy.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final GuidePointDistanceView distanceView2;

    public GuidePointDistanceBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Three mapped views: slot 0 the reroute distance view, slot 1 the direction image and
        // slot 2 the plain distance view, matching the casts of the private constructor.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, null));
    }

    private GuidePointDistanceBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, (GuidePointDirectionImageView) _bindings[1], (RealtimeRerouteDistanceView) _bindings[0]);
        this.directionImage.setTag(null);
        this.distanceView2 = (GuidePointDistanceView) _bindings[2];
        this.distanceView2.setTag(null);
        this.distanceView.setTag(null);
        this.setRootTag(_root);
        // Called last, once every view field is stored, so the first pass can reach all of them.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void setSuggestState(@Nullable RerouteMapViewModel suggestState) {
        this.suggestState = suggestState;
        synchronized (this) {
            // Bit 32 is in every mask, so a new state re-registers all of its observables.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGuidePointData((ObservableField) object, fieldId);
            case 1:
                return onChangeGuidePointData$distance((ObservableInt) object, fieldId);
            case 2:
                return onChangeGuidePointData$onReroute((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeGuidePointData$backgroundResId((ObservableInt) object, fieldId);
            case 4:
                return onChangeSuggestState$isOverlayShown((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeGuidePointData(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeGuidePointData$distance(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeGuidePointData$onReroute(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeGuidePointData$backgroundResId(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSuggestState$isOverlayShown(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RerouteMapViewModel suggestState = this.suggestState;
        // 117 is 64 + 32 + 16 + 4 + 1: the inputs that can change distanceView's visibility.
        long visibilityFlags = dirtyFlags & 117L;
        int hideAnimation;
        int showAnimation;
        if (visibilityFlags != 0L) {
            // Animation ids are chosen only when a visibility update will run; otherwise the zeros
            // are never used.
            hideAnimation = R.anim.hide_to_top_medium;
            showAnimation = R.anim.show_from_top_medium;
        } else {
            hideAnimation = 0;
            showAnimation = 0;
        }

        GuidePoint reroutePointData;
        boolean hasReroutePoint;
        int reroutePointDistance;
        int backgroundResId;
        // 127 covers all seven stored bits.
        if ((dirtyFlags & 127L) != 0L) {
            if (visibilityFlags != 0L) {
                ObservableField suggestStateGuidePointData;
                if (suggestState != null) {
                    suggestStateGuidePointData = suggestState.getTargetGuidePoint();
                } else {
                    suggestStateGuidePointData = null;
                }

                this.updateRegistration(0, suggestStateGuidePointData);
                if (suggestStateGuidePointData != null) {
                    reroutePointData = (GuidePoint) suggestStateGuidePointData.get();
                } else {
                    reroutePointData = null;
                }

                // With a point present, bit 256 allows the reroute-visible flag to be read below.
                // Without one, bit 128 is set and that read is skipped.
                hasReroutePoint = reroutePointData != null;
                if (visibilityFlags != 0L) {
                    if (hasReroutePoint) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
            } else {
                reroutePointData = null;
                hasReroutePoint = false;
            }

            // 98 is 64 + 32 + 2. A null state or field yields 0.
            if ((dirtyFlags & 98L) != 0L) {
                ObservableInt suggestStateDistance;
                if (suggestState != null) {
                    suggestStateDistance = suggestState.getTargetDistance();
                } else {
                    suggestStateDistance = null;
                }

                this.updateRegistration(1, suggestStateDistance);
                if (suggestStateDistance != null) {
                    reroutePointDistance = suggestStateDistance.get();
                } else {
                    reroutePointDistance = 0;
                }
            } else {
                reroutePointDistance = 0;
            }

            // 104 is 64 + 32 + 8. A null state or field yields 0.
            if ((dirtyFlags & 104L) != 0L) {
                ObservableInt suggestStateBackgroundResId;
                if (suggestState != null) {
                    suggestStateBackgroundResId = suggestState.getTargetBackgroundResId();
                } else {
                    suggestStateBackgroundResId = null;
                }

                this.updateRegistration(3, suggestStateBackgroundResId);
                if (suggestStateBackgroundResId != null) {
                    backgroundResId = suggestStateBackgroundResId.get();
                } else {
                    backgroundResId = 0;
                }
            } else {
                backgroundResId = 0;
            }
        } else {
            reroutePointData = null;
            backgroundResId = 0;
            reroutePointDistance = 0;
            hasReroutePoint = false;
        }

        boolean onReroute;
        // Reached only through the 256 bit above. Without a target point, the flag is neither read
        // nor re-registered, and onReroute stays false.
        if ((dirtyFlags & 256L) != 0L) {
            ObservableBoolean suggestStateOnReroute;
            if (suggestState != null) {
                suggestStateOnReroute = suggestState.getRerouteMapVisible();
            } else {
                suggestStateOnReroute = null;
            }

            this.updateRegistration(2, suggestStateOnReroute);
            if (suggestStateOnReroute != null) {
                onReroute = suggestStateOnReroute.get();
            } else {
                onReroute = false;
            }
        } else {
            onReroute = false;
        }

        long rerouteFlags = dirtyFlags & 117L;
        if (rerouteFlags != 0L) {
            // A reroute without a target point counts as off, even if the flag was read as true.
            if (!hasReroutePoint) {
                onReroute = false;
            }

            if (rerouteFlags != 0L) {
                if (onReroute) {
                    // 1024 lets the overlay flag be read next; otherwise 512 is set.
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
        } else {
            onReroute = false;
        }

        boolean distanceVisible;
        if ((dirtyFlags & 1024L) != 0L) {
            ObservableBoolean suggestStateIsOverlayShown;
            if (suggestState != null) {
                suggestStateIsOverlayShown = suggestState.isOverlayShown();
            } else {
                suggestStateIsOverlayShown = null;
            }

            this.updateRegistration(4, suggestStateIsOverlayShown);
            // A null overlay observable counts as not shown, which leaves the distance visible.
            distanceVisible = !(suggestStateIsOverlayShown != null ? suggestStateIsOverlayShown.get() : false);
        } else {
            distanceVisible = false;
        }

        long animationFlags = dirtyFlags & 117L;
        // Shown only while rerouting to an existing point and no overlay is shown
        if (animationFlags == 0L || !onReroute) {
            distanceVisible = false;
        }

        if ((dirtyFlags & 97L) != 0L) {
            // 97 is 64 + 32 + 1. The image is drawn with visibility fixed to TRUE, and a null
            // point is passed straight to bindGuideImage.
            GuideImageBindings.bindGuideImage(this.directionImage, reroutePointData, Boolean.TRUE);
        }

        if ((dirtyFlags & 64L) != 0L) {
            // Bold is cleared only on a full rebind.
            TextViewBindings.setBold(this.distanceView2, false);
        }

        if ((dirtyFlags & 98L) != 0L) {
            // The raw distance int is passed with a null third argument.
            TextViewBindings.setDistanceWithSuffix(this.distanceView2, reroutePointDistance, null);
        }

        if ((dirtyFlags & 104L) != 0L) {
            // A background id of 0, coming from a missing state or field, is passed straight on.
            ViewBindings.setBackgroundResourceOrClear(this.distanceView, backgroundResId);
        }

        // Runs on the same 117 mask that chose the animation ids, so they are nonzero here.
        // Example: point present, reroute flag true and overlay false give 256, then 1024, then
        // true. An overlay that is shown, or a null point, gives false.
        if (animationFlags != 0L) {
            ViewBindings.setVisibleAnimated(this.distanceView, showAnimation, hideAnimation, distanceVisible);
        }
    }
}
