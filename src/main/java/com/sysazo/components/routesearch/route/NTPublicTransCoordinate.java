/*
 * A Parcelable value pairing a geographic location with an integer alignment; equality and hashing
 * depend on the location's x and y and on the alignment. The location is handled as a Point, so
 * those x and y are the integer coordinates NTGeoLocation inherits from Point. A parcel carries
 * the location first and the alignment second, and the private parcel constructor reads them back
 * in that same order.
 */
package com.sysazo.components.routesearch.route;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.sysazo.components.common.location.NTGeoLocation;

public class NTPublicTransCoordinate
  implements Parcelable
{
  /**
   * CREATOR goes through the public two-argument constructor, whose second argument is ignored, to
   * reach the private parcel reader.
   */
  public static final Parcelable.Creator<NTPublicTransCoordinate> CREATOR = new Parcelable.Creator()
  {
    public NTPublicTransCoordinate createFromParcel(Parcel parcel)
    {
      return new NTPublicTransCoordinate(parcel, 0);
    }
    
    public NTPublicTransCoordinate[] newArray(int size)
    {
      return new NTPublicTransCoordinate[size];
    }
  };
  private final int mAlignment;
  private final NTGeoLocation mLocation = new NTGeoLocation();
  
  public NTPublicTransCoordinate(Parcel parcel, int ignored)
  {
    this(parcel);
  }
  
  public NTPublicTransCoordinate(double latitude, double longitude, int alignment)
  {
    this.mLocation.set(latitude, longitude);
    this.mAlignment = alignment;
  }
  
  private NTPublicTransCoordinate(Parcel parcel)
  {
    this.mLocation.set((NTGeoLocation)parcel.readParcelable(NTGeoLocation.class.getClassLoader()));
    this.mAlignment = parcel.readInt();
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    NTPublicTransCoordinate other = (NTPublicTransCoordinate)o;
    if (this.mAlignment != other.mAlignment) {
      return false;
    }
    Point location = this.mLocation;
    Point otherLocation = other.mLocation;
    if ((location.x != otherLocation.x) || (location.y != otherLocation.y)) {
      return false;
    }
    return true;
  }
  
  public int getAlignment()
  {
    return this.mAlignment;
  }
  
  /**
   * Returns the held location object itself, so changing it also changes what equals and hashCode
   * report for this coordinate.
   */
  public NTGeoLocation getLocation()
  {
    return this.mLocation;
  }
  
  public int hashCode()
  {
    Point location = this.mLocation;
    // Example: x 1, y 2 and alignment 3 give (528 * 31 + 2) * 31 + 3 = 507473; larger values wrap
    // around in int arithmetic.
    return ((527 + location.x) * 31 + location.y) * 31 + this.mAlignment;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeParcelable(this.mLocation, flags);
    parcel.writeInt(this.mAlignment);
  }
}
