/*
 * Moves a cursor view and a translucent highlight box so they follow keyboard-style focus inside a
 * chosen view subtree, and steps that focus by a count in a given direction. setFocusRoot must be
 * called first: it re-parents the cursor and highlight into the root's top-level view, clears the
 * current focus and collects the subtree's focusable views. For ListView and GridView roots,
 * moveFocus works by adapter position, scrolling the target toward the middle and giving it a
 * click listener that forwards to performItemClick. For other roots, it cycles through the
 * collected focusables for forward and backward moves, and uses FocusFinder for up and down. Focus
 * changes made here go through onGlobalFocusChanged, which stores the new focus, animates the
 * cursor and places the highlight; pushState and popState save and restore root/focus pairs.
 */
package uie.multiaccess.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import uie.multiaccess.AppResources;
import uie.multiaccess.service.UMAWindowManager;
import uie.multiaccess.util.UMALog;

public class UMAFocusManager implements ViewTreeObserver.OnGlobalFocusChangeListener {

	private static int paddingY, paddingX;

	/**
	 * Drawn marker that tracks the focused view; it is removed from its old parent and added to
	 * the root's top-level view on every setFocusRoot.
	 */
	private CursorView cursor;
	private FrameLayout overlay;

	private View currentFocus;
	/**
	 * Box drawn 14 px inside the focused view's edges; it starts GONE and is shown only through
	 * setHighlight(true).
	 */
	private View highlight;

	/**
	 * Filled by setFocusRoot in forward focus order and cleared on each call;
	 * indexOf(currentFocus) in moveFocus gives the starting point for cyclic stepping.
	 */
	private ArrayList focusables = new ArrayList();
	/**
	 * Each entry is a two-element list holding the focus root at index 0 and the focused view at
	 * index 1, as written by pushState.
	 */
	private Stack stateStack = new Stack();
	private FocusFinder focusFinder = FocusFinder.getInstance();

	private ViewGroup focusRoot;
	/**
	 * Adapter position of the focused item when the root is a ListView or GridView; setFocusRoot
	 * resets it to 0.
	 */
	private int focusedPosition;

	public UMAFocusManager(Context context) {
		// The cursor's size padding starts from the static fields; setPadding replaces it later.
		cursor = new CursorView(context, new Point(paddingX, paddingY));
		highlight = new FrameLayout(context);

		// Zero-size params keep the cursor and highlight from taking space until they are first
		// positioned.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(0, 0);
		cursor.setLayoutParams(lp);
		highlight.setLayoutParams(lp);

		// translucent white
		highlight.setBackgroundColor(0x33FFFFFF);
		highlight.setVisibility(View.GONE);

		overlay = new FrameLayout(context);
		overlay.setBackgroundColor(Color.TRANSPARENT);
		overlay.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Needs a non-null currentFocus, which onGlobalFocusChanged sets just before calling this.
	 * Position is the window location minus the top-level view's padding, inset 14 px on every
	 * side: a 200x100 view at (50,300) with no root padding gives a 172x72 box at (64,314).
	 */
	private void updateHighlight() {

		int[] loc = new int[2];
		currentFocus.getLocationInWindow(loc);
		View v = currentFocus.getRootView();
		loc[0] -= v.getPaddingLeft();
		loc[1] -= v.getPaddingTop();
		int padding = 14;

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(currentFocus.getMeasuredWidth() - padding * 2, currentFocus.getMeasuredHeight() - padding * 2);
		lp.leftMargin = loc[0] + padding;
		lp.topMargin = loc[1] + padding;
		highlight.setLayoutParams(lp);
	}

	private static String directionToString(int direction) {
		switch (direction) {
		case View.FOCUS_BACKWARD:
			return "BACKWARD";

		case View.FOCUS_UP:
			return "UP";

		case View.FOCUS_FORWARD:
			return "FORWARD";

		case View.FOCUS_LEFT:
			return "LEFT";

		case View.FOCUS_RIGHT:
			return "RIGHT";

		case View.FOCUS_DOWN:
			return "DOWN";

		default:
			return "UNKNOWN";
		}
	}

	/**
	 * Only valid for ListView roots because of the cast. An out-of-range start wraps: with 10
	 * items, 10 becomes 0 and -1 becomes 9. It then steps +1 for FORWARD and -1 for any other
	 * direction, wrapping at both ends, and returns the first focusable item. It returns -1 for an
	 * empty adapter or after a full lap with nothing focusable. Off-screen items are checked on a
	 * fresh adapter view.
	 */
	private int findNextFocusablePosition(int desiredPosition, int direction) {
		ListView av = (ListView) focusRoot;
		int count = av.getAdapter().getCount();
		if (count == 0) {
			return -1;
		}

		// check if desired position is in range
		if (desiredPosition >= count) {
			desiredPosition = 0;
		} else if (desiredPosition < 0) {
			desiredPosition = count - 1;
		}

		int add = direction == View.FOCUS_FORWARD ? 1 : -1;

		// start looking at the desired position
		int position = desiredPosition;
		do {
			boolean focusable = getViewFromListViewByPosition(position, av).isFocusable();
			if (focusable) {
				return position;
			}
			position += add;

			// check range
			if (position >= count) {
				position = 0;
			} else if (position < 0) {
				position = count - 1;
			}

		} while (position != desiredPosition);

		// no focusable view on this listview
		return -1;
	}

	/**
	 * LEFT and RIGHT recurse as BACKWARD and FORWARD, so the grid only moves linearly by count
	 * items. UP, DOWN and other directions return false. It returns true once the move is done or
	 * scheduled, even if the target view is never found.
	 */
	private boolean moveFocusInGrid(int count, int direction) {

		if (!(focusRoot instanceof GridView)) {
			return false;
		}

		GridView gv = (GridView) focusRoot;
		int desiredPosition = this.focusedPosition;

		switch (direction) {
		case View.FOCUS_LEFT:
			return moveFocusInGrid(count, View.FOCUS_BACKWARD);
		case View.FOCUS_RIGHT:
			return moveFocusInGrid(count, View.FOCUS_FORWARD);

		case View.FOCUS_FORWARD:
			desiredPosition += count;
			break;

		case View.FOCUS_BACKWARD:
			desiredPosition -= count;
			break;

		case View.FOCUS_DOWN:
			return false;

		case View.FOCUS_UP:
			return false;

		default:
			return false;
		}

		int adapterCount = gv.getAdapter().getCount();
		int currentFirst = gv.getFirstVisiblePosition();
		int currentLast = gv.getLastVisiblePosition();
		int currentRange = currentLast - currentFirst + 1;
		int nbColumn = gv.getNumColumns();
		// Visible rows are rounded up and the center row is the upper middle one: 13 visible items
		// in 3 columns give 5 rows and center 3, while 12 give 4 rows and center 2.
		int remainder = currentRange % nbColumn;
		int lowestRowNumber = currentRange / nbColumn + (remainder == 0 ? 0 : 1);
		int remainderLowest = lowestRowNumber % 2;
		int center = remainderLowest == 0 ? lowestRowNumber / 2 : lowestRowNumber / 2 + 1;
		int desiredHighestPosition = -1; // position to select first so that the grid scrolls; -1 if no scrolling is needed
		int nextPosition = 0; // position that receives the focus
		// desiredCenterPosition is the last item of the center row: center 2, 3 columns and first
		// visible 0 give 5.
		int centerRowCount = center * nbColumn;
		int desiredCenterPosition = centerRowCount - 1 + currentFirst;

		// Moving past the end leaves nextPosition at 0 and selects 0, so focus wraps to the first
		// item.
		if (desiredPosition >= adapterCount) { // past the end: wrap to the first item
			desiredHighestPosition = 0;
		} else if (desiredPosition < 0) { // before the start: wrap to the last item
			nextPosition = adapterCount - 1;
			desiredHighestPosition = nextPosition;
		} else if (desiredPosition <= currentFirst) {
			nextPosition = desiredPosition;
			desiredHighestPosition = desiredPosition - nbColumn * (center - 1);
			if (desiredHighestPosition < 0) {
				desiredHighestPosition = 0;
			}
		} else if (desiredPosition <= currentLast - nbColumn) { // scroll only when the focus leaves the center row
			nextPosition = desiredPosition;
			int rowDifference = Math.abs(desiredCenterPosition - desiredPosition) / nbColumn;
			int rowDifferenceOld = Math.abs(desiredCenterPosition - this.focusedPosition) / nbColumn;
			if (!(rowDifference == 0 && rowDifferenceOld == 0 && desiredPosition <= desiredCenterPosition)) {
				boolean scroll = direction == View.FOCUS_FORWARD ? adapterCount - 1 > currentLast : currentFirst > 0;
				if (scroll) {
					desiredHighestPosition = desiredPosition - nbColumn * (center - 1);
				}
			}
		} else {
			// A target in the bottom visible row always asks to scroll. If the computed selection
			// is negative, the non-scrolling branch below is used instead.
			nextPosition = desiredPosition;
			desiredHighestPosition = desiredPosition - nbColumn * (center - 1);
		}

		final int targetPosition = nextPosition;

		// setSelection jumps first. The posted runnable runs after the re-layout and
		// smooth-scrolls the target to vertical center (offset height/2 - childHeight/2, 1 ms).
		// The delayed runnable looks the target up again, because scrolling changes which child
		// holds which position.
		if (desiredHighestPosition >= 0) {
			gv.setSelection(desiredHighestPosition);
			gv.post(new Runnable() {

				@Override
				public void run() {
					GridView gv = (GridView) focusRoot;
					View view = gv.getChildAt(targetPosition - gv.getFirstVisiblePosition());
					if (view != null) {
						int height = gv.getHeight();
						int childHeight = view.getHeight();
						gv.smoothScrollToPositionFromTop(targetPosition, height / 2 - childHeight / 2, 1);
					}
				}
			});

			gv.postDelayed(new Runnable() {

				@Override
				public void run() {
					GridView gv = (GridView) focusRoot;
					View actualView = gv.getChildAt(targetPosition - gv.getFirstVisiblePosition());
					if (actualView != null) {
						if (currentFocus != null) {
							currentFocus.setOnClickListener(null);
						}
						// Re-collects focusables for the rows now on screen and re-parents the
						// cursor. It also sets currentFocus to null and focusedPosition to 0,
						// which is why focusedPosition is written again afterward.
						setFocusRoot(focusRoot);
						actualView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								GridView g = (GridView) focusRoot;
								g.performItemClick(v, targetPosition, v.getId());

							}
						});
						if (currentFocus != null) {
							currentFocus.setOnClickListener(null);
						}
						onGlobalFocusChanged(currentFocus, actualView);
						currentFocus.requestFocus();
						focusedPosition = targetPosition;
					}
				}
			}, 3L);

		} else {
			// Child indexes count from the first visible position, so position 14 with first
			// visible 12 is child 2.
			View view = gv.getChildAt(targetPosition - currentFirst);

			// focus directly unless the grid has to be scrolled first

			if ((view == null || currentFirst != 0) && gv.getLastVisiblePosition() != gv.getCount() - 1) {
				if (view != null) {
					view.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							GridView gv = (GridView) focusRoot;
							gv.performItemClick(v, targetPosition, v.getId());
						}
					});
					if (currentFocus != null) {
						currentFocus.setOnClickListener(null);
					}
					onGlobalFocusChanged(currentFocus, view);
					currentFocus.requestFocus();
					focusedPosition = targetPosition;
				}
				return true;
			}

			// Otherwise the target is centered first and then focused 3 ms later, so the cursor
			// measures it at its scrolled location.
			int height = gv.getHeight();
			int childHeight = view.getHeight();
			gv.smoothScrollToPositionFromTop(targetPosition, height / 2 - childHeight / 2, 1);
			gv.postDelayed(new Runnable() {

				@Override
				public void run() {
					GridView gv = (GridView) focusRoot;
					View view = gv.getChildAt(targetPosition - gv.getFirstVisiblePosition());

					if (view != null) {
						view.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								GridView g = (GridView) focusRoot;
								g.performItemClick(v, targetPosition, v.getId());
							}
						});
						if (currentFocus != null) {
							currentFocus.setOnClickListener(null);
						}
						onGlobalFocusChanged(currentFocus, view);
						currentFocus.requestFocus();
						focusedPosition = targetPosition;
					}
				}
			}, 3L);
		}

		return true;
	}

	/**
	 * LEFT and RIGHT map to BACKWARD and FORWARD; other directions return false. Unlike the grid,
	 * it first skips to the nearest focusable item, which findNextFocusablePosition also wraps
	 * into the adapter's range. It returns false only when no item is focusable.
	 */
	private boolean moveFocusInList(int count, int direction) {

		if (!(focusRoot instanceof ListView)) {
			return false;
		}

		ListView lv = (ListView) focusRoot;
		int desiredPosition = this.focusedPosition;

		switch (direction) {
		case View.FOCUS_LEFT:
			return moveFocusInList(count, View.FOCUS_BACKWARD);
		case View.FOCUS_RIGHT:
			return moveFocusInList(count, View.FOCUS_FORWARD);

		case View.FOCUS_FORWARD:
			desiredPosition += count;
			break;

		case View.FOCUS_BACKWARD:
			desiredPosition -= count;
			break;

		default:
			return false;
		}

		// find next focusable view in desiredPosition
		desiredPosition = findNextFocusablePosition(desiredPosition, direction);
		if (desiredPosition == -1) {
			return false;
		}

		int desiredHighestPosition = -1; // -1 if the list doesn't scroll; otherwise the position to select first
		int nextPosition = 0; // position that receives the focus
		int numbOfItems = lv.getAdapter().getCount();
		int firstVisiblePosition = lv.getFirstVisiblePosition();
		int lastVisiblePosition = lv.getLastVisiblePosition();
		int currentRange = lastVisiblePosition - firstVisiblePosition + 1;
		// Center is the upper middle visible row: visible 10..16 gives range 7, center 4 and
		// centerPosition 13.
		int remainder = currentRange % 2;
		int center = remainder == 0 ? currentRange / 2 : currentRange / 2 + 1;
		int centerPosition = firstVisiblePosition + center - 1; // since the first element is shown at index 0

		if (desiredPosition < numbOfItems) { // element is within the adapter
			if (desiredPosition >= 0) {
				// At or above the first visible row, selection starts center-1 items earlier,
				// clamped at 0: desired 10 with center 4 selects 7.
				if (desiredPosition <= firstVisiblePosition) { // element is at the beginning
					desiredHighestPosition = desiredPosition - (center - 1);
					if (desiredHighestPosition < 0) {
						desiredHighestPosition = 0;
					}
					nextPosition = desiredPosition;
				} else {
					// scroll if the element is at the end, or if it moves past the center row while the list can scroll further
					boolean scroll = direction == View.FOCUS_FORWARD ? numbOfItems - 1 > lastVisiblePosition : firstVisiblePosition > 0;
					// Because && binds tighter than ||, reaching the last visible row scrolls even
					// when scroll is false. Moving beyond the center row's top, below it going
					// forward or above it going backward, scrolls only when scroll is true.
					if (desiredPosition >= lastVisiblePosition
							|| (direction == View.FOCUS_FORWARD && lv.getChildAt(desiredPosition - firstVisiblePosition).getTop() > lv.getChildAt(centerPosition - firstVisiblePosition).getTop()
									|| direction == View.FOCUS_BACKWARD
											&& lv.getChildAt(desiredPosition - firstVisiblePosition).getTop() < lv.getChildAt(centerPosition - firstVisiblePosition).getTop())
									&& scroll) {
						desiredHighestPosition = desiredPosition - (center - 1);
					}
					nextPosition = desiredPosition;
				}
			} else {
				nextPosition = numbOfItems - 1;
				desiredHighestPosition = nextPosition;
			}
		} else { // element is past the end of the adapter
			desiredHighestPosition = nextPosition;
		}

		final int targetPosition = nextPosition;

		// handle scrollbar or internal element focusing if there's no scrollbar (desiredHighestPosition == -1)
		if (desiredHighestPosition >= 0) {
			lv.setSelection(desiredHighestPosition);
			View view = lv.getChildAt(targetPosition - lv.getFirstVisiblePosition());
			if (view != null) {
				int height = lv.getHeight();
				int childHeight = view.getHeight();
				lv.setSelectionFromTop(targetPosition, height / 2 - childHeight / 2);
			}
			lv.post(new Runnable() {

				@Override
				public void run() {
					ListView lv = (ListView) focusRoot;
					View actualView = lv.getChildAt(targetPosition - lv.getFirstVisiblePosition());
					if (actualView != null) {
						if (currentFocus != null) {
							currentFocus.setOnClickListener(null);
						}
						setFocusRoot(focusRoot);
						actualView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								ListView lv = (ListView) focusRoot;
								lv.performItemClick(v, targetPosition, v.getId());

							}
						});
						if (currentFocus != null) {
							currentFocus.setOnClickListener(null);
						}
						onGlobalFocusChanged(currentFocus, actualView);
						currentFocus.requestFocus();
						focusedPosition = targetPosition;
					}
				}
			});

		} else {
			// No scrolling is needed, so the target is centered and focused immediately.
			View view = lv.getChildAt(targetPosition - firstVisiblePosition);
			if (view != null) {

				int height = lv.getHeight();
				int childHeight = view.getHeight();
				lv.setSelectionFromTop(targetPosition, height / 2 - childHeight / 2);

				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ListView lv = (ListView) focusRoot;
						lv.performItemClick(v, targetPosition, v.getId());
					}
				});
				if (currentFocus != null) {
					currentFocus.setOnClickListener(null);
				}
				onGlobalFocusChanged(currentFocus, view);
				currentFocus.requestFocus();
				focusedPosition = targetPosition;
			}
		}

		return true;
	}

	/**
	 * Adds the cursor and highlight through the service window manager. A later setFocusRoot
	 * removes them from that parent and adds them under the root's top-level view.
	 */
	public void attach(UMAWindowManager wm) {
		wm.addView(cursor);
		wm.addView(highlight);
	}

	public View getCurrentFocus() {
		return currentFocus;
	}

	public View getFocusRoot() {
		return focusRoot;
	}

	/**
	 * A visible position returns its attached child: first visible 20 with 8 children covers
	 * 20..27. Any other position returns a new, unattached view built by the adapter.
	 */
	public View getViewFromListViewByPosition(int position, ListView listView) {
		int firstListItemPosition = listView.getFirstVisiblePosition();
		int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

		if (position >= firstListItemPosition && position <= lastListItemPosition) {
			return listView.getChildAt(position - firstListItemPosition);
		}

		return listView.getAdapter().getView(position, null, listView);
	}

	/**
	 * Must run on the main thread, after setFocusRoot, with at least one focusable collected;
	 * otherwise it logs and returns false. It returns true for every handled direction, even when
	 * focus doesn't change.
	 */
	public boolean moveFocus(int count, int direction) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			UMALog.w("moveFocus must be called on main thread");
			return false;
		}
		if (focusRoot == null) {
			UMALog.w("setFocusRoot must be called first");
			return false;
		}

		if (focusables.size() == 0) {
			UMALog.w("no focusable views");
			return false;
		}

		UMALog.d("%d (%s)", count, directionToString(direction));

		if (focusRoot instanceof ListView) {
			return moveFocusInList(count, direction);
		} else if (focusRoot instanceof GridView) {
			return moveFocusInGrid(count, direction);
		}

		View nextFocus = null;
		// -1 when nothing is focused or the focus is outside the collected list, so forward starts
		// at index 0 and backward at the last index.
		int currentIndex = focusables.indexOf(currentFocus);

		switch (direction) {
		case View.FOCUS_BACKWARD: {
			int i = (currentIndex < 0 ? focusables.size() : currentIndex) - 1;
			int hidden = 0;
			// count drops only on VISIBLE views, and hidden counts consecutive non-visible ones; a
			// full lap of hidden views ends with null. Reaching the current focus stops early.
			// Example: 5 views, current index 1, forward count 2, index 3 hidden: visits 2, 3,
			// then 4 and ends on index 4.
			while (count > 0) {
				if (hidden == focusables.size()) {
					nextFocus = null;
					break;
				}
				// Adding the size before the modulo keeps the index non-negative: -1 becomes
				// size-1.
				i = (i + focusables.size()) % focusables.size();
				nextFocus = (View) focusables.get(i);
				if (nextFocus == currentFocus) {
					break;
				}
				if (nextFocus.getVisibility() == View.VISIBLE) {
					count--;
					hidden = 0;
				} else {
					hidden++;
				}
				i--;
			}
		}
			break;

		case View.FOCUS_FORWARD: {
			int i = currentIndex + 1;
			int hidden = 0;
			while (count > 0) {
				if (hidden == focusables.size()) {
					nextFocus = null;
					break;
				}
				i %= focusables.size();
				nextFocus = (View) focusables.get(i);
				if (nextFocus == currentFocus) {
					break;
				}
				if (nextFocus.getVisibility() == View.VISIBLE) {
					count--;
					hidden = 0;
				} else {
					hidden++;
				}
				i++;
			}
		}
			break;

		case View.FOCUS_LEFT:
			return moveFocus(count, View.FOCUS_BACKWARD);

		case View.FOCUS_RIGHT:
			return moveFocus(count, View.FOCUS_FORWARD);

		case View.FOCUS_DOWN:
		case View.FOCUS_UP:
			// Spatial search by the platform's FocusFinder within the root; it may return null,
			// leaving focus unchanged.
			nextFocus = focusFinder.findNextFocus(focusRoot, currentFocus, direction);
			break;

		default:
			UMALog.w("unknown direction");
			return false;
		}

		// onGlobalFocusChanged sets currentFocus to nextFocus first, so requestFocus is called on
		// the new view.
		if (nextFocus != null && nextFocus != currentFocus) {
			onGlobalFocusChanged(currentFocus, nextFocus);
			currentFocus.requestFocus();
		}
		return true;
	}

	/**
	 * This method is called when the focus of a view has been changed
	 * 
	 * @param oldFocus
	 *            The previous focused view, which was having focus.
	 * @param newFocus
	 *            The newly focused view, which now has focus.
	 */
	@Override
	public void onGlobalFocusChanged(View oldFocus, View newFocus) {
		// A null new focus is ignored. The cursor move is posted to the target, while the
		// highlight is placed at once.
		if (newFocus != null) {
			cursor.moveTo(newFocus);
			this.currentFocus = newFocus;
			updateHighlight();
			if (focusRoot != null) {
				focusRoot.invalidate();
			}
		}
	}

	/**
	 * An empty stack is a no-op. Restoring the root resets and re-collects focusables before the
	 * saved view is refocused.
	 */
	public void popState() {
		if (stateStack.size() > 0) {
			List states = (List) stateStack.pop();
			setFocusRoot((ViewGroup) states.get(0));
			requestFocusForView((View) states.get(1));
		}
	}

	/**
	 * currentFocus may be null. popState then passes null to requestFocusForView, which returns
	 * false without moving focus.
	 */
	public void pushState() {
		List states = new ArrayList();
		states.add(focusRoot);
		states.add(currentFocus);
		stateStack.push(states);
	}

	/**
	 * Acts only on null or focusable views. For list and grid roots it rejects null or views
	 * scrolled above the top (getTop() < 0), maps the view to its adapter position, moves the
	 * click listener onto it and records focusedPosition. It returns true only when the view is
	 * among the collected focusables, but still focuses a non-null view that isn't.
	 */
	public boolean requestFocusForView(View view) {
		if (view == null || view.isFocusable()) {
			if (focusRoot instanceof ListView || focusRoot instanceof GridView) {
				if (view == null || view.getTop() < 0) {
					UMALog.w("Request view is null");
					return false;
				}
				final AbsListView listView = (AbsListView) focusRoot;
				final int position = listView.getPositionForView(view);
				if (currentFocus != null) {
					currentFocus.setOnClickListener(null);
				}
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							listView.performItemClick(v, position, v.getId());
						} catch (NullPointerException e) {
							UMALog.w("Parent of view is null");
						}
					}
				});
				focusedPosition = position;
			}
			if (focusables != null && focusables.indexOf(view) != -1) {
				view.requestFocus();
				onGlobalFocusChanged(currentFocus, view);
				return true;
			} else {
				if (view != null) {
					view.requestFocus();
					onGlobalFocusChanged(currentFocus, view);
				}
			}
		}
		return false;
	}

	/**
	 * A view can have only one parent, so the cursor and highlight are removed before being added
	 * under the new root's top-level view. The state is then cleared, and focusables are collected
	 * with FOCUSABLES_ALL, which also includes views focusable only outside touch mode.
	 */
	public boolean setFocusRoot(ViewGroup root) {
		if (root == null) {
			UMALog.w("A root view must not be null");
			return false;
		}
		// Stops any running cursor animation before the cursor leaves its parent.
		cursor.clearAnimation();
		if (cursor.getParent() != null) {
			((ViewGroup) cursor.getParent()).removeView(cursor);
		}
		if (highlight.getParent() != null) {
			((ViewGroup) highlight.getParent()).removeView(highlight);
		}
		if (root.getRootView() != null) {
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			((ViewGroup) root.getRootView()).addView(cursor);
			((ViewGroup) root.getRootView()).addView(highlight);
		}

		currentFocus = null;
		focusedPosition = 0;
		focusables.clear();

		focusRoot = root;
		focusRoot.addFocusables(focusables, View.FOCUS_FORWARD, View.FOCUSABLES_ALL);

		return true;
	}

	public void setHighlight(boolean on) {
		highlight.setVisibility(on ? View.VISIBLE : View.GONE);
	}

	public void setPadding(Point padding) {
		cursor.updatePadding(padding);
	}

	/**
	 * Hiding clears the cursor animation. While the cursor is not VISIBLE, moveTo places it by
	 * jumping instead of animating.
	 */
	public void setVisibility(int visibility) {
		switch (visibility) {
		case View.INVISIBLE:
		case View.GONE:
			cursor.clearAnimation();
			break;
		}

		cursor.setVisibility(visibility);
	}

	/**
	 * view that follows the current focus
	 */
	private static class CursorView extends View {
		/**
		 * Added to the target's width and height to size the cursor. It holds the Point given to
		 * the constructor or setPadding.
		 */
		private Point padding;

		public CursorView(Context context, Point padding) {
			super(context);
			this.padding = padding;
			setBackgroundResource(AppResources.drawable.cursor);
			setLayoutParams(new FrameLayout.LayoutParams(0, 0));
		}

		/**
		 * Posted to the target so it reads the target's measurements after layout. The cursor
		 * jumps when it has never been measured or is not visible; otherwise it animates.
		 */
		public void moveTo(final View target) {
			target.post(new Runnable() {
				@Override
				public void run() {
					if (CursorView.this.getMeasuredHeight() == 0 || getVisibility() != View.VISIBLE) {
						int[] loc = new int[2];
						target.getLocationInWindow(loc);
						View v = target.getRootView();
						loc[0] -= v.getPaddingLeft();
						loc[1] -= v.getPaddingTop();
						FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(target.getMeasuredWidth() + padding.x, target.getMeasuredHeight() + padding.y);
						lp.leftMargin = loc[0];
						lp.topMargin = loc[1];
						setLayoutParams(lp);
						requestLayout();

					} else {
						Animation a = new CursorAnimation(CursorView.this, target);
						a.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {
							}

							@Override
							public void onAnimationRepeat(Animation animation) {
							}

							@Override
							public void onAnimationEnd(Animation animation) {
								// By now the last transformation has written the final size and
								// margins into the layout params, so the cursor stays at the
								// target.
								clearAnimation();
							}
						});
						startAnimation(a);
					}
				}
			});
		}

		public void updatePadding(Point padding) {
			this.padding = padding;
		}

		/**
		 * move view to position of target
		 */
		private class CursorAnimation extends Animation {
			/**
			 * Start values come from the cursor's current margins and measured size; end values
			 * are the target's window location and size plus padding.
			 */
			private int[] startPos = new int[2];
			private int[] endPos = new int[2];

			private int[] startSize = new int[2];
			private int[] endSize = new int[2];

			private View source;

			public CursorAnimation(View source, View target) {
				this.source = source;

				if (CursorView.this.getLayoutParams() instanceof FrameLayout.LayoutParams) {
					FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) CursorView.this.getLayoutParams();
					if (lp != null) {
						startPos[0] = lp.leftMargin;
						startPos[1] = lp.topMargin;
					}
				}

				// Adjusted for the top-level view's padding, like moveTo and updateHighlight, so
				// all three use the same coordinates.
				target.getLocationInWindow(endPos);
				View v = CursorView.this.getRootView();
				endPos[0] -= v.getPaddingLeft();
				endPos[1] -= v.getPaddingTop();

				startSize[0] = source.getMeasuredWidth();
				startSize[1] = source.getMeasuredHeight();

				endSize[0] = target.getMeasuredWidth() + padding.x;
				endSize[1] = target.getMeasuredHeight() + padding.y;

				setInterpolator(new LinearInterpolator());
				setFillAfter(true);
				setDuration(180);
			}

			@Override
			protected void applyTransformation(float t, Transformation transformation) {
				// Linear blend from start to end: x from 100 to 300 at t = 0.25 gives 150. The
				// same applies to y, width and height.
				int x = (int) (startPos[0] + (endPos[0] - startPos[0]) * t);
				int y = (int) (startPos[1] + (endPos[1] - startPos[1]) * t);
				int w = (int) (startSize[0] + (endSize[0] - startSize[0]) * t);
				int h = (int) (startSize[1] + (endSize[1] - startSize[1]) * t);

				// The values are written into the cursor's layout params in place, and the cast
				// expects FrameLayout params, as set in the constructor and moveTo.
				if (source.getLayoutParams() != null) {
					source.getLayoutParams().width = w;
					source.getLayoutParams().height = h;
					((FrameLayout.LayoutParams) source.getLayoutParams()).leftMargin = x;
					((FrameLayout.LayoutParams) source.getLayoutParams()).topMargin = y;
				}

				source.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		}
	}
}
