/*
 * Holds one label placement candidate: an anchor sprite, an annotation layer, a score and order,
 * an offset, bounds and a candidate list, plus a comparator that ranks lettering by priority.
 */
package app.elnorix;

import android.graphics.RectF;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import app.mapicon.SpriteTexture;

import billboard.BillboardLayer;

import java.util.ArrayList;
import java.util.Comparator;

public final class LabelCandidate {

	public SpriteTexture anchor;

	public BillboardLayer annotation;

	public float score;

	public int order;

	public NTVector2 offset;

	public RectF bounds;

	public ArrayList candidates;

	/**
	 * Sorts ascending by priority, so a lower priority value comes first.
	 */
	public static final Comparator orderComparator = new Comparator() {

		@Override
		public int compare(Object arg0, Object arg1) {
			final LetteringBase billboard1 = (LetteringBase) arg0;
			final LetteringBase billboard2 = (LetteringBase) arg1;
			return billboard1.priority - billboard2.priority;
		}
	};

	public LabelCandidate() {
		offset = new NTVector2();
		bounds = new RectF();
	}

	/**
	 * Leaves offset and bounds null, unlike the no-argument constructor.
	 */
	public LabelCandidate(int unused) {}
}
