/*
 * Arranges the children of this frame on a circle and rotates them one step at a time with a
 * translation animation. On a layout pass with a changed size, onLayout collects the children
 * whose ids are the dial name followed by _0, _1 and so on. It gives them evenly spaced angles
 * starting at 180 degrees and positions them; later passes only reposition. rotateClockWise and
 * rotateAntiClockWise move the selection index and give every item a new angle, animating only
 * while the view is visible. All methods share the item list, centre, radius and angle step set by
 * onLayout, so rotation does nothing before the first layout.
 */
package uie.multiaccess.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uie.multiaccess.AppResources;

public class UMADialView extends FrameLayout {
	/**
	 * Holds DialItem entries in the order of their numbered ids; rebuilt only when onLayout sees a
	 * changed size.
	 */
	private List items;
	private double centerX;
	private double centerY;
	/**
	 * Degrees between neighbouring items, 360 divided by the item count; with 5 items it is 72.
	 */
	private double angleStep;
	private double radius;
	private Context context;
	private String dialName;
	/**
	 * Index into items of the entry placed at 180 degrees, the left-hand point of the circle since
	 * cos(180) is -1.
	 */
	private int selectedIndex;
	
	/**
	 * previousAngle keeps the angle before the latest rotation so an interrupted animation can
	 * snap the view back to it.
	 */
	private class DialItem {
		View view;
		String text;
		double previousAngle;
		double angle;
	}

	public UMADialView(Context context, AttributeSet attrs) {
		super(context, attrs);
		items = new ArrayList();
		this.setWillNotDraw(false);			
		this.context = context;
		
		// The dial_name attribute supplies the prefix onLayout uses to find child ids; the
		// context-only constructor leaves dialName unset.
		TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.styleable.dialview);
		dialName = ta.getString(AppResources.styleable.dialview_dial_name);
		ta.recycle();
	}
	
	public UMADialView(Context context) {
		super(context);
		items = new ArrayList();		
		this.setWillNotDraw(false);			
		this.context = context;		
	}
	
	private void rotateItems(boolean isClockwise) {
		if (items.size() == 0) {
			return;
		}
		
		// Calculate newly selected index
		int newSelectedIndex = isClockwise ? selectedIndex - 1 : selectedIndex + 1;
		// Wraps around: with 4 items, a clockwise step from 0 gives -1, which becomes 3.
		if (newSelectedIndex < 0) {
			newSelectedIndex = items.size() - 1;
		} else if (newSelectedIndex > items.size() - 1) {
			newSelectedIndex = 0;
		}		
		selectedIndex = newSelectedIndex;
		// Calculate new angles and destination for each item.
		for (int i = 0; i < items.size(); i++) {
			// Calculate the old location for the specified item view.
			final DialItem item = (DialItem) items.get(i);			
			double itemLeft = radius * Math.cos(Math.toRadians(item.angle)) + centerX;
			double itemTop = radius * Math.sin(Math.toRadians(item.angle)) + centerY;
			// Calculate the newly located view.
			double mappedPosition = i - newSelectedIndex;
			// The selected item lands at 180 degrees and the others follow at angleStep intervals.
			// With 4 items and the selection at 1, item 0 goes to 180 - 90 = 90. These angles are
			// reduced modulo 360 into the 0..360 range.
			double newAngle = ((180D + (mappedPosition * angleStep)) % 360D + 360D) % 360D;
			double destinationLeft = radius * Math.cos(Math.toRadians(newAngle)) + centerX;
			double destinationTop = radius * Math.sin(Math.toRadians(newAngle)) + centerY;									
						
			// Save the old angle to restore the layout if an animation is still playing
			item.previousAngle = item.angle;
			item.angle = newAngle;
			if (getVisibility() == View.VISIBLE) {
				// Animate only the view is visible.
				TranslateAnimation animation = new TranslateAnimation(
						Animation.ABSOLUTE, 0,
						Animation.ABSOLUTE, (float) (destinationLeft - itemLeft),
						Animation.ABSOLUTE, 0,
						Animation.ABSOLUTE, (float) (destinationTop - itemTop));
				animation.setDuration(300);
				animation.setFillAfter(true);
				animation.setFillEnabled(true);
				animation.setInterpolator(new DecelerateInterpolator());				
				// On end the fill-after translation is dropped and the view is laid out at its new
				// angle, so its visible spot stays at the destination.
				animation.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						item.view.setAnimation(null);
						setLayoutPoint(item);
					}

					public void onAnimationRepeat(Animation animation) {						
					} 
					
					public void onAnimationStart(Animation animation) {						
					} 					
				});
				
				// A replaced animation never reaches its end callback, so the view is laid out at
				// its previous target angle here; the new translation, computed from that same
				// angle, then starts from where the view really is.
				if (item.view.getAnimation() != null) {
					item.view.getAnimation().setAnimationListener(null);
					item.view.clearAnimation();
					item.view.setAnimation(null);					
					DialItem originalItem = new DialItem();
					originalItem.angle = item.previousAngle;
					originalItem.view = item.view;
					setLayoutPoint(originalItem);
				}				
				item.view.startAnimation(animation);			
			} else {
				// Replace without animation
				setLayoutPoint(item);
			}
		}		
	}
	
	private void layoutItems() {
		Iterator iter = items.iterator();
		while (iter.hasNext()) {
			DialItem item = (DialItem) iter.next();			
			double left = radius * Math.cos(Math.toRadians(item.angle)) + centerX;
			double top = radius * Math.sin(Math.toRadians(item.angle)) + centerY;			
			// Centres each measured child on its circle point; e.g. centre (100,150), radius 100
			// and angle 180 give the point (0,150), so a 40x20 view is laid out at
			// (-20,140,20,160).
			item.view.layout((int) (left - item.view.getMeasuredWidth() / 2), (int) (top - item.view.getMeasuredHeight() / 2), (int) (left - item.view.getMeasuredWidth() / 2) + item.view.getMeasuredWidth(), (int) (top - item.view.getMeasuredHeight() / 2) + item.view.getMeasuredHeight());			
		}
	}
	
	/**
	 * Same placement as layoutItems for a single item, used by the rotation path and its animation
	 * callbacks.
	 */
	private void setLayoutPoint(DialItem item) {		
		double left = radius * Math.cos(Math.toRadians(item.angle)) + centerX;
		double top = radius * Math.sin(Math.toRadians(item.angle)) + centerY;										
		item.view.layout((int) (left - item.view.getMeasuredWidth() / 2), (int) (top - item.view.getMeasuredHeight() / 2), (int) (left - item.view.getMeasuredWidth() / 2) + item.view.getMeasuredWidth(), (int) (top - item.view.getMeasuredHeight() / 2) + item.view.getMeasuredHeight());						
	}
	
	public String getTextByDegree(int degree) {
		Iterator iter = items.iterator();
		while (iter.hasNext()) {
			DialItem item = (DialItem) iter.next();
			// Only an exact match between the int degree and the stored double angle counts. After
			// a rotation, angles stay in the 0..360 range. Returns "" when no item matches.
			if (degree == item.angle) {
				return item.text;
			}
		}
		return "";
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);	
		
		if (changed) {
			// Integer division happens before widening, so a width of 201 gives centerX 100;
			// radius is two thirds of the half-height.
			centerX = (right - left) / 2;
			centerY = (bottom - top) / 2;		
			radius = (centerY / 3D) * 2D;
			
			// Scan view instances
			items.clear();
			Resources resources = getResources();
			int index = 0;
			while (true) {
				// Stops at the first missing id, so a gap in the numbering leaves later views out
				// of the dial.
				int viewId = resources.getIdentifier(dialName + "_" + index, "id", context.getPackageName());
				if (viewId != 0) {
					DialItem item = new DialItem();
					View child = findViewById(viewId);
					item.view = child;					
					if (child instanceof TextView) {
						TextView textView = (TextView) child;
						item.text = textView.getText().toString();
					} else {
						// Non-text children must carry their label as a String tag; the cast fails
						// on any other tag type.
						item.text = (String) child.getTag();
					}
					items.add(item);					
					index++;
				} else {
					break;
				}
			}
									
			// Calculate initial angle of specified items
			this.angleStep = 360D / items.size();
			selectedIndex = 0;
			// Item 0 starts at 180 and the rest follow by angleStep, matching selectedIndex 0.
			double startAngle = 180D;
			Iterator iter = items.iterator();
			while (iter.hasNext()) {
				DialItem item = (DialItem) iter.next();				
				item.angle = startAngle % 360D;
				startAngle += angleStep;
			}
		}
		// Runs on every layout pass, so angles set by rotation are re-applied even when the size
		// did not change.
		layoutItems();
	}
	
	public void rotateAntiClockWise() {
		rotateItems(false);
	}
	
	public void rotateClockWise() {
		rotateItems(true);		
	}
}
