/*
 * Abstract base for route summaries that Gson fills from the JSON keys named by the SerializedName
 * annotations. Distance, time, priority and transport default to EMPTY (-1) until they are set or
 * parsed. The creator type is stored as an int and turned back into CreateFrom when read. Each
 * subclass supplies a RouteSearchIdentifier built from priority and index, and the same-route list
 * holds such identifiers for other results.
 */
package com.sysazo.components.routesearch.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public abstract class NTRouteSummary
  implements Parcelable
{
  public static final int EMPTY = -1;
  static final String PROPERTY_TRANSPORT = "Transport";
  private static final String TAG = NTRouteSummary.class.getSimpleName();
  /**
   * Holds the int code of CreateFrom; the no-argument constructor leaves it at 0, which matches no
   * constant, so getCreaterType then returns UNKNOWN.
   */
  @SerializedName("CreateFrom")
  private int mCreatorType;
  @SerializedName("Distance")
  private int mDistance = -1;
  @SerializedName("Index")
  protected int mIndex = 0;
  @SerializedName("Priority")
  protected int mPriority = -1;
  @SerializedName("Guide")
  private NTGuideSummary mGuideSummary;
  @SerializedName("RouteId")
  private String mRouteID = "";
  /**
   * Elements are declared with the abstract identifier type, so Gson needs the adapter from
   * NTRouteSummarySerializer to choose a concrete class when reading this list.
   */
  @SerializedName("SameRoute")
  private List<RouteSearchIdentifier> mSameRouteList = new ArrayList();
  @SerializedName("Time")
  private int mTime = -1;
  @SerializedName("Transport")
  protected int mTransport = -1;
  
  public NTRouteSummary()
  {
    this.mPriority = -1;
  }
  
  public NTRouteSummary(CreateFrom createFrom)
  {
    this.mCreatorType = createFrom.getValue();
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public CreateFrom getCreaterType()
  {
    return CreateFrom.getName(this.mCreatorType);
  }
  
  public int getDistance()
  {
    return this.mDistance;
  }
  
  public NTGuideSummary getGuideSummary()
  {
    return this.mGuideSummary;
  }
  
  public abstract RouteSearchIdentifier getIdentifier();
  
  @Deprecated
  public int getPriority()
  {
    return this.mPriority;
  }
  
  public String getRouteId()
  {
    return this.mRouteID;
  }
  
  @Deprecated
  public List<Integer> getSamePriority()
  {
    // Builds a fresh list of each same-route identifier's priority, in list order; a null list
    // gives an empty result.
    ArrayList list = new ArrayList();
    if (this.mSameRouteList != null)
    {
      Iterator iterator = this.mSameRouteList.iterator();
      while (iterator.hasNext()) {
        list.add(Integer.valueOf(((RouteSearchIdentifier)iterator.next()).getPriority()));
      }
    }
    return list;
  }
  
  public List<RouteSearchIdentifier> getSameRouteSearchIdentifierList()
  {
    // Copies into a new list, so callers can modify the result without changing this summary; a
    // null list gives an empty result.
    ArrayList list = new ArrayList();
    if (this.mSameRouteList != null) {
      list.addAll(this.mSameRouteList);
    }
    return list;
  }
  
  public int getTime()
  {
    return this.mTime;
  }
  
  public int getTransport()
  {
    return this.mTransport;
  }
  
  public void setCreaterType(CreateFrom createFrom)
  {
    this.mCreatorType = createFrom.getValue();
  }
  
  public void setDistance(int distance)
  {
    this.mDistance = distance;
  }
  
  public void setIndex(int index)
  {
    this.mIndex = index;
  }
  
  public void setPriority(int priority)
  {
    this.mPriority = priority;
  }
  
  public void setRouteId(String routeId)
  {
    this.mRouteID = routeId;
  }
  
  public void setTime(int time)
  {
    this.mTime = time;
  }
  
  public void setTransport(int transport)
  {
    this.mTransport = transport;
  }
  
  public void writeToParcel(Parcel parcel, int flags) {}
  
  public static enum CreateFrom
  {
    UNKNOWN(-1),
    OFFLINE(1),
    ONLINE(2);
    
    private int mValue = 0;
    
    private CreateFrom(int value)
    {
      this.mValue = value;
    }
    
    /**
     * Scans the constants linearly by code; for example, 2 gives ONLINE and 5 gives UNKNOWN.
     */
    public static CreateFrom getName(int value)
    {
      CreateFrom[] all = values();
      int count = all.length;
      int index = 0;
      while (index < count)
      {
        CreateFrom createFrom = all[index];
        if (value == createFrom.mValue) {
          return createFrom;
        }
        index += 1;
      }
      return UNKNOWN;
    }
    
    public int getValue()
    {
      return this.mValue;
    }
  }
  
  public static abstract class RouteSearchIdentifier
  {
    @SerializedName("Index")
    protected final int mIndex;
    @SerializedName("Priority")
    protected final int mPriority;
    
    public RouteSearchIdentifier(int priority, int index)
    {
      this.mPriority = priority;
      this.mIndex = index;
    }
    
    /**
     * Declared abstract so that each concrete identifier must define equality and hashing over its
     * own fields.
     */
    public abstract boolean equals(Object o);
    
    public int getIndex()
    {
      return this.mIndex;
    }
    
    public int getPriority()
    {
      return this.mPriority;
    }
    
    public abstract int hashCode();
  }
}
