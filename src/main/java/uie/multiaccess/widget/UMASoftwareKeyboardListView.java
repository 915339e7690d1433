/*
 * Shows a list of strings as a strip of text items that slides so the selected item sits at the
 * middle of the view, stacked vertically in landscape and in a row otherwise. The add and remove
 * methods edit only the text list and post a relayout. The next onLayout then rebuilds every child
 * from the texts, resets the selection to 0 and centres it. moveUp and moveDown shift all items
 * one slot with a 300 ms animation and change selectedIndex, and setLayout restyles the selected
 * item's background.
 */
package uie.multiaccess.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import uie.multiaccess.AppResources;

/**
 * This class defines a custom list view encapsulated in one compound
 * layout view.
 *
 * @see FrameLayout
 */
public class UMASoftwareKeyboardListView extends FrameLayout
{
  /**
   * Pairs a child view with its current slot and the slot it held before the last move, which is
   * used to snap it back when a new move interrupts a running animation.
   */
  private class ListItem
  {
    public int previousLeft;
    public int previousTop;
    public int left;
    public int top;
    public View view;
  }

  private Context context;
  private String label;
  private boolean isLandscape = false;

  /**
   * Source strings. onLayout rebuilds the child views from these, so edits here show only after a
   * relayout.
   */
  private ArrayList texts;
  private ArrayList items;
  /**
   * Set in onLayout so that the selected item lands on the centre. offsetX is the first item's
   * left in portrait, and offsetY is added to every top in landscape.
   */
  private int offsetX;
  private int offsetY;
  private int selectedIndex;
  /**
   * Gap in pixels between neighbouring items, read from list_padding, or -1 when that attribute is
   * absent.
   */
  private double listPadding;

  private boolean needsRelayout;

  public UMASoftwareKeyboardListView (Context context, AttributeSet attrs)
  {
    super (context, attrs);

    setWillNotDraw (false);

    this.context = context;
    Configuration config = context.getResources().getConfiguration();
    if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      isLandscape = true;
    }

    label = (String) getTag();
    TypedArray a = context.obtainStyledAttributes (attrs, AppResources.styleable.diallistview);
    listPadding = (double )a.getDimensionPixelSize (AppResources.styleable.diallistview_list_padding,
					    -1);
    a.recycle();
    items = new ArrayList();
    texts = new ArrayList();
  }
  
  /**
   * Posts through a main-looper Handler, so it can be called from any thread. The runnable only
   * flags and requests layout; the rebuild itself happens in onLayout.
   */
  @SuppressWarnings(value={"NP_LOAD_OF_KNOWN_NULL_VALUE"})
  private void scheduleRelayout()
  {
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new Runnable() {
	public void run()
	{
	  needsRelayout = true;
	  requestLayout();
	  invalidate();
	}
      });
  }

  /**
   * Matches by view rather than by ListItem, so the temporary copies made in moveUp and moveDown
   * resolve to their real entry; returns -1 when no entry has that view.
   */
  private int indexOf (ListItem item)
  {
    Iterator iter = items.iterator();
    int i = 0;
    while (iter.hasNext()) {
      ListItem curItem = (ListItem )iter.next();
      if (curItem.view.equals (item.view)) {
	return i;
      }
      i++;
    }
    return -1;
  }

  /**
   * Places items end to end from offsetX and 0. With width 80 and padding 10, the lefts are
   * offsetX, offsetX+90, offsetX+180.
   */
  private void layoutItems()
  {
    int nextTop = 0;
    int nextLeft = offsetX;
    Iterator i = items.iterator();
    while (i.hasNext()) {
      final ListItem item = (ListItem )i.next();
      item.top = nextTop;
      item.left = nextLeft;
      setLayout (item);
      nextTop += (item.view.getHeight() + listPadding);
      nextLeft += (item.view.getWidth() + listPadding);
    }
  }

  /**
   * Landscape uses only top plus offsetY with x at 0, and portrait uses only left with y at 0. The
   * background is chosen from selectedIndex, so calling this after selectedIndex changes also
   * moves the highlight.
   */
  private void setLayout (ListItem item)
  {
    if (isLandscape) {
      item.view.layout (0, item.top + offsetY, item.view.getMeasuredWidth(), item.top + offsetY + item.view.getMeasuredHeight());
    } else {
      item.view.layout (item.left, 0, item.left + item.view.getMeasuredWidth(), item.view.getMeasuredHeight());
    }

    int drawable = AppResources.drawable.skb_list;
    if (selectedIndex == indexOf (item)) {
      drawable = AppResources.drawable.skb_list_selected;
    }
    ((ListItem )items.get (indexOf (item))).view.setBackgroundResource (drawable);
  }

  /**
   * Adds an item to this list.
   * @param text an item
   */
  public void addItem (String text)
  {
    texts.add (text);
    scheduleRelayout();
  }

  /**
   * Add multiple items to this list
   */
  public void addItems (ArrayList<String> items)
  {
    texts.addAll (items);
    scheduleRelayout();
  }

  /**
   * Lists and selection are cleared at once, but children are removed later on the main thread,
   * and no relayout is flagged.
   */
  @SuppressWarnings(value={"NP_LOAD_OF_KNOWN_NULL_VALUE"})
  public void clearItems()
  {
    selectedIndex = 0;
    items.clear();
    texts.clear();

    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new Runnable() {
        public void run()
        {
          removeAllViews();
        }
      });
  }
  
  public String getSelectedText()
  {
    // Throws IndexOutOfBoundsException when there are no items.
    return (String )((TextView )((ListItem )items.get (selectedIndex)).view).getText();
  }

  /**
   * Selects the previous item by sliding every item one slot forward (down or right); returns
   * false at index 0 without moving anything.
   */
  public boolean moveDown()
  {
    if (selectedIndex <= 0) {
      return false;
    }

    Iterator iter = items.iterator();
    while (iter.hasNext()) {
      final ListItem item = (ListItem )iter.next();
      item.previousTop = item.top;
      item.previousLeft = item.left;

      item.top += (item.view.getHeight() + listPadding);
      item.left += (item.view.getWidth() + listPadding);
      TranslateAnimation anim = new TranslateAnimation (0, (float) (item.view.getWidth() + listPadding), 0, 0);
      if (isLandscape) {
	anim = new TranslateAnimation (0, 0, 0, (float) (item.view.getHeight() + listPadding));
      }
      anim.setDuration (300);
      anim.setInterpolator (new DecelerateInterpolator());
      // Fill-after holds the shifted image until onAnimationEnd lays the view out at its new slot.
      // selectedIndex has changed by then, so the highlight follows.
      anim.setFillAfter (true);
      anim.setAnimationListener (new Animation.AnimationListener() {
	  @Override
	  public void onAnimationEnd (Animation animation)
	  {
	    item.view.setAnimation (null);
	    setLayout (item);
	  }

	  @Override
	  public void onAnimationRepeat (Animation animation)
	  {
	  }

	  @Override
	  public void onAnimationStart (Animation animation)
	  {
	  }
	});
      
      // An earlier move still animating is cancelled without its end callback, and the view is
      // snapped to previousTop/previousLeft, the slot that move was heading for.
      if (item.view.getAnimation() != null) {
	Animation a = item.view.getAnimation();
	a.setAnimationListener (null);
	item.view.clearAnimation();
	item.view.setAnimation (null);

	ListItem tmpItem = new ListItem();
	tmpItem.top = item.previousTop;
	tmpItem.left = item.previousLeft;
	tmpItem.view = item.view;
	setLayout (tmpItem);
      }

      item.view.startAnimation (anim);
    }

    selectedIndex--;
    
    return true;
  }

  /**
   * Mirror of moveDown: slides items back to select the next one. With no items, size()-1 is -1,
   * so it returns false.
   */
  public boolean moveUp()
  {
    if (selectedIndex >= items.size() - 1) {
      return false;
    }

    Iterator iter = items.iterator();
    while (iter.hasNext()) {
      final ListItem item = (ListItem )iter.next();
      item.previousTop = item.top;
      item.previousLeft = item.left;
      item.top -= (item.view.getHeight() + listPadding);
      item.left -= (item.view.getWidth() + listPadding);
      TranslateAnimation anim = new TranslateAnimation (TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, (float )(-1 * (item.view.getWidth() + listPadding)),
							TranslateAnimation.ABSOLUTE, 0,
							TranslateAnimation.ABSOLUTE, 0);
      if (isLandscape) {
	anim = new TranslateAnimation (TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0,
				       TranslateAnimation.ABSOLUTE, 0,
				       TranslateAnimation.ABSOLUTE, (float )(-1 * (item.view.getHeight() + listPadding)));
      }
      anim.setDuration (300);
      anim.setInterpolator (new DecelerateInterpolator());
      anim.setFillAfter (true);
      anim.setAnimationListener (new Animation.AnimationListener() {
	  @Override
	  public void onAnimationEnd (Animation animation)
	  {
	    item.view.setAnimation (null);
	    setLayout (item);
	  }

	  @Override
	  public void onAnimationRepeat (Animation animation)
	  {
	  }

	  @Override
	  public void onAnimationStart (Animation animation)
	  {
	  }
	});
      
      if (item.view.getAnimation() != null) {
	Animation a = item.view.getAnimation();
	a.setAnimationListener (null);
	item.view.clearAnimation();
	item.view.setAnimation (null);

	ListItem tmpItem = new ListItem();
	tmpItem.top = item.previousTop;
	tmpItem.left = item.previousLeft;
	tmpItem.view = item.view;
	setLayout (tmpItem);
      }

      item.view.startAnimation (anim);
    }

    selectedIndex++;

    return true;
  }

  @Override
  protected void onLayout (boolean changed,
			   int left,
			   int top,
			   int right,
			   int bottom)
  {
    super.onLayout (changed, left, top, right, bottom);
    // A change in this view's bounds also rebuilds the children and resets the selection, not only
    // a posted relayout.
    if (changed || needsRelayout) {
      needsRelayout = false;
      removeAllViews();
      items.clear();
      selectedIndex = 0;
      Iterator iter = texts.iterator();
      while (iter.hasNext()) {
	TextView view = (TextView )LayoutInflater.from (context).inflate (AppResources.layout.skb_list_item, this, false);
	view.setText ((String )iter.next());
	addView (view);
	ListItem item = new ListItem();
	item.view = view;
	items.add (item);
      }
    }

    if (items.size() > 0) {
      int itemH = ((ListItem)items.get (0)).view.getHeight();
      int itemW = ((ListItem)items.get (0)).view.getWidth();
      // Example: height 300, item height 40, padding 10, selectedIndex 2 gives offsetY = 150 - (20
      // + 2*50) = 30, so item 2's top is 100+30 = 130 and its middle is 150.
      int center = (bottom - top) / 2;
      offsetY = center - ((itemH / 2) + (selectedIndex * (itemH + (int )listPadding)));
      // Horizontally the selected item is centred in the same way.
      offsetX = (right - left) / 2 - ((itemW / 2) + (selectedIndex * (itemW + (int )listPadding)));
      layoutItems();
    }
  }

  public void removeItem (int position)
  {
    texts.remove (position);
    scheduleRelayout();
  }
}
