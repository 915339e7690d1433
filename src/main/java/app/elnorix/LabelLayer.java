/*
 * Draws map text labels and label groups each frame and passes touches to them. onDraw merges the
 * pending labels and groups, and breaks any group whose enabled zoom range excludes the current
 * tile zoom into its single labels. drawLabels then culls overlapping labels by priority and draws
 * them, and drawLayers draws groups smallest first. Both record what they drew in visibleLabels
 * and visibleLayers. dispatchEvent walks those lists backwards under their own monitors, so the
 * item drawn last, on top, is hit first.
 */
package app.elnorix;

import android.graphics.RectF;

import com.sysazo.components.map3.render.ndk.NTNvPolygonReductor;
import com.sysazo.components.map3.type.NTZoomRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.render.base.InputHandler;
import app.bike.map.TouchEvent;

import billboard.BillboardLayer;

import map.render.gl.BlendFactor;
import map.render.gl.GraphicContext;
import map.traffic.CullingType;
import map.traffic.LabelPosition;

public final class LabelLayer extends InputHandler implements SpotLetteringItem.SpotLabelListener {

	/**
	 * Culling order: along-route labels before off-route ones, then higher priority first. On
	 * equal priority a label visible in the previous frame comes first, so already shown labels
	 * are placed before new ones.
	 */
	public final Comparator priorityOrder = new Comparator() {

		@Override
		public int compare(Object obj1, Object obj2) {
			final SpotLetteringItem label1 = (SpotLetteringItem) obj1;
			final SpotLetteringItem label2 = (SpotLetteringItem) obj2;
			if (label1.getRouteMode() == LabelPosition.ALONG_ROUTE && label2.getRouteMode() == LabelPosition.OFF_ROUTE) {
				return -1;
			} else if (label1.getRouteMode() == LabelPosition.OFF_ROUTE && label2.getRouteMode() == LabelPosition.ALONG_ROUTE) {
				return 1;
			} else if (label1.getPriority() == label2.getPriority()) {
				// visibleLabels still holds the previous frame here, because drawLabels sorts
				// before it clears that list.
				final List<SpotLetteringItem> candidates = visibleLabels;
				final boolean visible1 = candidates.contains(label1);
				final boolean visible2 = candidates.contains(label2);
				if (visible1 && !visible2) {
					return -1;
				} else if (!visible1 && visible2) {
					return 1;
				}
				return 0;
			} else if (label1.getPriority() > label2.getPriority()) {
				return -1;
			} else if (label1.getPriority() < label2.getPriority()) {
				return 1;
			}
			return 0;
		}
	};

	/**
	 * Drawing order, roughly the reverse of priorityOrder: off-route labels first, then lower
	 * priority, then smaller offset y, so the strongest labels are drawn last. Example: two
	 * off-route labels with priorities 5 and 2 draw 2 first, then 5.
	 */
	public static final Comparator routeOrder = new Comparator() {

		@Override
		public int compare(Object lhs, Object rhs) {
			final SpotLetteringItem left = (SpotLetteringItem) lhs;
			final SpotLetteringItem right = (SpotLetteringItem) rhs;

			final boolean aRoute = left.getRouteMode() == LabelPosition.ALONG_ROUTE;
			final boolean bRoute = right.getRouteMode() == LabelPosition.ALONG_ROUTE;
			if (left.getRouteMode() == LabelPosition.OFF_ROUTE && bRoute) {
				return -1;
			} else if (aRoute && right.getRouteMode() == LabelPosition.OFF_ROUTE) {
				return 1;
			} else if (left.getPriority() < right.getPriority()) {
				return -1;
			} else if (left.getPriority() > right.getPriority()) {
				return 1;
			} else if (left.offset.y < right.offset.y) {
				return -1;
			} else if (left.offset.y > right.offset.y) {
				return 1;
			}

			return 0;
		}
	};

	/**
	 * Orders groups by item count ascending, so larger groups are drawn later, above smaller ones.
	 */
	public static final Comparator sizeOrder = new Comparator() {

		@Override
		public int compare(Object lhs, Object rhs) {
			final GroupLettering a = (GroupLettering) lhs;
			final GroupLettering b = (GroupLettering) rhs;
			final int aSize = a.items.size();
			final int bSize = b.items.size();
			if (aSize < bSize) {
				return -1;
			} else if (aSize > bSize) {
				return 1;
			}
			return 0;
		}
	};

	/**
	 * Overlap tracker owned by this layer, cleared each frame unless labels are culled against the
	 * shared tracker.
	 */
	public final NTNvPolygonReductor reductor;

	/**
	 * Shared tracker passed in and used as is in OVERLAP_WITH_ANNOTATION mode; it is never cleared
	 * here.
	 */
	public final NTNvPolygonReductor annotationReductor;

	/**
	 * labelsToDraw and layersToDraw are per-frame scratch lists that onDraw fills and empties;
	 * pendingLabels and pendingLayers carry content across frames.
	 */
	public final List<SpotLetteringItem> labelsToDraw;

	public final List<SpotLetteringItem> visibleLabels;

	public final List<SpotLetteringItem> pendingLabels;

	public final List<GroupLettering> pendingLayers;

	public final List<GroupLettering> layersToDraw;

	public final List<GroupLettering> visibleLayers;

	public CullingType overlapMode;

	public LabelLayer(MapContext2 mapCtx, NTNvPolygonReductor annotationReductor) {
		super(mapCtx);

		this.annotationReductor = annotationReductor;

		reductor = new NTNvPolygonReductor();

		pendingLabels = Collections.synchronizedList(new ArrayList());
		labelsToDraw = Collections.synchronizedList(new ArrayList());
		visibleLabels = Collections.synchronizedList(new ArrayList());

		pendingLayers = Collections.synchronizedList(new ArrayList());
		layersToDraw = Collections.synchronizedList(new ArrayList());
		visibleLayers = Collections.synchronizedList(new ArrayList());
	}

	@Override
	public final void onAttach(GraphicContext context) {}

	@Override
	public final void onUnload() {}

	/**
	 * Clearing the listener stops removed labels from requesting refreshes. This runs under the
	 * same monitor as onDraw, so a frame never sees a half-removed set.
	 */
	public final synchronized void removeLabels(List<SpotLetteringItem> labels) {
		for (final SpotLetteringItem label: labels) {
			label.listener = null;
		}
		pendingLabels.removeAll(labels);
	}

	@Override
	public final void onDestroy() {
		reductor.destroy();
	}

	@Override
	public final synchronized void onDraw(GraphicContext gl, MapContext2 mapCtx) {
		final GlTileCamera camera = mapCtx.tileCamera;
		camera.setProjectionOrtho2D();
		gl.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);

		// Copies rather than moves, so the pending lists keep their content for the next frame.
		labelsToDraw.addAll(pendingLabels);
		layersToDraw.addAll(pendingLayers);

		// A group whose enabled zoom range does not contain the tile zoom is drawn as separate
		// labels instead. A group without a range stays grouped.
		for (final GroupLettering layer: pendingLayers) {
			final float tileZoom = camera.getTileZoomLevel();
			final NTZoomRange zoomRange = layer.groupingOption.getEnableZoomRange();
			if (zoomRange != null ? !zoomRange.contains(tileZoom) : false) {
				labelsToDraw.addAll(layer.items);
				layersToDraw.remove(layer);
			}
		}

		drawLabels(gl, mapCtx, labelsToDraw);
		drawLayers(gl, mapCtx, layersToDraw);

		// Emptied so the next frame rebuilds from the pending lists.
		labelsToDraw.clear();
		layersToDraw.clear();

		// Restores the blend factors and the perspective projection for the layers drawn after
		// this one.
		gl.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA);
		camera.setProjectionPerspective();
	}

	/** A label fades: the map draws another frame. */
	@Override
	public final void onLabelUpdated() {
		requestRefresh();
	}

	@Override
	public final boolean dispatchEvent(TouchEvent e) {
		// Groups are tried before single labels, each list from last drawn to first. The first
		// billboard that consumes the touch ends the search.
		synchronized (visibleLayers) {
			final List<GroupLettering> layers = visibleLayers;
			ListIterator<GroupLettering> li = layers.listIterator(layers.size());

			while (li.hasPrevious()) {
				final GroupLettering layer = li.previous();
				final BillboardLayer billboard = layer.lettering;
				if (billboard.onTouch(e)) {
					return true;
				}
			}
		}

		synchronized (visibleLabels) {
			final List<SpotLetteringItem> labels = visibleLabels;
			ListIterator<SpotLetteringItem> li = labels.listIterator(labels.size());

			while (li.hasPrevious()) {
				final SpotLetteringItem label = li.previous();
				// Labels disabled by culling take no touches.
				if (!label.enabled) {
					continue;
				}

				final BillboardLayer billboard = label.getActiveState().annotation;
				if (billboard != null && billboard.onTouch(e)) {
					return true;
				}
			}
		}

		return false;
	}

	public final void drawLayers(GraphicContext gl, MapContext2 mapCtx, final List list) {
		synchronized (visibleLayers) {

			// An empty frame still clears visibleLayers, so no stale group can take touches.
			if (list.isEmpty()) {
				visibleLayers.clear();
			} else {
				// A sort that throws is ignored, and the list is drawn in whatever order it was
				// left.
				try {
					Collections.sort(list, sizeOrder);
				} catch (IllegalArgumentException ignore) {}

				visibleLayers.clear();

				for (final GroupLettering layer: (List<GroupLettering>) list) {
					layer.draw(gl, mapCtx);
					visibleLayers.add(layer);
				}
			}
		}
	}

	public final void drawLabels(GraphicContext gl, MapContext2 mapCtx, final List list) {
		synchronized (visibleLabels) {
			if (list.isEmpty()) {
				visibleLabels.clear();
				return;
			}

			final NTNvPolygonReductor reductor;
			// Against annotations, the shared tracker keeps its existing contents. Otherwise the
			// own tracker starts empty each frame.
			if (overlapMode == CullingType.OVERLAP_WITH_ANNOTATION) {
				reductor = annotationReductor;
			} else {
				reductor = this.reductor;
				reductor.clear();
			}

			// With culling off, the incoming order is kept, since no label competes for space.
			if (overlapMode != CullingType.NONE) {
				try {
					Collections.sort(list, priorityOrder);
				} catch (IllegalArgumentException ignore) {}
			}

			visibleLabels.clear();

			for (final SpotLetteringItem label: (List<SpotLetteringItem>) list) {
				// Bounds are recomputed for the current camera before the space test.
				final RectF rect = label.updateBounds(mapCtx.tileCamera, label.styleModifier);

				// Modes at ordinals 1 and 2 run the space test, and other modes enable every
				// label. In every branch, a label that is visible now gets full fade alpha.
				switch (overlapMode.ordinal()) {
					case 1:
					case 2:
						if (reductor.isSpace(rect.left, rect.top, rect.right, rect.bottom)) {
							label.enabled = true;
							if (label.isVisibleNow()) {
								label.fadeAlpha = 1.0f;
							}
						} else {
							label.enabled = false;
							if (label.isVisibleNow()) {
								label.fadeAlpha = 1.0f;
							}
						}
						break;

					default:
						label.enabled = true;
						if (label.isVisibleNow()) {
							label.fadeAlpha = 1.0f;
						}
				}
			}

			// Collisions are resolved in a second pass, after every label's enabled flag is set,
			// and only for enabled labels.
			for (final SpotLetteringItem label: (List<SpotLetteringItem>) list) {
				if (label.enabled) {
					label.resolveCollisions(reductor);
				}
			}

			try {
				// Re-sorted so higher-priority labels draw last and sit on top.
				Collections.sort(list, routeOrder);
			} catch (IllegalArgumentException ignore) {}

			for (final SpotLetteringItem label: (List<SpotLetteringItem>) list) {
				// Only labels whose draw reports them visible become touch targets.
				final boolean visible = label.draw(gl, mapCtx);
				if (visible) {
					visibleLabels.add(label);
				}
			}
		}
	}
}
